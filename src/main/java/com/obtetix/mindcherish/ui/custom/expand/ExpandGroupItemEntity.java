/*
 * Holds one group for the expandable adapter: the group item, its children and whether those
 * children are listed.
 */
package com.obtetix.mindcherish.ui.custom.expand;

import java.util.List;

public class ExpandGroupItemEntity<G, C> {

    private G parent;
    private List<C> childList;
    private boolean expand;

    public G getParent() {
        return parent;
    }

    public List<C> getChildList() {
        return childList;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
