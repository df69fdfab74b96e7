/*
 * Renders original-course grid cells the same way as the other course adapter. It uses the
 * item_main_originalcourse_grid2 layout, and its picture view is a YuanJiaoImage5, which Glide can
 * load into, so it is an ImageView. onBind sets the view count, indented title, attribute tag and
 * a price that is either free or a two-size yen amount. It also forces the picture to the fixed
 * pixel width and height given to the constructor. The raw minimum price is logged before
 * formatting.
 */
package com.qualalix.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.modles.OriginalCourse;
import com.qualalix.utils.Utils;
import com.qualalix.viewutils.YuanJiaoImage5;
import com.nostra13.universalimageloader.utils.L;

public class YckcGridViewAdapter2 extends BaseRecyclerAdapter<OriginalCourse.DataBeanX.DataBean> {
    private Context context;
    /**
     * Picture size in pixels; the constructor takes width first, then height. It is reapplied to
     * each holder on every bind.
     */
    public int hdip, wdip;

    public YckcGridViewAdapter2(Context context, int wdip, int hdip) {
        this.context = context;
        this.hdip = hdip;
        this.wdip = wdip;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_originalcourse_grid2, parent, false);
        return new Holder(this, view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, OriginalCourse.DataBeanX.DataBean bean) {
        if (holder instanceof Holder) {
            Holder itemHolder = (Holder) holder;
            itemHolder.item_watch.setText(Utils.getString(bean.getView() + ""));
            // The nine spaces indent only the first line of the title.
            itemHolder.item_context.setText("         " + bean.getTitle());
            itemHolder.item_zt.setText(bean.getOriginalAttr());
            // Only the exact, case-sensitive value "no" counts as free. Anything else, including
            // other spellings, is formatted as a price.
            if (bean.getNeedPay().equals("no")) {
                itemHolder.item_price.setText("免费");
                itemHolder.item_price.setTextColor(context.getResources().getColor(R.color.text_mianfei));
            } else {
                // Logs the unformatted minimum price, so it can be compared with the shown text.
                L.e(bean.getMinPrice() + "");
                // larger text for the whole part, smaller for the last three characters
                Spannable WordtoSpan = new SpannableString("¥" + Utils.strinttodouble(bean.getMinPrice()));
                // Both spans index from length - 3, so the text must have at least three
                // characters or setSpan throws. For example, "¥8.00" (length 5) puts "¥8" at 17dp
                // and ".00" at 12dp. Sizes are in dip because the flag is true.
                WordtoSpan.setSpan(new AbsoluteSizeSpan(17, true), 0, WordtoSpan.length() - 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                WordtoSpan.setSpan(new AbsoluteSizeSpan(12, true), WordtoSpan.length() - 3, WordtoSpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                itemHolder.item_price.setText(WordtoSpan);
                itemHolder.item_price.setTextColor(context.getResources().getColor(R.color.text_monney));

            }
            // The size is written in pixels on every bind, so each recycled holder ends up the
            // same size. setLayoutParams must follow for the view to lay itself out again.
            ViewGroup.LayoutParams layoutParams = itemHolder.item_pic.getLayoutParams();
            layoutParams.height = hdip;
            layoutParams.width = wdip;
            L.e(wdip + "---" + hdip);
            itemHolder.item_pic.setLayoutParams(layoutParams);
            // Reads the size back from the view and logs it, height before width.
            L.e(itemHolder.item_pic.getLayoutParams().height + "---" + itemHolder.item_pic.getLayoutParams().width);
            // Glide loads into the resized view. Starting a new load on a recycled view replaces
            // whatever request it had before.
            Glide.with(context).load(bean.getImg()).into(itemHolder.item_pic);
        }
    }

    public class Holder extends BaseRecyclerAdapter<OriginalCourse.DataBeanX.DataBean>.Holder {
        private YuanJiaoImage5 item_pic;
        private TextView item_watch, item_context, item_price, item_zt;

        public Holder(BaseRecyclerAdapter<OriginalCourse.DataBeanX.DataBean> adapter, View itemView) {
            adapter.super(itemView);
            // The pic id must refer to a YuanJiaoImage5 in the grid2 layout, or this cast fails
            // when the holder is created.
            item_pic = (YuanJiaoImage5) itemView.findViewById(R.id.pic);
            item_context = (TextView) itemView.findViewById(R.id.tet);
            item_zt = (TextView) itemView.findViewById(R.id.zt);
            item_price = (TextView) itemView.findViewById(R.id.price);
            item_watch = (TextView) itemView.findViewById(R.id.watch);
        }
    }

}
