/*
 * Shows dynamic-feed entries as rows that switch between a single-image layout and a three-image
 * layout based on how many images the entry has. OnCreateViewHolder builds a QuestionViewHolder
 * from item_menhu_dongtai, and setData chooses the layout on each bind. This works like the
 * article adapter but has no counters and no extra container.
 */
package com.qualalix.ui.menhu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.menhu.modle.MHdongtaiModle;
import com.qualalix.viewutils.RectangleView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MenHudongtaiAdapter extends RecyclerArrayAdapter<MHdongtaiModle.DataBean> {
    public int hdip;
    public int wdip;

    public MenHudongtaiAdapter(Context context, int wdip, int hdip) {
        super(context);
        this.hdip = hdip;
        this.wdip = wdip;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<MHdongtaiModle.DataBean>{

        private LinearLayout layxy3=$(R.id.layxy3);
        private RectangleView pic4=$(R.id.pic4);
        private TextView title2=$(R.id.title2);

        private LinearLayout laydy3=$(R.id.laydy3);
        private RectangleView pic3=$(R.id.pic3);
        private RectangleView pic2=$(R.id.pic2);
        private RectangleView pic1=$(R.id.pic1);
        private TextView title=$(R.id.title);


        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_menhu_dongtai);
        }

        @Override
        public void setData(MHdongtaiModle.DataBean data) {
            super.setData(data);

            // With fewer than 3 images the entry uses layxy3 with pic4 and title2. With 3 or more
            // it uses laydy3, shows the first three images in pic1 to pic3 and ignores the rest.
            if (data.getImgArr().size()<3){
                layxy3.setVisibility(View.VISIBLE);
                laydy3.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
                // An empty image list passes null to Glide rather than calling get(0) on an empty
                // list.
                Glide.with(getContext()).load(data.getImgArr().size()>0?data.getImgArr().get(0).getUrl():null).into(pic4);
                title2.setText(data.getTitle());
            }else {
                // Both branches set the visibility of layxy3, laydy3 and title, so a recycled
                // holder never keeps the layout of the previous row.
                layxy3.setVisibility(View.GONE);
                laydy3.setVisibility(View.VISIBLE);
                title.setVisibility(View.VISIBLE);

                Glide.with(getContext()).load(data.getImgArr().get(0).getUrl()).into(pic1);
                Glide.with(getContext()).load(data.getImgArr().get(1).getUrl()).into(pic2);
                Glide.with(getContext()).load(data.getImgArr().get(2).getUrl()).into(pic3);

                title.setText(data.getTitle());
            }

        }

    }
}
