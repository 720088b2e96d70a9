/*
 * Shows a dialog with a title, a description and a QR code image loaded from a URL, closed by a
 * close icon. onCreate inflates the layout, binds the views, fills them from the stored fields and
 * then wires the close icon, in that order. Only the five-argument constructor supplies content.
 */
package com.obtetix.mindcherish.util.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.util.ImageMethods;

/**
 * 描述:自定义带内容的dialog
 */
public class CustomLiveDialog extends Dialog {

    private TextView tvTitle, tvDesc;
    private ImageView ivQrcode, ivClose;
    private Context mContext;
    /**
     * Defaults to empty strings, so the other constructors show blank but visible views.
     */
    private String title = "";
    private String desc = "";
    private String qrcodeUrl = "";

    public CustomLiveDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    protected CustomLiveDialog(Context context, boolean cancelable,
                               DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public CustomLiveDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public CustomLiveDialog(Context context, int themeResId, String title, String desc, String qrcodeUrl) {
        super(context, themeResId);
        this.mContext = context;
        this.title = title;
        this.desc = desc;
        this.qrcodeUrl = qrcodeUrl;
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title_live);
        tvDesc = findViewById(R.id.tv_desc_live);
        ivQrcode = findViewById(R.id.iv_qrcode_live);
        ivClose = findViewById(R.id.iv_close_live);
    }

    /**
     * Only null hides a view, using INVISIBLE so the layout keeps its space; an empty string stays
     * visible with no text.
     */
    private void initData() {
        if (title != null) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.INVISIBLE);
        }
        if (desc != null) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(desc);
        } else {
            tvDesc.setVisibility(View.INVISIBLE);
        }
        if (qrcodeUrl != null) {
            ivQrcode.setVisibility(View.VISIBLE);
            // Image loading is delegated to ImageMethods with the context and URL.
            new ImageMethods().setImageView(mContext, ivQrcode, qrcodeUrl);
        } else {
            ivQrcode.setVisibility(View.INVISIBLE);
        }

    }

    private void initListener() {
        // The close icon is the only in-dialog way to dismiss, since outside touches are disabled
        // in onCreate.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_dialog_commom);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initListener();
    }

}
