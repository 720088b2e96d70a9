/*
 * Presents the home attention tab. Each request method sets this presenter as the model's data
 * callback and forwards the call, and each callback passes the result or error message to the
 * view, doing nothing when the model or view is null. The real work is in onFeedListsSuccess. It
 * builds the list the view shows from three inputs: one page of feed rows, recommendations that
 * each carry a fixed_index, and the browsing-history list. Across pages it keeps a pool of
 * recommendations not yet placed, the ids placed so far, and the height of the top card. All three
 * are reset by each page-1 result, so later pages depend on state from the latest page-1 result.
 */
package com.obtetix.mindcherish.ui.home.tab.attention;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.BatchRecomdListsBean;
import com.obtetix.mindcherish.bean.bean2.home.FeedVisitsBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionNewClassifyBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionNewUserBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionResultBean;
import com.obtetix.mindcherish.bean.bean2.my.UserGetBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:关注
 */

public class HomeAttentionPresenter extends HomeAttentionContract.Presenter<HomeAttentionFragment, HomeAttentionModel> implements HomeAttentionContract.Model.OnDataCallback {


    /**
     * Pool of recommendations not yet placed. Each page-1 result replaces it, and it shrinks as
     * entries are placed, so an id still present has not been placed by an earlier page of this
     * refresh.
     */
    private List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdListAll = new ArrayList<>();
    /**
     * Ids of recommendations placed since the last page-1 result; each one removes its entry from
     * the pool.
     */
    private List<String> posBatchList = new ArrayList<>();

    /**
     * Set to 1 when the page-1 result had a non-empty history list, else 0. It is the number of
     * cards above the feed, and later pages add it to fixed_index.
     */
    private int topSize = 0;

    //个人信息
    @Override
    public void requestUserGetData() {
        // Like every request method here, it sets this presenter as the callback just before the
        // call, so the reply reaches the matching on...Success or on...Failure. With no model, the
        // request is dropped and no callback fires.
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestUserGetData();
        }
    }

    /**
     * 关注 取关 点赞 取消赞点击事件
     */
    @Override
    public void requestPresenterScoreData(String myScore, String archiveId) {
        // The reply arrives in onScoreSuccess or onScoreFailure.
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestScoreData(myScore, archiveId);
        }
    }

    /**
     * 关注 取关 点赞 取消赞点击事件
     */
    @Override
    public void requestPresenterAddAttentionData(int hasAttention, String authorId) {
        // The reply arrives in onAddAttentionSuccess with a hasAttention value, or in
        // onAddAttentionFailure.
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestAddAttentionData(hasAttention, authorId);
        }
    }

    /**
     * 请求新的首页关注部分数据
     */
    @Override
    public void requestFeedListsData(int page, String time, List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdLists, List<FeedVisitsBean.DataBean> feedVisitsList,int countSize) {
        if (mModel != null) {
            // The reply comes to onFeedListsSuccess, which gets this page's rows plus a
            // recommendation list, a history list and a size to merge.
            mModel.setOnDataCallback(this);
            mModel.requestFeedListsData(page, time, batchRecomdLists, feedVisitsList,countSize);
        }
    }

    /**
     * 请求用户精选关注数据
     */
    @Override
    public void requestBatchRecomdListsData(int count) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            // The reply goes through onBatchRecomdListsSuccess, which hands the rows to the view
            // without merging them.
            mModel.requestBatchRecomdListsData(count);
        }
    }

    /**
     * 新用户关注数据
     *
     * @param page
     * @param type
     */
    @Override
    public void requestPresenterNewUserAttentionData(int type, int page) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestNewUserAttentionData(type, page);
        }
    }

    /**
     * 关注 取关 点赞 取消赞点击事件
     */
    @Override
    public void requestPresenterAddFriendData(int hasAttention, String authorId) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestAddFriendData(hasAttention, authorId);
        }
    }

    /**
     * 获取标签分类数据
     */
    @Override
    public void requestPresenterNewClassifyAttentionData(int page) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestNewClassifyAttentionData(page);
        }
    }

    /**
     * 添加关注的标签
     *
     * @param hasAttention
     * @param classifyId   标签id
     */
    @Override
    public void requestPresenterAddClassifyData(int hasAttention, String classifyId) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestAddClassifyData(hasAttention, classifyId);
        }
    }

    /**
     * 浏览历史数据
     */
    @Override
    public void requestFeedVisitsData(int count) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestFeedVisitsData(count);
        }
    }


    @Override
    public void onNoMore(String msg) {
        // Passes the model's message to the view unchanged.
        if (mView != null) {
            mView.setNoMore(msg);
        }
    }

    /**
     * 列表数据请求成功
     *
     * @param page
     */
    @Override
    public void onFeedListsSuccess(List<HomeAttentionBean.DataBean.RowsBean> feedListBean, int page, List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList, List<FeedVisitsBean.DataBean> feedVisitsList,int size) {
        // Reset for each recommendation; true when its id is still in the pool.
        boolean isPos = false;  //是否在尚未展示的推荐列表中找到了该条推荐
        List<HomeAttentionResultBean> homeAttentionResultBeanList = new ArrayList<>();

        if (mView != null) {
            // Only page 1 recomputes topSize. Later pages keep the value from the last page-1
            // result, even when they bring no history.
            if (page == 1) {
                topSize=0;
               if (feedVisitsList != null && feedVisitsList.size()>0) topSize++;
            }

            // Stays empty when the page has no rows or its last row has a null id; otherwise it
            // holds the last row's id.
            String timeTag = "";

            if (feedListBean != null && feedListBean.size() > 0) {
                for (int i = 0; i < feedListBean.size(); i++) {

                    String type = feedListBean.get(i).getType();
                    HomeAttentionResultBean homeAttentionResultBean = new HomeAttentionResultBean();
                    homeAttentionResultBean.setType(type);
                    homeAttentionResultBean.setFeedListRows(feedListBean.get(i));
                    homeAttentionResultBeanList.add(homeAttentionResultBean);

                    // Only the last row sets timeTag. Rows keep the order and type they arrived
                    // with.
                    if (feedListBean.size() - 1 == i) {
                        if (feedListBean.get(i).getId() != null) {
                            timeTag = feedListBean.get(i).getId();
                        }
                    }
                }
            }

            if (page == 1) {
                // Page 1 makes the pool a copy of the list passed in and forgets the ids placed
                // before, so the removals below leave the caller's batchRecomdList whole.
                batchRecomdListAll = batchRecomdList == null ? null : new ArrayList<>(batchRecomdList);  //上一次请求过的，刷新后重置数据
                posBatchList.clear();
            }


            // Skipped when the pool is null or empty, so once every recommendation has been
            // placed, later pages get none.
            if (batchRecomdListAll != null && batchRecomdListAll.size() > 0) {
                // Walks the incoming list in its own order, not the pool. Each insert grows the
                // result list, which loosens the page-1 bound for the recommendations after it.
                for (int i = 0; i < batchRecomdList.size(); i++) {
                    String type = batchRecomdList.get(i).getType();
                    // fixed_index must hold a decimal integer, or parseInt throws
                    // NumberFormatException.
                    int posIndex = Integer.parseInt(batchRecomdList.get(i).getFixed_index());
                    //判断是否推荐过

                    String id = batchRecomdList.get(i).getId();

                    isPos = false;
                    // Linear search by id. Null entries and entries with a null id never match, so
                    // a recommendation with a null id is never placed.
                    for (int j = 0; j < batchRecomdListAll.size(); j++) {
                        if (batchRecomdListAll.get(j) != null && batchRecomdListAll.get(j).getId() != null) {
                            if (batchRecomdListAll.get(j).getId().equals(id)) {
                                isPos =true;
                                break;
                            }
                        }
                    }

                    if (isPos) {
                        HomeAttentionResultBean homeAttentionResultBean = new HomeAttentionResultBean();
                        homeAttentionResultBean.setType(type);
                        homeAttentionResultBean.setBatchRecomdRows(batchRecomdList.get(i));

                            // On page 1 the index counts this page's items before the history card
                            // is added. Example: with 10 rows and topSize 1, fixed_index 8 is
                            // placed because 8 < 9, while fixed_index 9 is skipped and stays in
                            // the pool. Once the card goes in at index 0, the placed item sits at
                            // position 9.
                            if (page == 1) {
                                //顶部有展开，fixed_index 对应得位置要加一位
                                if (posIndex<(homeAttentionResultBeanList.size()-topSize)){
                                    //集合大小为已经有数据放置完之后的数据大小
                                    homeAttentionResultBeanList.add(posIndex, homeAttentionResultBean);
                                    // Records the id of the recommendation just inserted, so
                                    // it is taken out of the pool below.
                                    posBatchList.add(id);
                                }
                            } else {
                                //顶部有展开，fixed_index 对应得位置要加一位
                                int resultIndex = posIndex + topSize;

                                // size counts the items shown before this page, and placement is
                                // limited to the ten positions after them.
                                int countSizeSub = (size)+10;
                                    // Example: size 20, topSize 1, fixed_index 23 gives
                                    // resultIndex 24, which is inside 20..29, so the item is
                                    // inserted at 4 in this page's list. fixed_index 30 gives 31,
                                    // which is outside, so it stays in the pool. The & evaluates
                                    // both sides, with the same result as && here.
                                    if (resultIndex>=(size)&countSizeSub>resultIndex){
                                        homeAttentionResultBeanList.add(resultIndex-size,homeAttentionResultBean);
                                        posBatchList.add(id);
                                    }
                            }
                        }
                    }
                }
            // posBatchList is cleared on page 1, so ids from earlier pages of this refresh are looked
            // up again every time. Each id removes at most its first match in the pool.
            if (posBatchList.size()>0){
                for (int i=0;i<posBatchList.size();i++){
                    if (batchRecomdListAll !=null && batchRecomdListAll.size()>0){
                        for (int j=0;j<batchRecomdListAll.size();j++){
                            // The ids held here are never null, because a null id never matches in
                            // the pool search and so is never recorded.
                            if (posBatchList.get(i).equals(batchRecomdListAll.get(j).getId())){
                                batchRecomdListAll.remove(j);
                                break;
                            }
                        }
                    }
                }
            }
            // Added last, so the page-1 fixed_index inserts above are worked out without it. It
            // then sits at index 0 and moves each page-1 item down by one.
            if (page==1&&feedVisitsList != null && feedVisitsList.size()>0){
              HomeAttentionResultBean homeAttentionResultBean = new HomeAttentionResultBean();
                homeAttentionResultBean.setType("feed_visits");
                homeAttentionResultBean.setFeedVisitsList(feedVisitsList);
                homeAttentionResultBeanList.add(0,homeAttentionResultBean);
            }
            // The view receives only this page's merged items, together with timeTag.
            mView.setFeedListsData(timeTag, homeAttentionResultBeanList);
        }
    }

    /**
     * 列表数据请求失败
     *
     * @param s
     */
    @Override
    public void onFeedListsFailure(String s) {
        // A failure leaves the pool, the placed ids and topSize as they were.
        if (mView != null) {
            mView.setError(s);
        }
    }

    @Override
    public void onBatchRecomdListsSuccess(List<BatchRecomdListsBean.DataBean.RowsBean> rowsBeanList) {
        // The rows go to the view as received; this presenter neither stores them nor adds them to
        // the pool.
        if (mView != null) {
            mView.setBatchRecomdListsData(rowsBeanList);
        }
    }

    @Override
    public void onBatchRecomdListsFailure(String s) {
        if (mView != null) {
            mView.setBatchRecomdListsFailure(s);
        }
    }

    @Override
    public void onFeedVisitsSuccess(List<FeedVisitsBean.DataBean> feedVisitsList) {
        // The history list is passed on without being stored; the top card is built only from the
        // list given to onFeedListsSuccess.
        if (mView != null) {
            mView.setFeedVisitsData(feedVisitsList);
        }
    }

    @Override
    public void onFeedVisitsFailure(String s) {
        if (mView != null) {
            mView.setFeedVisitsFailure(s);
        }
    }

    //个人头像
    @Override
    public void onUserGetSuccess(UserGetBean.DataBean userGetBean) {
        if (mView != null) {
            mView.setUserGetData(userGetBean);
        }
    }

    @Override
    public void onUserGetFailure(String s) {
        if (mView != null) {
            mView.setUserGetFailureData(s);
        }
    }


    //点赞
    @Override
    public void onScoreSuccess(String finalGoodTag) {
        if (mView != null) {
            mView.setScoreData(finalGoodTag);
        }
    }

    @Override
    public void onScoreFailure(String s) {
        if (mView != null) {
            mView.setScoreErrorData(s);
        }
    }

    //关注
    @Override
    public void onAddAttentionSuccess(int hasAttention) {
        if (mView != null) {
            // hasAttention is passed to the view as the model reports it.
            mView.setAddAttentionData(hasAttention);
        }
    }

    @Override
    public void onAddAttentionFailure(String s) {
        if (mView != null) {
            mView.setAddAttentionErrorData(s);
        }
    }

    @Override
    public void onNewUserAttentionSuccess(List<HomeAttentionNewUserBean.DataBean.RowsBean> rowsBeanList) {
        if (mView != null) {
            mView.setNewUserAttentionData(rowsBeanList);
        }
    }

    @Override
    public void onNewUserAttentionFailure(String s) {
        if (mView != null) {
            mView.setNewUserAttentionFailureData(s);
        }
    }

    @Override
    public void onNewClassifyAttentionSuccess(List<HomeAttentionNewClassifyBean.DataBean.RowsBean> rowsBeanList) {
        if (mView != null) {
            mView.setNewClassifyAttentionData(rowsBeanList);
        }
    }

    @Override
    public void onNewClassifyAttentionFailure(String s) {
        if (mView != null) {
            mView.setNewClassifyAttentionFailureData(s);
        }
    }

    @Override
    public void onAddFriendSuccess(int hasAttention) {
        if (mView != null) {
            // hasAttention is passed to the view as the model reports it.
            mView.setAddFriendData(hasAttention);
        }
    }

    @Override
    public void onAddFriendFailure(String s) {
        if (mView != null) {
            mView.setAddFriendErrorData(s);
        }
    }

    @Override
    public void onAddClassifySuccess(int hasAttention) {
        if (mView != null) {
            // hasAttention is passed to the view as the model reports it.
            mView.setAddClassifyData(hasAttention);
        }
    }

    @Override
    public void onAddClassifyFailure(String s) {
        if (mView != null) {
            mView.setAddClassifyErrorData(s);
        }
    }
}
