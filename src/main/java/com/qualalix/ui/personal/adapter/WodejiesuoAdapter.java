/*
 * Lists the user's unlock entries, each card switching between an in-progress view and a
 * finished-status view according to getIsLocked. A value of 1 shows the progress bar, helper
 * counts and remaining time; 2 shows a success message; any other value shows a failure message.
 * Taps on the card's three tabs go to the single onitemlisner registered through setonitemlisner;
 * with none registered, taps do nothing.
 */
package com.qualalix.ui.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.personal.modle.WodejiesuoMolde;
import com.qualalix.utils.Utils;
import com.qualalix.viewutils.YuanJiaoImage8;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class WodejiesuoAdapter extends RecyclerArrayAdapter<WodejiesuoMolde.DataBeanX.DataBean> {

    /**
     * Shared by every row; stays null until setonitemlisner is called.
     */
    private onitemlisner onitemlisne;

    public WodejiesuoAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<WodejiesuoMolde.DataBeanX.DataBean> {

        private YuanJiaoImage8 item_pic;
        private TextView title, price;
        private LinearLayout jiesuozhuangtai_lay, jiesuojindu_lay;
        private TextView jiesuozhuangtai, tian, sfm, yibangzhurenshu, xuyaorenshu;
        private ProgressBar jindu_loading;
        private TextView tab1, tab2, tab3;


        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_wodejiesuo);
            item_pic = (YuanJiaoImage8) $(R.id.tupian);
            title = (TextView) $(R.id.title);
            price = (TextView) $(R.id.price);
            jiesuozhuangtai_lay = (LinearLayout) $(R.id.jiesuozhuangtai_lay);
            jiesuozhuangtai = (TextView) $(R.id.jiesuozhuangtai);
            jiesuojindu_lay = (LinearLayout) $(R.id.jiesuojindu_lay);
            tian = (TextView) $(R.id.tian);
            sfm = (TextView) $(R.id.sfm);
            jindu_loading = (ProgressBar) $(R.id.jindu_loading);
            yibangzhurenshu = (TextView) $(R.id.yibangzhurenshu);
            xuyaorenshu = (TextView) $(R.id.xuyaorenshu);
            tab3 = (TextView) $(R.id.tab3);
            tab2 = (TextView) $(R.id.tab2);
            tab1 = (TextView) $(R.id.tab1);
        }

        @Override
        public void setData( WodejiesuoMolde.DataBeanX.DataBean data) {
            super.setData(data);

            Glide.with(getContext()).load(data.getImg()).into(item_pic);
            title.setText("" + data.getTitle());
            price.setText("¥ " + data.getMoney());

            if (data.getIsLocked() == 1) {
                jiesuojindu_lay.setVisibility(View.VISIBLE);
                jiesuozhuangtai_lay.setVisibility(View.GONE);
                tab2.setVisibility(View.VISIBLE);
                tab3.setText("继续邀请");
                // Max is set before progress because ProgressBar clamps progress to the current
                // max: a reused row with max 2 would cut a progress of 3 down to 2.
                jindu_loading.setMax(data.getUserNum());
                yibangzhurenshu.setText("" + data.getUnlockNum());
                xuyaorenshu.setText("" + data.getUserNum());
                jindu_loading.setProgress(data.getUnlockNum());
                // Multiplying by 1000L makes the product a long, so a large value such as 3000000
                // gives 3000000000 instead of overflowing int.
                tian.setText(Utils.formatTimetoday(Long.valueOf(data.getRemainingTime() * 1000L)));
                sfm.setText(Utils.formatTimetohour(Long.valueOf(data.getRemainingTime() * 1000L)));
            } else {
                // tab2 only appears for entries still in progress.
                tab2.setVisibility(View.GONE);
                jiesuojindu_lay.setVisibility(View.GONE);
                jiesuozhuangtai_lay.setVisibility(View.VISIBLE);
                if (data.getIsLocked() == 2) {
                    jiesuozhuangtai.setText("恭喜，解锁成功！");
                    jiesuozhuangtai.setTextColor(getContext().getResources().getColor(R.color.tab_selected));
                    tab3.setText("立即学习");
                } else {
                    jiesuozhuangtai.setText("解锁失败");
                    jiesuozhuangtai.setTextColor(getContext().getResources().getColor(R.color.text3_black));
                    tab3.setText("更多课程");
                }
            }
            // Listeners are reattached on every bind so a tap reports the item the row currently
            // shows, not the one it was created for.
            tab1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onitemlisne != null) onitemlisne.chakanhaoyou(data);
                }
            });
            tab2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onitemlisne != null) onitemlisne.quxiaoshenqing(data);
                }
            });
            tab3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onitemlisne != null) onitemlisne.tab3click(view, data);
                }
            });
        }
    }

    /**
     * Replaces any earlier listener; passing null turns tab taps off.
     */
    public void setonitemlisner(onitemlisner s) {
        this.onitemlisne = s;
    }

    /**
     * Receives the bound item for each tab: tab3click for tab3 with its view, chakanhaoyou for
     * tab1, quxiaoshenqing for tab2.
     */
    public interface onitemlisner {
        void tab3click(View view, WodejiesuoMolde.DataBeanX.DataBean pn);

        void chakanhaoyou(WodejiesuoMolde.DataBeanX.DataBean pn);

        void quxiaoshenqing(WodejiesuoMolde.DataBeanX.DataBean pn);
    }
}
