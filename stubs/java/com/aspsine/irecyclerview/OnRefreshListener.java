// Stand-in for IRecyclerView (com.aspsine.irecyclerview): pull-down refresh listener.
package com.aspsine.irecyclerview;

public interface OnRefreshListener {
    void onRefresh();
}
