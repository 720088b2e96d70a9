/*
 * Circle dynamic list answer built on BaseBean. data.rows reuses the row of
 * CreateCircleDynamicBean with nothing defined locally, so any field added to that row is read
 * here as well.
 */
package com.obtetix.mindcherish.bean.bean2.buy;

import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.bean.bean2.create.CreateCircleDynamicBean;

import java.util.List;

public class BuyCircleDynamicBean extends BaseBean {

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
         * The circle dynamic row, as in CreateCircleDynamicBean (its nested beans included).
         */
        public static class RowsBean extends CreateCircleDynamicBean.DataBean.RowsBean {
        }
    }
}
