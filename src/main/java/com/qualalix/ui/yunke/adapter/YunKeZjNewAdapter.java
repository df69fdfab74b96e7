/*
 * Shows a list of chapters in which each row holds a nested RecyclerView of that chapter's
 * sections. onBind sets the expand icon and the nested list's visibility from isIszk, writes a
 * numbered chapter title, and builds a new YunKeZjItemAdapter for the chapter's sections. A click
 * on a section goes from the inner adapter's listener to the onitemlisner set through
 * setonitemlisner, and carries both the chapter position and the section position.
 */
package com.qualalix.ui.yunke.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.ui.yunke.modle.YunkeZhangjieNewModle;

import java.util.ArrayList;

public class YunKeZjNewAdapter extends BaseRecyclerAdapter<YunkeZhangjieNewModle.DataBean.VideoBean> {
    private Context context;

    public YunKeZjNewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_serch_yk_zjnew, parent, false);
        return new Holder(this, view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewholder, final int RealPosition, YunkeZhangjieNewModle.DataBean.VideoBean data) {
        if (viewholder instanceof Holder) {
            Holder holder = (Holder) viewholder;
            // Holders are recycled, so both states set the icon and the visibility: an expanded
            // chapter shows its section list with the up icon, and a collapsed one hides the list
            // completely.
            if (data.isIszk()) {
                holder.biaozhi.setBackgroundResource(R.mipmap.up);
                holder.recycler_zj.setVisibility(View.VISIBLE);
            } else {
                holder.biaozhi.setBackgroundResource(R.mipmap.down_btn_default);
                holder.recycler_zj.setVisibility(View.GONE);
            }

            // The number counts from 1 and is followed by four spaces, so position 2 with the
            // title "X" shows "3    X".
            holder.more_title.setText((RealPosition + 1) + "    " + data.getTitle());
            //章节
            YunKeZjItemAdapter adapter = new YunKeZjItemAdapter(context);
            //章节里面的点击
            adapter.setOnItemClickListener(new OnItemClickListener<YunkeZhangjieNewModle.DataBean.VideoBean.SectionsBean>() {
                @Override
                public void onItemClick(int RealPosition1, YunkeZhangjieNewModle.DataBean.VideoBean.SectionsBean data1) {
                    if (onitemlisne != null) {
                        onitemlisne.bf(RealPosition, RealPosition1, data1);
                    }
                }
            });
            // A new adapter and layout manager are made on every bind, so the nested list always
            // shows this chapter's sections, even when the holder was last used for another
            // chapter.
            adapter.setDatas((ArrayList) data.getSections());
            holder.recycler_zj.setLayoutManager(new LinearLayoutManager(context));
            holder.recycler_zj.setAdapter(adapter);
        }
    }


    public class Holder extends BaseRecyclerAdapter<YunkeZhangjieNewModle.DataBean.VideoBean>.Holder {

        private ImageView biaozhi;
        private RelativeLayout biaozhilay;
        private TextView more_title;
        private RecyclerView recycler_zj;

        public Holder(BaseRecyclerAdapter<YunkeZhangjieNewModle.DataBean.VideoBean> adapter, View itemView) {
            adapter.super(itemView);
            biaozhi = itemView.findViewById(R.id.biaozhi);
            biaozhilay = itemView.findViewById(R.id.biaozhilay);
            more_title = itemView.findViewById(R.id.more_title);
            recycler_zj = itemView.findViewById(R.id.recycler_zj);

        }
    }

    /**
     * Callback for a click on a section, given as the chapter position, the section position
     * within that chapter, and the section.
     */
    public interface onitemlisner {
        void bf(int position1, int position2, YunkeZhangjieNewModle.DataBean.VideoBean.SectionsBean item);
    }

    /**
     * May be null; onBind checks it before each call.
     */
    private YunKeZjNewAdapter.onitemlisner onitemlisne;

    public void setonitemlisner(YunKeZjNewAdapter.onitemlisner onitemlisner2) {
        this.onitemlisne = onitemlisner2;
    }

}
