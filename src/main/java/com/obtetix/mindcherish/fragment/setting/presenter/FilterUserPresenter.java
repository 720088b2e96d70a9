/*
 * Relays the filter-user list and its delete requests between the model and the fragment: the two
 * request methods register this presenter as the model's callback and forward their arguments, and
 * the model answers through the four callback methods, which pass results to the view. Every step
 * is skipped silently when mModel or mView is null, so no result reaches a missing view and no
 * request is sent without a model.
 */
package com.obtetix.mindcherish.fragment.setting.presenter;

import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.fragment.setting.bean.FilterUserBean;
import com.obtetix.mindcherish.fragment.setting.contract.FilterUserContract;
import com.obtetix.mindcherish.fragment.setting.fragment.FilterUserFragment;
import com.obtetix.mindcherish.fragment.setting.model.FilterUserModel;

import java.util.List;

public class FilterUserPresenter extends FilterUserContract.Presenter<FilterUserFragment, FilterUserModel>
        implements FilterUserContract.Model.OnDataCallback{
    @Override
    public void onFailure(String msg) {
        if (mView != null) {
            mView.setError();
        }
    }

    @Override
    public void onFilterUserDeleteSuccess(Code data, int position) {
        if (mView != null) {
            mView.setFilterUserDeleteData(data, position);
        }
    }

    @Override
    public void onFilterUserSuccess(List<FilterUserBean.DataBean.RowsBean> data, int canLoadMore) {
        if (mView != null) {
            mView.setFilterUserData(data, canLoadMore);
        }
    }

    @Override
    public void onSuccessNoMoreData(int canLoadMore) {
        if (mView != null) {
            mView.setNoMoreData(canLoadMore);
        }
    }

    @Override
    public void requestFilterUserData(int page) {
        if (mModel != null) {
            // Set before each request so the model's answer comes back to this presenter.
            mModel.setDataReceivedCallback(this);
            mModel.requestFilterUserData(page);
        }
    }

    @Override
    public void requestFilterUserDeleteData(String block, String source, int position) {
        if (mModel != null) {
            mModel.setDataReceivedCallback(this);
            mModel.requestFilterUserDeleteData(block, source, position);
        }
    }
}
