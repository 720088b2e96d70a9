/*
 * Closed question list. data.rows reuses the row of CreateAskExpireBean with nothing added, so the
 * two lists parse and expose exactly the same fields.
 */
package com.obtetix.mindcherish.bean.bean2.create;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

public class CreateAskClosedBean extends BaseBean {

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
         * The question row of CreateAskExpireBean; closed is another status of the same list.
         */
        public static class RowsBean extends CreateAskExpireBean.DataBean.RowsBean {
        }
    }
}
