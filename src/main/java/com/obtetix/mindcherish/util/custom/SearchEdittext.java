/*
 * Builds a rounded search bar in code: a fixed-size icon followed by a single-line EditText that
 * fills the remaining width. Every text change, typed or set in code, is reported to the optional
 * OnEditTextChange. Key listeners are attached to the EditText, not to the container.
 */
package com.obtetix.mindcherish.util.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.util.DPUtils;

/**
 * 搜索框：放大镜图标加输入框（R.id.et_search_input），输入变化时回调 OnEditTextChange
 */
public class SearchEdittext extends LinearLayout {

    private EditText editText;
    private OnEditTextChange onEditTextChange;

    public SearchEdittext(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end in initView, so editText exists before any public method runs.
     */
    public SearchEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.shape_bg_15_f7);
        int padding = DPUtils.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);

        ImageView icon = new ImageView(context);
        icon.setImageResource(R.mipmap.search_gray);
        int size = DPUtils.dip2px(context, 16);
        addView(icon, new LayoutParams(size, size));

        editText = new EditText(context);
        // A fixed id lets other code find the input inside this layout.
        editText.setId(R.id.et_search_input);
        // A null background drops the default EditText underline, so only the bar's own shape
        // shows.
        editText.setBackground(null);
        editText.setSingleLine(true);
        editText.setHint(R.string.search_input_hint);
        editText.setHintTextColor(getResources().getColor(R.color._999999));
        // Shows a search action on the soft keyboard; handling it is left to key or editor
        // listeners.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Zero width with weight 1 makes the field take all the space left after the icon, its
        // margin and the padding.
        LayoutParams params = new LayoutParams(0, DPUtils.dip2px(context, 34), 1);
        params.leftMargin = DPUtils.dip2px(context, 6);
        addView(editText, params);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passes the whole current text, once per edit.
                if (onEditTextChange != null) {
                    onEditTextChange.onValueChange(s.toString());
                }
            }
        });
    }

    public void setOnEditTextChange(OnEditTextChange onEditTextChange) {
        this.onEditTextChange = onEditTextChange;
    }

    /**
     * 按键来自输入框，监听挂在输入框上
     */
    @Override
    public void setOnKeyListener(OnKeyListener l) {
        // Keys are delivered to the focused EditText, so the listener is placed there.
        editText.setOnKeyListener(l);
    }

    public interface OnEditTextChange {
        void onValueChange(String value);
    }
}
