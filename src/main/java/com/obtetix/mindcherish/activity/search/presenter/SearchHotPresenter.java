/*
 * Relays hot-topic and input-suggestion requests from the view to the model, and passes the
 * model's callbacks back to the view. Before each request the presenter registers itself as the
 * model's callback, so results arrive through the OnDataCallback methods. Hot-topic results pile
 * up in mList, while suggestion results replace mThinkingList each time. Every callback does
 * nothing when mView is null, for example after the view has gone.
 */
package com.obtetix.mindcherish.activity.search.presenter;

import com.obtetix.mindcherish.activity.search.SearchHotActivity;
import com.obtetix.mindcherish.activity.search.contract.SearchHotContract;
import com.obtetix.mindcherish.activity.search.model.SearchHotModel;
import com.obtetix.mindcherish.bean.SearchHotBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 热搜话题模块 P类
 * 1、存储M P两层的联系本层Model 查找model并更新
 */

public class SearchHotPresenter extends SearchHotContract.Presenter<SearchHotActivity, SearchHotModel> implements SearchHotContract.Model.OnDataCallback {

    /**
     * Nothing in this class clears this list, so each successful hot-topic request appends to the
     * entries of earlier ones before the whole list goes to the view.
     */
    private List<String> mList = new ArrayList<>();

    //热搜话题输入框变化数据
    private List<String> mThinkingList = new ArrayList<>();

    /**
     * 获取数据失败
     */
    @Override
    public void onFailure(String e) {
        if (mView != null) {
            mView.setError();
        }
    }

    @Override
    public void onSearchExpandedFailure(String e) {
        if (mView != null) {
            mView.setError();
        }
    }

    /**
     * 获取搜索动态数据成功 热搜话题输入框变化数据
     */
    @Override
    public void onSearchExpandedSuccess(SearchHotBean mBeans) {
        if (mView != null) {
            if (mThinkingList != null) {
                // The list is cleared first so the view only sees the suggestions for the latest
                // input. With null or empty data the view still receives a list, and that list is
                // empty.
                mThinkingList.clear();
            }
            if (mBeans != null && mBeans.getData() != null && mBeans.getData().size() > 0) {
                mThinkingList.addAll(mBeans.getData());
            }
            mView.setSearchExpandedData(mThinkingList);
        }
    }

    /**
     * 获取数据成功
     */
    @Override
    public void onSuccess(SearchHotBean mBeans) {
        if (mView != null) {
            if (mBeans != null && mBeans.getData() != null && mBeans.getData().size() > 0) {
                mList.addAll(mBeans.getData());
            }
            mView.setSearchHotData(mList);
        }
    }

    /**
     * 获取最新数据成功，但是没有最新数据
     */
    @Override
    public void onSuccessNoMoreData() {
        if (mView != null) {
            mView.setNoMoreData();
        }
    }

    /**
     * 搜索动态-数据
     */
    @Override
    public void requestSearchExpandedData(String intput) {
        if (mModel != null) {
            // The callback is set again on every request, so a result reaches this presenter even
            // if the model's callback was changed in between.
            mModel.setDataReceivedCallback(this);
            mModel.requestSearchExpandedData(intput);
        }
    }

    /**
     * 数据请求
     */
    @Override
    public void requestSearchHotData() {
        if (mModel != null) {
            mModel.setDataReceivedCallback(this);
            mModel.requestSearchHotData();
        }
    }

}
