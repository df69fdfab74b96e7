/*
 * Grid adapter built on EasyRecyclerView's RecyclerArrayAdapter: OnCreateViewHolder makes one
 * QuestionViewHolder per cell. Its setData sizes the image as a wdip square, loads the item's
 * picture and sends taps on the shouchan button to the onitemlisner registered with
 * setonitemlisner.
 */
package com.qualalix.ui.personal.shouchang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.personal.shouchang.modle.TuKuDetailsGrideModle;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class TuKuDetailsGridAdapter extends RecyclerArrayAdapter<TuKuDetailsGrideModle.DataBeanX.DataBean> {
    /**
     * Pixel sizes passed by the caller; setData applies wdip to both sides of each cell's image.
     */
    public int hdip, wdip;

    public TuKuDetailsGridAdapter(Context context, int wdip, int hdip) {

        super(context);
        this.hdip = hdip;
        this.wdip = wdip;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<TuKuDetailsGrideModle.DataBeanX.DataBean> {

        private ImageView image;
        private ImageView shouchang;

        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_shouchanghuyixiangtuku_item);
            // $ looks up a view inside this cell's item layout.
            image = $(R.id.image);
            shouchang = $(R.id.shouchan);

        }

        @Override
        public void setData(final TuKuDetailsGrideModle.DataBeanX.DataBean data ) {
            super.setData(data);

            shouchang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onitemlisne != null) {
                        // getDataPosition is read at click time, not bind time, so after earlier
                        // items are removed the callback still gets the item's current index in
                        // the adapter's data.
                        onitemlisne.delete(getDataPosition(), data);
                    }
                }
            });
            // Forcing both width and height to wdip keeps every cell square, e.g. 354 by 354 for a
            // wdip of 354, whatever the picture's own size.
            ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
            layoutParams.width = wdip;

            layoutParams.height = wdip;

            image.setLayoutParams(layoutParams);

            Glide.with(getContext()).load( data.getPic()).into(image);
        }


    }

    /**
     * Null until setonitemlisner is called; taps are ignored while it is null.
     */
    private onitemlisner onitemlisne;

    public void setonitemlisner(onitemlisner onitemlisner) {
        this.onitemlisne = onitemlisner;
    }

    public interface onitemlisner {
        void delete(int position, TuKuDetailsGrideModle.DataBeanX.DataBean data);

    }

}
