// Stand-in for IRecyclerView (com.aspsine.irecyclerview): end-of-list load-more listener.
package com.aspsine.irecyclerview;

public interface OnLoadMoreListener {
    void onLoadMore();
}
