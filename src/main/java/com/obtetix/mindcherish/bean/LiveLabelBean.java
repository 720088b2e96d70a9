/*
 * Holds a code, msg, md5, sid and a DataBean payload; DataBean carries an int total and a list of
 * RowsBean entries, each with four string fields. All levels are plain mutable holders with
 * getters and setters, and the nested types are static, so they can be built without an outer
 * instance.
 */
package com.obtetix.mindcherish.bean;

import java.util.List;

public class LiveLabelBean {

    private int code;
    private String msg;
    private DataBean data;
    private String md5;
    private String sid;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public String getMd5() {
        return md5;
    }

    public String getSid() {
        return sid;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * total is stored apart from rows and nothing here keeps it equal to rows.size(); getRows
     * returns null until setRows is called.
     */
    public static class DataBean {

        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            private String id;
            private String name;
            private String arctype;
            /**
             * archive_amount is a String, so any numeric use of it needs parsing by the caller,
             * for example Integer.parseInt("12") gives 12.
             */
            private String archive_amount;

            /**
             * RowsBean declares only this four-argument constructor, so Java gives it no
             * no-argument constructor; every instance must be built with all four values, any of
             * which may be null.
             */
            public RowsBean(String id, String name, String arctype, String archive_amount) {
                this.id = id;
                this.name = name;
                this.arctype = arctype;
                this.archive_amount = archive_amount;
            }

            public String getArchive_amount() {
                return archive_amount;
            }

            public String getArctype() {
                return arctype;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setArchive_amount(String archive_amount) {
                this.archive_amount = archive_amount;
            }

            public void setArctype(String arctype) {
                this.arctype = arctype;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
