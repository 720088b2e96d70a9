/*
 * Hosts the article section of the home screen: it asks its presenter for the label list, turns
 * the rows into tab titles and label ids, and shows one child fragment per selected tab in
 * fl_container_article through FragmentHelper2. The presenter answers through setData,
 * setNoMoreData or setDataFailure; the first two rebuild mTitles and labelIdList, show the child
 * for tabPos, then add tabs and the selection listener. Tab selection, initChangeTab and refresh
 * requests act on tabPos and on the child fragmentHelper2 currently shows.
 */
package com.obtetix.mindcherish.ui.home.tab.article;

import android.content.res.ColorStateList;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.special.SpecialFragment;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.bean2.home.HomeArticleLabelListBean;
import com.obtetix.mindcherish.ui.helper.FragmentHelper2;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.ui.home.HomeFragment;
import com.obtetix.mindcherish.ui.home.tab.article.list.HomeArticleListFragment;
import com.obtetix.mindcherish.ui.home.tab.article.list2.HomeArticleListFragmentV2;
import com.obtetix.mindcherish.util.loading.LoadingTip;

import java.util.ArrayList;
import java.util.List;

public class HomeArticleFragment extends BaseFragmentV4<HomeArticlePresenter> implements HomeArticleContract.View, TabLayout.BaseOnTabSelectedListener {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.fl_container_article)
    FrameLayout flContainer;
    @BindView(R.id.loadedTip)
    LoadingTip loadedTip;

    /**
     * Index of the tab whose child is shown; set by initChangeTab or tab selection and read by
     * initFragment, so a value set before the tabs exist is still used once data arrives.
     */
    private int tabPos = 0 ;

    private String[] mTitles;


    /**
     * Label id per tab, in the same order as mTitles; makeFragment passes the entry at the shown
     * position to the list fragment.
     */
    private List<String> labelIdList = new ArrayList<>();

    private FragmentHelper2 fragmentHelper2;

    private FragmentHelper2.SimpleFragmentOperator operator = new FragmentHelper2.SimpleFragmentOperator(){
        @Override
        public void beginTransaction(FragmentTransaction transaction) {
            super.beginTransaction(transaction);
        }

        @Override
        public Fragment makeFragment(int showItem) {
            NormalFragment fragment = null;
            // Returns null when no titles are loaded or the position is past labelIdList, for
            // example showItem 4 with four ids.
            if (mTitles != null && mTitles.length>0 && labelIdList != null && labelIdList.size() > showItem){
                // Position 1 always holds the topic entry that initTabData inserts, so it gets
                // SpecialFragment instead of a label list.
                if (1 == showItem){
                    fragment = SpecialFragment.newInstance();
                    ((SpecialFragment)fragment).fetchData("az");
                    ((SpecialFragment)fragment).setShowZTBeforeShareTitle(true);
                }else{
                    // Position 0 is the headline row the presenter prepends and uses the V2 list;
                    // positions 2 and up use the other list with their own label id.
                    if (showItem == 0){
                        fragment = HomeArticleListFragmentV2.newInstance(labelIdList.get(showItem));
                    }else{
                        fragment = HomeArticleListFragment.newInstance(labelIdList.get(showItem));
                    }

                }

            }
            return fragment;
        }

        @Override
        public boolean whenShowNotSameFragment(int showItem) {
            return super.whenShowNotSameFragment(showItem);

        }

        @Override
        public int getFragmentContainerId() {
            return R.id.fl_container_article;
        }
    };

    public HomeArticleFragment(){
        // Required empty public constructor
    }

    /**
     * Factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment HomeArticleFragment.
     */
    public static HomeArticleFragment newInstance() {
        HomeArticleFragment fragment = new HomeArticleFragment();
        return fragment;
    }

    public void initChangeTab(int itemTabTag){
        // Stored before the null checks so initFragment shows this tab even if the tab bar is not
        // built yet; selecting an existing tab then goes through onTabSelected.
        tabPos = itemTabTag;
        if (tabLayout == null) return;
        if (tabLayout.getTabAt(itemTabTag) == null) return;
        tabLayout.getTabAt(tabPos).select();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_article;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected void initView() {
        // Loading starts here; tabs and children are built only when the presenter calls back.
        initPresenter();
    }

    private void initTabLayout() {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);//导航栏可横向滚动
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.white)));//导航按钮Ripple的水波颜色
        if ( mTitles!= null && mTitles.length>0){
            for (int i=0;i<mTitles.length;i++){
                // Each tab's tag is its index, matching positions in mTitles and labelIdList.
                tabLayout.addTab(tabLayout.newTab().setText(mTitles[i]).setTag(i));
            }
        }
    }

    private void initPresenter() {
        if (getPresenter() != null){
            getPresenter().requestPresenterData();
        }
    }

    /**
     * fragment 切换是 当tabFragment刷新时调用此方法
     */
    public void onFinishRefreshArticleList(){
        //刷新完ArticleListFragment后 回调执行刷新homefragment
        ((HomeFragment)getParentFragment()).onRefreshHomeCurrentTab();
    }

    /**
     * fragment 刷新
     */
    public void onRefreshArticleFragment(){
        // Refreshes only the child on screen, choosing its onRefresh by type; any other child type
        // is ignored.
        if(fragmentHelper2 != null && fragmentHelper2.getCurrentFragment() != null){
            if(fragmentHelper2.getCurrentFragment() instanceof HomeArticleListFragmentV2){
                ((HomeArticleListFragmentV2)fragmentHelper2.getCurrentFragment()).onRefresh();
            }else if (fragmentHelper2.getCurrentFragment() instanceof SpecialFragment) {
                ((SpecialFragment)fragmentHelper2.getCurrentFragment()).onRefresh();
            }else if (fragmentHelper2.getCurrentFragment() instanceof HomeArticleListFragment) {
                ((HomeArticleListFragment)fragmentHelper2.getCurrentFragment()).onRefresh();
            }
        }
    }

    private void initFragment(){
        //初始化内容区域
        if (fragmentHelper2 == null){
            // Created once and reused, so later calls only switch the shown child.
            fragmentHelper2 = new FragmentHelper2(getChildFragmentManager(),operator);
        }
        fragmentHelper2.showFragment(tabPos);
    }

    private void initListener() {
        if(tabLayout != null){
            tabLayout.addOnTabSelectedListener(this);
        }
    }

    private void initTabData(List<HomeArticleLabelListBean.DataBean.RowsBean> data) {
        if (labelIdList != null){
            labelIdList.clear();
        }
        // labelIdList is cleared before this check, so empty input leaves no ids and makeFragment
        // returns null.
        if (data == null || data.size() <= 0) return;
        HomeArticleLabelListBean.DataBean.RowsBean dataBean = new HomeArticleLabelListBean.DataBean.RowsBean();
        dataBean.setName("专题");
        dataBean.setId("zhuanti_id");
        // Inserts the topic entry in second place inside the list passed in, which is the
        // presenter's own list; add at index 1 needs at least one row, which the size check
        // ensures. Example: headline, A, B becomes headline, topic, A, B, giving four titles.
        data.add(1, dataBean);
        mTitles = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            // A null row or name leaves that title null instead of skipping the index, keeping
            // titles aligned with ids.
            if (data.get(i) != null && data.get(i).getName() != null) {
                mTitles[i] = data.get(i).getName();
            }
            if (labelIdList != null) {
                labelIdList.add(data.get(i).getId());
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Switching tabs only updates tabPos and lets initFragment swap the child.
        tabPos = tab.getPosition();
        initFragment();

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }


    @Override
    public void setData(List<HomeArticleLabelListBean.DataBean.RowsBean> data) {
        
        initTabData(data);
        // The tab bar is shown here; setNoMoreData hides it instead.
        tabLayout.setVisibility(View.VISIBLE);
        if ( mTitles != null && mTitles.length > 0){
            // Order matters: the child for tabPos is shown first, tabs are added next, and the
            // listener is registered last so the selection TabLayout makes on the first added tab
            // does not call initFragment again.
            initFragment();
            initTabLayout();
            initListener();
        }else {

            // No titles means nothing to show; the empty_content string is handed to
            // RecyclerHelper.initFailure with the tab bar, container and tip view.
            RecyclerHelper.initFailure(this.getResources().getString(R.string.empty_content), tabLayout, flContainer, loadedTip);
        }

    }

    @Override
    public void setDataFailure( String failureMsg) {
        // failureMsg is not shown; every failure uses the same empty_content string.
        RecyclerHelper.initFailure(this.getResources().getString(R.string.empty_content), tabLayout, flContainer, loadedTip);

    }

    @Override
    public void setNoMoreData(List<HomeArticleLabelListBean.DataBean.RowsBean> data) {
        
        initTabData(data);
        // Here the presenter sends only its headline row, so after the topic insert there are two
        // tabs; hiding the bar means the user cannot switch between them.
        tabLayout.setVisibility(View.GONE);
        if ( mTitles != null && mTitles.length > 0){
            initFragment();
            initTabLayout();
            initListener();
        }else {

            RecyclerHelper.initFailure(this.getResources().getString(R.string.empty_content), tabLayout, flContainer, loadedTip);
        }
    }

    /**
     *
     * @param isShow 是否显示搜索布局
     */
    public void showSearchLayout( boolean isShow) {
        ((HomeFragment)getParentFragment()).showSearchLayout(isShow);
    }
}
