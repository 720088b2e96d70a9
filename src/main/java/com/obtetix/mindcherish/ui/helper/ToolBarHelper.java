/*
 * Builds a full-size FrameLayout holding a caller's layout plus a toolbar layout, and offers
 * chainable setters for that toolbar's title, back icon, right-hand text and background. The
 * constructor runs in a fixed order: the frame is created first, then the user layout is added,
 * then the toolbar layout is inflated into the same frame, so the toolbar sits above the user view
 * in drawing order. Unless the theme sets windowActionBarOverlay, the user view is pushed down by
 * the toolbar height. getContentView returns the assembled frame.
 */
package com.obtetix.mindcherish.ui.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtetix.mindcherish.R;

public class ToolBarHelper {

    /**
     * Array order must match the indices read later: index 0 is the overlay flag and index 1 is
     * the toolbar height.
     */
    private static int[] ATTRS = new int[]{R.attr.windowActionBarOverlay, R.attr.actionBarSize};

    private Context mContext;
    private FrameLayout mContentView;
    private TextView titleRight, mTitle;
    private ImageView ivBack;
    private Toolbar mToolBar;
    private FrameLayout flContainer;
    private View mUserView;
    private LayoutInflater mInflater;

    /**
     * Order matters: both inflations add into mContentView, and the toolbar fields are null until
     * initToolBar runs, so no setter can be used before construction finishes.
     */
    public ToolBarHelper(Context mContext, int userViewId) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        initContentView();
        initUserView(userViewId);
        initToolBar();
    }

    private void initContentView() {
        mContentView = new FrameLayout(mContext);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContentView.setLayoutParams(params);
    }

    /**
     * 初始化toolbar
     */
    private void initToolBar() {
        // Inflating with a root attaches the layout and returns the root, mContentView, so
        // findViewById searches the whole frame.
        View customToolbar = mInflater.inflate(R.layout.toolbar_layout, mContentView);
        flContainer = (FrameLayout) customToolbar.findViewById(R.id.fl_container_toolbar);
        mToolBar = (Toolbar) customToolbar.findViewById(R.id.toolbar);
        ivBack = (ImageView) customToolbar.findViewById(R.id.iv_back);
        mTitle = (TextView) customToolbar.findViewById(R.id.tv_title_toolbar);
        titleRight = (TextView) customToolbar.findViewById(R.id.tv_right_toolbar);
    }

    /**
     * 添加用户自定义布局
     *
     * @param userViewId 自定义布局id
     */
    private void initUserView(int userViewId) {
        // With no parent, the inflated root's own layout size attributes are not applied; the
        // MATCH_PARENT params below size it instead.
        mUserView = mInflater.inflate(userViewId, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //获取主题中定义的悬浮标志
        TypedArray a = mContext.getTheme().obtainStyledAttributes(ATTRS);
        boolean overlay = a.getBoolean(0, false);
        //获取主题中定义的ToolBar的高度
        int toolBarSize = (int) a.getDimension(1, (int) mContext.getResources().getDimension(R.dimen.abc_action_bar_default_height_material));
        // The TypedArray must be recycled after use and cannot be read afterwards.
        a.recycle();
        //如果不悬浮,上边距则为ToolBar的高度
        params.topMargin = overlay ? 0 : toolBarSize;
        mContentView.addView(mUserView, params);
    }


    /**
     * 获取用户Toolbar下布局的容器
     */
    public FrameLayout getContentView() {
        return mContentView;
    }

    public ImageView getIvBack() {
        return ivBack;
    }

    /**
     * 获取封装好的Toolbar
     */
    public Toolbar getToolBar() {
        return mToolBar;
    }

    public FrameLayout getToolbarContainer() {
        return flContainer;
    }

    public TextView getTvRight() {
        return titleRight;
    }

    /**
     * Each setter makes its target view visible before filling it and returns this so calls can be
     * chained.
     */
    public ToolBarHelper setBackImageIcon(Drawable drawable) {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageDrawable(drawable);
        return this;
    }

    public ToolBarHelper setBackImageIcon(int resId) {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(resId);
        return this;
    }

    public ToolBarHelper setCustomBackground(int resId) {
        // View.setBackground exists only from API 16, so on older devices this call changes
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            flContainer.setBackground(mContext.getResources().getDrawable(resId));
        }
        return this;
    }

    public ToolBarHelper setCustomTitle(String str) {
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(str);
        return this;
    }

    public ToolBarHelper setCustomTitle(int resId) {
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(mContext.getResources().getString(resId));
        return this;
    }

    /**
     * color is a colour resource id, resolved through getColor, not an ARGB value.
     */
    public ToolBarHelper setCustomTitle(int resId, int color) {
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(mContext.getResources().getString(resId));
        mTitle.setTextColor(mContext.getResources().getColor(color));
        return this;
    }

    /**
     * These act on the Toolbar widget's own logo, title and subtitle, not on the separate mTitle
     * TextView.
     */
    public ToolBarHelper setLogo(int resId) {
        mToolBar.setLogo(resId);
        return this;
    }

    public ToolBarHelper setNavigationIcon(Drawable drawable) {
        mToolBar.setNavigationIcon(drawable);
        return this;
    }

    public ToolBarHelper setNavigationIcon(int resId) {
        mToolBar.setNavigationIcon(resId);
        return this;
    }

    public ToolBarHelper setRightTitle(String str, int color) {
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText(str);
        titleRight.setTextColor(mContext.getResources().getColor(color));
        return this;
    }

    /**
     * Passing false sets INVISIBLE, which keeps the view's space, and leaves its text and colour
     * untouched.
     */
    public ToolBarHelper setRightTitle(String str, boolean isVisible, int color) {
        if (isVisible) {
            titleRight.setVisibility(View.VISIBLE);
            titleRight.setText(str);
            titleRight.setTextColor(mContext.getResources().getColor(color));
        } else {
            titleRight.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    public ToolBarHelper setRightTitleDrawable(int resId) {
        titleRight.setVisibility(View.VISIBLE);
        Drawable drawable = mContext.getResources().getDrawable(resId);
        // setCompoundDrawables draws with the drawable's bounds, so they are set to its minimum
        // size first; unset bounds would draw nothing. The drawable goes on the left and clears
        // the other three sides.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleRight.setCompoundDrawables(drawable, null, null, null);
        return this;
    }

    public ToolBarHelper setSubtitle(String subtitle) {
        mToolBar.setSubtitle(subtitle);
        return this;
    }

    public ToolBarHelper setSubtitle(int resId) {
        mToolBar.setSubtitle(resId);
        return this;
    }

    public ToolBarHelper setTitle(String title) {
        mToolBar.setTitle(title);
        return this;
    }

    public ToolBarHelper setTitle(int resId) {
        mToolBar.setTitle(resId);
        return this;
    }

}
