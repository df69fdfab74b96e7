/*
 * Shows each time-range entry as a row holding a "start-end" label and a nested three-column
 * staggered grid of that range's pictures. On each bind, a new TuKuDetailstimeGrid2Adapter is
 * built with cell sizes derived from wdip and filled with the entry's gallery. Taps in the nested
 * grid open a folder screen (ninth cell) or a single-picture screen. Delete requests from the grid
 * are relayed to the listener registered through setonitemlisner.
 */
package com.qualalix.ui.personal.shouchang.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualalix.R;
import com.qualalix.ui.personal.shouchang.TukuDetailsGridActivity;
import com.qualalix.ui.personal.shouchang.modle.ShouChangTuKuTimeModle;
import com.qualalix.ui.yixiangtuku.YiXiangTuKuDetailsActivity;
import com.qualalix.viewutils.SpaceItemDecoration;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class TuKuDetailsTimeAdapter extends RecyclerArrayAdapter<ShouChangTuKuTimeModle.DataBean> {
    public int wdip;
    public int hdip;
    /**
     * w becomes wdip, the base width from which nested cell sizes are computed in setData; h is
     * stored as hdip.
     */
    public TuKuDetailsTimeAdapter(Context context, int w,int h) {
        super(context);
        this.hdip=h;
        this.wdip=w;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<ShouChangTuKuTimeModle.DataBean> {
        private TextView time;
        private RecyclerView rescyc;

        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_shouchanghuyixiangtuku_time_item);
            time = $(R.id.time);
            rescyc = $(R.id.recyc);
            // Added once per holder rather than in setData, so rebinding a recycled row does not
            // stack extra spacing decorations.
            rescyc.addItemDecoration(new SpaceItemDecoration(6, 3));
        }

        @Override
        public void setData(ShouChangTuKuTimeModle.DataBean data) {
            super.setData(data);
            time.setText(data.getTimeRange().getStartTime() + "-" + data.getTimeRange().getEndTime());
            // Cell side is (wdip - 162) / 3, e.g. wdip 1080 gives 306; the height argument is wdip
            // * 0.3, or 324. getPicNum feeds the "+N" label on the ninth cell.
            TuKuDetailstimeGrid2Adapter adapter = new TuKuDetailstimeGrid2Adapter(getContext(), (wdip - 162) / 3, (int) (wdip * 0.3),data.getPicNum());
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The ninth cell opens the whole folder instead of a single picture
                    if (position==8){
                        Intent intent = new Intent();
                        // Uses the folder_id of the tapped gallery item, and titles the folder
                        // screen with the same "start-end" text as the row label.
                        intent.putExtra("id", data.getGallery().get(position).getFolder_id() + "");
                        intent.putExtra("name",data.getTimeRange().getStartTime() + "-" + data.getTimeRange().getEndTime());
                        intent.setClass(getContext(), TukuDetailsGridActivity.class);
                        getContext().startActivity(intent);
                        return;
                    }
                    Intent intent = new Intent();
                    // The single-picture screen gets the item id, with autherid, w and h passed as
                    // empty strings.
                    intent.putExtra("id", data.getGallery().get(position).getId() + "");
                    intent.putExtra("autherid", "");
                    intent.putExtra("w", "");
                    intent.putExtra("h", "");
                    intent.setClass(getContext(), YiXiangTuKuDetailsActivity.class);
                    getContext().startActivity(intent);
                }
            });
            adapter.setonitemlisner(new TuKuDetailstimeGrid2Adapter.onitemlisner() {
                @Override
                public void delete(int position, ShouChangTuKuTimeModle.DataBean.GalleryBean data) {
                    // Until a listener is set, delete taps from the nested grid are dropped.
                    if (onitemlisne!=null){
                        onitemlisne.delete(position,data);
                    }
                }
            });
            rescyc.setHasFixedSize(true);
            // The layout manager and adapter are replaced on every bind, so a recycled row never
            // shows the previous entry's pictures.
            rescyc.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            rescyc.setAdapter(adapter);
            // Items are added after setAdapter, so the grid is notified of the insertions.
            adapter.addAll(data.getGallery());
        }
    }
    /**
     * Read at tap time rather than bind time, so a listener set after rows are bound still
     * receives their deletes.
     */
    private onitemlisner onitemlisne;

    public void setonitemlisner(onitemlisner onitemlisne){
        this.onitemlisne=onitemlisne;
    }
    public interface onitemlisner{
        void delete(int position,ShouChangTuKuTimeModle.DataBean.GalleryBean data);
    }
}
