/*
 * Shows an about screen with a white toolbar titled '关于我们' and a back icon. Below it is one text
 * line made of the app name, ' V' and the version name taken from MindApplication. It has no
 * presenter logic of its own and returns itself as the view for the base activity.
 */
package com.obtetix.mindcherish.ui.my.setting.about;

import android.os.Bundle;
import android.widget.TextView;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.base.MVPBaseActivity;

/**
 *   类说明：关于我们，显示应用名与版本号
 */
public class AboutUsActivity extends MVPBaseActivity<BasePresenter> implements BaseView {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_about_us;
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
        mToolBarHelper.setCustomTitle("关于我们");
        mToolBarHelper.setCustomBackground(R.color.white);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusTransparent(false);
        TextView tvVersion = (TextView) findViewById(R.id.tv_about_us_version);
        tvVersion.setText(getString(R.string.app_name) + " V" + MindApplication.getInstance().getVersionName(this));
    }
}
