/*
 * Toggles a filter view between visible and gone.
 */
package com.obtetix.mindcherish.ui.helper;

import android.view.View;

/**
 * 课堂各页的公用方法
 */
public class ClassRoomHelper {

    /**
     * 显示或隐藏筛选按钮
     */
    public static void initChooseView(boolean isShow, View tvChoose) {
        // A null view is ignored; GONE also frees the view's layout space.
        if (tvChoose != null) {
            tvChoose.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }
}
