// Stand-in for EasyRecyclerView (com.jude.easyrecyclerview): the view holder RecyclerArrayAdapter
// rows use. BaseViewHolder(parent, layoutRes) inflates the row; $(id) finds a view in it;
// setData(M) is called with the row's item on every bind.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    public void setData(M data) {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int id) {
        return (T) itemView.findViewById(id);
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    /** The row's position in the adapter's data (there are no header rows). */
    protected int getDataPosition() {
        return getAdapterPosition();
    }
}
