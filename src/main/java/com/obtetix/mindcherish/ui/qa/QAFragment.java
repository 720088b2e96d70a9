/*
 * Hosts the question-and-answer screen: a scaling tab strip over a ViewPager with three child
 * pages (questions, answerers, featured), a search bar whose hint comes from the presenter's
 * hot-search request, a message badge and a floating button. initView builds the child fragments,
 * wires the tabs, shows the unread count, asks the presenter for hot-search data and then attaches
 * listeners. tabPos is the shared current-page state: tab taps, page swipes and changeTab all
 * update it, and the floating button's visibility is recomputed from it. The hot-search title and
 * URL are also stored on the application object.
 */
package com.obtetix.mindcherish.ui.qa;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.main.adapter.MainTabPagerAdapter;
import com.obtetix.mindcherish.activity.search.SearchHotActivity;
import com.obtetix.mindcherish.activity.search.bean.PosterHeaderBean;
import com.obtetix.mindcherish.activity.special.SpecialFragment;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.ui.helper.CommonHelper;
import com.obtetix.mindcherish.ui.helper.QAHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.ui.qa.tab.expert.ExpertTabFragment;
import com.obtetix.mindcherish.ui.qa.tab.question.QuestionTabFragment;
import com.obtetix.mindcherish.util.DoubleClickUtils;

import java.util.ArrayList;
import java.util.List;

public class QAFragment extends BaseFragmentV4<QAPresenter> implements QAContract.View ,OnTabSelectListener,ViewPager.OnPageChangeListener {

    @BindView(R.id.tab_layout) SlidingScaleTabLayout tabLayout;
    @BindView(R.id.viewpager) ViewPager viewPager;
    @BindView(R.id.iv_search_main_info) ImageView ivSearchIcon;
    @BindView(R.id.explore_search) TextView tv_search_content;
    @BindView(R.id.ll_tops)
    LinearLayout llSearchContainer;
    @BindView(R.id.rl_message_right) RelativeLayout rl_message_right;//头像消息布局
    @BindView(R.id.tv_message_count) TextView tv_message_count;//头像消息数量
    @BindView(R.id.iv_float)ImageView iv_float;
    /**
     * Index of the page shown: 0 questions, 1 answerers, 2 featured. It sets the first page when
     * the tabs are built and picks which page onActivityResult refreshes.
     */
    private int tabPos=0;
    /**
     * Sub-tabs handed to the question and answerer pages when they are created; changeTab
     * overwrites them, so a later initFragment rebuild opens the last requested sub-tab.
     */
    private int itemTabTagQuestion=1;
    private int itemTabTagExpert=0;
    private ArrayList<Fragment> mFragments=new ArrayList<>();
    /**
     * Titles in the same order as mFragments: questions, answerers, featured.
     */
    private static final String [] mTitles={"问答","答主","精选"};
    private MainTabPagerAdapter mAdapter;

    public static QAFragment newInstance(){
        QAFragment fragment=new QAFragment();
        return fragment;
    }
    /**
     * Refills the list in a fixed order that matches mTitles, so index 0 is a QuestionTabFragment
     * and index 1 an ExpertTabFragment, which the casts in changeTab and onActivityResult depend
     * on.
     */
    private void  initFragment(){
           if(mFragments!=null){
               mFragments.clear();
           }else {
               mFragments=new ArrayList<>();
           }
           mFragments.add(QuestionTabFragment.newInstance(itemTabTagQuestion));
           mFragments.add(ExpertTabFragment.newInstance(itemTabTagExpert));
           mFragments.add(SpecialFragment.newInstance());
       }

    /**
     * Switches to page tabTag and, for page 0 or 1, forwards the sub-tab to that page. For
     * example, changeTab(1, 2) moves to the answerers page and calls initChangeTab(2) on it. Any
     * other tabTag only moves the pager and updates tabPos.
     */
    public  void changeTab(int tabTag,int itemTabTag){
             tabPos=tabTag;
             // The pager is null until the view is bound; in that case only tabPos is recorded,
             // and initTabLayout later opens on that page.
             if(viewPager!=null){
                 SkipHelper.skipTab(viewPager,tabTag);// 标签跳转
             }
             if(tabTag==0){
                 itemTabTagQuestion=itemTabTag;
                 // The size check covers calls made before initFragment has filled the list; the
                 // sub-tab is still remembered in the field.
                 if(mFragments!=null&&mFragments.size()>tabTag&&mFragments.get(tabTag)!=null){
                     ((QuestionTabFragment)(mFragments.get(tabTag))).initChangeTab(itemTabTag);
                 }
             }else if(tabTag==1){
                 itemTabTagExpert=itemTabTag;
                 if(mFragments!=null&&mFragments.size()>tabTag&&mFragments.get(tabTag)!=null){
                     ((ExpertTabFragment)(mFragments.get(tabTag))).initChangeTab(itemTabTag);
                 }
             }
    }
    private void  initTabLayout(){
        // Builds the adapter and tab strip from mFragments and mTitles, opening on tabPos, so
        // initFragment must run first. It then sets the floating button for that page.
        CommonHelper.initScaleTabLayout(viewPager,mAdapter,getChildFragmentManager(),
                getActivity(),mFragments,mTitles,tabLayout,tabPos,2);
        QAHelper.setFloatVisible(tabPos,iv_float);//浮窗默认问答标签
    }
    private void  initListener(){
        if (tabLayout != null) {
            tabLayout.setOnTabSelectListener(this);
        }
        if(viewPager!=null){
            viewPager.addOnPageChangeListener(this);
        }
    }
    private void  initPresenterHotSearch(){
        if(getPresenter()!=null){
            getPresenter().requestHomeHotSearchData();
        }
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_qa;
    }

    @Override
    protected void initView() {
        // The fragment list is filled first because the tab layout is built from it.
        initFragment();
        initTabLayout();
        // Shows the unread count the application already holds at the moment the view is built.
        setMessageRightCount(MindApplication.getInstance().getNotifyAmount());
        initPresenterHotSearch();//精选搜索数据
        initListener();
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }


    @Override
    public void onTabSelect(int position){
        // A tab tap moves the pager and updates the floating button. A swipe reaches the same
        // state through onPageSelected.
        tabPos=position;
        viewPager.setCurrentItem(position);
        QAHelper.setFloatVisible(tabPos,iv_float);
    }
    @Override
    public void onTabReselect(int position) {

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, and only the page currently shown is refreshed; on page
        // 0 that is the question list.
        if(tabPos==0&&requestCode==1){
            if(mFragments!=null&&mFragments.size()>0){
                ((QuestionTabFragment)(mFragments.get(0))).initRefresh();
            }
        }else if(tabPos==1&&requestCode==1){
            if(mFragments!=null&&mFragments.size()>0){
                ((ExpertTabFragment)(mFragments.get(1))).initRefresh();
            }
        }
    }
    @OnClick({R.id.iv_search_main_info,R.id.explore_search,R.id.rl_message_right,R.id.ll_tops,R.id.iv_float}) public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_search_main_info:
            case R.id.explore_search:
            case R.id.ll_tops:
                // All three search areas share this branch. The double-click check stops a quick
                // second tap from opening the search screen twice.
                if (!DoubleClickUtils.isFastDoubleClick()){
                    startActivity(new Intent(getActivity(), SearchHotActivity.class));
                }
                break;
            case R.id.rl_message_right:
                SkipHelper.skipMessageActivityByZl(getActivity(),0);//去消息列表页面
                break;
            case R.id.iv_float:
                SkipHelper.skipQuestionAnswerInfo(getActivity());
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps tabPos in step with swipes so that onActivityResult and the floating button follow
        // the visible page.
        tabPos=position;
        QAHelper.setFloatVisible(tabPos,iv_float);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    @Override
    public void setError(String msg) {

    }

    @Override
    public void setHotSearchData(List<PosterHeaderBean.DataBean.RowsBean> hotSearchList){
        // Uses only the first row. Its title is appended to the fixed search prefix, and its title
        // and URL are stored on the application. A null or empty list, or null fields, leave empty
        // strings, so the bar then shows the prefix alone.
        String showText = "";
        String showUrl = "";
        if (hotSearchList != null && hotSearchList.size() > 0) {
            showText = hotSearchList.get(0).getTitle() == null ? "" : hotSearchList.get(0).getTitle();
            showUrl= hotSearchList.get(0).getUrl() == null ? "" : hotSearchList.get(0).getUrl();
        }
        tv_search_content.setText(getActivity().getResources().getString(R.string.everyone_search) + showText);
        MindApplication.getInstance().setSearchHintText(showText);
        MindApplication.getInstance().setSearchHintUrl(showUrl);
    }

    @Override
    public void setHotSearchFailure( String errorMsg){
        // The error text is ignored. The bar falls back to a generic prompt, and the stored hint
        // is left unchanged.
        tv_search_content.setText(getActivity().getResources().getString(R.string.search_more_content));
    }
    /**
     * 消息
     * @param msgCount
     */
    public void setMessageRightCount( int msgCount) {
        // A count of zero or less hides the badge with INVISIBLE, which keeps its layout space,
        // instead of GONE.
        if (msgCount > 0) {
            tv_message_count.setText(String.valueOf(msgCount));
            tv_message_count.setVisibility(View.VISIBLE);
        } else {
            tv_message_count.setVisibility(View.INVISIBLE);
        }
    }
}
