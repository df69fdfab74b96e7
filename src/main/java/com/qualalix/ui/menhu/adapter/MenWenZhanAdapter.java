/*
 * Shows article search items in grid cells inflated from item_serch_wenz_grid, one
 * QuestionViewHolder per item. The wdip and hdip pixel sizes passed to the constructor are applied
 * to the picture's layout params on every bind, so all pictures share one size. Glide then loads
 * the item's image into that picture. View and comment counts are turned into text with the title
 * and the originality attribute.
 */
package com.qualalix.ui.menhu.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.menhu.modle.MenHuWenZhanModle;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.nostra13.universalimageloader.utils.L;

public class MenWenZhanAdapter  extends RecyclerArrayAdapter<MenHuWenZhanModle.DataBeanX.DataBean> {
    public int wdip;
    public int hdip;
    public MenWenZhanAdapter(Context context,int wdip,int hdip){
        super(context);
        this.hdip = hdip;
        this.wdip = wdip;
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<MenHuWenZhanModle.DataBeanX.DataBean> {
        private ImageView item_pic = $(R.id.pic);
        private TextView item_context = $(R.id.tet);

        private TextView item_message = $(R.id.message);
        private TextView item_watch = $(R.id.watch);
        private TextView item_zt = $(R.id.zt);

        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_serch_wenz_grid);
        }

        @Override
        public void setData(MenHuWenZhanModle.DataBeanX.DataBean bean) {
            super.setData(bean);
            // Concatenating with "" hands setText a String, so it is shown as text. An int passed
            // directly would be read as a string resource id.
            item_watch.setText(bean.getView()+"");
            // The leading run of spaces indents the first line of the title inside its TextView.
            item_context.setText("         "+bean.getTitle());
            item_message.setText(bean.getCommentNum()+"");
            item_zt.setText(bean.getOriginalAttr());
            // The existing params object is changed and then passed back through setLayoutParams,
            // so the new width and height take effect. For example, wdip 534 and hdip 324 give a
            // 534 by 324 pixel picture.
            ViewGroup.LayoutParams linearParams =  item_pic.getLayoutParams();
            linearParams.height = hdip;
            linearParams.width = wdip;
            // Logs the applied width and height, separated by dashes, at error level.
            L.e(wdip+"---"+hdip);
            item_pic.setLayoutParams(linearParams);
            Glide.with(getContext())
                    .load(bean.getImg())
                    .into(item_pic);
        }
    }
}
