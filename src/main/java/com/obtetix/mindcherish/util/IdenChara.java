/*
 * Checks registration text against fixed character classes.
 */
package com.obtetix.mindcherish.util;

import java.util.regex.Pattern;

/**
 * 注册资料的字符检查
 */
public class IdenChara {

    /**
     * Matches the whole string against CJK ideographs U+4E00 to U+9FA5, ASCII letters and digits.
     * An empty string fails because of the +, and so do spaces and punctuation. NAME adds
     * underscore and hyphen.
     */
    private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z0-9]+$");
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z0-9_\\-]+$");

    /**
     * 只含汉字、字母和数字
     */
    public boolean isChinese(String str) {
        return str != null && CHINESE.matcher(str).matches();
    }

    /**
     * 昵称：汉字、字母、数字、下划线和减号
     */
    public boolean isName(String str) {
        return str != null && NAME.matcher(str).matches();
    }
}
