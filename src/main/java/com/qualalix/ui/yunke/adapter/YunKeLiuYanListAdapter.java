/*
 * Lists the replies under one comment, each row showing only the reply's content.
 * YunKeLiuYanAdapter creates one of these for each comment row it binds and hands it that
 * comment's replies.
 */
package com.qualalix.ui.yunke.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.ui.yunke.modle.YunKeLiuYanModle;

public class YunKeLiuYanListAdapter extends BaseRecyclerAdapter<YunKeLiuYanModle.DataBeanX.DataBean.ReplayBean> {


    private Context context;

    public YunKeLiuYanListAdapter( Context context) {

        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
       View view  = LayoutInflater.from(context).inflate(R.layout.item_liuyan_list,parent,false);

        return new Holder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder hd, int RealPosition, YunKeLiuYanModle.DataBeanX.DataBean.ReplayBean data) {

        // Other holder types are skipped, so the cast is always valid.
        if(hd instanceof Holder){
            Holder holder = (Holder) hd;
            holder.context.setText(data.getContent());

        }
    }

    public class Holder extends BaseRecyclerAdapter.Holder {

        private TextView context;

        public Holder(View itemView) {
            super(itemView);
            // The reply text lives in the view with id text, not in one named after the field.
            context = (TextView) itemView.findViewById(R.id.text);
        }
    }

}
