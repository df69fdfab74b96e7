/*
 * Binds one row per bean into the item_wodefensi layout: a name, a city and work line, the about
 * text, and an avatar loaded with Glide. Both buttons in the row are always hidden, and no click
 * handling is attached.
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
import com.qualalix.ui.personal.wodefensi.modle.PuTonFenSiModle;

public class PuTongFenSiAdapter extends BaseRecyclerAdapter<PuTonFenSiModle.DataBeanX.DataBean> {
    /**
     * Used both to inflate rows and as the context for Glide.
     */
    private Context context;

    public PuTongFenSiAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wodefensi, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, PuTonFenSiModle.DataBeanX.DataBean data) {
        if (holder instanceof Holder) {
            Holder viewHolder = (Holder) holder;
            viewHolder.mingzi.setText(data.getUsername() + "");
            viewHolder.zhiye.setText(data.getCity() + " | " + data.getWork());//专业
            viewHolder.jiesao.setText(data.getAbout() + "");
            //普通粉丝
            viewHolder.guanzhu.setVisibility(View.GONE);
            viewHolder.xianghuguanzhu.setVisibility(View.GONE);
            Glide.with(context)
                    .load(data.getAvatar())
                    .into(viewHolder.touxiang);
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
         * Looks up the row's views once, so each later bind reuses them.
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
}
