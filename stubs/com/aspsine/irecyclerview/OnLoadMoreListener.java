// Stand-in for com.aspsine.irecyclerview.OnLoadMoreListener (IRecyclerView library): called when the list is scrolled to its end.
package com.aspsine.irecyclerview;

import android.view.View;

public interface OnLoadMoreListener {
    void onLoadMore(View loadMoreView);
}
