/*
 * Holds three string values for one audio item (length, path and src), each with a plain getter
 * and setter. It implements Serializable and all its fields are Strings, so an instance can go
 * through Java serialization.
 */
package com.obtetix.mindcherish.activity.circle.bean;

import java.io.Serializable;

public class AudiosBean implements Serializable {

    private String length;
    private String path;
    private String src;

    public String getLength() {
        return length;
    }

    public String getPath() {
        return path;
    }

    public String getSrc() {
        return src;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
