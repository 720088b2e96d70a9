/*
 * Label list answer. data.rows are labels with id, name, type and pid, plus a local select flag.
 * The flag and setters let labels be marked selected or changed after parsing.
 */
package com.obtetix.mindcherish.bean.bean2.home;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

public class HomeArticleLabelListBean extends BaseBean {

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
            /**
             * type and pid have no getters, so they are set only through the four-argument
             * constructor or by parsing, and the shown methods never read them back.
             */
            private String type;
            private String pid;
            /**
             * Starts false and changes only through setSelect or a select key in the JSON.
             */
            private boolean select;

            /**
             * No-argument constructor for an empty row. Its fields stay null and select stays
             * false until they are set.
             */
            public RowsBean() {
            }

            /**
             * Builds a label in code. select is left false, so a row made this way starts
             * unselected.
             */
            public RowsBean(String id, String name, String type, String pid) {
                this.id = id;
                this.name = name;
                this.type = type;
                this.pid = pid;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
