/*
 * Toggles a following list between the no-network view and the refreshable list, with no separate
 * empty view: when connected but without data, both are hidden.
 */
package com.obtetix.mindcherish.activity.maininfo.helper;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.andview.refreshview.XRefreshView;
import com.obtetix.mindcherish.util.NetworkUtils;

public class AttentionHelper {
    public static final String ATTENTION_TYPE = "ATTENTION"; //关注者

    /**
     * 判断页面控件可见性
     */
    public static void setVisibleView(boolean hasData, Context context, XRefreshView mXRefreshView, LinearLayout view_error) {
        if (NetworkUtils.isConnected()) {
            view_error.setVisibility(View.GONE);
            // hasData is decided by the caller; only the list is toggled here, since the error
            // view was already hidden above.
            if (!hasData) {
                mXRefreshView.setVisibility(View.GONE);
            } else {
                mXRefreshView.setVisibility(View.VISIBLE);
            }
        } else {
            view_error.setVisibility(View.VISIBLE);
            mXRefreshView.setVisibility(View.GONE);
        }
    }
}
