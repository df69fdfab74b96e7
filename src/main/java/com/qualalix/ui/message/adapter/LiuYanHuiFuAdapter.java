/*
 * Renders each message of a detail page as a row with author, time, content, a pin toggle, a reply
 * toggle and an inline reply box, plus a nested list of its existing replies. Per-item UI state
 * lives on the data object: getSort() drives the pin look and isIshuifu() drives whether the reply
 * panel is open. Delete, send-reply and pin clicks are forwarded to the registered onitemlisner
 * with the bound position and item, while the reply toggle is handled here by flipping the flag
 * and rebinding the row.
 */
package com.qualalix.ui.message.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.ui.commom.MyCircleImageView;
import com.qualalix.ui.message.modle.LiuYanDetailsModle;

import java.util.ArrayList;

public class LiuYanHuiFuAdapter extends BaseRecyclerAdapter<LiuYanDetailsModle.DataBeanX.DataBean> {
    private Context context;
    /**
     * Set through setonitemlisner; while it is null, delete, send and pin clicks do nothing.
     */
    private onitemlisner onitemlisne;
    public LiuYanHuiFuAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_liuyan_ruzhu_huifu, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, final LiuYanDetailsModle.DataBeanX.DataBean data) {
        if (holder instanceof Holder) {
            final Holder hodler = (Holder) holder;
            // Only sort == 1 counts as pinned; any other value gets the default look. Each branch
            // sets the text, colour and icon so that recycled rows are fully reset.
            if (data.getSort() == 1) {
                hodler.zhiding.setTextColor(context.getResources().getColor(R.color.tab_selected));
                hodler.zhiding.setText("取消置顶");
                Drawable drawable = context.getResources().getDrawable(R.mipmap.top_btn_selected);
                // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to
                // the intrinsic size first, or the icon would have no size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                hodler.zhiding.setCompoundDrawables(drawable, null, null, null);
            } else {
                hodler.zhiding.setTextColor(context.getResources().getColor(R.color.text_color));
                hodler.zhiding.setText("置顶");
                Drawable drawable = context.getResources().getDrawable(R.mipmap.top_btn_default2);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                hodler.zhiding.setCompoundDrawables(drawable, null, null, null);
            }
            hodler.name.setText(data.getName() + "");
            hodler.time.setText(data.getAddTime() + "");
            hodler.context.setText(data.getContent() + "");
            hodler.edit_huifu.setHint("回复" + data.getName());
            // The EditText's tag records which item it was last bound to. Rebinding the same item,
            // for example after the reply toggle's notifyItemChanged, keeps the draft text.
            // Binding a different item clears it, so a draft never moves to another message.
            if (hodler.edit_huifu.getTag() != data) {
                hodler.edit_huifu.setText("");
                hodler.edit_huifu.setTag(data);
            }
            Glide.with(context).load(data.getAvatar()).into(hodler.head);
            // A new nested adapter and layout manager are created on every bind, so the nested
            // list always shows the replies of the item currently bound.
            HuiFuYanListAdapter adapter = new HuiFuYanListAdapter(context);
            // The cast requires getReplay() to return an ArrayList or null.
            adapter.setDatas((ArrayList<LiuYanDetailsModle.DataBeanX.DataBean.ReplayBean>)data.getReplay());
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            hodler.recyc.setLayoutManager(manager);
            hodler.recyc.setAdapter(adapter);

            // The open-panel state is kept on the data item itself, so it survives scrolling and
            // view recycling.
            if (data.isIshuifu()) {
                hodler.huifulay.setVisibility(View.VISIBLE);
                hodler.huifu.setTextColor(context.getResources().getColor(R.color.tab_selected));
                Drawable drawable = context.getResources().getDrawable(R.mipmap.message_btn_selected);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                hodler.huifu.setCompoundDrawables(drawable, null, null, null);
            } else {
                hodler.huifulay.setVisibility(View.GONE);
                hodler.huifu.setTextColor(context.getResources().getColor(R.color.text_color));
                Drawable drawable = context.getResources().getDrawable(R.mipmap.message_icon_default);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                hodler.huifu.setCompoundDrawables(drawable, null, null, null);
            }
            hodler.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onitemlisne) {
                        onitemlisne.delete(RealPosition, data);
                    }
                }
            });
            hodler.huifu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the item's flag and rebinds only this row, which shows or hides
                    // huifulay and swaps the icon through the branch above.
                    data.setIshuifu(!data.isIshuifu());
                    notifyItemChanged(RealPosition);
                }
            });
            hodler.fasong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onitemlisne) {
                        // Passes the EditText's current text as it is, possibly empty; this
                        // adapter does no checking on it.
                        onitemlisne.huifu(RealPosition, data, hodler.edit_huifu.getText().toString());
                    }
                }
            });
            hodler.zhiding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onitemlisne) {
                        // Only reports the click; the pinned look changes after getSort() changes
                        // and the row is rebound.
                        onitemlisne.zhiding(RealPosition, data);
                    }
                }
            });
        }
    }

    public class Holder extends BaseRecyclerAdapter<LiuYanDetailsModle.DataBeanX.DataBean>.Holder {
        private MyCircleImageView head;
        private TextView name;
        private TextView time;
        private TextView delete;
        /**
         * A TextView for the message content, not an Android Context.
         */
        private TextView context;
        private TextView huifu;
        private TextView zhiding;
        private TextView fasong;
        private EditText edit_huifu;
        private RecyclerView recyc;
        /**
         * Shown or hidden by isIshuifu() in onBind.
         */
        private LinearLayout huifulay;
        public Holder(View view) {
            super(view);
            head = (MyCircleImageView) view.findViewById(R.id.head);
            name = (TextView) view.findViewById(R.id.name);
            time = (TextView) view.findViewById(R.id.time);
            delete = (TextView) view.findViewById(R.id.delete);
            context = (TextView) view.findViewById(R.id.context);
            huifu = (TextView) view.findViewById(R.id.huifu);
            zhiding = (TextView) view.findViewById(R.id.zhiding);
            fasong = (TextView) view.findViewById(R.id.fasong);
            edit_huifu = (EditText) view.findViewById(R.id.edit_huifu);
            recyc = (RecyclerView) view.findViewById(R.id.recyc);
            huifulay = (LinearLayout) view.findViewById(R.id.huifu_lay);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the forwarded clicks off.
     */
    public void setonitemlisner(onitemlisner onitemlisne) {
        this.onitemlisne = onitemlisne;
    }

    /**
     * Receives the row actions that need work outside the adapter, each with the bind-time
     * position and data item.
     */
    public interface onitemlisner {
        void delete(int position, LiuYanDetailsModle.DataBeanX.DataBean dataBean);

        void huifu(int position, LiuYanDetailsModle.DataBeanX.DataBean dataBean, String content);
        void zhiding(int position, LiuYanDetailsModle.DataBeanX.DataBean dataBean);
    }
}
