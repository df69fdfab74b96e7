/*
 * Binds a list of course items to the same card layout the search adapter uses, showing the title,
 * attribute label, view count, price and picture. The caller's list is kept by reference and sets
 * the adapter's size. Each bind passes the item and its position to the holder's setData. The
 * price follows one rule: the exact value "no" shows the free label, and anything else shows the
 * minimum price after a yen sign.
 */
package com.qualalix.ui.yunku.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.yunku.modle.YunKuListModle;

import java.util.List;

/*瀑布流适配器*/

public class YunKuStaggeredAdapter extends RecyclerView.Adapter<YunKuStaggeredAdapter.StaggerHolder> {


    private Context mContext;
    private List<YunKuListModle.DataBeanX.DataBean> mDateBeen;
    private setOnItemClickListener seOnItemClickListener;

    public YunKuStaggeredAdapter(Context context, List<YunKuListModle.DataBeanX.DataBean> dataBeen) {
        mContext = context;
        mDateBeen = dataBeen;
    }

    @Override
    public StaggerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_serch_yku, null);

        return new StaggerHolder(view);
    }

    @Override
    public void onBindViewHolder(StaggerHolder holder, int position) {
        // The row's position is passed along with the item, so setData receives both.
        holder.setData(mDateBeen.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give zero rows, so onBindViewHolder is never called against a
        // null list.
        return mDateBeen != null && mDateBeen.size() > 0 ? mDateBeen.size() : 0;
    }


    public class StaggerHolder extends RecyclerView.ViewHolder {
        /**
         * The holder's views are looked up once per inflated card and reused each time the holder
         * is rebound to another item.
         */
        private RelativeLayout lay;
        private final ImageView item_pic;
        private TextView item_context;
        private TextView item_zt;
        private TextView item_price;
        private TextView item_watch;

        public StaggerHolder(View itemView) {
            super(itemView);
            lay = (RelativeLayout) itemView.findViewById(R.id.lay);
            item_pic = (ImageView) itemView.findViewById(R.id.pic);
            item_context = (TextView) itemView.findViewById(R.id.tet);
            item_zt = (TextView) itemView.findViewById(R.id.zt);
            item_price = (TextView) itemView.findViewById(R.id.price);
            item_watch = (TextView) itemView.findViewById(R.id.watch);
        }

        public void setData(final YunKuListModle.DataBeanX.DataBean data, final int position) {
            item_watch.setText(data.getView() + "");
            // The leading spaces indent the first line of the title inside its TextView.
            item_context.setText("         " + data.getTitle());
            item_zt.setText(data.getOriginalAttr());
            if (data.getNeedPay().equals("no")) {
                item_price.setText("免费");
            } else {
                item_price.setText("¥" + data.getMinPrice());
            }

            Glide.with(mContext).load(data.getImg()).into(item_pic);
        }
    }


    /**
     * Callback type that carries the tapped item together with its adapter position.
     */
    public interface setOnItemClickListener {

        void onItemClick(YunKuListModle.DataBeanX.DataBean data, int position);

    }
}
