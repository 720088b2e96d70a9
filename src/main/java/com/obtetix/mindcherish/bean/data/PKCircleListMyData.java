/*
 * Mirrors the PK circle list holder for PKCircleListMyRows: a String total and a row list. Both
 * are public fields that can be assigned directly as well as through the setters.
 */
package com.obtetix.mindcherish.bean.data;

import com.obtetix.mindcherish.bean.rows.PKCircleListMyRows;

import java.util.List;

/**
 * <p>  我的PK圈列表data
 */

public class PKCircleListMyData {
    public String total;
    public List<PKCircleListMyRows> rows;

    public List<PKCircleListMyRows> getRows() {
        return rows;
    }

    public String getTotal() {
        return total;
    }

    public void setRows(List<PKCircleListMyRows> rows) {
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
