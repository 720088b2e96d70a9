/*
 * Connects the fragment's annotated view fields to views found by id in the inflated layout and
 * wires the sort label's click to onViewClicked. The constructor looks up each required view and
 * fails with the quoted field name when one is missing or of the wrong type. unbind clears every
 * field and detaches the click listener, and may run only once per binding.
 */
package com.obtetix.mindcherish.ui.classroom.tab.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.ui.custom.CanScrollViewPagerV2;
import com.obtetix.mindcherish.util.custom.BannerIndicator;
import com.obtetix.mindcherish.util.loading.LoadingTip;
import com.youth.banner.Banner;

public class ClassRoomLiveFragment_ViewBinding implements Unbinder {
    private ClassRoomLiveFragment target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View viewTvChoose;

    @UiThread
    public ClassRoomLiveFragment_ViewBinding(final ClassRoomLiveFragment target, View source) {
        this.target = target;

        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.llBannerContainer = Utils.findRequiredViewAsType(source, R.id.ll_container_banner_column, "field 'llBannerContainer'", LinearLayout.class);
        target.mVPager = Utils.findRequiredViewAsType(source, R.id.roll_pager, "field 'mVPager'", Banner.class);
        target.mItemNoticeNum = Utils.findRequiredViewAsType(source, R.id.item_notice_num, "field 'mItemNoticeNum'", BannerIndicator.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_live, "field 'tabLayout'", TabLayout.class);
        // One lookup serves both the tvChoose field and the click binding, so the message names
        // both.
        View view = Utils.findRequiredView(source, R.id.tv_choose_live, "field 'tvChoose' and method 'onViewClicked'");
        target.tvChoose = Utils.castView(view, R.id.tv_choose_live, "field 'tvChoose'", TextView.class);
        viewTvChoose = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_live, "field 'viewPager'", CanScrollViewPagerV2.class);
        target.loadedTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadedTip'", LoadingTip.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassRoomLiveFragment target = this.target;
        // A second unbind throws, because target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeLayout = null;
        target.appbar = null;
        target.llBannerContainer = null;
        target.mVPager = null;
        target.mItemNoticeNum = null;
        target.tabLayout = null;
        target.tvChoose = null;
        target.viewPager = null;
        target.loadedTip = null;

        // Detaching the listener stops it from reaching the fragment through target after
        // unbinding.
        viewTvChoose.setOnClickListener(null);
        viewTvChoose = null;

    }
}
