/*
 * Binds recommended items into rows showing a title and an image loaded with Glide. onCreate
 * inflates each row and wraps it in Holder, which finds the two views once, and onBind then sets
 * the title and starts the image load for the given item.
 */
package com.qualalix.ui.yunke.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.ui.yunke.modle.YunKeTuiJianModel;

public class YunKeTuiJianAdapter extends BaseRecyclerAdapter<YunKeTuiJianModel.DataBean> {

    private Context context;

    public YunKeTuiJianAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_serch_yk_tj,parent,false);

        return new Holder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder hd, int RealPosition, final YunKeTuiJianModel.DataBean data) {
        if(hd instanceof Holder){
            Holder holder = (Holder) hd;
            holder.title.setText(data.getTitle());

            // The load runs asynchronously and restarts on every bind, so a recycled row picks up
            // its new item's image.
            Glide.with(context).load(data.getImg()).into(holder.item_pic);
        }
    }

    public class Holder extends BaseRecyclerAdapter.Holder {

        private TextView title;

        private ImageView  item_pic;

        public Holder(View itemView) {
            super(itemView);

            // Both views are found once per created row; onBind only sets their contents.
            item_pic = (ImageView) itemView.findViewById(R.id.pic);
            title = (TextView) itemView.findViewById(R.id.title);

        }
    }
}
