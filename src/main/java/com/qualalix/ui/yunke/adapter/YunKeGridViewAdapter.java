/*
 * Binds course search results into rows with a cover image, title, attribute label, view count and
 * price. The cover size comes from the constructor values and is applied on each bind before Glide
 * loads the image. Items whose needPay is "no" show a free label, and all others show a price in
 * two text sizes.
 */
package com.qualalix.ui.yunke.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.ui.yunke.modle.YunKeListModle;
import com.qualalix.utils.Utils;
import com.nostra13.universalimageloader.utils.L;

public class YunKeGridViewAdapter extends BaseRecyclerAdapter<YunKeListModle.DataBeanX.DataBean> {


    /**
     * Width and height for the cover, applied as layout sizes in pixels on each bind; a change to
     * these public fields shows from the next bind.
     */
    public int wdip;
    public int hdip;

    private Context context;



    public YunKeGridViewAdapter( Context context,int wdip,int hdip) {
        this.context = context;
        this.hdip = hdip;
        this.wdip = wdip;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_serch_yk,parent,false);

        return new Holder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder hd, int RealPosition, final YunKeListModle.DataBeanX.DataBean data) {
        if(hd instanceof Holder){
            Holder holder = (Holder) hd;
            // Gives the cover a white background behind whatever image Glide loads into it.
            holder.item_pic.setBackgroundResource(R.color.white);
            holder.item_watch.setText(Utils.getString(data.getView()+""));
            holder.item_context.setText("         "+data.getTitle());
            holder.item_zt.setText(data.getOriginalAttr());

            // needPay must be non-null; any value but "no" takes the paid branch.
            if(data.getNeedPay().equals("no")){
                holder.item_price.setText("免费");
                holder.item_price.setTextColor(context.getResources().getColor(R.color.text_mianfei));
            }else{

                // All but the last three characters get 17sp and the last three get 12sp, so
                // "¥12.50" would show "¥12" large and ".50" small. The formatted text must be at
                // least three characters long.
                SpannableString spanString = new SpannableString("¥"+ Utils.strinttodouble(data.getMinPrice()));

                //使用绝对大小
                spanString.setSpan(new AbsoluteSizeSpan(17,true), 0, spanString.length()-3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                spanString.setSpan(new AbsoluteSizeSpan(12,true), spanString.length()-3, spanString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                holder.item_price.setText(spanString);
                holder.item_price.setTextColor(context.getResources().getColor(R.color.text_monney));

            }
            // Editing the existing params and setting them back makes the view lay out again at
            // the fixed cover size.
            ViewGroup.LayoutParams params = holder.item_pic.getLayoutParams();
            params.height = hdip;
            params.width = wdip;
            // Logs the requested size, then the size held after setLayoutParams.
            L.e(wdip+"---"+hdip);
            holder.item_pic.setLayoutParams(params);
            L.e(holder.item_pic.getLayoutParams().height+"---"+holder.item_pic.getLayoutParams().width);
            // Each bind starts a new asynchronous load into the recycled ImageView.
            Glide.with(context).load(data.getImg()).into(holder.item_pic);
        }
    }

    public class Holder extends BaseRecyclerAdapter.Holder {

        private TextView item_context,item_watch,item_price,item_zt;;
        private ImageView item_pic;

        public Holder(View itemView) {
            super(itemView);

            item_pic = (ImageView) itemView.findViewById(R.id.pic);
            item_context = (TextView) itemView.findViewById(R.id.tet);
            item_zt = (TextView) itemView.findViewById(R.id.zt);
            item_price = (TextView) itemView.findViewById(R.id.price);
            item_watch = (TextView) itemView.findViewById(R.id.watch);
        }
    }
}
