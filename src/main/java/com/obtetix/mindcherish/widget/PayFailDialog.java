/*
 * Builds and shows a payment-failure alert dialog from an inflated layout. Callers set the type
 * and balance first and then call show(). show() builds a fresh dialog on every call, so values
 * set afterwards only appear on the next show(). With the insufficient-balance type, the help line
 * shows the formatted balance. Otherwise it shows a colored, underlined help link that closes the
 * dialog and opens a web chat page.
 */
package com.obtetix.mindcherish.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.util.NormalUtils;

public class PayFailDialog {
    /**
     * 充值金额不足
     */
    public static final String RECHARG_NOT_ENOUGH = "rechargeNotEnough";

    private AlertDialog dialog;
    private Context context;
    private String thisType;
    /**
     * Holds the formatted balance from setOverage. It is read only in the insufficient-balance
     * branch.
     */
    String overageStr;

    public PayFailDialog(Context context) {
        this.context = context;
    }

    private AlertDialog Builder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_pay_fail, null);
        TextView title = (TextView) view.findViewById(R.id.pay_fail_title);
        TextView help = (TextView) view.findViewById(R.id.pay_fail_help);
        TextView button = (TextView) view.findViewById(R.id.pay_fail_button);


        // The emptiness check comes first, so a null or empty type falls through to the help-link
        // branch.
        if (!TextUtils.isEmpty(thisType) && thisType.equals(RECHARG_NOT_ENOUGH)) {
            title.setText("抱歉！你的钱包余额不足！");
            help.setText("钱包余额 : " + overageStr + " 元");
        } else {

            SpannableStringBuilder builder1 = new SpannableStringBuilder();
            SpannableString msp = new SpannableString("如有疑问请联系扑克小助手");
            // Offsets 7 to 12 cover the last five characters of the twelve-character message, so
            // only that part is underlined and colored.
            msp.setSpan(new UnderlineSpan(), 7, 12, 0);
            //设置前景（字体颜色）
            msp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.logcolor)), 7, 12, 0);
            builder1.append(msp);
            help.setText(builder1);
            help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    WebDetailActivity.startActivity(context, "/message/chat?id=", context.getString(R.string.mc_help_id), context.getString(R.string.mc_help));
                }
            });
        }


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        dialog = builder.create();
        // The inflated view is set on the created dialog rather than through the builder.
        dialog.setView(view);
        return dialog;
    }

    public void dismiss() {
        // Checking for null means dismiss() before any show() does nothing.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setOverage(float overage) {
        // The float is formatted once here, so a new balance needs another call before show().
        this.overageStr = NormalUtils.getFloatNumber(overage);
    }


    public void setType(String type) {

        this.thisType = type;

    }

    public void show() {
        // Replaces the reference that dismiss() closes, so only the latest dialog is dismissed.
        dialog = Builder();
        dialog.show();
    }
}
