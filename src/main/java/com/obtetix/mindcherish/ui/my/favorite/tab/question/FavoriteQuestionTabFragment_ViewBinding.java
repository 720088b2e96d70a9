/*
 * Binds the fragment's irc and ll_container fields to views found by id in the inflated layout,
 * and unbind releases them.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class FavoriteQuestionTabFragment_ViewBinding implements Unbinder {
    private FavoriteQuestionTabFragment target;

    @UiThread
    public FavoriteQuestionTabFragment_ViewBinding(FavoriteQuestionTabFragment target, View source){
        this.target=target;
        // findRequiredViewAsType throws when the id is missing or the view has another type, so
        // the layout must contain both views.
        target.ll_container= Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        target.irc=Utils.findRequiredViewAsType(source,R.id.irc,"field 'irc'",IRecyclerView.class);

    }
    @Override
    @CallSuper
    public void unbind() {
        FavoriteQuestionTabFragment target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ll_container=null;
        target.irc=null;

    }
}
