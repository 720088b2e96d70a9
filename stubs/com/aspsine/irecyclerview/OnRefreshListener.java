// Stand-in for com.aspsine.irecyclerview.OnRefreshListener (IRecyclerView library): called when a pull-down refresh starts.
package com.aspsine.irecyclerview;

public interface OnRefreshListener {
    void onRefresh();
}
