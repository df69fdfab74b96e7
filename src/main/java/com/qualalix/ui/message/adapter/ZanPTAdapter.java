/*
 * Populates a RecyclerView list from ZanPtModle.DataBeanX.DataBean items using one layout,
 * item_zan_pt_list, with no branching. Each bind copies four text fields and loads two images
 * through Glide with the adapter's context.
 */
package com.qualalix.ui.message.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.commom.MyCircleImageView;
import com.qualalix.ui.message.modle.ZanPtModle;
import com.qualalix.viewutils.RectangleView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ZanPTAdapter extends RecyclerArrayAdapter<ZanPtModle.DataBeanX.DataBean> {
    /**
     * Needed by the inner holder for its Glide calls.
     */
    private Context context;

    public ZanPTAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // One holder type for every row, whatever viewType is.
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<ZanPtModle.DataBeanX.DataBean> {
        /**
         * Looked up only after the super constructor has inflated item_zan_pt_list.
         */
        private RectangleView pic = $(R.id.pic);
        private TextView details = $(R.id.details);
        private TextView title = $(R.id.title);

        private TextView time = $(R.id.time);
        private MyCircleImageView head = $(R.id.head);
        private TextView name = $(R.id.name);

        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_zan_pt_list);
        }

        @Override
        public void setData(ZanPtModle.DataBeanX.DataBean data) {
            super.setData(data);
            details.setText(data.getComContent());
            title.setText(data.getTitle());

            time.setText(data.getAddtime());
            name.setText(data.getAuthorName());
            // Glide requests are tied to the adapter's context and not to the row view.
            Glide.with(context).load(data.getImg()).into(pic);
            Glide.with(context).load(data.getAvatar()).into(head);

        }
    }
}
