/*
 * Binds list items, each with a title and a list of images, into one of two row layouts.
 * OnCreateViewHolder gives every row a QuestionViewHolder inflated from item_menhu_dongtai_list.
 * setData picks the layout from the number of images. Fewer than three shows the single-picture
 * block with title2. Three or more shows the three-picture block with title. Glide loads each
 * image URL into its RectangleView asynchronously, so binding returns before pictures appear.
 */
package com.qualalix.ui.menhu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.menhu.modle.MHdongtailistModle;
import com.qualalix.viewutils.RectangleView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MenHudongtailistAdapter extends RecyclerArrayAdapter<MHdongtailistModle.DataBeanX.DataBean> {
    public int wdip;
    public int hdip;
    public MenHudongtailistAdapter(Context context, int wdip, int hdip){
        super(context);
        this.hdip = hdip;
        this.wdip = wdip;
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    /**
     * The $ lookups in the field initializers work because Java runs them after the super
     * constructor has inflated the item layout.
     */
    public class QuestionViewHolder extends BaseViewHolder<MHdongtailistModle.DataBeanX.DataBean> {
        private LinearLayout layxy3 = $(R.id.layxy3);
        private RectangleView pic4 = $(R.id.pic4);
        private TextView title2 = $(R.id.title2);
        private LinearLayout laydy3 = $(R.id.laydy3);
        private RectangleView pic3 = $(R.id.pic3);
        private RectangleView pic2 = $(R.id.pic2);
        private RectangleView pic1 = $(R.id.pic1);
        private TextView title = $(R.id.title);

        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_menhu_dongtai_list);
        }

        @Override
        public void setData(MHdongtailistModle.DataBeanX.DataBean bean) {
            super.setData(bean);
             // Both blocks and the outer title get a visibility on every bind, because a recycled
             // holder may still show the other layout. For example, a 2-image item shows only its
             // first image in pic4.
             if (bean.getImgArr().size()<3){
                 layxy3.setVisibility(View.VISIBLE);
                 laydy3.setVisibility(View.GONE);
                 title.setVisibility(View.GONE);
                 // imgUrl stays null for an empty image list, so get(0) is never called on an
                 // empty list.
                 String imgUrl = null;
                 if (bean.getImgArr().size()>0){
                     imgUrl = bean.getImgArr().get(0).getUrl();
                 }
                 Glide.with(getContext())
                         .load(imgUrl)
                         .into(pic4);
                 title2.setText(bean.getTitle());
             }else {
                 layxy3.setVisibility(View.GONE);
                 laydy3.setVisibility(View.VISIBLE);
                 title.setVisibility(View.VISIBLE);
                 Glide.with(getContext())
                         .load(bean.getImgArr().get(0).getUrl())
                         .into(pic1);
                 Glide.with(getContext())
                         .load(bean.getImgArr().get(1).getUrl())
                         .into(pic2);
                 Glide.with(getContext())
                         .load(bean.getImgArr().get(2).getUrl())
                         .into(pic3);
                 title.setText(bean.getTitle());
             }
        }
    }
}
