/*
 * Butterknife view binding for UCenterActivity. The constructor resolves each view id in the
 * layout and writes the result into a field of the activity. For seventeen of the views it also
 * installs a debounced click listener that forwards to the activity's single onViewClicked(View),
 * so that method must tell the source apart by view id. Those seventeen views are also kept in
 * this object's own fields, because unbind nulls the activity fields first and still needs the
 * views to remove their listeners. unbind may run once; a second call throws.
 */
package com.obtetix.mindcherish.ui.my.ucenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.util.custom.NoScrollViewPager;
import com.obtetix.mindcherish.util.loading.LoadingTip;

public class UCenterActivity_ViewBinding implements Unbinder {
    /**
     * Points at the bound activity until unbind sets it to null; that null is how a repeated
     * unbind is detected.
     */
    private UCenterActivity target;

    /**
     * Each of these holds one clickable view found in the constructor, kept only so unbind can
     * detach its listener and drop the reference.
     */
    private View ivOpenContentView;
    private View tvAskView;
    private View llAskView;
    private View tvEditMyDataView;
    private View tvAttentionMyinfoView;
    private View ivPersonalBusinessCardView;
    private View ivShareView;
    private View ivBackView;
    private View llAttentionContainerView;
    private View llFansContainerView;
    private View llGoodContainerView;
    private View llGetContainerView;
    private View tv1ClassifyView;
    private View tv2ClassifyView;
    private View tv3ClassifyView;
    private View tv4ClassifyView;
    private View tvAllView;

    /**
     * Uses the window's decor view as the search root, so the whole content hierarchy is searched;
     * it must run after the layout is inflated or the first required lookup throws.
     */
    @UiThread
    public UCenterActivity_ViewBinding(UCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous click listener below captures it.
     */
    @UiThread
    public UCenterActivity_ViewBinding(final UCenterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not of the given class; the quoted description only feeds that error message.
        target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", RelativeLayout.class);
        // The collapsing toolbar, toolbar and app bar are cast to the support design and appcompat
        // classes, so the layout must declare those same classes or the cast check fails.
        target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        // Several field names differ from their ids (head from user_head, tvName from
        // user_nickname, tvCompany from user_position), so renaming an id in the layout means
        // editing the matching line here.
        target.head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'head'", ImageView.class);
        target.ivVIcon = Utils.findRequiredViewAsType(source, R.id.user_v_icon, "field 'ivVIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'tvName'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.user_position, "field 'tvCompany'", TextView.class);
        target.llDescriptionContainer = Utils.findRequiredViewAsType(source, R.id.ll_description_container, "field 'llDescriptionContainer'", LinearLayout.class);
        target.tvIntroInfo = Utils.findRequiredViewAsType(source, R.id.user_intro, "field 'tvIntroInfo'", TextView.class);
        // Clickable views are first looked up as a plain View so that one reference can be stored
        // for unbind and also cast; castView checks the class the same way findRequiredViewAsType
        // does.
        View ivOpenContentView = Utils.findRequiredView(source, R.id.iv_open_content, "field 'ivOpenContent' and method 'onViewClicked'");
        target.ivOpenContent = Utils.castView(ivOpenContentView, R.id.iv_open_content, "field 'ivOpenContent'", ImageView.class);
        this.ivOpenContentView = ivOpenContentView;
        // Butterknife's DebouncingOnClickListener drops clicks that arrive before its re-enable
        // step runs on the main thread, and that flag is shared by all such listeners, so a quick
        // second tap on this or any other bound view is ignored.
        ivOpenContentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every listener in this constructor calls the same onViewClicked with the tapped
                // view, so adding a clickable view here also means adding a matching id case in
                // the activity.
                target.onViewClicked(view);
            }
        });
        // headLayout gets no listener here, so taps on it are not forwarded to onViewClicked.
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.user_head_layout, "field 'headLayout'", LinearLayout.class);
        // tvAsk and llAsk below are separate views with separate listeners that both call
        // onViewClicked; which of them receives a tap depends on the layout.
        View tvAskView = Utils.findRequiredView(source, R.id.user_ask, "field 'tvAsk' and method 'onViewClicked'");
        target.tvAsk = Utils.castView(tvAskView, R.id.user_ask, "field 'tvAsk'", TextView.class);
        this.tvAskView = tvAskView;
        tvAskView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View llAskView = Utils.findRequiredView(source, R.id.user_ask_linear, "field 'llAsk' and method 'onViewClicked'");
        target.llAsk = Utils.castView(llAskView, R.id.user_ask_linear, "field 'llAsk'", LinearLayout.class);
        this.llAskView = llAskView;
        llAskView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The field tvEditMyData is bound to the id tv_edit_myinfo.
        View tvEditMyDataView = Utils.findRequiredView(source, R.id.tv_edit_myinfo, "field 'tvEditMyData' and method 'onViewClicked'");
        target.tvEditMyData = Utils.castView(tvEditMyDataView, R.id.tv_edit_myinfo, "field 'tvEditMyData'", TextView.class);
        this.tvEditMyDataView = tvEditMyDataView;
        tvEditMyDataView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The activity field keeps the underscore name tv_attention_myinfo while the private copy
        // uses camel case; the two are linked only through this constructor and unbind.
        View tvAttentionMyinfoView = Utils.findRequiredView(source, R.id.tv_attention_myinfo, "field 'tv_attention_myinfo' and method 'onViewClicked'");
        target.tv_attention_myinfo = Utils.castView(tvAttentionMyinfoView, R.id.tv_attention_myinfo, "field 'tv_attention_myinfo'", TextView.class);
        this.tvAttentionMyinfoView = tvAttentionMyinfoView;
        tvAttentionMyinfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View ivPersonalBusinessCardView = Utils.findRequiredView(source, R.id.user_personal_business_card, "field 'ivPersonalBusinessCard' and method 'onViewClicked'");
        target.ivPersonalBusinessCard = Utils.castView(ivPersonalBusinessCardView, R.id.user_personal_business_card, "field 'ivPersonalBusinessCard'", ImageView.class);
        this.ivPersonalBusinessCardView = ivPersonalBusinessCardView;
        ivPersonalBusinessCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // ivShare follows the same find, cast, store and listen steps as the views above; missing
        // any one of the four leaves the view unbound, unclickable or never released.
        View ivShareView = Utils.findRequiredView(source, R.id.user_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(ivShareView, R.id.user_share, "field 'ivShare'", ImageView.class);
        this.ivShareView = ivShareView;
        ivShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The back icon also goes through onViewClicked instead of a dedicated handler, so its
        // behaviour lives in the activity's id dispatch.
        View ivBackView = Utils.findRequiredView(source, R.id.iv_back_myinfo, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(ivBackView, R.id.iv_back_myinfo, "field 'ivBack'", ImageView.class);
        this.ivBackView = ivBackView;
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // tvBarName is bound for display only, without a listener.
        target.tvBarName = Utils.findRequiredViewAsType(source, R.id.user_toolbar_name, "field 'tvBarName'", TextView.class);
        // Each of the four statistic blocks pairs a clickable container with a plain amount
        // TextView bound right after it; only the container forwards clicks.
        View llAttentionContainerView = Utils.findRequiredView(source, R.id.ll_attention_container, "field 'll_attention_container' and method 'onViewClicked'");
        target.ll_attention_container = Utils.castView(llAttentionContainerView, R.id.ll_attention_container, "field 'll_attention_container'", LinearLayout.class);
        this.llAttentionContainerView = llAttentionContainerView;
        llAttentionContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tv_attention_amount_myinfo = Utils.findRequiredViewAsType(source, R.id.tv_attention_amount_myinfo, "field 'tv_attention_amount_myinfo'", TextView.class);
        View llFansContainerView = Utils.findRequiredView(source, R.id.ll_fans_container, "field 'll_fans_container' and method 'onViewClicked'");
        target.ll_fans_container = Utils.castView(llFansContainerView, R.id.ll_fans_container, "field 'll_fans_container'", LinearLayout.class);
        this.llFansContainerView = llFansContainerView;
        llFansContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tv_fans_amount_myinfo = Utils.findRequiredViewAsType(source, R.id.tv_fans_amount_myinfo, "field 'tv_fans_amount_myinfo'", TextView.class);
        View llGoodContainerView = Utils.findRequiredView(source, R.id.ll_good_container, "field 'll_good_container' and method 'onViewClicked'");
        target.ll_good_container = Utils.castView(llGoodContainerView, R.id.ll_good_container, "field 'll_good_container'", LinearLayout.class);
        this.llGoodContainerView = llGoodContainerView;
        llGoodContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tv_good_amount_myinfo = Utils.findRequiredViewAsType(source, R.id.tv_good_amount_myinfo, "field 'tv_good_amount_myinfo'", TextView.class);
        View llGetContainerView = Utils.findRequiredView(source, R.id.ll_get_container, "field 'll_get_container' and method 'onViewClicked'");
        target.ll_get_container = Utils.castView(llGetContainerView, R.id.ll_get_container, "field 'll_get_container'", LinearLayout.class);
        this.llGetContainerView = llGetContainerView;
        llGetContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tv_get_amount_myinfo = Utils.findRequiredViewAsType(source, R.id.tv_get_amount_myinfo, "field 'tv_get_amount_myinfo'", TextView.class);
        // The classify scroll container is bound without a listener; only the four labels bound
        // next are clickable.
        target.hs_classify_container = Utils.findRequiredViewAsType(source, R.id.hs_classify_container, "field 'hs_classify_container'", HorizontalScrollView.class);
        // Each classify label gets its own listener, but all four land in the same onViewClicked,
        // which has to compare ids to know which of tv1 to tv4 was tapped.
        View tv1ClassifyView = Utils.findRequiredView(source, R.id.tv1_classify, "field 'tv1_classify' and method 'onViewClicked'");
        target.tv1_classify = Utils.castView(tv1ClassifyView, R.id.tv1_classify, "field 'tv1_classify'", TextView.class);
        this.tv1ClassifyView = tv1ClassifyView;
        tv1ClassifyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View tv2ClassifyView = Utils.findRequiredView(source, R.id.tv2_classify, "field 'tv2_classify' and method 'onViewClicked'");
        target.tv2_classify = Utils.castView(tv2ClassifyView, R.id.tv2_classify, "field 'tv2_classify'", TextView.class);
        this.tv2ClassifyView = tv2ClassifyView;
        tv2ClassifyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View tv3ClassifyView = Utils.findRequiredView(source, R.id.tv3_classify, "field 'tv3_classify' and method 'onViewClicked'");
        target.tv3_classify = Utils.castView(tv3ClassifyView, R.id.tv3_classify, "field 'tv3_classify'", TextView.class);
        this.tv3ClassifyView = tv3ClassifyView;
        tv3ClassifyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View tv4ClassifyView = Utils.findRequiredView(source, R.id.tv4_classify, "field 'tv4_classify' and method 'onViewClicked'");
        target.tv4_classify = Utils.castView(tv4ClassifyView, R.id.tv4_classify, "field 'tv4_classify'", TextView.class);
        this.tv4ClassifyView = tv4ClassifyView;
        tv4ClassifyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // ll_ucenter_circle_container and tv_name are bound for display only.
        target.ll_ucenter_circle_container = Utils.findRequiredViewAsType(source, R.id.ll_ucenter_circle_container, "field 'll_ucenter_circle_container'", LinearLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // tv_all is the last clickable view bound here; unbind releases it last as well.
        View tvAllView = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onViewClicked'");
        target.tv_all = Utils.castView(tvAllView, R.id.tv_all, "field 'tv_all'", TextView.class);
        this.tvAllView = tvAllView;
        tvAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The remaining views, from scroll_circle to mScrollView, are bound without listeners.
        // Their classes include IRecyclerView, LoadingTip, TabLayout and NoScrollViewPager, and
        // each must match the class the layout declares or the cast check throws.
        target.scroll_circle = Utils.findRequiredViewAsType(source, R.id.scroll_circle, "field 'scroll_circle'", HorizontalScrollView.class);
        target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
        target.loadedTip_circle = Utils.findRequiredViewAsType(source, R.id.loadedTip_circle, "field 'loadedTip_circle'", LoadingTip.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
        target.loadedTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadedTip'", LoadingTip.class);
        // The field mScrollView maps to the id nestedScrollView.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mScrollView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UCenterActivity target = this.target;
        // A repeated call finds target already null and throws instead of dereferencing it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields removes the activity's references to the view tree; activity code
        // that reads these fields afterwards gets null.
        target.fl_container = null;
        target.collapsing_toolbar = null;
        target.toolbar = null;
        target.appbar = null;
        target.head = null;
        target.ivVIcon = null;
        target.tvName = null;
        target.tvCompany = null;
        target.llDescriptionContainer = null;
        target.tvIntroInfo = null;
        target.ivOpenContent = null;
        target.headLayout = null;
        target.tvAsk = null;
        target.llAsk = null;
        target.tvEditMyData = null;
        target.tv_attention_myinfo = null;
        target.ivPersonalBusinessCard = null;
        target.ivShare = null;
        target.ivBack = null;
        target.tvBarName = null;
        target.ll_attention_container = null;
        target.tv_attention_amount_myinfo = null;
        target.ll_fans_container = null;
        target.tv_fans_amount_myinfo = null;
        target.ll_good_container = null;
        target.tv_good_amount_myinfo = null;
        target.ll_get_container = null;
        target.tv_get_amount_myinfo = null;
        target.hs_classify_container = null;
        target.tv1_classify = null;
        target.tv2_classify = null;
        target.tv3_classify = null;
        target.tv4_classify = null;
        target.ll_ucenter_circle_container = null;
        target.tv_name = null;
        target.tv_all = null;
        target.scroll_circle = null;
        target.irc = null;
        target.loadedTip_circle = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.loadedTip = null;
        target.mScrollView = null;

        // Listeners are removed through this object's own copies because the activity fields were
        // nulled just above. Removing them also drops each listener's captured reference to the
        // activity.
        ivOpenContentView.setOnClickListener(null);
        ivOpenContentView = null;
        tvAskView.setOnClickListener(null);
        tvAskView = null;
        llAskView.setOnClickListener(null);
        llAskView = null;
        tvEditMyDataView.setOnClickListener(null);
        tvEditMyDataView = null;
        tvAttentionMyinfoView.setOnClickListener(null);
        tvAttentionMyinfoView = null;
        ivPersonalBusinessCardView.setOnClickListener(null);
        ivPersonalBusinessCardView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llAttentionContainerView.setOnClickListener(null);
        llAttentionContainerView = null;
        llFansContainerView.setOnClickListener(null);
        llFansContainerView = null;
        llGoodContainerView.setOnClickListener(null);
        llGoodContainerView = null;
        llGetContainerView.setOnClickListener(null);
        llGetContainerView = null;
        tv1ClassifyView.setOnClickListener(null);
        tv1ClassifyView = null;
        tv2ClassifyView.setOnClickListener(null);
        tv2ClassifyView = null;
        tv3ClassifyView.setOnClickListener(null);
        tv3ClassifyView = null;
        tv4ClassifyView.setOnClickListener(null);
        tv4ClassifyView = null;
        // tvAllView is the last of the seventeen; any clickable view added to the constructor
        // needs the same pair of lines here.
        tvAllView.setOnClickListener(null);
        tvAllView = null;
    }
}
