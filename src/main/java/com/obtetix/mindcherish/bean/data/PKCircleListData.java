/*
 * Pairs a String total with a page of PKCircleListRows. Both fields are public, so code can read
 * or replace them directly without the getters and setters.
 */
package com.obtetix.mindcherish.bean.data;

import com.obtetix.mindcherish.bean.rows.PKCircleListRows;

import java.util.List;

/**
 * <p>  PK圈列表data
 */

public class PKCircleListData {
    public String total;
    public List<PKCircleListRows> rows;

    public List<PKCircleListRows> getRows() {
        return rows;
    }

    public String getTotal() {
        return total;
    }

    public void setRows(List<PKCircleListRows> rows) {
        this.rows = rows;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "PKCircleListData{" +
                "total='" + total + '\'' +
                ", rows=" + rows +
                '}';
    }
}
