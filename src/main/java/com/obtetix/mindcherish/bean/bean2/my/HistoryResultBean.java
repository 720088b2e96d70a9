/*
 * Wraps one history entry built by hand. The constructor sets a time_line_at String and a
 * FavoriteListBean2 row, and neither can change afterwards because there are no setters.
 */
package com.obtetix.mindcherish.bean.bean2.my;

import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.bean.bean2.BaseBean;

/**
 * One item of a history list: a date heading (time_line_at) or a visited row (rowsBean).
 */
public class HistoryResultBean extends BaseBean {

    private String time_line_at;
    private FavoriteListBean2.DataBean.RowsBean rowsBean;

    public HistoryResultBean(String time_line_at, FavoriteListBean2.DataBean.RowsBean rowsBean) {
        this.time_line_at = time_line_at;
        this.rowsBean = rowsBean;
    }

    public String getTime_line_at() {
        return time_line_at;
    }

    public FavoriteListBean2.DataBean.RowsBean getRowsBean() {
        return rowsBean;
    }
}
