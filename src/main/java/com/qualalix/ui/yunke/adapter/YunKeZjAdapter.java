/*
 * Binds search-result VideoBean entries into rows of the item_serch_yk_zj layout. onCreate
 * inflates a row and wraps it in a Holder, which looks up the child views once; onBind then fills
 * them from the bean: the title, a 1-based number, the duration, a status label chosen by getFree,
 * and text colours chosen by isIsplay. The only state the adapter keeps is the Context given to
 * its constructor, which it uses for inflation and colour lookups.
 */
package com.qualalix.ui.yunke.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.ui.serch.modle.YunKeZjModle;

public class YunKeZjAdapter extends BaseRecyclerAdapter<YunKeZjModle.DataBean.VideoBean> {
    /**
     * Used by both onCreate and onBind, so it must be set before the first row is created.
     */
    private Context context;

    public YunKeZjAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_serch_yk_zj, parent, false);
        return new Holder(this, view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewholder, int RealPosition, YunKeZjModle.DataBean.VideoBean data) {

        if (viewholder instanceof Holder) {
            Holder holder = (Holder) viewholder;

            holder.title.setText(data.getCntitle());
            // RealPosition is shifted to count from 1, so position 0 shows "1" and position 4
            // shows "5"; prepending the empty string turns the int into text.
            holder.num.setText("" + (RealPosition + 1));
            holder.time.setText(data.getVideo_time());
            // getFree decides the label: for -1 and 0 the view is shown with one of two labels,
            // and for 1 it is hidden and its text cleared.
            if (data.getFree() == -1) {
                holder.zt.setVisibility(View.VISIBLE);
                holder.zt.setText("试看");
            } else if (data.getFree() == 0) {
                holder.zt.setVisibility(View.VISIBLE);
                holder.zt.setText("付费");
            } else if (data.getFree() == 1) {
                holder.zt.setVisibility(View.GONE);
                holder.zt.setText("");
            }

            // Rows are recycled, so both branches set both colours: the entry whose isIsplay is
            // true gets tab_selected on its title and number, and any other entry gets the normal
            // colours back.
            if (data.isIsplay()) {
                holder.title.setTextColor(context.getResources().getColor(R.color.tab_selected));
                holder.num.setTextColor(context.getResources().getColor(R.color.tab_selected));
            } else {
                holder.title.setTextColor(context.getResources().getColor(R.color.text_kc));
                holder.num.setTextColor(context.getResources().getColor(R.color.text_context));
            }
        }
    }

    public class Holder extends BaseRecyclerAdapter<YunKeZjModle.DataBean.VideoBean>.Holder {

        private ImageView item_pic;
        private TextView title;
        private TextView num;
        private TextView time;
        private TextView zt;

        public Holder(BaseRecyclerAdapter<YunKeZjModle.DataBean.VideoBean> adapter, View itemView) {
            // adapter.super(itemView) calls the inner Holder constructor of BaseRecyclerAdapter
            // with the given adapter as its enclosing instance.
            adapter.super(itemView);
            item_pic = itemView.findViewById(R.id.play_pic);
            title = itemView.findViewById(R.id.play_title);
            num = itemView.findViewById(R.id.play_num);
            time = itemView.findViewById(R.id.play_time);
            zt = itemView.findViewById(R.id.play_zt);
        }
    }
}
