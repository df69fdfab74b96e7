/*
 * Binds gallery entries to item_yixiangtuku_iten rows, showing like count, view count and title.
 * It gives the picture the fixed width wdip and a height scaled from the entry's image attributes
 * before Glide loads the image. Both sizes come from the constructor, but binding reads only wdip.
 */
package com.qualalix.ui.yixiangtuku.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.yixiangtuku.modle.YiXiangTuKuListModle;
import com.qualalix.viewutils.YuanJiaoleftImage;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.nostra13.universalimageloader.utils.L;

public class YiXiangfTuKuListAdapter extends RecyclerArrayAdapter<YiXiangTuKuListModle.DataBeanX.DataBean> {
    /**
     * Picture width given to every row; hdip is stored but setData never reads it.
     */
    public int wdip;
    public int hdip;

    public YiXiangfTuKuListAdapter(Context context, int wdip, int hdip) {
        super(context);
        this.hdip = hdip;
        this.wdip = wdip;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<YiXiangTuKuListModle.DataBeanX.DataBean> {
        private YuanJiaoleftImage pic;
        private TextView zan, liuyan, title;

        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_yixiangtuku_iten);
            pic = $(R.id.pic);
            zan = $(R.id.zan);
            liuyan = $(R.id.liuyan);
            title = $(R.id.title);
        }

        @Override
        public void setData(YiXiangTuKuListModle.DataBeanX.DataBean data) {
            super.setData(data);
            zan.setText(data.getZanNum() + "");
            // The liuyan label shows the entry's getView value.
            liuyan.setText(data.getView() + "");
            title.setText(data.getTitle());
            // height keeps the image's aspect ratio (imgAttr: [width, height])
            ViewGroup.LayoutParams layoutParams = pic.getLayoutParams();
            layoutParams.width = wdip;
            // For example, wdip 300 with imgAttr ["600", "400"] gives 300 * (400 / 600) = 200.0,
            // which the cast makes 200. Both entries must parse as numbers or parseDouble throws
            // NumberFormatException, and the list needs at least two items.
            layoutParams.height = (int) (wdip * (Double.parseDouble(data.getImgAttr().get(1)) / Double.parseDouble(data.getImgAttr().get(0))));
            L.e((Double.parseDouble(data.getImgAttr().get(1))) + "---" + (Double.parseDouble(data.getImgAttr().get(0))) + "----" + (wdip * (Double.parseDouble(data.getImgAttr().get(1)) / Double.parseDouble(data.getImgAttr().get(0)))));
            // The params are set again so the view takes the new width and height before the image
            // is loaded.
            pic.setLayoutParams(layoutParams);
            Glide.with(getContext()).load(data.getImg()).into(pic);
        }
    }


}
