/*
 * Shows a list of search result items in a RecyclerView, one item_serch_yku row each. The adapter
 * keeps the list it was constructed with and binds a row per position through
 * StaggerHolder.setData. That method fills the text fields from the item and loads its image with
 * Glide.
 */
package com.qualalix.ui.serch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.serch.modle.SerchYkModle;

import java.util.List;

public class RecyclerViewStaggeredAdapter extends RecyclerView.Adapter<RecyclerViewStaggeredAdapter.StaggerHolder> {



    private Context mContext;
    private List<SerchYkModle.DataBeanX.DataBean> mDateBeen;


    /**
     * The list is kept by reference, so changes made to it later appear after a notify call on
     * this adapter.
     */
    public RecyclerViewStaggeredAdapter(Context mContext, List<SerchYkModle.DataBeanX.DataBean> datas) {
        this.mContext = mContext;
        this.mDateBeen = datas;

    }

    @Override
    public StaggerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops any layout params set on the row's root in XML.
        View view = View.inflate(mContext, R.layout.item_serch_yku, null);
        return new StaggerHolder(view);
    }

    @Override
    public void onBindViewHolder(StaggerHolder holder, int position) {
        holder.setData(mDateBeen.get(position));
    }



    /**
     * A null list counts as empty, so the adapter can be built before data arrives.
     */
    @Override
    public int getItemCount() {
        if (mDateBeen != null && mDateBeen.size() > 0) {
            return mDateBeen.size();
        } else {
            return 0;
        }

    }

//自定义的布局，声明控件
    public class StaggerHolder extends RecyclerView.ViewHolder {
        private final ImageView item_pic;
        private TextView item_context;
        private TextView item_zt;
        private TextView item_price;
        private TextView item_watch;

        public StaggerHolder(View view) {
            super(view);
            item_pic = view.findViewById(R.id.pic);
            item_context = view.findViewById(R.id.tet);
            item_zt = view.findViewById(R.id.zt);
            item_price = view.findViewById(R.id.price);
            item_watch = view.findViewById(R.id.watch);

        }

        public void setData(SerchYkModle.DataBeanX.DataBean dataBean) {
            item_watch.setText(""+dataBean.getView());
            // The leading spaces indent the first line of the title.
            item_context.setText("         "+dataBean.getTitle());
            item_zt.setText(dataBean.getOriginalAttr());
            // Only the exact string "no" shows as free; any other value shows ¥ and the minimum
            // price. getNeedPay must not be null, since equals is called on it.
            if(dataBean.getNeedPay().equals("no")){
                item_price.setText("免费");
            }else{
                item_price.setText("¥"+dataBean.getMinPrice());
            }
            // Glide replaces any earlier load on a reused ImageView, so a row does not keep a
            // previous item's image.
            Glide.with(mContext)
                    .load(dataBean.getImg())
                    .into(item_pic);
        }
    }


}
