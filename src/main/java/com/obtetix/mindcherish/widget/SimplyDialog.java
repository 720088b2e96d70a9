/*
 * Builds an AlertDialog from a custom layout with an optional title, either a message or a phone
 * input, and up to two text buttons, then reports clicks to onSimplyClick. show() inflates the
 * view, configures it from the constructor strings and opens it. Either button calls its callback
 * and then closes the dialog. The confirm button also passes whatever is typed in the input field.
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

public class SimplyDialog {

    private Context context;
    private String content;
    private String title;
    private String negString;
    private String posString;
    private String thisType;
    private onSimplyClick onClickListener;

    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_fail_button;
    private TextView tv_sure_button;
    private EditText et_phone;

    private AlertDialog dialog;

    public SimplyDialog(Context context, String title,String content, String negString,String posString, onSimplyClick onClickListener) {
        this.context = context;
        this.content = content;
        this.title = title;
        this.negString = negString;
        this.posString = posString;
        this.onClickListener = onClickListener;
    }

    public interface onSimplyClick {
        void OnFail();
        void OnSure(String phone);
    }

    private AlertDialog Builder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View view = LayoutInflater.from(context).inflate(R.layout.view_simply_dialog, null);

        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_fail_button = (TextView) view.findViewById(R.id.tv_fail_button);
        tv_sure_button = (TextView) view.findViewById(R.id.tv_sure_button);
        et_phone = (EditText) view.findViewById(R.id.et_phone);


        // A null or empty title hides the title row instead of leaving an empty gap.
        if(title == null || title != null && title.isEmpty()){
            tv_title.setVisibility(View.GONE);
        }else{
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }


        // Empty content blanks the message but keeps its view visible, and the phone input keeps
        // the layout's visibility.
        if(content == null || content != null && content.isEmpty()){
            tv_content.setText("");
        }else{

            // "1" means: show the phone input instead of a message
            if(content.equals("1")){
                tv_content.setVisibility(View.GONE);
                et_phone.setVisibility(View.VISIBLE);
            }else{
                // Any content other than the exact string 1 is shown as plain message text.
                tv_content.setText(content);
            }
        }



        // A null or empty label hides that button, so its callback cannot fire.
        if(negString == null || negString != null && negString.isEmpty()){
            tv_fail_button.setVisibility(View.GONE);
        }else{
            tv_fail_button.setText(negString);
        }

        if(posString == null || posString != null && posString.isEmpty()){
            tv_sure_button.setVisibility(View.GONE);
        }else{
            tv_sure_button.setText(posString);
        }

        tv_fail_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.OnFail();
                dismiss();
            }
        });

        // Unlike PhoneEditDialog, this closes the dialog right after OnSure, so the caller cannot
        // keep it open to reject the input.
        tv_sure_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.OnSure(et_phone.getText().toString());
                dismiss();
            }
        });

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
     * Each call rebuilds the views and replaces the stored dialog that dismiss() closes.
     */
    public void show() {
        dialog = Builder();
        dialog.show();
    }

}
