/*
 * Binds rows into the same item layout as the plain list, but shows exactly one of two buttons in
 * each row, chosen by the bean's focus value. Taps on these buttons go to an onitemlisner set by
 * the caller. The listener is read at tap time, so it can be set before or after rows are bound.
 * When none is set, taps do nothing.
 */
package com.qualalix.ui.personal.wodefensi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.ui.commom.MyCircleImageView;
import com.qualalix.ui.personal.wodefensi.modle.RuZhuFenSiModle;

public class RuZhuFenSiAdapter extends BaseRecyclerAdapter<RuZhuFenSiModle.DataBeanX.DataBean> {
    private Context context;

    public RuZhuFenSiAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wodefensi, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, RuZhuFenSiModle.DataBeanX.DataBean data) {

        if (holder instanceof Holder) {
            Holder viewHolder = (Holder) holder;
            viewHolder.mingzi.setText(data.getUsername() + "");
            viewHolder.zhiye.setText(data.getCity() + " | " + data.getWork());//专业
            viewHolder.jiesao.setText(data.getAbout() + "");
            // Focus must not be null. Only the exact string notFocus shows guanzhu. Any other
            // value, including a different letter case, shows xianghuguanzhu instead.
            if (data.getFocus().equals("notFocus")) {
                viewHolder.guanzhu.setVisibility(View.VISIBLE);
                viewHolder.xianghuguanzhu.setVisibility(View.GONE);
            } else {
                viewHolder.xianghuguanzhu.setVisibility(View.VISIBLE);
                viewHolder.guanzhu.setVisibility(View.GONE);
            }
            Glide.with(context)
                    .load(data.getAvatar())
                    .into(viewHolder.touxiang);

            // Listeners are replaced on every bind, so a recycled row reports the position and
            // bean of its current item rather than those of the item it showed before.
            viewHolder.guanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onitemlisne != null) {
                        onitemlisne.guanzhu(RealPosition, data);
                    }
                }
            });

            viewHolder.xianghuguanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onitemlisne != null) {
                        onitemlisne.quxiaoguanzhu(RealPosition, data);
                    }
                }
            });

        }
    }

    public class Holder extends BaseRecyclerAdapter.Holder {
        private TextView mingzi;
        private TextView zhiye;
        private TextView jiesao;
        private TextView guanzhu;
        private MyCircleImageView touxiang;
        private TextView xianghuguanzhu;

        /**
         * Same view lookups as the plain-list holder, because both adapters inflate
         * item_wodefensi.
         */
        public Holder(View view) {
            super(view);
            mingzi = (TextView) view.findViewById(R.id.mingzi);
            zhiye = (TextView) view.findViewById(R.id.zhiye);
            jiesao = (TextView) view.findViewById(R.id.jiesao);
            guanzhu = (TextView) view.findViewById(R.id.guanzhu);
            touxiang = (MyCircleImageView) view.findViewById(R.id.touxiang);
            xianghuguanzhu = (TextView) view.findViewById(R.id.xianghuguanzhu);

        }
    }

    /**
     * Null until setonitemlisner is called, and checked again on every tap.
     */
    private onitemlisner onitemlisne;

    public void setonitemlisner(onitemlisner onitemlisne) {
        this.onitemlisne = onitemlisne;
    }

    /**
     * Callbacks for the two row buttons. position is the RealPosition passed to onBind, and data is
     * that row's bean.
     */
    public interface onitemlisner {
        /**
         * Sent by a tap on guanzhu, which is visible only when focus is notFocus.
         */
        void guanzhu(int position, RuZhuFenSiModle.DataBeanX.DataBean data);

        /**
         * Sent by a tap on xianghuguanzhu, which is visible for any other focus value.
         */
        void quxiaoguanzhu(int position, RuZhuFenSiModle.DataBeanX.DataBean data);
    }
}
