/*
 * Shows a list of collection entries in a RecyclerView, one row per entry, with each row
 * displaying only the entry's name. The base adapter drives the two hooks: onCreate inflates a row
 * and wraps it in Holder, and onBind fills that holder for a given item.
 */
package com.qualalix.ui.yunke.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.ui.yunke.modle.ShouChangListModle;

public class ShouChangListAdapter extends BaseRecyclerAdapter<ShouChangListModle.DataBeanX.DataBean> {

    private Context context;

    public ShouChangListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_shouchang_list,parent,false);

        return new Holder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder hd, int RealPosition, final ShouChangListModle.DataBeanX.DataBean data) {
        // Only holders created by this adapter are filled; any other holder type passed in is left
        // untouched.
        if(hd instanceof Holder){
            Holder holder = (Holder) hd;
            holder.text.setText(data.getName());
        }
    }

    public class Holder extends BaseRecyclerAdapter.Holder {

        private TextView text;

        public Holder(View itemView) {
            super(itemView);

            // The view is looked up once here so onBind can reuse it on every rebind without
            // searching the row again.
            text = (TextView) itemView.findViewById(R.id.text);
        }
    }
}
