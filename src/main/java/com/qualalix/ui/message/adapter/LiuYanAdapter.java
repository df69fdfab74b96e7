/*
 * Renders message summary rows from LiuYanModle entries using item_liuyan_ruzhu. Each row shows a
 * title, time and image, plus either an unread count or a preview of the latest info.
 */
package com.qualalix.ui.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.ui.message.modle.LiuYanModle;
import com.qualalix.viewutils.RectangleView;

public class LiuYanAdapter extends BaseRecyclerAdapter<LiuYanModle.DataBeanX.DataBean> {
    /**
     * Used for inflating rows, reading colour resources and as the Glide context.
     */
    private Context context;

    public LiuYanAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_liuyan_ruzhu, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, LiuYanModle.DataBeanX.DataBean data) {
        if (holder instanceof Holder) {
            Holder hodler = (Holder) holder;
            // Appending "" turns the value into a string; a null value shows as the text null.
            hodler.mingzi.setText(data.getCntitle() + "");
            hodler.time.setText(data.getAddtime() + "");
            // Both branches set the text and the colour, so a recycled row never keeps the
            // highlight colour from an earlier item. Example: 3 unread gives the count followed by
            // the suffix in text_monney; 0 shows getInfo() in text_color.
            if (data.getNotReadNum() > 0) {
                hodler.liuyan.setText(data.getNotReadNum() + "条新留言");
                hodler.liuyan.setTextColor(context.getResources().getColor(R.color.text_monney));
            } else {
                hodler.liuyan.setText(data.getInfo());
                hodler.liuyan.setTextColor(context.getResources().getColor(R.color.text_color));
            }
            // Glide loads the image asynchronously into the RectangleView for this row.
            Glide.with(context).load(data.getImg()).into(hodler.pic);
        }
    }

    public class Holder extends BaseRecyclerAdapter<LiuYanModle.DataBeanX.DataBean>.Holder {
        private RectangleView pic;
        private TextView mingzi;
        private TextView liuyan;
        private TextView time;

        public Holder(View view) {
            super(view);
            pic = (RectangleView) view.findViewById(R.id.pic);
            mingzi = (TextView) view.findViewById(R.id.mingzi);
            liuyan = (TextView) view.findViewById(R.id.liuyan);
            time = (TextView) view.findViewById(R.id.time);
        }
    }
}
