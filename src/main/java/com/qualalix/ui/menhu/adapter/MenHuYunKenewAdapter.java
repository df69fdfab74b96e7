/*
 * Shows course entries as rows in item_menhu_yunke, with a fixed-size rounded picture, a
 * view-count label and a price. OnCreateViewHolder builds a QuestionViewHolder, and its setData
 * fills the text first, then resizes the picture to the constructor's wdip by hdip, then starts
 * the Glide load. The price follows the same free or paid rule as the grid adapter but is shown as
 * plain text at one size.
 */
package com.qualalix.ui.menhu.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.menhu.modle.MenHuYunKeModle;
import com.qualalix.utils.Utils;
import com.qualalix.viewutils.YuanJiaoImage5;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.nostra13.universalimageloader.utils.L;

public class MenHuYunKenewAdapter extends RecyclerArrayAdapter<MenHuYunKeModle.DataBeanX.DataBean> {
    public int hdip;
    public int wdip;

    public MenHuYunKenewAdapter(Context context, int wdip, int hdip) {
        super(context);
        this.hdip = hdip;
        this.wdip = wdip;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }


    public class QuestionViewHolder extends BaseViewHolder<MenHuYunKeModle.DataBeanX.DataBean>{

        private YuanJiaoImage5 tupian=$(R.id.tupian);
        private TextView zt=$(R.id.zt);
        private TextView title=$(R.id.title);
        private TextView yulan=$(R.id.yulan);
        private TextView price=$(R.id.price);


        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_menhu_yunke);
        }

        @Override
        public void setData(MenHuYunKeModle.DataBeanX.DataBean data) {
            super.setData(data);
            // The view count is shown after a fixed label prefix rather than on its own.
            yulan.setText("预览· "+data.getView());
            title.setText(data.getTitle()+"");

            zt.setText(data.getOriginalAttr());
            // Only the exact string "no" selects the free label and its colour.
            if (data.getNeedPay().equals("no")){
                price.setText("免费");
                price.setTextColor(getContext().getResources().getColor(R.color.text_mianfei));
            }else {
                // The price is plain text with a space after the currency sign, so the whole
                // amount keeps the view's single text size.
                price.setText("¥ "+Utils.strinttodouble(data.getMinPrice()));
                price.setTextColor(getContext().getResources().getColor(R.color.text_monney));
            }

            // 图片使用固定的宽高
            ViewGroup.LayoutParams vps = tupian.getLayoutParams();
            // Each row uses the same wdip by hdip size, passed in by whoever created the adapter.
            vps.height = hdip;
            vps.width = wdip;
            L.e(wdip+"---"+hdip);
            tupian.setLayoutParams(vps);
            Glide.with(getContext()).load(data.getImg()).into(tupian);
        }

    }
}
