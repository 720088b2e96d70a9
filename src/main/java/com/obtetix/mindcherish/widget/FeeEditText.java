/*
 * Limits input to a plain amount by checking, on every edit, what the whole text would become. The
 * edit is rejected if that result fails the pattern.
 */
package com.obtetix.mindcherish.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * 金额输入框：只能输入数字和小数点，小数最多两位
 */
public class FeeEditText extends AppCompatEditText {

    public FeeEditText(Context context) {
        this(context, null);
    }

    public FeeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rebuilds the would-be text: the part before the edit, the new characters, then
                // the part after the replaced range.
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                // Null keeps the edit and an empty string drops it. An empty field and "12." pass,
                // and "12.3" plus "4" passes, but "12.34" plus "5" or a second dot is refused.
                return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
            }
        }});
    }
}
