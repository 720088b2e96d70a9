/*
 * Pairs a String total with a list of ZDChoiceRows, both held as the caller set them. total must
 * be parsed before numeric use. toString prints the list through its own toString, or null when
 * none was set.
 */
package com.obtetix.mindcherish.bean.data;

import com.obtetix.mindcherish.bean.rows.ZDChoiceRows;

import java.util.List;

public class ZDChoiceData {

    private String total;
    private List<ZDChoiceRows> rows;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ZDChoiceRows> getRows() {
        return rows;
    }

    public void setRows(List<ZDChoiceRows> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        return "ZDChoiceData{" +
                "total='" + total + '\'' +
                ", rows=" + rows +
                '}';
    }
}
