/*
 * Converts Chinese text to uppercase ASCII pinyin through one lazily built ICU transliterator,
 * then either keeps the first letter of each syllable or joins all the syllables together.
 */
package com.obtetix.mindcherish.util;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音（大写），用于地区列表的排序与索引
 */
public class PinyinUtils {

    /**
     * Created on first use inside the synchronized toPinyin and shared by both public methods.
     */
    private static Transliterator transliterator;

    /**
     * 每个字拼音的首字母，如 中国 得 ZG
     */
    public static String getFirstSpell(String chinese) {
        StringBuilder sb = new StringBuilder();
        for (String word : toPinyin(chinese).split("\\s+")) {
            if (!word.isEmpty()) {
                sb.append(word.charAt(0));
            }
        }
        return sb.toString();
    }

    /**
     * 全拼，如 中国香港 得 ZHONGGUOXIANGGANG
     */
    public static String getPinYin(String chinese) {
        return toPinyin(chinese).replaceAll("\\s+", "");
    }

    private static synchronized String toPinyin(String chinese) {
        // Null gives an empty string, so both callers also return empty text.
        if (chinese == null) {
            return "";
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
        }
        return transliterator.transliterate(chinese);
    }
}
