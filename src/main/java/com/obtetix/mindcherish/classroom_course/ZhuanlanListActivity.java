/*
 * Screen that shows ZhuanlanListFragment in R.id.fra_zhuanlan_list under a white toolbar with a
 * back icon and a title. The rest is hooks overridden from MVPBaseActivity, and the static starter
 * opens it from any Context.
 */
package com.obtetix.mindcherish.classroom_course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AndroidRuntimeException;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.base.MVPBaseActivity;
import com.obtetix.mindcherish.classroom_course.list_collection.ZhuanlanListFragment;

/**
 * 全部专栏
 */
public class ZhuanlanListActivity extends MVPBaseActivity<BasePresenter> implements BaseView {

    public static void startZhuanlanListActivity(Context context) {
        Intent intent = new Intent(context, ZhuanlanListActivity.class);
        try {
            // From a non-Activity context startActivity throws AndroidRuntimeException without
            // FLAG_ACTIVITY_NEW_TASK, so the retry adds that flag.
            context.startActivity(intent);
        } catch (AndroidRuntimeException e) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_zhuanlan_list;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void initToolbar() {
        mToolBarHelper.setBackImageIcon(R.drawable.ic_black_left);
        mToolBarHelper.setCustomTitle(R.string.column, R.color.color_black_323232);
        mToolBarHelper.setCustomBackground(R.color.white);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the one already added, and adding again would put a second copy in the
        // container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fra_zhuanlan_list, ZhuanlanListFragment.newInstance(""))
                    .commit();
        }
    }
}
