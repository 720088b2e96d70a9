/*
 * Shows a user's circle trends as three tab pages in a pager, each a MyCircleTrendsItemFragment
 * built for one list kind and the same user id. onCreate reads the user id and type from the
 * arguments, and onCreateView injects the views and then builds the pages, adapter and listeners
 * in that order. Checking a radio button moves the pager to the matching index. Selecting a page
 * restyles the three buttons through MyInviteHelper.
 */
package com.obtetix.mindcherish.activity.circle.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.main.adapter.MyViewPagerAdapter;
import com.obtetix.mindcherish.activity.my.helper.MyInviteHelper;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.util.custom.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_my_circle_trends)
public class MyCircleTrendsFragment extends NormalFragment {

    @ViewInject(R.id.rg_group_trends)
    private RadioGroup radioGroup;
    @ViewInject(R.id.rb_new_trends)
    private RadioButton newTrendsRadio;
    @ViewInject(R.id.rb_purchased_trends)
    private RadioButton purchasedTrendsRadio;
    @ViewInject(R.id.rb_publish_trends)
    private RadioButton publishTrendsRadio;

    @ViewInject(R.id.viewpager_my_trends)
    private NoScrollViewPager viewPager;

    private MyViewPagerAdapter adapter;
    private List<Fragment> fragmentList;
    /**
     * Index of the shown page, 0 to 2, in the order initFragment adds the pages; both listeners
     * write it.
     */
    private int currentFragment = 0;
    /**
     * Filled in onCreate, either from the arguments or from the logged-in user's id, and handed to
     * every page.
     */
    private String userId = "";
    private String type = "";

    /**
     * Pages are added in tab order: new trends, purchased trends, my publishes. That index must
     * match the radio-to-index switch in initListener and the index given to MyInviteHelper. Must
     * run after initIntent so userId is already set.
     */
    private void initFragment() {
        fragmentList = new ArrayList<>();
        fragmentList.add(MyCircleTrendsItemFragment.newInstance(MyCircleTrendsItemFragment.NEWS_TYPE, userId));
        //已购动态
        fragmentList.add(MyCircleTrendsItemFragment.newInstance(MyCircleTrendsItemFragment.PURCHASED_TYPE, userId));
        //我的发布
        fragmentList.add(MyCircleTrendsItemFragment.newInstance(MyCircleTrendsItemFragment.PUBLISH_TYPE, userId));
    }

    /**
     * When there are no arguments, the page shows the logged-in user's circle, and the numeric id
     * becomes a string by concatenation with an empty string.
     */
    private void initIntent() {
        if (getArguments() != null) {
            userId = getArguments().getString("id");
            type = getArguments().getString("type");
        } else {
            userId = "" + MindApplication.getInstance().getUserid();
            type = "my_circle";
        }
    }

    private void initListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked button id to its page index; an unmatched id leaves
                // currentFragment as it was, so the pager goes back to the last index.
                switch (i) {
                    case R.id.rb_new_trends:
                        currentFragment = 0;
                        break;
                    case R.id.rb_purchased_trends:
                        currentFragment = 1;
                        break;
                    case R.id.rb_publish_trends:
                        currentFragment = 2;
                        break;
                }
                viewPager.setCurrentItem(currentFragment);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentFragment in step with the pager, including changes made by
                // setCurrentItem in the radio listener.
                currentFragment = position;
                switch (position) {
                    case 0:
                        radioGroup.check(R.id.rb_need_answer);
                        break;
                    case 1:
                        radioGroup.check(R.id.rb_have_answer);
                        break;
                    case 2:
                        radioGroup.check(R.id.rb_have_refuse);
                        break;
                }
                // Restyles the three buttons for the selected index, with null for the two
                // trailing button arguments.
                MyInviteHelper.setBgAndTextColor("my_circle_trends_style", position, getActivity(), newTrendsRadio, purchasedTrendsRadio, publishTrendsRadio, null, null);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        adapter = new MyViewPagerAdapter(getChildFragmentManager(), getActivity(), fragmentList);
        viewPager.setAdapter(adapter);
        // Styles index 0 as selected at start, matching the pager's first item.
        MyInviteHelper.setBgAndTextColor("my_circle_trends_style", 0, getActivity(), newTrendsRadio, purchasedTrendsRadio, publishTrendsRadio, null, null);
    }

    /**
     * Stores id and type under the keys that initIntent reads back in onCreate.
     */
    public static MyCircleTrendsFragment newInstance(String id, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        MyCircleTrendsFragment fragment = new MyCircleTrendsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        // Order matters: the pages must exist before initView builds the adapter, and the views
        // must be injected before listeners are attached.
        initFragment();
        initView();
        initListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 with result code 0 reloads userId from the application instance.
        if (requestCode == 3 && resultCode == 0) {
            userId = "" + MindApplication.getInstance().getUserid();
        }
    }
}
