/*
 * Turns a list of XianshimiaoshaModle.DataBeanX.DataBean items into flash-sale rows for an
 * EasyRecyclerView list. OnCreateViewHolder gives every row a QuestionViewHolder that inflates
 * item_xianshimiaosha. setData fills in the cover, name, price and remaining-stock labels, and
 * sizes a bar to the share of stock left. Taps on msq go to the single onitemlisner set through
 * setonitemlisner. The listener is looked up at tap time, so it may be set after rows are bound;
 * if it is unset, taps do nothing.
 */
package com.qualalix.ui.xianshimiaosha.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.xianshimiaosha.modle.XianshimiaoshaModle;
import com.qualalix.viewutils.RectangleView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class XianshimiaoshaAdapter extends RecyclerArrayAdapter<XianshimiaoshaModle.DataBeanX.DataBean> {
    public XianshimiaoshaAdapter(Context context) {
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
        private LinearLayout lay_w =$(R.id.lay_w);
        private LinearLayout lay_r =$(R.id.lay_r);
        private TextView text_w =$(R.id.text_w);
        private TextView price =$(R.id.price);
        private TextView msq=$(R.id.msq);

        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_xianshimiaosha);

        }


        @Override
        public void setData(final XianshimiaoshaModle.DataBeanX.DataBean data) {
            super.setData(data);
            Glide.with(getContext()).load(data.getCover()).into(image);
            title.setText(data.getWorks_name());
            text_r.setText("仅剩"+data.getStock_remain()+"件");
            text_w.setText("仅剩"+data.getStock_remain()+"件");
            // Joining with an empty string turns the price into text, so setText gets a
            // CharSequence.
            price.setText(""+data.getPrice());
            // A new listener is attached on every bind, so a recycled row reports the item it
            // shows now, held in the final data parameter.
            msq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onitemlisne!=null) {
                        onitemlisne.masq(data);
                    }

                }
            });
            // Progress bar width proportional to the remaining stock
            ViewGroup.LayoutParams layoutParams=lay_w.getLayoutParams();
            // lay_r's layout width is the full track, and lay_w takes the fraction remaining/stock
            // of it. For example, a 200px track with stock 50 and 10 remaining gives 200*10/50 =
            // 40px. Multiplying before the integer division keeps small shares from truncating to
            // 0, and stock 0 gives an empty bar instead of dividing by zero.
            layoutParams.width=data.getStock()==0?0:lay_r.getLayoutParams().width*data.getStock_remain()/data.getStock();
            lay_w.setLayoutParams(layoutParams);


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
