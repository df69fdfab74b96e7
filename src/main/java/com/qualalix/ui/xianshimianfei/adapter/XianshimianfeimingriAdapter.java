/*
 * Builds list rows from the item_xianshimianfei_mingri layout, showing a cover image, the works
 * name, a type label, a price1 line whose text depends on the current hour, and a button. setData
 * loads the cover and sets the title, type label and time line. It then hooks the button to the
 * registered listener; taps do nothing until setonitemlisner has been called.
 */
package com.qualalix.ui.xianshimianfei.adapter;

import android.content.Context;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.xianshimiaosha.modle.XianshimiaoshaModle;
import com.qualalix.viewutils.RectangleView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.nostra13.universalimageloader.utils.L;

public class XianshimianfeimingriAdapter extends RecyclerArrayAdapter<XianshimiaoshaModle.DataBeanX.DataBean> {


    public XianshimianfeimingriAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<XianshimiaoshaModle.DataBeanX.DataBean> {

        private RectangleView image;
        private TextView title;
        private TextView  text_r;
        private TextView  price1;
        private TextView  msq;

        public QuestionViewHolder(ViewGroup itemView) {
            // Inflates the row layout; the $ lookups below rely on it having run.
            super(itemView, R.layout.item_xianshimianfei_mingri);
            image=$(R.id.image);
            title=$(R.id.title);
            text_r=$(R.id.text_r);
            price1=$(R.id.price1);
            msq=$(R.id.msq);
        }

        @Override
        public void setData(final XianshimiaoshaModle.DataBeanX.DataBean data) {
            super.setData(data);
            Glide.with(getContext())
                    .load(data.getCover())
                    .into(image);
            title.setText(data.getWorks_name());
            // The hour is read on every bind, not once, so rows bound at different times can show
            // different lines. A row bound at 9:59 shows 10:00即将开始, and one bound at 10:00 shows
            // 明日10:00更新.
            Time t = new Time();
            t.setToNow(); // 取得系统时间。
            int hour = t.hour; // 0-23
            L.e(hour+"");
            // Uses the same ten o'clock threshold as the activity's second tab title, so the row
            // text and the tab title agree when both are computed in the same hour.
            if (hour>=10){
                price1.setText("明日10:00更新");
            }else {
                price1.setText("10:00即将开始");
            }
            // cloudClass maps to 云课, cloudLibrary to 云库, and anything else to 其它.
            if (data.getType().equals("cloudClass")){
                text_r.setText("云课");
            }else if (data.getType().equals("cloudLibrary")){
                text_r.setText("云库");
            }else {
                text_r.setText("其它");
            }
            // Each rebind replaces the listener with one capturing the current data, so recycled
            // rows report the item they now show.
            msq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checked when tapped, so registering a listener after binding still works.
                    if (onitemlisne!=null){
                        onitemlisne.masq(data);
                    }
                }
            });
        }
    }
    public interface onitemlisner{
        void masq(XianshimiaoshaModle.DataBeanX.DataBean data);
    }
    /**
     * One listener for all rows; a later setonitemlisner call replaces it.
     */
    private onitemlisner onitemlisne;

    public void setonitemlisner(onitemlisner onitemlisne) {
        this.onitemlisne = onitemlisne;
    }
}
