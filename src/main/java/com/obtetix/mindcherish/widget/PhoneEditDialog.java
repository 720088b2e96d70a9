/*
 * Shows a phone-number prompt in an AlertDialog built from a custom layout, with up to two text
 * buttons labelled from the constructor. show() inflates the view, wires both buttons to the
 * onSimplyClick callback and opens the dialog. The cancel button reports OnFail and closes the
 * dialog. The confirm button hands the typed text and the dialog itself to OnSure and leaves the
 * dialog open.
 */
package com.obtetix.mindcherish.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obtetix.mindcherish.R;

public class PhoneEditDialog {

    private Context context;
    private String negString;
    private String posString;
    private String thisType;
    private onSimplyClick onClickListener;

    private TextView tv_fail_button;
    private TextView tv_sure_button;
    private EditText et_phone;

    private AlertDialog dialog;

    public PhoneEditDialog(Context context, String negString,String posString, onSimplyClick onClickListener) {
        this.context = context;
        this.negString = negString;
        this.posString = posString;
        this.onClickListener = onClickListener;
    }

    /**
     * OnSure receives the live dialog, so the caller can keep it open after unusable input and
     * dismiss it once the number is accepted.
     */
    public interface onSimplyClick {
        void OnFail();
        void OnSure(String phone,AlertDialog dialog);
    }

    private AlertDialog Builder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View view = LayoutInflater.from(context).inflate(R.layout.view_phone_edit_dialog, null);

        tv_fail_button = (TextView) view.findViewById(R.id.tv_fail_button);
        tv_sure_button = (TextView) view.findViewById(R.id.tv_sure_button);
        et_phone = (EditText) view.findViewById(R.id.et_phone);
        et_phone.setVisibility(View.VISIBLE);


        // A null or empty label hides that button entirely instead of showing a blank one, so its
        // callback cannot fire.
        if (negString == null || negString != null && negString.isEmpty()) {
            tv_fail_button.setVisibility(View.GONE);
        } else {
            tv_fail_button.setText(negString);
        }

        if (posString == null || posString != null && posString.isEmpty()) {
                tv_sure_button.setVisibility(View.GONE);
        } else {
            tv_sure_button.setText(posString);
        }

        tv_fail_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.OnFail();
                dismiss();
            }
        });

        // the listener decides when to close the dialog
        tv_sure_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.OnSure(et_phone.getText().toString(),dialog);
            }
        });

        // The view is set on the created dialog rather than on the builder. show() then stores
        // this same object in the field that the click handlers and dismiss() read.
        dialog = builder.create();


        dialog.setView(view);


        return dialog;
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    public void setType(String type) {
        thisType = type;
    }

    /**
     * Each call inflates fresh views and replaces the stored dialog, so dismiss() only reaches the
     * most recent one.
     */
    public void show() {
        dialog = Builder();
        dialog.show();
    }

}
