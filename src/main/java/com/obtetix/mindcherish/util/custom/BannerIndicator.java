/*
 * Builds a row of dot views, one per banner image, and recolors them on the banner's page-selected
 * events so only the current position shows the focused image. Calling setUpWithViewPager again
 * removes the old dots and rebuilds them.
 */
package com.obtetix.mindcherish.util.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.util.DPUtils;
import com.youth.banner.Banner;

/**
 * 轮播图的指示点：每张图一个点，当前页的点高亮
 */
public class BannerIndicator extends LinearLayout {

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setUpWithViewPager(Banner banner, int count) {
        removeAllViews();
        // 只有一张图时不显示指示点
        if (count <= 1) {
            return;
        }
        // Sizes are converted from dp to pixels. The 3dp margins on both sides leave a 6dp gap
        // between neighboring dots.
        int size = DPUtils.dip2px(getContext(), 6);
        int margin = DPUtils.dip2px(getContext(), 3);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            addView(dot, params);
        }
        // The first dot is lit before any page event arrives.
        select(0);
        banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        // A position outside 0 to count-1 leaves every dot unfocused.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundResource(i == position ? R.mipmap.page_indicator_focused : R.mipmap.page_indicator_unfocused);
        }
    }
}
