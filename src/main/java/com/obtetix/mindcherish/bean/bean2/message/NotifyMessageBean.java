/*
 * Response model for the notification list. data, typed DataBeanX, holds rows, and each row is a
 * NotifyListRows with nothing added, so every row field comes from NotifyListRows.
 */
package com.obtetix.mindcherish.bean.bean2.message;

import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.bean.rows.NotifyListRows;

import java.util.List;

public class NotifyMessageBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * The notification row of bean.rows (its data, metadata and notifier beans included).
         */
        public static class RowsBean extends NotifyListRows {
        }
    }
}
