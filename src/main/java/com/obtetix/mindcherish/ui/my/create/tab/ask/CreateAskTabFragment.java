/*
 * Builds a five-page pager of lists and drives it with five TextView buttons instead of swipes.
 * initView runs the steps in a fixed order. First, initIntent reads the "titles" argument and
 * turns it into a request url through CreateHelper. Then initFragment builds one child fragment
 * per page, each given that url, and initAdapter attaches them to the NoScrollViewPager through
 * TabAdapter. tabPos is shared by the click handler, the pager and setTabBg, so the highlighted
 * button and the shown page stay on the same index.
 */
package com.obtetix.mindcherish.ui.my.create.tab.ask;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.ui.adapter.TabAdapter;
import com.obtetix.mindcherish.ui.helper.CreateHelper;
import com.obtetix.mindcherish.ui.my.create.tab.ask.tab1.CreateAskWaitFragment;
import com.obtetix.mindcherish.ui.my.create.tab.ask.tab2.CreateAskFinishedFragment;
import com.obtetix.mindcherish.ui.my.create.tab.ask.tab3.CreateAskExpireFragment;
import com.obtetix.mindcherish.ui.my.create.tab.ask.tab4.CreateAskRefuseFragment;
import com.obtetix.mindcherish.ui.my.create.tab.ask.tab5.CreateAskCloseFragment;
import com.obtetix.mindcherish.util.custom.NoScrollViewPager;

import java.util.ArrayList;

public class CreateAskTabFragment extends BaseFragmentV4<BasePresenter> implements BaseView {
    /**
     * Key read from the arguments bundle and passed to CreateHelper; it stays empty when the
     * fragment has no arguments.
     */
    private String titles = "";
    /**
     * Selected page index, 0 to 4; starting at 0 means the first page is shown and highlighted on
     * first display.
     */
    private int tabPos = 0;
    /**
     * Computed once in initIntent and shared by all five child fragments, so it must be set before
     * initFragment runs.
     */
    private String url = "";
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;
    /**
     * Created on the first initAdapter call and reused on later calls, so the pager keeps the same
     * adapter instance.
     */
    private TabAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * One title per page; the order must match the order of mFragments, the branches of setTabBg
     * and the cases in onClick.
     */
    private String[] mTitles = {"待回答", "已回答", "已过期", "已拒绝", "已关闭"};

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview_create_ask;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    private void initAdapter() {
        // Swiping is turned off so the page can change only through the buttons, which also update
        // the highlight.
        mViewPager.setNoScroll(true);
        if (mAdapter == null) {
            mAdapter = new TabAdapter(this.getChildFragmentManager(), mFragments, mTitles);
        }
        /*viewpager 与fragment绑定*/
        mViewPager.setAdapter(mAdapter);
        // With five pages, a limit of 5 keeps every page attached once created, so switching
        // buttons does not rebuild a page's fragment.
        mViewPager.setOffscreenPageLimit(5);
        // Shows the page for the stored index, which is 0 on first display.
        mViewPager.setCurrentItem(tabPos);

    }

    /**
     * Clearing first means a second call does not append a second set of pages; the position of
     * each add is the page index the buttons select.
     */
    private void initFragment() {
        if (mFragments != null) {
            mFragments.clear();
        } else {
            mFragments = new ArrayList<>();
        }
        mFragments.add(CreateAskWaitFragment.newInstance(url));
        // This factory takes three more string arguments ahead of the shared url, all passed here
        // as empty strings.
        mFragments.add(CreateAskFinishedFragment.newInstance("", "", "", url));
        mFragments.add(CreateAskExpireFragment.newInstance(url));
        mFragments.add(CreateAskRefuseFragment.newInstance(url));
        mFragments.add(CreateAskCloseFragment.newInstance(url));
    }

    /**
     * Must run before initFragment, because each child fragment receives url when it is
     * constructed.
     */
    private void initIntent() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            titles = bundle.getString("titles");
        }
        url = CreateHelper.getCreateRequestUrl(getActivity(), titles);
    }

    /**
     * Stores titles under the same "titles" key that initIntent reads back.
     */
    public static CreateAskTabFragment newInstance(int pos, String titles) {
        CreateAskTabFragment fragment = new CreateAskTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("titles", titles);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.tv_wait)
    TextView tv_wait;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.tv_expire)
    TextView tv_expire;
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;
    @BindView(R.id.tv_close)
    TextView tv_close;

    /**
     * Highlights one button and resets the other four. The selected one gets the shape_16_ed742e
     * background with Primary text, and the rest get shape_16_f5f6f8 with color_black_333333. For
     * example, tag 2 highlights tv_expire only.
     */
    private void setTabBg(int tag) {
        if (tag == 0) {
            tv_wait.setBackground(getResources().getDrawable(R.drawable.shape_16_ed742e));
            tv_wait.setTextColor(getResources().getColor(R.color.Primary));
            tv_finish.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_finish.setTextColor(getResources().getColor(R.color.color_black_333333));
            tv_expire.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_expire.setTextColor(getResources().getColor(R.color.color_black_333333));
            tv_refuse.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_refuse.setTextColor(getResources().getColor(R.color.color_black_333333));
            tv_close.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_close.setTextColor(getResources().getColor(R.color.color_black_333333));
        } else if (tag == 1) {
            tv_wait.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_wait.setTextColor(getResources().getColor(R.color.color_black_333333));
            tv_finish.setBackground(getResources().getDrawable(R.drawable.shape_16_ed742e));
            tv_finish.setTextColor(getResources().getColor(R.color.Primary));
            tv_expire.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_expire.setTextColor(getResources().getColor(R.color.color_black_333333));
            tv_refuse.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_refuse.setTextColor(getResources().getColor(R.color.color_black_333333));
            tv_close.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_close.setTextColor(getResources().getColor(R.color.color_black_333333));
        } else if (tag == 2) {
            tv_wait.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_wait.setTextColor(getResources().getColor(R.color.color_black_333333));
            tv_finish.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_finish.setTextColor(getResources().getColor(R.color.color_black_333333));
            tv_expire.setBackground(getResources().getDrawable(R.drawable.shape_16_ed742e));
            tv_expire.setTextColor(getResources().getColor(R.color.Primary));
            tv_refuse.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_refuse.setTextColor(getResources().getColor(R.color.color_black_333333));
            tv_close.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_close.setTextColor(getResources().getColor(R.color.color_black_333333));
        } else if (tag == 3) {
            tv_wait.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_wait.setTextColor(getResources().getColor(R.color.color_black_333333));
            tv_finish.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_finish.setTextColor(getResources().getColor(R.color.color_black_333333));
            tv_expire.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_expire.setTextColor(getResources().getColor(R.color.color_black_333333));
            tv_refuse.setBackground(getResources().getDrawable(R.drawable.shape_16_ed742e));
            tv_refuse.setTextColor(getResources().getColor(R.color.Primary));
            tv_close.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_close.setTextColor(getResources().getColor(R.color.color_black_333333));
        } else {
            tv_wait.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_wait.setTextColor(getResources().getColor(R.color.color_black_333333));
            tv_finish.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_finish.setTextColor(getResources().getColor(R.color.color_black_333333));
            tv_expire.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_expire.setTextColor(getResources().getColor(R.color.color_black_333333));
            tv_refuse.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_refuse.setTextColor(getResources().getColor(R.color.color_black_333333));
            tv_close.setBackground(getResources().getDrawable(R.drawable.shape_16_ed742e));
            tv_close.setTextColor(getResources().getColor(R.color.Primary));
        }
    }

    /**
     * The order matters: url before fragments, fragments before the adapter, and the adapter
     * before highlighting the stored tabPos.
     */
    @Override
    protected void initView() {
        initIntent();
        initFragment();
        initAdapter();
        setTabBg(tabPos);
    }

    /**
     * Maps the tapped button to its page index, then updates the highlight and the pager together.
     * For example, tapping tv_refuse sets tabPos to 3, highlights that button and shows the fourth
     * fragment. An unmatched id leaves tabPos as it was and just re-applies the current state.
     */
    @OnClick({R.id.tv_wait, R.id.tv_finish, R.id.tv_expire, R.id.tv_refuse,R.id.tv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wait:
                tabPos=0;
                break;
            case R.id.tv_finish:
                tabPos=1;
                break;
            case R.id.tv_expire:
                tabPos=2;
                break;
            case R.id.tv_refuse:
                tabPos=3;
                break;
            case R.id.tv_close:
                tabPos=4;
                break;
            default:
        }
        setTabBg(tabPos);
        mViewPager.setCurrentItem(tabPos);
    }

}
