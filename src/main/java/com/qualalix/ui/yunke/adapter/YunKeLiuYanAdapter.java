/*
 * Binds message-board comments: each row shows the author's avatar, name, time, a like count
 * styled as liked or not, the text and a nested list of replies. A click on the like count is
 * passed, with the row position and item, to a listener set through setonitemlisner. Replies are
 * shown by building a YunKeLiuYanListAdapter and a vertical LinearLayoutManager for the row's
 * inner RecyclerView on every bind.
 */
package com.qualalix.ui.yunke.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.ui.commom.MyCircleImageView;
import com.qualalix.ui.yunke.modle.YunKeLiuYanModle;

import java.util.ArrayList;
import java.util.List;

public class YunKeLiuYanAdapter extends BaseRecyclerAdapter<YunKeLiuYanModle.DataBeanX.DataBean> {

    private Context context;

    public YunKeLiuYanAdapter( Context context) {

        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
       View view  = LayoutInflater.from(context).inflate(R.layout.item_liuyan,parent,false);

        return new Holder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder hd, final int RealPosition, final YunKeLiuYanModle.DataBeanX.DataBean data) {

        if(hd instanceof Holder){
            Holder holder = (Holder) hd;
            Glide.with(context).load(data.getAvatar()).into(holder.head);
            holder.name.setText(data.getName());
            holder.time.setText(data.getAddTime());
            holder.zan.setText(data.getZan()+"");
            // Only an is_zan of 1 gets the selected color and icon; any other value resets the
            // default style, which a recycled row needs.
            if(data.getIs_zan()==1){
                holder.zan.setTextColor(context.getResources().getColor(R.color.tab_selected));
                Drawable drawable= context.getResources().getDrawable(R.mipmap.praise_btn_selected);
                // setCompoundDrawables draws using the drawable's bounds, so these are set to its
                // intrinsic size first or the icon would not appear.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                holder.zan.setCompoundDrawables(drawable, null, null, null);
            }else{
                holder.zan.setTextColor(context.getResources().getColor(R.color.text_color));
                Drawable drawable= context.getResources().getDrawable(R.mipmap.praise_icon_defaullt);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                holder.zan.setCompoundDrawables(drawable, null, null, null);
            }

            // A new listener replaces the previous one on each bind, so a recycled row reports its
            // current position and item.
            holder.zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks do nothing until a listener has been set.
                    if (onitemlisne != null)
                        onitemlisne.dz(RealPosition,data);
                }
            });

            holder.context.setText(data.getContent());


            //获得评论
            List<YunKeLiuYanModle.DataBeanX.DataBean.ReplayBean> list = data.getReplay();
            YunKeLiuYanListAdapter listadapter = new YunKeLiuYanListAdapter(context);
            // This cast requires getReplay to return an ArrayList; any other List type throws
            // ClassCastException here.
            ArrayList<YunKeLiuYanModle.DataBeanX.DataBean.ReplayBean> datas = (ArrayList<YunKeLiuYanModle.DataBeanX.DataBean.ReplayBean>) list;
            listadapter.setDatas(datas);

            // A fresh manager and adapter replace those left over from the row's previous item.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);

            holder.recyc.setLayoutManager(manager);

            holder.recyc.setAdapter(listadapter);
        }
    }

    /**
     * Receives like clicks; it is null until setonitemlisner is called.
     */
    private YunKeLiuYanAdapter.onitemlisner onitemlisne;

    public void setonitemlisner(YunKeLiuYanAdapter.onitemlisner onitemlisne) {
        this.onitemlisne = onitemlisne;
    }

    /**
     * dz is called with the position from onBind and the clicked item.
     */
    public interface onitemlisner {
        void dz(int position, YunKeLiuYanModle.DataBeanX.DataBean model);
    }

    public class Holder extends BaseRecyclerAdapter.Holder {

        private ImageView head;
        private TextView name,time,zan,context;
        private RecyclerView  recyc;

        public Holder(View itemView) {
            super(itemView);

            // The avatar view is cast to MyCircleImageView but kept as an ImageView, which is all
            // that Glide needs.
            head = (MyCircleImageView) itemView.findViewById(R.id.head);
            name = (TextView) itemView.findViewById(R.id.name);
            time = (TextView) itemView.findViewById(R.id.time);
            zan = (TextView) itemView.findViewById(R.id.zan);
            context = (TextView) itemView.findViewById(R.id.context);
            recyc= (RecyclerView) itemView.findViewById(R.id.recyc);
        }
    }

}
