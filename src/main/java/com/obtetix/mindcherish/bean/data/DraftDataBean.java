/*
 * Page of draft rows with a total count; it is Serializable, so every DraftListRow inside must
 * stay Serializable as well.
 */
package com.obtetix.mindcherish.bean.data;

import com.obtetix.mindcherish.bean.rows.DraftListRow;

import java.io.Serializable;
import java.util.List;

public class DraftDataBean implements Serializable {

    private int total;
    private List<DraftListRow> rows;

    public int getTotal() {
        return total;
    }

    public List<DraftListRow> getRows() {
        return rows;
    }
}
