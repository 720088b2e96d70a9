/*
 * Pairs a time_line_at string with one news row from HomeFastNewsBean, storing both separately.
 * Neither the constructor nor the setters check that time_line_at matches the row's own
 * time_line_at, so the two can differ.
 */
package com.obtetix.mindcherish.bean.bean2.home;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

public class HomeFastNewsResultBean extends BaseBean {
    private String time_line_at;
    private HomeFastNewsBean.DataBean.RowsBean rowsBean;

    public HomeFastNewsResultBean() {
    }

    public HomeFastNewsResultBean(String time_line_at,HomeFastNewsBean.DataBean.RowsBean rowsBean) {
        this.time_line_at = time_line_at;
        this.rowsBean = rowsBean;
    }

    public HomeFastNewsBean.DataBean.RowsBean getRowsBean() {
        return rowsBean;
    }

    public String getTime_line_at() {
        return time_line_at;
    }

    public void setRowsBean(HomeFastNewsBean.DataBean.RowsBean rowsBean) {
        this.rowsBean = rowsBean;
    }

    public void setTime_line_at(String time_line_at) {
        this.time_line_at = time_line_at;
    }
}
