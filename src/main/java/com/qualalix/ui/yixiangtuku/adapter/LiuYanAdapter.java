/*
 * Binds message entries to item_liuyan rows: avatar through Glide, name, time, like count and
 * text, with each entry's replies in a nested vertical list. The like count's colour and left icon
 * show whether the entry is marked liked. Tapping the count passes the row's position and entry to
 * the listener set through setonitemlisner; with no listener set, taps do nothing.
 */
package com.qualalix.ui.yixiangtuku.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.ui.commom.MyCircleImageView;
import com.qualalix.ui.yunke.adapter.YunKeLiuYanListAdapter;
import com.qualalix.ui.yunke.modle.YunKeLiuYanModle;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;

/**
 * 留言adapter
 */
public class LiuYanAdapter extends RecyclerArrayAdapter<YunKeLiuYanModle.DataBeanX.DataBean> {

    /**
     * Context from the constructor, used to build the nested reply adapter and its layout manager.
     * The holder's TextView field named context is a different variable.
     */
    private Context content;
    /**
     * Set by setonitemlisner and may stay null, which the click handler checks before calling it.
     */
    private onitemlisner onitemlisne;

    public LiuYanAdapter(Context content) {
        super(content);
        this.content = content;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, so all rows use one layout.
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<YunKeLiuYanModle.DataBeanX.DataBean> {
        private ImageView head;
        private TextView name;
        private TextView time;
        private TextView zan;
        private TextView context;
        private RecyclerView recyc;

        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_liuyan);

            // $ looks up views inside the inflated item_liuyan layout, so each of these ids must
            // exist there.
            head = $(R.id.head);
            name = $(R.id.name);
            time = $(R.id.time);
            zan = $(R.id.zan);
            context = $(R.id.context);
            recyc = $(R.id.recyc);
        }

        @Override
        public void setData(final YunKeLiuYanModle.DataBeanX.DataBean data) {
            super.setData(data);
            // Inside setData, context means the holder's TextView field, which hides the adapter's
            // Context, so the Glide request and the resource lookups below go through that view.
            Glide.with(context).load(data.getAvatar()).into(head);
            name.setText(data.getName());
            time.setText(data.getAddTime());
            zan.setText(data.getZan() + "");
            // Only the value 1 counts as liked; any other value gets the default colour and icon.
            if (data.getIs_zan() == 1) {
                zan.setTextColor(context.getResources().getColor(R.color.tab_selected));
                Drawable drawable = context.getResources().getDrawable(R.mipmap.praise_btn_selected);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so its
                // intrinsic size is applied first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                zan.setCompoundDrawables(drawable, null, null, null);
            } else {
                zan.setTextColor(context.getResources().getColor(R.color.text_color));
                Drawable drawable = context.getResources().getDrawable(R.mipmap.praise_icon_defaullt);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                zan.setCompoundDrawables(drawable, null, null, null);
            }
            // A new listener is set on every bind and replaces the one from the row's previous
            // item, so a tap reports the entry shown now.
            zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onitemlisne != null) {
                        onitemlisne.dz(getDataPosition(), data);
                    }
                }
            });
            context.setText(data.getContent());
            // Each bind builds a new reply adapter and layout manager, so no reply state carries
            // over when a row is reused.
            YunKeLiuYanListAdapter adapter = new YunKeLiuYanListAdapter(content);
            adapter.setDatas((ArrayList) data.getReplay());
            LinearLayoutManager manager = new LinearLayoutManager(content);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyc.setLayoutManager(manager);
            recyc.setAdapter(adapter);
        }
    }

    public class Holder extends BaseRecyclerAdapter<YunKeLiuYanModle.DataBeanX.DataBean>.Holder {
        private ImageView head;
        private TextView name;
        private TextView time;
        private TextView zan;
        private TextView context;
        private RecyclerView recyc;

        public Holder(BaseRecyclerAdapter<YunKeLiuYanModle.DataBeanX.DataBean> adapter, View view) {
            adapter.super(view);
            head = (MyCircleImageView) view.findViewById(R.id.head);
            name = (TextView) view.findViewById(R.id.name);
            time = (TextView) view.findViewById(R.id.time);
            zan = (TextView) view.findViewById(R.id.zan);
            context = (TextView) view.findViewById(R.id.context);
            recyc = (RecyclerView) view.findViewById(R.id.recyc);
        }
    }

    /**
     * dz receives the tapped row's data position and its entry.
     */
    public interface onitemlisner {
        void dz(int i, YunKeLiuYanModle.DataBeanX.DataBean data);
    }

    /**
     * Replaces any earlier listener; passing null turns the like taps off.
     */
    public void setonitemlisner(onitemlisner onitemlisner) {
        this.onitemlisne = onitemlisner;
    }
}
