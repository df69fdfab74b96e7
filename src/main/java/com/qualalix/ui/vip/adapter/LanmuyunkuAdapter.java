/*
 * Shows CloudLibraryBean entries of LanmuModle as item_lanmu_grid cells, using the same layout and
 * styling as the cloud-class adapter. The library asks OnCreateViewHolder for each new cell and
 * calls the holder's setData on every bind. setData writes the title and chooses colors from isc.
 */
package com.qualalix.ui.vip.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualalix.R;
import com.qualalix.ui.vip.modle.LanmuModle;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class LanmuyunkuAdapter extends RecyclerArrayAdapter<LanmuModle.DataBean.CloudLibraryBean> {
    public int wdip, hdip;
    public LanmuyunkuAdapter(Context context, int wdip, int hdip) {
        super(context);
        this.hdip = hdip;
          this.wdip = wdip;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanmuyunkuAdapter.QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<LanmuModle.DataBean.CloudLibraryBean> {
        /**
         * Initializers run only after super has inflated the item layout, which is why $ can
         * resolve these ids here.
         */
        private TextView name = $(R.id.text);
        private RelativeLayout lay = $(R.id.lay);

        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_lanmu_grid);
        }

        @Override
        public void setData(LanmuModle.DataBean.CloudLibraryBean data) {
            super.setData(data);
            name.setText(data.getTitle());
            // isc equal to 1 gives the tab_selected color and the shape_taohua_bgr3 background.
            // Every other value, such as 0 or 2, falls back to text2_black and shape_write_bgr3.
            if (data.getIsc() == 1) {
                name.setTextColor(getContext().getResources().getColor(R.color.tab_selected));
                lay.setBackgroundResource(R.drawable.shape_taohua_bgr3);
            } else {
                name.setTextColor(getContext().getResources().getColor(R.color.text2_black));
                lay.setBackgroundResource(R.drawable.shape_write_bgr3);
            }

        }
    }


}
