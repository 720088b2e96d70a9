/*
 * Bundles one of several kinds of home-screen content under a type string, so items of differing
 * shapes can share one class. It has slots for banners, batch ads, batch recommendations, feed
 * rows, feed visits and live previews. Each slot is typed as a row class or a list of rows from
 * the other beans. Nothing ties type to which slots are filled, so a reader must know which slots
 * a given type uses and treat the rest as null. Getters return the same references the setters or
 * constructor stored.
 */
package com.obtetix.mindcherish.bean.bean2.home;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

public class HomeAttentionResultBean extends BaseBean {
    /**
     * Free-form String with no allowed values checked. The same value can be stored alongside any
     * mix of filled slots.
     */
    private String type;

    private List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList;
    private List<HomeRecomdBatchADBean.DataBean.RowsBean> batchADList;
    private HomeRecomdBatchADBean.DataBean.RowsBean batchADRows;
    private List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList;
    private HomeAttentionBean.DataBean.RowsBean feedListRows;
    private BatchRecomdListsBean.DataBean.RowsBean batchRecomdRows;
    private List<FeedVisitsBean.DataBean> feedVisitsList;
    private List<HomeRecomdLiveAdvanceBean.DataBean.RowsBean> liveAdvanceList;

    /**
     * Leaves every field null, including type, so all values must come from the setters.
     */
    public HomeAttentionResultBean() {
    }

    /**
     * Fills only type and the two single-row slots, leaving all list slots and batchADRows null.
     * Neither row argument is checked, so a feed item can pass null for batchRecomdRows and that
     * null is stored.
     */
    public HomeAttentionResultBean(String type, HomeAttentionBean.DataBean.RowsBean feedListRows, BatchRecomdListsBean.DataBean.RowsBean batchRecomdRows) {
        this.type = type;
        this.feedListRows = feedListRows;
        this.batchRecomdRows = batchRecomdRows;
    }

    public String getType() {
        return type;
    }

    public List<HomeRecomdBannerBean.DataBean.RowsBean> getBannerList() {
        return bannerList;
    }

    public List<HomeRecomdBatchADBean.DataBean.RowsBean> getBatchADList() {
        return batchADList;
    }

    public HomeRecomdBatchADBean.DataBean.RowsBean getBatchADRows() {
        return batchADRows;
    }

    public List<BatchRecomdListsBean.DataBean.RowsBean> getBatchRecomdList() {
        return batchRecomdList;
    }

    public HomeAttentionBean.DataBean.RowsBean getFeedListRows() {
        return feedListRows;
    }

    public BatchRecomdListsBean.DataBean.RowsBean getBatchRecomdRows() {
        return batchRecomdRows;
    }

    public List<FeedVisitsBean.DataBean> getFeedVisitsList() {
        return feedVisitsList;
    }

    public List<HomeRecomdLiveAdvanceBean.DataBean.RowsBean> getLiveAdvanceList() {
        return liveAdvanceList;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBannerList(List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList) {
        this.bannerList = bannerList;
    }

    public void setBatchADList(List<HomeRecomdBatchADBean.DataBean.RowsBean> batchADList) {
        this.batchADList = batchADList;
    }

    public void setBatchADRows(HomeRecomdBatchADBean.DataBean.RowsBean batchADRows) {
        this.batchADRows = batchADRows;
    }

    public void setBatchRecomdList(List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList) {
        this.batchRecomdList = batchRecomdList;
    }

    public void setFeedListRows(HomeAttentionBean.DataBean.RowsBean rows) {
        this.feedListRows = rows;
    }

    public void setBatchRecomdRows(BatchRecomdListsBean.DataBean.RowsBean rows) {
        this.batchRecomdRows = rows;
    }

    public void setFeedVisitsList(List<FeedVisitsBean.DataBean> feedVisitsList) {
        this.feedVisitsList = feedVisitsList;
    }

    public void setLiveAdvanceList(List<HomeRecomdLiveAdvanceBean.DataBean.RowsBean> liveAdvanceList) {
        this.liveAdvanceList = liveAdvanceList;
    }
}
