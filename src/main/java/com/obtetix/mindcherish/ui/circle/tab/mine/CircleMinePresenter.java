/*
 * Receives the model's callbacks for the "my circles" screen and turns them into view updates.
 * Each request method first registers this presenter as the model's callback and then delegates,
 * so results always come back here. The presenter caches the latest pinned, created, joined and
 * recommended rows. Through CircleHelper.setCircleMineData it merges them into mList, the list of
 * CircleMineResultBean the view shows. A failure clears the matching cache so a later merge leaves
 * out old rows. Every view and model call is guarded by a null check, because mView and mModel may
 * be absent.
 */
package com.obtetix.mindcherish.ui.circle.tab.mine;

import android.text.TextUtils;

import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.bean.bean2.circle.CircleMineResultBean;
import com.obtetix.mindcherish.bean.bean2.circle.RecommendsCircleBean;
import com.obtetix.mindcherish.ui.helper.CircleHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * description 我的圈子 控制层
 */
public class CircleMinePresenter extends CircleMineContract.Presenter<CircleMineFragment, CircleMineModel> implements CircleMineContract.Model.OnDataCallback {

    private List<BuyCircleBean.DataBean.RowsBean> myTopList = new ArrayList<>();            //置顶的圈子数据
    private List<BuyCircleBean.DataBean.RowsBean> myCreateList = new ArrayList<>();            //我创建的圈子数据
    private List<BuyCircleBean.DataBean.RowsBean> myJoinList = new ArrayList<>();            //我加入的圈子数据
    private List<RecommendsCircleBean.DataBean.RowsBean> myRecommendsList = new ArrayList<>();            //推荐圈子数据
    private List<CircleMineResultBean> mList = new ArrayList<>();            //获取请求结果数据
    /**
     * Becomes true only after an unfiltered join load returns at least one row; no shown code sets
     * it back to false. It is passed into each merge.
     */
    private boolean hasJoinCircleData = false;

    @Override
    public void onCreateCircleFailure(String errorMsg) {
        // The old created rows are dropped on failure, so the next merge shows no created circles.
        if (myCreateList != null) {
            myCreateList.clear();
        }
        if (mView != null) {
            mView.setCreateCircleFailure(errorMsg);
        }
    }

    @Override
    public void onCreateCircleSuccess(List<BuyCircleBean.DataBean.RowsBean> dataBean) {
        if (myCreateList != null) {
            myCreateList.clear();
        }
        // The cache is replaced, not appended, because the created request always asks for page 1.
        myCreateList.addAll(dataBean);
        if (mView != null) {
            mView.setCreateCircleData(dataBean);
        }
    }

    @Override
    public void onJoinCircleFailure(String errorMsg) {
        if (myJoinList != null) {
            myJoinList.clear();
        }
        if (mView != null) {
            mView.setJoinCircleFailure(errorMsg);
        }
    }

    /**
     * "No more" leaves every cache and mList unchanged and only tells the view.
     */
    @Override
    public void onJoinCircleNoMore(String msg) {
        if (mView != null) {
            mView.setNoMoreData(msg);
        }
    }

    @Override
    public void onJoinCircleSuccess(int page, String chooseType, List<BuyCircleBean.DataBean.RowsBean> dataBean) {
        // mList is cleared before both branches, so on later pages the view receives only that
        // page's new entries, not the whole list.
        if (mList != null) {
            mList.clear();
        }
        if (myJoinList != null) {
            myJoinList.clear();
        }
        // myJoinList then holds just the latest page. For example, after page 2 it holds only page
        // 2's rows, and a page-1 merge would use those.
        myJoinList.addAll(dataBean);
        // A filtered load (chooseType "0" or "1") never sets the flag, even when it returns rows.
        if (myJoinList.size() > 0 && TextUtils.isEmpty(chooseType)) {
            hasJoinCircleData = true;
        }
        if (page == 1) {
            // Page 1 rebuilds the full merged list from all four caches.
            mList = CircleHelper.setCircleMineData(hasJoinCircleData, myTopList, myCreateList, myJoinList, myRecommendsList);
        } else {
            // Later pages wrap each row as a "join_circle" entry. For example, a page of 10 rows
            // yields 10 entries in mList.
            for (int i = 0; i < dataBean.size(); i++) {
                CircleMineResultBean resultBean = new CircleMineResultBean();
                resultBean.setType("join_circle");
                resultBean.setJoinRowsBean(dataBean.get(i));
                mList.add(resultBean);
            }
        }
        if (mView != null) {
            mView.setJoinCircleData(mList);
        }
    }

    @Override
    public void onRecommendsCircleFailure(String errorMsg) {
        if (myRecommendsList != null) {
            myRecommendsList.clear();
        }
        if (mView != null) {
            mView.setRecommendsCircleFailure(errorMsg);
        }
    }

    /**
     * These list parameters shadow the fields of the same names, so the merge uses the lists the
     * caller passed to requestRecommendsCircleData, not this presenter's caches.
     */
    @Override
    public void onRecommendsCircleSuccess(List<RecommendsCircleBean.DataBean.RowsBean> data, List<BuyCircleBean.DataBean.RowsBean> myTopList, List<BuyCircleBean.DataBean.RowsBean> myCreateList, List<BuyCircleBean.DataBean.RowsBean> myJoinList) {
        if (myRecommendsList != null) {
            myRecommendsList.clear();
        }
        if (mList != null) {
            mList.clear();
        }
        // Only the recommended rows are cached here; the other three lists are read, not stored.
        myRecommendsList.addAll(data);
        mList = CircleHelper.setCircleMineData(hasJoinCircleData, myTopList, myCreateList, myJoinList, myRecommendsList);
        if (mView != null) {
            mView.setRecommendsCircleData(mList);
        }
    }

    @Override
    public void onTopCircleFailure(String errorMsg) {
        // Clearing the pinned cache means a later merge shows no pinned section from an old load.
        if (myTopList != null) {
            myTopList.clear();
        }
        if (mView != null) {
            mView.setTopCircleFailure(errorMsg);
        }
    }

    @Override
    public void onTopCircleSuccess(List<BuyCircleBean.DataBean.RowsBean> dataBean) {
        if (myTopList != null) {
            myTopList.clear();
        }
        // The view gets the raw rows, while the cache keeps a copy of the references for later
        // merges.
        myTopList.addAll(dataBean);
        if (mView != null) {
            mView.setTopCircleData(dataBean);
        }
    }

    /**
     * Pin, unpin and quit results change no cache; any refresh has to come from a new request.
     */
    @Override
    public void onTopOrOutCircleFailure(String errorMsg) {
        if (mView != null) {
            mView.setTopOrOutCircleFailure(errorMsg);
        }
    }

    @Override
    public void onTopOrOutCircleSuccess(String state) {
        if (mView != null) {
            mView.setTopOrOutCircleData(state);
        }
    }

    //获取我创建的圈子数据
    @Override
    public void requestCreateCircleData() {
        if (mModel != null) {
            // The callback is re-registered before every request, so responses reach this
            // presenter even if another callback was set in the meantime.
            mModel.setOnDataCallback(this);
            mModel.requestCreateCircleData();
        }
    }

    //获取我加入的圈子数据
    @Override
    public void requestJoinCircleData(int page, String chooseType) {
        if (mModel != null) {
            // Page and chooseType pass through unchanged; the model echoes them back to
            // onJoinCircleSuccess.
            mModel.setOnDataCallback(this);
            mModel.requestJoinCircleData(page, chooseType);
        }
    }

    //获取推荐圈子
    @Override
    public void requestRecommendsCircleData(List<BuyCircleBean.DataBean.RowsBean> myTopList, List<BuyCircleBean.DataBean.RowsBean> myCreateList, List<BuyCircleBean.DataBean.RowsBean> myJoinList) {
        if (mModel != null) {
            // The lists are handed to the model by reference and come back in
            // onRecommendsCircleSuccess for the merge.
            mModel.setOnDataCallback(this);
            mModel.requestRecommendsCircleData(myTopList, myCreateList, myJoinList);
        }
    }

    //获取置顶圈子
    @Override
    public void requestTopCircleData() {
        if (mModel != null) {
            // Pinned rows arrive in onTopCircleSuccess, which fills myTopList for the next merge.
            mModel.setOnDataCallback(this);
            mModel.requestTopCircleData();
        }
    }

    //根据设置圈子返回的信息同时设置置顶与退出圈子
    @Override
    public void requestTopOrOutCircleData(String id, String state) {
        if (mModel != null) {
            // State picks the action in the model: "1" unpins, "0" pins, anything else quits.
            mModel.setOnDataCallback(this);
            mModel.requestTopOrOutCircleData(id, state);
        }
    }

}
