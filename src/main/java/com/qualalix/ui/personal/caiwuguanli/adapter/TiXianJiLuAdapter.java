/*
 * Shows withdrawal records in a RecyclerView. Each row gets the bank info, the application time, a
 * status line, the amount withdrawn and the remaining balance. The status line depends on the
 * record's state: exactly "成功" shows the handling time marked as a successful withdrawal in the
 * normal text color. Any other state shows "处理中" in red. This adapter sets no click handling.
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
import com.qualalix.ui.personal.caiwuguanli.modle.TiXianModle;

public class TiXianJiLuAdapter extends BaseRecyclerAdapter<TiXianModle.DataBeanX.DataBean> {
    private Context context;
    public TiXianJiLuAdapter(Context con){
        this.context=con;
    }

    // 重写onCreate()方法, 加载布局并生成相应的ViewHolder，这个ViewHolder是对应的自定义的ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int Viewtype) {
        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_tixianjilu, viewGroup, false);
        return new Holder(view);
    }

    //重写onBinder方法，这个方法是对数据的一个赋值
    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int RealPosition, final TiXianModle.DataBeanX.DataBean data) {
        if (viewHolder instanceof Holder) {
            Holder itemHolder = (Holder) viewHolder;
            // Concatenating with an empty string turns the bank info into text, so a null value
            // shows as "null" instead of failing.
            itemHolder.yinghang.setText(data.getBankInfo()+"");//银行信息
            // The application time is followed by a fixed label marking it as the application
            // time.
            itemHolder.tixianshenqing.setText(data.getTj_time()+"(提现申请)");//时间
            // getState must not be null here, because equals is called on it. Both branches set
            // the text and the color, so a recycled row never keeps the previous row's color.
            if(data.getState().equals("成功")){
                itemHolder.chulizhuangtai.setText(data.getCopeTime()+"(提现成功)");//处理状态
                itemHolder.chulizhuangtai.setTextColor(context.getResources().getColor(R.color.text_color));
            }else{
                itemHolder.chulizhuangtai.setText("处理中");//处理状态
                itemHolder.chulizhuangtai.setTextColor(context.getResources().getColor(R.color.red));
            }

            // The amount and the balance both get the yuan sign and a space. A balance of 300
            // shows as "余额：¥ 300".
            itemHolder.tixianjinge.setText("¥ "+data.getMoney()+"");
            itemHolder.yue.setText("余额：¥ "+data.getTotalMoney()+"");
        }
    }



    /*
    * 定义一个ViewHolder，用来加载item的布局
    * */
    public class Holder extends BaseRecyclerAdapter<TiXianModle.DataBeanX.DataBean>.Holder {
        /**
         * Looked up once when the holder is created; onBind only sets text and color on them.
         */
        private TextView yinghang,tixianshenqing,chulizhuangtai,tixianjinge,yue ;
        public Holder(final View itemView) {
            super(itemView);
            yinghang=(TextView)itemView.findViewById(R.id.yinghang);
            tixianshenqing=(TextView)itemView.findViewById(R.id.tixianshenqing);
            chulizhuangtai=(TextView)itemView.findViewById(R.id.chulizhuangtai);
            tixianjinge=(TextView)itemView.findViewById(R.id.tixianjinge);
            yue=(TextView)itemView.findViewById(R.id.yue);

        }
    }


}
