/*
 * Binds SerchMhModel search rows: city and profession, name, fan and work counts, a badge shown or
 * hidden by a flag, and a photo. Rows are built and filled through the onCreate and onBind hooks
 * of BaseRecyclerAdapter, which passes in the item for each position. On every bind the photo is
 * resized to a square of wdip pixels before Glide loads it.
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
import com.qualalix.ui.serch.modle.SerchMhModel;
import com.nostra13.universalimageloader.utils.L;

public class SerchMhAdapter extends BaseRecyclerAdapter<SerchMhModel.DataBeanX.DataBean> {
    private Context context;
    /**
     * Side length in pixels applied to the photo on each bind; being public, it can be changed
     * after construction and later binds use the new value.
     */
    public int wdip;
    public int hdip;

    public SerchMhAdapter(Context context, int wdip, int hdip) {
        this.context = context;
        this.hdip = hdip;
        this.wdip = wdip;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the row's layout params from XML.
        View view = LayoutInflater.from(context).inflate(R.layout.item_serch_mh, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, SerchMhModel.DataBeanX.DataBean getItem) {
        // Holders of any other type are skipped and left unbound.
        if (holder instanceof Holder) {
            Holder itemholder = (Holder) holder;

            // Example: city "A" and profession "B" show as "A | B".
            itemholder.item_type.setText(getItem.getCity()+" | "+getItem.getProfession());
            itemholder.item_title.setText(getItem.getName());
            itemholder.item_fans.setText(""+getItem.getFans());
            itemholder.item_zp.setText(""+getItem.getWorks());
            // Only "no" hides the badge; any other value shows it. Both branches set visibility
            // because rows are reused, and getHasInfo must be non-null.
            if(getItem.getHasInfo().equals("no")){
                itemholder.item_zt.setVisibility(View.GONE);
            }else{
                itemholder.item_zt.setVisibility(View.VISIBLE);
            }


            // Height and width both take wdip, so wdip 240 gives a 240 by 240 photo;
            // setLayoutParams makes the view lay out again at that size.
            ViewGroup.LayoutParams layoutParams = itemholder.item_pic.getLayoutParams();
            layoutParams.height = wdip;
            layoutParams.width = wdip;
            L.e(layoutParams.height+"---"+layoutParams.width);
            itemholder.item_pic.setLayoutParams(layoutParams);
            L.e(itemholder.item_pic.getLayoutParams().height+"---"+itemholder.item_pic.getLayoutParams().width);

            // The load runs after resizing, so Glide fits the photo to the new bounds.
            Glide.with(context)
                    .load(getItem.getPhoto())
                    .into(itemholder.item_pic);
        }


    }

    public class Holder extends BaseRecyclerAdapter<SerchMhModel.DataBeanX.DataBean>.Holder {
        private TextView item_type;
        private TextView item_title;
        private ImageView item_pic;
        private TextView item_zt;
        private TextView item_fans;
        private TextView item_zp;

        public Holder(View view) {
            super(view);
            item_pic = view.findViewById(R.id.pic);
            item_title = view.findViewById(R.id.title);
            item_type = view.findViewById(R.id.type);
            item_zt = view.findViewById(R.id.zt);
            item_fans = view.findViewById(R.id.fs);
            item_zp = view.findViewById(R.id.zp);


        }
    }

}
