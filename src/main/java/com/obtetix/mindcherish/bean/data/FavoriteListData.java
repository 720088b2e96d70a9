/*
 * Holds the favorite rows list; getRows returns null when the list was never set.
 */
package com.obtetix.mindcherish.bean.data;

import com.obtetix.mindcherish.bean.rows.FavoriteListRow;

import java.util.List;

public class FavoriteListData {

    private List<FavoriteListRow> rows;

    public List<FavoriteListRow> getRows() {
        return rows;
    }
}
