// Stand-in for Umeng share's ShareAction (the share SDK is not served): the share board lists its
// platforms and custom buttons and calls back the one tapped; a share reports the client app as
// not installed.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private Object media;
    private UMShareListener callback;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private final List<SnsPlatform> buttons = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private AlertDialog board;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms;
        return this;
    }

    /**
     * Both icon arguments are stored but never drawn. The library shows them on its share board.
     */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        buttons.add(new SnsPlatform(showWord, keyword, icon, grayIcon, null));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public void share() {
        // With no callback set, this stub does nothing at all. The library would still try the
        // share and just not report back.
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        callback.onError(platform, new Throwable(platform + " client not installed"));
    }

    /**
     * Shows the board: the display platforms, then the added buttons.
     */
    public void open() {
        final List<SnsPlatform> items = new ArrayList<>();
        for (SHARE_MEDIA media : displayList) {
            items.add(new SnsPlatform(media.getShowWord(), media.name(), null, null, media));
        }
        items.addAll(buttons);
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = items.get(i).mShowWord;
        }
        // The library shows its own icon grid for the share board. This stub shows a plain list
        // dialog of labels, in display-list order and then button order.
        board = new AlertDialog.Builder(activity)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SnsPlatform item = items.get(which);
                        if (boardListener != null) {
                            boardListener.onclick(item, item.mPlatform);
                        } else if (item.mPlatform != null) {
                            setPlatform(item.mPlatform).share();
                        }
                    }
                })
                .show();
    }

    public void close() {
        if (board != null && board.isShowing()) {
            board.dismiss();
        }
    }
}
