/*
 * Shows five child lists in a ViewPager and keeps the pager in step with a row of five radio
 * buttons. onCreateView looks up the views, builds the five pages, attaches the adapter and sets
 * the first page's look, then adds the listeners. Checking a button moves the pager to the
 * matching index. Selecting a page, whether by swipe or by button, checks the matching button,
 * shows the warning text only on some pages and restyles every button. currentFragment is the
 * shared index that both listeners and initView read and write.
 */
package com.obtetix.mindcherish.activity.my.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.main.adapter.MyViewPagerAdapter;
import com.obtetix.mindcherish.activity.my.helper.MyInviteHelper;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.fragment.MyInviteFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 指搭提问
 */
public class ZhidaAskFragment extends NormalFragment {

    /**
     * Filled from the "type" argument in onCreate and left at 0 when the fragment has no
     * arguments.
     */
    private int type = 0;

    private RadioButton rbNeedAnswer, rbHaveAnswer, rbHaveRefuse, rbHaveExpire, rbHaveClose;
    private TextView tvWarnTxt;

    private ViewPager viewPager;
    private RadioGroup radioGroup;
    private MyViewPagerAdapter adapter;
    private List<Fragment> fragmentList;

    /**
     * Index of the page on screen, from 0 to 4, written by both listeners so that the checked
     * button and the visible page agree.
     */
    private int currentFragment = 0;

    /**
     * Stores types under the "type" key in the arguments Bundle, which the system keeps when it
     * recreates the fragment, so onCreate can read it back.
     */
    public static ZhidaAskFragment newInstance(int types) {
        ZhidaAskFragment fragment = new ZhidaAskFragment();
        Bundle args = new Bundle();
        args.putInt("type", types);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The same layout as ZhidaInviteFragment, which is why initView has to set the visibility
        // of the last two buttons explicitly.
        View view = inflater.inflate(R.layout.fragment_zhida_invite, container, false);
        // The order matters: initView needs both the looked-up views and fragmentList, and it
        // would hit null fields if either call came after it.
        initData(view);
        initFragment();
        initView();
        initListener();
        return view;
    }

    private void initData(View view) {

        viewPager = (ViewPager) view.findViewById(R.id.viewpager_zhida_invite);
        tvWarnTxt = (TextView) view.findViewById(R.id.tv_warning_text_zhida);
        radioGroup = (RadioGroup) view.findViewById(R.id.rg_group_invite);
        rbNeedAnswer = (RadioButton) view.findViewById(R.id.rb_need_answer);
        rbHaveAnswer = (RadioButton) view.findViewById(R.id.rb_have_answer);
        rbHaveRefuse = (RadioButton) view.findViewById(R.id.rb_have_refuse);
        rbHaveExpire = (RadioButton) view.findViewById(R.id.rb_have_expire);
        rbHaveClose = (RadioButton) view.findViewById(R.id.rb_have_close);
    }

    private void initFragment() {
        fragmentList = new ArrayList<Fragment>();
        // The order of adds fixes the tab index, so position 0 to 4 matches the need-answer,
        // have-answer, refuse, expire and close buttons in both listeners.
        fragmentList.add(MyInviteFragment.newInstance(MyInviteFragment.MY_ASK_0));
        fragmentList.add(MyInviteFragment.newInstance(MyInviteFragment.MY_ASK_1));
        fragmentList.add(MyInviteFragment.newInstance(MyInviteFragment.MY_ASK_2));
        fragmentList.add(MyInviteFragment.newInstance(MyInviteFragment.MY_ASK_3));
        fragmentList.add(MyInviteFragment.newInstance(MyInviteFragment.MY_ASK_4));
    }

    private void initListener() {
        //单选按钮组监听
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked button id to its page index. An id outside these five leaves
                // currentFragment unchanged, so the pager is sent to the page it already shows.
                switch (i) {
                    case R.id.rb_need_answer:
                        currentFragment = 0;
                        break;
                    case R.id.rb_have_answer:
                        currentFragment = 1;
                        break;
                    case R.id.rb_have_refuse:
                        currentFragment = 2;
                        break;
                    case R.id.rb_have_expire:
                        currentFragment = 3;
                        break;
                    case R.id.rb_have_close:
                        currentFragment = 4;
                        break;
                }
                viewPager.setCurrentItem(currentFragment);
            }
        });
        //对ViewPager的监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentFragment = position;

                // The warning is visible on pages 0, 2 and 3. For example, swiping to page 1 or
                // page 4 hides it.
                if (position == 0 || position == 2 || position == 3) {
                    tvWarnTxt.setVisibility(View.VISIBLE);
                } else {
                    tvWarnTxt.setVisibility(View.GONE);
                }

                // Checking the button fires onCheckedChanged, which calls setCurrentItem with the
                // same index the pager is already on.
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
                    case 3:
                        radioGroup.check(R.id.rb_have_expire);
                        break;
                    case 4:
                        radioGroup.check(R.id.rb_have_close);
                        break;
                }

                // Restyles all five buttons for the selected position under the "my_invite_style"
                // key.
                MyInviteHelper.setBgAndTextColor("my_invite_style", position, getActivity(), rbNeedAnswer, rbHaveAnswer, rbHaveRefuse, rbHaveExpire, rbHaveClose);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {

        // These two buttons are forced visible because ZhidaInviteFragment, which shares this
        // layout, hides them.
        rbHaveExpire.setVisibility(View.VISIBLE);
        rbHaveClose.setVisibility(View.VISIBLE);
        // The child fragment manager makes this fragment, not the activity, the owner of the five
        // pages.
        adapter = new MyViewPagerAdapter(getChildFragmentManager(), getActivity(), fragmentList);
        viewPager.setAdapter(adapter);

        // currentFragment still holds its initial 0 here, so the warning starts visible, by the
        // same rule of pages 0, 2 and 3 that the page listener uses.
        if (currentFragment == 0 || currentFragment == 2 || currentFragment == 3) {
            tvWarnTxt.setVisibility(View.VISIBLE);
        } else {
            tvWarnTxt.setVisibility(View.GONE);
        }

        // The page listener is only attached after this method runs, so the first page's button
        // styling has to be applied here with index 0.
        MyInviteHelper.setBgAndTextColor("my_invite_style", 0, getActivity(), rbNeedAnswer, rbHaveAnswer, rbHaveRefuse, rbHaveExpire, rbHaveClose);
    }

}
