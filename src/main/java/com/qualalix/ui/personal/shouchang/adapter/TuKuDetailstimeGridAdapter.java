/*
 * Renders gallery pictures as square cells with side wdip, using the same item layout as
 * TuKuDetailstimeGrid2Adapter. Here the ninth cell's "+N" overlay is computed from this adapter's
 * own item count. This adapter exposes no delete listener, so the collect icon gets no click
 * handler.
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

public class TuKuDetailstimeGridAdapter extends RecyclerArrayAdapter<ShouChangTuKuTimeModle.DataBean.GalleryBean> {
    public int wdip;
    public int hdip;
    /**
     * w sets the square cell side used in setData; h is kept in hdip.
     */
    public TuKuDetailstimeGridAdapter(Context context, int w, int h) {
        super(context);
        this.hdip=h;
        this.wdip=w;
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
            if (getDataPosition()==8){
                toplay.setVisibility(View.VISIBLE);
                // Counts items already loaded into this adapter; with 12 items the ninth cell
                // reads "+4".
                next.setText("+"+(getAllData().size()-8));
            }else{
                toplay.setVisibility(View.GONE);
            }
            // Both dimensions use wdip to keep cells square. Sharing one params object keeps the
            // overlay the same size as the image.
            ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
            layoutParams.width = wdip;
            layoutParams.height = wdip;
            image.setLayoutParams(layoutParams);
            toplay.setLayoutParams(layoutParams);
            Glide.with(getContext()).load(data.getPic()).into(image);
        }
    }
}
