/*
 * Shows a dialog with a title, an HTML-rendered body and one confirm control. show() inflates and
 * builds a new AlertDialog on each call, replacing the stored one. dismiss() closes the most
 * recently built dialog. Tapping confirm runs the callback and then closes the dialog.
 */
package com.obtetix.mindcherish.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obtetix.mindcherish.R;

public class WebviewDialog {
    String name;
    private OnSureClick onSureClick;
    private Context context;
    private AlertDialog dialog;
    String content;
    private TextView tv_name;
    private TextView tv_dialog_content;
    private TextView rl_sure;

    public interface OnSureClick {
        public void OnSure();
    }

    public WebviewDialog(Context context, String name, String content, OnSureClick onSureClick) {
        this.context = context;
        this.onSureClick = onSureClick;
        this.name = name;
        this.content = content;
    }

    private AlertDialog init() {
        // Inflated without a parent; the builder supplies the dialog's container.
        View view = LayoutInflater.from(context).inflate(R.layout.view_webview_dialog, null);
        tv_name = ((TextView) view.findViewById(R.id.tv_name));
        tv_dialog_content = ((TextView) view.findViewById(R.id.tv_dialog_content));
        rl_sure = ((TextView) view.findViewById(R.id.rl_sure));
        rl_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the dialog closes, while it is still showing.
                onSureClick.OnSure();
                dismiss();
            }
        });
        // A null or empty name falls back to a fixed default title.
        if (name == null || name.isEmpty()) {
            tv_name.setText("告知");
        } else {
            tv_name.setText(name);
        }
        // The body is parsed as HTML, so tags render as styled text instead of showing literally.
        tv_dialog_content.setText(Html.fromHtml(content));
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public void dismiss() {
        // Null until show() has run once, so an early dismiss does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        dialog = init();
        dialog.show();
    }
}
