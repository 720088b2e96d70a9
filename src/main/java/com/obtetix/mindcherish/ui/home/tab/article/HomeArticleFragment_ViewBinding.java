/*
 * Binds the three views HomeArticleFragment marks with BindView: the constructor looks each id up
 * in source and assigns it to the target's field, and unbind sets those fields back to null.
 */
package com.obtetix.mindcherish.ui.home.tab.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.util.loading.LoadingTip;

public class HomeArticleFragment_ViewBinding implements Unbinder {
    private HomeArticleFragment target;

    @UiThread
    public HomeArticleFragment_ViewBinding(HomeArticleFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // field string is used in that message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container_article, "field 'flContainer'", FrameLayout.class);
        target.loadedTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadedTip'", LoadingTip.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeArticleFragment target = this.target;
        // Clearing target first makes a second unbind call throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.flContainer = null;
        target.loadedTip = null;
    }
}
