/*
 * Binds the sections of one chapter into rows of the item_serch_yk_zjnew_item layout, with each
 * row showing a section's title and duration. YunKeZjNewAdapter creates one of these for each
 * chapter row and nests it inside that row. isIsc decides whether the play_pic icon shows and
 * whether the texts use the highlight colour. The Context from the constructor is kept for
 * inflation and colour lookups.
 */
package com.qualalix.ui.yunke.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.ui.yunke.modle.YunkeZhangjieNewModle;

public class YunKeZjItemAdapter extends BaseRecyclerAdapter<YunkeZhangjieNewModle.DataBean.VideoBean.SectionsBean> {
    private Context context;

    public YunKeZjItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_serch_yk_zjnew_item, parent, false);
        return new Holder(this, view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewholder, int RealPosition, YunkeZhangjieNewModle.DataBean.VideoBean.SectionsBean data) {

        if (viewholder instanceof Holder) {
            Holder holder = (Holder) viewholder;
            holder.play_title.setText(data.getCntitle());
            holder.play_time.setText(data.getVideo_time());
            // Both branches set the icon's visibility and both colours because holders are reused
            // for other sections. A section with isIsc true shows the icon and uses tab_selected
            // for its title and time, and any other section hides the icon and falls back to the
            // darker text colours.
            if(data.isIsc()){
                holder.play_pic.setVisibility(View.VISIBLE);
                holder.play_title.setTextColor(context.getResources().getColor(R.color.tab_selected));
                holder.play_time.setTextColor(context.getResources().getColor(R.color.tab_selected));
            }else {
                // INVISIBLE keeps the icon's space in the layout, unlike GONE, so a row has the
                // same layout whether or not its section is marked.
                holder.play_pic.setVisibility(View.INVISIBLE);
                holder.play_title.setTextColor(context.getResources().getColor(R.color.text2_black));
                holder.play_time.setTextColor(context.getResources().getColor(R.color.text3_black));
            }
        }
    }

    public class Holder extends BaseRecyclerAdapter<YunkeZhangjieNewModle.DataBean.VideoBean.SectionsBean>.Holder {

        private ImageView play_pic;
        private TextView play_title;
        private TextView play_time;

        public Holder(BaseRecyclerAdapter<YunkeZhangjieNewModle.DataBean.VideoBean.SectionsBean> adapter, View itemView) {
            // Calls the inner Holder constructor of BaseRecyclerAdapter, with the given adapter as
            // its enclosing instance.
            adapter.super(itemView);
            play_pic = itemView.findViewById(R.id.play_pic);
            play_title = itemView.findViewById(R.id.play_title);
            play_time = itemView.findViewById(R.id.play_time);
        }
    }
}
