/*
 * Wraps one list of RewardQuestionRow entries together with a total, both held exactly as set.
 * total is a String, so numeric use needs parsing. toString prints rows through the list's own
 * toString, or shows null when no list was set.
 */
package com.obtetix.mindcherish.bean.data;

import com.obtetix.mindcherish.bean.rows.RewardQuestionRow;

import java.util.List;

public class RewardQuestionData {

    private String total;
    private List<RewardQuestionRow> rows;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<RewardQuestionRow> getRows() {
        return rows;
    }

    public void setRows(List<RewardQuestionRow> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        return "RewardQuestionData{" +
                "total='" + total + '\'' +
                ", rows=" + rows +
                '}';
    }
}
