/*
 * Shows a two-tab screen whose content area holds either the course history list or the collection
 * list, swapped when either tab label is tapped. newInstance stores titles and tag as arguments.
 * initView reads them, creates one FragmentHelper, adds the history list as child "1" and
 * highlights the first label. Each tap builds a new child for the chosen tab, handing it the
 * shared helper, the tab index, a fixed type string and the tag. The new child replaces whatever
 * is in content_frame, and both labels are repainted.
 */
package com.obtetix.mindcherish.ui.my.history.tab.course;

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
import com.obtetix.mindcherish.ui.my.history.tab.course.tab1.HistoryCourseFragment;
import com.obtetix.mindcherish.ui.my.history.tab.course.tab2.HistoryCollectionFragment;

public class HistoryCourseTabFragment extends BaseFragmentV4<BasePresenter> implements BaseView {
    @BindView(R.id.content_frame)
    FrameLayout content_frame;
    /**
     * Created in initFragment and then used by onClick, so initView must run before any tap. Each
     * child fragment also receives this same instance.
     */
    private FragmentHelper ctf;
    @BindView(R.id.tv_course)
    TextView tv_course;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    private String titles = "";
    private String url = "";
    private String tag = "";
    /**
     * 0 means the course tab and 1 the collection tab. It is set on each tap before the child is
     * built, so the child always gets the index of the tab that is now shown.
     */
    private int tabPos = 0;

    private void initFragment() {
        ctf = new FragmentHelper(getActivity());
        // The first child is added under tag "1", the same tag used when the course tab is tapped
        // later.
        ctf.add(R.id.content_frame, new HistoryCourseFragment(ctf, tabPos, "course", tag), getChildFragmentManager(), "1");
    }

    private void initIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle missing either key gives null here and overwrites the "" default.
            titles = bundle.getString("titles");
            tag = bundle.getString("tag");
        }
    }

    /**
     * The keys written here must match the ones initIntent reads.
     */
    public static HistoryCourseTabFragment newInstance(String titles, String tag) {
        HistoryCourseTabFragment msgFragment = new HistoryCourseTabFragment();
        Bundle args = new Bundle();
        args.putString("titles", titles);
        args.putString("tag", tag);
        msgFragment.setArguments(args);
        return msgFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview_favorite_course;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected void initView() {
        // Arguments are read first so that tag is set before the first child is built with it.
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
                // A new fragment is created on every tap, so its list starts again from page 1 and
                // reloads.
                ctf.replace(R.id.content_frame, new HistoryCourseFragment(ctf, tabPos, "course", tag), getChildFragmentManager(), "1");
                break;
            case R.id.tv_collection:
                tabPos = 1;
                setTabBg(1);
                ctf.replace(R.id.content_frame, new HistoryCollectionFragment(ctf, tabPos, "collection", tag), getChildFragmentManager(), "2");
                break;
        }
    }

    /**
     * A value of 0 highlights the course label; any other value highlights the collection label.
     * Each branch sets both labels, so no earlier highlight is left behind.
     */
    private void setTabBg(int i) {
        if (i == 0) {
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
