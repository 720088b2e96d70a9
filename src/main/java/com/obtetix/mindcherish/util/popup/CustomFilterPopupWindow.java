/*
 * Shows a bottom popup of filter actions for a list item: hide this question, hide this user's
 * questions, or complain, plus cancel. The constructor stores the item details, inflates and binds
 * the views, decides from the nickname whether the per-user option appears, wires the handlers,
 * then sizes the window and dims the host activity. Each action reports an index from 0 to 2 to
 * OnPopupClickListener and closes the popup; every close restores full opacity.
 */
package com.obtetix.mindcherish.util.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obtetix.mindcherish.R;

/**
 * 定制列表页筛选用户popupWindow
 */

public class CustomFilterPopupWindow extends PopupWindow {

    /**
     * Host activity whose window alpha is dimmed while the popup is up.
     */
    private Activity context;
    private View mMenuView;
    /**
     * These view fields are set only by findById and must be bound before initData or initListener
     * runs.
     */
    TextView tvNoSeeThis;
    TextView tvNoSeeHis;
    TextView tvComplain;
    TextView cancel;
    private String expertId = "";
    private String archiveId = "";
    private String nickName = "";

    /**
     * nickName is the only constructor argument read by the shown logic; it controls the
     * visibility of the per-user row.
     */
    public CustomFilterPopupWindow(final Activity context, String expertId, String archiveId, String nickName) {
        super(context);
        this.context = context;
        this.expertId = expertId;
        this.archiveId = archiveId;
        this.nickName = nickName;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            mMenuView = inflater.inflate(R.layout.filter_user_popupwindow, null);
        }
        // Binding comes first, because initData and initListener use the view fields.
        findById(mMenuView);
        initData();
        initListener();
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.BottomDialogAnimation);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        // Dims the activity immediately; the dismiss listener and cancel set alpha back to 1.
        this.setAlphaBg(0.7f);
    }

    private void findById(View contentView) {
        tvNoSeeThis = contentView.findViewById(R.id.tv_no_see_this_question_filter);
        tvNoSeeHis = contentView.findViewById(R.id.tv_no_see_his_question_filter);
        tvComplain = contentView.findViewById(R.id.tv_complain_filter);
        cancel = contentView.findViewById(R.id.tv_cancel);
    }

    private void initData() {
        // The per-user row is visible only when the nickname is non-empty and differs from the
        // R.string.empty_nickname text. For example, null, "" or that placeholder string hide it,
        // while any real name shows it.
        if (!TextUtils.isEmpty(nickName) && (TextUtils.isEmpty(nickName) || !context.getResources().getString(R.string.empty_nickname).equals(nickName))) {
            tvNoSeeHis.setVisibility(View.VISIBLE);
        } else {
            tvNoSeeHis.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        // Restores opacity on every close path, including outside taps.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlphaBg(1f);
                dismiss();
            }
        });

        // Each action handler calls the listener if one is set and then dismisses, so the popup
        // closes even with no listener.
        tvNoSeeThis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.setSkipClickListener(0);
                }
                dismiss();
            }
        });
        tvNoSeeHis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.setSkipClickListener(1);
                }
                dismiss();
            }
        });
        tvComplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.setSkipClickListener(2);
                }
                dismiss();
            }
        });
        // Cancel reports nothing to the listener; it only restores opacity and closes.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAlphaBg(1f);
                dismiss();
            }
        });
    }

    /**
     * Same dimming helper as the create popup, but private here, so callers cannot change the
     * level.
     */
    private void setAlphaBg(float alpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * Null until setOnPopupClickListener is called.
     */
    private OnPopupClickListener listener;

    public void setOnPopupClickListener(OnPopupClickListener onPopupClickListener) {
        // 这个方法提供给外面的调用者设置事件处理
        this.listener = onPopupClickListener;
    }

    public interface OnPopupClickListener {
        /**
         * 选项点击
         *
         * @param SERVICENUMBER 0：不看这条 1：不看他 2：投诉
         */
        void setSkipClickListener(int SERVICENUMBER);
    }
}
