/*
 * Shows a bottom popup that previews a captured bitmap above a horizontal grid of share targets;
 * tapping a target sends the bitmap there and closes the popup. The constructor calls init, which
 * inflates the layout and calls bindDialogViews. That method fills the target list, sizes the grid
 * from the list size, attaches the adapter, loads the preview through Glide and wires the
 * listeners, in that order. While the popup exists, the host activity's window alpha is 0.5; the
 * cancel and dismiss paths set it back to 1. The Context must be an Activity, because every window
 * call casts it.
 */
package com.obtetix.mindcherish.util.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.adapter.GridViewShareAdapter;
import com.obtetix.mindcherish.bean.ShareIconBean;
import com.obtetix.mindcherish.util.DPUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义分享 截屏 PopupWindow
 */
public class CustomShareScreenShotPopupWindow extends PopupWindow {

    private ImageView ivShareScreenShot;
    private GridView gridView1;
    private HorizontalScrollView scrollView1;
    private TextView tvCancel;
    private GridViewShareAdapter adapter;
    private Context mContext;
    private View mMenuView;
    /**
     * Filled once by initData. The adapter and the grid column count both read it, so initData
     * must run before setUpWindow and setGridViewAdapter.
     */
    private List<ShareIconBean> list = new ArrayList<>();
    private Bitmap bitmap;

    /**
     * title1 and icon1 are parallel arrays with indexes 0 to 5. initData pairs entry i of each
     * with a SHARE_MEDIA constant, so reordering one array means reordering the other and those
     * calls too.
     */
    String[] title1 = {"微信好友", "朋友圈", "新浪微博", "QQ", "QQ空间", "微信收藏"};
    Integer[] icon1 = {R.mipmap.share_wechat, R.mipmap.share_wechat_circle, R.mipmap.share_sina, R.mipmap.share_qq, R.mipmap.share_qq_zone, R.mipmap.share_wechat_favorite};

    /**
     * When bitmap is null, every grid tap only dismisses the popup and shares nothing.
     */
    public CustomShareScreenShotPopupWindow(Context context ,Bitmap bitmap) {
        super(context);
        this.mContext = context;
        this.bitmap = bitmap;
        init();// 初始化窗口
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null)
            mMenuView = inflater.inflate(R.layout.dialog_share_screenshot, null);

        bindDialogViews(mMenuView);
        this.setContentView(mMenuView);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT); // 设置PopupWindow弹出窗体的宽度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); // 设置PopupWindow弹出窗体的高度
        this.setAnimationStyle(R.style.BottomDialogAnimation);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0xffffffff));

        // Dims the whole host activity window as soon as the popup is built, before show is
        // called. Building one and never showing it leaves the activity dimmed.
        setBackgroundAlpha(0.5f);
    }

    private void bindDialogViews(View mContainer) {
        this.ivShareScreenShot = (ImageView) mContainer.findViewById(R.id.iv_screenshot_share);
        this.tvCancel = (TextView) mContainer.findViewById(R.id.tv_cancel);
        this.gridView1 = (GridView) mContainer.findViewById(R.id.gridView1_share);
        this.scrollView1 = (HorizontalScrollView) mContainer.findViewById(R.id.scrollView_container1);

        // setUpWindow and setGridViewAdapter need the filled list, and initListener needs the
        // adapter that setGridViewAdapter creates.
        initData();
        setUpWindow();
        setGridViewAdapter();
        initView();
        initListener();
    }

    private void initData() {
        list.add(new ShareIconBean(icon1[0],title1[0], SHARE_MEDIA.WEIXIN));
        list.add(new ShareIconBean(icon1[1],title1[1], SHARE_MEDIA.WEIXIN_CIRCLE));
        list.add(new ShareIconBean(icon1[2],title1[2], SHARE_MEDIA.SINA));
        list.add(new ShareIconBean(icon1[3],title1[3], SHARE_MEDIA.QQ));
        list.add(new ShareIconBean(icon1[4],title1[4], SHARE_MEDIA.QZONE));
        list.add(new ShareIconBean(icon1[5],title1[5], SHARE_MEDIA.WEIXIN_FAVORITE));
    }

    private void initListener() {
        // Runs on every dismissal, including ones that do not come from the cancel text, so the
        // dimming is always undone.
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                dismiss();
            }

        });

        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                setBackgroundAlpha(1f);
                dismiss();
            }
        });

        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The adapter returns the bean at the tapped position. Null beans, a missing type
                // or a missing bitmap close the popup without sharing.
                ShareIconBean iconBean = (ShareIconBean) adapter.getItem(position);
                if (iconBean == null || iconBean.getType() == null || bitmap ==null) {
                    dismiss();
                    return;
                }

                // Five targets go through ShareHelper.qqShareBitmap, each with its own SHARE_MEDIA
                // constant. SINA instead builds a UMImage and a ShareAction here. Any other type
                // skips the switch and only dismisses.
                switch (iconBean.getType()) {
                    case WEIXIN://微信好友
                        com.obtetix.mindcherish.adapter.helper.ShareHelper.qqShareBitmap(bitmap, (Activity) mContext, SHARE_MEDIA.WEIXIN);
                        break;
                    case WEIXIN_CIRCLE:
                        com.obtetix.mindcherish.adapter.helper.ShareHelper.qqShareBitmap(bitmap, (Activity) mContext,SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case SINA:
                        UMImage im = new UMImage((Activity) mContext, bitmap);
                        new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.SINA)
                                .withMedia(im)
                                .share();
                        break;
                    case QQ:
                        com.obtetix.mindcherish.adapter.helper.ShareHelper.qqShareBitmap(bitmap, (Activity) mContext, SHARE_MEDIA.QQ);
                        break;
                    case QZONE:
                        com.obtetix.mindcherish.adapter.helper.ShareHelper.qqShareBitmap(bitmap, (Activity) mContext, SHARE_MEDIA.QZONE);
                        break;
                    case WEIXIN_FAVORITE:
                        com.obtetix.mindcherish.adapter.helper.ShareHelper.qqShareBitmap(bitmap, (Activity) mContext, SHARE_MEDIA.WEIXIN_FAVORITE);
                        break;
                }
                // The popup closes after every handled tap, whether or not a share was started.
                dismiss();
            }
        });
    }

    private void initView() {
        Glide.with(mContext).load(bitmap).into(ivShareScreenShot);
    }

    private void setGridViewAdapter() {
        adapter = new GridViewShareAdapter(mContext);
        adapter.setList(list);
        gridView1.setAdapter(adapter);

    }

    /**
     * Sizes the grid as one row holding every item. With 6 items at density 3.0, the width is 110
     * × 6 × 3 = 1980 px and each column is 80 × 3 = 240 px. The spacing is a raw 10 px, and the
     * height is 80 dp through DPUtils.
     */
    private void setUpWindow() {
        int gvWidth = list.size();

        DisplayMetrics dm = new DisplayMetrics();
        // This changes the gravity of the host activity's own window, not the popup's.
        android.view.WindowManager.LayoutParams p = ((Activity) mContext).getWindow().getAttributes(); // 获取对话框当前的参数值
        p.gravity = Gravity.BOTTOM;
        ((Activity) mContext).getWindow().setAttributes(p); // 设置生效
        ((Activity) mContext).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);

        float density = dm.density;
        int gridWidth = (int) (110 * gvWidth * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridWidth, DPUtils.dip2px(mContext, 80));
        gridView1.setLayoutParams(params);
        gridView1.setColumnWidth((int) (80 * density));
        gridView1.setHorizontalSpacing(10);
        gridView1.setStretchMode(GridView.NO_STRETCH);
        gridView1.setNumColumns(gvWidth);
    }

    /**
     * Sets the alpha of the entire activity window, in the range 0.0 to 1.0. The popup uses 0.5 to
     * dim and 1 to restore.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;// 0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }


}
