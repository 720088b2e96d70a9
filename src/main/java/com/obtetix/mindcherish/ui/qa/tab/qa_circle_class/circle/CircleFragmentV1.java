/*
 * Reuses CircleFragment unchanged and adds a way to pick its tab by a type string instead of an
 * index.
 */
package com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.circle;

import com.obtetix.mindcherish.constant.DataConstants;
import com.obtetix.mindcherish.ui.circle.CircleFragment;

/**
 * 首页底部的圈子 tab：即 CircleFragment（我的、发现、主题），另可按类型切换 tab
 */
public class CircleFragmentV1 extends CircleFragment {

    public static CircleFragmentV1 newInstance() {
        return new CircleFragmentV1();
    }

    /**
     * 按类型切换 tab："home" 为我的，"square" 为发现
     */
    public void changeTab(String type, int pos) {
        // Types other than the two constants are ignored, which leaves the current tab as it is.
        if (DataConstants.TAB_HOME.equals(type)) {
            changeTab(0, pos);
        } else if (DataConstants.TAB_SQUARE.equals(type)) {
            changeTab(1, pos);
        }
    }
}
