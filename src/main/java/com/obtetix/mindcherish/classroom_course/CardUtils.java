/*
 * Sets both the ambient and the spot outline shadow color of a CardView to startColor, on API 28
 * and later only.
 */
package com.obtetix.mindcherish.classroom_course;

import android.os.Build;
import android.support.v7.widget.CardView;

/**
 * CardView 阴影颜色
 */
public class CardUtils {

    /**
     * 阴影由 startColor 向外渐隐；5.0 起 CardView 用系统阴影，颜色自 9.0 起可设，渐隐由系统完成，endColor 不再单独设置
     */
    public static void setCardShadowColor(CardView cardView, int startColor, int endColor) {
        // Below API 28 the method returns without any change, so older devices keep the card's
        // default shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cardView.setOutlineAmbientShadowColor(startColor);
            cardView.setOutlineSpotShadowColor(startColor);
        }
    }
}
