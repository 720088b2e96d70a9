/*
 * Base fragment for MVP screens: inflates the subclass layout and binds views. It then builds the
 * presenter from the subclass's generic argument before calling initView, so initView can already
 * use getPresenter.
 */
package com.obtetix.mindcherish.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * MVP 碎片基类：加载 getLayoutResource()，绑定 ButterKnife，按泛型参数创建中间层与数据层，
 * 再交给子类 initView
 */
public abstract class BaseFragmentV4<P extends BasePresenter> extends NormalFragment {

    private P mPresenter;

    protected abstract int getLayoutResource();

    protected abstract BaseView getViewImp();

    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        // Binds before presenter creation and initView, so injected views exist when initView
        // runs.
        ButterKnife.bind(this, view);
        // onCreateView can run again after the view is destroyed; the old presenter is detached
        // before a new one replaces it.
        if (mPresenter != null) {
            mPresenter.detachVM();
        }
        // Null when the generic argument is abstract or creation fails, and getPresenter then
        // returns null.
        mPresenter = BasePresenter.create(getClass(), BaseFragmentV4.class, getViewImp());
        initView();
        return view;
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachVM();
        }
        super.onDestroy();
    }

    public P getPresenter() {
        return mPresenter;
    }
}
