/*
 * Gives SmartRefreshLayout a load-more footer built in code: an arrow image rotated to point up, a
 * spacer and a status text in one centered horizontal row. The layout reports state changes to
 * onStateChanged and the end of loading to onFinish. The footer only rewrites its text in
 * response; every drag and animation callback is empty. setUpName adds a name to the idle prompt.
 */
package com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.circle;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.obtetix.mindcherish.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Pull-up footer for SmartRefreshLayout built in code, the twin of ClassicsHeaderV1: an up arrow
 * and the status text in one centered row.
 */
public class ClassicsFooterV1 extends LinearLayout implements RefreshFooter {

    /**
     * This is the only child view changed after construction; all status text goes here.
     */
    private TextView mFooterText;
    /**
     * Starts empty, so the prompt reads '上拉继续浏览 ' with nothing after the space until setUpName is
     * called.
     */
    private String upName = "";

    public ClassicsFooterV1(Context context) {
        super(context);
        initView(context);
    }

    public ClassicsFooterV1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClassicsFooterV1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors call this, so the footer looks the same whether it is built in code
     * or inflated from XML.
     */
    private void initView(Context context) {
        setGravity(Gravity.CENTER);

        ImageView mImageView = new ImageView(context);
        mImageView.setImageResource(R.mipmap.find_down);
        mImageView.setRotation(180);//箭头朝上
        mFooterText = new TextView(context);
        mFooterText.setTextSize(12);
        mFooterText.setTextColor(this.getResources().getColor(R.color._a6a9b6));

        addView(mImageView, SizeUtils.dp2px(12), SizeUtils.dp2px(12));
        // An empty 10dp by 20dp view serves as the gap between the arrow and the text.
        addView(new View(context), SizeUtils.dp2px(10), SizeUtils.dp2px(20));
        addView(mFooterText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // Keeps the footer at least 60dp tall, although its children are only 12dp to 20dp high.
        setMinimumHeight(SizeUtils.dp2px(60));
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer move together with the content instead of staying fixed
        // behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onPullingUp(float percent, int offset, int footerHeight, int extendHeight) {
    }

    @Override
    public void onPullReleasing(float percent, int offset, int footerHeight, int extendHeight) {
    }

    @Override
    public void onLoadmoreReleased(@NonNull RefreshLayout layout, int footerHeight, int extendHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int footerHeight, int extendHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        mFooterText.setText(success ? "加载完成" : "加载失败");
        // Returning 0 asks for no extra delay before the layout closes the footer after loading
        // ends.
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // States not listed here, such as refresh states, leave the text as it was.
        switch (newState) {
            case None:
            case PullToUpLoad:
            case ReleaseToLoad:
                mFooterText.setText("上拉继续浏览 " + upName);
                break;
            case Loading:
                mFooterText.setText("正在加载");
                break;
        }
    }

    @Override
    public boolean setLoadmoreFinished(boolean finished) {
        // Returning false tells the layout that this footer has no display of its own for the
        // all-loaded state.
        return false;
    }

    /**
     * Only read on the next state change; the current text is not refreshed.
     */
    public void setUpName(String upName) {
        this.upName = upName;
    }
}
