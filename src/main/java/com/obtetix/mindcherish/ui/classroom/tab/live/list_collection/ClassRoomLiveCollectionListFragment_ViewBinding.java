/*
 * Binds the fragment's irc field to the view with id R.id.irc inside the given root and clears it
 * on unbind. The constructor fails if that view is absent or of another type, and unbind may run
 * once only: a second call throws IllegalStateException.
 */
package com.obtetix.mindcherish.ui.classroom.tab.live.list_collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class ClassRoomLiveCollectionListFragment_ViewBinding implements Unbinder {
    private ClassRoomLiveCollectionListFragment target;

    @UiThread
    public ClassRoomLiveCollectionListFragment_ViewBinding(ClassRoomLiveCollectionListFragment target, View source) {
        this.target = target;

        target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassRoomLiveCollectionListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.irc = null;
    }
}
