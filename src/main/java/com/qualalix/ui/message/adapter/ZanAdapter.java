/*
 * Populates a RecyclerView list from ZanModle.DataBeanX.DataBean items, and every row uses the
 * same layout, item_zan_list. That layout holds two alternative sub-layouts.
 * QuestionViewHolder.setData shows the first when the item's category is "0" and the second for
 * any other category. Both branches load the image and avatar through Glide using the adapter's
 * context.
 */
package com.qualalix.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.commom.MyCircleImageView;
import com.qualalix.ui.message.modle.ZanModle;
import com.qualalix.viewutils.RectangleView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ZanAdapter extends RecyclerArrayAdapter<ZanModle.DataBeanX.DataBean> {
    /**
     * Kept so the non-static inner holder can pass it to Glide.with on every bind.
     */
    private Context context;
    public ZanAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row gets the same holder, and the choice between sub-layouts
        // happens later in setData.
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<ZanModle.DataBeanX.DataBean> {
        /**
         * These initializers run only after the super constructor has inflated item_zan_list, so
         * each $ lookup finds its view in that row.
         */
        private LinearLayout pllay = $(R.id.type_pl);
        private RectangleView pic = $(R.id.pic);
        private TextView details = $(R.id.details);
        private TextView title = $(R.id.title);

        private TextView time = $(R.id.time);
        private MyCircleImageView head = $(R.id.head);
        private TextView name = $(R.id.name);
        private TextView zt = $(R.id.zt);


        /**
         * Second group, filled only when the category is anything other than "0".
         */
        private LinearLayout qtlay = $(R.id.type_qt);
        private RectangleView pic2 = $(R.id.pic2);
        private TextView title2 = $(R.id.title2);
        private TextView time2 = $(R.id.time2);
        private MyCircleImageView head2 = $(R.id.head2);
        private TextView name2 = $(R.id.name2);
        private TextView zt2 = $(R.id.zt2);
        private TextView text_zanshenme2= $(R.id.text_zanshenme2);
        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_zan_list);
        }

        @Override
        public void setData(ZanModle.DataBeanX.DataBean data) {
            super.setData(data);
            // A category of "0" fills pllay, and a category of "1" or "" fills qtlay; a null
            // category throws NullPointerException here.
            if(data.getCategory().equals("0")){
                 // Both visibilities are set on every bind because holders are recycled; otherwise
                 // a holder that last showed the other branch would keep both groups visible.
                 pllay.setVisibility(View.VISIBLE);
                 qtlay.setVisibility(View.GONE);
                Glide.with(context).load(data.getImg()).into(pic);
                Glide.with(context).load(data.getAvatar()).into(head);
                details.setText(data.getComContent());
                title.setText(data.getTitle());

                time.setText(data.getAddtime());
                name.setText(data.getAuthorName());
                // An empty type hides zt, but its text is still assigned below, so the view stays
                // current if a later bind shows it.
                if(data.getType().equals("")){
                    zt.setVisibility(View.GONE);
                }else {
                    zt.setVisibility(View.VISIBLE);
                }
                zt.setText(data.getType());

            } else {//其他
                qtlay.setVisibility(View.VISIBLE);
                 pllay.setVisibility(View.GONE);
                 if(data.getType().equals("")){
                     zt2.setVisibility(View.GONE);
                 }else {
                     zt2.setVisibility(View.VISIBLE);
                 }
                 zt2.setText(data.getType());
                Glide.with(context).load(data.getImg()).into(pic2);
                Glide.with(context).load(data.getAvatar()).into(head2);
                title2.setText(data.getTitle());
                time2.setText(data.getAddtime());
                name2.setText(data.getAuthorName());
                // Only this branch shows the category name, appended to a fixed prefix.
                text_zanshenme2.setText("赞了你的"+data.getCategoryname());
            }
        }
    }
}
