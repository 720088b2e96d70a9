/*
 * Holds a total string and a list of ActiveRows, with a toString for logging.
 */
package com.obtetix.mindcherish.bean.data;

import com.obtetix.mindcherish.bean.rows.ActiveRows;

import java.util.List;

public class ActiveData {

    /**
     * Both fields are public as well as having accessors, so code can write them directly without
     * the setters; total is a String, not a number.
     */
    public String total;
    public List<ActiveRows> rows;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ActiveRows> getRows() {
        return rows;
    }

    public void setRows(List<ActiveRows> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        return "ActiveData{" +
                "total='" + total + '\'' +
                ", rows=" + rows +
                '}';
    }
}
