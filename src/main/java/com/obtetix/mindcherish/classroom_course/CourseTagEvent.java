/*
 * Carries two strings, tag and tag_dingyue, fixed in the constructor; with no setters, a changed
 * filter needs a new event.
 */
package com.obtetix.mindcherish.classroom_course;

/**
 * 课程列表的筛选标签变化
 */
public class CourseTagEvent {
    private String tag;
    private String tag_dingyue;

    public CourseTagEvent(String tag, String tag_dingyue) {
        this.tag = tag;
        this.tag_dingyue = tag_dingyue;
    }

    public String getTag() {
        return tag;
    }

    public String getTag_dingyue() {
        return tag_dingyue;
    }
}
