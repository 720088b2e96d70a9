/*
 * Provides empty xUtils ProgressCallback methods for a File download. Callers override only the
 * stages they use, from waiting and start through progress to the result.
 */
package com.obtetix.mindcherish.util.XUtils.download;

import org.xutils.common.Callback;

import java.io.File;

/**
 * 文件下载回调，各方法默认不做任何事，按需覆写
 */
public class DownloadCallback implements Callback.ProgressCallback<File> {

    @Override
    public void onWaiting() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading) {
    }

    @Override
    public void onSuccess(File result) {
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
