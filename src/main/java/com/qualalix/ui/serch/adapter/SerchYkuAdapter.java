/*
 * Binds search results to card rows, each showing a view count, a title, an attribute text, a free
 * or price label, and a picture sized to the item's image proportions before Glide loads it. The
 * constructor fixes the picture width, and onBind derives each row's height from it.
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
import com.qualalix.ui.serch.modle.SerchYkuModle;

public class SerchYkuAdapter extends BaseRecyclerAdapter<SerchYkuModle.DataBeanX.DataBean> {

    private Context context;
    public int wdip;

    /**
     * wdip is the picture width used for every row; onBind computes each row's height from it.
     */
    public SerchYkuAdapter(Context context,int wdip) {
      this.context=context;
        this.wdip=wdip;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_serch_yku, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, SerchYkuModle.DataBeanX.DataBean data) {
        // Holders of any other type are left untouched.
        if (holder instanceof Holder){
          Holder holder1= (Holder) holder;
          holder1.item_watch.setText(""+data.getView());
            holder1.item_context.setText("         "+data.getTitle());
            holder1.item_zt.setText(data.getOriginalAttr());
            // Only the exact value "no" shows the free label; any other value shows the minimum
            // price after a yuan sign.
            if (data.getNeedPay().equals("no")){
                holder1.item_price.setText("免费");
            }else{
                holder1.item_price.setText("¥"+data.getMinPrice());
            }

            // scale the picture height to the image's aspect ratio (img attr: width, height)
            ViewGroup.LayoutParams layoutParams=holder1.item_pic.getLayoutParams();
            layoutParams.width=wdip;
            // Multiplying before dividing keeps integer precision: with wdip 300 and img attr
            // ["400","600"], the height is 300*600/400 = 450.
            layoutParams.height=wdip*Integer.parseInt(data.getImgAttr().get(1))/Integer.parseInt(data.getImgAttr().get(0));
            holder1.item_pic.setLayoutParams(layoutParams);

            // The frame is resized first, so the loaded picture fills the computed size.
            Glide.with(context).load(data.getImg()).into(holder1.item_pic);
        }
    }

    public class Holder extends BaseRecyclerAdapter.Holder {

        private ImageView item_pic;
        private TextView item_context,item_zt,item_price,item_watch;

        public Holder(View itemView) {
            super(itemView);
            item_pic=itemView.findViewById(R.id.pic);
            item_context=itemView.findViewById(R.id.tet);
            item_zt=itemView.findViewById(R.id.zt);
            item_price=itemView.findViewById(R.id.price);
            item_watch=itemView.findViewById(R.id.watch);
        }
    }
}
