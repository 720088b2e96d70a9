/*
 * Watches every global layout pass and compares the window's visible bottom edge with the root
 * view height to detect the keyboard. It reports to the listener only when the open state or the
 * open height changes.
 */
package com.obtetix.mindcherish.webviewcache.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 监听软键盘的弹出与收起：可见区域比根视图矮出四分之一屏以上时视为键盘弹出
 */
public class KeyboardLayout extends FrameLayout {

    private onKeyboardChangeListener keyboardListener;
    private boolean isKeyboardActive = false;
    private int keyboardHeight = 0;

    public KeyboardLayout(Context context) {
        this(context, null);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindowVisibleDisplayFrame(r);
                int screenHeight = getRootView().getHeight();
                // This is the height hidden below the visible frame. For example, a root of 2000
                // px with a visible bottom at 1200 gives 800, which beats the threshold of 2000 /
                // 4 = 500.
                int heightDiff = screenHeight - r.bottom;
                boolean isActive = heightDiff > screenHeight / 4;
                // Skips repeated layouts that bring no change, but a new height while the keyboard
                // is already open is still reported.
                if (isActive != isKeyboardActive || (isActive && heightDiff != keyboardHeight)) {
                    isKeyboardActive = isActive;
                    // Closed always reports 0, whatever heightDiff was.
                    keyboardHeight = isActive ? heightDiff : 0;
                    if (keyboardListener != null) {
                        keyboardListener.onKeyBoardState(isKeyboardActive, keyboardHeight);
                    }
                }
            }
        });
    }

    public void setKeyboardListener(onKeyboardChangeListener listener) {
        this.keyboardListener = listener;
    }

    public interface onKeyboardChangeListener {
        void onKeyBoardState(boolean isActive, int keyboardHeight);
    }
}
