/*
 * Link movement method that stops a tap past the end of the text from firing a link that ends
 * there. It is shared through a lazily created single instance.
 */
package com.obtetix.mindcherish.ui.helper;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkClickMovementMethod extends LinkMovementMethod {
    private static ScrollingMovementMethod sInstance;

    public LinkClickMovementMethod() {
        super();
    }

    public static MovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new LinkClickMovementMethod();
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        // On down or up, the touch point is shifted by padding and scroll into text coordinates,
        // then mapped to a character offset.
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            // A tap past the end of the last line maps to an offset equal to the text length. An
            // up event there is consumed, so the link does not fire, while all other events go to
            // LinkMovementMethod.
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // 点击位置在文本末尾之后时不触发链接
                    if (off >= widget.getText().length()) {
                        return true;
                    }
                }
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
