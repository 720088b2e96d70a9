/*
 * Screen with five question-answer tabs, each a TabQuestionAnswerFragment shown in a
 * NoScrollViewPager linked to a SlidingTabLayout, plus a search field and a button that opens the
 * classify chooser. initData reads the ask, title, circle classify, hide flag and images from the
 * Intent, and these values go to every fragment. When the search text changes, when Enter is
 * pressed with a non-empty key, or when a chooser result arrives, the fragment list is rebuilt
 * with the current searchKey and classify_ids. The adapter is then set again and the selected tab
 * is restored.
 */
package com.obtetix.mindcherish.activity.questionanswer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.expert.helper.ClassifyChooseHelper;
import com.obtetix.mindcherish.activity.main.adapter.MainTabPagerAdapter;
import com.obtetix.mindcherish.activity.questionanswer.contract.QuestionAnswerInfoContract;
import com.obtetix.mindcherish.activity.questionanswer.fragment.TabQuestionAnswerFragment;
import com.obtetix.mindcherish.activity.questionanswer.presenter.QuestionAnswerInfoPresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.base.MVPBaseActivity;
import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;
import com.obtetix.mindcherish.bean.rows.ZhiKaRows;
import com.obtetix.mindcherish.ui.helper.QAHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.custom.NoScrollViewPager;
import com.obtetix.mindcherish.util.custom.SearchEdittext;

import java.util.ArrayList;
import java.util.List;

/**
 * @name 提问页
 */

public class QuestionAnswerInfoActivity extends MVPBaseActivity<QuestionAnswerInfoPresenter> implements QuestionAnswerInfoContract.View,OnTabSelectListener,ViewPager.OnPageChangeListener,View.OnClickListener,SearchEdittext.OnEditTextChange,View.OnKeyListener {
    @BindView(R.id.search_question_answer_toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout_question_answer_info)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager_question_answer_info)
    NoScrollViewPager viewPager;
    @BindView(R.id.tv_choose_classify_question_answer)
    TextView tvChoose;
    @BindView(R.id.searchView_question_answer)
    SearchEdittext searchView;
    private MainTabPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments;
    /**
     * Trimmed search text; initFragment passes it to every tab, and Enter rebuilds the tabs only
     * when it is non-empty.
     */
    private String searchKey="";//搜索关键词
    /**
     * Index i titles the fragment built with position i in initFragment, so both must keep five
     * entries in the same order.
     */
    private final static String[] mTitles = {//标签栏
            "最近提问", "我的关注", "推荐智咖","热门智咖","全部智咖"
    };
    private int page=1;
    /**
     * Filled from tabLayout by setCurrentTab so a rebuild keeps the user on the same tab.
     */
    private int tabPos=0;//标签栏当前位置 默认第一条
    /**
     * classify_ids and classify_names come from the chooser result, while classifyIds and
     * classifyNames come from the launching Intent.
     */
    private String classify_ids="";
    private String classify_names="";
    private String askId="";
    private String title="";
    private String classifyIds="";//圈子对应的分类 id和name
    private String classifyNames="";
    private String isHides="";
    private ArrayList<String> images=new ArrayList<>();
    /**
     * Current classify selection. It is sent to the chooser and refilled from the chooser's
     * result.
     */
    private List<HomeClassifyListBean.DataBean.RowsBean> classifyAdapterList=new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_question_answer_info;
    }

    @Override
    protected BaseView getView() {
        return this;
    }


    @Override
    public void setSomethingData(List<ZhiKaRows> zhiKaLists) {

    }

    /**
     * The adapter is created only on the first call. Later calls set the same adapter on viewPager
     * again and re-link tabLayout to the pager.
     */
    private void initAdapter(){
        if (mAdapter==null){ mAdapter=new MainTabPagerAdapter(getSupportFragmentManager(),this,mFragments,mTitles);}
        //设置适配器
        if (viewPager!=null&&tabLayout!=null){
            viewPager.setAdapter(mAdapter);//viewPager和我们的适配器有关联
            //然后tabLayout和viewPager进行关联的 并且实现多少页是一个滚动条
            tabLayout.setViewPager(viewPager);
        }

    }

    /**
     * The order matters: initData fills the fields each fragment receives, initFragment builds the
     * list the adapter is created from, and the listeners are attached after the pager and tabs
     * are linked.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        initData();
        initFragment();//初始化碎片集合
        initAdapter();//初始化适配器
        if (viewPager!=null){
            viewPager.setCurrentItem(0);//viewpage默认显示第一条
        }
        initListener();
    }
    private void initData() {
        // toolbar is used without a null check, so it must already be bound when initView runs.
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(toolbarClick);
        Intent intent=getIntent();
        askId = intent.getStringExtra("askId");
        title = intent.getStringExtra("title");
        classifyIds= intent.getStringExtra("classify_ids_change_zhika");
        classifyNames= intent.getStringExtra("classify_name_change_zhika");
        // images becomes null if the Intent has no such extra, and that null is passed on to the
        // fragments.
        images= intent.getStringArrayListExtra("circle_images");
        isHides= intent.getStringExtra("is_hide");
        // When both classify extras are non-empty, ClassifyChooseHelper builds the selection from
        // them. Otherwise any non-empty parcelable list under CHOOSE_CLASSIFY_LIST is appended.
        if (!TextUtils.isEmpty(classifyIds) && !TextUtils.isEmpty(classifyNames)) {
            classifyAdapterList = ClassifyChooseHelper.getListValue(classifyIds, classifyNames);
        }else{
            ArrayList<HomeClassifyListBean.DataBean.RowsBean>  values=new ArrayList<>();
            if (intent.getParcelableArrayListExtra("CHOOSE_CLASSIFY_LIST")!=null){
                values= intent.getParcelableArrayListExtra("CHOOSE_CLASSIFY_LIST");
            }
            if (values!=null&&values.size()>0){
                if (classifyAdapterList!=null){
                    classifyAdapterList.addAll(values);
                }
            }
        }
    }
    //toolbar监听器
    private View.OnClickListener toolbarClick= new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Navigation clicks on the toolbar close the screen.
            finish();
        }
    };
    private void initFragment(){
        // The existing list is cleared and refilled rather than replaced, so the same list object
        // is kept across rebuilds.
        if (mFragments==null){mFragments=new ArrayList<>();}else {mFragments.clear();}
        // Positions 0 to 4 line up with mTitles. Every tab receives the same search key, classify
        // ids and Intent values as they stand at the moment of the rebuild.
        mFragments.add(TabQuestionAnswerFragment.newInstance(0,searchKey,classify_ids,askId,title,classifyIds,classifyNames,isHides,images));
        mFragments.add(TabQuestionAnswerFragment.newInstance(1,searchKey,classify_ids,askId,title,classifyIds,classifyNames,isHides,images));
        mFragments.add(TabQuestionAnswerFragment.newInstance(2,searchKey,classify_ids,askId,title,classifyIds,classifyNames,isHides,images));
        mFragments.add(TabQuestionAnswerFragment.newInstance(3,searchKey,classify_ids,askId,title,classifyIds,classifyNames,isHides,images));
        mFragments.add(TabQuestionAnswerFragment.newInstance(4,searchKey,classify_ids,askId,title,classifyIds,classifyNames,isHides,images));
    }

    @Override
    public void onTabSelect(int position) {
        // Tab taps move the pager, and onPageSelected moves the tab back the other way, which
        // keeps the two in step.
        if (viewPager!=null){ viewPager.setCurrentItem(position);}
    }
    @Override
    public void onTabReselect(int position) {

    }
    @Override
    public void setError() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (tabLayout!=null){tabLayout.setCurrentTab(position);}

    }//page选中监听器
    @Override
    public void onPageScrollStateChanged(int state) {

    }
    @Override
    protected void initToolbar() {

    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }


    private void initListener() {
        //监听器
        if (tabLayout!=null){ tabLayout.setOnTabSelectListener(this);}//tabLayout监听器
        if (viewPager!=null){ viewPager.addOnPageChangeListener(this);}//page选中监听器

        // tvChoose and searchView are used without null checks, unlike the pager and tabs.
        tvChoose.setOnClickListener(this);
        searchView.setOnEditTextChange(this);
        searchView.setOnKeyListener(this);
    }


    @Override
    public void onClick(View view) {
        // Only tvChoose is registered with this listener. Request code 2 is the code
        // onActivityResult checks for.
        SkipHelper.skipChooseClassifyActivity(this,classifyAdapterList,2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with code 0, request code 2 and non-null data is handled; anything else
        // leaves the tabs untouched.
        if (resultCode == 0 && requestCode == 2&& data!=null) {
            List<HomeClassifyListBean.DataBean.RowsBean> values=new ArrayList<>();
            if (classifyAdapterList!=null){
                classifyAdapterList.clear();
            }else{classifyAdapterList=new ArrayList<>();}
            if (data.getParcelableArrayListExtra("CHOOSE_CLASSIFY_LIST")!=null){
                values=  data.getParcelableArrayListExtra("CHOOSE_CLASSIFY_LIST");
            }
            // A non-empty selection rebuilds classify_ids and classify_names with QAHelper. An
            // empty or missing one clears them, so the rebuilt tabs get no classify filter.
            if (values!=null&&values.size()>0){
                classifyAdapterList.addAll(values);
                //获取并设置id
                classify_ids= QAHelper.setClassifyIds(classifyAdapterList);
                classify_names=QAHelper.setClassifyNames(classifyAdapterList);
            }else{
                classifyAdapterList.clear();
                classify_ids="";
                classify_names="";
            }
            // The fragments are rebuilt so that every tab receives the new classify_ids.
            initFragment();//重新初始化碎片集合  同时将classifyIds传路
            initAdapter();
            setCurrentTab();
        }


    }

    /**
     * Reads the tab that tabLayout still shows and moves the rebuilt pager there. For example, if
     * the third tab (index 2) is selected, tabPos becomes 2 and the pager shows item 2.
     */
    private void setCurrentTab() {
        if (tabLayout!=null){ tabPos=tabLayout.getCurrentTab();}
        if (viewPager!=null){ viewPager.setCurrentItem(tabPos);}
    }

    /**
     * Android calls onActivityResult just before onResume, so on return from the chooser the
     * highlight already reflects the new classify_ids.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //已选择分类时高亮分类按钮
        if (tvChoose!=null){
            if (!TextUtils.isEmpty(classify_ids)){
                tvChoose.setTextColor(getResources().getColor(R.color._4A90E2));
            }else{
                tvChoose.setTextColor(getResources().getColor(R.color._323232));
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard if it is still open when the screen is destroyed.
        if (NormalUtils.isKeyBoardShowing(searchView))
            NormalUtils.HideKeyboard(searchView);//当销毁时  如果键盘还存在 那么关掉它
    }

    //点击键盘上的"快捷按钮"
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the Enter key is handled. Returning false leaves the event unconsumed, so other
        // handlers can still act on it.
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                if (NormalUtils.isKeyBoardShowing(v) ) {
                    NormalUtils.HideKeyboard(v);
                }
                // searchKey was already updated by onValueChange; Enter just rebuilds the tabs
                // with it, and only when it is not empty.
                if(!searchKey.isEmpty()&&tabLayout!=null){
                    initFragment();//重新初始化碎片集合  同时将classifyIds传路
                    initAdapter();
                    setCurrentTab();
                }
                break;
        }

        return false;
    }

    /**
     * Each text change trims the input, stores it as searchKey and rebuilds all five tabs. Any
     * exception is printed and not thrown further.
     */
    @Override
    public void onValueChange(String s) {
        try {
           searchKey=s.trim();
            initFragment();//重新初始化碎片集合  同时将classifyIds传路
            initAdapter();
            setCurrentTab();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
