/*
 * Binds category entries to the same item_fenlei row layout as FenleiAdapter, but shows only the
 * name and a more button and always hides the nested grid. A tap on the more button is forwarded
 * to the optional OnItemViewListener with the row position.
 */
package com.qualalix.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.modles.YunKuModle;

public class FenleiwzAdapter extends BaseRecyclerAdapter<YunKuModle.DataBean> implements View.OnClickListener {
    private Context context;
    /**
     * Public and possibly null; the more-button handler checks it at click time, so setting it
     * after binding still works.
     */
    public OnItemViewListener onItemViewListener;
    public OngridItemViewListener ongridItemViewListener;


    public FenleiwzAdapter(Context context) {
        this.context = context;
    }


    public interface OnItemViewListener {
        void onMore(int position);
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Reuses item_fenlei so rows match FenleiAdapter's look, including the recycl view that
        // binding then hides.
        View v = LayoutInflater.from(context).inflate(R.layout.item_fenlei, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, final YunKuModle.DataBean data) {
        if (holder instanceof Holder) {
            final Holder mHodler = (Holder) holder;
            mHodler.item_name.setText(data.getName() + "");
            // A new handler is attached on every bind so a recycled row reports its current
            // position, not the one it was first bound at.
            mHodler.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemViewListener != null) {
                        onItemViewListener.onMore(RealPosition);
                    }
                }
            });
            // Hidden unconditionally, whatever child menus the entry holds.
            mHodler.recyclerView.setVisibility(View.GONE);
        }

    }

    public void setOnItemmoreViewListener(FenleiwzAdapter.OnItemViewListener listener) {
        this.onItemViewListener = listener;
    }

    public void setOngridViewListener(FenleiwzAdapter.OngridItemViewListener listener) {
        this.ongridItemViewListener = listener;
    }

    public interface OngridItemViewListener {

        void onGridItem(int position, int gridPosition);
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(context, "1", Toast.LENGTH_SHORT);
    }

    public class Holder extends BaseRecyclerAdapter<YunKuModle.DataBean>.Holder {
        private TextView item_name, more;
        private RecyclerView recyclerView;

        /**
         * Resolves the name, more button and nested list once per holder.
         */
        public Holder(View itemView) {
            super(itemView);
            item_name = itemView.findViewById(R.id.name);
            more = itemView.findViewById(R.id.more_btn);
            recyclerView = itemView.findViewById(R.id.recycl);
        }
    }
}
