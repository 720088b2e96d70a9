/*
 * Two flags gate the load: one is set once the activity is created and one once fetchData has run.
 * Both are cleared when the view is destroyed, so a rebuilt view loads again.
 */
package com.obtetix.mindcherish.base;

import android.os.Bundle;

/**
 * 懒加载碎片基类：视图建好且对用户可见时调用一次 fetchData()
 */
public abstract class BasePagerFragment extends NormalFragment {

    private boolean isViewInitiated;
    private boolean isDataInitiated;

    public abstract void fetchData();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        prepareFetchData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewInitiated = false;
        isDataInitiated = false;
    }

    /**
     * Called from both onActivityCreated and setUserVisibleHint because either may come last. A
     * page built while hidden loads only when its hint turns true.
     */
    private void prepareFetchData() {
        if (isViewInitiated && getUserVisibleHint() && !isDataInitiated) {
            // The flag is set before fetchData, so a call that comes back in from fetchData does
            // not load twice.
            isDataInitiated = true;
            fetchData();
        }
    }
}
