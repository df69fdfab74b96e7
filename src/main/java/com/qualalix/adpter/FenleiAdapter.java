/*
 * Binds category entries to rows that show the name, a more button and, when the entry has child
 * menus, a nested three-column grid driven by a fresh FenleiGridAdapter. Clicks are reported
 * outward through two optional listeners: the more button passes the row position, and a grid cell
 * passes both the row position and the cell position. Both listeners are read at click time, so
 * they may be set before or after rows are bound.
 */
package com.qualalix.adpter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.modles.YunKuModle;

import java.util.ArrayList;

public class FenleiAdapter extends BaseRecyclerAdapter<YunKuModle.DataBean> implements View.OnClickListener {
    private Context context;
    /**
     * Both listeners are public and may stay null; each click handler checks for null before
     * calling.
     */
    public OnItemViewListener onItemViewListener;
    public OngridItemViewListener ongridItemViewListener;


    public FenleiAdapter(Context context) {
        this.context = context;
    }


    public interface OnItemViewListener {
        void onMore(int position);
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_fenlei, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, final YunKuModle.DataBean data) {
        if (holder instanceof Holder) {
            final Holder mHodler = (Holder) holder;
            mHodler.item_name.setText(data.getName() + "");
            mHodler.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemViewListener != null) {
                        onItemViewListener.onMore(RealPosition);
                    }
                }
            });

            // Only a null child list hides the nested grid; an empty but non-null list still makes
            // it visible.
            if (data.getChildMenu() == null) {
                mHodler.recyclerView.setVisibility(View.GONE);
            } else {
                mHodler.recyclerView.setVisibility(View.VISIBLE);
                // A new grid adapter and layout manager are built on every bind, so a recycled row
                // never keeps the previous entry's cells or click handler.
                FenleiGridAdapter fenleiGridAdapter = new FenleiGridAdapter(context);
                mHodler.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                fenleiGridAdapter.setOnItemClickListener(new OnItemClickListener<YunKuModle.DataBean.ChildMenuBeanX>() {
                    @Override
                    public void onItemClick(int position, YunKuModle.DataBean.ChildMenuBeanX childMenuBeanX) {
                        if (ongridItemViewListener != null) {
                            // The outer row position captured at this bind is paired with the
                            // position the grid adapter reports for the tapped cell.
                            ongridItemViewListener.onGridItem(RealPosition, position);
                        }
                    }
                });
                // The raw ArrayList cast requires getChildMenu to return an ArrayList; any other
                // List type would throw a ClassCastException here.
                fenleiGridAdapter.setDatas((ArrayList) data.getChildMenu());

                mHodler.recyclerView.setAdapter(fenleiGridAdapter);


            }

        }

    }

    public void setOnItemmoreViewListener(OnItemViewListener listener) {
        this.onItemViewListener = listener;
    }

    public void setOngridViewListener(OngridItemViewListener listener) {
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

        public Holder(View itemView) {
            super(itemView);
            item_name = itemView.findViewById(R.id.name);
            more = itemView.findViewById(R.id.more_btn);
            recyclerView = itemView.findViewById(R.id.recycl);
        }
    }
}
