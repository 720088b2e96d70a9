/*
 * Holds one page of original-content rows with a String total. toString prints the rows through
 * List.toString, which calls each row's own toString and shows a null row as null.
 */
package com.obtetix.mindcherish.bean.data;

import com.obtetix.mindcherish.bean.rows.OriginalRows;

import java.util.List;

/**
 * <p>     原创列表data
 */

public class OriginalData {
    private String total;
    private List<OriginalRows> rows;

    public List<OriginalRows> getRows() {
        return rows;
    }

    public String getTotal() {
        return total;
    }

    public void setRows(List<OriginalRows> rows) {
        this.rows = rows;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "OriginalData{" +
                "total='" + total + '\'' +
                ", rows=" + rows +
                '}';
    }
}
