/*
 * Shows a two-tab page (users, then domains) listing who or what a user follows, either for the
 * signed-in user or for another user whose id comes in the intent. initView runs initIntent,
 * initFragment, initTabLayout and initListener in that order. userId must be settled first because
 * it picks the user-list mode and the title. The adapter must exist before initTabLayout hands it
 * to the pager. Tab clicks move the pager and recolour the tabs through BuyHelper.
 */
package com.obtetix.mindcherish.ui.my.attention;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.base.MVPBaseActivity;
import com.obtetix.mindcherish.fragment.UserListFragmet;
import com.obtetix.mindcherish.fragment.zhidao.ZhiDaoTagFragment;
import com.obtetix.mindcherish.ui.adapter.TabAdapter;
import com.obtetix.mindcherish.ui.custom.CanScrollViewPager;
import com.obtetix.mindcherish.ui.helper.BuyHelper;

import java.util.ArrayList;

/**
 *   类说明：我的关注列表Activity
 */
public class AttentionActivity extends MVPBaseActivity<BasePresenter> implements BaseView, TabLayout.BaseOnTabSelectedListener {

    //变量
    private String[] mTitles = {"用户", "领域"};
    /**
     * Created once in initFragment; the null check there stops a second call from replacing it.
     */
    private TabAdapter mAdapter;

    //标签列表
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    CanScrollViewPager viewPager;
    @BindView(R.id.container_view)
    LinearLayout container_view;

    /**
     * Order matches mTitles: index 0 is the user list, index 1 the domain list.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private int tabPos = 0;
    /**
     * initIntent replaces a null or empty value with the signed-in user's id, so the equals calls
     * below never see null.
     */
    private String userId = "";

    /**
     * 初始化Fragment
     */
    private void initFragment() {

        // Ids are compared as strings. Another user's id gives the "hisattention" list mode and
        // the signed-in user's id gives "myattention".
        if (!userId.equals("" + MindApplication.getInstance().getUserid())) {
            mFragments.add(UserListFragmet.newInstance("hisattention", userId));//用户
        } else {
            mFragments.add(UserListFragmet.newInstance("myattention", userId));//用户
        }


        mFragments.add(ZhiDaoTagFragment.newInstance("attention", userId));//领域

        if (mAdapter == null) {
            mAdapter = new TabAdapter(getSupportFragmentManager(), mFragments, mTitles);
        }
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // "pos" picks the starting tab; it defaults to 0, the user list.
            tabPos = intent.getIntExtra("pos", 0);
            userId = intent.getStringExtra("userId");
        }
        // A missing or empty "userId" extra (getStringExtra returns null when absent) falls back
        // to the signed-in user, so the page shows their own list.
        if (TextUtils.isEmpty(userId)) {
            userId = "" + MindApplication.getInstance().getUserid();
        }

        // The title depends on whose list is shown: the other-user string when the ids differ,
        // otherwise the own-list string.
        if (!userId.equals(""+MindApplication.getInstance().getUserid())){
            mToolBarHelper.setCustomTitle(R.string.his_attention, R.color.color_black_323232);
        }else{
            mToolBarHelper.setCustomTitle(R.string.my_attention, R.color.color_black_323232);
        }
    }

    private void initListener() {

        tabLayout.setOnTabSelectedListener(this);
    }

    /**
     * 标签列表
     */
    private void initTabLayout() {

        //Tab样式
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));

        //设置适配器
        viewPager.setAdapter(mAdapter);
        // setupWithViewPager builds the tabs from the adapter's titles, so tab styling must come
        // after it.
        tabLayout.setupWithViewPager(viewPager);
        //设置下划线宽度
        BuyHelper.setTabStyle2(this, tabPos, tabLayout, mTitles);
        //预加载一个fragment, 防止销毁
        viewPager.setOffscreenPageLimit(1);
        //设置默认选中
        viewPager.setCurrentItem(tabPos);
    }

    /**
     * Exposes the bound container view; setLl_container replaces it.
     */
    public LinearLayout getLl_container() {
        return container_view;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_tab_list;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void initToolbar() {
        mToolBarHelper.setBackImageIcon(R.drawable.ic_black_left);
        mToolBarHelper.setCustomTitle(R.string.my_attention, R.color.color_black_323232);
        mToolBarHelper.setCustomBackground(R.color.white);
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // initIntent must run before the other steps, because initFragment reads userId and
        // initTabLayout reads tabPos.
        initIntent();
        initFragment();
        initTabLayout();
        initListener();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the tapped tab's page, then recolours that tab as selected.
        viewPager.setCurrentItem(tab.getPosition());
        BuyHelper.setTabColor2(this, tab, true);

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Recolours the tab that lost selection back to its unselected look.
        BuyHelper.setTabColor2(this, tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public void setLl_container(LinearLayout ll_container) {
        this.container_view = ll_container;
    }
}
