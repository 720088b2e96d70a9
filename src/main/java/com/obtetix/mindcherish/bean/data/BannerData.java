/*
 * Holds a total string and a list of BannerRows; both fields are public besides their accessors.
 */
package com.obtetix.mindcherish.bean.data;

import com.obtetix.mindcherish.bean.rows.BannerRows;

import java.util.List;

public class BannerData{

    public String total;
    public List<BannerRows> rows;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<BannerRows> getRows() {
        return rows;
    }

    public void setRows(List<BannerRows> rows) {
        this.rows = rows;
    }

    /**
     * Adds rows through string concatenation, so a null list shows as rows=null and a filled list
     * uses each BannerRows toString.
     */
    @Override
    public String toString() {
        return "BannerData{" +
                "total='" + total + '\'' +
                ", rows=" + rows +
                '}';
    }
}
