/*
 * Presents each HotCitiesBean of MenHuSaiXuanTab2Modle as a grid card from item_menhu_sx_grid.
 * onCreate builds a Holder around the inflated item. onBind puts the city name in the label and
 * marks the card selected or default according to isIscheck.
 */
package com.qualalix.ui.menhu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.ui.menhu.modle.MenHuSaiXuanTab2Modle;

public class MenHuGridTab2csAdapter extends BaseRecyclerAdapter<MenHuSaiXuanTab2Modle.DataBean.HotCitiesBean> {
    private Context context;

    public MenHuGridTab2csAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_menhu_sx_grid, parent, false);
        return new MenHuGridTab2csAdapter.Holder(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int realPosition, final MenHuSaiXuanTab2Modle.DataBean.HotCitiesBean data) {
        // Holders of another class are skipped, so only this adapter's Holder is filled.
        if (viewHolder instanceof MenHuGridTab2csAdapter.Holder) {
            final MenHuGridTab2csAdapter.Holder holder = (MenHuGridTab2csAdapter.Holder) viewHolder;
            holder.text.setText(data.getCity());
            // The selected and default branches each set both the card drawable and the label
            // color; a recycled card would otherwise keep the look of the row it showed before.
            // The flag comes only from the bean, so a change shows after rebinding.
            if (data.isIscheck()) {
                holder.lay.setBackgroundResource(R.drawable.shape_menhu_sx_card_selected);
                holder.text.setTextColor(context.getResources().getColor(R.color.tab_selected));
            } else {
                holder.lay.setBackgroundResource(R.drawable.shape_menhu_sx_card_defaut);
                holder.text.setTextColor(context.getResources().getColor(R.color.text_context));
            }

        }
    }

    public class Holder extends BaseRecyclerAdapter<MenHuSaiXuanTab2Modle.DataBean.HotCitiesBean>.Holder {

        private TextView text;
        private RelativeLayout lay;

        public Holder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
            lay = (RelativeLayout) itemView.findViewById(R.id.lay);
        }
    }
}
