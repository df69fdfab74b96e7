/*
 * Shows items in a RecyclerArrayAdapter list, one item_xianshimianfei row each. Every row has a
 * cover image, the works name, a label derived from the item's type, and a button. Each row's
 * button passes its own item to the listener registered through setonitemlisner; until one is set,
 * taps do nothing.
 */
package com.qualalix.ui.xianshimianfei.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.xianshimiaosha.modle.XianshimiaoshaModle;
import com.qualalix.viewutils.RectangleView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class XianshimianfeiAdapter extends RecyclerArrayAdapter<XianshimiaoshaModle.DataBeanX.DataBean> {


    public XianshimianfeiAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<XianshimiaoshaModle.DataBeanX.DataBean> {

        private RectangleView image;
        private TextView title;
        private TextView  text_r;
        private TextView msq;

        public QuestionViewHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_xianshimianfei);
            // $ finds views inside the row inflated by the super constructor, so these lookups
            // must follow that call.
            image=$(R.id.image);
            title=$(R.id.title);
            text_r=$(R.id.text_r);
            msq=$(R.id.msq);

        }

        @Override
        public void setData(final XianshimiaoshaModle.DataBeanX.DataBean data) {
            super.setData(data);
            Glide.with(getContext())
                    .load(data.getCover())
                    .into(image);
            title.setText(data.getWorks_name());
            // The type maps to a label: cloudClass gives 云课, cloudLibrary gives 云库, and any other
            // string gives 其它.
            if (data.getType().equals("cloudClass")){
                text_r.setText("云课");
            }else if (data.getType().equals("cloudLibrary")){
                text_r.setText("云库");
            }else {
                text_r.setText("其它");
            }
            // A new listener is set on every bind and captures this row's data. A recycled row
            // therefore reports the item it now shows, not an earlier one.
            msq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so one registered after the rows are
                    // bound still receives clicks.
                    if (onitemlisne!=null){
                        onitemlisne.masq(data);
                    }
                }
            });
        }
    }
    public interface onitemlisner{
        void masq(XianshimiaoshaModle.DataBeanX.DataBean data);
    }
    /**
     * A single optional callback shared by all rows; setting it again replaces the previous one.
     */
    private onitemlisner onitemlisne;

    public void setonitemlisner(onitemlisner onitemlisne) {
        this.onitemlisne = onitemlisne;
    }
}
