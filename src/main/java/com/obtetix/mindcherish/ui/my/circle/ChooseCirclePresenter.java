/*
 * Connects the circle-picking view to its model and acts as the model's data callback. Each
 * request method first registers this presenter as the model's callback, then starts the request.
 * Each result is passed to `mView` only if a view is attached. Joined-circle results are reshaped
 * into one list: a label row and the created circles, then a label row and the joined circles. Two
 * flags make each label appear once per load, counted from page 1.
 */
package com.obtetix.mindcherish.ui.my.circle;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.bean.bean2.circle.ChooseCircleBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseCirclePresenter extends ChooseCircleContract.Presenter<ChooseCircleActivity, ChooseCircleModel> implements ChooseCircleContract.Model.OnDataCallback {
    /**
     * True once the created-circle section has been emitted since the last page-1 load.
     */
    private boolean isMyCreateCircle = false;
    /**
     * True once the joined-circle label row has been emitted since the last page-1 load.
     */
    private boolean isJoinCircle = false;
    /**
     * Recomputed on every joined-list success to choose first-person or third-person labels.
     */
    private boolean isMy = false;

    @Override
    public void onNoMore(String msg,List<BuyCircleBean.DataBean.RowsBean> myCreateData) {
        if (mView != null) {
            mView.setNoMore(msg,myCreateData);
        }
    }

    @Override
    public void onJoinCircleSuccess(List<BuyCircleBean.DataBean.RowsBean> data, int page,List<BuyCircleBean.DataBean.RowsBean> myCreateData,String userId) {
        List<BuyCircleBean.DataBean.RowsBean> newData = new ArrayList<>();

        //判断是不是自己
        int userid = MindApplication.getInstance().getUserid();
        // The app's int user id is turned into a string for the comparison; for example, 42
        // becomes "42" and matches the `userId` "42".
        if (userId.equals(userid + "")) {
            isMy = true;
        } else {
            isMy = false;
        }

        //每次请求数据第一页的时候重置加载状态
        if (page == 1){
            // Resetting here lets a reload from page 1 rebuild both section labels.
            isMyCreateCircle = false;
            isJoinCircle = false;
        }

        //添加我创建的圈子
        if (myCreateData != null && myCreateData.size() > 0){
            // If page 1 had no created circles, the flag stays false and a later page could still
            // add this section.
            if (isMyCreateCircle == false){
                // A row with null circle info and only a label set serves as a section heading in
                // the list.
                BuyCircleBean.DataBean.RowsBean rowsBean1 = new BuyCircleBean.DataBean.RowsBean();
                rowsBean1.setCircle_info(null);
                if (isMy){
                    rowsBean1.setLabel("我创建的圈子");
                }else {
                    rowsBean1.setLabel("Ta 创建的圈子");
                }
                newData.add(rowsBean1);
                // Created circles follow their heading and are added at most once per load.
                newData.addAll(myCreateData);
                isMyCreateCircle = true;
            }
        }

        //添加我加入的圈子
        if (data != null && data.size()> 0){
            // Joined rows are added on every page, but their heading only on the first page that
            // has rows. For example, page 1 with 3 created and 10 joined circles yields 1+3+1+10 =
            // 15 rows, and page 2 with 10 joined yields just those 10.
            if (isJoinCircle == false){
                BuyCircleBean.DataBean.RowsBean rowsBean1 = new BuyCircleBean.DataBean.RowsBean();
                rowsBean1.setCircle_info(null);
                if (isMy){
                    rowsBean1.setLabel("我加入的圈子");
                }else {
                    rowsBean1.setLabel("Ta 加入的圈子");
                }
                newData.add(rowsBean1);
                isJoinCircle = true;
            }
            newData.addAll(data);
        }

        if (mView != null) {
            // Only the rows built for this response are passed to the view.
            mView.setJoinCircleData(newData);
        }
    }

    @Override
    public void onJoinFailure(String failureMsg,List<BuyCircleBean.DataBean.RowsBean> myCreateData) {
        if (mView != null) {
            // The created-circle list is forwarded with the failure message.
            mView.setJoinCircleDataFailure(failureMsg,myCreateData);
        }
    }

    @Override
    public void onMyCreateCircleSuccess(List<BuyCircleBean.DataBean.RowsBean> data) {
        if (mView != null) {
            mView.setMyCreateCircleData(data);
        }
    }

    @Override
    public void onMyCreateFailure(String failureMsg) {
        if (mView != null){
            mView.setMyCreateCircleDataFailure(failureMsg);
        }
    }

    @Override
    public void requestPresenterJoinCircleData(String userid, int page,List<BuyCircleBean.DataBean.RowsBean> myCreateData) {
        //每次请求前都设置回调
        if (mModel != null){
            // The model calls its callback without a null check, so it is set here right before
            // the request.
            mModel.setOnDataCallback(this);
            mModel.requestJoinCircleData(userid,page,myCreateData);
        }
    }

    @Override
    public void requestPresenterMyCreateCircleData(String userid) {
        if (mModel != null){
            // As above, the callback is registered before the created-circle request starts.
            mModel.setOnDataCallback(this);
            mModel.requestMyCreateCircleData(userid);
        }
    }

    /**
     * The three requests report server errors through their own failure calls, so none end here.
     */
    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onChooseCircleSuccess(List<ChooseCircleBean.DataBean.RowsBean> data, int page) {
        if (mView != null) {
            // Search results are forwarded as received, with no section labels.
            mView.setChooseCircleData(data);
        }
    }

    @Override
    public void onChooseFailure(String msg) {
        if (mView != null){
            mView.setChooseCircleDataFailure(msg);
        }
    }

    @Override
    public void onChooseNoMore(String msg) {
        if (mView != null){
            // Forwards the server's end-of-list message for the search results.
            mView.setChooseNoMore(msg);
        }
    }

    @Override
    public void requestPresenterChooseCircleData(String userid, int page, String key, String tag) {
        if (mModel != null){
            //每次请求前都设置回调
            mModel.setOnDataCallback(this);
            // The tag is passed through and decides in the model whether results are limited to
            // owned circles.
            mModel.requestChooseCircleData(userid,page,key,tag);
        }
    }


}
