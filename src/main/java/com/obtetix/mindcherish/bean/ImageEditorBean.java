/*
 * Bundles a url, two ints pos and len, and an Android Bitmap into one mutable holder, filled by
 * the constructor and changed later through setters.
 */
package com.obtetix.mindcherish.bean;

import android.graphics.Bitmap;

public class ImageEditorBean {
    private String url;
    private int pos;
    private int len;
    private Bitmap data;

    public ImageEditorBean(String url, int pos, int len, Bitmap data) {
        this.url = url;
        this.pos = pos;
        this.len = len;
        // Stores the Bitmap reference itself, not a copy, so changes to that Bitmap made
        // elsewhere, including recycling it, show up through getData.
        this.data = data;
    }

    public Bitmap getData() {
        return data;
    }

    public int getLen() {
        return len;
    }

    public int getPos() {
        return pos;
    }

    public String getUrl() {
        return url;
    }

    public void setData(Bitmap data) {
        this.data = data;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
