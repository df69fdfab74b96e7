/*
 * Presents each OrganizationBean of MenHuSaiXuanTab2Modle as a grid card inflated from
 * item_menhu_sx_grid. onCreate wraps the inflated item in a Holder. onBind sets the label to the
 * bean's name and styles the card as selected or default according to its isIscheck flag.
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

public class MenHuGridTab2sxAdapter extends BaseRecyclerAdapter<MenHuSaiXuanTab2Modle.DataBean.OrganizationBean> {
    private Context context;

    public MenHuGridTab2sxAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_menhu_sx_grid, parent, false);
        return new MenHuGridTab2sxAdapter.Holder(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int realPosition, final MenHuSaiXuanTab2Modle.DataBean.OrganizationBean data) {
        // Other holder classes are ignored; only holders built by this adapter's onCreate are
        // bound.
        if (viewHolder instanceof MenHuGridTab2sxAdapter.Holder) {
            final MenHuGridTab2sxAdapter.Holder holder = (MenHuGridTab2sxAdapter.Holder) viewHolder;
            holder.text.setText(data.getName());
            // Setting both the drawable and the text color in each branch keeps recycled cards
            // from carrying the style of an earlier row. This adapter only reads isIscheck, so a
            // changed selection appears after the item is bound again.
            if (data.isIscheck()) {
                holder.lay.setBackgroundResource(R.drawable.shape_menhu_sx_card_selected);
                holder.text.setTextColor(context.getResources().getColor(R.color.tab_selected));
            } else {
                holder.lay.setBackgroundResource(R.drawable.shape_menhu_sx_card_defaut);
                holder.text.setTextColor(context.getResources().getColor(R.color.text_context));
            }

        }
    }

    public class Holder extends BaseRecyclerAdapter<MenHuSaiXuanTab2Modle.DataBean.OrganizationBean>.Holder {

        private TextView text;
        private RelativeLayout lay;

        public Holder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
            lay = (RelativeLayout) itemView.findViewById(R.id.lay);
        }
    }
}
