/*
 * Holds one page of notifications as an int total and a list of rows. toString still wraps the int
 * in single quotes, e.g. total='3', matching the String-typed list classes.
 */
package com.obtetix.mindcherish.bean.data;

import com.obtetix.mindcherish.bean.rows.NotifyListRows;

import java.util.List;

/**
 * <p>     提醒列表data
 */

public class NotifyListData {

    private int total;
    private List<NotifyListRows> rows;

    public List<NotifyListRows> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<NotifyListRows> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "NotifyListData{" +
                "total='" + total + '\'' +
                ", rows=" + rows +
                '}';
    }
}
