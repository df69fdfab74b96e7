/*
 * Feeds a RecyclerView an effectively endless run of identical rows, each inflated from item_bg,
 * with nothing bound per position, so an auto-scrolling list can keep moving without reaching an
 * end.
 */
package com.qualalix.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualalix.R;

/**
 *  自动轮播adapter
 */

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.MyViewHolder> {

    private Context mContext;
    public AutoPollAdapter(Context context) {
        this.mContext=context;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bg,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Reporting the largest int makes the list practically unbounded, and positions never
        // index any data.
        return Integer.MAX_VALUE;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
