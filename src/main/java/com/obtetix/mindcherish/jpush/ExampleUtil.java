/*
 * Checks strings for content; text made only of spaces counts as empty.
 */
package com.obtetix.mindcherish.jpush;

/**
 * 推送消息的字符串检查
 */
public class ExampleUtil {

    /**
     * null、空串或只有空白时为 true
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
