/*
 * Static helpers for the draft list screen. One shows or hides a draft-count label. The other
 * switches between the list, an empty view and an error view, depending on network state and on
 * whether any rows exist.
 */
package com.obtetix.mindcherish.activity.my.helper;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.obtetix.mindcherish.bean.rows.DraftListRow;
import com.obtetix.mindcherish.util.NetworkUtils;

import java.util.List;

public class DraftHelper {

    /**
     * 设置是否显示草稿数量
     *
     * @param countAmount
     * @param tv_my_draft_count
     */
    public static void initDraftAmountVisible(int countAmount, TextView tv_my_draft_count) {
        // A zero count hides the label. Any other value, negative included, shows it; for example,
        // 3 becomes " 草稿 3".
        if (countAmount == 0) {
            tv_my_draft_count.setVisibility(View.GONE);
        } else {
            tv_my_draft_count.setVisibility(View.VISIBLE);
            String uncommonDrafts = " 草稿 " + countAmount;
            tv_my_draft_count.setText(uncommonDrafts);
        }
    }

    /**
     * 设置视图显示于隐藏
     */
    public static void setVisibleView(List<DraftListRow> rowslist, Context context, LinearLayout view_empty, XRefreshView mXRefreshView, LinearLayout view_error) {
        // When NetworkUtils.isConnected() is false, the error view is shown whatever the list
        // holds, and both the empty view and the refresh view are hidden.
        if (NetworkUtils.isConnected()) {
            view_error.setVisibility(View.GONE);
            // A null list is treated like an empty one, so when connected exactly one of the empty
            // view and the refresh view is visible.
            if (rowslist == null || rowslist.size() == 0) {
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
