/*
 * Hosts a five-tab pager under a search entry whose click, bound by the xUtils @Event annotation,
 * opens SearchHotActivity. The TabLayout takes its tabs and titles from ZhidaoPagerAdapter through
 * setupWithViewPager. Views are injected in onCreateView before the adapter is attached. The pager
 * uses the child fragment manager, so its pages are managed within this fragment.
 */
package com.obtetix.mindcherish.fragment.zhidao;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.search.SearchHotActivity;
import com.obtetix.mindcherish.base.NormalFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * A simple {@link Fragment} subclass.
 */
@ContentView(R.layout.fragment_zhidao_list)
public class ZhidaoListFragment extends NormalFragment {
    private static final String TAG = "ZhidaoListFragment";
    @ViewInject(R.id.zhidao_tablayout)
    private TabLayout tabLayout;

    @ViewInject(R.id.zhidao_viewpager)
    private ViewPager viewPager;


    public ZhidaoListFragment() {
        // Required empty public constructor
    }


    @Event(R.id.search)
    private void onEvent(View v){
        Intent intent = new Intent(getActivity(), SearchHotActivity.class);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        ZhidaoPagerAdapter mPagerAdapter = new ZhidaoPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mPagerAdapter);
        // With 5 pages and a limit of 4, every page stays within range of any selected tab and is
        // kept once created.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);
        // MODE_FIXED spreads the five tabs evenly across the width with no tab scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        return view;
    }

    public class ZhidaoPagerAdapter extends FragmentStatePagerAdapter {

        public ZhidaoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Log.i(TAG, "getItem: ");
            return null;
        }

        @Override
        public int getCount() {
            // Must agree with getPageTitle, which returns titles for positions 0 to 4 and null for
            // any other position.
            return 5;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab order is zhida, expert, zhixuan, classify, attention. Only the classify title is
            // a literal; the rest come from string resources.
            switch (position) {
                case 0:
                    return getString(R.string.zhida);
                case 1:
                    return getString(R.string.expert);
                case 2:
                    return getString(R.string.zhixuan);
                case 3:
                    return "分类";
                case 4:
                    return getString(R.string.attention);
                default:
                    return null;
            }
        }
    }


}
