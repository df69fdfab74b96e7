/*
 * Shows a list of KejiesuoModle.DataBeanX.DataBean entries as cards built from item_kejiesuo, each
 * with a picture, title, minimum price and user count. RecyclerArrayAdapter calls
 * OnCreateViewHolder for each new row view, and the returned QuestionViewHolder's setData refills
 * that row each time an item is bound to it.
 */
package com.qualalix.ui.personal.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.personal.modle.KejiesuoModle;
import com.qualalix.utils.Utils;
import com.qualalix.viewutils.YuanJiaoImage8;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class KejiesuoAdapter extends RecyclerArrayAdapter<KejiesuoModle.DataBeanX.DataBean> {

    public KejiesuoAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<KejiesuoModle.DataBeanX.DataBean> {

        private YuanJiaoImage8 item_pic;
        private TextView title, price, person_num;


        /**
         * Looks up the four views once when the row is created, so each later bind only sets their
         * content.
         */
        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_kejiesuo);
            item_pic = (YuanJiaoImage8) $(R.id.tupian);
            title = (TextView) $(R.id.title);
            price = (TextView) $(R.id.price);
            person_num = (TextView) $(R.id.person_num);
        }

        @Override
        public void setData(KejiesuoModle.DataBeanX.DataBean data) {
            super.setData(data);
            // Concatenating with "" forces a String, so a null title shows as "null", and a
            // numeric getter result is passed to setText as text rather than as a resource id.
            title.setText("" + data.getTitle());
            // The price text is "¥" followed directly by whatever Utils.strinttodouble returns for
            // getMinPrice.
            price.setText("¥" + Utils.strinttodouble(data.getMinPrice()));
            person_num.setText("" + data.getUserSum());
            // Glide loads the image asynchronously into item_pic, scoped to the holder's context.
            Glide.with(getContext()).load(data.getImg()).into(item_pic);

        }
    }
}
