package com.obtetix.mindcherish.activity.main.helper;

import android.support.v7.widget.RecyclerView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.d.b_2;

public class RecyclerViewDecorationHelper {

    /**
     * The decorationId argument is ignored; a new decoration is created and added only when the
     * view has none, so repeat calls do not stack spacing.
     */
    public static void addRecyclerDecoration(b_2 decorationId, RecyclerView recyclerView) {
        b_2 itemDecoration = new b_2(20);
        itemDecoration.a(false);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    public static void addRecyclerDecoration2(b_2 decorationId, RecyclerView recyclerView) {
        b_2 itemDecoration = new b_2(2);
        itemDecoration.a(false);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Removes only the given instance; decorations built inside the add methods are not returned,
     * so callers cannot pass those here.
     */
    public static void removeRecyclerDecoration(b_2 decoration, RecyclerView recyclerView) {
        if (recyclerView == null) return;
        if (decoration == null) return;
        recyclerView.removeItemDecoration(decoration);
    }

    public static void removeRecyclerDecoration(b_2 decoration, EasyRecyclerView recyclerView) {
        if (recyclerView == null) return;
        if (decoration == null) return;
        recyclerView.removeItemDecoration(decoration);
    }

    public static void addRecyclerDecoration(b_2 decorationId, IRecyclerView recyclerView) {
        b_2 itemDecoration = new b_2(20);
        itemDecoration.a(false);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    public static void addRecyclerDecoration(b_2 decorationId, RecyclerView recyclerView, int size) {
        b_2 itemDecoration = new b_2(size);
        itemDecoration.a(false);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Unlike the other overloads this adds without checking the existing count, so each call
     * stacks another decoration.
     */
    public static void addRecyclerDecoration(b_2 decorationId, EasyRecyclerView recyclerView, int size) {
        b_2 itemDecoration = new b_2(size);
        itemDecoration.a(false);
        recyclerView.addItemDecoration(itemDecoration);
    }

    public static void setNestedScrolling(RecyclerView recyclerView) {
        //设置recyclerview嵌套recyclerview
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }
}
