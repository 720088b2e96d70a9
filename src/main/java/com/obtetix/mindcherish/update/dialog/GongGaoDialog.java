/*
 * Shows an announcement popup holding an image carousel with a page indicator and a close icon.
 * The constructor only reads the screen display. builder() must run next: it inflates the layout,
 * creates the Dialog and sizes both the window and the carousel, and every later method uses what
 * it creates. setBannerList hands the rows, the carousel, the indicator and this dialog to
 * BannerHelper. show() wires the close icon to dismiss() and then displays the popup.
 */
package com.obtetix.mindcherish.update.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBannerBean;
import com.obtetix.mindcherish.ui.helper.BannerHelper;
import com.obtetix.mindcherish.util.custom.BannerIndicator;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * <br> ClassName:   GongGaoDialog
 * <br> Description: 公告
 */
public class GongGaoDialog {
    /**
     * After setBannerList runs, this field points at the caller's own list object.
     */
    private List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList = new ArrayList<>();
    private Dialog mDialog;
    private Display mDisplay;
    private Activity activity;

    //轮播图
    private BannerIndicator mItemNoticeNum;
    private Banner mVPager;   //轮播图
    private ImageView gonggao_delete;

    public GongGaoDialog(Activity context) {
        this.activity = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The display is read once, here; builder() takes the dialog width from it.
        mDisplay = windowManager.getDefaultDisplay();
    }


    /**
     * This runs on every show(), so showing the popup again just replaces the same click listener.
     */
    private void setEvent() {
        gonggao_delete.setOnClickListener(v->{
            dismiss();
        });
    }

    public GongGaoDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_gonggao, null);
        mItemNoticeNum = (BannerIndicator)view.findViewById(R.id.item_notice_num);
        mVPager = (Banner)view.findViewById(R.id.roll_pager);
        gonggao_delete = (ImageView)view.findViewById(R.id.gonggao_delete);

        // 定义Dialog布局和参数
        mDialog = new Dialog(activity, R.style.MyDialog);
        mDialog.setContentView(view);

        mDialog.setCanceledOnTouchOutside(true);
        // setCanceledOnTouchOutside(true) on the line above also turns cancelable on, so this
        // later call is what leaves the popup not cancelable when it first appears.
        mDialog.setCancelable(false);
        Window dialogWindow = mDialog.getWindow();
        //设置Dialog尺寸
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, on a 1080-pixel-wide display the window is (int)(1080 × 0.85) = 918 pixels
        // wide.
        lp.width = (int) (mDisplay.getWidth() * 0.85); // 宽度
        // The banner height keeps the ratio SizeUtils.dp2px(400) / SizeUtils.dp2px(320) to the dialog width, so the
        // image aspect stays fixed whatever the screen.
        int height = (int)(((float)lp.width)*(1.0f) / SizeUtils.dp2px(320) * SizeUtils.dp2px(400));
        // If dp2px gives 960 and 1200, the carousel height is 918 / 960 × 1200 = 1147.5, truncated
        // to 1147 pixels. The cast requires the carousel's parent in dialog_gonggao to be a
        // RelativeLayout; any other parent type throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) mVPager.getLayoutParams();
        layoutParams.height =  height;
        mVPager.setLayoutParams(layoutParams);

        return this;
    }
    /**
     * 关闭Dialog
     */
    public void dismiss() {
        mDialog.dismiss();
    }

    public void setBannerList(List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList) {
        this.bannerList = bannerList;
        //初始化轮播图helper

        BannerHelper.initBannerViewByZl("message",MindApplication.getInstance(),bannerList,mVPager,mItemNoticeNum,this);
        // Automatic page advance is turned off once the helper has set up the carousel.
        mVPager.isAutoPlay(false);
    }


    public GongGaoDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public GongGaoDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        setEvent();
        mDialog.show();
    }
}
