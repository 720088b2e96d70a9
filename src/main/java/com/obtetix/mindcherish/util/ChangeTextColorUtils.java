/*
 * Scales the tail of a text, starting at its first space.
 */
package com.obtetix.mindcherish.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

/**
 * 价格文字：空格后的单位（如“ 元”）按比例缩小
 */
public class ChangeTextColorUtils {

    public static CharSequence changeTextSize(String text, float proportion) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        // For example, '12 元' with 0.5 keeps '12' at full size and draws ' 元' at half size. Text
        // without a space comes back unchanged, and null becomes an empty string.
        int start = text.indexOf(" ");
        if (start >= 0) {
            spannable.setSpan(new RelativeSizeSpan(proportion), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
