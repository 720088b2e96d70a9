/*
 * Extends BaseBean with a data object holding rows; RowsBean declares no fields, so each row
 * exposes nothing readable through this class.
 */
package com.obtetix.mindcherish.bean.bean2.qa;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

public class QuestionClassifyLabelListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
        }
    }
}
