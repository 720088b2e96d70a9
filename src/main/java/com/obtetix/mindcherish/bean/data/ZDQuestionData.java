/*
 * Carries a String total and a list of ZDQuestionRows with plain accessors. The list is returned
 * as the same instance that was set. toString quotes total as text and shows rows through
 * List.toString.
 */
package com.obtetix.mindcherish.bean.data;

import com.obtetix.mindcherish.bean.rows.ZDQuestionRows;

import java.util.List;

public class ZDQuestionData {

    private String total;
    private List<ZDQuestionRows> rows;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ZDQuestionRows> getRows() {
        return rows;
    }

    public void setRows(List<ZDQuestionRows> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        return "ZDQuestionData{" +
                "total='" + total + '\'' +
                ", rows=" + rows +
                '}';
    }
}
