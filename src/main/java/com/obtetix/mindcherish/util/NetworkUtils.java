/*
 * Answers connectivity questions from ConnectivityManager's active network and offers one real
 * reachability test against the API host. isConnected uses the application context; the other
 * checks use the context passed in.
 */
package com.obtetix.mindcherish.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.constant.Url;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 网络状态工具
 */
public class NetworkUtils {

    /**
     * 是否有可用网络
     */
    public static boolean isConnected() {
        NetworkInfo info = getManager(MindApplication.getInstance()).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getManager(context).getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileConnected(Context context) {
        NetworkInfo info = getManager(context).getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * 能否连上当前环境的接口服务器（Url.logURL），会做网络连接，需在子线程调用
     */
    public static boolean isOnline() {
        // Only the host and port of Url.logURL are used. A value with no host gives false without
        // attempting any connection.
        Uri uri = Uri.parse(Url.logURL);
        if (uri.getHost() == null) {
            return false;
        }
        int port = uri.getPort() != -1 ? uri.getPort() : ("https".equals(uri.getScheme()) ? 443 : 80);
        try (Socket socket = new Socket()) {
            // Performs only a TCP connect that gives up after 3000 ms. Any exception, including
            // one from a call on the main thread, counts as offline.
            socket.connect(new InetSocketAddress(uri.getHost(), port), 3000);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static ConnectivityManager getManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
