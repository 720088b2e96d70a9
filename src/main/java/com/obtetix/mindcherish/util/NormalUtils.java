/*
 * Utility methods for the app, in two groups. The static helpers format dates parsed from
 * "yyyy-MM-dd HH:mm:ss" strings, build compact number and duration labels, check the keyboard,
 * storage and network state, and colour text that is marked with <em> tags or rendered from HTML.
 * The instance methods run the app's self-update flow. checkUpdate or checkUpdateByZl fetch the
 * server config and compare versions, then show a dialog. From there checkWifiUpdate downloads the
 * APK at once on Wi-Fi, or after a confirmation on other networks. The download callback posts
 * progress notifications, checks the APK's package name and signatures against the installed app,
 * then builds and launches the install intent. The instance fields carry state between these
 * steps, but only within the same NormalUtils object.
 */
package com.obtetix.mindcherish.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SizeUtils;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.ConfigBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.qa.tab.recommend.QuestionRecommendListsBean;
import com.obtetix.mindcherish.update.dialog.UpdateAlertDialog;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.util.XUtils.download.DownloadCallback;
import com.obtetix.mindcherish.util.custom.ImageGetterUtils;
import com.obtetix.mindcherish.widget.CustomDialog;

import com.obtetix.mindcherish.webviewcache.utils.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.xutils.http.RequestParams;
import org.xutils.x;


public class NormalUtils {
    /**
     * Built lazily by createIntent and reused by Install and by the success notification; once it
     * is non-null, createIntent is not called again on this instance.
     */
    Intent installAPKintent;
    /**
     * Every progress post and every cancel uses this single id, so each notify replaces the
     * previous download notification instead of adding a new one.
     */
    private int notifyId = 121;
    /**
     * Read from the application singleton when the object is constructed, so MindApplication must
     * already exist before any NormalUtils is created.
     */
    NotificationManager manager = MindApplication.getInstance().getNotificationManager();
    /**
     * Filled from the server config in checkUpdate and checkUpdateByZl; createIntent reads it to
     * re-offer the download after sending the user to the install-permission settings.
     */
    String apkUrl;
    /**
     * Holds whichever dialog builder was created last; ShowUpdateDialog and setUpDateDialog each
     * overwrite it.
     */
    private CustomDialog.Builder builder;
    private int i;
    /**
     * Set from the server config by checkUpdateByZl alongside apkUrl.
     */
    String update_note;

    /**
     * A new SimpleDateFormat is created on each call because instances of that class are not
     * thread-safe; Locale.CHINA fixes the digit and field formatting regardless of the device
     * locale, while the time zone stays the device default.
     */
    public String getNowDate() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * Returns the day of the month as two digits, for example the fifth becomes "05"; the year and
     * month helpers below work the same way with "yyyy" and "MM".
     */
    public static String getNowDateDay() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("dd", Locale.CHINA);
        return sdf.format(date);
    }

    public static String getNowDateYear() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.CHINA);
        return sdf.format(date);
    }

    public static String getNowDateMonth() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MM", Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * Goes through getTimestamp, so an empty string, "0" or unparseable text all become timestamp
     * 0 and format as the epoch instant in the device time zone rather than failing.
     */
    public static String getFormatDateTime(String format,String timeStr){
        return getFormatDateTime(format,getTimestamp(timeStr));
    }

    public static String getFormatDateTime(String format,long timeStamp) {
        Date date = new Date(timeStamp);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return  sdf.format(date);
    }

    /**
     * The int is widened to long and read as milliseconds since the epoch, exactly like the long
     * overload.
     */
    public static String getFormatDateTime(String format,int timeStamp) {
        Date date = new Date(timeStamp);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return  sdf.format(date);
    }

    /**
     * Formats the same parsed instant twice with two pattern resources and puts
     * TimeUtils.getWeekOfDate of the date between them, giving the order "date weekday time".
     */
    public static String getLiveBatchRecomdDateTime(Context mContext, String timeStr){
        String date = NormalUtils.getSimpleFormatDateTime(mContext.getResources().getString(R.string.trends_time_pattern_month_and_day),timeStr);
        String time = NormalUtils.getSimpleFormatDateTime(mContext.getResources().getString(R.string.trends_time_pattern_hour_and_second),timeStr);
        return date+" "+TimeUtils.getWeekOfDate(
                TimeUtils.getDateFromFormatString2(timeStr))+" "+time;
    }

    /**
     * Unlike the other composite formatters, empty input returns "" here instead of a string built
     * from the epoch; the date and weekday are separated by two spaces.
     */
    public static String getFastNewsDateTime(Context mContext, String timeStr){
        if(!TextUtils.isEmpty(timeStr)){
            String date = NormalUtils.getFormatDateTime(mContext.getResources().getString(R.string.fastnews_time_pattern2),timeStr);
            return date+"  "+TimeUtils.getWeekOfDate(
                    TimeUtils.getDateFromFormatString2(timeStr));
        }else {
            return "";
        }
    }

    /**
     * Same pieces as getLiveBatchRecomdDateTime, but ordered "date time weekday".
     */
    public static String getLiveBatchRecomdDateTime2(Context mContext, String timeStr){
        String date = NormalUtils.getSimpleFormatDateTime(mContext.getResources().getString(R.string.trends_time_pattern_month_and_day),timeStr);
        String time = NormalUtils.getSimpleFormatDateTime(mContext.getResources().getString(R.string.trends_time_pattern_hour_and_second),timeStr);
        return date+" "+time+" "+TimeUtils.getWeekOfDate(
                TimeUtils.getDateFromFormatString2(timeStr));
    }

    /**
     * Gives the same result as getFormatDateTime(String, String): parse with the fixed pattern,
     * then reformat with the given one.
     */
    public static String getSimpleFormatDateTime(String format,String timeStr) {
        long timeStamp=getTimestamp(timeStr);
        Date date = new Date(timeStamp);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * Same layout as getLiveBatchRecomdDateTime, but the date part uses the coupon pattern
     * resource.
     */
    public static String getNewDateTimeByZl(Context mContext, String timeStr){
        String date = NormalUtils.getSimpleFormatDateTime(mContext.getResources().getString(R.string.coupon_time_pattern_v1),timeStr);
        String time = NormalUtils.getSimpleFormatDateTime(mContext.getResources().getString(R.string.trends_time_pattern_hour_and_second),timeStr);
        return date+" "+TimeUtils.getWeekOfDate(
                TimeUtils.getDateFromFormatString2(timeStr))+" "+time;
    }

    /**
     * Null, "" and "0" short-circuit to 0, and a ParseException is logged and also yields 0, so
     * callers cannot tell a missing value from a malformed one. Parsing needs at least the full
     * "yyyy-MM-dd HH:mm:ss" prefix: text with only a date throws ParseException and gives 0, while
     * extra text after the seconds is ignored by SimpleDateFormat.parse.
     */
    public static long getTimestamp(String timeStr) {
        if(!TextUtils.isEmpty(timeStr)){
            if(timeStr.equals("0")){
                return 0;
            }
        }else {
            return 0;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long dateTime = 0;
        try {
            dateTime = sdf.parse(timeStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    /**
     * There is no empty or null guard here: only ParseException is caught, so timeStr must be
     * non-null. Unparseable text returns 0.
     */
    public static long getTimestamp(String format,String timeStr) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        long dateTime = 0;
        try {
            dateTime = sdf.parse(timeStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    public static boolean isMail(String str) {
        return true;
    }

    /**
     * matches() must consume the whole string, so the value has to be exactly eleven digits with a
     * leading 1: a "1" followed by ten digits passes, while twelve digits, a leading "+" or spaces
     * all fail. A null argument throws.
     */
    public static boolean isPhone(String str) {
        String regex="^1\\d{10}$";
        return Pattern.compile(regex)
                .matcher(str).matches();
    }

    /**
     * Only the currently active network is inspected; no active network, or one that is not
     * connected, gives false, and the type name is compared to "WIFI" ignoring case.
     */
    public static boolean isWifiConnect(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected()
                && activeNetwork.getTypeName().equalsIgnoreCase("WIFI");
        return isConnected;
    }

    /**
     * Each newline becomes "<br>", then a closing tag, then a new opening <p>. The Java literal
     * "<\\/p>" puts a backslash before the slash in the output. For example "a\nb" yields
     * <p>a<br><\/p><p>b<\/p>.
     */
    public String toHTML(String html) {
        char a[] = html.toCharArray();
        String strTemp = "";
        for (char b : a) {
            if (b == '\n') {
                Log.i("methoud", "toHTML: isend");
                strTemp += "<br>" + "<\\/p>" + "<p>";
                continue;
            }
            strTemp += b;
        }
        String s = "<p>" + strTemp + "<\\/p>";
        Log.i("methoud", "toHTML: s = " + s.toString());
        return s;
    }

    /**
     * start and end are character offsets into str; they must satisfy 0 <= start <= end <= length
     * or setSpan throws IndexOutOfBoundsException. The colour is a resolved ARGB int, not a
     * resource id.
     */
    public static SpannableString changeTextClolor(String str, int color, int start, int end) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(null, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Uses the application window token, so any attached view in the window can close the
     * keyboard; hideSoftInputFromWindow is only called when the input method manager reports
     * itself active.
     */
    public static void HideKeyboard(View v) {
        if (v == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    /**
     * showSoftInput generally takes effect only when v is attached and has input focus; the null
     * checks make a missing view or service a silent no-op.
     */
    public static void showKeyboard(View v) {
        if (v == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(v, 0);
        }
    }

    /**
     * A null view or a missing service yields false; otherwise the result is
     * InputMethodManager.isActive() called without a view argument.
     */
    public static boolean isKeyBoardShowing(View v) {
        if (v == null) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return false;
        }
        boolean isKeyBoardShowing = imm.isActive();
        return isKeyBoardShowing;
    }

    /**
     * Counts non-overlapping occurrences by cutting str1 just past each match: "aaaa" with "aa"
     * gives 2, not 3. Both arguments must be non-null.
     */
    public static int countStr(String str1, String str2) {
        if (!str1.contains(str2)) {
            return 0;
        }
        int count = 0;
        while (str1.contains(str2)) {
            count++;
            str1 = str1.substring(str1.indexOf(str2) + str2.length());
        }
        return count;
    }

    /**
     * Returns null when external storage is not mounted, so callers must check the result before
     * building paths on it.
     */
    public static String getSDCardBaseDir() {
        if (isSDCardMounted()) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return null;
    }

    /**
     * Shows the storage-permission toast and asks for WRITE_EXTERNAL_STORAGE with request code
     * 291; the user's answer arrives later in the activity's onRequestPermissionsResult under that
     * code.
     */
    public static void getPermission(Activity activity) {
        ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
        Toast.makeText(activity, "请打开应用的存储权限", Toast.LENGTH_SHORT).show();
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 291);
    }

    public static boolean hasWritePermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reads an asset file line by line and concatenates the lines without separators, so line
     * breaks are dropped. InputStreamReader is built without a charset and so decodes with the
     * platform default. On an IOException, whatever was read so far is returned, which is "" if
     * the asset could not be opened.
     */
    public static String getJsonFromLocal(String address, Context context) {
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(address)));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Only MEDIA_MOUNTED counts; read-only media (MEDIA_MOUNTED_READ_ONLY) and every other state
     * give false.
     */
    public static boolean isSDCardMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * Starts the download directly on Wi-Fi; on any other connection it first shows the
     * mobile-data confirmation dialog, whose positive button calls loadNewApk.
     */
    public void checkWifiUpdate(final Context context, final String url) {
        if (NormalUtils.isWifiConnect(context)) {
            loadNewApk(context, url);
        } else {
            ShowUpdateDialog(context, url);
        }
    }

    /**
     * Downloads the APK with xUtils into a "file" folder under the app's external cache directory,
     * with auto-rename enabled. The anonymous callback drives the progress notification, verifies
     * the file and hands it to Install.
     */
    private void loadNewApk(final Context context, String url) {
        RequestParams params = new RequestParams(url);

        params.setSaveFilePath(context.getExternalCacheDir() + "/file/");
        params.setAutoRename(true);
        x.http().get(params, new DownloadCallback() {
            // Assigned only on the pre-O path of notifyProgress, so the checks on it in onSuccess
            // and onError run only on older platforms.
            NotificationCompat.Builder notificationBuilder;
            NotificationChannel mChannel;
            String id = "channel_001";
            String name = "name";
            Notification notification = null;
            Notification.Builder mBuilder;
            // Percent complete, 0 to 100, updated in onLoading and read when each notification is
            // built.
            int progress = 0;


            // On Android O and later a notification channel is mandatory, so it is created once on
            // first use with IMPORTANCE_LOW to keep progress updates quiet. A fresh Notification
            // is then built for each update. Older platforms use the compat builder with an
            // ongoing flag. Both paths post under notifyId, replacing the previous progress.
            private void notifyProgress() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (mChannel == null) {
                        mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
                        manager.createNotificationChannel(mChannel);
                    }
                    notification = new Notification.Builder(context).setChannelId(id)
                            .setContentTitle("PUOKE")
                            .setContentText("下载中    " + progress + " %")
                            .setProgress(100, progress, false)
                            .setPriority(Notification.PRIORITY_DEFAULT)
                            .setSmallIcon(R.mipmap.puoke_icon).build();

                } else {
                    notificationBuilder = new NotificationCompat.Builder(context)
                            .setContentTitle("PUOKE")
                            .setContentText("下载中    " + progress + " %")
                            .setProgress(100, progress, false)
                            .setSmallIcon(R.mipmap.puoke_icon)
                            .setOngoing(true)
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            .setChannelId(id);
                    notification = notificationBuilder.build();
                }

                manager.notify(notifyId, notification);
            }

            @Override
            public void onStarted() {
                super.onStarted();
                StringUtil.showCenterToast("开始进入后台下载");
                notifyProgress();
            }

            // Progress is the truncated percentage: 512 of 2048 bytes gives 0.25 * 100 = 25. The
            // values are doubles, so a total of 0 does not throw: 0/0 is NaN, which the int cast
            // turns into 0.
            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                super.onLoading(total, current, isDownloading);
                progress = (int) ((current * 1.0 / (total * 1.0)) * 100);
                notifyProgress();
            }

            // The signature check comes first. A file whose package name or signing certificates
            // differ from the installed app cancels the notification, shows the failure toast and
            // is never installed.
            @Override
            public void onSuccess(File result) {
                super.onSuccess(result);
                if (!isSignedLikeInstalledApp(context, result)) {
                    manager.cancel(notifyId);
                    Toast.makeText(context, R.string.download_fail, Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(context, "下载完成，准备安装", Toast.LENGTH_SHORT).show();

                notifyProgress();
                // Reached only when the last onLoading computed 100; the builder exists only below
                // O, where it gets the install PendingIntent, built from the lazily created
                // installAPKintent.
                if (progress == 100) {
                    if (notificationBuilder != null) {
                        notificationBuilder.setProgress(0, 0, false);
                        if (installAPKintent == null) {
                            createIntent(context, result);
                        }
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, installAPKintent, PendingIntent.FLAG_ONE_SHOT);
                        notificationBuilder.setContentIntent(pendingIntent);
                    }
                }
                // Install cancels the progress notification in its finally block, whether or not
                // launching the installer succeeds.
                Install(context, result);
            }

            // Any download or callback error is printed and reported with the same failure toast
            // used for a signature mismatch.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                ex.printStackTrace();
                if (progress == 100) {
                    if (notificationBuilder != null) {
                        notificationBuilder.setProgress(0, 0, false);
                    }
                }
                Toast.makeText(context, R.string.download_fail, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * Returns true only when the file exists, parses as an APK with at least one signature,
     * declares this app's own package name, and carries exactly the same set of signing
     * certificates as the installed app. Comparing HashSets ignores certificate order and
     * duplicates. Any missing piece, or a NameNotFoundException for the app's own package, gives
     * false.
     */
    private static boolean isSignedLikeInstalledApp(Context context, File apk) {
        if (apk == null || !apk.isFile()) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (own.signatures == null || own.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(own.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Creates the intent on first use. If startActivity throws, it retries with
     * FLAG_ACTIVITY_NEW_TASK set, which a non-activity context needs. An exception from the retry
     * propagates to the caller after finally has cancelled the notification.
     */
    private void Install(Context context, File installAPK) {
        try {
            if (installAPKintent == null) {
                createIntent(context, installAPK);
            }
            context.startActivity(installAPKintent);

        } catch (Exception e) {

            installAPKintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(installAPKintent);
        } finally {
            manager.cancel(notifyId);
        }
    }

    /**
     * Fills installAPKintent with an ACTION_VIEW intent for the APK. On O and later, if the app
     * may not request package installs, it first opens the unknown-sources settings screen. When
     * apkUrl is known it also re-shows the mobile-data dialog, so the user can download again
     * after granting the permission.
     */
    private void createIntent(Context context, File installAPK) {
        Uri uri;
        installAPKintent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean install = context.getPackageManager().canRequestPackageInstalls();
            if (!install) {
                installAPKintent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                installAPKintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(installAPKintent);
                if (apkUrl != null) {
                    ShowUpdateDialog(context, apkUrl);
                }
            }
        }

        installAPKintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setAction restores ACTION_VIEW, which matters when the O branch above replaced the
        // intent with the settings intent.
        installAPKintent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, ProviderUtil.getFileProviderName(context), installAPK);
            installAPKintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(installAPK);
        }
        // The APK MIME type is what routes the VIEW intent to the system package installer.
        installAPKintent.setDataAndType(uri, "application/vnd.android.package-archive");
    }

    /**
     * Confirmation shown before downloading over a non-Wi-Fi connection: the positive button
     * dismisses the dialog and starts loadNewApk, the negative button only dismisses it.
     */
    private void ShowUpdateDialog(final Context context, final String url) {
        builder = new CustomDialog.Builder(context);
        builder.setTitle(context.getString(R.string.tips));
        builder.setMessageView(context.getString(R.string.tips_of_mobile));
        builder.setPositiveButton(context.getString(R.string.update_continue), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                loadNewApk(context, url);

            }
        });
        builder.setNegativeButton(context.getString(R.string.update_later),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Fetches the system config. Only a response with code 0 is used: the config is stored on the
     * application, latest_version is compared by needUpdate, and apk_url is kept in the apkUrl
     * field before the decision step. Any other code does nothing. isClickable marks a check
     * started by the user, which is the only case that gets an "already latest" toast.
     */
    public void checkUpdate(final Context context, final boolean isClickable) {
        String url;
        url = Url.logURL + "/v1/sysconfig/get" + new Url().getLoginUrl();

        new Myxhttp().Get(url, null, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ConfigBean bean = new MyGson().Gson(result, ConfigBean.class);
                if (bean.getCode() == 0) {
                    MindApplication.getInstance().setConfigData(bean.getData());
                    String version = bean.getData().getLatest_version();
                    boolean needUpdateToLatest = needUpdate(version);
                    apkUrl = bean.getData().getApk_url();
                    checkUpdateToLatest(needUpdateToLatest, apkUrl, context, isClickable);
                }
            }
        });
    }


    /**
     * When an update is needed but the URL is empty, nothing is shown at all.
     */
    public void checkUpdateToLatest(boolean needUpdateToLatest, String apkUrl, Context context, boolean isClickable) {
        if (needUpdateToLatest) {
            if (!TextUtils.isEmpty(apkUrl)) {
                setUpDateDialog(context, apkUrl);
            }
        } else {
            if (isClickable) {
                Toast.makeText(context, R.string.tips_of_is_latest_version, Toast.LENGTH_SHORT).show();
            }
        }
    }


    public static boolean needUpdate(String lastVersionName) {
        if (lastVersionName == null || lastVersionName.isEmpty()) {
            return false;
        }
        PackageManager pm = MindApplication.getInstance().getPackageManager();
        PackageInfo pinfo = null;
        try {
            pinfo = pm.getPackageInfo(MindApplication.getInstance().getPackageName(), 0);
            String thisVersionName = pinfo.versionName;
            int thisVersionCode = pinfo.versionCode;

            thisVersionName += "." + String.valueOf(thisVersionCode);

            String[] lastNames = lastVersionName.split("\\.");
            String[] thisNames = thisVersionName.split("\\.");
            for (int i = 0; i < 4; i++) {
                int last = 0;
                int now = 0;
                if (i < lastNames.length) {
                    last = Integer.parseInt(lastNames[i]);
                }
                if (i < thisNames.length) {
                    now = Integer.parseInt(thisNames[i]);
                }
                if (last != now) {
                    return last > now;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Maps an activity-feed type to a display template, most of which contain the literal
     * placeholder "actor". Several types share a template by falling through. Any type not listed
     * keeps the default "actor", and a null argument throws NullPointerException from the string
     * switch.
     */
    public static String getActorType(String actor_type){
        String result = "actor";
        switch (actor_type) {
            case "circle_add":
            case "circle_recommend":result = "actor 创建了圈子";
                break;
            case "circle_join":result = "actor 加入了圈子";
                break;
            case "article_recommend":
            case "article_add":result = "actor 发布了文章";
                break;
            case "article_score":result = "actor 赞同了文章";
                break;
            case "article_favorite":result = "actor 收藏了文章";
                break;
            case "article_comment":result = "actor 评论了文章";
                break;
            case "activity_comment":result = "actor 评论了活动";
                break;
            case "activity_recommend":result = "actor 推荐了活动";
                break;
            case "activity_registration":
            case "activity_join":
                result = "actor 报名了活动";
                break;
            case "circle_batch_recommend":result = "actor";
                break;
            case "circle_dynamic":
            case "circle_dynamic_add":
            case "circle_dynamic_recommend":result = "actor 发布了圈子主题";
                break;
            case "expert_classify_question_recommend":
            case "article_classify_recommend":result = "来自领域 actor";
                break;
            case "expert_question_recommend":
            case "expert_question":
            case "expert_question_answer":result = "actor 回答";
                break;
            case "expert_question_comment":result = "actor 评论了回答";
                break;
            case "expert_question_score":result = "actor 赞同了回答";
                break;
            case "expert_answer_visiter":result = "actor GET了回答";
                break;
            case "reward_question_recommend":result = "悬赏问题";
                break;
            case "reward_answer_add":result = "actor 回答了悬赏问题";
                break;
            case "reward_answer_score":result = "actor 赞同了悬赏回答";
                break;
            case "live_recommend":
            case "live_add":result = "actor 创建了直播";
                break;
            case "live_join":result = "actor 报名了直播";
                break;
            case "live_favorite":result = "actor 收藏了直播";
                break;
            case "live_comment":result = "actor 评论了直播";
                break;
            case "course_add":result = "actor 发布了精品课";
                break;
            case "course_join":result = "actor 订阅了精品课";
                break;
            case "collection_join":result = "actor 订阅了专栏";
                break;
            case "course_recommend":result = "actor 创建了精品课";
                break;
            case "collection_recommend":result = "actor 创建了专栏";
                break;
        }
        return result;
    }

    /**
     * Returns true only for the five "recommend" types listed; every other string gives false, and
     * null throws.
     */
    public static boolean isThumb(String type) {
        boolean isThumb = true;
        switch (type) {
            case "reward_question_recommend":
            case "circle_recommend":
            case "expert_question_recommend":
            case "activity_recommend":
            case "article_recommend":
                break;
            default:
                isThumb = false;
                break;
        }
        return isThumb;
    }

    public static boolean needUpdateByZl_Last(String lastVersionName) {
        if (lastVersionName == null || lastVersionName.isEmpty()) {
            return false;
        }
        PackageManager pm = MindApplication.getInstance().getPackageManager();
        PackageInfo pinfo = null;
        try {
            pinfo = pm.getPackageInfo(MindApplication.getInstance().getPackageName(), 0);
            String thisVersionName = pinfo.versionName;
            int thisVersionCode = pinfo.versionCode;

            thisVersionName += "." + String.valueOf(thisVersionCode);
            Log.e("tag","字符串  thisVersionName "+thisVersionName+"  lastVersionName  "+lastVersionName);
            if(!TextUtils.isEmpty(thisVersionName)) {
                int nmber = Integer.parseInt(thisVersionName.replace(".", ""));
                int latestNum = !TextUtils.isEmpty(lastVersionName)? Integer.parseInt(lastVersionName.replace(".", "")):0;
                if(nmber<latestNum) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Uses the versionName alone, without the versionCode, and <= so that running exactly the
     * minimum version also counts as a forced update: local "1.2.0" and minimum "1.2.0" both give
     * 120, so the result is true.
     */
    public static boolean needUpdateByZl_Min(String miniVersionName) {
        if (miniVersionName == null || miniVersionName.isEmpty()) {
            return false;
        }
        PackageManager pm = MindApplication.getInstance().getPackageManager();
        PackageInfo pinfo = null;
        try {
            pinfo = pm.getPackageInfo(MindApplication.getInstance().getPackageName(), 0);
            String thisVersionName = pinfo.versionName;

            Log.e("tag","字符串  thisVersionName "+thisVersionName+"  miniVersionName"+miniVersionName);

            if(!TextUtils.isEmpty(thisVersionName)) {
                int nmber = Integer.parseInt(thisVersionName.replace(".", ""));
                int minNum = !TextUtils.isEmpty(miniVersionName)? Integer.parseInt(miniVersionName.replace(".", "")):0;

                if(nmber<=minNum) {
                    return true;
                }
            }


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Plain update prompt: the positive button goes through checkWifiUpdate, so a non-Wi-Fi user
     * still sees the mobile-data confirmation before downloading.
     */
    private void setUpDateDialog(final Context context, final String url) {
        builder = new CustomDialog.Builder(context);
        builder.setTitle(context.getString(R.string.version_update));
        builder.setMessageView(context.getString(R.string.update_message));
        builder.setPositiveButton(context.getString(R.string.update_now),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        checkWifiUpdate(context, url);
                    }
                });
        builder.setNegativeButton(context.getString(R.string.update_later),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }


    /**
     * needUpdateForce only affects the dialog, and only when needUpdateToLatest is true; an empty
     * apkUrl again suppresses the dialog, and the "already latest" toast appears only for
     * user-started checks.
     */
    public void checkUpdateToLatestByZl(String newVersion,boolean needUpdateToLatest, boolean needUpdateForce,
                                        String apkUrl, String update_note, Activity context, boolean isClickable) {
        if (needUpdateToLatest) {
            if (!TextUtils.isEmpty(apkUrl)) {
                setUpDateDialogByZl(context, apkUrl,newVersion, update_note,needUpdateForce);
            }
        } else {
            if (isClickable) {
                StringUtil.showCenterToast(context.getResources().getString(R.string.tips_of_is_latest_version));
            }
        }
    }

    /**
     * Same request as checkUpdate, but decides with the dot-stripped comparisons. latest_version
     * drives whether to prompt, minimum_version drives whether the prompt is forced, and apk_url
     * and update_note are kept in the instance fields.
     */
    public void checkUpdateByZl(final Activity activity, final boolean isClickable) {
        String url;
        url = Url.logURL + "/v1/sysconfig/get" + new Url().getLoginUrl();

        new Myxhttp().Get(url, null, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ConfigBean bean = new MyGson().Gson(result, ConfigBean.class);
                if (bean.getCode() == 0) {
                    MindApplication.getInstance().setConfigData(bean.getData());
                    String version = bean.getData().getLatest_version();
                    String mini_version = bean.getData().getMinimum_version();

                    boolean needUpdateToLatest = needUpdateByZl_Last(version);
                    boolean needUpdateForce = needUpdateByZl_Min(mini_version);

                    apkUrl = bean.getData().getApk_url();
                    update_note = bean.getData().getUpdate_note();
                    checkUpdateToLatestByZl(version,needUpdateToLatest,needUpdateForce, apkUrl,update_note ,activity, isClickable);
                }
            }
        });
    }

    /**
     * The button callback ignores position and starts the download on a new NormalUtils, so that
     * object's apkUrl is null and its createIntent will not re-show the mobile dialog after the
     * settings screen.
     */
    private void setUpDateDialogByZl(final Activity context, final String url, String Newversion, final String update_note, boolean needUpdateForce) {
        UpdateAlertDialog dialog = new UpdateAlertDialog(context).builder();
        dialog.setForce(needUpdateForce);
        dialog.setNewdownurl(url);
        dialog.setVersion(Newversion);
        dialog.setMsg(update_note);
        dialog.setOnButtonClickLisenter(new UpdateAlertDialog.OnButtonClickLisenter() {
            @Override
            public void fun(int position) {
                new NormalUtils().checkWifiUpdate(context, url);
            }
        });
        dialog.show();
    }



    /**
     * Below 1000 the number is shown unchanged, negatives included; below 10000 it is shown in
     * thousands with a "k" suffix; from 10000 up it is shown in units of ten thousand with a "w"
     * suffix. Each is rounded half-up to one decimal. new BigDecimal(double) uses the exact binary
     * value, so 1250 gives exactly 1.25 and rounds to "1.3k", while 1150 gives 1.1499… and rounds
     * to "1.1k". 15340 gives "1.5w", and 1000 gives "1.0k".
     */
    public static String getStringNumber(int value) {
        String result = "" + value;
        if (value < 1000) {
            return result;
        } else if (value < 10000) {
            double number = (double) value / 1000.0;
            BigDecimal bigDecimal = new BigDecimal(number);
            bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
            number = bigDecimal.doubleValue();
            result = number + "k";
        } else {
            double number = (double) value / 10000.0;
            BigDecimal bigDecimal = new BigDecimal(number);
            bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
            number = bigDecimal.doubleValue();
            result = number + "w";
        }

        return result;
    }

    /**
     * Same thresholds and rounding as getStringNumber, but every result, including the unchanged
     * small numbers, ends with one trailing space.
     */
    public static String getStringNumberByZl(int value) {
        String result = "" + value;
        if (value < 1000) {
            return result+" ";
        } else if (value < 10000) {
            double number = (double) value / 1000.0;
            BigDecimal bigDecimal = new BigDecimal(number);
            bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
            number = bigDecimal.doubleValue();
            result = number + "k";
        } else {
            double number = (double) value / 10000.0;
            BigDecimal bigDecimal = new BigDecimal(number);
            bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
            number = bigDecimal.doubleValue();
            result = number + "w";
        }

        return result+" ";
    }

    /**
     * Both ends go through getTimestamp. A gap of at most 24 hours, for example start and end ten
     * hours apart, produces the single-day message built around the formatted end. Anything longer
     * produces "start-end" in the given format.
     */
    public static String getStartToEndTime(String start, String end,String format){
        long l_start = getTimestamp(start);
        long l_end = getTimestamp(end);
        long gap = l_end-l_start;
        if(gap<=24*3600*1000){
            return "限"+getSimpleFormatDateTime(format,end)+"当天使用";
        }else {
            return getFormatDateTime(format,l_start)+"-"+getFormatDateTime(format,l_end);
        }
    }

    /**
     * end is a duration in milliseconds, truncated to whole seconds and then to whole units. Under
     * a minute still shows 1 minute. 7,500,000 ms is 7500 s, which falls in the hour band:
     * 7500/3600 = 2 hours. A month counts as 30 days, so 40 days shows 1 month. From 365 days up,
     * the fixed "long ago" text is returned, and negative input returns "".
     */
    public  static String  getEndTime(long end){
        long gap = end/1000;
        if(gap<0){
            return "";
        }else if(gap<60){
            return "1 分钟";
        }else if(gap<3600){
            long g = gap/60;
            return Math.round(g)+" 分钟";
        }else if(gap<3600*24){
            long g = gap/60/60;
            return Math.round(g)+" 个小时";
        }else if(gap<3600*24*30){
            long g = gap/60/60/24;
            return Math.round(g)+" 天";
        }else if(gap<3600*24*365){
            long g = gap/60/60/24/30;
            return Math.round(g)+" 个月";
        }else {
            return "很久";
        }
    }

    // Formats a duration in seconds as "mm:ss"
    public static String getAudioTime(String time) {
        // Non-numeric text, such as "1.5", throws from Integer.valueOf; it is caught and falls
        // through to "", the same result as empty input.
        if (!TextUtils.isEmpty(time)) {
            try {
                int seconds = Integer.valueOf(time);
                if (seconds < 60) {
                    return "00:" + (seconds >= 10 ? String.valueOf(seconds) : "0" + seconds);
                }
                if (seconds >= 60) {
                    int minute = seconds / 60;
                    int second = seconds % 60;
                    // Minutes get a literal "0" prefix and seconds are zero-padded to two digits:
                    // 75 gives "01:15".
                    return "0" + minute + ":" + (second >= 10 ? String.valueOf(second) : "0" + second);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Works on the float's string form and cuts the decimals to two digits without rounding, or
     * pads them to two: 3.14159f gives "3.14" and 2.5f gives "2.50". The catch turns any split
     * failure into the unmodified string.
     */
    public static String getFloatNumber(float spString) {
        String result = spString+"";
        try {
            if(result.contains(".")){
                String[] split = result.split("\\.");
                if(split[1].length()==1){
                    result=result+"0";
                }else if(split[1].length()>=2){
                    result=split[0]+"."+split[1].subSequence(0,2);
                }
            }else {
                result=result+".00";
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Removes only the exact lowercase <em> and </em> tags; the text between them is kept.
     */
    public static String replaceEm(String content){
        content = content.replace("<em>","");
        return content.replace("</em>","");
    }

    /**
     * Splitting on "<em>" leaves each later piece in the form "marked</em>rest". For example
     * "a<em>b</em>c" splits into "a" and "b</em>c". The marked part is coloured YellowGray and the
     * rest black87, so "a" and "c" are black and "b" is highlighted. A leading "<em>" gives an
     * empty first piece, which appends an empty span.
     */
    public static void setEmText(String content, TextView textView, Context mContext) throws Exception {
        String[] data = content.split("<em>");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (String item:data ) {
            if (item.contains("</em>")) {
                String[] split = item.split("</em>");
                String s1 = split[0];
                String s2 = split.length > 1 ? split[1] : "";
                SpannableString spannable = new SpannableString(s1);
                spannable.setSpan(
                        new ForegroundColorSpan(mContext.getResources().getColor(R.color.YellowGray)),
                        0,
                        s1.length(),
                        0);
                builder.append(spannable);
                item = s2;
            }

            SpannableString string = new SpannableString(item);
            string.setSpan(
                    new ForegroundColorSpan(mContext.getResources().getColor(R.color.black87)),
                    0, item.length(),
                    0);
            builder.append(string);
        }
        textView.setText(builder);
    }

    /**
     * Same parsing as setEmText, but unmarked text takes groundColor, which is used directly as an
     * ARGB colour value, not a resource id.
     */
    public static void setEmTextByColor(String content, TextView textView, Context mContext,int groundColor) throws Exception {
        String[] data = content.split("<em>");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (String item:data ) {
            if (item.contains("</em>")) {
                String[] split = item.split("</em>");
                String s1 = split[0];
                String s2 = split.length > 1 ? split[1] : "";
                SpannableString spannable = new SpannableString(s1);
                spannable.setSpan(
                        new ForegroundColorSpan(mContext.getResources().getColor(R.color.YellowGray)),
                        0,
                        s1.length(),
                        0);
                builder.append(spannable);
                item = s2;
            }

            SpannableString string = new SpannableString(item);
            string.setSpan(
                    new ForegroundColorSpan(groundColor),
                    0, item.length(),
                    0);
            builder.append(string);
        }
        textView.setText(builder);
    }

    // Highlights <em> parts and appends an image link, truncating to BuyHelper.limitLine lines
    public static void setEmTextByImage(String content, TextView tv,  Context mContext,List<String> imageUrls) throws Exception {
        // The coloured text is built exactly as in setEmText; the plain string copy is then laid
        // out in a StaticLayout to count how many lines it needs.
        String[] data = content.split("<em>");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (String item:data ) {
            if (item.contains("</em>")) {
                String[] split = item.split("</em>");
                String s1 = split[0];
                String s2 = split.length > 1 ? split[1] : "";
                SpannableString spannable = new SpannableString(s1);
                spannable.setSpan(
                        new ForegroundColorSpan(mContext.getResources().getColor(R.color.YellowGray)),
                        0,
                        s1.length(),
                        0);
                builder.append(spannable);
                item = s2;
            }

            SpannableString string = new SpannableString(item);
            string.setSpan(
                    new ForegroundColorSpan(mContext.getResources().getColor(R.color.black87)),
                    0, item.length(),
                    0);
            builder.append(string);
        }


        String class_content = builder.toString();

        TextPaint paint = tv.getPaint();

        // The layout width is the screen width minus 32dp of padding, with the TextView's own
        // paint. linesize estimates characters per line as width divided by text size: 1000 px at
        // a 40 px text size gives 25.
        int screenWidth = ScreenUtils.getScreenWidth()- SizeUtils.dp2px(32f);
        int linesize  = Math.round(screenWidth / tv.getTextSize());
        LogUtils.log("tag", "每一行能显示字数 " + linesize);
        StaticLayout layout = new StaticLayout(class_content, paint, screenWidth,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        int lineCount = layout.getLineCount();
        // Lines one to three have room for the image link, so the three-space-separated suffix is
        // appended to both the spanned builder and the plain copy, and both are handed to
        // BuyHelper.pinjieSpanStrWithSP.
        if (1 == lineCount) {
            String content1 = class_content + "   查看图片";
            builder.append("   查看图片");
            tv.setText(BuyHelper.pinjieSpanStrWithSP(builder, tv, content1, imageUrls));
        } else if (2 == lineCount) {
            String content1 = class_content + "   查看图片";
            builder.append("   查看图片");
            tv.setText(BuyHelper.pinjieSpanStrWithSP(builder, tv, content1, imageUrls));
        } else if (3 == lineCount) {
            String content1 = class_content + "   查看图片";
            builder.append("   查看图片");
            tv.setText(BuyHelper.pinjieSpanStrWithSP(builder, tv, content1, imageUrls));
        } else if ( BuyHelper.limitLine== lineCount) {
            int endIndex = layout.getLineEnd(BuyHelper.limitLine - 1);
            int startIndex = layout.getLineStart(BuyHelper.limitLine - 1);

            LogUtils.log("tag", "index " + startIndex);
            LogUtils.log("tag", "last " + endIndex);
            if (startIndex < 0) {
                startIndex = 0;
            }
            if (endIndex > class_content.length()) {
                endIndex = class_content.length();
            }
            if (startIndex > endIndex) {
                startIndex = endIndex;
            }
            CharSequence substring = class_content.substring(startIndex, endIndex);
            LogUtils.log("tag", "最后一行 内容 = " + substring);

            if (substring.length() + BuyHelper.solidNum > linesize) {
                String text = class_content.substring(0, class_content.length() - 1 - BuyHelper.solidNum) + "... 查看图片";

                // subSequence on a SpannableStringBuilder returns a SpannableStringBuilder, which
                // is why the cast holds and the colour spans survive the truncation.
                SpannableStringBuilder charSequence = (SpannableStringBuilder) builder.subSequence(0, class_content.length() - 1 - BuyHelper.solidNum);
                charSequence.append("... 查看图片");
                tv.setText(BuyHelper.pinjieSpanStrWithSP(charSequence, tv, text, imageUrls));
            } else {
                String content1 = class_content + " 查看图片";
                builder.append(" 查看图片");
                tv.setText(BuyHelper.pinjieSpanStrWithSP(builder, tv, content1, imageUrls));
            }
        } else {

            // Every other line count cuts the text at the end of line limitLine, less solidNum + 1
            // characters, then appends the ellipsis and suffix to both the plain and the spanned
            // copies.
            int startIndex = layout.getLineStart(BuyHelper.limitLine - 1);
            LogUtils.log("tag","index "+startIndex);
            int lastLen = layout.getLineEnd(BuyHelper.limitLine-1);
            LogUtils.log("tag","lastLen "+lastLen);

            if (startIndex < 0) {
                startIndex = 0;
            }
            if (lastLen > class_content.length()) {
                lastLen = class_content.length();
            }
            if (startIndex > lastLen) {
                startIndex = lastLen;
            }
            CharSequence substring = class_content.substring(startIndex, lastLen);
            LogUtils.log("tag","第四行 内容 = "+substring);
            String text = class_content.substring(0, lastLen-1-BuyHelper.solidNum)+"... 查看图片";
            SpannableStringBuilder charSequence = (SpannableStringBuilder) builder.subSequence(0, lastLen-1-BuyHelper.solidNum);
            charSequence.append("... 查看图片");
            tv.setText(  BuyHelper.pinjieSpanStrWithSP(charSequence,tv,text, imageUrls));
        }
    }

    /**
     * Same parsing as setEmText, with logcolor for marked text and white for the rest, for use on
     * dark backgrounds.
     */
    public static void setEmTextWhite(String content,TextView textView, Context mContext) throws Exception {
        String[] data = content.split("<em>");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (String item:data ) {
            if (item.contains("</em>")) {
                String[] split = item.split("</em>");
                String s1 = split[0];
                String s2 = split.length > 1 ? split[1] : "";
                SpannableString spannable = new SpannableString(s1);
                spannable.setSpan(
                        new ForegroundColorSpan(mContext.getResources().getColor(R.color.logcolor)),
                        0,
                        s1.length(),
                        0);
                builder.append(spannable);
                item = s2;
            }
            SpannableString string = new SpannableString(item);
            string.setSpan(
                    new ForegroundColorSpan(mContext.getResources().getColor(R.color.white)),
                    0, item.length(),
                    0);
            builder.append(string);
        }
        textView.setText(builder);
    }


    // Wraps every <a> link in a blue font tag before rendering the HTML
    public static void setHtmlText(String content,TextView textView,Context mContext) throws Exception {

        // Content with no "href" at all skips the tag rewriting and is rendered by setPText.
        int quoteCount = countStr(content, "href");

        if(quoteCount==0){
            setPText(content,textView,mContext);
        }else {
            List<Integer> quoteList = new ArrayList<>();
            List<Integer> lastQuoteList = new ArrayList<>();
            StringBuilder builder = new StringBuilder(content);
            // Records the start index of every "<a" in the original content; setting i to the
            // match means the next search starts one character after it.
            for (int i = 0; i < content.length(); i++) {

                Integer integer = content.indexOf("<a", i);

                if (-1 != integer) {
                    quoteList.add(integer);
                    i = integer;
                }
            }

            if (quoteList.size() > 0) {
                // Inserts from the last position to the first so that each insertion shifts only
                // text after it, leaving the earlier stored indices valid. Each "<a" needs at
                // least 21 characters from its start to the end of the content, or substring
                // throws.
                for (int i = quoteList.size()-1; i >=0; i--) {

                    String gapStr = "";
                    if (!TextUtils.isEmpty(builder.substring(quoteList.get(i), quoteList.get(i) + 21))) {
                        String substring = builder.substring(quoteList.get(i), quoteList.get(i) + 21);
                        // The 21-character window after "<a" decides the prefix: if it contains
                        // "class" and "link" but not "at", the blue link image from the assets
                        // goes inside the font tag before the link.
                        if (substring.contains("class") && !substring.contains("at") && substring.contains("link")) {
                            gapStr = "<img src=\"file:///android_asset/blue_link.png\">";
                        } else {
                            gapStr = "";
                        }


                    }
                    builder.insert(
                            quoteList.get(i),
                            "<"+"font color=#4A90E2>"+gapStr);
                }
            }


            // Runs on the already modified builder, so these "</a>" indices already include the
            // inserted font tags; "</font>" is again inserted last-to-first so that earlier
            // indices do not move.
            for (int i = 0; i < builder.toString().length(); i++) {

                Integer integer = builder.toString().indexOf("</a>", i);

                if (-1 != integer) {
                    lastQuoteList.add(integer);
                    i = integer;
                }
            }

            if (lastQuoteList.size() > 0) {
                for (int i = lastQuoteList.size()-1; i >=0 ; i--) {
                    builder.insert(
                            lastQuoteList.get(i),
                            "</"+"font>");
                }
            }

            String htmlcontent = builder.toString();
            // Paragraph tags are dropped and each "</p>" becomes a space, keeping the paragraphs
            // as one run of inline text.
            if(builder.toString().contains("<p>")){
                htmlcontent = builder.toString().replace("<p>","").replace("</p>"," ");
            }

            // ImageGetterUtils.MyImageGetter supplies the drawables for the <img> tags that
            // fromHtml meets, including the inserted link image.
            textView.setText(Html.fromHtml(htmlcontent,new ImageGetterUtils.MyImageGetter(mContext, textView),null));

            if(quoteCount>0){
                textView.setLineSpacing (0f, 1f);
            }else{
                textView.setLineSpacing (0f, 1.25f);
            }
        }
    }

    /**
     * Same link rewriting as setHtmlText, but content without any "href" is set as plain text by
     * setPTextByZl, and "</p>" is removed without leaving a space.
     */
    public static void setHtmlTextByZl(String content,TextView textView,Context mContext) throws Exception {

        int quoteCount = countStr(content, "href");

        List<Integer> quoteList = new ArrayList<>();
        List<Integer> lastQuoteList = new ArrayList<>();
        StringBuilder builder = new StringBuilder(content);

        if(quoteCount==0){
            setPTextByZl(content,textView,mContext);
        }else {
            for (int i = 0; i < content.length(); i++) {

                Integer integer = content.indexOf("<a", i);

                if (-1 != integer) {
                    quoteList.add(integer);
                    i = integer;
                }
            }

            if (quoteList.size() > 0) {
                for (int i = quoteList.size()-1; i >=0; i--) {

                    String gapStr = "";
                    if (!TextUtils.isEmpty(builder.substring(quoteList.get(i), quoteList.get(i) + 21))) {
                        String substring = builder.substring(quoteList.get(i), quoteList.get(i) + 21);
                        if (substring.contains("class") && !substring.contains("at") && substring.contains("link")) {
                            gapStr = "<img src=\"file:///android_asset/blue_link.png\">";
                        } else {
                            gapStr = "";
                        }


                    }
                    builder.insert(
                            quoteList.get(i),
                            "<"+"font color=#4A90E2>"+gapStr);
                }
            }


            for (int i = 0; i < builder.toString().length(); i++) {

                Integer integer = builder.toString().indexOf("</a>", i);

                if (-1 != integer) {
                    lastQuoteList.add(integer);
                    i = integer;
                }
            }

            if (lastQuoteList.size() > 0) {
                for (int i = lastQuoteList.size()-1; i >=0 ; i--) {
                    builder.insert(
                            lastQuoteList.get(i),
                            "</"+"font>");
                }
            }

            String htmlcontent = builder.toString();

            String source = builder.toString();
            if(source.contains("<p>")){
                htmlcontent = source.toString().replace("<p>","").replace("</p>","");
            }

            setEmText(htmlcontent,textView,mContext);

            textView.setText(Html.fromHtml(htmlcontent,new ImageGetterUtils.MyImageGetter(mContext, textView),null));
            if(quoteCount>0){
                textView.setLineSpacing (0f, 1f);
            }else{
                textView.setLineSpacing (0f, 1.25f);
            }

        }
    }

    /**
     * Removes "<p>", splits on "</p>" and joins the pieces with " \n"; split drops trailing empty
     * pieces, so "<p>a</p><p>b</p>" gives "a \nb". fromHtml then treats the newline as ordinary
     * whitespace.
     */
    public static void setPText(String html,TextView textView, Context mContext) throws Exception {
        String content = html.replace("<p>","");
        String[] split = content.split("</p>");
        int length = split.length;
        StringBuilder builder = new StringBuilder();
        for(int i=0;i<length;i++){
            builder.append(split[i]);
            if(i!=length-1){
                builder.append(" \n");
            }
        }
        textView.setText(Html.fromHtml(builder.toString()));
    }

    /**
     * Same paragraph handling, joined with "\n" alone, and the string is returned without HTML
     * parsing, so any other tags stay as literal text.
     */
    public static String setPText(String html) throws Exception {
        String content = html.replace("<p>","");
        String[] split = content.split("</p>");
        int length = split.length;
        StringBuilder builder = new StringBuilder();
        for(int i=0;i<length;i++){
            builder.append(split[i]);
            if(i!=length-1){
                builder.append("\n");
            }
        }
        String s = builder.toString();
        return s;
    }

    /**
     * Joins paragraphs with real newlines and sets the result as plain text, so the line breaks
     * show but any remaining tags appear literally.
     */
    public static void setPTextByZl(String html,TextView textView, Context mContext) throws Exception {
        String content = html.replace("<p>","");
        String[] split = content.split("</p>");
        int length = split.length;
        StringBuilder builder = new StringBuilder();
        for(int i=0;i<length;i++){
            builder.append(split[i]);
            if(i!=length-1){
                builder.append("\n");
            }
        }
        content = builder.toString();
        textView.setText(content);
    }

    /**
     * Replaces the "%d" placeholder in each item's text with its amount in compact form, which
     * carries a trailing space: an amount of 1250 becomes "1.3k ". The items are then joined with
     * three spaces. An empty list gives "", and an item with null text throws.
     */
    public static String jiheToString(List<QuestionRecommendListsBean.DataBean.Rows.Content.PositiveItems> itemsList){

        String[] str = new String[itemsList.size()];
        for(int k = 0; k < itemsList.size(); k++){
            int amount = itemsList.get(k).getAmount();
            String text = itemsList.get(k).getText();
            str[k] = text.replace("%d",NormalUtils.getStringNumberByZl(amount));
        }
        String join = TextUtils.join("   ", str);

        return join;
    }

}
