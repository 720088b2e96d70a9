/*
 * Looks up the activity's list container, search view and recycler view by id and assigns them to
 * its fields, failing if any required view is missing or has the wrong type. unbind clears those
 * fields and this binding's target, so it can run only once.
 */
package com.obtetix.mindcherish.ui.my.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.util.custom.SearchEdittext;

public class ChooseCircleActivity_ViewBinding implements Unbinder {
    private ChooseCircleActivity target;

    @UiThread
    public ChooseCircleActivity_ViewBinding(ChooseCircleActivity target) {
        // The window's decor view is the lookup root, so ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseCircleActivity_ViewBinding(ChooseCircleActivity target, View source) {
        this.target = target;

        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.et_search_at_user_view, "field 'searchEdittext'", SearchEdittext.class);
        target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseCircleActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_container = null;
        target.searchEdittext = null;
        target.irc = null;
    }
}
