/*
 * Shows an announcement dialog from the view_notice_dialog layout, with a title, HTML-formatted
 * content and up to two actions. The constructor only stores its arguments; show builds the views
 * and the AlertDialog in init and then displays it. Each action calls the matching OnSureClick
 * method and then dismisses the dialog. The second action appears only when a non-blank url is
 * given, and url is used for nothing else here.
 */
package com.obtetix.mindcherish.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.R;

public class NoticeDialog {
    /**
     * content ：dialog显示的内容
     * <p/>
     * OnSureClick：监听 知道了，去看看
     */
    private OnSureClick onSureClick;
    private TextView tv_name;
    private TextView tv_dialog_content;
    private RelativeLayout rl_dialog_ikonw;
    private RelativeLayout rl_dialog_findout;
    private Context context;
    private AlertDialog dialog;

    String name;
    String content;
    String url;
    private static final String TAG = "NoticeDialog";
    public NoticeDialog(Context context,
                        String name, String content, String url,
                        OnSureClick onSureClick) {
        this.context = context;
        this.onSureClick = onSureClick;
        this.name = name;
        this.url = url;
        this.content = content;
    }

    private AlertDialog init() {

        View inflate = LayoutInflater.from(context).inflate(R.layout.view_notice_dialog, null);
        tv_name = (TextView) inflate.findViewById(R.id.tv_name);
        tv_dialog_content = (TextView) inflate.findViewById(R.id.tv_dialog_content);
        rl_dialog_ikonw = (RelativeLayout) inflate.findViewById(R.id.rl_dialog_ikonw);
        rl_dialog_findout = (RelativeLayout) inflate.findViewById(R.id.rl_dialog_findout);

        // The first action is always visible, and onSureClick is called without a null check, so a
        // listener must be supplied.
        rl_dialog_ikonw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSureClick.OnSure();
                dismiss();
            }
        });
        // trim makes a url of only spaces count as missing, which hides the second action.
        if (url == null || url.trim().isEmpty()) {
            rl_dialog_findout.setVisibility(View.GONE);
        } else {
            rl_dialog_findout.setVisibility(View.VISIBLE);
            rl_dialog_findout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSureClick.OnFind();
                    dismiss();
                }
            });
        }
        // A null or empty name falls back to a fixed default title; unlike url, a name of only
        // spaces is shown as it is.
        if (name == null||name.isEmpty()) {
            tv_name.setText("公告");
        } else {
            tv_name.setText(name);
        }

        // Content is parsed as HTML, so its tags are rendered as formatting rather than shown as
        // text.
        tv_dialog_content.setText(Html.fromHtml(content));

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(inflate);
        dialog = builder.create();
        return dialog;
    }

    /**
     * Does nothing before show has run, since dialog is still null then.
     */
    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    public void show() {
        init();
        dialog = init();
        dialog.show();
    }

    public interface OnSureClick {
        /* 知道了 */
        void OnSure();

        /* 去看看 */
        void OnFind();
    }
}
