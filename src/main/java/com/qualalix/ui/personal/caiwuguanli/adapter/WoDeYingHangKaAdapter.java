/*
 * Lists the user's bank cards in a RecyclerView, with a button on each row for unbinding the card.
 * Each row shows a bank logo chosen by card type, the bank name, and the card number masked to its
 * last four characters. Tapping the unbind button passes the row's position and card record to the
 * listener registered through setonitemlisner. If no listener is set, the tap is ignored.
 */
package com.qualalix.ui.personal.caiwuguanli.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.ui.commom.MyCircleImageView;
import com.qualalix.ui.personal.caiwuguanli.modle.WoDeYIngHangListModle;

public class WoDeYingHangKaAdapter extends BaseRecyclerAdapter<WoDeYIngHangListModle.DataBeanX.DataBean> {
    private Context context;
    public WoDeYingHangKaAdapter(Context con){
        this.context=con;
    }

    // 重写onCreate()方法, 加载布局并生成相应的ViewHolder，这个ViewHolder是对应的自定义的ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int Viewtype) {
        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_wodeyinghangka, viewGroup, false);
        return new Holder(view);
    }

    //重写onBinder方法，这个方法是对数据的一个赋值
    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int RealPosition, final WoDeYIngHangListModle.DataBeanX.DataBean data) {
        if (viewHolder instanceof Holder) {
            Holder itemHolder = (Holder) viewHolder;
            // The logo image is picked by the card's type, one file per type, and loaded
            // asynchronously by Glide into the circular view.
            Glide.with(context).load("http://www.images.example/images/bankImg/"+data.getType()+"_icon.png").into(itemHolder.yinghangpic);
            itemHolder.yinghangmingzi.setText(data.getBankName()+"");//名称
            // Needs a non-null card code of at least four characters; "87654321" shows as "****
            // **** **** 4321".
            itemHolder.yinghangzhanghao.setText("**** **** **** "+data.getCardCode().substring(data.getCardCode().length()-4,data.getCardCode().length()));
            // The listener is replaced on every bind, so the captured position and record always
            // belong to the card this recycled row currently shows.
            itemHolder.jiebang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onitemlisne!=null){
                        onitemlisne.delete(RealPosition,data);
                    }
                }
            });
        }
    }



    /*
   * 定义一个ViewHolder，用来加载item的布局
   * */
    public class Holder extends BaseRecyclerAdapter<WoDeYIngHangListModle.DataBeanX.DataBean>.Holder {
        private MyCircleImageView yinghangpic;//银行logo
        private TextView yinghangmingzi,kaleixing,yinghangzhanghao;
        /**
         * The unbind button; its taps are sent to the delete callback of the registered listener.
         */
        private TextView jiebang;//解绑银行卡
        public Holder(final View itemView) {
            super(itemView);
            yinghangpic=(MyCircleImageView) itemView.findViewById(R.id.yinghangpic);
            yinghangmingzi=(TextView)itemView.findViewById(R.id.yinghangmingzi);
            kaleixing=(TextView)itemView.findViewById(R.id.kaleixing);
            yinghangzhanghao=(TextView)itemView.findViewById(R.id.yinghangzhanghao);
            jiebang=(TextView) itemView.findViewById(R.id.jiebang);
        }
    }



    //接口回调
    public interface onitemlisner {
        /**
         * Receives the adapter position and the card record of the row whose unbind button was
         * tapped.
         */
        void delete(int position,WoDeYIngHangListModle.DataBeanX.DataBean data);
    }

    /**
     * Null until setonitemlisner is called. It is read when the tap happens, so it can be
     * registered before or after the list is filled.
     */
    private onitemlisner onitemlisne;
    //设置监听
    public void setonitemlisner(onitemlisner onitemlisne) {
        this.onitemlisne = onitemlisne;
    }

}
