/*
 * Renders navigation column entries as grid cells inflated from item_menhusuoyoulanmu, one
 * QuestionViewHolder per entry. setData sets the title and shows the isvip badge from the
 * me_is_open flag. It colors the title by the isIsc flag and picks a type-specific icon. Every
 * visual property is set in both branches, so a recycled cell never keeps a badge, colour or icon
 * from the entry it showed before.
 */
package com.qualalix.ui.menhu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualalix.R;
import com.qualalix.ui.menhu.modle.MHdaohangModle;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MenhulanmugridAdapter extends RecyclerArrayAdapter<MHdaohangModle.DataBean> {
    public int wdip;
    public int hdip;
    public MenhulanmugridAdapter(Context context,int wdip,int hdip){
        super(context);
        this.hdip = hdip;
        this.wdip = wdip;
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }
    public class QuestionViewHolder extends BaseViewHolder<MHdaohangModle.DataBean> {
        private ImageView image = $(R.id.image);
        private TextView text = $(R.id.text);
        private TextView isvip = $(R.id.isvip);

        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_menhusuoyoulanmu);
        }

        @Override
        public void setData(MHdaohangModle.DataBean bean) {
            super.setData(bean);
            text.setText(bean.getTitle());
            // This is an exact, case-sensitive match, so any other value such as "no" or "Yes"
            // hides the badge.
            if (bean.getMe_is_open().equals("yes")){
                isvip.setVisibility(View.VISIBLE);
            }else {
                isvip.setVisibility(View.GONE);
            }

            // When isIsc is true the title uses tab_selected, otherwise text_black.
            if (bean.isIsc()){
                text.setTextColor(getContext().getResources().getColor(R.color.tab_selected));
            }else {
                text.setTextColor(getContext().getResources().getColor(R.color.text_black));
            }

            // icon shown only for column types 6, 7 and 24
            if (bean.getType()==6){
                image.setVisibility(View.VISIBLE);
                image.setBackgroundResource(R.mipmap.course_icon_default);
            }else if (bean.getType()==7){
                image.setVisibility(View.VISIBLE);
                image.setBackgroundResource(R.mipmap.library_icon_default);
            }else if (bean.getType()==24){
                image.setVisibility(View.VISIBLE);
                image.setBackgroundResource(R.mipmap.essay_icon_default);
            }else {
                image.setVisibility(View.GONE);
            }
          }
    }
}
