/*
 * Binds a list of course items to a grid of cards, each showing a picture, a title, an attribute
 * label, a view count and a price. The adapter keeps only the widths passed in at construction.
 * Each view holder inflates its card layout and looks up its views once. On setData it fills the
 * texts, formats the price, sizes the picture so its height follows the item's own aspect ratio at
 * the fixed width, and then has Glide load the image into it.
 */
package com.qualalix.ui.yunku.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.menhu.modle.MenHuYunKuModle;
import com.qualalix.utils.Utils;
import com.qualalix.viewutils.YuanJiaoImage5;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.nostra13.universalimageloader.utils.L;

/*首页适配器*/
public class MenHuYunKuAdapter2 extends RecyclerArrayAdapter<MenHuYunKuModle.DataBeanX.DataBean> {
    /**
     * Width applied to every card picture in setData; each picture's height is derived from it per
     * item.
     */
    public int wdip, hdip;

    public MenHuYunKuAdapter2(Context context, int wdip, int hdip) {
        super(context);
        this.hdip = hdip;
        this.wdip = wdip;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<MenHuYunKuModle.DataBeanX.DataBean> {

        private YuanJiaoImage5 item_pic;
        private TextView item_context;
        private TextView item_zt;
        private TextView item_price;
        private TextView item_watch;
        public QuestionViewHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_main_originalcourse_grid2);
            item_pic  = $(R.id.pic);
            item_context  =$(R.id.tet);
            item_zt  =$(R.id.zt);
            item_price =$(R.id.price);
            item_watch =$(R.id.watch);
        }

        @Override
        public void setData(MenHuYunKuModle.DataBeanX.DataBean data) {

            super.setData(data);

            item_watch.setText(data.getView() + "");
            // The leading spaces push the first line of the title to the right inside its
            // TextView.
            item_context.setText("         " + data.getTitle());
            item_zt.setText(data.getOriginalAttr());

            // Only the exact string "no" counts as free and gets the free label and colour; any
            // other value shows the minimum price.
            if (data.getNeedPay().equals("no")) {
                item_price.setText("免费");
                item_price.setTextColor(getContext().getResources().getColor(R.color.text_mianfei));
            } else {
                SpannableString spanString = new SpannableString("¥" + Utils.strinttodouble(data.getMinPrice()));
                // The last three characters get 12dp text and everything before them gets 17dp.
                // For a string such as "¥12.50" (length 6), "¥12" is large and ".50" is small.
                spanString.setSpan(new AbsoluteSizeSpan(17, true), 0, spanString.length() - 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spanString.setSpan(new AbsoluteSizeSpan(12, true), spanString.length() - 3, spanString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                item_price.setText(spanString);
                item_price.setTextColor(getContext().getResources().getColor(R.color.text_monney));
            }
            //判断长方形的尺寸
            ViewGroup.LayoutParams layout=item_pic.getLayoutParams();
            //分别指定宽和高
            layout.width=wdip;
            // The height keeps the ratio of image attribute 1 to attribute 0 at the fixed width.
            // With wdip 300 and attributes "400" and "600", the height is 300 × 600 / 400 = 450,
            // truncated by the int cast.
            layout.height= (int) (wdip*(Double.parseDouble(data.getImgAttr().get(1))/Double.parseDouble(data.getImgAttr().get(0))));
            L.e(Double.parseDouble(data.getImgAttr().get(1))+"---"+Double.parseDouble(data.getImgAttr().get(0))+"----"+wdip*(Double.parseDouble(data.getImgAttr().get(1))/Double.parseDouble(data.getImgAttr().get(0))));
            item_pic.setLayoutParams(layout);
            // The layout params are set first, so the view already has this item's size when Glide
            // loads into it.
            Glide.with(getContext()).load(data.getImg()).into(item_pic);
        }
    }


}
