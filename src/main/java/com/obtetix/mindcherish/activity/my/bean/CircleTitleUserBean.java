/*
 * Holds one item made of an int kind, a CircleUserBean.DataBean.RowsBean row and a String; it is
 * filled either through the empty constructor plus setters or all at once by the three-argument
 * constructor, and nothing ties kind to which of the other two is set.
 */
package com.obtetix.mindcherish.activity.my.bean;

public class CircleTitleUserBean {

    private int kind;

    private CircleUserBean.DataBean.RowsBean rowCircle;
    private String string;

    public CircleTitleUserBean() {
    }

    public int getKind() {
        return kind;
    }

    public CircleUserBean.DataBean.RowsBean getRowCircle() {
        return rowCircle;
    }

    public String getString() {
        return string;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setRowCircle(CircleUserBean.DataBean.RowsBean rowCircle) {
        this.rowCircle = rowCircle;
    }

    public void setString(String string) {
        this.string = string;
    }

    public CircleTitleUserBean(int kind, CircleUserBean.DataBean.RowsBean rowCircle, String string) {
        this.kind = kind;
        this.rowCircle = rowCircle;
        this.string = string;
    }
}
