/*
 * Shows each ProfessionsBean of MenHuSaiXuanTab1Modle as a selectable card in a grid, using the
 * item_menhu_sx_grid layout. onCreate inflates a Holder that caches the label and card background,
 * and onBind writes the bean's name and picks the selected or default style from its isIscheck
 * flag.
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
import com.qualalix.ui.menhu.modle.MenHuSaiXuanTab1Modle;

public class MenHuGridTab1sxAdapter extends BaseRecyclerAdapter<MenHuSaiXuanTab1Modle.DataBean.ProfessionsBean> {
    private Context context;

    public MenHuGridTab1sxAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_menhu_sx_grid, parent, false);
        return new MenHuGridTab1sxAdapter.Holder(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int realPosition, final MenHuSaiXuanTab1Modle.DataBean.ProfessionsBean data) {
        // Any other holder type passes through untouched, so only views created by onCreate here
        // are filled.
        if (viewHolder instanceof MenHuGridTab1sxAdapter.Holder) {
            final MenHuGridTab1sxAdapter.Holder holder = (MenHuGridTab1sxAdapter.Holder) viewHolder;
            holder.text.setText(data.getName());
            // Each branch resets both the background and the text color, since recycled holders
            // keep their previous look. Selection is read from the bean, not stored here, so
            // toggling it needs a later rebind to appear.
            if (data.isIscheck()) {
                holder.lay.setBackgroundResource(R.drawable.shape_menhu_sx_card_selected);
                holder.text.setTextColor(context.getResources().getColor(R.color.tab_selected));
            } else {
                holder.lay.setBackgroundResource(R.drawable.shape_menhu_sx_card_defaut);
                holder.text.setTextColor(context.getResources().getColor(R.color.text_context));
            }

        }
    }

    public class Holder extends BaseRecyclerAdapter<MenHuSaiXuanTab1Modle.DataBean.ProfessionsBean>.Holder {

        private TextView text;
        private RelativeLayout lay;

        public Holder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
            lay = (RelativeLayout) itemView.findViewById(R.id.lay);
        }
    }
}
