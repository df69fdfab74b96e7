/*
 * Binds a list of search-result course items to card views and reports taps on a card's picture to
 * a registered listener. The adapter keeps the caller's list by reference and takes its item count
 * from it. onBindViewHolder hands each item to the holder, whose setData fills the texts, picks
 * either a free label or a yen price, installs the click handler and starts the Glide image load.
 * The listener can be set at any time, because the click handler reads it only when a tap happens.
 */
package com.qualalix.ui.yunku.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.yunku.modle.YunKuListModle;

import java.util.List;

/*瀑布流适配器*/

public class YkuRecyclerViewStaggeredAdapter extends RecyclerView.Adapter<YkuRecyclerViewStaggeredAdapter.StaggerHolder> {


    private Context mContext;
    private List<YunKuListModle.DataBeanX.DataBean> mDateBeen;
    private onitemlisner onitemlisne;

    public YkuRecyclerViewStaggeredAdapter(Context context, List<YunKuListModle.DataBeanX.DataBean> dataBeen) {

        mContext = context;
        mDateBeen = dataBeen;
    }

    @Override
    public StaggerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the card's root does not get layout params
        // resolved against the RecyclerView; default ones are supplied when it is attached.
        View view = View.inflate(mContext, R.layout.item_serch_yku, null);

        return new StaggerHolder(view);
    }

    @Override
    public void onBindViewHolder(StaggerHolder holder, int position) {
        holder.setData(mDateBeen.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero items, so onBindViewHolder never reads from
        // a null list.
        return mDateBeen != null && mDateBeen.size() > 0 ? mDateBeen.size() : 0;
    }


    public class StaggerHolder extends RecyclerView.ViewHolder {

        private final ImageView item_pic;
        private TextView item_context;
        private TextView item_zt;
        private TextView item_price;
        private TextView item_watch;

        public StaggerHolder(View itemView) {
            super(itemView);
            item_pic = (ImageView) itemView.findViewById(R.id.pic);
            item_context = (TextView) itemView.findViewById(R.id.tet);
            item_zt = (TextView) itemView.findViewById(R.id.zt);
            item_price = (TextView) itemView.findViewById(R.id.price);
            item_watch = (TextView) itemView.findViewById(R.id.watch);
        }

        public void setData(final YunKuListModle.DataBeanX.DataBean data) {
            item_watch.setText(data.getView() + "");
            item_context.setText("         " + data.getTitle());
            item_zt.setText(data.getOriginalAttr());
            // A new handler is installed on every bind and captures that bind's item, so a
            // recycled holder reports the item it currently shows. Only the picture responds to
            // taps.
            item_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Taps that happen before a listener is registered are ignored.
                    if (onitemlisne != null) {
                        onitemlisne.itemclick(data);
                    }


                }
            });
            // Only the exact value "no" shows the free label; anything else shows the raw minimum
            // price after a yen sign.
            if (data.getNeedPay().equals("no")) {
                item_price.setText("免费");
            } else {
                item_price.setText("¥" + data.getMinPrice());
            }

            Glide.with(mContext).load(data.getImg()).into(item_pic);
        }
    }

    public interface onitemlisner {
        public void itemclick(YunKuListModle.DataBeanX.DataBean data);
    }

    /**
     * Replaces any earlier listener. The new one takes effect on the next tap, even for cards that
     * are already bound.
     */
    public void setonitemlisner(onitemlisner onitemlisner) {
        this.onitemlisne = onitemlisner;
    }
}
