/*
 * Decides which of three page states a list screen shows. With no connection it shows the
 * no-network view; with a null or empty list it shows the empty view; otherwise it shows the
 * refreshable list. Each call leaves exactly one of the three visible.
 */
package com.obtetix.mindcherish.activity.maininfo.helper;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.andview.refreshview.XRefreshView;
import com.obtetix.mindcherish.bean.rows.ArticleRows;
import com.obtetix.mindcherish.util.NetworkUtils;

import java.util.List;

public class ArticleListHelper {
    /**
     * Key values that ArticleListModel compares against its type argument; AUTHOR is also sent as
     * the request parameter name for the author's id.
     */
    public static final String AUTHOR = "author_userid"; //该作者发表的文章

    public static final String CLASSIFYID = "classifyid"; //分类ID

    /**
     * 判断页面控件可见性
     */
    public static void setVisibleView(List<ArticleRows> rowslist, Context context, LinearLayout view_empty, XRefreshView mXRefreshView, LinearLayout view_error) {
        if (NetworkUtils.isConnected()) {
            view_error.setVisibility(View.GONE);
            if (rowslist == null || rowslist.size() == 0) {
                //1有网络，列表无数据，显示无数据，隐藏列表
                view_empty.setVisibility(View.VISIBLE);
                mXRefreshView.setVisibility(View.GONE);
            } else {
                //2有网络，列表有数据，显示列表，隐藏无数据，隐藏无网络按钮
                view_empty.setVisibility(View.GONE);
                mXRefreshView.setVisibility(View.VISIBLE);
            }
        } else {
            //3无网络，显示无网络按钮，隐藏无数据和列表
            view_error.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            mXRefreshView.setVisibility(View.GONE);
        }
    }
}
