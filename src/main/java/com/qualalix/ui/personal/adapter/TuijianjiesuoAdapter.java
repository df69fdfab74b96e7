/*
 * Shows TuijianjiesuoModle.DataBean entries with the same item_kejiesuo card layout as the other
 * course list: picture, title, minimum price and user count. OnCreateViewHolder creates one
 * QuestionViewHolder per row view, and setData refills it for whichever item the row now shows.
 */
package com.qualalix.ui.personal.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.personal.modle.TuijianjiesuoModle;
import com.qualalix.utils.Utils;
import com.qualalix.viewutils.YuanJiaoImage8;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class TuijianjiesuoAdapter extends RecyclerArrayAdapter<TuijianjiesuoModle.DataBean> {


    public TuijianjiesuoAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<TuijianjiesuoModle.DataBean> {

        private YuanJiaoImage8 item_pic;
        private TextView title, price, person_num;


        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_kejiesuo);
            item_pic = (YuanJiaoImage8) $(R.id.tupian);
            title = (TextView) $(R.id.title);
            price = (TextView) $(R.id.price);
            person_num = (TextView) $(R.id.person_num);
        }

        @Override
        public void setData(TuijianjiesuoModle.DataBean data) {
            super.setData(data);
            title.setText("" + data.getTitle());
            price.setText("¥ "+Utils.strinttodouble(data.getMinPrice()));
            // The "" prefix keeps a numeric user count from being taken by setText as a resource
            // id.
            person_num.setText("" + data.getUserSum());
            Glide.with(getContext()).load(data.getImg()).into(item_pic);

        }
    }
}
