/*
 * Connects HotCircleRecomdListFragment and HotCircleRecomdModel for paged circle lists. It
 * registers itself as the model's OnDataCallback before each request and passes each result to the
 * view. Every method is skipped when mModel or mView is null.
 */
package com.obtetix.mindcherish.activity.my.presenter;

import com.obtetix.mindcherish.activity.circle.bean.FindCircleListsBean;
import com.obtetix.mindcherish.activity.my.contract.HotCircleRecomdContract;
import com.obtetix.mindcherish.activity.my.fragment.HotCircleRecomdListFragment;
import com.obtetix.mindcherish.activity.my.model.HotCircleRecomdModel;

import java.util.List;

/**
 * 圈子列表+ 热门推荐列表presenter层
 */

public class HotCircleRecomdPresenter
        extends HotCircleRecomdContract.Presenter<HotCircleRecomdListFragment, HotCircleRecomdModel>
        implements HotCircleRecomdContract.Model.OnDataCallback {
    @Override
    public void requestHotCircleRecomdListsData(int page, String id) {
        // Registering before the request makes sure this presenter receives the reply; without a
        // model, nothing is sent.
        if (mModel != null) {
            mModel.setDataReceivedCallback(this);
            mModel.requestHotCircleRecomdListsData(page, id);
        }
    }

    @Override
    public void onHotCircleRecomdListsSuccess(List<FindCircleListsBean.DataBean.RowsBean> test, int total) {
        if (mView != null) {
            mView.setHotCircleRecomdListsData(test, total);
        }
    }

    /**
     * The message is dropped because the view's setError takes no arguments.
     */
    @Override
    public void onFailure(String msg) {
        if (mView != null) {

            mView.setError();//告诉View层显示错误视图
        }
    }

    @Override
    public void onSuccessNoMoreData(int total) {
        if (mView != null) {
            mView.setNoMoreData(total);//没有更多数据
        }
    }
}
