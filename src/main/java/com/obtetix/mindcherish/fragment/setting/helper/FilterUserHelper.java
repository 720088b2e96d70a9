/*
 * Switches between the empty placeholder and the refresh list. A null or empty list shows the
 * placeholder and sets the list to GONE, so it takes no layout space; otherwise the reverse.
 */
package com.obtetix.mindcherish.fragment.setting.helper;

import android.view.View;
import android.widget.LinearLayout;

import com.andview.refreshview.XRefreshView;
import com.obtetix.mindcherish.fragment.setting.bean.FilterUserBean;

import java.util.List;

public class FilterUserHelper {
    public static void setVisibleView(List<FilterUserBean.DataBean.RowsBean> list, LinearLayout emptyView, XRefreshView mXRefreshView) {
        if (list == null || list.size() == 0){
            emptyView.setVisibility(View.VISIBLE);
            mXRefreshView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            mXRefreshView.setVisibility(View.VISIBLE);
        }
    }
}
