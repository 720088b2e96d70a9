/*
 * Builds an AlertDialog around the inflated view_customdialog layout, using it in place of the
 * platform's own title and button slots. The nested Builder collects a title, a message or a
 * custom message view, up to three button labels with listeners, and two cancel flags. Create
 * inflates the layout, fills and shows only the parts that were set, and stores the dialog in
 * customAlertDialog so the button handlers and dismiss can reach it. show calls Create and then
 * applies the cancel settings, so dismiss works only after Create or show has run. The outer class
 * only forwards its two constructors to AlertDialog.Builder.
 */
package com.obtetix.mindcherish.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.R;

public class CustomDialog extends AlertDialog.Builder {

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    /**
     * Shared by every Builder whose back-cancel flag is off. Returning true for the first back key
     * event (repeat count 0) consumes it, so back does not cancel the dialog, while any other key,
     * or a repeated back event, returns false and goes on to normal handling.
     */
    private static DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Every setter returns this so calls can be chained; nothing is inflated or built until Create
     * or show runs.
     */
    public static class Builder {
        public CharSequence message;
        public Context context;
        public CharSequence title;
        public TextView titleView;
        String positiveButtonText;
        String negativeButtonText;
        String middleText;
        /**
         * Both cancel flags default to true and are read only in show, so a dialog obtained by
         * calling Create directly keeps the platform defaults.
         */
        boolean isCanceledOnTouchOutside = true;
        boolean isCanceledOnBack = true;
        /**
         * When true, Create leaves the button row as the layout declares it and wires none of the
         * button listeners.
         */
        boolean isFalse = false;
        /**
         * Null until Create runs; the button click handlers read it at click time, so they receive
         * the finished dialog, not the null it held when they were created.
         */
        AlertDialog customAlertDialog = null;
        View messageView;
        DialogInterface.OnClickListener positiveButtonClickListener, negativeButtonClickListener;
        android.view.View.OnClickListener middleButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call inflates a fresh layout and builds a new dialog, replacing the one stored in
         * customAlertDialog.
         */
        public AlertDialog Create() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View v = LayoutInflater.from(context).inflate(
                            R.layout.view_customdialog,
                            null);
            titleView = (TextView) v.findViewById(R.id.titleView);
            titleView.setText(title);
            // A null or empty title hides the title view entirely, so it takes no space.
            if (!TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
            }
            LinearLayout linearLayout = (LinearLayout) v.findViewById(R.id.messageView);
            TextView main = (TextView) v.findViewById(R.id.message);
            // A custom view takes priority over a plain message: the text view is hidden and the
            // custom view goes into the message container. With neither set, the container is
            // emptied and no message area remains.
            if (messageView != null) {
                main.setVisibility(View.GONE);
                // A view can have only one parent; if the same messageView was attached by an
                // earlier Create, it is detached first so addView does not throw.
                if (messageView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) messageView.getParent()).removeView(messageView);
                }
                linearLayout.addView(messageView);
            } else if (message != null) {
                main.setText(message);
            } else {
                linearLayout.removeAllViews();
            }
            if (!isFalse) {

                LinearLayout button_frame = (LinearLayout) v.findViewById(R.id.custom_button);
                button_frame.setVisibility(View.VISIBLE);
                TextView positive = (TextView) v.findViewById(R.id.positiveButton);
                TextView negative = (TextView) v.findViewById(R.id.negativeButton);
                TextView middle = (TextView) v.findViewById(R.id.middleButton);
                // A button appears only if its text was set, and its listener is then called
                // without a null check, so the text and listener must be given together.
                if (positiveButtonText != null) {
                    positive.setText(positiveButtonText);
                    positive.setVisibility(View.VISIBLE);
                    positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            positiveButtonClickListener.onClick(customAlertDialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
                if (negativeButtonText != null) {
                    negative.setVisibility(View.VISIBLE);
                    negative.setText(negativeButtonText);
                    negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            negativeButtonClickListener.onClick(customAlertDialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
                // Unlike the other two buttons, the middle button closes the dialog itself after
                // its listener runs, and its listener receives the clicked view rather than the
                // dialog.
                if (middleText != null) {
                    middle.setVisibility(View.VISIBLE);
                    middle.setText(middleText);
                    middle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            middleButtonClickListener.onClick(v);
                            dismiss();
                        }
                    });
                }
            }
            builder.setView(v);
            customAlertDialog = builder.create();
            return customAlertDialog;
        }

        /**
         * Requires Create or show to have run first, since customAlertDialog is null until then.
         */
        public void dismiss() {
            customAlertDialog.dismiss();
        }

        /**
         * Set the message member of the dialog to the string specified by
         * <code>message</code>.
         */
        public Builder setMessageView(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
            this.isCanceledOnTouchOutside = isCanceledOnTouchOutside;
            return this;
        }

        /**
         * When false, show installs the shared key listener that swallows the back key.
         */
        public Builder setCanceledOnBack(boolean flag) {
            this.isCanceledOnBack = flag;
            return this;
        }

        /**
         * Set the common button member of the dialog to the string specified by
         * <code>positiveButtonText</code>.
         */
        public Builder setPositiveButton(String positiveButtonText, final DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the middle button member of the dialog to the string specified by
         * <code>middleText</code>.
         */
        public Builder setMiddleButton(String middleText, final android.view.View.OnClickListener listener) {
            this.middleText = middleText;
            this.middleButtonClickListener = listener;
            return this;
        }

        /**
         * Set the common button member of the dialog to the string specified by
         * <code>positiveButtonId</code>.
         */
        public Builder setPositiveButton(int positiveButtonId, final DialogInterface.OnClickListener listener) {
            // Resolves the label from a string resource once, at call time, then behaves like the
            // String overload.
            this.positiveButtonText = (String) context.getText(positiveButtonId);
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the bottom_cancel button member of the dialog to the string specified
         * by <code>negativeButtonText</code>.
         */
        public Builder setNegativeButton(String negativeButtonText, final DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Set the bottom_cancel button member of the dialog to the string specified
         * by <code>negativeButtonId</code>.
         */
        public Builder setNegativeButton(int negativeButtonId, final DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context.getText(negativeButtonId);
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Passing true suppresses the button row; see isFalse.
         */
        public Builder setNoButton(boolean flag) {
            this.isFalse = flag;
            return this;
        }

        /**
         * Set the title member of the dialog to the string specified by
         * <code>title</code>.
         */
        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * setCancelable(true) is applied on every show, so the back key is blocked only through
         * the key listener, not through cancelability.
         */
        public void show() {
            AlertDialog dialog = Create();
            customAlertDialog = dialog;
            if (customAlertDialog != null) {
                customAlertDialog.setCancelable(true);
                customAlertDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
                if (!isCanceledOnBack) {
                    customAlertDialog.setOnKeyListener(onKeyListener);
                }
                customAlertDialog.show();
            }
        }

        /**
         * When set, this view wins over any text message in Create.
         */
        public Builder setMessageView(View view) {
            messageView = view;
            return this;
        }

    }
}
