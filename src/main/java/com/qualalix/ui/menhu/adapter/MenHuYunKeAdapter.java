/*
 * Shows course entries in a grid layout with a fixed-size picture and a price label. The price
 * label is either a free label or a two-size currency amount. OnCreateViewHolder builds a
 * QuestionViewHolder from item_main_originalcourse_grid2. Its setData sizes the picture to the
 * wdip by hdip given to the constructor, so every row's image has the same dimensions.
 */
package com.qualalix.ui.menhu.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.menhu.modle.MenHuYunKeModle;
import com.qualalix.utils.Utils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.nostra13.universalimageloader.utils.L;

public class MenHuYunKeAdapter extends RecyclerArrayAdapter<MenHuYunKeModle.DataBeanX.DataBean> {
    public int hdip;
    public int wdip;
    public MenHuYunKeAdapter(Context context, int wdip, int hdip) {
        super(context);
        this.hdip = hdip;
        this.wdip = wdip;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<MenHuYunKeModle.DataBeanX.DataBean> {

        private ImageView item_pic=$(R.id.pic);
        private TextView item_context=$(R.id.tet);
        private TextView item_zt=$(R.id.zt);
        private TextView item_price=$(R.id.price);
        private TextView item_watch=$(R.id.watch);


        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_main_originalcourse_grid2);
        }

        @Override
        public void setData(MenHuYunKeModle.DataBeanX.DataBean data) {
            super.setData(data);

            item_watch.setText(Utils.getString(data.getView()+""));
            // The title is prefixed with a run of spaces, so the text begins some distance after
            // the start of the view.
            item_context.setText("         "+data.getTitle());
            item_zt.setText(data.getOriginalAttr());

            // Only the exact string "no" counts as free, and any other value, including different
            // case, takes the price branch.
            if (data.getNeedPay().equals("no")){
                item_price.setText("免费");
                item_price.setTextColor(getContext().getResources().getColor(R.color.text_mianfei));
            }else {
                Spannable WordtoSpan = new SpannableString("¥"+Utils.strinttodouble(data.getMinPrice()));
                // The last three characters get 12sp and the rest 17sp. If the text reads ¥12.50
                // (length 6), "¥12" is large and ".50" small. This assumes the formatted price has
                // at least three characters.
                WordtoSpan.setSpan(new AbsoluteSizeSpan(17, true), 0, WordtoSpan.length()-3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                WordtoSpan.setSpan(new AbsoluteSizeSpan(12, true), WordtoSpan.length()-3, WordtoSpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                item_price.setText(WordtoSpan);
                item_price.setTextColor(getContext().getResources().getColor(R.color.text_monney));
            }

            // 图片使用固定的宽高
            ViewGroup.LayoutParams vps = item_pic.getLayoutParams();
            // Every row gets the same hdip by wdip size, unlike the aspect-ratio sizing used for
            // the picture grids.
            vps.height = hdip;
            vps.width = wdip;
            L.e(wdip+"---"+hdip);
            item_pic.setLayoutParams(vps);
            Glide.with(getContext()).load(data.getImg()).into(item_pic);

        }
    }
}
