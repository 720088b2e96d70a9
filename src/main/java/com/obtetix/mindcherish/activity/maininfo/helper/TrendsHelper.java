/*
 * Applies the same three-state visibility rule to two list element types. With no connection only
 * the no-network view shows; with a connection and a null or empty list only the empty view shows;
 * otherwise only the refreshable list shows. The two methods match line for line.
 */
package com.obtetix.mindcherish.activity.maininfo.helper;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.andview.refreshview.XRefreshView;
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.util.NetworkUtils;

import java.util.List;

/**
 * The second method needs its own name because List<Object> and List<RowsBean> erase to the same
 * parameter type, so two overloads both named setVisibleView would not compile.
 */
public class TrendsHelper {
    /**
     * 判断页面控件可见性
     */
    public static void setVisibleView(List<Object> mRecommendRowslist, Context context, LinearLayout view_empty, XRefreshView mXRefreshView, LinearLayout view_error) {
        //1判断网络状态
        if (NetworkUtils.isConnected()) {
            //2有网络隐藏无网络按钮
            view_error.setVisibility(View.GONE);
            // A null list counts as empty, so a caller may pass its list before the first load has
            // filled it.
            if (mRecommendRowslist == null || mRecommendRowslist.size() == 0) {
                //3有网络，列表无数据，显示无数据，隐藏列表，隐藏无网络按钮
                view_empty.setVisibility(View.VISIBLE);
                mXRefreshView.setVisibility(View.GONE);
            } else {
                //4有网络，列表有数据，显示列表，隐藏无数据，隐藏无网络按钮
                view_empty.setVisibility(View.GONE);
                mXRefreshView.setVisibility(View.VISIBLE);
            }
        } else {
            //5无网络，显示无网络按钮，隐藏无数据和列表
            view_error.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            mXRefreshView.setVisibility(View.GONE);
        }
    }
    /**
     * 判断页面控件可见性
     */
    public static void setVisibleView2(List<FavoriteListBean2.DataBean.RowsBean> mRecommendRowslist, Context context, LinearLayout view_empty, XRefreshView mXRefreshView, LinearLayout view_error) {
        //1判断网络状态
        if (NetworkUtils.isConnected()) {
            //2有网络隐藏无网络按钮
            view_error.setVisibility(View.GONE);
            // Same null-as-empty rule, applied to the favorite rows.
            if (mRecommendRowslist == null || mRecommendRowslist.size() == 0) {
                //3有网络，列表无数据，显示无数据，隐藏列表，隐藏无网络按钮
                view_empty.setVisibility(View.VISIBLE);
                mXRefreshView.setVisibility(View.GONE);
            } else {
                //4有网络，列表有数据，显示列表，隐藏无数据，隐藏无网络按钮
                view_empty.setVisibility(View.GONE);
                mXRefreshView.setVisibility(View.VISIBLE);
            }
        } else {
            //5无网络，显示无网络按钮，隐藏无数据和列表
            view_error.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            mXRefreshView.setVisibility(View.GONE);
        }
    }
}
