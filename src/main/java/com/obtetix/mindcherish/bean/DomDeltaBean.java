/*
 * Mutable pair of type and content strings. Unlike the response beans, it has setters, so code can
 * build one or change it.
 */
package com.obtetix.mindcherish.bean;

public class DomDeltaBean {

    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
