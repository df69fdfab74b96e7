/*
 * Shows one card per item in a RecyclerArrayAdapter list. RecyclerArrayAdapter asks
 * OnCreateViewHolder for a QuestionViewHolder, then calls its setData with each item. setData
 * fills in a view count, a title, an attribute text and a free-or-price label. It then resizes the
 * picture so its height keeps the cover's height-to-width ratio at itemWidth, and only after that
 * does Glide load the image into it.
 */
package com.qualalix.ui.biaoqian.adapte;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.utils.Utils;
import com.qualalix.viewutils.YuanJiaoImage8;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class BiaoqianYunKuAdapter extends RecyclerArrayAdapter<BiaoqianYunkuModle.DataBeanX.DataBean> {

    /**
     * Pixel width that setData multiplies by each cover's aspect ratio. It is set once, from the
     * constructor's width argument.
     */
    int itemWidth ;

    public BiaoqianYunKuAdapter(Context context, int width, int height) {
        super(context);
        this.itemWidth=width ;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<BiaoqianYunkuModle.DataBeanX.DataBean> {
        /**
         * Field initializers run only after the super constructor call below returns, so these
         * lookups happen once the layout id has been handed to BaseViewHolder.
         */
        private YuanJiaoImage8 item_pic=(YuanJiaoImage8)$(R.id.tupian);
        private TextView item_context=(TextView)$(R.id.title);
        private TextView item_zt =(TextView)$(R.id.zt);
        private TextView item_price =(TextView)$(R.id.price);
        private TextView item_watch=(TextView)$(R.id.yulan_numn);
        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_biaoqian_yunku);

        }

        @Override
        public void setData(BiaoqianYunkuModle.DataBeanX.DataBean data) {
            super.setData(data);

            // Appending "" turns a null view count into the text "null" before it reaches
            // Utils.getString.
            item_watch.setText(Utils.getString(data.getView()+""));
            item_context.setText(data.getTitle()+"");
            item_zt.setText(data.getOriginalAttr());

            // Only the exact string "no" shows the free label in R.color.text_mianfei. Every other
            // value shows "¥ " followed by getMinPrice in R.color.text_monney.
            if (data.getNeedPay().equals("no")){
                item_price.setText("免费");
                item_price.setTextColor(getContext().getResources().getColor(R.color.text_mianfei));
            }else{
                item_price.setText("¥ "+data.getMinPrice());
                item_price.setTextColor(getContext().getResources().getColor(R.color.text_monney));
            }
            ViewGroup.LayoutParams layoutParams = item_pic.getLayoutParams();
            // Example: an itemWidth of 1020 and a cover 800 wide by 600 high give 1020 * 0.75 =
            // 765 px, and the int cast drops any fraction. A zero cover width makes the ratio
            // Infinity, which casts to Integer.MAX_VALUE.
            layoutParams.height =(int) (itemWidth * (Double.parseDouble(data.getCover().getHeight()+"")/Double.parseDouble(data.getCover().getWidth()+"")));
            item_pic.setLayoutParams(layoutParams);
            Glide.with(getContext()).load(data.getImg()).into(item_pic);
        }
    }
}
