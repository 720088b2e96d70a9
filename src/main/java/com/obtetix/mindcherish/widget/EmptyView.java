/*
 * A placeholder for empty content, built by inflating view_empty into itself. It has two states:
 * the one-argument setText only changes the plain message, while the two-argument setText hides
 * that message and shows a row with its own text and a clickable button that runs the given
 * listener.
 */
package com.obtetix.mindcherish.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.R;

public class EmptyView extends LinearLayout {

    private TextView tvEmpty;
    private LinearLayout linear;
    private TextView tvLinearText;
    private TextView tvLinearButton;

    public EmptyView(Context context) {
        this(context,null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context,attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root places the layout's children directly inside this
        // LinearLayout, so the lookups below can find them on this view.
        LayoutInflater.from(context).inflate(R.layout.view_empty,this);
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        setLayoutParams(lp);
        tvEmpty = (TextView) findViewById(R.id.empty_text);
        linear = (LinearLayout) findViewById(R.id.empty_linear);
        tvLinearText = (TextView) findViewById(R.id.empty_linear_text);
        tvLinearButton = (TextView) findViewById(R.id.empty_linear_button);
    }

    public void setText(String text){
        tvEmpty.setText(text);
    }
    /**
     * Nothing in this class switches back to the plain message state once this has been called.
     */
    public void setText(String text, android.view.View.OnClickListener onClickListener){
        tvEmpty.setVisibility(GONE);
        linear.setVisibility(VISIBLE);
        tvLinearText.setText(text);
        tvLinearButton.setOnClickListener(onClickListener);
    }
}
