/*
 * Shows articles as grid cells on the app's BaseRecyclerAdapter. onCreate inflates
 * item_serch_wenz_grid and wraps it in a Holder, which looks up its five views once. onBind then
 * fills those views from each DataBean. The picture in every cell is resized to the wdip by hdip
 * box given to the constructor, so all cells share one picture size.
 */
package com.qualalix.ui.wenzhang.adpter;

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
import com.qualalix.ui.wenzhang.model.WenZhangListModle.DataBeanX.DataBean;
import com.nostra13.universalimageloader.utils.L;

public class WenZhangListAdapter extends BaseRecyclerAdapter<DataBean> {
    /**
     * Public and mutable. onBind reads wdip and hdip on each bind, so a change applies to rows
     * bound after it.
     */
    public int wdip;
    public int hdip;
    private Context context;
    /**
     * There is no explicit super call, so the base class's no-argument constructor runs. The
     * context is kept here for inflation and Glide.
     */
    public WenZhangListAdapter(Context context ,int wdip,int hdip) {

        this.context = context;
        this.hdip=hdip;
        this.wdip=wdip;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the parent's layout params be used while the
        // RecyclerView still attaches the view itself.
        final View v = LayoutInflater.from(context).inflate(R.layout.item_serch_wenz_grid, parent, false);
        return new Holder(this, v);
    }
    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, DataBean data) {
        // Only holders made by this adapter are filled; any other holder type is left unchanged.
        if (holder instanceof Holder) {
            ((Holder) holder).item_watch.setText("" + data.getView());
            ((Holder) holder).item_context.setText("         " + data.getTitle() + "");
            ((Holder) holder).item_message.setText("" + data.getCommentNum());
            ((Holder) holder).item_zt.setText(data.getOriginalAttr());
            //调整照片大小
            ViewGroup.LayoutParams para = ((Holder) holder).item_pic.getLayoutParams();
            // Android reads LayoutParams sizes as pixels, so wdip and hdip are used as pixel
            // values here.
            para.height =hdip;
            para.width = wdip;
            L.e(wdip+"---"+hdip);
            ((Holder) holder).item_pic.setLayoutParams(para);
         // Logs the size that was actually applied, in height then width order.
         L.e(((Holder) holder).item_pic.getLayoutParams().height+"---"+ (((Holder) holder).item_pic.getLayoutParams().width));
            Glide.with(context).load(data.getImg()).into(((Holder) holder).item_pic);

        }

    }


    /**
     * Is an inner class of BaseRecyclerAdapter, so it needs an enclosing adapter instance, which
     * is passed in and used in the qualified super call below.
     */
    public class Holder extends BaseRecyclerAdapter<DataBean>.Holder {
        private ImageView item_pic;
        private TextView item_context;
        private TextView item_message;
        private TextView item_watch;
        private TextView item_zt;
        public Holder(BaseRecyclerAdapter<DataBean> adapter, View itemView) {
            adapter.super(itemView);
            item_pic=(ImageView)itemView.findViewById(R.id.pic);
            item_context=(TextView)itemView.findViewById(R.id.tet);
            item_message=(TextView)itemView.findViewById(R.id.message);
            item_watch=(TextView)itemView.findViewById(R.id.watch);
            item_zt=(TextView)itemView.findViewById(R.id.zt);
        }
    }


}
