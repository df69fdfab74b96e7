/*
 * Shows recommended articles on the app's BaseRecyclerAdapter, with every row inflating
 * item_wenzhangtuijian. That layout holds both a single-picture banner (layxy3 with pic4, title2
 * and xuetan2) and a three-picture group (laydy3 with pic1 to pic3, title and xuetan). onBind
 * picks one shape from the size of the item's image list and hides the other, so one view type
 * serves both. The Holder looks up all ten views once, so switching shape on each bind needs no
 * further lookups.
 */
package com.qualalix.ui.wenzhang.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.ui.wenzhang.model.WenZhangTuiJianModle.DataBean;
import com.qualalix.viewutils.RectangleView;

public class WenZhangTuiJianAdapter extends BaseRecyclerAdapter<DataBean> {

    private Context context;

    public WenZhangTuiJianAdapter(Context context) {

        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the inflated row itself, while the
        // parent's layout params still apply.
        final View v = LayoutInflater.from(context).inflate(R.layout.item_wenzhangtuijian, parent, false);
        return new Holder(this, v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, DataBean data) {
        // Only holders made by this adapter are filled; any other holder type is left as it is.
        if (holder instanceof Holder) {
            // Fewer than three images selects the banner. For example, two images show only the
            // first image in pic4, and an empty list passes null to Glide instead of indexing into
            // the list.
            if (data.getImgArr().size()<3) {
                ((Holder) holder).layxy3.setVisibility(View.VISIBLE);
                ((Holder) holder).laydy3.setVisibility(View.GONE);
                ((Holder) holder).title.setVisibility(View.GONE);
                ((Holder) holder).xuetan.setVisibility(View.GONE);
                Glide.with(context).load(data.getImgArr().size()>0?data.getImgArr().get(0).getUrl():null).into(((Holder) holder).pic4);
                ((Holder) holder).title2.setText( data.getTitle());
                ((Holder) holder).xuetan2.setText(data.getAuthor());
            }else {
                ((Holder) holder).layxy3.setVisibility(View.GONE);
                ((Holder) holder).laydy3.setVisibility(View.VISIBLE);
                ((Holder) holder).title.setVisibility(View.VISIBLE);
                ((Holder) holder).xuetan.setVisibility(View.VISIBLE);
                // Three or more images selects the group, and only indices 0 to 2 are used. With
                // five images, the fourth and fifth are ignored.
                Glide.with(context).load(data.getImgArr().get(0).getUrl()).into(((Holder) holder).pic1);
                Glide.with(context).load(data.getImgArr().get(1).getUrl()).into(((Holder) holder).pic2);
                Glide.with(context).load(data.getImgArr().get(2).getUrl()).into(((Holder) holder).pic3);
                ((Holder) holder).title.setText(data.getTitle());
                ((Holder) holder).xuetan.setText(data.getAuthor());

            }
        }

    }


    /**
     * Is an inner class of BaseRecyclerAdapter, so it is built through an enclosing adapter
     * instance with a qualified super call.
     */
    public class Holder extends BaseRecyclerAdapter<DataBean>.Holder {
                   //横幅的控件
        private LinearLayout layxy3;
        /**
         * The banner's single picture, used only when an item has fewer than three images.
         */
        private RectangleView pic4;
        private TextView title2;
        private TextView xuetan2;
        //三个图的组
        private LinearLayout laydy3;
        /**
         * The group's pictures, filled in order from the first three entries of the image list.
         */
        private RectangleView pic1;
        private RectangleView pic2;
        private RectangleView pic3;
        private TextView title;
        private TextView xuetan;
        public Holder(BaseRecyclerAdapter<DataBean> adapter, View itemView) {
            adapter.super(itemView);
            layxy3=(LinearLayout) itemView.findViewById(R.id.layxy3);
            pic4=(RectangleView)itemView.findViewById(R.id.pic4);
            title2=(TextView)itemView.findViewById(R.id.title2);
            xuetan2=(TextView)itemView.findViewById(R.id.xuetan2);
            laydy3=(LinearLayout) itemView.findViewById(R.id.laydy3);
            pic3=(RectangleView) itemView.findViewById(R.id.pic3);
            pic2=(RectangleView)itemView.findViewById(R.id.pic2);
            pic1=(RectangleView)itemView.findViewById(R.id.pic1);
            title=(TextView)itemView.findViewById(R.id.title);
            xuetan=(TextView)itemView.findViewById(R.id.xuetan);
        }
    }
}
