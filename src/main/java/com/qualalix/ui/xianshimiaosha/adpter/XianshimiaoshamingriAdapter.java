/*
 * Turns the same DataBean items into rows for the upcoming-sale list, each a QuestionViewHolder
 * that inflates item_xianshimiaosha_mingri. setData fills in the cover, name and price. It also
 * writes a stock-limit label whose second half depends on the device hour at bind time, using the
 * same 10:00 cut-off the activity uses for its second tab title. Taps on msq go to the optional
 * onitemlisner from setonitemlisner, which is looked up when the tap happens.
 */
package com.qualalix.ui.xianshimiaosha.adpter;

import android.content.Context;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.xianshimiaosha.modle.XianshimiaoshaModle;
import com.qualalix.viewutils.RectangleView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.nostra13.universalimageloader.utils.L;

public class XianshimiaoshamingriAdapter extends RecyclerArrayAdapter<XianshimiaoshaModle.DataBeanX.DataBean> {
    public XianshimiaoshamingriAdapter(Context context) {
        super(context);
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<XianshimiaoshaModle.DataBeanX.DataBean> {

        private RectangleView image=$(R.id.image);
        private TextView title =$(R.id.title);
        private TextView text_r =$(R.id.text_r);
        private TextView price =$(R.id.price);
        private TextView msq=$(R.id.msq);

        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_xianshimiaosha_mingri);

        }


        @Override
        public void setData(final XianshimiaoshaModle.DataBeanX.DataBean data) {
            super.setData(data);
            Glide.with(getContext()).load(data.getCover()).into(image);
            title.setText(data.getWorks_name());
            // The hour is read on each bind, so rows bound on either side of 10:00 can show
            // different labels until they are bound again.
            Time myTime = new Time();
            myTime.setToNow();
            int hour=myTime.hour;
            L.e(hour+"");
            if (hour>=10) {
                // From hour 10 on (for example 14:00), the label shows the total stock limit, not
                // the remaining count, followed by a next-day 10:00 update note.
                text_r.setText("限量"+data.getStock()+"件" + " | " + "明日10:00更新");
            } else {
                // Before 10:00 (for example hour 8), the same limit is followed by a note that the
                // sale starts at 10:00 today.
                text_r.setText("限量"+data.getStock()+"件" + " | " + "10:00即将开始");
            }
            price.setText(""+data.getPrice());
            // The listener is replaced on every bind, so a recycled row passes on the item it
            // currently displays.
            msq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onitemlisne!=null) {
                        onitemlisne.masq(data);
                    }

                }
            });
        }
    }
    public void setonitemlisner(onitemlisner onitemlisne){
        this.onitemlisne=onitemlisne;
    }
    private onitemlisner onitemlisne;
    public interface onitemlisner{
        void masq( XianshimiaoshaModle.DataBeanX.DataBean data);
    }
}
