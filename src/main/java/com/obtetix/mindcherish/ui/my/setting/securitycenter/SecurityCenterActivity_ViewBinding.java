/*
 * Butterknife binding for SecurityCenterActivity. The constructor looks up the three views by id
 * and writes them into the activity's fields, throwing if one is missing or of the wrong class.
 * unbind nulls those fields again.
 */
package com.obtetix.mindcherish.ui.my.setting.securitycenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtetix.mindcherish.R;

public class SecurityCenterActivity_ViewBinding implements Unbinder {
    private SecurityCenterActivity target;

    @UiThread
    public SecurityCenterActivity_ViewBinding(SecurityCenterActivity target) {
        // Searches the window's decor view, so this works only after the activity's content view
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecurityCenterActivity_ViewBinding(SecurityCenterActivity target, View source) {
        this.target = target;

        target.tv_tel_logout = Utils.findRequiredViewAsType(source, R.id.tv_tel_logout, "field 'tv_tel_logout'", TextView.class);
        target.btn_confirm_logout = Utils.findRequiredViewAsType(source, R.id.btn_confirm_logout, "field 'btn_confirm_logout'", Button.class);
        target.tv_back_logout = Utils.findRequiredViewAsType(source, R.id.tv_back_logout, "field 'tv_back_logout'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecurityCenterActivity target = this.target;
        // Because target is cleared first, a second unbind throws IllegalStateException instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_tel_logout = null;
        target.btn_confirm_logout = null;
        target.tv_back_logout = null;
    }
}
