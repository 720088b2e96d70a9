/*
 * A pull-to-refresh header for the SmartRefresh layout, built in code as a centered horizontal row
 * holding a fixed down image, a progress spinner, a vector arrow, a spacer and a status text. The
 * refresh layout drives it through the RefreshHeader callbacks. onStateChanged swaps the text and
 * hides the spinner and arrow, onStartAnimator and onFinish start and stop the spinner, and
 * onFinish writes a success or failure text. The pull-state text ends with downName, which starts
 * empty and is changed through setDownName.
 */
package com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.circle;

import android.annotation.SuppressLint;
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
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.internal.pathview.PathsView;

import com.obtetix.mindcherish.webviewcache.utils.LogUtils;

public class ClassicsHeaderV1 extends LinearLayout implements RefreshHeader {



    private ImageView mImageView;
    private TextView mHeaderText;
    private PathsView mArrowView;
    private ProgressDrawable mProgressDrawable;
    private ImageView mProgressView;
    /**
     * Appended after the pull prompt in onStateChanged; the text is rebuilt only on a state
     * change, so a new name shows from the next pull state onward.
     */
    private String downName = "";

    public ClassicsHeaderV1(Context context) {
        super(context);
        initView(context);
    }

    public ClassicsHeaderV1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClassicsHeaderV1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * All children are created here so every constructor yields the same layout; SizeUtils.dp2px values are
     * used as pixel sizes.
     */
    private void initView(Context context) {

        setGravity(Gravity.CENTER);

        mImageView = new ImageView(context);
        mHeaderText = new TextView(context);


        mHeaderText.setTextSize(12);
        mHeaderText.setTextColor(this.getResources().getColor(R.color._a6a9b6));
        mProgressDrawable = new ProgressDrawable();
        mArrowView = new PathsView(context);
        mProgressView = new ImageView(context);
        mProgressView.setImageDrawable(mProgressDrawable);

        // The arrow is drawn from this path data, not from an image resource.
        mArrowView.parserPaths("M20,12l-1.41,-1.41L13,16.17V4h-2v12.17l-5.58,-5.59L4,12l8,8 8,-8z");
        mImageView.setImageResource(R.mipmap.find_down);

        // Child order is the on-screen order from left to right: down image, spinner, arrow, a 10
        // dp spacer, then the text.
        addView(mImageView, SizeUtils.dp2px(12), SizeUtils.dp2px(12));//箭头
        addView(mProgressView, SizeUtils.dp2px(20), SizeUtils.dp2px(20));//进度圆圈
        addView(mArrowView, SizeUtils.dp2px(20), SizeUtils.dp2px(20));//箭头
        addView(new View(context), SizeUtils.dp2px(10), SizeUtils.dp2px(20));
        addView(mHeaderText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);//正在刷新提醒

        // Keeps the header at least SizeUtils.dp2px(60) tall even when the text is empty.
        setMinimumHeight(SizeUtils.dp2px(60));

    }


    @Override
    @NonNull
    public View getView() {
        return this;//真实的视图就是自己
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // With Translate the header moves down together with the content instead of staying fixed
        // behind it.
        return SpinnerStyle.Translate;//指定为平移
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;//不支持水平拖拽
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        //水平拖拽事件
    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
        //下拉事件
    }

    //开始动画
    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int headHeight, int maxDragHeight) {
        // Paired with the stop() in onFinish; the drawable keeps animating between the two calls,
        // whatever the visibility of its view.
        mProgressDrawable.start();
    }

    //动画结束
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        mProgressDrawable.stop();
        if (success) {
            mHeaderText.setText("刷新完成");
        } else {
            mHeaderText.setText("刷新失败");
        }
        // The layout takes this value as the time in milliseconds to keep showing the finish
        // state, so zero gives the finish text no extra display time.
        return 0;
    }

    @Override
    public void onRefreshReleased(@NonNull RefreshLayout refreshLayout, int headHeight, int maxDragHeight) {
    }

    @Override
    public void onReleasing(float percent, int offset, int headHeight, int extendHeight) {
        //释放时候的事件
    }

    @SuppressLint("NewApi")
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only three states are handled. Any other state, such as the finish state, leaves the
        // text and views as the previous callback set them, so the onFinish text stays up.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mHeaderText.setText("下拉继续浏览 "+downName);
                mArrowView.setVisibility(GONE);
                mProgressView.setVisibility(GONE);
                // Resets the arrow to 0 degrees so a later ReleaseToRefresh rotation starts from
                // there; the change is animated by the view's property animator.
                mArrowView.animate().rotation(0);
                break;
            case Refreshing:
                LogUtils.d("tag", "正在刷新 ---- ");
                mHeaderText.setText("正在刷新");
                mProgressView.setVisibility(GONE);
                mArrowView.setVisibility(GONE);
                break;
            case ReleaseToRefresh:
                mHeaderText.setText("下拉继续浏览 "+downName);
                // Only the rotation changes here; visibility stays as the pull state set it.
                mArrowView.animate().rotation(180);
                break;
        }
    }


    /**
     * Takes effect the next time a pull state rebuilds the header text.
     */
    public void setDownName(String downName) {
        this.downName = downName;
    }
}
