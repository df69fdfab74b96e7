/*
 * Binds rows of the SerchYkModle search list: a view count, an indented title, an attribute label,
 * a free or priced label, and an image. BaseRecyclerAdapter hands each row's item to onBind, which
 * fills the Holder built in onCreate from item_serch_yk. Before Glide loads the image, onBind
 * resizes the image view to wdip by hdip.
 */
package com.qualalix.ui.serch.adapter;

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
import com.qualalix.ui.serch.modle.SerchYkModle;
import com.nostra13.universalimageloader.utils.L;

public class SerchYkAdapter extends BaseRecyclerAdapter<SerchYkModle.DataBeanX.DataBean> {
    private Context context;
    /**
     * Image width and height in pixels; both are public, so a caller may change them and later
     * binds pick up the new size.
     */
    public int wdip;
    public int hdip;

    public SerchYkAdapter(Context context, int wdip, int hdip) {
        this.context = context;
        this.hdip = hdip;
        this.wdip = wdip;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_serch_yk, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, SerchYkModle.DataBeanX.DataBean getItem) {
        if (holder instanceof Holder) {
            Holder itemholder = (Holder) holder;
            // Joining with an empty string makes setText take text rather than a resource id.
            itemholder.item_watch.setText(""+getItem.getView());
            itemholder.item_context.setText("         "+getItem.getTitle());
            itemholder.item_zt.setText(getItem.getOriginalAttr());
            // Example: getNeedPay "no" shows 免费, while any other value with a minimum price of 20
            // shows ¥20. getNeedPay must be non-null, since equals is called on it.
            if(getItem.getNeedPay().equals("no")){
                itemholder.item_price.setText("免费");
            }else{
                itemholder.item_price.setText("¥"+getItem.getMinPrice());
            }



            // Both sides are written on every bind because holders are recycled; setLayoutParams
            // makes the view lay out again at the new size.
            ViewGroup.LayoutParams layoutParams = itemholder.item_pic.getLayoutParams();
            layoutParams.height = hdip;
            layoutParams.width = wdip;
            L.e(wdip+"---"+hdip);
            itemholder.item_pic.setLayoutParams(layoutParams);
            L.e(itemholder.item_pic.getLayoutParams().height+"---"+itemholder.item_pic.getLayoutParams().width);

            // Glide replaces any earlier request on a recycled ImageView, so a row does not keep a
            // previous item's image.
            Glide.with(context)
                    .load(getItem.getImg())
                    .into(itemholder.item_pic);
        }


    }

    public class Holder extends BaseRecyclerAdapter<SerchYkModle.DataBeanX.DataBean>.Holder {
        private ImageView item_pic;
        private TextView item_context;
        private TextView item_zt;
        private TextView item_price;
        private TextView item_watch;

        public Holder(View view) {
            super(view);
            item_pic = view.findViewById(R.id.pic);
            item_context = view.findViewById(R.id.tet);
            item_zt = view.findViewById(R.id.zt);
            item_price = view.findViewById(R.id.price);
            item_watch = view.findViewById(R.id.watch);


        }
    }

}
