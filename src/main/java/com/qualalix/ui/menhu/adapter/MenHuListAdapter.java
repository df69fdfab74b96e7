/*
 * Renders MenHuListModle entries as list cards showing photo, name, city and profession, fan and
 * work counts, and a zt marker shown only for entries whose hasInfo is not yes. The picture size
 * is fixed at construction and applied to every bound row before Glide loads the photo into it.
 */
package com.qualalix.ui.menhu.adapter;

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
import com.qualalix.ui.menhu.modle.MenHuListModle;
import com.nostra13.universalimageloader.utils.L;

public class MenHuListAdapter extends BaseRecyclerAdapter<MenHuListModle.DataBeanX.DataBean> {
    private Context context;
    public int wdip;
    public int hdip;

    /**
     * width and height go into the picture's LayoutParams unchanged, and Android reads those as
     * pixels, so callers must pass pixel sizes.
     */
    public MenHuListAdapter(Context context, int width, int height) {
        this.context = context;
        this.hdip = height;
        this.wdip = width;

    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_menhu_list, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int realPosition, final MenHuListModle.DataBeanX.DataBean data) {
        if (viewHolder instanceof Holder) {
            final Holder holder = (Holder) viewHolder;
            // Appending an empty string hands setText a String. A null name or city shows as the
            // word null.
            holder.fs.setText(data.getFans() + "");
            holder.zp.setText(data.getWorks() + "");
            holder.title.setText(data.getName() + "");
            holder.type.setText(data.getCity() + " | " + data.getProfession());

            // Only the exact value yes hides zt; any other value shows it. getHasInfo must not
            // return null here, and both branches set visibility because holders are recycled.
            if (data.getHasInfo().equals("yes")) {
                holder.zt.setVisibility(View.GONE);
            } else {
                holder.zt.setVisibility(View.VISIBLE);
            }

            // The same params object is changed and passed back through setLayoutParams, so the
            // new size takes effect. Doing this on every bind keeps recycled holders at the
            // configured size.
            ViewGroup.LayoutParams params = holder.pic.getLayoutParams();
            params.height = hdip;
            params.width = wdip;
            L.e(wdip + "---" + hdip);
            holder.pic.setLayoutParams(params);

            Glide.with(context).load(data.getPhoto()).into(holder.pic);
        }
    }

    public class Holder extends BaseRecyclerAdapter<MenHuListModle.DataBeanX.DataBean>.Holder {

        private ImageView pic;
        private TextView title, type, fs, zp, zt;


        public Holder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.pic);
            title = (TextView) itemView.findViewById(R.id.title);
            type = (TextView) itemView.findViewById(R.id.type);
            fs = (TextView) itemView.findViewById(R.id.fs);
            zp = (TextView) itemView.findViewById(R.id.zp);
            zt = (TextView) itemView.findViewById(R.id.zt);
        }
    }
}
