/*
 * Shows the categories selected in AskQuestionActivity as tabs, each page an AskExpertListFragment
 * built from the category's position and name. onVisible fetches the selection, builds a fresh
 * pager adapter over it, binds the tab layout to the pager and jumps to the first tab. It runs
 * once from onCreateView and again each time the fragment is unhidden, so the tabs follow any
 * change to the selection. The search button sets the activity tag to "searchExpert".
 */
package com.obtetix.mindcherish.fragment.ask;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.answer.AskQuestionActivity;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.rows.ClassifyRows;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 选择专家界面
 */
@ContentView(R.layout.fragment_input_expert)

public class InputExpertFragment extends NormalFragment {
    @ViewInject(R.id.input_expert_toolbar)
    private Toolbar toolbar;
    /**
     * False during the first onVisible call and true for every later one, so notifyDataSetChanged
     * is only called when rebuilding.
     */
    private boolean isCreate = false;

    @ViewInject(R.id.input_expert_tab_layout)
    private TabLayout tabLayout;
    @ViewInject(R.id.input_expert_viewpager)
    private ViewPager mViewPager;

    private List<ClassifyRows> list;

    private View.OnClickListener backClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getActivity().onBackPressed();
        }
    };
    @Event(R.id.input_expert_search)
    private void onEvent(View v){
        ((AskQuestionActivity)getActivity()).setTag("searchExpert");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = x.view().inject(this, inflater, container);
        ((AskQuestionActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(backClick);

        // onVisible needs the injected pager and tab layout, so it has to run after inject.
        onVisible();
        isCreate = true;
        return v;
    }

    /**
     * fragment可见
     */
    private void onVisible(){
        // A null selection becomes an empty list, giving the adapter zero pages and tabs.
        list = ((AskQuestionActivity)getActivity()).getSelectList();
        if (list == null){
            list = new ArrayList<>();
        }

        // The child fragment manager is used because the page fragments are nested inside this
        // fragment.
        ExpertTabAdapter adapter = new ExpertTabAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewPager);
        try {
            if (isCreate) adapter.notifyDataSetChanged();
            // With exactly three categories, two offscreen pages keep all three page fragments
            // alive; for example, on page 0 both pages 1 and 2 are retained.
            if(list.size() == 3 && mViewPager.getOffscreenPageLimit() != 2){
                mViewPager.setOffscreenPageLimit(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every rebuild starts again on the first tab.
        mViewPager.setCurrentItem(0);
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden){
            onVisible();
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * 展示分类Tab的适配器
     */
    private class ExpertTabAdapter extends FragmentStatePagerAdapter {

        ExpertTabAdapter(FragmentManager fm){
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The position indexes the selection list directly, so it must stay below getCount.
            return list != null ? AskExpertListFragment.newInstance(position,list.get(position).getName()) : null;
        }

        @Override
        public int getCount() {
            // One page per selected category; the tab titles come from the same names in
            // getPageTitle.
            return list != null ? list.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list != null? list.get(position).getName() : "";
        }

    }




}
