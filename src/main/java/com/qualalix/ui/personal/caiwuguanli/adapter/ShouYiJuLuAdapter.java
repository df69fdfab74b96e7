/*
 * Shows income records in a RecyclerView. onCreate inflates one row view per holder, and onBind
 * fills each row from a record: the amount, the title with the work type, and the payer name. The
 * iOS icon appears only when the record's pay type equals "IOS". The delete button passes the
 * row's position and record to the listener registered through setonitemlisner, and does nothing
 * if no listener is set.
 */
package com.qualalix.ui.personal.caiwuguanli.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.ui.personal.caiwuguanli.modle.ShouYiJiLuModle;

public class ShouYiJuLuAdapter extends BaseRecyclerAdapter<ShouYiJiLuModle.DataBeanX.DataBean> {
    private Context context;
    public ShouYiJuLuAdapter(Context con){
        this.context=con;
    }

    // 重写onCreate()方法, 加载布局并生成相应的ViewHolder，这个ViewHolder是对应的自定义的ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int Viewtype) {
        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_shouyijilu, viewGroup, false);
        return new Holder(view);
    }

    //重写onBinder方法，这个方法是对数据的一个赋值
    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int RealPosition, final ShouYiJiLuModle.DataBeanX.DataBean data) {
        if (viewHolder instanceof Holder) {
            Holder itemHolder = (Holder) viewHolder;
            // Adds the yuan sign in front of the amount, so an amount of 12.5 shows as ¥12.5.
            itemHolder.jinge.setText("¥"+data.getMoney() + "");
            // The title and the work type are joined with no separator between them.
            itemHolder.laiyuan_kecheng.setText(data.getTitle()+data.getWorksType());
            itemHolder.laiyuan.setText("来自："+data.getName());
            // A null pay type and any value other than "IOS" both set GONE explicitly. Holders are
            // recycled, so a row that once showed the icon would otherwise keep it.
            if (data.getPayType()!=null){
                if (data.getPayType().equals("IOS")){
                    itemHolder.iosicon.setVisibility(View.VISIBLE);
                }else{
                    itemHolder.iosicon.setVisibility(View.GONE);
                }
            }else{
                itemHolder.iosicon.setVisibility(View.GONE);
            }
            // A new click listener is attached on every bind. This keeps the captured position and
            // record matched to the row's current data, not the data a recycled holder showed
            // before.
            itemHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onitemlisne != null) {
                        onitemlisne.delete(RealPosition,data);

                    }
                }
            });
        }
    }



    /*
    * 定义一个ViewHolder，用来加载item的布局
    * */
    public class Holder extends BaseRecyclerAdapter<ShouYiJiLuModle.DataBeanX.DataBean>.Holder {
        /**
         * These views are looked up once when the holder is created, then reused on every bind.
         */
        private TextView jinge,btnDelete,laiyuan,iosicon,laiyuan_kecheng;
        public Holder(final View itemView) {
            super(itemView);
            jinge=(TextView)itemView.findViewById(R.id.jinge);
            laiyuan_kecheng=(TextView)itemView.findViewById(R.id.laiyuan_kecheng);
            laiyuan=(TextView)itemView.findViewById(R.id.laiyuan);
            btnDelete=(TextView)itemView.findViewById(R.id.btnDelete);
            iosicon=(TextView)itemView.findViewById(R.id.ios_icon);
        }
    }


    //接口回调
    public interface onitemlisner {
        void delete(int position,ShouYiJiLuModle.DataBeanX.DataBean data);
    }

    /**
     * Stays null until setonitemlisner is called. The click handler checks it when the tap
     * happens, so it can be set even after rows are bound.
     */
    private onitemlisner onitemlisne;
    //设置监听
    public void setonitemlisner(onitemlisner onitemlisne) {
        this.onitemlisne = onitemlisne;
    }


}
