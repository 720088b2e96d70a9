/*
 * Response model for the recommended banner list. data holds rows, and each row is a BannerRows
 * with nothing added, so all row fields and behaviour come from BannerRows.
 */
package com.obtetix.mindcherish.bean.bean2.home;

import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.bean.rows.BannerRows;

import java.util.List;

public class HomeRecomdBannerBean extends BaseBean {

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
         * The banner row of bean.rows.
         */
        public static class RowsBean extends BannerRows {
        }
    }
}
