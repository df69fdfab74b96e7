/*
 * Shows job postings as text-only rows inflated from item_menhu_zhaoping_list, one DataBean per
 * row. The hdip and wdip passed to the constructor are stored on the adapter, and the holder fills
 * in the position, the salary and a summary line.
 */
package com.qualalix.ui.menhu.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualalix.R;
import com.qualalix.ui.menhu.modle.MenHuZhaoPingLisrModle;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MenHuZhaopingAdapter extends RecyclerArrayAdapter<MenHuZhaoPingLisrModle.DataBeanX.DataBean> {
    public int hdip;
    public int wdip;
    public MenHuZhaopingAdapter(Context context, int wdip, int hdip) {
        super(context);
        this.hdip = hdip;
        this.wdip = wdip;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }


    /**
     * The holder looks up its three text views after the super constructor has inflated the row
     * layout.
     */
    public class QuestionViewHolder extends BaseViewHolder<MenHuZhaoPingLisrModle.DataBeanX.DataBean>{

        private TextView zhiwei=$(R.id.zhiwei);
        private TextView gongzi=$(R.id.gongzi);
        private TextView jieshao=$(R.id.jieshao);

        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_menhu_zhaoping_list);
        }

        @Override
        public void setData(MenHuZhaoPingLisrModle.DataBeanX.DataBean data) {
            super.setData(data);

            zhiwei.setText(data.getPosition());
            gongzi.setText(data.getSalary());
            // The four fields are joined with " | ". A posting with city A, area B, experience C
            // and education D shows "A | B | C | D".
            jieshao.setText(data.getCity()+" | "+data.getArea()+" | "+data.getExperienceName()+" | "+data.getEducationName());
        }

    }
}
