/*
 * Attaches SpaceDecoration spacing, with edge-side padding turned off, to RecyclerView-based
 * lists, and removes a given decoration again. The add overloads for RecyclerView and
 * IRecyclerView attach only when the view has no decoration yet, so repeated calls do not stack
 * spacing. The EasyRecyclerView overload adds on every call. setNestedScrolling prepares a list
 * placed inside another scrolling container.
 */
package com.obtetix.mindcherish.activity.main.helper;

import android.support.v7.widget.RecyclerView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;

public class RecyclerViewDecorationHelper {

    public static void addRecyclerDecoration(SpaceDecoration decorationId, RecyclerView recyclerView) {
        // A new decoration is built on each call and not returned, so removeRecyclerDecoration can
        // only remove a decoration the caller created and kept itself.
        SpaceDecoration itemDecoration = new SpaceDecoration(20);
        itemDecoration.setPaddingEdgeSide(false);
        // The check counts any decoration, so a view that already carries a different one gets no
        // spacing from here.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    public static void addRecyclerDecoration2(SpaceDecoration decorationId, RecyclerView recyclerView) {
        SpaceDecoration itemDecoration = new SpaceDecoration(2);
        itemDecoration.setPaddingEdgeSide(false);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    public static void removeRecyclerDecoration(SpaceDecoration decoration, RecyclerView recyclerView) {
        // A null view or decoration makes this a no-op.
        if (recyclerView == null) return;
        if (decoration == null) return;
        recyclerView.removeItemDecoration(decoration);
    }

    public static void removeRecyclerDecoration(SpaceDecoration decoration, EasyRecyclerView recyclerView) {
        if (recyclerView == null) return;
        if (decoration == null) return;
        recyclerView.removeItemDecoration(decoration);
    }

    public static void addRecyclerDecoration(SpaceDecoration decorationId, IRecyclerView recyclerView) {
        SpaceDecoration itemDecoration = new SpaceDecoration(20);
        itemDecoration.setPaddingEdgeSide(false);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    public static void addRecyclerDecoration(SpaceDecoration decorationId, RecyclerView recyclerView, int size) {
        SpaceDecoration itemDecoration = new SpaceDecoration(size);
        itemDecoration.setPaddingEdgeSide(false);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    public static void addRecyclerDecoration(SpaceDecoration decorationId, EasyRecyclerView recyclerView, int size) {
        SpaceDecoration itemDecoration = new SpaceDecoration(size);
        itemDecoration.setPaddingEdgeSide(false);
        // With no count check, calling this twice adds the spacing twice.
        recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * setHasFixedSize lets the RecyclerView skip re-measuring itself when adapter content changes,
     * and disabling nested scrolling leaves the scrolling to the enclosing parent.
     */
    public static void setNestedScrolling(RecyclerView recyclerView) {
        //设置recyclerview嵌套recyclerview
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }
}
