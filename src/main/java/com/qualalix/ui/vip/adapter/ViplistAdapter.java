/*
 * Lists VipModle DataBean entries, each in an item_vip_list row with a Glide-loaded avatar, a
 * name, a user name, a period text and a status text. The library calls OnCreateViewHolder for new
 * rows and setData on each bind. setData colors the period and the status by comparing them with
 * fixed literals. It shows the xufei view unless the recharge value is "no", and forwards taps on
 * it to the onitemlisner registered through setonitemlisner.
 */
package com.qualalix.ui.vip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.commom.MyCircleImageView;
import com.qualalix.ui.vip.modle.VipModle;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ViplistAdapter extends RecyclerArrayAdapter<VipModle.DataBeanX.DataBean> {
    public int wdip, hdip;
    /**
     * Read at tap time, not at bind time, so a listener set after rows are on screen still
     * receives taps. While it is null, taps on xufei do nothing.
     */
    private onitemlisner onitemlisne;
    public ViplistAdapter(Context context, int wdip, int hdip) {
        super(context);
        this.hdip = hdip;
        this.wdip = wdip;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViplistAdapter.QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<VipModle.DataBeanX.DataBean> {
        private TextView lanmumingchen = $(R.id.lanmumingchen);
        MyCircleImageView head = $(R.id.head);
        private TextView name = $(R.id.name);
        private TextView time = $(R.id.time);
        private TextView xufei = $(R.id.xufei);
        private TextView biaoji = $(R.id.lanmuzhuangtai);


        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_vip_list);
        }

        @Override
        public void setData(final VipModle.DataBeanX.DataBean data) {
            super.setData(data);
            Glide.with(getContext()).load(data.getAvatar()).into(head);
            lanmumingchen.setText(data.getName());
            name.setText(data.getUsername());
            // Only an exact match with this literal gets tab_selected. Every other period text is
            // shown in text3_black.
            if (data.getFrom_to().equals("无期限")) {
                time.setTextColor(getContext().getResources().getColor(R.color.tab_selected));
            } else {
                time.setTextColor(getContext().getResources().getColor(R.color.text3_black));
            }
            time.setText(data.getFrom_to());
            // Hidden only when the recharge value equals "no". The listener below is attached
            // either way, and a view that is GONE cannot be tapped.
            if (data.getIs_recharge().getRecharge().equals("no")) {
                xufei.setVisibility(View.GONE);
            } else {
                xufei.setVisibility(View.VISIBLE);
            }
            // Each bind replaces the listener from the row's previous bind. A recycled row
            // therefore reports the entry it now shows, which the listener captures through the
            // final data parameter.
            xufei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onitemlisne != null) {
                        onitemlisne.xufei(data);
                    }
                }
            });
            // The status text goes grey only when it equals this literal. Any other status gets
            // text_taohua.
            if (data.getTime().equals("已过期")) {
                biaoji.setTextColor(getContext().getResources().getColor(R.color.text3_black));
            } else {
                biaoji.setTextColor(getContext().getResources().getColor(R.color.text_taohua));
            }
            biaoji.setText(data.getTime());
        }
    }

    public void setonitemlisner(onitemlisner onitemlisne) {
        this.onitemlisne = onitemlisne;
    }

    /**
     * Callbacks through which the adapter hands the bound row's entry to its owner. The shown code
     * calls xufei from the row's xufei view.
     */
    public interface onitemlisner {
        void xufei(VipModle.DataBeanX.DataBean item);

        void delete(VipModle.DataBeanX.DataBean item);
    }

}
