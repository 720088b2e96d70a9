// Stand-in for cn.youngkaaa.yviewpager.YViewPager (not served): the app only names the type, so a plain ViewPager.
package cn.youngkaaa.yviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class YViewPager extends ViewPager {

    public YViewPager(Context context) {
        super(context);
    }

    public YViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
