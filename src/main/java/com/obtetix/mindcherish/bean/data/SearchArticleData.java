/*
 * Holds the article search rows; getRows returns null when no list was set.
 */
package com.obtetix.mindcherish.bean.data;

import com.obtetix.mindcherish.bean.rows.SearchArticleRows;

import java.util.List;

public class SearchArticleData {

    private List<SearchArticleRows> rows;

    public List<SearchArticleRows> getRows() {
        return rows;
    }
}
