/*
 * Binds the fragment's irc recycler view from the inflated layout and releases it. The constructor
 * fails if R.id.irc is missing or not an IRecyclerView. unbind nulls the field and the stored
 * target, so a second unbind throws instead of silently passing.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.gift.tab2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;

public class BuyMyReceiveGiftFragment_ViewBinding implements Unbinder {
    private BuyMyReceiveGiftFragment target;

    @UiThread
    public BuyMyReceiveGiftFragment_ViewBinding(BuyMyReceiveGiftFragment target, View source) {
        this.target = target;

        target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyMyReceiveGiftFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.irc = null;
    }
}
