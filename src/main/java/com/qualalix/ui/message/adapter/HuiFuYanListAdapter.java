/*
 * Renders the replies of one message detail as rows of item_liuyan_list, each a fixed reply label
 * followed by the reply content. LiuYanHuiFuAdapter creates one instance per bound message and
 * fills it through setDatas.
 */
package com.qualalix.ui.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.ui.message.modle.LiuYanDetailsModle;

public class HuiFuYanListAdapter extends BaseRecyclerAdapter<LiuYanDetailsModle.DataBeanX.DataBean.ReplayBean> {
    private Context context;

    public HuiFuYanListAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_liuyan_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, LiuYanDetailsModle.DataBeanX.DataBean.ReplayBean data) {
        // Holders of any other type are left untouched.
        if (holder instanceof Holder) {
            Holder hodler = (Holder) holder;
            // The label is set on every bind, so a recycled row always shows it.
            hodler.zzhf.setText("回复：");
            hodler.context.setText(data.getContent());
        }
    }

    public class Holder extends BaseRecyclerAdapter<LiuYanDetailsModle.DataBeanX.DataBean.ReplayBean>.Holder {
        /**
         * A TextView that shows the reply content, despite sharing its name with an Android
         * Context field.
         */
        private TextView context;
        private TextView zzhf;
        public Holder(View view) {
            super(view);
            context = (TextView) view.findViewById(R.id.text);
            zzhf = (TextView) view.findViewById(R.id.zzhf);

        }
    }
}
