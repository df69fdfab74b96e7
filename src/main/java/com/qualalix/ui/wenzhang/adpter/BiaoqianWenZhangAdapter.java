/*
 * Shows tag-list DataBean items as rows of the item_biaoqian_yunke layout through an
 * EasyRecyclerView array adapter. OnCreateViewHolder builds one QuestionViewHolder per row, which
 * looks up its five views once when it is built. Each time a row is bound, setData refills those
 * views from the item. Rows in this adapter never show a price.
 */
package com.qualalix.ui.wenzhang.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.yunke.modle.BiaoqianYunkeListModle.DataBeanX.DataBean;
import com.qualalix.utils.Utils;
import com.qualalix.viewutils.YuanJiaoImage8;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class BiaoqianWenZhangAdapter extends RecyclerArrayAdapter<DataBean> {

    public BiaoqianWenZhangAdapter(Context context) {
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
            // The view count is joined with an empty string, so it reaches Utils.getString as a
            // String whatever its own type is.
            item_watch.setText(Utils.getString(data.getView()+""));
            // Joining with an empty string means a null title shows as the text "null" rather than
            // failing.
            item_context.setText(data.getTitle() + "");
            item_zt.setText(data.getOriginalAttr());
            // The price view is cleared and hidden on every bind, so a recycled row can never show
            // a leftover price.
            item_price.setText("");
            item_price.setVisibility(View.GONE);
            // Glide loads the image URL into the picture view asynchronously, tied to the holder's
            // context.
            Glide.with(getContext()).load(data.getImg()).into(item_pic);

        }
    }
}
