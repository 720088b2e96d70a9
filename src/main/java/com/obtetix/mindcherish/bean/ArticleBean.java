/*
 * Article list response: a code, a message, and data holding a total count and a list of
 * ArticleRows, all read-only.
 */
package com.obtetix.mindcherish.bean;

import com.obtetix.mindcherish.bean.rows.ArticleRows;

import java.util.List;

public class ArticleBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A separate field from rows, so it need not equal rows.size(); it reads 0 when absent.
         */
        private int total;
        private List<ArticleRows> rows;

        public int getTotal() {
            return total;
        }

        public List<ArticleRows> getRows() {
            return rows;
        }
    }
}
