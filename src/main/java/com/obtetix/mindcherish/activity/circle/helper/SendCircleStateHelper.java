/*
 * Static UI helpers shared by the screens that compose a circle post: send-button styling, discard
 * and clear-price confirmations, image picker and camera launches, bottom and side popups,
 * colour-picker button states, price labels and link spans. The price and audio popups hand the
 * user's choice back by posting a Message to the calling activity's MyHandler: what 1 carries fee
 * and free flag, what 2 carries a VoiceBean. Gallery and camera screens are started for a result
 * with the request codes declared here, so the caller's result handling must match them. The only
 * persisted state is a one-shot first-open flag kept in SpUtils.
 */
package com.obtetix.mindcherish.activity.circle.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SizeUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ImagePicker;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.circle.SendCircleArticleActivity;
import com.obtetix.mindcherish.activity.circle.SendCircleStateActivity;
import com.obtetix.mindcherish.activity.circle.activity.AtUserActivity;
import com.obtetix.mindcherish.activity.circle.activity.ImageGridCustomActivity;
import com.obtetix.mindcherish.activity.circle.bean.ImageUploadBean;
import com.obtetix.mindcherish.activity.circle.bean.VoiceBean;
import com.obtetix.mindcherish.activity.helper.ForwardUtils;
import com.obtetix.mindcherish.activity.video.AudioController;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.util.GlideImageLoader;
import com.obtetix.mindcherish.util.SpUtils;
import com.obtetix.mindcherish.util.TimeUtils;
import com.obtetix.mindcherish.util.custom.CenterAlignImageSpan;
import com.obtetix.mindcherish.util.custom.dialog.CommomDialog;
import com.obtetix.mindcherish.util.popup.CustomBottomPopupWindow;
import com.obtetix.mindcherish.util.popup.CustomPayTopicPopupWindow;
import com.obtetix.mindcherish.util.popup.CustomVideoPopupWindow;
import com.obtetix.mindcherish.widget.PDFInfoPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SendCircleStateHelper {

    /**
     * Intent extra keys shared between the posting screens; sender and receiver must use the same
     * constant, since a mismatched key silently yields no value.
     */
    public static final String SEND_CIRCLE_TYPE = "send_circle_type";
    public static final String CIRCLE_TITLE = "circle_title";
    public static final String CIRCLE_ID = "circle_id";
    public static final String CIRCLE_CONTENT = "circle_content";
    public static final String CIRCLE_AUDIOS = "circle_audios";
    public static final String CIRCLE_IMAGES = "circle_images";
    public static final String CIRCLE_NAME = "circle_name";
    public static final String DYNAMIC_ID = "dynamic_id";
    public static final String CIRCLE_TRENDS = "circle_trends";
    public static final String IS_WEBVIEW = "is_webview";
    public static final String ID = "id";
    public static final String CIRCLE_ARTICLE = "circle_article";
    public static final String CIRCLE_TEXT = "circle_text";
    /**
     * Request codes for startActivityForResult; the gallery and camera launches below use 100 and
     * 101, and the caller's onActivityResult tells results apart by these values, so they must
     * stay distinct.
     */
    public static final int REQUEST_CODE_TAKE_CAMERA = 100;
    public static final int REQUEST_CODE_TAKE_PHOTO = 101;
    public static final int REQUEST_CODE_AT_USER = 102;
    public static final int REQUEST_CODE_CHOOSE_CIRCLE = 103;

    /**
     * 改变发送按钮背景和字体颜色
     */
    public static void changeSendBg(Context mContext, TextView tvSend, boolean isClick) {
        // Clickability is toggled only when the context is SendCircleStateActivity; for any other
        // context only the text colour and background change.
        if (isClick) {
            if (mContext instanceof SendCircleStateActivity) {
                tvSend.setClickable(true);
            }
            tvSend.setTextColor(mContext.getResources().getColor(R.color.white));
            tvSend.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_btn_4dp_primary));
        } else {
            if (mContext instanceof SendCircleStateActivity) {
                tvSend.setClickable(false);
            }
            tvSend.setTextColor(mContext.getResources().getColor(R.color.color_grey_999999));
            tvSend.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_btn_4dp_f7));
        }
    }

    /** 提示是否放弃发圈 */
    public static void askBack(final Activity activity) {
        // A plain AlertDialog: the cancel button only dismisses, while give-up dismisses and then
        // finishes the activity through AppManager rather than calling finish() directly.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getResources().getString(R.string.tips_of_no_send_circle));
        builder.setNegativeButton(activity.getResources().getString(R.string.circle_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton(activity.getResources().getString(R.string.give_up), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                AppManager.getAppManager().finishActivity(activity);
            }
        });
        builder.show();
    }

    /** 提示清除价格 */
    public static void showRemovePriceDialog(final Activity activity, String title, String msg) {
        // Any activity that is not SendCircleStateActivity is cast to SendCircleArticleActivity,
        // so only these two may call this; any other caller would throw ClassCastException on
        // confirm. On cancel the listener itself does nothing.
        new CommomDialog(activity, R.style.dialog, msg, true, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean isConfirm) {
                if (isConfirm) {
                    if (activity instanceof SendCircleStateActivity) ((SendCircleStateActivity) activity).setPriceToZero();
                    else ((SendCircleArticleActivity) activity).setPriceToZero();
                    dialog.dismiss();
                }
            }
        }).setTitle(title).setPositiveButton(activity.getResources().getString(R.string.remove)).setNegativeButton(activity.getResources().getString(R.string.cancel)).show();
    }

    /** 初始化选择器 */
    public static void initImagePicker(int maxImage) {
        // Configures the shared ImagePicker singleton, so these settings apply to every later pick
        // until changed again; call it before opening the gallery so the select limit matches
        // maxImage.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(false);
        imagePicker.setSaveRectangle(false);
        imagePicker.setSelectLimit(maxImage);
        imagePicker.setCrop(false);
    }

    /** 调用相机拍摄 */
    public static void initTakeCamera(Activity activity) {
        // The grid screen receives a TAKE extra set to true; its result comes back under
        // REQUEST_CODE_TAKE_CAMERA.
        Intent intent = new Intent(activity, ImageGridCustomActivity.class);
        intent.putExtra("TAKE", true);
        activity.startActivityForResult(intent, REQUEST_CODE_TAKE_CAMERA);
    }

    /**
     * 调用图库选图
     */
    public static void initTakePhotoSelector(Activity activity, ArrayList<ImageItem> selImageList) {
        // The current selection travels as the IMAGES extra and may be null, as the two-argument
        // initBottomPopup passes; any exception while launching is caught and shown as a short
        // toast asking the user to choose again instead of crashing.
        try {
            Intent intent = new Intent(activity, ImageGridCustomActivity.class);
            intent.putExtra("IMAGES", selImageList);
            activity.startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
        } catch (Exception e) {
            Toast.makeText(activity, "选择失败，请重新选择", Toast
                    .LENGTH_SHORT).show();
        }
    }

    /** 是否第一次打开圈子 */
    public static boolean isFirstOpenCircle() {
        // Reads the flag with a default of true and immediately stores false, so only the first
        // call returns true until the preference is cleared. Example: first call reads the default
        // true, writes false, returns true; the second call reads false and returns false. Calling
        // it has this side effect, so checking twice consumes the answer.
        boolean isHaveSet = (boolean) SpUtils.get("ISFIRST_SEND_CIRCLE", true);
        if (isHaveSet) {
            SpUtils.put("ISFIRST_SEND_CIRCLE", false);
            return true;
        }
        return false;
    }

    /** 底部弹框，选择照片或拍摄 */
    public static void initBottomPopup(LinearLayout ll_popup_parent, final Activity activity) {
        CustomBottomPopupWindow addressPopWindow;
        String address = "photo";
        String account = "";
        // The "photo" and empty account arguments go to CustomBottomPopupWindow unchanged; the
        // popup sits at the bottom centre of ll_popup_parent and resizes for the soft keyboard.
        addressPopWindow = new CustomBottomPopupWindow(activity, address, account);
        addressPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        addressPopWindow.showAtLocation(ll_popup_parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Option one opens the gallery with no prior selection, option two opens the camera,
        // option three does nothing.
        addressPopWindow.setOnPopupClickListener(new CustomBottomPopupWindow.OnPopupClickListener() {
            @Override
            public void setTv1ClickListener(String account) {
                initTakePhotoSelector(activity, null);
            }

            @Override
            public void setTv2ClickListener(String account) {
                initTakeCamera(activity);
            }

            @Override
            public void setTv3ClickListener(String account) {
            }
        });
    }

    /** 底部弹框，选择照片（带已选列表）或拍摄 */
    public static void initBottomPopup(LinearLayout ll_popup_parent, final ArrayList<ImageItem> selImageList, final Activity activity) {
        CustomBottomPopupWindow addressPopWindow;
        String address = "photo";
        String account = "";
        addressPopWindow = new CustomBottomPopupWindow(activity, address, account);
        addressPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        addressPopWindow.showAtLocation(ll_popup_parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Same as the overload above except that option one forwards selImageList, so the gallery
        // receives the images already chosen.
        addressPopWindow.setOnPopupClickListener(new CustomBottomPopupWindow.OnPopupClickListener() {
            @Override
            public void setTv1ClickListener(String account) {
                initTakePhotoSelector(activity, selImageList);
            }

            @Override
            public void setTv2ClickListener(String account) {
                initTakeCamera(activity);
            }

            @Override
            public void setTv3ClickListener(String account) {
            }
        });
    }

    /** 根据是否自己的圈子设置显隐 */
    public static void setVisiblePayTopicTv(ImageView iv, boolean isSelf) {
        // INVISIBLE rather than GONE keeps the icon's space in the layout when it is hidden.
        if (isSelf) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.INVISIBLE);
        }
    }

    /** 按颜色设置选中的 RadioButton 图片 */
    public static void setRadioButtonElevationByZl(ImageView iv_colorSelect, RadioButton rb_black, RadioButton rb_grey, RadioButton rb_red, RadioButton
            rb_blue, RadioButton rb_yellow, RadioButton rb_green, RadioButton rb_orange, String color) {
        //重置为未选中状态
        resetRadioButtonImage(R.mipmap.circle_color_black_select, rb_black);
        resetRadioButtonImage(R.mipmap.circle_color_grey_select, rb_grey);
        resetRadioButtonImage(R.mipmap.circle_color_red_select, rb_red);
        resetRadioButtonImage(R.mipmap.circle_color_blue_select, rb_blue);
        resetRadioButtonImage(R.mipmap.circle_color_yellow_select, rb_yellow);
        resetRadioButtonImage(R.mipmap.circle_color_green_select, rb_green);
        resetRadioButtonImage(R.mipmap.circle_color_orange_select, rb_orange);
        // Every button was just given its unselected image, so exactly one ends highlighted.
        // Matching is case-insensitive because the input is upper-cased first; any code not listed
        // falls to default and highlights black. Example: "#de4f45" becomes "#DE4F45" and selects
        // red. color must be non-null or toUpperCase throws.
        switch (color.toUpperCase()) {
            case "#707070":
                resetRadioButtonImage(R.mipmap.circle_color_grey_selected, rb_grey);
                break;
            case "#DE4F45":
                resetRadioButtonImage(R.mipmap.circle_color_red_selected, rb_red);
                break;
            case "#3E5C9D":
                resetRadioButtonImage(R.mipmap.circle_color_blue_selected, rb_blue);
                break;
            case "#FFC800":
                resetRadioButtonImage(R.mipmap.circle_color_yellow_selected, rb_yellow);
                break;
            case "#009A61":
                resetRadioButtonImage(R.mipmap.circle_color_green_selected, rb_green);
                break;
            case "#FFA42F":
                resetRadioButtonImage(R.mipmap.circle_color_orange_selected, rb_orange);
                break;
            default:
                resetRadioButtonImage(R.mipmap.circle_color_black_selected, rb_black);
                break;
        }
    }

    /**
     * Serves both states: the resource passed decides whether the button shows its selected or
     * unselected look. The drawable is loaded through the application instance, so no activity
     * context is needed, and its bounds are 24dp square converted to pixels by SizeUtils.
     */
    private static void resetRadioButtonImage(int resId, RadioButton button) {
        Drawable drawable = MindApplication.getInstance().getResources().getDrawable(resId);
        drawable.setBounds(0, 0, SizeUtils.dp2px(24.0F), SizeUtils.dp2px(24.0F));
        button.setBackground(drawable);
    }

    /** 按颜色设置选中的 RadioButton 及底部图片 */
    public static void setRadioButtonElevation(Activity activity, ImageView iv_colorSelect, RadioButton rb_black, RadioButton rb_red, RadioButton
            rb_blue, RadioButton rb_yellow, RadioButton rb_green, String color) {
        //全部重置为 未选中状态
        initChangeRbState(rb_black, false);
        initChangeRbState(rb_red, false);
        initChangeRbState(rb_blue, false);
        initChangeRbState(rb_yellow, false);
        initChangeRbState(rb_green, false);
        // Only five colours are handled here; grey and orange codes have no case, so like any
        // unknown value they fall to default and show black in both the bottom image and the
        // raised button. A null color throws on toUpperCase.
        switch (color.toUpperCase()) {
            case "#009A61":
                //设置底部 img
                iv_colorSelect.setImageDrawable(activity.getResources().getDrawable(R.mipmap.pk_fontcolor_green));
                //设置选中 rb 被选中状态
                initChangeRbState(rb_green, true);
                break;
            case "#3E5C9D":
                iv_colorSelect.setImageDrawable(activity.getResources().getDrawable(R.mipmap.pk_fontcolor_blue));
                initChangeRbState(rb_blue, true);
                break;
            case "#DE4F45":
                iv_colorSelect.setImageDrawable(activity.getResources().getDrawable(R.mipmap.pk_fontcolor_red));
                initChangeRbState(rb_red, true);
                break;
            case "#FFC800":
                iv_colorSelect.setImageDrawable(activity.getResources().getDrawable(R.mipmap.pk_fontcolor_yellow));
                initChangeRbState(rb_yellow, true);
                break;
            default:
                iv_colorSelect.setImageDrawable(activity.getResources().getDrawable(R.mipmap.pk_fontcolor_black));
                initChangeRbState(rb_black, true);
                break;
        }
    }

    /**
     * 改变RB大小
     */
    public static void initChangeRbState(RadioButton rb, boolean isElevation) {
        // The selected button is raised to elevation 6 and sized 28 while others sit flat at 22.
        // Elevation is set only on Lollipop and later because setElevation is not available below
        // API 21; the sizes go to setWidth and setHeight, which take pixels, not dp.
        if (isElevation) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                rb.setElevation(6);
            }
            rb.setWidth(28);
            rb.setHeight(28);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                rb.setElevation(0);
            }
            rb.setWidth(22);
            rb.setHeight(22);
        }
    }

    /** 弹出PDF信息弹框 */
    public static void showPdfPopupWindows(Activity activity, LinearLayout ll_popup_parent) {
        // The popup gets null as its second constructor argument and is anchored at the bottom
        // centre of ll_popup_parent, resizing for the soft keyboard.
        PopupWindow pdfPopup = new PDFInfoPopupWindow(activity, null);
        pdfPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pdfPopup.showAtLocation(ll_popup_parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /** 设置价格显示 */
    public static void setChangePriceContent(int charge_dynomic_fee, int is_free_inner, RelativeLayout rlPriceContent, TextView tvPrice) {
        // A zero fee hides the whole price row; otherwise the row shows and the label states the
        // fee in yuan, with a free-inside-circle suffix whenever is_free_inner is non-zero.
        // Example: fee 5 with is_free_inner 0 shows only the unlock price; with is_free_inner 1
        // the suffix is added.
        if (charge_dynomic_fee == 0) {
            rlPriceContent.setVisibility(View.GONE);
        } else {
            rlPriceContent.setVisibility(View.VISIBLE);
            if (is_free_inner == 0) {
                tvPrice.setText("解锁话题：" + charge_dynomic_fee + " 元");
            } else {
                tvPrice.setText("解锁话题：" + charge_dynomic_fee + " 元 （圈内免费）");
            }
        }
    }

    /** 第一次打开且是自己的圈子时显示付费话题提示 */
    public static void setPayTopicWarmVisible(TextView tvTopicWarm, boolean isMyCircle) {
        // With && ordering, isFirstOpenCircle runs and clears its flag on every call whatever
        // isMyCircle is, so the hint shows only if the very first call arrives with isMyCircle
        // true.
        if (isFirstOpenCircle() && isMyCircle) {
            tvTopicWarm.setVisibility(View.VISIBLE);
        } else {
            tvTopicWarm.setVisibility(View.GONE);
        }
    }

    /** 弹出价格弹窗 */
    public static void showRightPayTopicPopupWindows(final Activity activity, int price, int isFree, LinearLayout ll_popup_parent, final SendCircleStateActivity.MyHandler myHandler) {
        // The popup opens pre-filled with the current price and free flag and is docked to the
        // right of ll_popup_parent.
        CustomPayTopicPopupWindow addressPopWindow = new CustomPayTopicPopupWindow(activity, price, isFree);
        addressPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        addressPopWindow.showAtLocation(ll_popup_parent, Gravity.RIGHT, 0, 0);
        addressPopWindow.setOnRightPopupClickListener(new CustomPayTopicPopupWindow.OnPopupClickListener() {
            @Override
            public void setTvPayTopicSubmitClickListener(int charge_dynomic_fee, int is_free_inner) {
                // The chosen fee goes in arg1 and the free flag in arg2 under what 1; the
                // activity's handler must read these same fields, and the popup never touches the
                // activity directly.
                Message message = new Message();
                message.arg1 = charge_dynomic_fee;
                message.arg2 = is_free_inner;
                message.what = 1;
                myHandler.sendMessage(message);
            }

            @Override
            public void setHelpClickListener() {
                // Help opens WebDetailActivity with the chat path prefix and the help id and title
                // taken from string resources.
                WebDetailActivity.startActivity(activity, "/message/chat?id=", activity.getResources().getString(R.string.mc_help_id),
                        activity.getResources().getString(R.string.mc_help));
            }
        });
    }

    /** 弹出价格弹窗 */
    public static void showRightPayTopicPopupWindows(final Activity activity, int price, int isFree, LinearLayout ll_popup_parent, final SendCircleArticleActivity.MyHandler myHandler) {
        // Identical to the overload above but posts to SendCircleArticleActivity's handler; Java
        // picks the overload from the handler's type, so any change to the message layout must be
        // made in both.
        CustomPayTopicPopupWindow addressPopWindow = new CustomPayTopicPopupWindow(activity, price, isFree);
        addressPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        addressPopWindow.showAtLocation(ll_popup_parent, Gravity.RIGHT, 0, 0);
        addressPopWindow.setOnRightPopupClickListener(new CustomPayTopicPopupWindow.OnPopupClickListener() {
            @Override
            public void setTvPayTopicSubmitClickListener(int charge_dynomic_fee, int is_free_inner) {
                Message message = new Message();
                message.arg1 = charge_dynomic_fee;
                message.arg2 = is_free_inner;
                message.what = 1;
                myHandler.sendMessage(message);
            }

            @Override
            public void setHelpClickListener() {
                WebDetailActivity.startActivity(activity, "/message/chat?id=", activity.getResources().getString(R.string.mc_help_id),
                        activity.getResources().getString(R.string.mc_help));
            }
        });
    }

    /** 弹出音频弹窗 */
    public static void showVideoPopupWindows(Activity activity, LinearLayout ll_popup_parent, final SendCircleStateActivity.MyHandler myHandler, AudioController audioController) {
        CustomVideoPopupWindow addressPopWindow = new CustomVideoPopupWindow(activity, audioController);
        addressPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        addressPopWindow.showAtLocation(ll_popup_parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        addressPopWindow.setOnPopupClickListener(new CustomVideoPopupWindow.OnPopupClickListener() {
            @Override
            public void setTvSubmitClickListener(File file, String time) {
                //设置录制的音频
                Message message = new Message();
                // The recorded file becomes a VoiceBean with a null first field, a time string
                // formatted from zero seconds and the recorded duration; it is posted as what 2,
                // distinct from the price message's what 1, so one handler can tell them apart.
                VoiceBean voiceBean = new VoiceBean(null, file, TimeUtils.secToTime(0), time, false);
                message.obj = voiceBean;
                message.what = 2;
                myHandler.sendMessage(message);
            }
        });
    }

    /** 跳转到@用户页面 */
    public static void showAtUserPopupWindows(final Activity activity, String cric_id) {
        // The circle id travels under the shared CIRCLE_ID key, which the at-user screen must read
        // with the same constant.
        Intent intent = new Intent();
        intent.putExtra(SendCircleStateHelper.CIRCLE_ID, cric_id);
        ForwardUtils.toSkipActivity(activity, AtUserActivity.class, intent, true, 1);
    }

    /** 自己的圈子且没有动态id时显示 */
    public static void setVisiblePayTopicTv(ImageView iv, boolean isSelf, String dynomacId) {
        // Unlike the two-argument overload, the icon also hides once a dynamic id exists;
        // TextUtils.isEmpty treats both null and an empty string as no id.
        if (isSelf && TextUtils.isEmpty(dynomacId)) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.INVISIBLE);
        }
    }

    /** 根据语音列表设置语音列表的显隐 */
    public static void initVideoRecyclerVisible(List<VoiceBean> voiceBeans, RecyclerView videoRecycler) {
        // A null or empty list hides the recycler with GONE, so it takes no space; any non-empty
        // list shows it.
        if (voiceBeans != null && voiceBeans.size() > 0) {
            videoRecycler.setVisibility(View.VISIBLE);
        } else {
            videoRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * 获取完成上传url
     */
    public static String getFinishUploadImageStr(List<ImageUploadBean> uploadImgList) {
        // Joins only items whose upload has finished, comma-separated; the comma is added before a
        // URL only when the string already has content, so skipped items leave no stray commas.
        // Example: [A done, B pending, C done] gives "urlA,urlC"; null, empty or all-pending input
        // returns an empty string.
        String uploadImgStr = "";
        if (uploadImgList != null && uploadImgList.size() > 0) {
            for (int i = 0; i < uploadImgList.size(); i++) {
                if (uploadImgList.get(i).isUpLoad()) {
                    if (!uploadImgStr.isEmpty()) uploadImgStr += ",";
                    uploadImgStr = uploadImgStr + uploadImgList.get(i).getImageUrl();
                }
            }
        }
        return uploadImgStr;
    }

    /**
     * 获取完成上传语音的url
     */
    public static String getFinishUploadVoiceStr(List<VoiceBean> uploadVoiceList) {
        // Unlike the image version, every voice is included with no upload check, and the comma
        // depends only on the index. Example: two voices with URLs u1 and u2 give "u1,u2"; a null
        // or empty list gives an empty string.
        String uploadVoiceStr = "";
        if (uploadVoiceList != null && uploadVoiceList.size() > 0) {
            for (int i = 0; i < uploadVoiceList.size(); i++) {
                if (i != 0) uploadVoiceStr += ",";
                uploadVoiceStr = uploadVoiceStr + uploadVoiceList.get(i).getUrl();
            }
        }
        return uploadVoiceStr;
    }

    /**
     * A leading space is added as a placeholder character that the link icon's image span covers
     * at index 0, so the icon renders before the text. Bounds use the drawable's minimum width and
     * height so it draws at its natural size; setSpannableDrawable then colours the whole string,
     * icon position included.
     */
    public static SpannableString setSpannableLinkUrl(final Context mContext, String spanText) {
        String text = " " + spanText;
        SpannableString ss = new SpannableString(text);
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.blue_link);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ImageSpan span = new CenterAlignImageSpan(drawable);
        ss.setSpan(span, 0, 1, ImageSpan.ALIGN_BASELINE);
        setSpannableDrawable(mContext, text, ss);
        return ss;
    }

    /**
     * Applies a normal-style span to the first character only; spanText must have at least one
     * character, since setSpan with end 1 on an empty string throws.
     */
    public static SpannableString setSpannableText(final Context mContext, String spanText) {
        String text = spanText;
        SpannableString ss = new SpannableString(text);
        StyleSpan boldSpan = new StyleSpan(Typeface.NORMAL);
        ss.setSpan(boldSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 设置链接文字颜色，不显示下划线
     */
    public static void setSpannableDrawable(final Context mContext, final String text, final SpannableString ss) {
        // Empty text or a null ss returns with ss unchanged. The anonymous UnderlineSpan overrides
        // updateDrawState to set the link colour and switch underline off, so the text is coloured
        // without an underline; text must match the string inside ss, since its length sets the
        // span end.
        if (TextUtils.isEmpty(text) || ss == null) return;
        UnderlineSpan underLineSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(mContext.getResources().getColor(R.color._4A90E2));
                ds.setUnderlineText(false);
            }
        };
        ss.setSpan(underLineSpan, 0, text.length(), 0);
    }
}
