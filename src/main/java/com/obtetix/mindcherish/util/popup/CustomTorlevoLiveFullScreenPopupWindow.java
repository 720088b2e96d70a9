/*
 * Shows a list of slide image URLs as a pager inside a focusable popup, with a "current / total"
 * page label, previous and next buttons and a close icon. The constructor inflates the layout,
 * binds the views, feeds the URLs to the Banner, wires listeners, jumps to the starting page and
 * dims the host activity window to 0.7 alpha. Page selections from the pager update the 1-based
 * currentPPTPos and the label, while the buttons move the pager and tell an optional
 * OnPopupClickListener the target page. Closing resets the activity window alpha to 1.0.
 */
package com.obtetix.mindcherish.util.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.ui.custom.roundimage.RoundImageView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CustomTorlevoLiveFullScreenPopupWindow extends PopupWindow implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private Activity mContext;
    /**
     * Bound in findById, which must run before initListener and the constructor's label update use
     * these views.
     */
    TextView tv_previous_page, tv_page_count, tv_next_page;
    ImageView iv_close_full_screen_icon;
    Banner mVPager;
    private List<String> bannerUrlList = new ArrayList<>();
    /**
     * Shown after the slash and used as the upper bound for the next button; it comes from the
     * caller, not from the URL list size.
     */
    private int totalPages=0;
    /**
     * 1-based page number, changed only by the constructor and onPageSelected, so clicks act on
     * the page from the last selection.
     */
    private int currentPPTPos=1;
    private View mMenuView;
    /**
     * Optional; while null, clicks only move the pager.
     */
    private OnPopupClickListener listener;

    public CustomTorlevoLiveFullScreenPopupWindow(Activity context,
                                          List<String> bannerUrlList, int totalPages, int currentPPTPos) {
        super(context);
        this.mContext = context;
        this.bannerUrlList = bannerUrlList;
        this.totalPages = totalPages;
        this.currentPPTPos = currentPPTPos;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            mMenuView = inflater.inflate(R.layout.dialog_torlevo_live_full_screen, null);
        }
        findById(mMenuView);
        initData();
        initListener();
        // Jumps without animation, using currentPPTPos directly as the pager item index.
        if (mVPager.getViewPager() != null) {
            mVPager.getViewPager().setCurrentItem(currentPPTPos, false);
        }
        // Example: currentPPTPos 3 and totalPages 10 show "3 / 10".
        tv_page_count.setText(this.currentPPTPos + " / " + totalPages);
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.BottomDialogAnimation);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Dims the activity behind the popup; the dismiss listener restores full opacity.
        setAlphaBg(0.7F);    // 设置阴影
    }

    private void findById(View mMenuView) {
        mVPager = (Banner) mMenuView.findViewById(R.id.viewpager_ppt);
        tv_previous_page = (TextView) mMenuView.findViewById(R.id.tv_previous_page);
        tv_page_count = (TextView) mMenuView.findViewById(R.id.tv_page_count);
        tv_next_page = (TextView) mMenuView.findViewById(R.id.tv_next_page);
        iv_close_full_screen_icon = (ImageView) mMenuView.findViewById(R.id.iv_full_screen_icon);
    }

    private void initData() {
        if (mVPager != null) {
            // Indicators and auto-play are off, so pages change only by swiping or the buttons.
            mVPager.setImages(bannerUrlList)//数据源
                    .setBannerStyle(BannerConfig.NOT_INDICATOR)
                    .setImageLoader(new ImageLoader() {
                        @Override
                        public ImageView createImageView(Context context) {
                            return new RoundImageView(context);
                        }

                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            // Each page's image comes from path, with a placeholder while loading
                            // and a fallback drawable on error.
                            Glide.with(mContext).load(bannerUrlList)
                                    .load(path)
                                    .apply(new RequestOptions().placeholder(R.drawable.shape_back_radius_8).error(R.mipmap.img_in_cache))
                                    .into(imageView);
                        }
                    })
                    .setDelayTime(2000)//自动轮播时间
                    .isAutoPlay(false)
                    .start();
        }
    }

    private void initListener() {
        // Restores the window alpha however the popup is dismissed, not only through the close
        // icon.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlphaBg(1.0F);
                dismiss();
            }
        });
        mVPager.setOnPageChangeListener(this);
        tv_previous_page.setOnClickListener(this);
        tv_next_page.setOnClickListener(this);
        iv_close_full_screen_icon.setOnClickListener(this);
    }

    //设置屏幕透明度
    private void setAlphaBg(float alpha) {
        // Sets alpha on the activity's own window: 0.7 dims it, 1.0 restores it.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha; // 0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_previous_page:
                // Example: on page 3, previous moves the pager to item 2 and reports 2; on page 1
                // nothing happens.
                if (currentPPTPos > 1) {
                    if (mVPager != null && mVPager.getViewPager() != null) {
                        mVPager.getViewPager().setCurrentItem(currentPPTPos - 1);
                    }
                    if (listener != null) {
                        listener.setPreviousPageClickListener(currentPPTPos - 1);
                    }
                }
                break;
            case R.id.tv_next_page:
                // Example: on page 4 of 5, next moves to item 5 and reports 5; on page 5 nothing
                // happens.
                if (currentPPTPos >= 1 && currentPPTPos < totalPages) {
                    if (mVPager != null && mVPager.getViewPager() != null) {
                        mVPager.getViewPager().setCurrentItem(currentPPTPos + 1);
                    }
                    if (listener != null) {
                        listener.setNextPageClickListener(currentPPTPos + 1);
                    }
                }
                break;
            case R.id.iv_full_screen_icon:
                setAlphaBg(1.0F);
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pager positions are 0-based, so position 0 is shown as page 1.
        currentPPTPos = position + 1;
        tv_page_count.setText(currentPPTPos + " / " + totalPages);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Both callbacks get the 1-based target page, even when the pager view is unavailable and did
     * not move.
     */
    public interface OnPopupClickListener {
        void setNextPageClickListener(int position);

        void setPreviousPageClickListener(int position);
    }

    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void setOnPopupClickListener(OnPopupClickListener onPopupClickListener) {
        this.listener = onPopupClickListener;
    }
}
