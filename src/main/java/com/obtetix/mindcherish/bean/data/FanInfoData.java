/*
 * Holds one page of the fan list as a total and a rows list, with toString printing both. Total is
 * a String here, so any arithmetic on it needs parsing first.
 */
package com.obtetix.mindcherish.bean.data;

import com.obtetix.mindcherish.bean.rows.FanInfoRows;

import java.util.List;

/**
 * <p>    我的粉丝列表
 */

public class FanInfoData {

    private String total;
    private List<FanInfoRows> rows;

    public List<FanInfoRows> getRows() {
        return rows;
    }

    public String getTotal() {
        return total;
    }

    public void setRows(List<FanInfoRows> rows) {
        this.rows = rows;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "FanInfoData{" +
                "total='" + total + '\'' +
                ", rows=" + rows +
                '}';
    }
}
