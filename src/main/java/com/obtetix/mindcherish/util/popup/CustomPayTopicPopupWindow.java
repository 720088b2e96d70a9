/*
 * Provides a full-screen popup for setting a paid-topic fee as a whole number from 1 to 200 and
 * toggling the is_free_inner switch. The constructor stores the starting values, inflates the
 * layout, and bindDialogViews binds the views and then runs initData and initListener. After that,
 * the window is configured, the activity is dimmed, and a touch on the root above the content area
 * dismisses the popup. A text watcher clamps the input and keeps charge_dynomic_fee in step with
 * it, and the confirm button is enabled only while the field has text. Submit, guarded against
 * fast double clicks, and help report to OnPopupClickListener, then the popup closes.
 */
package com.obtetix.mindcherish.util.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.util.DoubleClickUtils;

public class CustomPayTopicPopupWindow extends PopupWindow {

    private Activity context;
    private View mMenuView;

    private TextView tvCancel;
    private TextView tvConfirm;
    private LinearLayout ll_parent;
    private EditText etPay;
    //帮助
    private TextView tvHelp;
    private Switch mSwitch;
    /**
     * The current fee in whole yuan; 0 means nothing entered. The text watcher keeps it in step
     * with the field.
     */
    private int charge_dynomic_fee = 0;
    /**
     * 1 when the switch is on, 0 when it is off; the starting value comes from the caller.
     */
    private int is_free_inner = 1;

    public CustomPayTopicPopupWindow(final Activity context, int charge_dynomic_fee, int is_free_inner) {
        super(context);
        this.context = context;
        this.charge_dynomic_fee = charge_dynomic_fee;
        this.is_free_inner = is_free_inner;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            mMenuView = inflater.inflate(R.layout.custom_pay_topic_popup_window, null);
        }
        // Also runs initData before initListener, so the prefilled text is set before the text
        // watcher exists and is not clamped by it.
        bindDialogViews(mMenuView);
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.popup_right_anim);
        this.setFocusable(true);
         this.setBackgroundDrawable(new ColorDrawable(0xffffffff));

        // Dims the host activity; the dismiss listener sets alpha back to 1.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);
        //点击内容区域上方时关闭弹窗
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The listener sits on the root view, so event.getY and ll_parent.getTop share the
                // root's coordinates, and the comparison tests whether the touch is above the
                // content.
                int height = ll_parent.getTop();   //内容区域顶部位置
                int y = (int) event.getY();      //获取到当前按下时的y轴距离
                if (event.getAction() == MotionEvent.ACTION_UP) {  //手指抬起时
                    // For example, with the content top at 600 px, lifting the finger at y 400
                    // dismisses, while y 700 does not; only ACTION_UP is checked. Returning true
                    // consumes every touch that reaches the root.
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 绑定布局控件
     *
     * @param v 视图View
     */
    private void bindDialogViews(View v) {
        ll_parent=  v.findViewById(R.id.ll_parent_pay_topic);
        tvConfirm = v.findViewById(R.id.tv_submit);
        tvCancel = v.findViewById(R.id.tv_cancel);
        etPay = v.findViewById(R.id.et_setmoney);
        mSwitch = v.findViewById(R.id.switch_free_inner);
        tvHelp = v.findViewById(R.id.tv_ask_help);
        initData();
        initListener();
    }

    private void initData() {
        // A nonzero starting fee, such as 50, prefills "50" and enables confirm; 0 leaves the
        // field empty and confirm disabled.
        if (charge_dynomic_fee != 0){
            etPay.setText("" + charge_dynomic_fee);
            setChangeSubmitBg(true);
        }else {
            setChangeSubmitBg(false);
        }
        // Any value other than 0 turns the switch on.
        if (is_free_inner == 0){
            mSwitch.setChecked(false);
        }else {
            mSwitch.setChecked(true);
        }
    }

    private void initListener() {
        tvConfirm.setOnClickListener(onDialogClick);
        tvCancel.setOnClickListener(onDialogClick);
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mSwitch.setChecked(isChecked);
                // Keeps is_free_inner in step with the switch, so submit sends the latest choice.
                if (isChecked) {
                    is_free_inner = 1;
                } else {
                    is_free_inner = 0;
                }
            }
        });
        tvHelp.setOnClickListener(onDialogClick);
        etPay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: "350" shows the toast, sets the fee to 200 and replaces the text with
                // "200". That triggers this method again, and the new value is stored as is. "0"
                // or "00" sets the fee to 0 and clears the field, which triggers a pass with empty
                // text. "007" is stored as 7.
                if (s != null && s.toString().trim().length() > 0) {
                    int cashCount = Integer.valueOf(s.toString());
                    if (cashCount > 200) {
                        Toast.makeText(context, "所输金额不得高于200元", Toast.LENGTH_SHORT).show();
                        charge_dynomic_fee = 200;
                        etPay.setText("200");
                    } else if (cashCount == 0) {
                        Toast.makeText(context, "所输金额不得低于1元", Toast.LENGTH_SHORT).show();
                        charge_dynomic_fee =0;
                        etPay.setText("");
                    } else {
                        charge_dynomic_fee =cashCount;
                    }
                }
                // The confirm state follows the text as it stands after any rewrite above; an
                // empty field disables submit.
                if (!TextUtils.isEmpty(etPay.getText().toString())) {
                    setChangeSubmitBg(true);
                } else {
                    setChangeSubmitBg(false);
                }
            }
        });
    }

    /**
     * 设置提交按钮编辑和点击状态
     *
     * @param isChange
     */
    private void setChangeSubmitBg(boolean isChange) {
        // When enabled, also moves the cursor to the end of the text, so after a rewrite to "200"
        // the cursor sits after the digits.
        tvConfirm.setEnabled(isChange);
        tvConfirm.setClickable(isChange);
        if (isChange) {
            etPay.setSelection(etPay.getText().toString().trim().length());
            tvConfirm.setTextColor(context.getResources().getColor(R.color._4A90E2));
        } else {
            tvConfirm.setTextColor(context.getResources().getColor(R.color._999999));
        }
    }

    /**
     * One handler serves submit, cancel and help, dispatching on the clicked view's id.
     */
    private View.OnClickListener onDialogClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_submit:
                    // A click that DoubleClickUtils reports as a fast repeat is ignored entirely,
                    // and the popup stays open.
                    if (!DoubleClickUtils.isFastDoubleClick()) {
                        if (listener != null) {
                            // Sends the fee and switch state as they are at click time.
                            listener.setTvPayTopicSubmitClickListener(charge_dynomic_fee, is_free_inner);
                        }
                        dismiss();
                    }
                    break;
                case R.id.tv_cancel:
                    dismiss();
                    break;
                case R.id.tv_ask_help:
                    // Help notifies the listener and then closes the popup.
                    if (listener != null) {
                        listener.setHelpClickListener();
                    }
                    dismiss();
                    break;
            }
        }
    };

    /**
     * Null until setOnRightPopupClickListener is called; submit and help still dismiss without
     * one.
     */
    private OnPopupClickListener listener;

    public void setOnRightPopupClickListener(OnPopupClickListener onPopupClickListener) {
        // 这个方法提供给外面的调用者设置事件处理
        this.listener = onPopupClickListener;
    }

    public interface OnPopupClickListener {
        void setTvPayTopicSubmitClickListener(int charge_dynomic_fee, int is_free_inner);

        void setHelpClickListener();
    }

}
