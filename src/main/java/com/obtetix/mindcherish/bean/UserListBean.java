/*
 * User list answer: a code plus data.rows, a list of AuthorEntity. Either data or rows may be null
 * when the JSON omits them, so check both before iterating.
 */
package com.obtetix.mindcherish.bean;

import com.obtetix.mindcherish.bean.entity.AuthorEntity;

import java.util.List;

public class UserListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AuthorEntity> rows;

        public List<AuthorEntity> getRows() {
            return rows;
        }
    }
}
