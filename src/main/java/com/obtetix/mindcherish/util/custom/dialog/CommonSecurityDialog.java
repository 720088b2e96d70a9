/*
 * Shows a dialog whose body text is a string resource containing two tappable link segments,
 * followed by agree and decline buttons. onCreate inflates the layout, and initView binds the
 * buttons and hands the text to setSpan. setSpan colours the text by fixed character offsets and
 * makes two ranges open web pages through UrlUtils. Both button clicks are passed to the
 * OnCloseListener with a boolean, and neither closes the dialog.
 */
package com.obtetix.mindcherish.util.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.URL.UrlUtils;

/**
 * 描述:自定义带内容的dialog
 */
public class CommonSecurityDialog extends Dialog implements android.view.View.OnClickListener {

    private OnCloseListener listener;
    private TextView submitTxt;
    private TextView cancelTxt;
    private TextView content3Txt;
    private Context mContext;

    public CommonSecurityDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
    }


    private void initView() {
        content3Txt = findViewById(R.id.content3_security);
        submitTxt = (TextView) findViewById(R.id.submit_security);
        submitTxt.setOnClickListener(this);
        cancelTxt = (TextView) findViewById(R.id.cancel_security);
        cancelTxt.setOnClickListener(this);


        // The offsets used in setSpan assume this resource's exact wording; translating or editing
        // it moves the link ranges.
        String content = mContext.getResources().getString(R.string.content3_security);
        setSpan(content, content3Txt);
    }

    /**
     * Splits the text into ranges 0–4 grey, 4–10 link, 10–11 grey, 11–17 link and 17–end grey. The
     * text must be at least 17 characters long or setSpan throws. For a 30-character string, the
     * last grey span covers 17–30.
     */
    private void setSpan(String content, TextView tv) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString spanString = new SpannableString(content);
        ForegroundColorSpan span = new ForegroundColorSpan(getContext().getResources().getColor(R.color._999999));
        spanString.setSpan(span, 0, 4, 0);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ((TextView) widget).setHighlightColor(mContext.getResources().getColor(R.color.transparent));
                String privacyUrl = Url.webViewUrl + "/doc/index?type=m_xieyi_yinsizhengce";
                UrlUtils.parseUrl(mContext, privacyUrl);
            }
        };
        spanString.setSpan(clickableSpan1, 4, 10, 1);
        // Overrides the draw state so the link range is drawn in blue with no underline, rather
        // than in the default underlined style.
        UnderlineSpan underlineSpan1 = new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(mContext.getResources().getColor(R.color._4A90E2));
                ds.setUnderlineText(false);
            }
        };
        spanString.setSpan(underlineSpan1, 4, 10, 1);

        ForegroundColorSpan span3 = new ForegroundColorSpan(getContext().getResources().getColor(R.color._999999));
        spanString.setSpan(span3, 10, 11, 0);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ((TextView) widget).setHighlightColor(mContext.getResources().getColor(R.color.transparent));
                String privacyUrl = Url.webViewUrl + "/doc/index?type=m_xieyi";
                UrlUtils.parseUrl(mContext, privacyUrl);
            }
        };
        spanString.setSpan(clickableSpan2, 11, 17, 2);
        UnderlineSpan underlineSpan2 = new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(mContext.getResources().getColor(R.color._4A90E2));
                ds.setUnderlineText(false);
            }
        };
        spanString.setSpan(underlineSpan2, 11, 17, 2);

        ForegroundColorSpan span2 = new ForegroundColorSpan(getContext().getResources().getColor(R.color._999999));
        spanString.setSpan(span2, 17, content.length(), 0);

        builder.append(spanString);
        tv.setText(builder);
        // Without LinkMovementMethod the TextView never delivers taps to the ClickableSpans, so
        // the links would be inert.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.submit_security) {
            if (listener != null) {
                listener.onClick(this, true);
            }

        } else if (i == R.id.cancel_security) {
            if (listener != null) {
                listener.onClick(this, false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom_security);
        // Outside touches are ignored, so the user has to pick one of the buttons or press back.
        setCanceledOnTouchOutside(false);
        initView();
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
