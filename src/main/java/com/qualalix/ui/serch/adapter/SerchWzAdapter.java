/*
 * Binds article search rows: a view count, an indented title, a comment count, an attribute label
 * and a cover image sized to wdip by hdip. onCreate builds a Holder from item_serch_wenz_grid, and
 * onBind fills it with the item that BaseRecyclerAdapter supplies for each position. The rows use
 * the same SerchYkModle item type as the other result lists.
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

public class SerchWzAdapter extends BaseRecyclerAdapter<SerchYkModle.DataBeanX.DataBean> {
    private Context context;
    /**
     * Width and height in pixels applied to every cover image on each bind.
     */
    public int wdip;
    public int hdip;

    public SerchWzAdapter(Context context, int wdip, int hdip) {
        this.context = context;
        this.hdip = hdip;
        this.wdip = wdip;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_serch_wenz_grid, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, SerchYkModle.DataBeanX.DataBean getItem) {
        // Holders of any other type are left untouched.
        if (holder instanceof Holder) {
            Holder itemholder = (Holder) holder;
            itemholder.item_watch.setText(""+getItem.getView());
            // The nine leading spaces indent the title's first line.
            itemholder.item_context.setText("         "+getItem.getTitle());
            // Counts are joined to an empty string so setText receives text; an int would be read
            // as a string resource id.
            itemholder.item_message.setText(""+getItem.getCommentNum());
            itemholder.item_zt.setText(getItem.getOriginalAttr());

            // Example: wdip 300 and hdip 200 give each cover a 300 by 200 box, whatever the size
            // of the source image.
            ViewGroup.LayoutParams layoutParams = itemholder.item_pic.getLayoutParams();
            layoutParams.height = hdip;
            layoutParams.width = wdip;
            L.e(wdip+"---"+hdip);
            itemholder.item_pic.setLayoutParams(layoutParams);
            L.e(itemholder.item_pic.getLayoutParams().height+"---"+itemholder.item_pic.getLayoutParams().width);

            // Loading after the resize lets Glide fit the image to the new bounds.
            Glide.with(context)
                    .load(getItem.getImg())
                    .into(itemholder.item_pic);
        }


    }

    public class Holder extends BaseRecyclerAdapter<SerchYkModle.DataBeanX.DataBean>.Holder {
        private ImageView item_pic;
        private TextView item_context;
        private TextView item_zt;
        private TextView item_message;
        private TextView item_watch;

        public Holder(View view) {
            super(view);
            item_pic = view.findViewById(R.id.pic);
            item_context = view.findViewById(R.id.tet);
            item_message = view.findViewById(R.id.message);
            item_watch = view.findViewById(R.id.watch);
            item_zt = view.findViewById(R.id.zt);


        }
    }

}
