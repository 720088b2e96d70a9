/*
 * Base activity for MVP screens with a fixed onCreate order. It sets the content view (wrapped by
 * ToolBarHelper when isShowToolbar is true), binds views, creates the presenter from the
 * subclass's generic argument, then calls initView. Subclasses supply the layout, the view, the
 * toolbar choice and the setup through the abstract methods. It also offers a progress dialog
 * built on first use and status bar styling. onDestroy dismisses the dialog and detaches the
 * presenter.
 */
package com.obtetix.mindcherish.base;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.ui.helper.ToolBarHelper;

/**
 * MVP 页面基类：设置布局（需要时套上公共 Toolbar），绑定 ButterKnife，按泛型参数创建中间层与数据层，
 * 再交给子类 initView
 */
public abstract class MVPBaseActivity<P extends BasePresenter> extends AppCompatActivity {

    /**
     * Null when the generic argument is abstract or reflection fails.
     */
    protected P mPresenter;
    /**
     * Set only when isShowToolbar returns true; null otherwise.
     */
    protected ToolBarHelper mToolBarHelper;
    private ProgressDialog progressDialog;

    protected abstract int getLayoutResource();

    protected abstract BaseView getView();

    protected abstract boolean isShowToolbar();

    protected abstract void initToolbar();

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isShowToolbar()) {
            mToolBarHelper = new ToolBarHelper(this, getLayoutResource());
            setContentView(mToolBarHelper.getContentView());
            setSupportActionBar(mToolBarHelper.getToolBar());
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
            // The back icon behaves like the system back button.
            mToolBarHelper.getIvBack().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // initToolbar runs only in the toolbar branch, after the toolbar has become the action
            // bar.
            initToolbar();
        } else {
            setContentView(getLayoutResource());
        }
        // Binds after setContentView in either branch, so the views exist to bind.
        ButterKnife.bind(this);
        // getView is called here, before initView, so it must not depend on state that initView
        // sets up.
        mPresenter = BasePresenter.create(getClass(), MVPBaseActivity.class, getView());
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first so a showing dialog window does not outlive its activity.
        hideProgressDialog();
        if (mPresenter != null) {
            mPresenter.detachVM();
        }
        super.onDestroy();
    }

    /**
     * 状态栏透明（内容延伸到状态栏下）或白底深色图标
     */
    public void setStatusTransparent(boolean isTransparent) {
        // Does nothing below API 23 (M), where SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is not available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            // The translucent flag must be cleared and system bar drawing enabled for
            // setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (isTransparent) {
                // These layout flags let content draw under the status bar. Setting visibility
                // replaces earlier flags, including the light-bar flag.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                // Dark icons on a white bar; this also clears the fullscreen layout flags.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.setStatusBarColor(Color.WHITE);
            }
        }
    }

    public void showProgressDialog() {
        // Built once and reused; later calls only show it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.MyProgressDialogTheme);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(getString(R.string.please_waiting));
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(true);
        }
        // Showing a dialog for a finishing activity can fail with a bad window token, so it is
        // skipped.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
