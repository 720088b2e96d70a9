/*
 * Response model for a list of classifies the user may follow. data holds rows, and each row
 * carries an id, a name, a follow flag kept as a String, and a client-side select flag. Rows are
 * read through getters, and only the follow flag and select can be changed after loading.
 */
package com.obtetix.mindcherish.bean.bean2.home;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

public class HomeAttentionNewClassifyBean extends BaseBean {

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

            private String id;
            private String name;
            private String hasAttention;
            private boolean select;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getHasAttention() {
                return hasAttention;
            }

            /**
             * Changes the row in place, so any list that holds this row sees the new value.
             */
            public void setHasAttention(String hasAttention) {
                this.hasAttention = hasAttention;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
