/*
 * Holds a String total alongside a list of ZDQuestionListRow, returning each exactly as stored. A
 * missing total reads null rather than 0, so a caller parsing it must guard for that.
 */
package com.obtetix.mindcherish.bean.data;

import com.obtetix.mindcherish.bean.rows.ZDQuestionListRow;

import java.util.List;

public class ZDQuestionListData {

    private String total;
    private List<ZDQuestionListRow> rows;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ZDQuestionListRow> getRows() {
        return rows;
    }

    public void setRows(List<ZDQuestionListRow> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        return "ZDQuestionListData{" +
                "total='" + total + '\'' +
                ", rows=" + rows +
                '}';
    }
}
