/*
 * Shows the chapter-level VideoBeans of YunkeZhangjieNewModle as flat rows. It reuses the
 * item_serch_yk_zj row layout and the same Holder lookups as YunKeZjAdapter. Each row gets a
 * title, a 1-based number and a duration, and here isIszk chooses the highlight colours rather
 * than whether a row is expanded.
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
import com.qualalix.ui.yunke.modle.YunkeZhangjieNewModle;

public class YunKeZjdanAdapter extends BaseRecyclerAdapter<YunkeZhangjieNewModle.DataBean.VideoBean> {
    private Context context;

    public YunKeZjdanAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_serch_yk_zj, parent, false);
        return new Holder(this, view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewholder, int RealPosition, YunkeZhangjieNewModle.DataBean.VideoBean data) {

        if (viewholder instanceof Holder) {
            Holder holder = (Holder) viewholder;

            holder.title.setText(data.getCntitle());
            // Counts from 1, so the row at position 0 shows "1".
            holder.num.setText("" + (RealPosition + 1));
            holder.time.setText(data.getVideo_time());

            // Both branches set the title and number colours because rows are recycled: a bean
            // with isIszk true gets tab_selected, and any other bean gets the normal colours back.
            if (data.isIszk()) {
                holder.title.setTextColor(context.getResources().getColor(R.color.tab_selected));
                holder.num.setTextColor(context.getResources().getColor(R.color.tab_selected));
            } else {
                holder.title.setTextColor(context.getResources().getColor(R.color.text_kc));
                holder.num.setTextColor(context.getResources().getColor(R.color.text_context));
            }
        }
    }

    public class Holder extends BaseRecyclerAdapter<YunkeZhangjieNewModle.DataBean.VideoBean>.Holder {

        private ImageView item_pic;
        private TextView title;
        private TextView num;
        private TextView time;
        private TextView zt;

        public Holder(BaseRecyclerAdapter<YunkeZhangjieNewModle.DataBean.VideoBean> adapter, View itemView) {
            // Calls the inner Holder constructor of BaseRecyclerAdapter, with the given adapter as
            // its enclosing instance.
            adapter.super(itemView);
            item_pic = itemView.findViewById(R.id.play_pic);
            title = itemView.findViewById(R.id.play_title);
            num = itemView.findViewById(R.id.play_num);
            time = itemView.findViewById(R.id.play_time);
            zt = itemView.findViewById(R.id.play_zt);
        }
    }
}
