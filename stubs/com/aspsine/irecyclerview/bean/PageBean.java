// Stand-in for com.aspsine.irecyclerview.bean.PageBean (universal adapter of the IRecyclerView library): the adapter's
// paging state; refresh is true while the next result should replace the rows, false while it should be appended.
package com.aspsine.irecyclerview.bean;

public class PageBean {
    private boolean refresh = true;

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
