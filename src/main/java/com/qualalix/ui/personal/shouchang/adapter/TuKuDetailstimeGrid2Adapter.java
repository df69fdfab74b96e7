/*
 * Renders gallery pictures as square cells whose side is the wdip passed in. The cell at data
 * position 8 shows an overlay reading "+" followed by num minus 8. The count comes from the
 * supplied num, not from this adapter's list size. Tapping a cell's collect icon reports the
 * cell's position and item to the listener set through setonitemlisner.
 */
package com.qualalix.ui.personal.shouchang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.personal.shouchang.modle.ShouChangTuKuTimeModle;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class TuKuDetailstimeGrid2Adapter extends RecyclerArrayAdapter<ShouChangTuKuTimeModle.DataBean.GalleryBean> {
    public int wdip;
    public int hdip;
    public int num;

    public TuKuDetailstimeGrid2Adapter(Context context, int w, int h, int num) {
        super(context);
        this.hdip = h;
        this.wdip = w;
        // num is the total picture count for the range; with num 15 the ninth cell reads "+7".
        this.num = num;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<ShouChangTuKuTimeModle.DataBean.GalleryBean> {
        private ImageView image;
        private ImageView shouchang;
        private RelativeLayout toplay;
        private TextView next;

        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_shouchanghuyixiangtuku_item);
            image = $(R.id.image);
            shouchang = $(R.id.shouchan);
            toplay = $(R.id.toplay);
            next = $(R.id.next);

        }

        @Override
        public void setData(ShouChangTuKuTimeModle.DataBean.GalleryBean data) {
            super.setData(data);
            // The ninth cell shows how many more pictures there are
            if (getDataPosition() == 8) {
                toplay.setVisibility(View.VISIBLE);
                next.setText("+" + (num - 8));
            } else {
                toplay.setVisibility(View.GONE);
            }
            // A new click listener is installed on every bind, so it holds the item currently
            // shown rather than one from an earlier binding.
            shouchang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onitemlisne != null) {
                        // The position is looked up at click time, so it reflects the cell's
                        // current place in the list.
                        onitemlisne.delete(getDataPosition(), data);
                    }
                }
            });
            // Width and height both take wdip, which makes the cells square. The same params
            // object is given to the overlay, so it covers the image exactly.
            ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
            layoutParams.width = wdip;
            layoutParams.height = wdip;
            image.setLayoutParams(layoutParams);
            toplay.setLayoutParams(layoutParams);
            // Glide loads the picture address into the image, replacing whatever the recycled view
            // showed before.
            Glide.with(getContext()).load(data.getPic()).into(image);
        }
    }

    private onitemlisner onitemlisne;

    public void setonitemlisner(onitemlisner onitemlisne) {
        this.onitemlisne = onitemlisne;
    }

    public interface onitemlisner {
        void delete(int position, ShouChangTuKuTimeModle.DataBean.GalleryBean data);
    }
}
