/*
 * Shows article entries as list rows, choosing for each row between a single-cover layout and a
 * three-cover layout. OnCreateViewHolder returns a QuestionViewHolder inflated from
 * item_menhu_wenzhang for every view type. The list then calls setData on that holder with one
 * DataBean per row, and setData picks the layout from the number of covers.
 */
package com.qualalix.ui.menhu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.menhu.modle.MHwenzhangnewModle;
import com.qualalix.viewutils.RectangleView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MenHuWenZhangNewAdapter extends RecyclerArrayAdapter<MHwenzhangnewModle.DataBeanX.DataBean> {
    public int hdip;
    public int wdip;
    public MenHuWenZhangNewAdapter(Context context, int wdip, int hdip) {
        super(context);
        this.hdip = hdip;
        this.wdip = wdip;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    /**
     * Views are looked up in field initializers, which Java runs after the super constructor has
     * inflated item_menhu_wenzhang, so $() searches a layout that already exists.
     */
    public class QuestionViewHolder extends BaseViewHolder<MHwenzhangnewModle.DataBeanX.DataBean>{

        private LinearLayout layxy3=$(R.id.layxy3);
        private LinearLayout lay_v=$(R.id.lay_v);
        private RectangleView pic4=$(R.id.pic4);
        private TextView title2=$(R.id.title2);
        private TextView watch2=$(R.id.watch2);
        private TextView message2=$(R.id.message2);

        private TextView watch=$(R.id.watch);
        private TextView message=$(R.id.message);
        private LinearLayout laydy3=$(R.id.laydy3);
        private RectangleView pic3=$(R.id.pic3);
        private RectangleView pic2=$(R.id.pic2);
        private RectangleView pic1=$(R.id.pic1);
        private TextView title=$(R.id.title);


        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_menhu_wenzhang);
        }

        @Override
        public void setData(MHwenzhangnewModle.DataBeanX.DataBean data) {
            super.setData(data);


            // The cover count picks the layout: with 0, 1 or 2 covers the layxy3 block shows one
            // picture, and with 3 or more the laydy3 block shows the first three in pic1 to pic3,
            // ignoring any extra covers.
            if (data.getCovers().size()<3){
                // Each branch sets the visibility of all four containers, because a recycled
                // holder may still show the other layout from an earlier row.
                layxy3.setVisibility(View.VISIBLE);
                laydy3.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
                lay_v.setVisibility(View.GONE);
                // With no covers the ternary passes null to Glide instead of calling get(0) on an
                // empty list.
                Glide.with(getContext()).load(data.getCovers().size()>0?data.getCovers().get(0).getUrl():null).into(pic4);
                title2.setText(data.getTitle());
                watch2.setText(data.getView());
                // Appending an empty string hands setText a CharSequence, so the comment count is
                // never taken as a string resource id.
                message2.setText(data.getCommentNum()+"");
            }else {
                layxy3.setVisibility(View.GONE);
                laydy3.setVisibility(View.VISIBLE);
                title.setVisibility(View.VISIBLE);
                lay_v.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(data.getCovers().get(0).getUrl()).into(pic1);
                Glide.with(getContext()).load(data.getCovers().get(1).getUrl()).into(pic2);
                Glide.with(getContext()).load(data.getCovers().get(2).getUrl()).into(pic3);

                title.setText(data.getTitle());
                watch.setText(data.getView());
                message.setText(data.getCommentNum()+"");
            }

        }

    }

}
