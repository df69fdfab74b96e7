/*
 * Shows tag-list DataBean items as course rows with a price, using the item_biaoqian_yunke layout
 * on an EasyRecyclerView array adapter. Each QuestionViewHolder looks up its views once in its
 * constructor, and setData fills them whenever a row is bound. The price text and colour depend on
 * the item's needPay value, checked on every bind.
 */
package com.qualalix.ui.wenzhang.adpter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.yunke.modle.BiaoqianYunkeListModle.DataBeanX.DataBean;
import com.qualalix.utils.Utils;
import com.qualalix.viewutils.YuanJiaoImage8;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class BiaoqianYunKeAdapter extends RecyclerArrayAdapter<DataBean> {

    public BiaoqianYunKeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<DataBean> {
        private YuanJiaoImage8 item_pic;
        private TextView item_context;
        private TextView item_zt;
        private TextView item_price;
        private TextView item_watch;

        public QuestionViewHolder(ViewGroup parent)
        {
            super(parent, R.layout.item_biaoqian_yunke);
            item_pic=(YuanJiaoImage8) $(R.id.tupian);
            item_context=(TextView) $(R.id.title);
            item_zt=(TextView) $(R.id.zt);
            item_price=(TextView) $(R.id.price);
            item_watch=(TextView) $(R.id.yulan_numn);
        }

        @Override
        public void setData(final DataBean data) {
            super.setData(data);
            // Joining with an empty string turns the view count into a String before
            // Utils.getString is called.
            item_watch.setText(Utils.getString(data.getView()+""));
            item_context.setText(data.getTitle() + "");
            item_zt.setText(data.getOriginalAttr());
            // The test is an exact, case-sensitive match. Only "no" gives the fixed free label;
            // any other value, including "No", takes the price branch.
            if (data.getNeedPay().equals("no")){
                item_price.setText("免费");
                // Both branches set the colour because holders are recycled. Without this, a row
                // reused from a free item would keep the free colour next to a price.
                item_price.setTextColor(getContext().getResources().getColor(R.color.text_mianfei));
            }else {
                // The minimum price is appended after the currency sign, so an item whose min
                // price is 20 shows "¥ 20".
                item_price.setText("¥ " + data.getMinPrice());
                item_price.setTextColor(getContext().getResources().getColor(R.color.text_monney));
            }
            Glide.with(getContext()).load(data.getImg()).into(item_pic);

        }
    }
}
