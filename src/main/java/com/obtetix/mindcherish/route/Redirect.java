/*
 * Callback that RouterManger runs to carry out a route registered under its path.
 */
package com.obtetix.mindcherish.route;

import android.content.Context;

public interface Redirect {
    public boolean execute(Context context, Route route);
}
