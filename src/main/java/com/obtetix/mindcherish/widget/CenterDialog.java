/*
 * Builds a centred message dialog from state stored by setters: title, message, optional button
 * text and optional button listener. Setters must run before show(), because show() reads these
 * fields only while building a fresh AlertDialog. Later changes reach only the next show().
 */
package com.obtetix.mindcherish.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obtetix.mindcherish.R;

public class CenterDialog {
    private AlertDialog dialog;
    private Context context;
    private String title;
    private String message;
    private String button;

    public CenterDialog(Context context) {
        this.context = context;
    }

    private AlertDialog Builder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_center_dialog, null);
        final TextView tvTitle = (TextView) view.findViewById(R.id.center_dialog_title);
        final TextView tvMessage = (TextView) view.findViewById(R.id.center_dialog_message);
        final TextView tvButton = (TextView) view.findViewById(R.id.center_dialog_button);

        tvTitle.setText(title);
        tvMessage.setText(message);
        // Only non-empty text replaces the label, so setButtonClick(listener), which passes a null
        // name, keeps the layout's default label.
        if (!TextUtils.isEmpty(button)) {
            tvButton.setText(button);
        }
        // A caller-supplied listener replaces the default dismiss action entirely, so it must call
        // dissmiss() itself to close the dialog.
        if (onClickListener != null) {
            tvButton.setOnClickListener(onClickListener);
        } else {
            tvButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dissmiss();
                }
            });
        }

        dialog = builder.create();
        dialog.setView(view);
        return dialog;
    }

    public void dissmiss() {
        // Does nothing before the first show(), when no dialog exists yet.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setButtonClick(View.OnClickListener listener) {
        setButtonClick(null, listener);
    }

    public void setButtonClick(String buttonName, View.OnClickListener listener) {
        this.button = buttonName;
        this.onClickListener = listener;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static final String DESCRIPTION_EXAMPLE = "example";

    public void setType(String type) {
        // DESCRIPTION_EXAMPLE fills a fixed title and the information_example string resource; any
        // other value clears both title and message.
        switch (type) {
            case DESCRIPTION_EXAMPLE:
                title = "个人简介样例";
                message = context.getString(R.string.information_example);
                break;
            default:
                title = "";
                message = "";
                break;
        }
    }

    private View.OnClickListener onClickListener;

    public void show() {
        dialog = Builder();
        dialog.show();
    }
}
