/*
 * Shows two tabs, courses and collections, each backed by a child fragment placed in one frame. On
 * setup it reads its arguments, inserts the course child and highlights the course tab. A tab
 * click builds the matching child with the stored tag, swaps it into the frame and restyles both
 * labels. newInstance is how callers supply the titles and tag arguments.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.course;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.ui.helper.FragmentHelper;
import com.obtetix.mindcherish.ui.my.favorite.tab.course.tab1.FavoriteCourseFragment;
import com.obtetix.mindcherish.ui.my.favorite.tab.course.tab2.FavoriteCollectionFragment;

/**
 * 个人中心-课程
 */

public class FavoriteCourseTabFragment extends BaseFragmentV4<BasePresenter> implements BaseView {
    @BindView(R.id.content_frame)
    FrameLayout content_frame;
    @BindView(R.id.tv_course)
    TextView tv_course;
    @BindView(R.id.tv_collection)
    TextView tv_collection;

    /**
     * Empty until initIntent runs; stays empty when no arguments were set, and becomes null when
     * the bundle lacks the key.
     */
    private String titles = "";
    private String url = "";
    private String tag = "";
    private FragmentHelper ctf;
    /**
     * 0 for courses, 1 for collections; handed to each new child fragment.
     */
    private int tabPos =0;

    private void initFragment() {
        // Created once here and reused by onClick, which relies on this having run.
        ctf = new FragmentHelper(getActivity());
        ctf.add(R.id.content_frame, new FavoriteCourseFragment(ctf, tabPos,"course",tag), getChildFragmentManager(), "1");
    }

    private void initIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            titles = bundle.getString("titles");
            tag = bundle.getString("tag");
        }
    }

    public static FavoriteCourseTabFragment newInstance(String titles,String tag) {
        FavoriteCourseTabFragment fragment = new FavoriteCourseTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("titles", titles);
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview_favorite_course;
    }

    @Override
    protected void initView() {
        // Arguments must be read first, because initFragment passes tag into the first child.
        initIntent();
        initFragment();
        setTabBg(0);
    }

    @OnClick({R.id.tv_course, R.id.tv_collection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_course:
                tabPos = 0;
                setTabBg(0);
                // A fresh child is built on every click, even when this tab is already selected.
                ctf.replace(R.id.content_frame, new FavoriteCourseFragment(ctf, tabPos,"course",tag), getChildFragmentManager(), "1");
                break;
            case R.id.tv_collection:
                tabPos = 1;
                setTabBg(1);
                // Each child gets its own type string, course or collection, and its own final
                // string argument, 1 or 2.
                ctf.replace(R.id.content_frame, new FavoriteCollectionFragment(ctf, tabPos,"collection",tag), getChildFragmentManager(), "2");
                break;
        }
    }

    private void setTabBg(int tab) {
        // Only 0 selects courses; any other value selects collections, and the two labels always
        // get opposite styles.
        if (tab == 0) {//0课程，其他为合集
            tv_course.setBackground(getResources().getDrawable(R.drawable.shape_16_ed742e));
            tv_course.setTextColor(getResources().getColor(R.color.Primary));

            tv_collection.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_collection.setTextColor(getResources().getColor(R.color.color_black_333333));
        } else {
            tv_course.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_course.setTextColor(getResources().getColor(R.color.color_black_333333));

            tv_collection.setBackground(getResources().getDrawable(R.drawable.shape_16_ed742e));
            tv_collection.setTextColor(getResources().getColor(R.color.Primary));

        }
    }
}
