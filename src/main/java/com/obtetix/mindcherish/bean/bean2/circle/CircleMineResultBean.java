/*
 * Pairs a type string with four row slots: three typed as BuyCircleBean rows (create, join, top)
 * and one as a RecommendsCircleBean row. Nothing in the class ties type to which slot is filled,
 * so any slot may be null and readers must check the one they need.
 */
package com.obtetix.mindcherish.bean.bean2.circle;

import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;

public class CircleMineResultBean {

    /**
     * Plain text set by the caller; compare it with equals, not ==.
     */
    private String type;
    private BuyCircleBean.DataBean.RowsBean createRowsBean;
    private BuyCircleBean.DataBean.RowsBean joinRowsBean;
    private BuyCircleBean.DataBean.RowsBean topRowsBean;
    private RecommendsCircleBean.DataBean.RowsBean recommendsRowsBean;

    public BuyCircleBean.DataBean.RowsBean getCreateRowsBean() {
        return createRowsBean;
    }

    public void setCreateRowsBean(BuyCircleBean.DataBean.RowsBean createRowsBean) {
        this.createRowsBean = createRowsBean;
    }

    public BuyCircleBean.DataBean.RowsBean getJoinRowsBean() {
        return joinRowsBean;
    }

    public void setJoinRowsBean(BuyCircleBean.DataBean.RowsBean joinRowsBean) {
        this.joinRowsBean = joinRowsBean;
    }

    public BuyCircleBean.DataBean.RowsBean getTopRowsBean() {
        return topRowsBean;
    }

    public void setTopRowsBean(BuyCircleBean.DataBean.RowsBean topRowsBean) {
        this.topRowsBean = topRowsBean;
    }

    public RecommendsCircleBean.DataBean.RowsBean getRecommendsRowsBean() {
        return recommendsRowsBean;
    }

    public void setRecommendsRowsBean(RecommendsCircleBean.DataBean.RowsBean recommendsRowsBean) {
        this.recommendsRowsBean = recommendsRowsBean;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
