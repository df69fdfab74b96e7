/*
 * Shows library entries in the same grid layout as the course grid,
 * item_main_originalcourse_grid2, with a free or two-size price label. Unlike that grid, each
 * picture's height is derived from the entry's own aspect ratio. OnCreateViewHolder builds a
 * QuestionViewHolder. Its setData fills the text and price, then sets the picture's layout params
 * from wdip and imgAttr before Glide loads the image, so the view already has its final size when
 * the load starts.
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
import com.qualalix.ui.menhu.modle.MenHuYunKuModle;
import com.qualalix.utils.Utils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.nostra13.universalimageloader.utils.L;

public class MenHuYunKuAdapter extends RecyclerArrayAdapter<MenHuYunKuModle.DataBeanX.DataBean> {
    public int hdip;
    public int wdip;

    public MenHuYunKuAdapter(Context context, int wdip, int hdip) {
        super(context);
        this.hdip = hdip;
        this.wdip = wdip;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<MenHuYunKuModle.DataBeanX.DataBean> {

        private ImageView item_pic=$(R.id.pic);
        private TextView item_context=$(R.id.tet);
        private TextView item_zt=$(R.id.zt);
        private TextView item_price=$(R.id.price);
        private TextView item_watch=$(R.id.watch);


        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_main_originalcourse_grid2);
        }

        @Override
        public void setData(MenHuYunKuModle.DataBeanX.DataBean data) {
            super.setData(data);

            // The view count is shown unformatted, and the empty-string append stops setText from
            // taking it as a resource id.
            item_watch.setText(data.getView()+"");
            item_context.setText("         "+data.getTitle());
            item_zt.setText(data.getOriginalAttr());
            // Only the exact string "no" shows the free label, and every other value is priced.
            if (data.getNeedPay().equals("no")){
                item_price.setText("免费");
                item_price.setTextColor(getContext().getResources().getColor(R.color.text_mianfei));
            }else {
                Spannable WordtoSpan = new SpannableString("¥"+Utils.strinttodouble(data.getMinPrice()));
                // The price is split three characters from the end, so with ¥8.00 (length 5) "¥8"
                // is drawn at 17sp and ".00" at 12sp.
                WordtoSpan.setSpan(new AbsoluteSizeSpan(17, true), 0, WordtoSpan.length()-3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                WordtoSpan.setSpan(new AbsoluteSizeSpan(12, true), WordtoSpan.length()-3, WordtoSpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                item_price.setText(WordtoSpan);
                item_price.setTextColor(getContext().getResources().getColor(R.color.text_monney));
            }

            //这里是动态动态拿到图片宽高比然后根据测量的宽度来动态设计图片的高度
            ViewGroup.LayoutParams vps = item_pic.getLayoutParams();
                vps.width = wdip;
                // Element 1 of imgAttr is divided by element 0 and multiplied by wdip. With wdip
                // 300 and imgAttr ["600","900"], 300*(900/600) gives a height of 450, and the cast
                // truncates fractions.
                vps.height = (int) (wdip*(Double.parseDouble(data.getImgAttr().get(1))/Double.parseDouble(data.getImgAttr().get(0))));
                L.e(Double.parseDouble(data.getImgAttr().get(1))+"---"+Double.parseDouble(data.getImgAttr().get(0))+"----"+wdip*(Double.parseDouble(data.getImgAttr().get(1))/Double.parseDouble(data.getImgAttr().get(0))));
                // The changed params are set back on the view so the new size applies before the
                // image is drawn.
                item_pic.setLayoutParams(vps);
                Glide.with(getContext()).load(data.getImg()).into(item_pic);

        }
    }
}
