/*
 * Shows articles as grid cells on EasyRecyclerView's RecyclerArrayAdapter, with the same layout
 * and fields as WenZhangListAdapter. Each QuestionViewHolder inflates item_serch_wenz_grid through
 * its super constructor and finds its views with $. setData refills the views on each bind and
 * resizes the picture to the adapter's wdip by hdip box.
 */
package com.qualalix.ui.wenzhang.adpter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.wenzhang.model.WenZhangListModle.DataBeanX.DataBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.nostra13.universalimageloader.utils.L;

public class WenZhangListnewAdapter extends RecyclerArrayAdapter<DataBean> {
    public int wdip;
    public int hdip;
    private Context context;

    /**
     * super(context) gives the base adapter its context. A copy is also kept here, although the
     * holder uses getContext when loading images.
     */
    public WenZhangListnewAdapter(Context context, int wdip, int hdip) {
        super(context);
        this.context = context;
        this.hdip=hdip;
        this.wdip=wdip;
    }

    /**
     * Every view type maps to the same holder, so all rows share one layout.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<DataBean> {
        private ImageView item_pic;
        private TextView item_context;
        private TextView item_message;
        private TextView item_watch;
        private TextView item_zt;

        public QuestionViewHolder(ViewGroup parent)
        {
            super(parent, R.layout.item_serch_wenz_grid);
            item_pic=(ImageView)$(R.id.pic);
            item_context=(TextView)$(R.id.tet);
            item_message=(TextView)$(R.id.message);
            item_watch=(TextView)$(R.id.watch);
            item_zt=(TextView)$(R.id.zt);
        }

        @Override
        public void setData(final DataBean data) {
            super.setData(data);
            // Joining with an empty string makes setText take a String, so a numeric count is
            // never treated as a resource ID.
            item_watch.setText("" + data.getView());
            item_context.setText("         " + data.getTitle() + "");
            item_message.setText("" + data.getCommentNum());
            item_zt.setText(data.getOriginalAttr());
            //调整照片大小
            ViewGroup.LayoutParams para = item_pic.getLayoutParams();
            // The picture size is reset on every bind because recycled holders keep their old
            // params. Android reads the values as pixels.
            para.height =hdip;
            para.width = wdip;
            // Logs the width and height about to be applied.
            L.e(wdip+"---"+hdip);
            // Setting the params back makes the image view request a new layout with the new size.
            item_pic.setLayoutParams(para);
            Glide.with(getContext()).load(data.getImg()).into(item_pic);
        }
    }
}
