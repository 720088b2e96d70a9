/*
 * Binds the fragment's container and list views by id from the inflated layout and releases them
 * on unbind. findRequiredViewAsType fails if either view is absent from the layout or has another
 * type. The target is nulled before the fields are, so a second unbind throws
 * IllegalStateException instead of acting twice.
 */
package com.obtetix.mindcherish.ui.qa.tab.question.list1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class QuestionListFragment_ViewBinding implements Unbinder {
    private QuestionListFragment target;

    @UiThread
    public QuestionListFragment_ViewBinding(QuestionListFragment target, View source) {
        this.target = target;

        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_container = null;
        target.irc = null;
    }
}
