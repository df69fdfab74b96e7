/*
 * Adapter for a detail list of collected entries: each row shows a nickname, the originalAttr
 * text, one image and a price. Its delete button reports the row's position and data to the
 * listener set through setonitemlisner. A money value of zero is shown as the word for "free" in
 * its own colour; any other value is formatted through Utils.strinttodouble into a price drawn in
 * two text sizes.
 */
package com.qualalix.ui.personal.shouchang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.ui.personal.shouchang.modle.ShouChangDetailsListModle;
import com.qualalix.utils.Utils;
import com.qualalix.viewutils.RectangleView;

public class ShouchangdetailsAdapter extends BaseRecyclerAdapter<ShouChangDetailsListModle.DataBeanX.DataBean> {
    //上下文
    private Context context;


    public ShouchangdetailsAdapter(Context context) {
        this.context = context;
    }


    /**
     * Null until setonitemlisner is called; delete clicks are ignored while it is null.
     */
    private onitemlisner onitemlisne;

    public void setonitemlisner(onitemlisner onitemlisner) {
        this.onitemlisne = onitemlisner;
    }

    public interface onitemlisner {
        void delete(int position, ShouChangDetailsListModle.DataBeanX.DataBean data);

    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_shoucang_yunke_list_details, parent, false);
        return new Holder(this, view);
    }

    /**
     * The listener is reassigned on every bind, so a recycled row reports the item it currently
     * shows.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, final ShouChangDetailsListModle.DataBeanX.DataBean data) {
        //先判断holder是否属于当前类的Holder
        if (holder instanceof Holder) {
            Holder itemHolder = (Holder) holder;

            //添加数据源
            itemHolder.title.setText(data.getNickname() + "");
            itemHolder.zt.setText(data.getOriginalAttr() + "");
            Glide.with(context).load(data.getImg()).into(itemHolder.image);

            itemHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onitemlisne != null) {
                        onitemlisne.delete(RealPosition, data);
                    }
                }
            });
            // Zero money shows the "free" label; the text colour is set in both branches, so a
            // recycled row never keeps the other branch's colour.
            if (data.getMoney() == 0) {
                itemHolder.price.setText("免费");
                itemHolder.price.setTextColor(context.getResources().getColor(R.color.text_mianfei));
            } else {
                SpannableString sp;
                // Everything but the last three characters is drawn at 17dip and the last three at
                // 12dip; e.g. if the text were "¥12.50", "¥12" would be large and ".50" small.
                sp = new SpannableString("¥" + Utils.strinttodouble(data.getMoney()));
                // 设置字体大小 ，true表示前面的字体大小单位为dip
                sp.setSpan(new AbsoluteSizeSpan(17, true), 0, sp.length() - 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(12, true),
                        sp.length() - 3, sp.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                itemHolder.price.setText(sp);
                itemHolder.price.setTextColor(context.getResources().getColor(R.color.text_monney));
            }
        }

    }

    /**
     * Same inner-class holder pattern as the other adapters: adapter.super supplies the enclosing
     * BaseRecyclerAdapter instance that the base Holder needs.
     */
    public class Holder extends BaseRecyclerAdapter<ShouChangDetailsListModle.DataBeanX.DataBean>.Holder {
        private TextView title;
        private TextView zt;

        private TextView delete;
        private TextView price;

        private RectangleView image;

        public Holder(BaseRecyclerAdapter<ShouChangDetailsListModle.DataBeanX.DataBean> adapter, View view) {
            adapter.super(view);
            title = (TextView) view.findViewById(R.id.title);
            zt = (TextView) view.findViewById(R.id.zt);
            delete = (TextView) view.findViewById(R.id.delete);
            price = (TextView) view.findViewById(R.id.price);
            image = (RectangleView) view.findViewById(R.id.image);

        }
    }
}
