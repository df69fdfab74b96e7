/*
 * Feeds followed accounts to a RecyclerView through BaseRecyclerAdapter's onCreate and onBind
 * hooks. onCreate inflates item_wodeguanzhu into a Holder that finds its five views once, and
 * onBind fills the name, city and work, introduction and avatar from the bean. Unfollow taps leave
 * the adapter only through the onitemlisner set by setonitemlisner, carrying the row position and
 * bean.
 */
package com.qualalix.ui.personal.wodeguanzhu.adapter;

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
import com.qualalix.ui.personal.wodeguanzhu.modle.WoDeGuanZhuModle;

/**
 * List adapter for the accounts the user follows. Each row has an unfollow button that is passed
 * to onitemlisner.
 */
public class WoDeGuanZhuAdapter extends BaseRecyclerAdapter<WoDeGuanZhuModle.DataBeanX.DataBean> {
    private Context context;

    public WoDeGuanZhuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wodeguanzhu, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, WoDeGuanZhuModle.DataBeanX.DataBean data) {

        // Holders of any other type are left untouched.
        if (holder instanceof Holder) {
            Holder viewHolder = (Holder) holder;
            viewHolder.mingzi.setText(data.getUsername() + "");
            // City and work are joined with a bar: city Chengdu and work Designer show as "Chengdu
            // | Designer".
            viewHolder.zhiye.setText(data.getCity() + " | " + data.getWork());//专业
            viewHolder.jiesao.setText(data.getAbout() + "");
            // Glide loads the avatar URL off the main thread and puts it into the circular image
            // view when it is ready.
            Glide.with(context)
                    .load(data.getAvatar())
                    .into(viewHolder.touxiang);

            // Each bind sets a fresh listener, so a recycled row reports the bean it currently
            // shows; with no listener set, the tap does nothing.
            viewHolder.quxiaoguanzhu.setOnClickListener(new View.OnClickListener() {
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
        private MyCircleImageView touxiang;
        private TextView quxiaoguanzhu;

        public Holder(View view) {
            super(view);
            mingzi = (TextView) view.findViewById(R.id.mingzi);
            zhiye = (TextView) view.findViewById(R.id.zhiye);
            jiesao = (TextView) view.findViewById(R.id.jiesao);
            touxiang = (MyCircleImageView) view.findViewById(R.id.touxiang);
            quxiaoguanzhu = (TextView) view.findViewById(R.id.quxiaoguanzhu);

        }
    }

    private onitemlisner onitemlisne;

    public void setonitemlisner(onitemlisner onitemlisne) {
        this.onitemlisne = onitemlisne;
    }

    public interface onitemlisner {
        void quxiaoguanzhu(int position, WoDeGuanZhuModle.DataBeanX.DataBean dataBean);
    }
}
