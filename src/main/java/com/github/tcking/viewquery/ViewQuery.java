/*
 * Wraps an Activity or a root View so that callers can pick one view by id and then read or change
 * it through chained calls. findView sets the shared currentView that most other methods act on.
 * An instance built from an Activity has no current view until then, so its calls do nothing,
 * while one built from a View starts on the root. Found views are cached per id. Setters that need
 * a view type check it and skip a mismatch; the casting getters do not check.
 */
package com.github.tcking.viewquery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class ViewQuery {

    /**
     * Cache keyed by view id; a lookup that found nothing is stored as null, and findView treats a
     * stored null as a miss and searches again.
     */
    private SparseArray<View> views = new SparseArray<>();
    /**
     * Set only by the View constructor; when it is null, findView searches the Activity instead.
     */
    private View rootView;
    /**
     * Target of the chained calls, replaced by each findView.
     */
    private View currentView;
    /**
     * Set only by the Activity constructor, and used by findView when rootView is null.
     */
    private Activity activity;
    /**
     * Application context for the Activity constructor, the view's own context otherwise; used for
     * display metrics and the input method service.
     */
    private Context context;

    /**
     * 视图查找调用类<br>
     * ViewQuery viewQuery = new ViewQuery(this)<br>
     * TextView textView = viewQuery.findView(R.id.txt_info).getView();<br>
     * String txt = viewQuery.findView(R.id.txt_info).getText();
     *
     * @param activity Activity
     */
    public ViewQuery(Activity activity) {
        // currentView stays null here, so view calls made before findView do nothing.
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    /**
     * 视图查找调用类<br>
     * ViewQuery viewQuery = new ViewQuery(view)<br>
     * TextView textView = viewQuery.findView(R.id.txt_info).getView();<br>
     * String txt = viewQuery.findView(R.id.txt_info).getText();
     *
     * @param view View
     */
    public ViewQuery(View view) {
        // currentView starts as the root, so calls made before findView act on the root itself.
        this.rootView = view;
        this.currentView = view;
        this.context = view.getContext();
    }

    /**
     * 返回TextView的文本值
     *
     * @return String
     */
    public String getText() {
        // Returns null both when no view is selected and when it is not a TextView.
        if (currentView != null && currentView instanceof TextView) {
            return ((TextView) currentView).getText().toString();
        }
        return null;
    }

    /**
     * 设置TextView的文本
     *
     * @param text text
     * @return ViewQuery
     */
    public ViewQuery setText(CharSequence text) {
        if (currentView != null && currentView instanceof TextView) {
            ((TextView) currentView).setText(text);
        }
        return this;
    }

    public ViewQuery setTextRes(int resId) {
        // resId is a string resource id, which TextView.setText(int) resolves.
        if (currentView != null && currentView instanceof TextView) {
            ((TextView) currentView).setText(resId);
        }
        return this;
    }

    public ViewQuery setTextColor(int color) {
        if (currentView != null && currentView instanceof TextView) {
            ((TextView) currentView).setTextColor(color);
        }
        return this;
    }

    public ViewQuery setTextColorHex(String color) {
        // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for a string it cannot parse.
        if (currentView != null && currentView instanceof TextView) {
            ((TextView) currentView).setTextColor(Color.parseColor(color));
        }
        return this;
    }

    /**
     * 设置TextView的Hint
     *
     * @param hint hint
     * @return ViewQuery
     */
    public ViewQuery setHint(int hint) {
        // hint is a string resource id, not a literal text.
        if (currentView != null && currentView instanceof TextView) {
            ((TextView) currentView).setHint(hint);
        }
        return this;
    }

    public ImageView getImageView() {
        // Throws ClassCastException when the current view is not an ImageView, and returns null
        // when none is selected.
        return (ImageView) this.getView();
    }

    /**
     * 返回视图对象
     *
     * @param <T> 泛型
     * @return T
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView() {
        // The cast is unchecked, so a wrong T fails with ClassCastException only where the caller
        // uses the result.
        return (T) currentView;
    }

    /**
     * 返回指定类型View对象
     *
     * @param <T>  泛型
     * @param type 类型
     * @return T
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getViewAs(Class<T> type) {
        // type fixes T for the caller at compile time only; a mismatched view fails where the
        // result is used.
        return (T) currentView;
    }

    public EditText getEditText() {
        // Throws ClassCastException when the current view is not an EditText.
        return (EditText) currentView;
    }

    /**
     * 设置视图对象是否可见，有三个常量：<br/>
     * View.VISIBLE //可见 View.GONE //视图对象不可见且不占用空间 View.INVISIBLE //视图对象不可见，但占用空间
     *
     * @param visibility    visibility
     * @return ViewQuery
     */
    public ViewQuery setVisibility(int visibility) {
        if (currentView != null) {
            currentView.setVisibility(visibility);
        }
        return this;
    }

    /**
     * 显示视图对象
     *
     * @return ViewQuery
     */
    public ViewQuery show() {
        if (currentView != null) {
            currentView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 隐藏视图对象
     *
     * @return ViewQuery
     */
    public ViewQuery invisible() {
        if (currentView != null) {
            currentView.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    /**
     * 隐藏视图对象并不占用空间
     *
     * @return ViewQuery
     */
    public ViewQuery gone() {
        if (currentView != null) {
            currentView.setVisibility(View.GONE);
        }
        return this;
    }

    public ViewQuery setLeftDrawable(int res) {
        if (currentView != null && currentView instanceof TextView) {
            // A res of zero or below clears all four compound drawables, not only the left one.
            if (res <= 0) {
                ((TextView) currentView).setCompoundDrawables(null, null, null, null);
            } else {
                Drawable drawable = currentView.getResources().getDrawable(res);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are set to its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((TextView) currentView).setCompoundDrawables(drawable, null, null, null);
            }
        }
        return this;
    }

    /**
     * 设置视图对象是否可用
     *
     * @param enabled enabled
     * @return ViewQuery
     */
    public ViewQuery setEnabled(boolean enabled) {
        if (currentView != null) {
            currentView.setEnabled(enabled);
        }
        return this;
    }

    public ViewQuery requestFocus() {
        if (currentView != null) {
            currentView.requestFocus();
        }
        return this;
    }

    /**
     * 设置图片
     *
     * @param resId resId
     * @return ViewQuery
     */
    public ViewQuery setImageResource(int resId) {
        if (currentView instanceof ImageView) {
            ((ImageView) currentView).setImageResource(resId);
        }
        return this;
    }

    public ViewQuery setBackgroundResource(int resId) {
        if (currentView != null) {
            currentView.setBackgroundResource(resId);
        }
        return this;
    }

    /**
     * 获取视图对象背景
     *
     * @return Drawable
     */
    public Drawable getBackground() {
        if (currentView != null) {
            return currentView.getBackground();
        }
        return null;
    }

    public ViewQuery setAlpha(float alpha) {
        if (currentView != null) {
            // View.setAlpha exists only from API level 11, so on older systems the call is
            // skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                currentView.setAlpha(alpha);
            }
        }
        return this;
    }

    /**
     * 给视图对象添加点击事件
     *
     * @param listener 监听
     * @return ViewQuery
     */
    public ViewQuery setOnClickListener(View.OnClickListener listener) {
        if (currentView != null) {
            currentView.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 设置CheckBox等View是否选中
     *
     * @param checked checked
     * @return ViewQuery
     */
    public ViewQuery setChecked(boolean checked) {
        if (currentView != null && currentView instanceof Checkable) {
            ((Checkable) currentView).setChecked(checked);
        }
        return this;
    }

    /**
     * 判断CheckBox是否被选中
     *
     * @return boolean
     */
    public boolean isChecked() {
        if (currentView != null && currentView instanceof Checkable) {
            // Returns false when no view is selected or it is not Checkable, the same result as an
            // unchecked box.
            return ((Checkable) currentView).isChecked();
        }
        return false;
    }

    /**
     * 为ListView或GridView等视图对象设置适配器
     *
     * @param adapter BaseAdapter
     * @return ViewQuery
     */
    public ViewQuery setAdapter(BaseAdapter adapter) {
        // Only a ListView or its subclass receives the adapter; any other view is left unchanged.
        if (currentView != null && currentView instanceof ListView) {
            ((ListView) currentView).setAdapter(adapter);
        }
        return this;
    }

    /**
     * 获取视图对象宽度
     *
     * @return int
     */
    public int getWidth() {
        if (currentView != null) {
            // Returns the layout parameter, not the measured width, so it can be MATCH_PARENT (-1)
            // or WRAP_CONTENT (-2).
            return currentView.getLayoutParams().width;
        }
        return 0;
    }

    /**
     * 设置视图对象宽度（单位：px）
     *
     * @param width width
     * @return ViewQuery
     */
    public ViewQuery setWidth(int width) {
        return setWidth(width, false);
    }

    /**
     * 设置视图对象宽度
     *
     * @param width width
     * @param isDp  isDp
     * @return ViewQuery
     */
    public ViewQuery setWidth(int width, boolean isDp) {
        if (currentView != null) {
            ViewGroup.LayoutParams params = currentView.getLayoutParams();
            // With isDp true on a screen of density 2.0, a width of 100 becomes 200 px; passing
            // the params back to setLayoutParams makes the view lay itself out again.
            params.width = isDp ? dpToPx(width) : width;
            currentView.setLayoutParams(params);
        }
        return this;
    }

    /**
     * 获取视图对象高度
     *
     * @return int
     */
    public int getHeight() {
        if (currentView != null) {
            // Like getWidth, this reads the layout parameter, which may be -1 or -2 rather than
            // pixels.
            return currentView.getLayoutParams().height;
        }
        return 0;
    }

    /**
     * 设置视图对象高度（单位：px）
     *
     * @param height height
     * @return ViewQuery
     */
    public ViewQuery setHeight(int height) {
        return setHeight(height, false);
    }

    /**
     * 设置视图对象高度
     *
     * @param height height
     * @param isDp   isDp
     * @return ViewQuery
     */
    public ViewQuery setHeight(int height, boolean isDp) {
        if (currentView != null) {
            ViewGroup.LayoutParams params = currentView.getLayoutParams();
            // Converts from dp in the same way as setWidth before reassigning the params.
            params.height = isDp ? dpToPx(height) : height;
            currentView.setLayoutParams(params);
        }
        return this;
    }


    /**
     * 设置指定的视图对象
     *
     * @param viewId viewId
     * @return ViewQuery
     */
    public ViewQuery findView(int viewId) {
        // The cache is checked first; on a miss the root view, or the Activity when there is no
        // root, is searched and the result is stored, even when it is null.
        currentView = views.get(viewId);
        if (currentView == null) {
            if (rootView != null) {
                currentView = rootView.findViewById(viewId);
            } else {
                // Reached only by an instance built from an Activity, whose activity field is set.
                currentView = activity.findViewById(viewId);
            }
            // Because of the cache, a view found once keeps being returned for that id even after
            // it leaves the layout.
            views.put(viewId, currentView);
        }
        return this;
    }

    /**
     * 返回屏幕宽度（单位：px）
     *
     * @return int
     */
    public int getScreenWidth() {
        if (context != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return metrics.widthPixels;
        }
        return 0;
    }

    /**
     * 返回屏幕高度（单位：px）
     *
     * @return int
     */
    public int getScreenHeight() {
        if (context != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return metrics.heightPixels;
        }
        return 0;
    }

    /**
     * 切换键盘显示或隐藏
     *
     * @param displayKeyboard displayKeyboard
     * @return ViewQuery
     */
    public ViewQuery toggleKeyboard(boolean displayKeyboard) {
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Showing needs a current view: it takes focus first so the keyboard has a target,
            // while hiding uses the view's window token; with no current view neither branch runs.
            if (displayKeyboard && currentView != null) {
                currentView.requestFocus();
                // toggleSoftInput flips the keyboard state, so calling it while the keyboard is
                // already up may hide it.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else if (currentView != null) {
                imm.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
            }
        }
        return this;
    }

    /**
     * 将dp转换成px
     *
     * @param dp dp
     * @return int
     */
    public int dpToPx(int dp) {
        if (context != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 is
            // 4.5 + 0.5 = 5.0, giving 5 rather than the truncated 4.
            return (int) (dp * metrics.density + 0.5F);
        }
        // Without a context this returns 0, so setWidth or setHeight with isDp true would then set
        // a size of 0.
        return 0;
    }

    /**
     * TextWatcher whose callbacks do nothing; a caller can subclass it and override only the
     * callbacks it needs.
     */
    public static class EmptyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


}
