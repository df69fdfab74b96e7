/*
 * Renders message entries from PtLiuYanModle on the RecyclerArrayAdapter base, with every row
 * built by QuestionViewHolder from item_liuyan_pt_list. Each row shows an image, an avatar, title,
 * time, content and the first reply.
 */
package com.qualalix.ui.message.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.commom.MyCircleImageView;
import com.qualalix.ui.message.modle.PtLiuYanModle;
import com.qualalix.viewutils.RectangleView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class PTLiuYanAdapter extends RecyclerArrayAdapter<PtLiuYanModle.DataBeanX.DataBean> {
    private Context context;
    public PTLiuYanAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int per) {
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<PtLiuYanModle.DataBeanX.DataBean> {

        /**
         * Field initializers run after the super constructor has inflated the layout, so $ finds
         * these views inside the new row.
         */
        private RectangleView pic = $(R.id.pic);
        private TextView details = $(R.id.details);
        private TextView title = $(R.id.title);
        private TextView time = $(R.id.time);
        /**
         * Inside this holder, this TextView field shadows the adapter's context field, so the
         * Glide.with(context) calls in setData receive the TextView.
         */
        private TextView context = $(R.id.context);
        private MyCircleImageView head = $(R.id.head);

        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_liuyan_pt_list);
        }

        @Override
        public void setData(final PtLiuYanModle.DataBeanX.DataBean data) {
            // Lets the base holder handle the item before the views are filled in.
            super.setData(data);
            Glide.with(context).load(data.getImg()).into(pic);
            Glide.with(context).load(data.getAvatar()).into(head);
            // Only the first reply is shown. With an empty list the text view is cleared,
            // and getReplay() must be non-null.
            if (data.getReplay().size() > 0) {
                context.setText(data.getReplay().get(0).getContent() + "");
            } else {
                context.setText("");
            }
            // Appending "" turns null values into the text null instead of throwing.
            time.setText(data.getAddTime() + "");
            title.setText(data.getCntitle() + "");
            details.setText(data.getContent() + "");
        }
    }
}
