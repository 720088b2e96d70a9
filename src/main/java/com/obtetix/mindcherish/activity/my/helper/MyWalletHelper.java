/*
 * Finds the first piece of account setup that is still missing and shows a dialog prompting the
 * user to complete it. setTakeoutType returns one of the shared type strings TEL, WX or
 * CERTIFICATION, or "" when nothing is missing. setDialog takes such a type to pick the message,
 * the confirm label and the screen the confirm button opens.
 */
package com.obtetix.mindcherish.activity.my.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.BindTelActivity;
import com.obtetix.mindcherish.activity.SettingActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.bean.data.MyInfoData;

public class MyWalletHelper {

    public static final String TEL = "tel";
    public static final String WX = "wx";
    public static final String CERTIFICATION = "certification";

    /**
     * 设置dialog的内容
     */
    public static void setDialog(final Context mContext, final String mType) {
        // An unrecognised type leaves the message empty and the confirm button labelled 取消, and
        // clicking it then only dismisses the dialog. mType must be non-null, since equals is
        // called on it.
        String message = "";
        String position = "取消";
        if (mType.equals(TEL)) {
            message = mContext.getResources().getString(R.string.hint_to_bind_tel);
            position = mContext.getResources().getString(R.string.jump_to_tel);
        } else if (mType.equals(WX)) {
            message = mContext.getResources().getString(R.string.hint_to_bind_wx);
            position = mContext.getResources().getString(R.string.jump_to_wx);
        } else if (mType.equals(CERTIFICATION)) {
            message = mContext.getResources().getString(R.string.hint_to_certification);
            position = mContext.getResources().getString(R.string.to_certification);
        }
        String finalMessage = message;

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(finalMessage);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(position, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The type is checked again on click to choose the target: BindTelActivity for
                // TEL, WebDetailActivity with /user/auth for CERTIFICATION, and SettingActivity
                // with "takeout" for WX.
                if (mType.equals(TEL)) {
                    //跳转到绑定手机号界面
                    mContext.startActivity(new Intent(mContext, BindTelActivity.class));
                } else if (mType.equals(CERTIFICATION)) {
                    //跳转到实名认证h5界面
                    WebDetailActivity.startActivity(mContext, CERTIFICATION, "/user/auth", mContext.getResources().getString(R.string.certification));
                } else if (mType.equals(WX)) {
                    SettingActivity.startActivity(mContext, "takeout", true);
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 返回尚需补充的信息类型，都已完成时返回空字符串
     *
     * @param mMyInfoData
     * @return
     */
    public static String setTakeoutType(MyInfoData mMyInfoData) {
        // Checks run in a fixed order, tel then wx_openid then identity, and the first missing
        // item is returned. For example, an empty tel with an openid present returns TEL. A null
        // bean, or a bean where all three are present, returns "".
        if (mMyInfoData != null) {
            String wx_openid = mMyInfoData.getWx_openid();
            if (TextUtils.isEmpty(mMyInfoData.getTel()) || mMyInfoData.getTel().length() <= 0) {
                return TEL;
            }
            if(TextUtils.isEmpty(wx_openid)){
                return WX;
            }
            // getIs_identity must be non-null here. Only the exact value "0" counts as missing
            // certification.
            if (mMyInfoData.getIs_identity().equals("0")) {
                return CERTIFICATION;
            }
        }
        return "";
    }
}
