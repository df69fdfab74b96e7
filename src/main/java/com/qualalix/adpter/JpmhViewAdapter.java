/*
 * Binds boutique gateway content entries to item_jpmh rows: name, profession, works count, fan
 * count and a circular photo loaded through Glide. A marker view is shown only for entries whose
 * type is the literal "企业" and is hidden otherwise. The adapter holds no listeners; it only maps
 * each entry's fields onto the holder's views.
 */
package com.qualalix.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.modles.BoutiqueGatewayModle;
import com.qualalix.ui.commom.MyCircleImageView;

public class JpmhViewAdapter extends BaseRecyclerAdapter<BoutiqueGatewayModle.DataBean.ContentListBean> {
    private Context context;


    public JpmhViewAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_jpmh, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, final BoutiqueGatewayModle.DataBean.ContentListBean data) {
        if (holder instanceof Holder) {
            Holder mHodler = (Holder) holder;
            // Both branches set visibility so a recycled holder never keeps the marker from a
            // previous entry; getType must not return null here, since equals is called on it.
            if (data.getType().equals("企业")) {
                mHodler.item_zt.setVisibility(View.VISIBLE);
            } else {
                mHodler.item_zt.setVisibility(View.GONE);
            }
            mHodler.item_name.setText(data.getName() + "");
            mHodler.item_profession.setText(data.getProfession() + "");
            // Concatenating with an empty string turns each value into text, so a null field shows
            // as "null".
            mHodler.item_worksNum.setText(data.getWorksNum() + "");
            mHodler.item_fans.setText(data.getFans() + "");
            // Glide loads the photo asynchronously into the circular image view, tied to the
            // context passed in at construction.
            Glide.with(context).load(data.getPhoto()).into(mHodler.item_pic);


        }

    }

    public class Holder extends BaseRecyclerAdapter<BoutiqueGatewayModle.DataBean.ContentListBean>.Holder {
        private TextView item_name, item_profession, item_worksNum, item_zt, item_fans;
        private MyCircleImageView item_pic;

        public Holder(View itemView) {
            super(itemView);
            item_pic = itemView.findViewById(R.id.pic);
            item_name = itemView.findViewById(R.id.title);
            item_profession = itemView.findViewById(R.id.type);
            item_worksNum = itemView.findViewById(R.id.zp);
            item_zt = itemView.findViewById(R.id.zt);
            item_fans = itemView.findViewById(R.id.fs);
        }
    }
}
