/*
 * Shows an AlertDialog telling the user how many courses a friend gave them, and builds it afresh
 * on every show() call. One button opens the gifted-course list through ListDetailActivity and
 * closes the dialog; the other only closes it.
 */
package com.obtetix.mindcherish.widget;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.ListDetailActivity;

public class CourseGetDialog {
    private Activity activity;
    private AlertDialog dialog;
    private int num = 0;

    public CourseGetDialog(Activity activity,int num) {
        this.activity = activity;
        this.num = num;
    }

    private AlertDialog Create() {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_course_get_dialog, null);
        TextView tvToCheck = (TextView) view.findViewById(R.id.tv_tocheck);
        TextView tvToOk = (TextView) view.findViewById(R.id.tv_ok);
        TextView tvNums = (TextView) view.findViewById(R.id.tv_nums);
        tvToCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListDetailActivity.startListActivity(ListDetailActivity.LIST_DETAIL_GIVE_COURSE,activity);
                // dialog is set by Create and show before any click can reach this listener.
                dialog.dismiss();
            }
        });
        tvToOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dialog!=null){
                    dialog.dismiss();
                }
            }
        });
        // A count of zero or less leaves the layout's default text in place; a count of 3 puts 3
        // into the sentence.
        if(num>0){
            tvNums.setText("你的好友赠送了"+num+"个课程给你");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        dialog = builder.create();
        return dialog;
    }

    public void show() {
        dialog = Create();
        dialog.show();
    }
}
