/*
 * Binds XiaZaiData records to rows of item_xiazaizhonxing. onBind loads getBeiyon1 as the cover
 * through Glide, shows the name and introduction, and sizes the progress bar from getSoray against
 * getTotal. It prints both through Utils.getPrintSize, picks a status word from getBiaoji and
 * hides the delete control. It only reads the records and never changes them.
 */
package com.qualalix.ui.personal.xiazai;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.dabe.XiaZaiData;
import com.qualalix.utils.Utils;
import com.qualalix.viewutils.YuanJiaoImage8;

/**
 * 下载记录: one row per stored record with its cover, name, introduction and progress.
 */
public class XiazaiAdapter extends BaseRecyclerAdapter<XiaZaiData> {
    private Context context;

    public XiazaiAdapter(Context con) {
        this.context = con;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int Viewtype) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_xiazaizhonxing, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, XiaZaiData data) {
        if (viewHolder instanceof Holder) {
            Holder itemHolder = (Holder) viewHolder;
            Glide.with(context).load(data.getBeiyon1()).into(itemHolder.tupian);
            itemHolder.title.setText(data.getName() + "");
            itemHolder.jiesao.setText(data.getJiesao() + "");
            // setMax comes before setProgress because ProgressBar clamps progress to the current
            // max; in the reverse order, a recycled row with a smaller old max would cut the value
            // short. Example: total 200 and soray 50 fill a quarter of the bar.
            itemHolder.jindu_loading.setMax(data.getTotal());
            itemHolder.jindu_loading.setProgress(data.getSoray());
            // The text reads as done size over total size, with each side formatted by
            // getPrintSize.
            itemHolder.jindu.setText(Utils.getPrintSize(data.getSoray()) + "/" + Utils.getPrintSize(data.getTotal()));
            // biaoji: 1 done, 3 downloading, 2 paused or failed
            if (data.getBiaoji() == 1) {
                itemHolder.sudu.setText("已完成");
            } else if (data.getBiaoji() == 3) {
                itemHolder.sudu.setText("下载中");
            } else {
                // Any value other than 1 or 3, including 0, lands here.
                itemHolder.sudu.setText("已暂停");
            }
            // This list has no delete; XiazailistNew2Activity is the one that deletes.
            itemHolder.shanchu.setVisibility(View.GONE);
        }
    }

    public class Holder extends BaseRecyclerAdapter<XiaZaiData>.Holder {
        private YuanJiaoImage8 tupian;
        /**
         * shanchu is found here even though this adapter only hides it.
         */
        private TextView title, jiesao, sudu, jindu, shanchu;
        private ProgressBar jindu_loading;

        public Holder(View itemView) {
            super(itemView);
            tupian = (YuanJiaoImage8) itemView.findViewById(R.id.tupian);
            title = (TextView) itemView.findViewById(R.id.title);
            jiesao = (TextView) itemView.findViewById(R.id.jiesao);
            sudu = (TextView) itemView.findViewById(R.id.sudu);
            jindu = (TextView) itemView.findViewById(R.id.jindu);
            shanchu = (TextView) itemView.findViewById(R.id.shanchu);
            jindu_loading = (ProgressBar) itemView.findViewById(R.id.jindu_loading);
        }
    }
}
