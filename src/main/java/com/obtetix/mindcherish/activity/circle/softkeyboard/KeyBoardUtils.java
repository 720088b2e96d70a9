/*
 * Static helpers that show or hide the soft keyboard for an EditText, a WebView, any View or an
 * activity's focused view, each looking up InputMethodManager from the given Context or Activity.
 * Show helpers target the passed view, while hide helpers close the keyboard through a window
 * token taken from the passed view or from the activity's focused view. No state is kept between
 * calls.
 */
package com.obtetix.mindcherish.activity.circle.softkeyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;

public class KeyBoardUtils {
    /**
     * 打开软键盘
     *
     * @param mEditText 输入框
     * @param mContext  上下文
     */
    public static void openKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput takes no view; it toggles the keyboard for the current input, using
        // SHOW_FORCED when it shows it.
        imm.showSoftInput(mEditText, InputMethodManager.RESULT_SHOWN);
        //强制键盘获得焦点显示
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 打开软键盘  重载方法需要传webview
     */
    public static void openKeybord(WebView mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.RESULT_SHOWN);
        //强制键盘获得焦点显示
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }


    /**
     * 关闭软键盘
     *
     * @param mEditText 输入框
     * @param mContext  上下文
     */
    public static void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // Hiding uses the view's window token rather than the view itself, so the view must be
        // attached to a window for the token to be non-null.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    //重载方法需要传webview
    public static void closeKeybord(WebView mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    public static void showInput(Context context, View mEditText) {
        InputMethodManager imm;
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only this helper checks the manager for null; requestFocus runs first because the input
        // method shows the keyboard only for the view that has focus.
        if (imm != null) {
            mEditText.requestFocus();
            imm.showSoftInput(mEditText, 0);
        }
    }


    /**
     * 强制隐藏输入法键盘
     */
    public static void hideInputForce(Activity activity) {
        // Returns early when nothing has focus, because the window token used below comes from the
        // focused view.
        if (activity == null || activity.getCurrentFocus() == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A flag of 0 also hides a keyboard that was opened with SHOW_FORCED.
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                0);
    }
}
