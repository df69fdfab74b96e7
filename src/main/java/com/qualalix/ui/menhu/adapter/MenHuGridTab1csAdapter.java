/*
 * Shows each HotCitiesBean of MenHuSaiXuanTab1Modle as a selectable card in a grid built from the
 * item_menhu_sx_grid layout. onCreate inflates a Holder that caches the label and card views, and
 * onBind writes the city name and styles the card from the bean's isIscheck flag.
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

public class MenHuGridTab1csAdapter extends BaseRecyclerAdapter<MenHuSaiXuanTab1Modle.DataBean.HotCitiesBean> {
    private Context context;

    public MenHuGridTab1csAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_menhu_sx_grid, parent, false);
        return new MenHuGridTab1csAdapter.Holder(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int realPosition, final MenHuSaiXuanTab1Modle.DataBean.HotCitiesBean data) {
        // Holders of any other class are left as they are; only this adapter's Holder gets text
        // and styling.
        if (viewHolder instanceof MenHuGridTab1csAdapter.Holder) {
            final MenHuGridTab1csAdapter.Holder holder = (MenHuGridTab1csAdapter.Holder) viewHolder;
            holder.text.setText(data.getCity());
            // Both branches set background and text color, because a recycled holder keeps the
            // last style it was given. The adapter never changes the flag itself, so a new
            // selection shows only after the item is bound again.
            if (data.isIscheck()) {
                holder.lay.setBackgroundResource(R.drawable.shape_menhu_sx_card_selected);
                holder.text.setTextColor(context.getResources().getColor(R.color.tab_selected));
            } else {
                holder.lay.setBackgroundResource(R.drawable.shape_menhu_sx_card_defaut);
                holder.text.setTextColor(context.getResources().getColor(R.color.text_context));
            }

        }
    }

    public class Holder extends BaseRecyclerAdapter<MenHuSaiXuanTab1Modle.DataBean.HotCitiesBean>.Holder {

        private TextView text;
        private RelativeLayout lay;

        public Holder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
            lay = (RelativeLayout) itemView.findViewById(R.id.lay);
        }
    }
}
