/*
 * Fills navigation grid cells with an icon and a label. onCreate inflates
 * item_main_navigation_grid and wraps it in a Holder that finds the image and text view once.
 * onBind sets the bean's name and has Glide load its image through the adapter's context.
 */
package com.qualalix.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.modles.NavigationModle;

public class NavigationGridViewAdapter extends BaseRecyclerAdapter<NavigationModle.DataBeanX.DataBean> {
    private Context context;

    public NavigationGridViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_navigation_grid, parent, false);
        return new Holder(this, view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, NavigationModle.DataBeanX.DataBean bean) {
        if (holder instanceof Holder) {
            Holder itemHolder = (Holder) holder;
            // The name is passed to setText without any conversion, unlike the other adapters,
            // which append "".
            itemHolder.item_navigation_name.setText(bean.getName());
            Glide.with(context).load(bean.getImg()).into(itemHolder.item_navigation_pic);
        }
    }

    /**
     * Holder is static, yet its base type is an inner class of BaseRecyclerAdapter. The enclosing
     * instance is therefore given explicitly through adapter.super in the constructor.
     */
    public static class Holder extends BaseRecyclerAdapter<NavigationModle.DataBeanX.DataBean>.Holder {
        private ImageView item_navigation_pic;
        private TextView item_navigation_name;

        public Holder(BaseRecyclerAdapter<NavigationModle.DataBeanX.DataBean> adapter, View itemView) {
            adapter.super(itemView);
            item_navigation_pic = (ImageView) itemView.findViewById(R.id.pic);
            // The label is looked up under the id tet.
            item_navigation_name = (TextView) itemView.findViewById(R.id.tet);
        }
    }
}
