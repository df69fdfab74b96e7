/*
 * Shows image-library entries as list rows in which each picture keeps its own aspect ratio, and
 * routes taps on the bianji button to one optional listener. OnCreateViewHolder builds a
 * QuestionViewHolder from item_menhuyixiangtuku_iten. Its setData fills the counters and title,
 * attaches the click handler, and then sizes the picture from the entry's imgAttr before Glide
 * loads it. Callers register the listener with setonitemlisner, and it may be set or replaced at
 * any time, since it is read only when a click happens.
 */
package com.qualalix.ui.menhu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.yixiangtuku.modle.YiXiangTuKuListModle;
import com.qualalix.viewutils.YuanJiaoleftImage;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.nostra13.universalimageloader.utils.L;

public class MenHuYiXiangfTuKuListAdapter extends RecyclerArrayAdapter<YiXiangTuKuListModle.DataBeanX.DataBean> {
    public int hdip;
    public int wdip;
    private onitemlisner onitemlisne;

    public MenHuYiXiangfTuKuListAdapter(Context context, int wdip, int hdip) {
        super(context);
        this.hdip = hdip;
        this.wdip = wdip;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<YiXiangTuKuListModle.DataBeanX.DataBean>{
        private ImageView bianji=$(R.id.bianji);
        private YuanJiaoleftImage pic=$(R.id.pic);
        private TextView zan=$(R.id.zan);
        private TextView liuyan=$(R.id.liuyan);
        private TextView title=$(R.id.title);

        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_menhuyixiangtuku_iten);
        }

        @Override
        public void setData(YiXiangTuKuListModle.DataBeanX.DataBean data) {
            super.setData(data);
            zan.setText(data.getZanNum()+"");
            liuyan.setText(data.getView()+"");
            title.setText(data.getTitle());
            // A new listener is attached on every bind. It reads getDataPosition() when clicked,
            // so it reports the row's position at click time rather than at bind time.
            bianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No listener may be registered, and in that case the tap does nothing.
                    if (onitemlisne!=null){
                        onitemlisne.bianji(getDataPosition(),data);
                    }

                }
            });

                //这里是动态动态拿到图片宽高比然后根据测量的宽度来动态设计图片的高度
                ViewGroup.LayoutParams vps = pic.getLayoutParams();
                vps.width = wdip;
                // Element 0 of imgAttr is treated as the width and element 1 as the height. For
                // example, wdip 360 and imgAttr ["400","300"] give 360*(300/400)=270, and the int
                // cast drops any fraction.
                vps.height = (int) (wdip*(Double.parseDouble(data.getImgAttr().get(1))/Double.parseDouble(data.getImgAttr().get(0))));
                L.e(Double.parseDouble(data.getImgAttr().get(1))+"---"+Double.parseDouble(data.getImgAttr().get(0))+"----"+wdip*(Double.parseDouble(data.getImgAttr().get(1))/Double.parseDouble(data.getImgAttr().get(0))));
                // The changed params only take effect once they are set back on the view, before
                // Glide loads the image into it.
                pic.setLayoutParams(vps);
                Glide.with(getContext()).load(data.getImg()).into(pic);

        }
    }

    public void setonitemlisner(onitemlisner onitemlisner) {
        this.onitemlisne = onitemlisner;
    }


    /**
     * Callback for the bianji button, given the adapter position and the bound entry.
     */
    public interface onitemlisner{
        void bianji(int curposition, YiXiangTuKuListModle.DataBeanX.DataBean data);
    }


}
