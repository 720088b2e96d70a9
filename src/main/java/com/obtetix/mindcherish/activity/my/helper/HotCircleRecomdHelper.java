/*
 * Static helpers that decide which views of the recommended-circle list are visible, from network
 * state and whether any rows were loaded. setVisibleView toggles only the empty view.
 * setVisibleView2 also switches the refresh view and an error view, using the same decision table
 * as the draft list helper.
 */
package com.obtetix.mindcherish.activity.my.helper;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.andview.refreshview.XRefreshView;
import com.obtetix.mindcherish.activity.circle.bean.FindCircleListsBean;
import com.obtetix.mindcherish.util.NetworkUtils;

import java.util.List;

public class HotCircleRecomdHelper {

    /**
     * 设置页面视图显示与否
     *
     * @param mRecommendRowslist
     * @param context
     * @param view_empty
     */
    public static void setVisibleView(List<FindCircleListsBean.DataBean.RowsBean> mRecommendRowslist, Context context,
                                      LinearLayout view_empty) {
        // This variant has no error view to show, so when offline it only hides the empty view.
        // When connected, a null or empty list shows the empty view.
        if (NetworkUtils.isConnected()) {

            if (mRecommendRowslist == null || mRecommendRowslist.size() == 0) {
                view_empty.setVisibility(View.VISIBLE);
            } else {
                view_empty.setVisibility(View.GONE);
            }
        } else {
            view_empty.setVisibility(View.GONE);
        }
    }

    /**
     * 设置页面视图显示与否
     *
     * @param mRecommendRowslist
     * @param context
     * @param view_empty
     */
    public static void setVisibleView2(List<FindCircleListsBean.DataBean.RowsBean> mRecommendRowslist, Context context, LinearLayout view_empty, XRefreshView mXRefreshView, LinearLayout view_error) {
        // When connected, the error view is hidden, and a null or empty list shows the empty view
        // instead of the refresh view. When offline, only the error view stays visible.
        if (NetworkUtils.isConnected()) {
            view_error.setVisibility(View.GONE);
            if (mRecommendRowslist == null || mRecommendRowslist.size() == 0) {
                view_empty.setVisibility(View.VISIBLE);
                mXRefreshView.setVisibility(View.GONE);
            } else {
                view_empty.setVisibility(View.GONE);
                mXRefreshView.setVisibility(View.VISIBLE);
            }
        } else {
            view_error.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            mXRefreshView.setVisibility(View.GONE);
        }
    }
}
