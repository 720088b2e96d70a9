/*
 * Builds share listeners that turn each share outcome into a short toast. Both overloads give the
 * same listener behaviour.
 */
package com.obtetix.mindcherish.util.umen;

import android.content.Context;
import android.webkit.WebView;
import android.widget.Toast;

import com.obtetix.mindcherish.bean.ShareBean;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 友盟分享的结果提示
 */
public class UmMethod {

    /**
     * Creates a new listener on each call, and that listener keeps the given context for its
     * toasts.
     */
    public UMShareListener getUMShareListener(final Context context) {
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * 网页发起的分享，提示与上面相同
     */
    public UMShareListener getUMShareListener(Context context, ShareBean shareBean, WebView webView) {
        return getUMShareListener(context);
    }
}
