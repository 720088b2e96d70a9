/*
 * Holds the answer search rows; getRows returns null when no list was set.
 */
package com.obtetix.mindcherish.bean.data;

import com.obtetix.mindcherish.bean.rows.SearchAnswerRows;

import java.util.List;

public class SearchAnswerData {

    private List<SearchAnswerRows> rows;

    public List<SearchAnswerRows> getRows() {
        return rows;
    }
}
