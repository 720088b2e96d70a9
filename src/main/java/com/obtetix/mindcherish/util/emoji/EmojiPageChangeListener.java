/*
 * Keeps the emoji pager's row of dot indicators in step with the selected page. The focused image
 * goes on the selected dot and the unfocused image on every other dot, up to the computed page
 * count.
 */
package com.obtetix.mindcherish.util.emoji;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.obtetix.mindcherish.R;

public class EmojiPageChangeListener implements ViewPager.OnPageChangeListener {
    private ImageView[] tips;
    /**
     * The page count is the table length divided by 21 and rounded up, so the tips array needs at
     * least this many entries.
     */
    private int pageCount = (int) Math.ceil(EmojiUtils.str.length / 21.0f);

    public EmojiPageChangeListener(ImageView[] tips) {
        this.tips = tips;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // position must be a valid index into tips, otherwise this throws before the loop resets
        // the other dots.
        tips[position].setBackgroundResource(R.mipmap.page_indicator_focused);
        for (int i = 0; i < pageCount; i++) {
            if (position != i) {
                tips[i].setBackgroundResource(R.mipmap.page_indicator_unfocused);
            }
        }
    }
}
