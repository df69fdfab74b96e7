/*
 * Keeps a list of items for a RecyclerView and leaves the views to subclasses. onCreateViewHolder
 * just forwards to onCreate. onBindViewHolder looks up the item at the bound position, hands it to
 * onBind and, if a listener is set, attaches a click handler to the row. Rows bound before
 * setOnItemClickListener is called get no click handler until they are bound again.
 */
package com.qualalix;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * RecyclerView adapter over a list of T: subclasses create their holders in onCreate and fill
 * them in onBind; a click on a row reaches the OnItemClickListener with its position and item.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list, so getItemCount is 0 before setDatas runs.
     */
    private ArrayList<T> mDatas = new ArrayList<>();
    private OnItemClickListener<T> mListener;

    public void setOnItemClickListener(OnItemClickListener<T> li) {
        mListener = li;
    }

    public void setDatas(ArrayList<T> datas) {
        // Keeps the caller's list itself, not a copy; null is allowed and shows no rows.
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The click reports this value, read from the holder at bind time.
        final int pos = viewHolder.getAdapterPosition();
        final T data = mDatas.get(position);
        onBind(viewHolder, position, data);
        if (mListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(pos, data);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, final int viewType);

    public abstract void onBind(RecyclerView.ViewHolder viewHolder, int realPosition, T data);

    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }
}
