/*
 * Asks the user to confirm opening another app, in a full-width sheet anchored to the bottom of
 * the screen. builder() must run first, since it inflates the layout and creates the Dialog that
 * setName, setCancelable, dismiss and show use. show() attaches the button handlers and then
 * displays the dialog. Reject reports 0 and agree reports 1 to the OnReturnClickListener, if one
 * is set, and both buttons then close the dialog.
 */
package com.obtetix.mindcherish.update.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.obtetix.mindcherish.R;

/**
 * <br> ClassName:   ToOtherAppDialog
 * <br> Description: 打开其他应用确认弹框
 */
public class ToOtherAppDialog {
    private Dialog mDialog;
    private Display mDisplay;
    private Context mContext;
    /**
     * The listener is optional; the button handlers check it for null and still dismiss the dialog
     * when it is absent.
     */
    private OnReturnClickListener listener;
    private TextView other_name,reject,agree;

    public interface OnReturnClickListener {
        /**
         * Receives 0 for reject and 1 for agree.
         */
        void setListener(int position);
    }

    public ToOtherAppDialog(Context context) {
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();

    }

    /**
     * This runs on each show(), so the button listeners are attached only after builder() has
     * created the views.
     */
    private void setLayout() {

        initData();
        setEvent();
    }

    public void setOnReturnClickListener(OnReturnClickListener onPopupClickListener){
        this.listener = onPopupClickListener;
    }


    private void initData() {
    }
    private void setEvent() {
        reject.setOnClickListener(v -> {
            if(listener!=null){
                listener.setListener(0);
            }
            dismiss();
        });
        agree.setOnClickListener(v -> {
            if(listener!=null){
                listener.setListener(1);
            }
            dismiss();
        });
    }


    public ToOtherAppDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_to_other, null);
        other_name = (TextView)view.findViewById(R.id.other_name);
        reject = (TextView)view.findViewById(R.id.reject);
        agree = (TextView)view.findViewById(R.id.agree);

        // 定义Dialog布局和参数
        mDialog = new Dialog(mContext, R.style.MyDialog);
        mDialog.setContentView(view);

        mDialog.setCanceledOnTouchOutside(true);
        // Both the back key and a touch outside close the dialog, and neither calls the listener.
        mDialog.setCancelable(true);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数
        // The width is the full screen width; for example, a 1080-pixel display gives 1080.
        lp.width = (int) (mDisplay.getWidth() * 1.0f);
        // The height is fixed at SizeUtils.dp2px(136) and does not depend on the text length.
        lp.height = SizeUtils.dp2px(136);
        // The slide animation from the BottomDialogAnimation style goes with the bottom gravity
        // set above.
        dialogWindow.setWindowAnimations(R.style.BottomDialogAnimation);
        return this;
    }

    /**
     * 关闭Dialog
     */
    public void dismiss() {
        mDialog.dismiss();
    }

    public ToOtherAppDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public ToOtherAppDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ToOtherAppDialog setName(String name){
        // For the name "Maps" the label reads “ZENTRO” 想要打开 “Maps”. This needs builder() first,
        // because other_name is null until then.
        other_name.setText("“ZENTRO” 想要打开 “"+name+"”");
        return this;
    }

    public void show() {
        setLayout();
        mDialog.show();
    }
}
