/*
 * Shows portal entries for people as list cells. onCreate inflates item_jpmh and builds a Holder
 * that caches the photo view and text views. onBind writes a bean's name, profession, works count,
 * fan count and photo into them. The constructor's context is used both to inflate layouts and to
 * start Glide loads.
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
import com.qualalix.modles.BoutiqueGatewayModle;

public class LoginAdapter extends BaseRecyclerAdapter<BoutiqueGatewayModle.DataBean.ContentListBean> {
	private Context context;

	public LoginAdapter(Context context) {
		this.context = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_jpmh, parent, false);
		return new Holder(this, view);
	}

	@Override
	public void onBind(RecyclerView.ViewHolder holder, int position, BoutiqueGatewayModle.DataBean.ContentListBean bean) {
		// Only holders of this adapter's Holder type are filled; any other holder passed in is
		// left unchanged.
		if (holder instanceof Holder) {
			Holder itemHolder = (Holder) holder;
			itemHolder.item_name.setText(bean.getName() + "");
			itemHolder.item_profession.setText(bean.getProfession() + "");
			// The works and fan counts go through string concatenation, so a numeric value is
			// shown as text and is not taken as a resource id.
			itemHolder.item_worksNum.setText(bean.getWorksNum() + "");
			itemHolder.item_fans.setText(bean.getFans() + "");
			// Glide loads the photo asynchronously into the recycled view. A new load into the
			// same view replaces the earlier request for it.
			Glide.with(context).load(bean.getPhoto()).into(itemHolder.item_pic);
		}
	}

	public class Holder extends BaseRecyclerAdapter<BoutiqueGatewayModle.DataBean.ContentListBean>.Holder {
		private ImageView item_pic;
		private TextView item_name, item_profession, item_worksNum, item_zt, item_fans;

		public Holder(BaseRecyclerAdapter<BoutiqueGatewayModle.DataBean.ContentListBean> adapter, View itemView) {
			adapter.super(itemView);
			// View ids map as: photo to pic, name to title, profession to type, works count to zp,
			// fans to fs.
			item_pic = (ImageView) itemView.findViewById(R.id.pic);
			item_name = (TextView) itemView.findViewById(R.id.title);
			item_profession = (TextView) itemView.findViewById(R.id.type);
			item_worksNum = (TextView) itemView.findViewById(R.id.zp);
			item_zt = (TextView) itemView.findViewById(R.id.zt);
			item_fans = (TextView) itemView.findViewById(R.id.fs);
		}
	}
}
