/*
 * Carries one answer attached to a feed item as six String fields with plain accessors;
 * TrendsEntity keeps one in its answer field. Values such as length, is_voice and is_hide stay
 * text, so callers parse them or compare them as strings.
 */
package com.obtetix.mindcherish.bean.entity;

public class ZDAnswerEntity {
    /**
     * Held as text, so numeric use needs parsing, and a null or empty value has to be handled
     * first.
     */
    private String length;
    private String content_flag;
    private String date;
    private String is_voice;
    private String content;
    private String is_hide;
    public String getContent() {
        return content;
    }

    public String getContent_flag() {
        return content_flag;
    }

    public String getDate() {
        return date;
    }

    public String getIs_hide() {
        return is_hide;
    }

    public String getIs_voice() {
        return is_voice;
    }

    public String getLength() {
        return length;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_flag(String content_flag) {
        this.content_flag = content_flag;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIs_hide(String is_hide) {
        this.is_hide = is_hide;
    }

    public void setIs_voice(String is_voice) {
        this.is_voice = is_voice;
    }

    public void setLength(String length) {
        this.length = length;
    }

    @Override
    public String toString() {
        // The text shows five fields; is_hide does not appear in it.
        return "ZDAnswerEntity{" +
                "length='" + length + '\'' +
                ", content_flag='" + content_flag + '\'' +
                ", date='" + date + '\'' +
                ", is_voice='" + is_voice + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
