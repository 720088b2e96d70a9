/*
 * A row holding a text label and a SwitchCompat, inflated from layout_left_text_switch and added
 * as a child. When the row is built from XML, the label's text and colour come from the
 * LeftTextSwitch styleable attributes. The checked state and the change listener are passed
 * straight to the inner switch.
 */
package com.obtetix.mindcherish.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.R;

public class LeftTextSwitch extends LinearLayout {

    private String text;
    private float textSize;
    private int textColor;

    private SwitchCompat switchCompat;

    /**
     * With no attributes, text stays null and textColor stays 0, so the label is empty and its
     * colour is 0, which is fully transparent.
     */
    public LeftTextSwitch(Context context) {
        super(context);
        init(null, context);
    }

    public LeftTextSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, context);
    }

    public LeftTextSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, context);
    }

    private void init(AttributeSet attrs, Context context){
        if(attrs != null){
            // Attributes are read by index within the styleable: 0 is the label text, 1 its colour
            // and 2 its size. The TypedArray is recycled once the values are copied into fields.
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LeftTextSwitch);
            text = a.getString(0);
            textSize = a.getDimension(2, 14);
            // Falls back to the black54 colour resource when the attribute is absent.
            textColor = a.getColor(1, getResources().getColor(R.color.black54));
            a.recycle();
        }

        // Inflated without a parent, so the XML root's layout params are not applied, and addView
        // then gives the view this LinearLayout's default params.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_left_text_switch, null);
        TextView left_text = (TextView) v.findViewById(R.id.left_text);
        switchCompat = (SwitchCompat) v.findViewById(R.id.left_text_switch);
        if (!TextUtils.isEmpty(text)) {
            left_text.setText(text);
        }
        left_text.setText(text);
        left_text.setTextColor(textColor);

        addView(v);
    }

    public void setChecked(boolean checked){
        switchCompat.setChecked(checked);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener){
        switchCompat.setOnCheckedChangeListener(onCheckedChangeListener);
    }
}
