// Stand-in for EasyRecyclerView (com.jude.easyrecyclerview): a RecyclerView.Adapter over a list
// of T, with item clicks and paging. After setMore(layout, listener), a "more" footer row follows
// the data once there is some; when that row is bound, onMoreShow is called (once, until the next
// addAll, stopMore or removeAll). addAll of an empty page or stopMore ends paging: the footer then
// shows the no-more layout given to setNoMore (or nothing if none was given). pauseMore (after a
// failed page) keeps the more footer but asks for the next page again only when it is tapped.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }

    private static final int TYPE_FOOTER = -2004;
    private static final int FOOTER_NONE = 0;
    private static final int FOOTER_MORE = 1;
    private static final int FOOTER_NO_MORE = 2;
    private static final int FOOTER_PAUSED = 3;

    private final List<T> mObjects = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnItemClickListener mItemClickListener;
    private OnMoreListener mMoreListener;
    private int moreRes;
    private int noMoreRes;
    private int footerState = FOOTER_NONE;
    private boolean loadingMore;

    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void add(T object) {
        mObjects.add(object);
        pageArrived(false);
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            mObjects.addAll(collection);
        }
        pageArrived(collection == null || collection.isEmpty());
    }

    private void pageArrived(boolean empty) {
        loadingMore = false;
        if (mMoreListener != null) {
            if (empty) {
                footerState = FOOTER_NO_MORE;
            } else if (footerState != FOOTER_NO_MORE) {
                footerState = FOOTER_MORE;
            }
        }
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mObjects.remove(position);
        notifyItemRemoved(position);
    }

    public void removeAll() {
        mObjects.clear();
        footerState = FOOTER_NONE;
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void clear() {
        removeAll();
    }

    public int getCount() {
        return mObjects.size();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setMore(int res, OnMoreListener listener) {
        moreRes = res;
        mMoreListener = listener;
        if (footerState == FOOTER_NONE && getCount() > 0) {
            footerState = FOOTER_MORE;
        }
        notifyDataSetChanged();
    }

    public void setNoMore(int res) {
        noMoreRes = res;
        notifyDataSetChanged();
    }

    public void stopMore() {
        footerState = FOOTER_NO_MORE;
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void pauseMore() {
        footerState = FOOTER_PAUSED;
        loadingMore = false;
        notifyDataSetChanged();
    }

    private int footerLayout() {
        if (footerState == FOOTER_MORE || footerState == FOOTER_PAUSED) {
            return moreRes;
        }
        if (footerState == FOOTER_NO_MORE) {
            return noMoreRes;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return mObjects.size() + (footerLayout() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position >= mObjects.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterHolder(this, frame);
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            ((FooterHolder) holder).bind();
            return;
        }
        holder.setData(getItem(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            // The footer row takes the grid's full width.
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_FOOTER ? grid.getSpanCount() : inner.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (holder instanceof FooterHolder && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    private static class FooterHolder extends BaseViewHolder<Object> {
        private final RecyclerArrayAdapter<?> owner;
        private final FrameLayout frame;
        private int shownLayout;

        FooterHolder(RecyclerArrayAdapter<?> owner, FrameLayout frame) {
            super(frame);
            this.owner = owner;
            this.frame = frame;
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (owner.footerState == FOOTER_PAUSED) {
                        owner.footerState = FOOTER_MORE;
                        owner.notifyDataSetChanged();
                    } else if (owner.footerState == FOOTER_MORE && owner.mMoreListener != null) {
                        owner.mMoreListener.onMoreClick();
                    }
                }
            });
        }

        void bind() {
            int layout = owner.footerLayout();
            if (layout != shownLayout) {
                frame.removeAllViews();
                if (layout != 0) {
                    LayoutInflater.from(frame.getContext()).inflate(layout, frame, true);
                }
                shownLayout = layout;
            }
            if (owner.footerState == FOOTER_MORE && !owner.loadingMore && owner.mMoreListener != null) {
                owner.loadingMore = true;
                // Told after this layout pass, so the listener may change the data at once.
                owner.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (owner.footerState == FOOTER_MORE && owner.loadingMore && owner.mMoreListener != null) {
                            owner.mMoreListener.onMoreShow();
                        }
                    }
                });
            }
        }
    }
}
