/*
 * Static helpers for the circle screens. Most of them decide which of several caller-owned views
 * to show: a list container, an empty view, an error view and, in two overloads, a not-logged-in
 * container. The choice depends on network connectivity, whether the list has rows and, for the
 * last two, login state. Connectivity is always checked first, so being offline overrides any list
 * contents. The other helpers restyle a selectable TextView and optionally prefix a name with an
 * inline icon. No state is kept between calls; each call rewrites the visibility of every view it
 * is given.
 */
package com.obtetix.mindcherish.activity.circle.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.circle.bean.CircleUserListsBean;
import com.obtetix.mindcherish.activity.circle.bean.FindCircleBean;
import com.obtetix.mindcherish.activity.circle.bean.FindCircleLabelBean;
import com.obtetix.mindcherish.activity.circle.bean.FindDynamicCircleBean;
import com.obtetix.mindcherish.activity.my.bean.CircleTitleUserBean;
import com.obtetix.mindcherish.util.NetworkUtils;
import com.obtetix.mindcherish.util.custom.dragWidget.VerticalImageSpan;

import java.util.List;

public class CircleHelper {
    public static final  String CIRCLE_ID="circle_id";
    public static final String HOT_CIRCLE_TYPE1="FIND_CIRCLE";
    public static final  String HOT_CIRCLE_TYPE2="TAB_CIRCLE_DETAIL";
    /**
     * 改变textview的背景和文字颜色
     * @param mContext
     * @param tv
     * @param isChoosed
     */
    public static void setChangeTextBg(Context mContext,TextView tv, boolean isChoosed) {
        // Selected gets white text on the primary-coloured background; unselected gets the _323232
        // colour on the f7 background, so each call fully overwrites the previous styling.
        if(isChoosed){
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_15_primary));
        }else{
            tv.setTextColor(mContext.getResources().getColor(R.color._323232));
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_15_f7));
        }
    }

    /**
     * 社圈成员设置view的值
     * @param rowslist
     * @param context
     * @param view_empty
     * @param empty_text
     * @param mXRefreshView
     * @param view_error
     */
    public static void setCircleUserListsVisibleView(List<CircleUserListsBean.DataBean.RowsBean> rowslist , Context context, LinearLayout view_empty, TextView empty_text, XRefreshView mXRefreshView, LinearLayout view_error, boolean hasCircleMember) {
        // A null list is treated the same as an empty one, and the network check comes before the
        // list check. When online, the error view is hidden and exactly one of the empty view or
        // the refresh container is shown.
        if(NetworkUtils.isConnected()){
            view_error.setVisibility(View.GONE);
            if(rowslist!=null&&rowslist.size()!=0){
                view_empty.setVisibility(View.GONE);
                mXRefreshView.setVisibility(View.VISIBLE);
            }else{
                view_empty.setVisibility(View.VISIBLE);
                // The caller's flag only chooses which empty message appears; the visibility
                // outcome is the same either way.
                if (hasCircleMember) {
                    empty_text.setText(context.getResources().getString(R.string.no_find_circle_member));
                } else {
                    empty_text.setText(context.getResources().getString(R.string.no_circle_member));
                }

                // Clears any left, top, right or bottom drawable on the empty text, so the member
                // message shows as plain text.
                empty_text.setCompoundDrawables(null, null, null, null);
                mXRefreshView.setVisibility(View.GONE);

            }
        }else{
            // Offline: only the error view is shown, whatever rowslist holds.
            view_error.setVisibility(View.VISIBLE);
            mXRefreshView.setVisibility(View.GONE);
            view_empty.setVisibility(View.GONE);

        }
    }

    /**
     * 发现社圈社圈详情设置view的值
     * @param rowslist
     * @param context
     * @param view_empty
     * @param mXRefreshView
     * @param view_error
     */
    public static void setFindCircleLabelVisibleView(List<FindCircleLabelBean.DataBean.RowsBean> rowslist , Context context, LinearLayout view_empty, XRefreshView mXRefreshView, LinearLayout view_error) {
        // Same three-way decision as the member list: offline shows the error view, online shows
        // the refresh container when there are rows and the empty view when there are none.
        if(NetworkUtils.isConnected()){
            view_error.setVisibility(View.GONE);
            if(rowslist!=null&&rowslist.size()!=0){
                view_empty.setVisibility(View.GONE);
                mXRefreshView.setVisibility(View.VISIBLE);
            }else{
                view_empty.setVisibility(View.VISIBLE);
                mXRefreshView.setVisibility(View.GONE);
            }
        }else{
            view_error.setVisibility(View.VISIBLE);
            mXRefreshView.setVisibility(View.GONE);
            view_empty.setVisibility(View.GONE);

        }
    }

    /**
     * 发现社圈社圈详情设置view的值
     * @param rowslist
     * @param context
     * @param view_empty
     * @param mXRefreshView
     * @param view_error
     */
    public static void setFindCircleTrendsVisibleView(List<FindDynamicCircleBean.DataBean.RowsBean> rowslist , Context context, LinearLayout view_empty, XRefreshView mXRefreshView, LinearLayout view_error) {
        // Identical visibility logic for the dynamic-circle rows; only the element type of the
        // list differs.
        if(NetworkUtils.isConnected()){
            view_error.setVisibility(View.GONE);
            if(rowslist!=null&&rowslist.size()!=0){
                view_empty.setVisibility(View.GONE);
                mXRefreshView.setVisibility(View.VISIBLE);
            }else{
                view_empty.setVisibility(View.VISIBLE);
                mXRefreshView.setVisibility(View.GONE);
            }
        }else{
            view_error.setVisibility(View.VISIBLE);
            mXRefreshView.setVisibility(View.GONE);
            view_empty.setVisibility(View.GONE);

        }
    }
    /**
     * 发现社圈设置view的值
     * @param rowslist
     * @param context
     * @param view_empty
     * @param mXRefreshView
     * @param view_error
     */
    public static void setFindCircleVisibleView(List<FindCircleBean> rowslist, Context context, LinearLayout view_empty, XRefreshView mXRefreshView, LinearLayout view_error) {
        // Same rule again for a plain list of FindCircleBean.
        if(NetworkUtils.isConnected()){
            view_error.setVisibility(View.GONE);
            if(rowslist!=null&&rowslist.size()!=0){
                view_empty.setVisibility(View.GONE);
                mXRefreshView.setVisibility(View.VISIBLE);
            }else{
                view_empty.setVisibility(View.VISIBLE);
                mXRefreshView.setVisibility(View.GONE);
            }
        }else{
            view_error.setVisibility(View.VISIBLE);
            mXRefreshView.setVisibility(View.GONE);
            view_empty.setVisibility(View.GONE);

        }
    }
    public static void setSpanString(String name ,String flag, TextView textView , Context mContext){

         // The two leading spaces are deliberate. The icon span covers index 0 only, and the space
         // at index 1 becomes the gap before the name. For example, "Yoga" becomes "  Yoga": the
         // icon sits at 0, a blank at 1, and the text starts at 2.
         SpannableString spannableString = new SpannableString("  "+name);
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.circle_selection);
        // ImageSpan draws the drawable at its bounds, so without this the bounds stay zero-sized
        // and the icon would not be visible.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置边界
        VerticalImageSpan span = new VerticalImageSpan(drawable);
        // EXCLUSIVE_EXCLUSIVE means text inserted at either edge of the one-character range is not
        // absorbed into the icon span.
        spannableString.setSpan(span,0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The check is a substring match, so any flag containing "r" (e.g. "tr") gets the icon. A
        // null or empty flag shows the bare name without the leading spaces. The span is built in
        // both cases.
        if (!TextUtils.isEmpty(flag)&&flag.contains("r")){
            textView.setText(spannableString);
        }else {
            textView.setText(name);
        }

    }
    //精选 全信头部标签文字
    public static void setSpanStringByZl_JingXuan(String name ,String flag, TextView textView , Context mContext){
        // Same construction as setSpanString, but with the recom_icon drawable instead of
        // circle_selection; the "r" flag rule and the two-space prefix are identical.
        SpannableString spannableString = new SpannableString("  "+name);
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.recom_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置边界
        VerticalImageSpan span = new VerticalImageSpan(drawable);
        spannableString.setSpan(span,0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(flag)&&flag.contains("r")){
            textView.setText(spannableString);
        }else {
            textView.setText(name);
        }

    }
    /**
     * 社群设置view的值
     * @param rowslist
     * @param context
     * @param view_empty
     * @param mXRefreshView
     * @param llNoLoginContainer
     * @param view_error
     */
    public static void setVisibleView(List<CircleTitleUserBean> rowslist, Context context, LinearLayout view_empty, XRefreshView mXRefreshView, LinearLayout llNoLoginContainer, LinearLayout view_error) {
        // Every view is null-checked here, so callers can pass null for any view their layout
        // lacks.
        if(NetworkUtils.isConnected()){
            if (view_error!=null){
                view_error.setVisibility(View.GONE);
            }
            // The rows case hides both the empty view and the not-logged-in container, leaving
            // only the refresh container visible.
            if(rowslist!=null&&rowslist.size()>0){
                if (mXRefreshView!=null){
                    mXRefreshView.setVisibility(View.VISIBLE);
                }
                if (view_empty!=null){
                    view_empty.setVisibility(View.GONE);
                }
                if (llNoLoginContainer!=null){
                    llNoLoginContainer.setVisibility(View.GONE);
                }
            }else{
                if (mXRefreshView!=null){
                    mXRefreshView.setVisibility(View.GONE);
                }
                // With no rows, login state decides what replaces the list. A logged-out user sees
                // the not-logged-in container instead of the empty view, because an empty result
                // then means "not signed in" rather than "nothing here".
                if (!MindApplication.getInstance()
                        .isLogin()) {
                    if (view_empty!=null){
                        view_empty.setVisibility(View.GONE);
                    }
                    if (llNoLoginContainer!=null){
                        llNoLoginContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (view_empty!=null){
                        view_empty.setVisibility(View.VISIBLE);
                    }
                    if (llNoLoginContainer!=null){
                        llNoLoginContainer.setVisibility(View.GONE);
                    }
                }
            }
        }else{
            // Offline: only the error view stays visible; the list, empty and not-logged-in views
            // are all hidden.
            if (view_error!=null){
                view_error.setVisibility(View.VISIBLE);
            }
            if (mXRefreshView!=null){
                mXRefreshView.setVisibility(View.GONE);
            }
            if (view_empty!=null){
                view_empty.setVisibility(View.GONE);
            }

            if (llNoLoginContainer!=null){
                llNoLoginContainer.setVisibility(View.GONE);
            }

        }
    }
    /**
     * 社群设置view的值
     * @param rowslist
     * @param context
     * @param view_empty
     * @param easy
     * @param llNoLoginContainer
     */
    public static void setVisibleView(List<Object> rowslist, Context context, LinearLayout view_empty, EasyRecyclerView easy, LinearLayout llNoLoginContainer) {
        // In this overload, easy and view_empty are dereferenced without checks, so they must be
        // non-null; only llNoLoginContainer may be null. The empty-list branch applies the same
        // login rule as the XRefreshView overload.
        if(NetworkUtils.isConnected()){
            if(rowslist!=null&&rowslist.size()>0){
                easy.setVisibility(View.VISIBLE);
                view_empty.setVisibility(View.GONE);
                if (llNoLoginContainer!=null){
                    llNoLoginContainer.setVisibility(View.GONE);
                }
            }else{
                easy.setVisibility(View.GONE);
                if (!MindApplication.getInstance()
                        .isLogin()) {
                    view_empty.setVisibility(View.GONE);
                    if (llNoLoginContainer!=null){
                        llNoLoginContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    view_empty.setVisibility(View.VISIBLE);
                    if (llNoLoginContainer!=null){
                        llNoLoginContainer.setVisibility(View.GONE);
                    }
                }
            }
        }else{
            // There is no error view in this overload, so when offline all of its views are hidden
            // and the caller must show any offline message itself.
            easy.setVisibility(View.GONE);
            view_empty.setVisibility(View.GONE);
            if (llNoLoginContainer!=null){
                llNoLoginContainer.setVisibility(View.GONE);
            }
        }
    }

}
