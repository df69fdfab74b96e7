/*
 * Fills a grid with tab child-menu entries, each shown as a single text label holding the entry's
 * name. The base adapter supplies each entry to onBind together with its position, and this class
 * only creates and fills the text holders.
 */
package com.qualalix.ui.yunku.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.ui.yunku.modle.YunKuTabModle;

public class YunKuGridTabAdapter extends BaseRecyclerAdapter<YunKuTabModle.DataBean.ChildMenuBeanX> {

    private Context context;

    public YunKuGridTabAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // The view is inflated against the parent but not attached, so its layout params are
        // resolved for the RecyclerView, which attaches the view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_yunkelist_grid, parent, false);
        return new Holder(inflate);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int realPosition, final YunKuTabModle.DataBean.ChildMenuBeanX data) {
        // Only holders of this adapter's Holder type are filled; any other holder passed in is
        // left unchanged.
        if (viewHolder instanceof Holder) {
            ((Holder) viewHolder).text.setText(data.getName());
        }
    }


    public class Holder extends BaseRecyclerAdapter<YunKuTabModle.DataBean.ChildMenuBeanX>.Holder {
        private TextView text;

        public Holder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
        }
    }

}
