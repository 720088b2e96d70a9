/*
 * Holds the panel's emoji strings and, for deletion, removes one whole trailing emoji or code
 * point, so no half of a character is left behind.
 */
package com.obtetix.mindcherish.util.emoji;

/**
 * 表情面板的表情，每页 20 个加一个删除键
 */
public class EmojiUtils {

    /**
     * Public and mutable. The array order is also the order in which getDeleteEmojiContent tries
     * suffixes.
     */
    public static String[] str = {
            "\ud83d\ude00", "\ud83d\ude01", "\ud83d\ude02", "\ud83d\ude03", "\ud83d\ude04", "\ud83d\ude05", "\ud83d\ude06", "\ud83d\ude09", "\ud83d\ude0a", "\ud83d\ude0b",
            "\ud83d\ude0e", "\ud83d\ude0d", "\ud83d\ude18", "\ud83d\ude17", "\ud83d\ude19", "\ud83d\ude1a", "\ud83d\ude42", "\ud83e\udd17", "\ud83e\udd14", "\ud83d\ude10",
            "\ud83d\ude11", "\ud83d\ude36", "\ud83d\ude44", "\ud83d\ude0f", "\ud83d\ude23", "\ud83d\ude25", "\ud83d\ude2e", "\ud83e\udd10", "\ud83d\ude2f", "\ud83d\ude2a",
            "\ud83d\ude2b", "\ud83d\ude34", "\ud83d\ude0c", "\ud83d\ude1b", "\ud83d\ude1c", "\ud83d\ude1d", "\ud83d\ude12", "\ud83d\ude13", "\ud83d\ude14", "\ud83d\ude15",
            "\ud83d\ude43", "\ud83d\ude32", "\ud83d\ude41", "\ud83d\ude16", "\ud83d\ude1e", "\ud83d\ude1f", "\ud83d\ude24", "\ud83d\ude22", "\ud83d\ude2d", "\ud83d\ude26",
            "\ud83d\ude27", "\ud83d\ude28", "\ud83d\ude29", "\ud83d\ude2c", "\ud83d\ude30", "\ud83d\ude31", "\ud83d\ude33", "\ud83d\ude35", "\ud83d\ude21", "\ud83d\ude20",
            "\ud83d\udc4d"
    };

    /**
     * 删除末尾的一个表情或字符
     */
    public static String getDeleteEmojiContent(String content) {
        // Null and empty both give an empty string rather than null.
        if (content == null || content.isEmpty()) {
            return "";
        }
        // The first table entry that the text ends with is cut whole; for example, text ending in
        // a two-char entry loses exactly two chars.
        for (String emoji : str) {
            if (content.endsWith(emoji)) {
                return content.substring(0, content.length() - emoji.length());
            }
        }
        // When no entry matched, the cut backs up one code point from the end, so a surrogate pair
        // goes together; for example, "ab" becomes "a".
        return content.substring(0, content.offsetByCodePoints(content.length(), -1));
    }
}
