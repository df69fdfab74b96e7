/*
 * Shows boutique-article entries as grid cells. onCreate inflates one cell layout and wraps it in
 * a Holder, which looks up the image view and three text views once. onBind then copies a bean's
 * view count, title, comment count and picture into those cached views.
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
import com.qualalix.modles.BoutiqueArticleModle;

public class JpwzViewAdapter extends BaseRecyclerAdapter<BoutiqueArticleModle.DataBeanX.DataBean> {
	private Context context;

	public JpwzViewAdapter(Context context) {
		this.context = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_main_boutiquearticle_grid, parent, false);
		return new Holder(this, view);
	}

	@Override
	public void onBind(RecyclerView.ViewHolder holder, int position, BoutiqueArticleModle.DataBeanX.DataBean bean) {
		if (holder instanceof Holder) {
			Holder itemHolder = (Holder) holder;
			// Appending "" turns each value into a String. If a getter returns an int, this keeps
			// it away from setText(int), which treats its argument as a resource id. A null value
			// shows as the text "null".
			itemHolder.item_watch.setText(bean.getView() + "");
			itemHolder.item_context.setText(bean.getTitle() + "");
			itemHolder.item_message.setText(bean.getComments() + "");
			Glide.with(context).load(bean.getImg()).into(itemHolder.item_pic);
		}
	}

	public class Holder extends BaseRecyclerAdapter<BoutiqueArticleModle.DataBeanX.DataBean>.Holder {
		private ImageView item_pic;
		private TextView item_watch, item_context, item_message;

		public Holder(BaseRecyclerAdapter<BoutiqueArticleModle.DataBeanX.DataBean> adapter, View itemView) {
			// adapter.super passes the adapter instance that the inner base Holder needs as its
			// enclosing object; onCreate supplies this adapter.
			adapter.super(itemView);
			item_pic = (ImageView) itemView.findViewById(R.id.pic);
			item_context = (TextView) itemView.findViewById(R.id.tet);
			item_message = (TextView) itemView.findViewById(R.id.message);
			item_watch = (TextView) itemView.findViewById(R.id.watch);
		}
	}
}
