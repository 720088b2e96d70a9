/*
 * Activity list answer. data.rows uses the activity row of CreateActivityBean, so both lists share
 * one row shape, and any field added there is read here too.
 */
package com.obtetix.mindcherish.bean.bean2.buy;

import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.bean.bean2.create.CreateActivityBean;

import java.util.List;

public class BuyActivityBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * The activity row, as in CreateActivityBean.
         */
        public static class RowsBean extends CreateActivityBean.DataBean.RowsBean {
        }
    }
}
