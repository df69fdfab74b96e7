/*
 * Binds followed-feed items into rows of a recycler list. The holder made in OnCreateViewHolder
 * finds each row view once. setData then fills those views from one item: it sizes the cover to a
 * fixed width at the image's aspect ratio, labels the item by its type code, picks the price and
 * author-type views, and formats the publish time. Taps on the author avatar or name go to one
 * listener set through setonitemlisner, which the host uses to open the author's page. Taps on a
 * whole row go through the base adapter's item click listener instead.
 */
package com.qualalix.ui.guanzhu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.commom.MyCircleImageView;
import com.qualalix.utils.Utils;
import com.qualalix.viewutils.YuanJiaoImage8;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.nostra13.universalimageloader.utils.L;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GuanzhuListAdapter extends RecyclerArrayAdapter<GuanzhuModle.DataBeanX.DataBean> {
    private Context context;
    /**
     * wdip is the pixel width given to every cover image; the fragment passes the screen width
     * minus 30.
     */
    public int wdip,hdip;

    public GuanzhuListAdapter(Context context, int wdip,int hdip) {
        super(context);
        this.context = context;
        this.hdip=hdip;
        this.wdip=wdip;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }


    public class QuestionViewHolder extends BaseViewHolder<GuanzhuModle.DataBeanX.DataBean> {
        private YuanJiaoImage8 tupian;
        private TextView title,type,guankan,zan,name,fabushijian,price,pricefh;
        private MyCircleImageView head;
        private ImageView qiye,geren;


        /**
         * Looks up every child of item_guanzhu once, so setData can reuse the references each time
         * the row is recycled.
         */
        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_guanzhu);
            tupian= (YuanJiaoImage8) $(R.id.tupian);
            title= (TextView) $(R.id.title);
            type= (TextView) $(R.id.type);
            guankan= (TextView) $(R.id.guankan);
            zan= (TextView) $(R.id.zan);
            head= (MyCircleImageView) $(R.id.head);
            qiye= (ImageView) $(R.id.qiye);
            geren= (ImageView) $(R.id.geren);
            name= (TextView) $(R.id.name);
            fabushijian= (TextView) $(R.id.fabushijian);
            price= (TextView) $(R.id.price);
            pricefh= (TextView) $(R.id.pricefh);
        }

        @Override
        public void setData(GuanzhuModle.DataBeanX.DataBean data) {
            super.setData(data);
            // Width is fixed and height follows the cover's aspect ratio in integer arithmetic:
            // width 1050 and a cover of 800 by 600 give 1050*600/800 = 787 pixels. The product is
            // taken before dividing, so the ratio is not truncated to zero first.
            ViewGroup.LayoutParams layoutParams = tupian.getLayoutParams();
            layoutParams.width=wdip;
            L.e(layoutParams.width+"-----");
            layoutParams.height=((layoutParams.width*data.getCoverHeight())/data.getCoverWidth());
            L.e(layoutParams.height+"-----");
            tupian.setLayoutParams(layoutParams);
            // Glide loads the cover only after the view has its new size.
            Glide.with(getContext()).load(data.getCover()).into(tupian);
            title.setText(data.getTitle());
            // Type codes 6 and 7 show the price views and 24 and 273 hide them, and each of these
            // four gets its own label. Any other code gets the fallback label with both price
            // views hidden. The price block further down can change pricefh again.
            if (data.getType().equals("6")){
                pricefh.setVisibility(View.VISIBLE);
                price.setVisibility(View.VISIBLE);
                type.setText("云课");
            }else if (data.getType().equals("7")){
                pricefh.setVisibility(View.VISIBLE);
                price.setVisibility(View.VISIBLE);
                type.setText("云库");
            }else if (data.getType().equals("24")){
                pricefh.setVisibility(View.GONE);
                price.setVisibility(View.GONE);
                type.setText("文章");
            }else if (data.getType().equals("273")){
                pricefh.setVisibility(View.GONE);
                price.setVisibility(View.GONE);
                type.setText("图库");
            }else {
                type.setText("其它");
                price.setVisibility(View.GONE);
                pricefh.setVisibility(View.GONE);
            }
            guankan.setText(data.getView());
            zan.setText(data.getPraise());
            // The avatar loads the same way as the cover, but into the circular head view.
            Glide.with(getContext()).load(data.getAuthorInfo().getAvatar()).into(head);
            // Author type 1 shows the geren badge and any other value shows qiye, so exactly one
            // of the two badges is visible.
            if (data.getAuthorInfo().getType()==1){
                qiye.setVisibility(View.GONE);
                geren.setVisibility(View.VISIBLE);
            }else {
                qiye.setVisibility(View.VISIBLE);
                geren.setVisibility(View.GONE);
            }
            name.setText(data.getAuthorInfo().getUsername());
            // A price string of "0" shows the free label and hides pricefh; any other string is
            // shown as it is with pricefh visible. This overrides the pricefh visibility chosen by
            // the type branch, while price visibility stays as that branch left it.
            if (!data.getPrice().equals("0")){
                pricefh.setVisibility(View.VISIBLE);
                price.setText(data.getPrice());
            }else {
                pricefh.setVisibility(View.GONE);
                price.setText("免费");
            }
            // addtime is a timestamp in seconds held as a string and multiplied by 1000 to get
            // milliseconds. "0" means no time and shows the fallback text. A non-numeric string
            // makes Long.parseLong throw here.
            if (!data.getAddtime().equals("0")){
                // The item's year, formatted with pattern "yyyy", is compared as a string with the
                // current year. A match leaves the year out of the shown time; otherwise the "yyyy
                // MM/dd HH:mm" pattern puts the year in front.
                if (Utils.getDateToString(Long.parseLong(data.getAddtime())*1000,"yyyy").equals(new SimpleDateFormat("yyyy").format(new Date(System.currentTimeMillis())))){
                    fabushijian.setText("发布于"+ Utils.getDateToString(Long.parseLong(data.getAddtime())*1000,"MM/dd HH:mm"));
                }else {
                    fabushijian.setText("发布于"+ Utils.getDateToString(Long.parseLong(data.getAddtime())*1000,"yyyy MM/dd HH:mm"));
                }
            }else {
                fabushijian.setText("发布于更早");
            }
            // A new listener is attached on every bind, so it captures the item now in this row.
            // With no listener registered, the tap does nothing.
            head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onitemlisne!=null){
                        onitemlisne.tomenhu(data);
                    }
                }
            });
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onitemlisne!=null){
                        onitemlisne.tomenhu(data);
                    }
                }
            });
        }
    }
    /**
     * Single receiver for avatar and name taps. It is null until setonitemlisner is called, and a
     * later call replaces it.
     */
    private onitemlisner onitemlisne;
    public interface  onitemlisner{
        void tomenhu(GuanzhuModle.DataBeanX.DataBean data);
    }
public void setonitemlisner(onitemlisner monitemlisner){
        this.onitemlisne=monitemlisner;
}
}
