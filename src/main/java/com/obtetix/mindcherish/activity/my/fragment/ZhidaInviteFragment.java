/*
 * Shows three child lists in a ViewPager, kept in step with a radio group on a layout shared with
 * ZhidaAskFragment, and hides that layout's last two buttons. onCreateView looks up the views,
 * builds the pages, attaches the adapter and sets the first page's look, then adds the listeners.
 * Checking a button moves the pager, and selecting a page checks the matching button, shows the
 * warning text only on page 0 and restyles the buttons. currentFragment is the index both
 * listeners share.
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
 * 指搭回答
 */
public class ZhidaInviteFragment extends NormalFragment {

    /**
     * Read from the "type" argument in onCreate and left at 0 when the fragment has no arguments.
     */
    private int type = 0;

    private RadioButton rbNeedAnswer, rbHaveAnswer, rbHaveRefuse, rbHaveExpire, rbHaveClose;
    private TextView tvWarnTxt;

    private ViewPager viewPager;
    private RadioGroup radioGroup;
    private MyViewPagerAdapter adapter;
    private List<Fragment> fragmentList;

    /**
     * Index of the page on screen, from 0 to 2, written by both listeners so that the checked
     * button and the page agree.
     */
    private int currentFragment = 0;

    /**
     * Stores types under the "type" key in the arguments Bundle, which the system keeps when it
     * recreates the fragment.
     */
    public static ZhidaInviteFragment newInstance(int types) {
        ZhidaInviteFragment fragment = new ZhidaInviteFragment();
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

        View view = inflater.inflate(R.layout.fragment_zhida_invite, container, false);
        // initView needs both the views and fragmentList, so these two calls have to come first.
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
        // The order of adds fixes the index, so pages 0, 1 and 2 match the need-answer,
        // have-answer and refuse buttons.
        fragmentList.add(MyInviteFragment.newInstance(MyInviteFragment.MY_ANSWER_0));
        fragmentList.add(MyInviteFragment.newInstance(MyInviteFragment.MY_ANSWER_1));
        fragmentList.add(MyInviteFragment.newInstance(MyInviteFragment.MY_ANSWER_2));
    }

    private void initListener() {
        //单选按钮组监听
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only the first three buttons map to a page. Any other id leaves currentFragment
                // unchanged, so the pager is sent to the page it already shows.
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

                // The warning is visible only on page 0. For example, swiping to page 1 or page 2
                // hides it.
                if (position == 0) {
                    tvWarnTxt.setVisibility(View.VISIBLE);
                } else {
                    tvWarnTxt.setVisibility(View.GONE);
                }

                // Checking the button fires onCheckedChanged, which calls setCurrentItem with the
                // index the pager already has.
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

                // All five buttons are passed even though two are hidden, and the helper styles
                // them by position.
                MyInviteHelper.setBgAndTextColor("my_invite_style", position, getActivity(), rbNeedAnswer, rbHaveAnswer, rbHaveRefuse, rbHaveExpire, rbHaveClose);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {

        // Only three pages exist, so the expire and close buttons of the shared layout are hidden.
        rbHaveExpire.setVisibility(View.GONE);
        rbHaveClose.setVisibility(View.GONE);

        adapter = new MyViewPagerAdapter(getChildFragmentManager(), getActivity(), fragmentList);
        viewPager.setAdapter(adapter);

        // currentFragment still holds its initial 0 here, so the warning starts visible.
        if (currentFragment == 0) {
            tvWarnTxt.setVisibility(View.VISIBLE);
        } else {
            tvWarnTxt.setVisibility(View.GONE);
        }

        // The page listener is attached after this method runs, so the first page's button styling
        // is set here with index 0.
        MyInviteHelper.setBgAndTextColor("my_invite_style", 0, getActivity(), rbNeedAnswer, rbHaveAnswer, rbHaveRefuse, rbHaveExpire, rbHaveClose);
    }

}
