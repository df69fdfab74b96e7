/*
 * Shows each paid item as a card inflated from item_wodefufeikechen. Text fields are filled from
 * the bean, the image view is resized to the pixel size given at construction, and the picture is
 * loaded with Glide. BaseRecyclerAdapter calls onCreate to make a Holder and onBind to fill it,
 * and both paid-list fragments use this adapter.
 */
package com.qualalix.ui.personal.wodecangku.adapter;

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
import com.qualalix.ui.personal.wodecangku.modle.WoDeZanShanModle;
import com.qualalix.viewutils.YuanJiaoImage;
import com.nostra13.universalimageloader.utils.L;

public class WoDeZanShanAdapter extends BaseRecyclerAdapter<WoDeZanShanModle.DataBeanX.DataBean> {
    /**
     * Width and height in pixels for every row's image. Both fragments pass screen width minus 30
     * and 60% of screen width, so a 1080-pixel screen gives 1050 by 648.
     */
    public int wdip;
    public int hdip;
    private Context context;

    public WoDeZanShanAdapter(Context context, int wdip, int hdip) {
        this.context = context;
        this.hdip = hdip;
        this.wdip = wdip;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int i) {
        View mview=LayoutInflater.from(context).inflate(R.layout.item_wodefufeikechen,viewGroup,false);
        return new WoDeZanShanAdapter.Holder(mview);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, WoDeZanShanModle.DataBeanX.DataBean o) {
        // Only holders of this adapter's own type are filled; any other holder is left untouched.
        if (viewHolder instanceof WoDeZanShanAdapter.Holder) {
            Holder viewHolder1 = (Holder) viewHolder;
            // Concatenating with an empty string makes a null field show the text "null" instead
            // of throwing.
            viewHolder1.title.setText("" + o.getTitle());
            viewHolder1.time.setText("" + o.getAddTime());
            viewHolder1.content.setText("" + o.getIntroduce());
            // The amount is appended to the currency sign as is, so the shown decimals are
            // whatever the bean's value prints as.
            viewHolder1.price.setText("￥"+o.getMoney() );

            // The existing LayoutParams are edited and set back so the image re-lays out at the
            // fixed size, whatever size the item layout declares.
            ViewGroup.LayoutParams layoutParams = viewHolder1.tupian.getLayoutParams();
            layoutParams.height = hdip;
            layoutParams.width = wdip;
            L.e(wdip + "---" + hdip);
            viewHolder1.tupian.setLayoutParams(layoutParams);
            Glide.with(context).load(o.getPic()).into(viewHolder1.tupian);
            // Type 6 shows the play overlay. The else branch is needed because a recycled holder
            // may still show the overlay from an earlier row.
            if (o.getType()==6){
                viewHolder1.bofang.setVisibility(View.VISIBLE);
            }else {
                viewHolder1.bofang.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Finds each child once when the holder is created, so onBind does no view lookups.
     */
    public class Holder extends BaseRecyclerAdapter<WoDeZanShanModle.DataBeanX.DataBean>.Holder {
        private TextView title;
        private YuanJiaoImage tupian;
        private ImageView yigoumai;
        private ImageView bofang;
        private TextView content;
        private TextView time;
        private TextView price;
        public Holder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            tupian = (YuanJiaoImage) view.findViewById(R.id.tupian);
            yigoumai = (ImageView) view.findViewById(R.id.yigoumai);
            bofang = (ImageView) view.findViewById(R.id.bofang);
            content = (TextView) view.findViewById(R.id.content);
            time = (TextView) view.findViewById(R.id.time);
            price = (TextView) view.findViewById(R.id.price);
        }
    }
}
