/*
 * Models a list of labels in the same envelope shape as the other list beans: code, msg, md5 and
 * sid at the top, a DataBean holding total and rows, and one RowsBean per label with id, name,
 * arctype and icon. All classes only store and return values; unset Strings read null and unset
 * ints read 0.
 */
package com.obtetix.mindcherish.activity.circle.bean;

import java.util.List;

public class FindCircleLabelBean {

    /**
     * code is a primitive int, so an envelope whose code was never set reports 0.
     */
    private int code;
    private DataBean data;
    private String md5;
    private String msg;
    private String sid;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMd5() {
        return md5;
    }

    public String getMsg() {
        return msg;
    }

    public String getSid() {
        return sid;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public static class DataBean {

        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        /**
         * Returns the held list itself rather than a copy, so edits through it change this bean;
         * it is null until setRows runs.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Each label keeps all four values as Strings; arctype and icon are not checked or
         * converted here.
         */
        public static class RowsBean {

            private String id;
            private String name;
            private String arctype;
            private String icon;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getArctype() {
                return arctype;
            }

            public String getIcon() {
                return icon;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setArctype(String arctype) {
                this.arctype = arctype;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
