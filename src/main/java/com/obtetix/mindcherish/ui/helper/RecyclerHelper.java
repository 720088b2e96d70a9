/*
 * Static helpers that switch an IRecyclerView's pull-to-refresh and load-more on or off after a
 * list request, and swap tab and pager content for a LoadingTip message when there is nothing to
 * show. setSuccessOrFailure first picks a fallback message from the data type, then sets the two
 * flags from the result kind, whether the list is empty, and a caller tag. The initFailure
 * overloads run the same four steps on different tab and pager widget types. No state is kept
 * between calls; each method acts only on the views passed in.
 */
package com.obtetix.mindcherish.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.youngkaaa.yviewpager.YViewPager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.helper.EventBusConstants;
import com.obtetix.mindcherish.ui.custom.CanScrollViewPager;
import com.obtetix.mindcherish.util.loading.LoadingTip;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class RecyclerHelper {

    /**
     * When isListEmpty is true the flags are switched on (refresh still subject to the tag); when
     * false, both end up off for every known errType. datatype must not be null, because
     * datatype.equals is called on it directly.
     */
    public static void setSuccessOrFailure(boolean isListEmpty, Context mContext, String emptyContent, String errType, String datatype, String IRC_tag, IRecyclerView ircview) {
        // Refresh is barred only for the three tags tested below; a null or empty tag counts as
        // refreshable, so "CIRCLE_FIND" gives false while "" gives true.
        boolean isRefresh = false;
        if (!TextUtils.isEmpty(IRC_tag)) {
            if (IRC_tag.equals("from_ucenter") || IRC_tag.equals("CIRCLE_FIND") || IRC_tag.equals("from_classroom")) {
                isRefresh = false;
            } else {
                isRefresh = true;
            }
        } else {
            isRefresh = true;
        }
        // Each known datatype maps to its own string resource, and any other value falls back to
        // R.string.empty_content.
        String content = "";
        if (datatype.equals("question")) {
            content = mContext.getResources().getString(R.string.empty_qa_get_content);
        } else if (datatype.equals("answer")) {
            content = mContext.getResources().getString(R.string.empty_answer_content);
        } else if (datatype.equals("circle")) {
            content = mContext.getResources().getString(R.string.empty_circle_content);
        } else if (datatype.equals("dynamic")) {
            content = mContext.getResources().getString(R.string.empty_dynamic_content);
        } else if (datatype.equals("course")) {
            content = mContext.getResources().getString(R.string.empty_course_content);
        } else if (datatype.equals("collection")) {
            content = mContext.getResources().getString(R.string.empty_collection_content);
        } else if (datatype.equals("live")) {
            content = mContext.getResources().getString(R.string.empty_live_content);
        } else if (datatype.equals("activity")) {
            content = mContext.getResources().getString(R.string.empty_activity_content);
        } else if (datatype.equals("gift")) {
            content = mContext.getResources().getString(R.string.empty_gift_content);
        } else if (datatype.equals("choose_circle")) {
            content = mContext.getResources().getString(R.string.no_about_circle);
        } else if (datatype.equals("home_attention")) {
            content = mContext.getResources().getString(R.string.no_attention_user_and_classify);
        } else {
            content = mContext.getResources().getString(R.string.empty_content);
        }
        // A message from the caller takes priority; the type-based text only fills an empty one.
        // The chosen text is used only by the toast in the error_request branch.
        if (TextUtils.isEmpty(emptyContent)) {
            emptyContent = content;
        }
        // A null, empty or unrecognised errType leaves both flags as they were.
        if (!TextUtils.isEmpty(errType)) {
            // error_request turns both flags off whatever the list state or tag, then toasts the
            // message.
            if (errType.equals("error_request")) {
                ircview.setRefreshEnabled(false);
                ircview.setLoadMoreEnabled(false);
                if (!TextUtils.isEmpty(emptyContent)) {
                    Toast.makeText(mContext, emptyContent, Toast.LENGTH_SHORT).show();
                }
            } else if (errType.equals("no_more_request")) {
                //暂无更多
                if (isListEmpty) {
                    // With no more data, refresh follows the tag and load-more stays off.
                    if (isRefresh) {
                        ircview.setRefreshEnabled(true);
                    } else {
                        ircview.setRefreshEnabled(false);
                    }
                    ircview.setLoadMoreEnabled(false);
                } else {
                    ircview.setRefreshEnabled(false);
                    ircview.setLoadMoreEnabled(false);
                }
            } else if (errType.equals("failure_request")) {
                // failure_request ignores the tag: an empty list re-enables both so the user can
                // retry.
                if (isListEmpty) {
                    ircview.setRefreshEnabled(true);
                    ircview.setLoadMoreEnabled(true);
                } else {
                    ircview.setRefreshEnabled(false);
                    ircview.setLoadMoreEnabled(false);
                }
            } else if (errType.equals("success_request")) {
                //成功获取
                if (isListEmpty) {
                    // Same as no_more_request except load-more is turned on; for example,
                    // success_request with isListEmpty true and tag "CIRCLE_FIND" gives refresh
                    // off and load-more on.
                    if (isRefresh) {
                        ircview.setRefreshEnabled(true);
                    } else {
                        ircview.setRefreshEnabled(false);
                    }
                    ircview.setLoadMoreEnabled(true);
                } else {
                    ircview.setRefreshEnabled(false);
                    ircview.setLoadMoreEnabled(false);
                }
            }
        }
    }

    /**
     * Only the exact tag "from_ucenter" disables refresh and shows view_bottom; any other value,
     * null included, enables refresh and sets view_bottom to GONE so it takes no space.
     */
    public static void setUcenterNoRefresh(String FLAG_MINE, IRecyclerView ircview, View view_bottom) {
        if (!TextUtils.isEmpty(FLAG_MINE) && FLAG_MINE.equals("from_ucenter")) {
            ircview.setRefreshEnabled(false);
            view_bottom.setVisibility(View.VISIBLE);
        } else {
            ircview.setRefreshEnabled(true);
            view_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the list and puts the LoadingTip into its ucenter_add_circle state; the listener's
     * reload does nothing, and only addCircle acts.
     */
    public static void setUcenterEmptyCircle(Activity mContext, IRecyclerView ircview, LoadingTip loadedTip) {
        ircview.setVisibility(View.GONE);
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.ucenter_add_circle);
        loadedTip.setOnReloadListener(new LoadingTip.onReloadListener() {
            @Override
            public void reload() {

            }
            @Override
            public void addCircle() {
                // Switches to the main screen's circle tab through SkipHelper.
                SkipHelper.skipMainTab(EventBusConstants.CIRCLE_TAB,"mainTab",1,0);
            }
        });
    }

    /**
     * Both widgets are set to GONE rather than INVISIBLE, so the LoadingTip can take their space;
     * it is put in the empty_buy state and then given emptyContent as its text.
     */
    public static void initFailure(String emptyContent, TabLayout tab_message, CanScrollViewPager vp_message, LoadingTip loadedTip) {
        tab_message.setVisibility(View.GONE);
        vp_message.setVisibility(View.GONE);
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.empty_buy);
        loadedTip.setTips(emptyContent);
    }

    public static void initFailure(String emptyContent, TabLayout tab_message, ViewPager vp_message, LoadingTip loadedTip) {
        tab_message.setVisibility(View.GONE);
        vp_message.setVisibility(View.GONE);
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.empty_buy);
        loadedTip.setTips(emptyContent);
    }

    /**
     * Same steps, but hides a FrameLayout container instead of a pager.
     */
    public static void initFailure(String emptyContent, TabLayout tab_message, FrameLayout fl_container, LoadingTip loadedTip) {
        tab_message.setVisibility(View.GONE);
        fl_container.setVisibility(View.GONE);
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.empty_buy);
        loadedTip.setTips(emptyContent);
    }

    /**
     * Same steps for a vertical tab strip; the next overload differs only in taking a YViewPager.
     */
    public static void initFailure(String emptyContent, VerticalTabLayout tab_message, ViewPager vp_message, LoadingTip loadedTip) {
        tab_message.setVisibility(View.GONE);
        vp_message.setVisibility(View.GONE);
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.empty_buy);
        loadedTip.setTips(emptyContent);
    }

    public static void initFailure(String emptyContent, VerticalTabLayout tab_message, YViewPager vp_message, LoadingTip loadedTip) {
        tab_message.setVisibility(View.GONE);
        vp_message.setVisibility(View.GONE);
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.empty_buy);
        loadedTip.setTips(emptyContent);
    }
}
