/*
 * Holds a list of ClassifyRows and a total string, with a toString for logging.
 */
package com.obtetix.mindcherish.bean.data;

import com.obtetix.mindcherish.bean.rows.ClassifyRows;

import java.util.List;

public class ClassifyData {

    private List<ClassifyRows> rows;
    private String total;

    public List<ClassifyRows> getRows() {
        return rows;
    }

    public void setRows(List<ClassifyRows> rows) {
        this.rows = rows;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Calls rows.toString() directly, so calling it while rows is null throws
     * NullPointerException; total may be null and then prints as 'null'.
     */
    @Override
    public String toString() {
        return "ClassifyData{" +
                "rows=" + rows.toString() +
                ", total='" + total + '\'' +
                '}';
    }
}
