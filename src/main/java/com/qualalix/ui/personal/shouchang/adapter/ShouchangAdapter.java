/*
 * Adapter for a list of collected entries: onCreate inflates each row, and Holder finds its title,
 * namber text, four image slots and the delete and bianji buttons. onBind fills them from one
 * DataBean and sends clicks on those buttons to the single onitemlisner registered through
 * setonitemlisner. Up to four of the entry's pictures are shown as previews, and unused slots are
 * cleared.
 */
package com.qualalix.ui.personal.shouchang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.ui.personal.shouchang.modle.ShouShangYunKeModel;
import com.qualalix.viewutils.RectangleView;

import java.util.List;

public class ShouchangAdapter extends BaseRecyclerAdapter<ShouShangYunKeModel.DataBeanX.DataBean> {
    //上下文
    private Context context;


    public ShouchangAdapter(Context context) {
        this.context = context;
    }


    /**
     * Single callback receiver; it is null until setonitemlisner is called, and button clicks are
     * ignored while it is null.
     */
    private onitemlisner onitemlisne;

    public void setonitemlisner(onitemlisner onitemlisner) {
        this.onitemlisne = onitemlisner;
    }

    /**
     * Implemented by the screen that owns the list; each call gets the position passed to onBind
     * and that row's data.
     */
    public interface onitemlisner {
        void delete(int position, ShouShangYunKeModel.DataBeanX.DataBean data);
        void bianji(int position, ShouShangYunKeModel.DataBeanX.DataBean data);
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_shoucang_yunke_list, parent, false);
        return new Holder(this, view);
    }

    /**
     * Runs on every row bind; the listeners are replaced each time, so they always carry the
     * position and data of the item the recycled row now shows.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, final ShouShangYunKeModel.DataBeanX.DataBean data) {
        //先判断holder是否属于当前类的Holder
        if (holder instanceof Holder) {
            Holder itemHolder = (Holder) holder;

           //添加数据源
            itemHolder.title.setText(data.getName() + "");
            itemHolder.namber.setText(data.getNum() + "");

            List<ShouShangYunKeModel.DataBeanX.DataBean.ImgBean> imgBeans = data.getImg();

            // Slot i gets the i-th picture when the list has more than i entries, else null; e.g.
            // with two pictures, image1 and image2 load them while image3 and image4 receive null,
            // which replaces whatever a recycled row showed before.
            if (imgBeans != null) {
                Glide.with(context).load(data.getImg().size() > 0 ? data.getImg().get(0).getUrl() : null).into(itemHolder.image1);
                Glide.with(context).load(data.getImg().size() > 1 ? data.getImg().get(1).getUrl() : null).into(itemHolder.image2);
                Glide.with(context).load(data.getImg().size() > 2 ? data.getImg().get(2).getUrl() : null).into(itemHolder.image3);
                Glide.with(context).load(data.getImg().size() > 3 ? data.getImg().get(3).getUrl() : null).into(itemHolder.image4);
            } else {
                Glide.with(context).load((String) null).into(itemHolder.image1);
                Glide.with(context).load((String) null).into(itemHolder.image2);
                Glide.with(context).load((String) null).into(itemHolder.image3);
                Glide.with(context).load((String) null).into(itemHolder.image4);
            }
            itemHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onitemlisne != null) {
                        onitemlisne.delete(RealPosition, data);
                    }
                }
            });
            itemHolder.bianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onitemlisne != null) {
                        onitemlisne.bianji(RealPosition, data);
                    }
                }
            });

        }
    }

    /**
     * The base Holder is an inner class of BaseRecyclerAdapter, so it needs an adapter instance as
     * its enclosing object.
     */
    public class Holder extends BaseRecyclerAdapter<ShouShangYunKeModel.DataBeanX.DataBean>.Holder {
        private TextView title;
        private TextView namber;

        private TextView delete;
        private TextView bianji;

        private RectangleView image1;
        private RectangleView image2;
        private RectangleView image3;
        private RectangleView image4;

        public Holder(BaseRecyclerAdapter<ShouShangYunKeModel.DataBeanX.DataBean> adapter, View view) {
            // Qualified superclass constructor call that supplies that enclosing adapter instance.
            adapter.super(view);
            title = (TextView) view.findViewById(R.id.title);
            namber = (TextView) view.findViewById(R.id.namber);
            delete = (TextView) view.findViewById(R.id.delete);
            bianji = (TextView) view.findViewById(R.id.bianji);
            image1 = (RectangleView) view.findViewById(R.id.image1);
            image2 = (RectangleView) view.findViewById(R.id.image2);
            image3 = (RectangleView) view.findViewById(R.id.image3);
            image4 = (RectangleView) view.findViewById(R.id.image4);
        }
    }
}
