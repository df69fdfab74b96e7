/*
 * Wraps the caller's adapter in ProgressAdapter, which appends one extra row while refreshing is
 * set and a progress layout is given. Each scroll runs checkLoad, which posts one request when the
 * highest visible adapter position reaches the last row; the posted task sets refreshing and calls
 * pager.loadNextPage(). A full change or an insert reported by the inner adapter clears
 * refreshing, so a page added through the adapter ends the load and drops the row. setAdapter and
 * setLayoutManager may come in either order, since each reapplies the full-width span lookup.
 */
package com.qualalix.viewutils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView that asks its Pager for the next page when the last row comes into view and
 * pager.shouldLoad() allows it. While a page loads, the progress view (setProgressView) shows as
 * a full-width last row; it goes away when the adapter's data changes or setRefreshing(false).
 */
public class EndlessRecyclerView extends RecyclerView {

    public interface Pager {
        boolean shouldLoad();

        void loadNextPage();
    }

    /**
     * Inner adapters must not use this value as a view type, or their rows would be taken for the
     * progress row.
     */
    private static final int TYPE_PROGRESS = -3001;

    private Pager pager;
    /**
     * Layout resource id; while it is 0 no progress row is ever added, though loads still run.
     */
    private int progressView;
    private boolean refreshing;
    /**
     * Set between posting a load task and running it, so several scroll events before the next
     * loop pass post only one task.
     */
    private boolean loadPosted;
    private ProgressAdapter progressAdapter;

    public EndlessRecyclerView(Context context) {
        this(context, null);
    }

    public EndlessRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EndlessRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoad();
            }
        });
    }

    public void setPager(Pager pager) {
        this.pager = pager;
    }

    public void setProgressView(int layout) {
        progressView = layout;
    }

    public void setRefreshing(boolean refreshing) {
        // Only a real change of state notifies. Notifying while RecyclerView computes a layout
        // throws, so that case is posted to the next loop pass; with no adapter or no progress
        // layout nothing is notified.
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        if (progressAdapter != null && progressView != 0) {
            if (isComputingLayout()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        progressAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                progressAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The caller's adapter is never set directly; null clears the wrapper and with it any
        // progress row.
        progressAdapter = adapter == null ? null : new ProgressAdapter(adapter);
        super.setAdapter(progressAdapter);
        fullWidthProgress();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        fullWidthProgress();
    }

    private void fullWidthProgress() {
        // Wraps whatever lookup the grid has at the time of the call, so the progress row takes
        // all spans and every other position keeps its own span; each later call wraps the
        // previous wrapper again.
        if (progressAdapter != null && getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with 2 spans and 10 inner items plus the progress row, position 10
                    // gets span 2 and positions 0 to 9 ask the inner lookup.
                    return progressAdapter.getItemViewType(position) == TYPE_PROGRESS ? grid.getSpanCount() : inner.getSpanSize(position);
                }
            });
        }
    }

    private void checkLoad() {
        // No load while one runs or is already queued, or before any child has been laid out.
        if (pager == null || refreshing || loadPosted || progressAdapter == null || getChildCount() == 0) {
            return;
        }
        int last = NO_POSITION;
        // Takes the largest adapter position among attached children; a child whose position is
        // unknown reports NO_POSITION (-1) and so never wins.
        for (int i = 0; i < getChildCount(); i++) {
            last = Math.max(last, getChildAdapterPosition(getChildAt(i)));
        }
        // Example: 20 items and no progress row give a count of 20, so a visible position 19
        // triggers. shouldLoad() is asked here and again when the task runs.
        if (last >= progressAdapter.getItemCount() - 1 && pager.shouldLoad()) {
            // Asked after this pass, as the pager may change the list at once.
            loadPosted = true;
            post(new Runnable() {
                @Override
                public void run() {
                    // Cleared first so a later scroll can post again even when this run loads
                    // nothing.
                    loadPosted = false;
                    if (!refreshing && pager.shouldLoad()) {
                        // The row is shown before loadNextPage, so a pager that adds its items at
                        // once clears it again through the observer.
                        setRefreshing(true);
                        pager.loadNextPage();
                    }
                }
            });
        }
    }

    private class ProgressAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        ProgressAdapter(Adapter adapter) {
            inner = adapter;
            // Inner positions equal outer ones, so range changes pass through unchanged; only
            // onChanged and inserts end a load, while removes and moves refresh the list without
            // clearing refreshing.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    refreshing = false;
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    refreshing = false;
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        private boolean showsProgress() {
            return refreshing && progressView != 0;
        }

        @Override
        public int getItemCount() {
            // The progress row, when shown, is always the last position.
            return inner.getItemCount() + (showsProgress() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // Any position at or past the inner count is the progress row.
            return position >= inner.getItemCount() ? TYPE_PROGRESS : inner.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_PROGRESS) {
                View view = LayoutInflater.from(parent.getContext()).inflate(progressView, parent, false);
                // An anonymous subclass because ViewHolder is abstract; the progress row is never
                // bound.
                return new ViewHolder(view) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (getItemViewType(position) != TYPE_PROGRESS) {
                inner.onBindViewHolder(holder, position);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (getItemViewType(position) != TYPE_PROGRESS) {
                inner.onBindViewHolder(holder, position, payloads);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (holder.getItemViewType() == TYPE_PROGRESS) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                // On a staggered grid the progress row spans all columns; a GridLayoutManager is
                // handled by fullWidthProgress instead.
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            } else {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            // Progress holders never reach the inner adapter, which did not create them.
            if (holder.getItemViewType() != TYPE_PROGRESS) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (holder.getItemViewType() != TYPE_PROGRESS) {
                inner.onViewRecycled(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
