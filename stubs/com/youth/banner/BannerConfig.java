// Stand-in for com.youth.banner.BannerConfig (Banner 1.4.x, not served): the style constant the app uses.
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
}
