/*
 * Shows an advertising popup. The constructor stores the ad row and an already loaded bitmap, and
 * each show() inflates the layout and displays a new Dialog. Tapping the image records the
 * PK_Event_HomePopupAD statistics event, hands the ad's URL to UrlUtils.parseUrl and dismisses.
 * The close icon only dismisses.
 */
package com.obtetix.mindcherish.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.rows.AdRow;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.helper.BaiduStatServiceEventHelper;
import com.obtetix.mindcherish.util.URL.UrlUtils;

public class AdDialog {
    private Activity activity;
    private Dialog dialog;
    private AdRow ad;

    public AdDialog(Activity activity, AdRow entity, Bitmap resource) {
        this.activity = activity;
        ad = entity;
        mResource = resource;
    }

    /**
     * Reads the dialog field at click time; Create assigns it before showing, so a click always
     * finds the built dialog.
     */
    private View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    };

    Bitmap mResource;

    private void Create() {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_ad_dialog, null);
        ImageView imgBackground = (ImageView) view.findViewById(R.id.ad_dialog_background);
        ImageView imgClose = (ImageView) view.findViewById(R.id.coupon_dialog_close);
        imgClose.setOnClickListener(closeListener);
        imgBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaiduStatServiceEventHelper.statService(activity, "PK_Event_HomePopupAD");
                UrlUtils.parseUrl(activity, ad.getUrl());
                dialog.dismiss();
            }
        });
        imgBackground.setImageBitmap(mResource);
        dialog = new Dialog(activity, R.style.nomaldailog);
        dialog.setContentView(view);
        // Touches outside the content do not close the popup.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 适应本地URL的地址补充
     */
    public String getUrl(String face) {
        // Null or empty input gives null. A value starting with '/' gets Url.logURL prepended, so
        // "/img/a.png" becomes Url.logURL + "/img/a.png". Anything else is returned unchanged.
        String result = null;
        if (null != face && !face.isEmpty()) {
            if (face.charAt(0) == '/') {
                result = Url.logURL + face;
            } else {
                result = face;
            }
        }
        return result;
    }

    public void show() {
        Create();
    }
}
