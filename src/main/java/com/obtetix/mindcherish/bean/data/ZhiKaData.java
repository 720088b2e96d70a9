/*
 * Holds an int total, 0 until set, together with a list of ZhiKaRows. toString wraps the int in
 * quotes as if it were text, so a total of 5 prints as total='5', followed by the rows.
 */
package com.obtetix.mindcherish.bean.data;

import com.obtetix.mindcherish.bean.rows.ZhiKaRows;

import java.util.List;

public class ZhiKaData {

    private int total;
    private List<ZhiKaRows> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ZhiKaRows> getRows() {
        return rows;
    }

    public void setRows(List<ZhiKaRows> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        return "ZhiKaData{" +
                "total='" + total + '\'' +
                ", rows=" + rows +
                '}';
    }
}
