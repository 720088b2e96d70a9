/*
 * Waiting-answer list. data gives an int total beside the rows, and each row extends the waiting
 * question row with a showExpire flag. total reads 0 when absent.
 */
package com.obtetix.mindcherish.bean.bean2.create;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

public class CreateAnswerWaitBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * The waiting question row of CreateAskWaitBean, plus the showExpire flag.
         */
        public static class RowsBean extends CreateAskWaitBean.DataBean.RowsBean {

            /**
             * A boolean with no setter, so it is false unless the JSON sets it true.
             */
            private boolean showExpire;

            public boolean isShowExpire() {
                return showExpire;
            }
        }
    }
}
