/*
 * Pairs a string id with one FindCircleListsBean object so the two travel together. Both fields
 * start null and change only through the setters, and the object is held by reference.
 */
package com.obtetix.mindcherish.activity.circle.bean;

public class FindCircleBean {
    private String id;
    private FindCircleListsBean findCircleListsBean;

    public FindCircleListsBean getFindCircleListsBean() {
        return findCircleListsBean;
    }

    public String getId() {
        return id;
    }

    public void setFindCircleListsBean(FindCircleListsBean findCircleListsBean) {
        this.findCircleListsBean = findCircleListsBean;
    }

    public void setId(String id) {
        this.id = id;
    }
}
