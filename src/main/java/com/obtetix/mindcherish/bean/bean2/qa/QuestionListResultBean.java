/*
 * Groups a list of recommendation rows, a single question feed row, a name and a type string in
 * one object, reusing row types declared inside other beans. It only stores and returns these
 * values; nothing here chooses which part is filled based on type.
 */
package com.obtetix.mindcherish.bean.bean2.qa;

import com.obtetix.mindcherish.activity.questionanswer.bean.ExpertQuestionListsBean;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.bean.bean2.home.BatchRecomdListsBean;

import java.util.List;

public class QuestionListResultBean extends BaseBean {

    /**
     * Held by reference and null until set; getBatchRecomdList returns the same list instance that
     * was stored.
     */
    private List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList;
    /**
     * A single row object, not a list, despite the plural-sounding name.
     */
    private ExpertQuestionListsBean.DataBean.RowsBean feedListRows;
    private String specialName;
    private String type;

    public List<BatchRecomdListsBean.DataBean.RowsBean> getBatchRecomdList() {
        return batchRecomdList;
    }

    public ExpertQuestionListsBean.DataBean.RowsBean getFeedListRows() {
        return feedListRows;
    }

    public String getSpecialName() {
        return specialName;
    }

    public String getType() {
        return type;
    }

    public void setBatchRecomdList(List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList) {
        this.batchRecomdList = batchRecomdList;
    }

    public void setFeedListRows(ExpertQuestionListsBean.DataBean.RowsBean feedListRows) {
        this.feedListRows = feedListRows;
    }

    public void setSpecialName(String specialName) {
        this.specialName = specialName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
