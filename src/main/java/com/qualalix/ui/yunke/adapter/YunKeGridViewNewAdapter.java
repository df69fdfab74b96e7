/*
 * Shows course grid cells using EasyRecyclerView's array adapter instead of the project's base
 * adapter. OnCreateViewHolder builds a QuestionViewHolder, which inflates the cell layout itself,
 * and the library calls setData with each item to fill it. Cells show a cover, title, attribute
 * label, view count and either a free label or a price in two sizes, with the cover sized from the
 * constructor values.
 */
package com.qualalix.ui.yunke.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.yunke.modle.YunKeListModle;
import com.qualalix.utils.Utils;
import com.qualalix.viewutils.YuanJiaoImage5;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.nostra13.universalimageloader.utils.L;

public class YunKeGridViewNewAdapter extends RecyclerArrayAdapter<YunKeListModle.DataBeanX.DataBean> {


    /**
     * Cover width and height, read by every holder's setData and assigned as pixel layout sizes.
     */
    public int wdip;
    public int hdip;

    private Context context;



    public YunKeGridViewNewAdapter( Context context,int wdip,int hdip) {
        super(context);
        this.context = context;
        this.hdip = hdip;
        this.wdip = wdip;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<YunKeListModle.DataBeanX.DataBean> {

        private TextView item_context,item_watch,item_price,item_zt;;
        private YuanJiaoImage5  item_pic;


        public QuestionViewHolder(ViewGroup parent) {
            // BaseViewHolder inflates the layout into the parent; $ then finds each child within
            // this item's view.
            super(parent, R.layout.item_main_originalcourse_grid2);
            item_pic = (YuanJiaoImage5) $(R.id.pic);
            item_context = (TextView) $(R.id.tet);
            item_price = (TextView) $(R.id.price);
            item_watch = (TextView) $(R.id.watch);
            item_zt = (TextView) $(R.id.zt);
        }


        @Override
        public void setData(YunKeListModle.DataBeanX.DataBean data) {
            // The parent's setData runs first, before this cell's views are filled.
            super.setData(data);
            item_watch.setText(Utils.getString(data.getView()+""));
            item_context.setText("         "+data.getTitle());
            item_zt.setText(data.getOriginalAttr());

            // needPay must be non-null; only "no" gives the free label.
            if(data.getNeedPay().equals("no")){
                item_price.setText("免费");
                item_price.setTextColor(context.getResources().getColor(R.color.text_mianfei));
            }else{
                L.e(data.getMinPrice()+"");
                // The last three characters get 12sp and the rest 17sp, so "¥12.50" splits into
                // "¥12" and ".50"; at least three characters are needed for valid bounds.
                SpannableString spanString = new SpannableString("¥"+ Utils.strinttodouble(data.getMinPrice()));

                //使用绝对大小
                spanString.setSpan(new AbsoluteSizeSpan(17,true), 0, spanString.length()-3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                spanString.setSpan(new AbsoluteSizeSpan(12,true), spanString.length()-3, spanString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                item_price.setText(spanString);
                item_price.setTextColor(context.getResources().getColor(R.color.text_monney));
            }
            // The cover's params are changed and set back, so each bound cell, new or recycled,
            // uses the fixed size.
            ViewGroup.LayoutParams params = item_pic.getLayoutParams();
            params.height = hdip;
            params.width = wdip;
            L.e(wdip+"---"+hdip);
            item_pic.setLayoutParams(params);
            L.e(item_pic.getLayoutParams().height+"---"+item_pic.getLayoutParams().width);
            // Loads asynchronously, using the adapter's context, which all holders share.
            Glide.with(context).load(data.getImg()).into(item_pic);
        }
    }
}
