/*
 * Settings screen: it shows the app version, the local cache size and the real-name verification
 * state. Each row tap goes to a SettingActivity sub-page, another activity, logout, cache clearing
 * or an update check. onCreateView fills the labels once, and the file and filesize fields it sets
 * are what the cache row and clearCache later read and reset. A developer row, hidden unless a
 * stored flag is false, opens a popup that switches the server environment. Each switch stores the
 * chosen key, tells MindApplication, logs out, wipes caches, files and two WebView databases, then
 * relaunches the app and finishes every open activity.
 */
package com.obtetix.mindcherish.fragment.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.MySingleDB;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.SetAccountActivity;
import com.obtetix.mindcherish.activity.SettingActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.data.MyInfoData;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.DataCleanManager;
import com.obtetix.mindcherish.util.FileUtil;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.ScreenUtils;
import com.obtetix.mindcherish.util.SpUtils;
import com.obtetix.mindcherish.util.StringUtil;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.widget.CustomDialog;

import com.obtetix.mindcherish.webviewcache.utils.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_setting)
public class SettingFragment extends NormalFragment {

    /**
     * Preference key whose stored value is one of the four suffixed keys below. onCreateView maps
     * that value to the environment label, and the popup items and the dev-host dialog write it.
     */
    private static final String VERTION_STATE = "MINDCHERISH_VERTION_STATE";
    private static final String VERTION_STATE_DEV = VERTION_STATE + "_DEV";
    private static final String VERTION_STATE_DEBUG = VERTION_STATE + "_DEBUG";
    private static final String VERTION_STATE_PRE = VERTION_STATE + "_PRE";
    private static final String VERTION_STATE_RELEASE = VERTION_STATE + "_RELEASE";

    /**
     * Preference key read with a default of true; while it reads true the developer row stays
     * hidden and no environment label is set.
     */
    private static final String RELEASE_VERTION = "MINDCHERISH_RELEASE_VERTION";


    @ViewInject(R.id.tv_set_version)
    private TextView tvVersion;
    @ViewInject(R.id.ll_set_certification)
    private LinearLayout llCertification;
    @ViewInject(R.id.tv_set_certification_state)
    private TextView tvCertificationState;

    @ViewInject(R.id.tv_current_mode)
    private TextView tv_current_mode;

    @ViewInject(R.id.tv_set_size)
    private TextView size;

    /**
     * Shared database handle taken from MySingleDB when the fragment is constructed; here it is
     * only read, for the first MyInfoData row.
     */
    private DbManager db = MySingleDB.getDb();

    /**
     * Internal cache directory, set in onCreateView before any tap can reach clearCache, which
     * deletes it.
     */
    private File file;

    /**
     * Text of the cache-size label. The cache row opens the clear dialog only while this differs
     * from the literal "0.00MB", so after a clear sets it back the row does nothing until the view
     * is created again.
     */
    String filesize = "0.00MB";


    /**
     * Single click handler that xUtils binds to every id listed here; a listed id without a case
     * below does nothing.
     */
    @Event(value = {R.id.btn_set_back, R.id.tv_set_user_rules, R.id.ll_dev, R.id.tv_set_cache, R.id.tv_set_push,
            R.id.tv_set_mention, R.id.tv_set_account, R.id.tv_set_about, R.id.tv_set_filter_archive,
            R.id.ll_security_center, R.id.tv_set_quit, R.id.tv_set_update, R.id.ll_set_certification})
    private void onEvent(View v) {
        switch (v.getId()) {
            case R.id.btn_set_back:
                AppManager.getAppManager().finishActivity();
                break;
            // Push, mention and filter rows swap the fragment inside the host, so these casts
            // require this fragment to be hosted by SettingActivity.
            case R.id.tv_set_push:
                ((SettingActivity) getActivity()).setFra("push");
                break;
            case R.id.tv_set_mention:
                ((SettingActivity) getActivity()).setFra("takeout");
                break;
            case R.id.tv_set_account:
                startActivity(new Intent(getActivity(), SetAccountActivity.class));
                break;
            case R.id.tv_set_about:
                SkipHelper.skipAboutUsActivity(getActivity());
                break;
            case R.id.tv_set_user_rules:
                WebDetailActivity.startActivity(getContext(), "/user/agreement", null, getString(R.string.user_rules));
                break;
            case R.id.tv_set_cache:
                // Compared as text, so a size whose formatted text equals this string counts as
                // empty and no dialog opens.
                if (!filesize.equals("0.00MB")) {
                    clearCache();
                }
                break;
            case R.id.tv_set_filter_archive:
                ((SettingActivity) getActivity()).setFra("filter_user");
                break;
            // Logout path: show progress, mark logout clickable, send the logout request, hide
            // progress, then ask the main tab to refresh.
            case R.id.tv_set_quit:
                try {
                    ((SettingActivity) getActivity()).showProgressDialog();
                    MindApplication.getInstance().setLoginOutClickable(true);
                    outLoginByZl();
                    ((SettingActivity) getActivity()).hideProgressDialog();

                    SkipHelper.refreshMainTabDataList("onRefresh","main");
                } catch (Exception e) {
                    e.printStackTrace();

                    AppManager.getAppManager().finishAllActivity();
                    // 跳转到主页
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent);
                    ((SettingActivity) getActivity()).hideProgressDialog();
                }
                break;
            case R.id.ll_security_center:
                SkipHelper.skipSecurityCenterActivity(getActivity());
                break;
            case R.id.tv_set_update:
                // Update-check failures are only logged, and the screen stays as it is.
                try {
                    checkUpdate();
                } catch (Exception e) {
                    LogUtils.log("tag", e.getMessage());
                }
                break;
            case R.id.ll_dev:
                // The developer row is passed as the anchor view, while the popup itself is placed
                // at the bottom of the window.
                showSynPopWindow(ll_dev);
                break;
            case R.id.ll_set_certification:
                WebDetailActivity.startActivity(getActivity(), "certification", "/user/auth",
                        getString(R.string.certification));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the layout and injects the annotated views, so size, tvVersion and the
        // other view fields are usable only after this call.
        View view = x.view().inject(this, inflater, container);
        String path = getContext().getCacheDir() + "/";
        file = new File(path);
        if (file.exists()) {
            try {
                // Folder size in bytes divided twice by 1024 gives megabytes: 3145728 bytes is 3.0
                // before NormalUtils formats it and "MB" is appended. If sizing throws, filesize
                // keeps its previous text.
                filesize = NormalUtils.getFloatNumber((float) ((double) FileUtil.getFolderSize(file) * 1.0) / 1024 / 1024) + "MB";
            } catch (Exception e) {
                e.printStackTrace();
            }
            size.setText(filesize);
        }

        try {
            // Reads the versionName of this package and shows it prefixed with "V "; if the lookup
            // fails, the label keeps its layout text.
            String versionName = getActivity().getPackageManager().
                    getPackageInfo(MindApplication.getInstance().getPackageName(), 0).versionName;
            versionName = "V " + versionName;
            tvVersion.setText(versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            //获取数据库中的实名认证
            MyInfoData infoRealName = db.findFirst(MyInfoData.class);
            // A missing row, a missing value or an is_identity of "0" shows the not-verified text
            // in red. Any other value counts as verified and uses the divider colour.
            if (null != infoRealName && null != infoRealName.getIs_identity()) {
                if (infoRealName.getIs_identity().equals("0")) {
                    tvCertificationState.setText(
                            getActivity().getResources().getString(R.string.no_identity));
                    tvCertificationState.setTextColor(
                            getActivity().getResources().getColor(R.color.RedColor));
                } else {
                    tvCertificationState.setText(
                            getActivity().getResources().getString(R.string.finish_identity));
                    tvCertificationState.setTextColor(
                            getActivity().getResources().getColor(R.color.divider));
                }
            } else {
                tvCertificationState.setText(
                        getActivity().getResources().getString(R.string.no_identity));
                tvCertificationState.setTextColor(
                        getActivity().getResources().getColor(R.color.RedColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The stored value is cast straight to boolean. True hides the developer row and skips the
        // environment label.
        boolean is_show_dev = (boolean) SpUtils.get(RELEASE_VERTION, true);
        if (is_show_dev) {
            ll_dev.setVisibility(View.GONE);
        } else {
            ll_dev.setVisibility(View.VISIBLE);
            String str = (String) SpUtils.get(VERTION_STATE, "");
            // Pre-release, release and test keys each get their own label, and any other non-empty
            // value, the dev key included, shows the development label. An empty value shows the
            // test label.
            if (str != null && str.length() > 0) {
                String text = "当前环境:"
                        + (str.equals(VERTION_STATE_PRE) ?
                        "预发布服务器" :
                        (str.equals(VERTION_STATE_RELEASE) ?
                                "正式服务器" :
                                (str.equals(VERTION_STATE_DEBUG) ?
                                        "测试服务器" :
                                        "开发服务器")));
                tv_current_mode.setText(text);
            } else {
                String text = "当前环境:测试服务器";
                tv_current_mode.setText(text);
            }
        }

        return view;
    }

    /**
     * 退出登录
     */
    public void outLoginByZl() {

        // Logout endpoint built from the log base URL, the logout path and the login query that
        // Url supplies.
        String URL = Url.logURL + "/v1/account/logout" + new Url().getLoginUrl();

        Map<String, Object> map = new HashMap<>();
        // The request carries this device's JPush registration id.
        map.put("registration_id", JPushInterface.getRegistrationID(getActivity()));

        new Myxhttp().Post(URL, map, new MyCallBack<String>() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Only a successful response clears the local login data and closes the current
                // activity; onFinished adds nothing beyond the base callback.
                MindApplication.getInstance().initLoginOutClearDataByZl();
                AppManager.getAppManager().finishActivity();
            }
        });

    }

    /**
     * Runs the update check on a new NormalUtils instance with the host activity.
     */
    private void checkUpdate() {
        new NormalUtils().checkUpdateByZl(getActivity(), true);
    }

    /**
     * Builds a confirm dialog. Only the positive button deletes anything; the negative one just
     * dismisses.
     */
    private void clearCache() {
        CustomDialog.Builder builder =
                new CustomDialog.Builder(getActivity());
        builder.setPositiveButton(getString(R.string.sure),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        // Internal cache goes first. The label resets to "0.00MB" only if the
                        // directory existed, which also disables the cache row again.
                        if (file.exists()) {
                            FileUtil.delete(file);
                            filesize = "0.00MB";
                            size.setText(filesize);
                        }

                        // getExternalCacheDir() can return null when external storage is
                        // unavailable; the external cache step is then skipped.
                        File externalCacheDir = getContext().getExternalCacheDir();
                        if (externalCacheDir != null) {
                            String inte = externalCacheDir.getPath();
                            final File newfile = new File(inte);
                            if (newfile.exists()) {
                                FileUtil.delete(newfile);
                            }
                        }

                        String inth;
                        // Ad files sit under internal storage when external media is unmounted
                        // and removable, or when the external files directory is unavailable;
                        // otherwise under the external files directory.
                        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                                && Environment.isExternalStorageRemovable()
                                || getContext().getApplicationContext().getExternalFilesDir(null) == null) {
                            inth = getContext().getApplicationContext().getFilesDir().getPath() + "/AD/";
                        } else {
                            inth = getContext().getApplicationContext().getExternalFilesDir(null).getPath() + "/AD/";
                        }
                        File ADfile = new File(inth);
                        if (ADfile.exists()) {
                            FileUtil.delete(ADfile);
                        }

                        // WebView cleanup runs after the file deletions, then the dialog closes.
                        clearWebViewCache();
                        paramDialogInterface.dismiss();
                    }
                });
        builder.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        paramDialogInterface.dismiss();
                    }
                });
        builder.setTitle(getString(R.string.clear_cache_sure));

        builder.show();
    }

    /**
     * Passes the application cache directory to FileUtil.deleteFile and sets the shared
     * WEBVIEW_ISFIRST_START flag to true. It needs an attached activity because it goes through
     * getActivity.
     */
    public void clearWebViewCache() {
        FileUtil.deleteFile(getActivity().getApplicationContext().getCacheDir().getAbsoluteFile());

        MindApplication.WEBVIEW_ISFIRST_START = true;
    }

    /***********************************************************************************************/

    /**
     * 开发版专用修改跳转功能
     */
    private PopupWindow mPopuWindow;
    /**
     * Developer row: onCreateView sets its visibility, and its tap opens the environment popup.
     */
    @ViewInject(R.id.ll_dev)
    private LinearLayout ll_dev;

    /**
     * Does nothing when the popup was never created or is already hidden.
     */
    private void dismissPopWindow() {
        if (mPopuWindow != null && mPopuWindow.isShowing()) {
            mPopuWindow.dismiss();
        }
    }

    public void showSynPopWindow(View view) {
        // The PopupWindow is created once and reused, but its content is inflated again and its
        // listeners bound again on every call.
        if (null == mPopuWindow) {
            mPopuWindow = new PopupWindow(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        View popupWindow_view = LayoutInflater.from(getActivity()).inflate(
                R.layout.develop_change_popwindow, null);

        TextView tv_change2dev = (TextView) popupWindow_view.findViewById(R.id.tv_change2dev);
        TextView tv_change2test = (TextView) popupWindow_view.findViewById(R.id.tv_change2test);
        TextView tv_change2pre = (TextView) popupWindow_view.findViewById(R.id.tv_change2pre);
        TextView tv_change2norl = (TextView) popupWindow_view.findViewById(R.id.tv_change2norl);
        TextView tv_cancelDev = (TextView) popupWindow_view.findViewById(R.id.tv_cancelDev);

        setPopClickListener(tv_change2dev);
        setPopClickListener(tv_change2test);
        setPopClickListener(tv_change2pre);
        setPopClickListener(tv_change2norl);
        setPopClickListener(tv_cancelDev);

        // Being focusable and outside-touchable with a background lets a tap outside or a back
        // press dismiss it, which runs the dismiss listener below.
        mPopuWindow.setContentView(popupWindow_view);
        mPopuWindow.setFocusable(true);
        mPopuWindow.setOutsideTouchable(true);
        mPopuWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_black));
        mPopuWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Undoes the dimming applied below by restoring full alpha and clearing FLAG_DIM_BEHIND,
        // however the popup closes.
        mPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lp);
            }
        });
        //PopupWindow弹出后改变父窗口的透明度
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Dims the host window to half opacity while the popup is shown.
        lp.alpha = 0.5f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * One listener shared by all five popup items, dispatching on the tapped view's id.
     */
    private void setPopClickListener(View viewClick) {

        viewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // The pre-release, release and test choices run the same sequence. It stores
                    // the key, calls changeEven with an empty URL, marks logout clickable, logs
                    // out, cleans caches and files, deletes both WebView databases, starts the
                    // launch intent and finishes every activity. An exception stops the sequence
                    // where it occurs and is only printed.
                    case R.id.tv_change2pre:
                        dismissPopWindow();
                        try {
                            SpUtils.put(VERTION_STATE, VERTION_STATE_PRE);
                            MindApplication.getInstance().changeEven(VERTION_STATE_PRE, "");
                            // Only this branch shows a toast asking for a manual restart, and the
                            // relaunch below still runs.
                            StringUtil.showCenterToast("请再手动重启后才可进入预发布环境");

                            MindApplication.getInstance().setLoginOutClickable(true);

                            MindApplication.getInstance().outLogin();
                            DataCleanManager.cleanInternalCache(getActivity());
                            DataCleanManager.cleanExternalCache(getActivity());
                            DataCleanManager.cleanFiles(getActivity());

                            // The two WebView databases are removed by name through the
                            // application context.
                            getActivity().getApplicationContext().deleteDatabase("webview.db");
                            getActivity().getApplicationContext().deleteDatabase("webviewCache.db");
                            //重新发起应用
                            Intent i = getActivity().getPackageManager()
                                    .getLaunchIntentForPackage(getActivity().getPackageName());
                            getActivity().startActivity(i);
                            // The launch intent is started before the activity stack is finished,
                            // while getActivity still returns the host.
                            AppManager.getAppManager().finishAllActivity();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.tv_change2dev:
                        dismissPopWindow();
                        // The dev choice needs a host address, so it opens the input dialog
                        // instead of switching at once.
                        changeDevHost();
                        break;
                    case R.id.tv_change2norl:
                        dismissPopWindow();
                        try {
                            SpUtils.put(VERTION_STATE, VERTION_STATE_RELEASE);
                            MindApplication.getInstance().changeEven(VERTION_STATE_RELEASE, "");

                            MindApplication.getInstance().setLoginOutClickable(true);

                            MindApplication.getInstance().outLogin();
                            DataCleanManager.cleanInternalCache(getActivity());
                            DataCleanManager.cleanExternalCache(getActivity());
                            DataCleanManager.cleanFiles(getActivity());

                            getActivity().getApplicationContext().deleteDatabase("webview.db");
                            getActivity().getApplicationContext().deleteDatabase("webviewCache.db");
                            //重新发起应用
                            Intent i = getActivity().getPackageManager()
                                    .getLaunchIntentForPackage(getActivity().getPackageName());
                            getActivity().startActivity(i);
                            AppManager.getAppManager().finishAllActivity();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.tv_change2test:
                        dismissPopWindow();
                        try {
                            SpUtils.put(VERTION_STATE, VERTION_STATE_DEBUG);
                            MindApplication.getInstance().changeEven(VERTION_STATE_DEBUG, "");

                            MindApplication.getInstance().setLoginOutClickable(true);

                            MindApplication.getInstance().outLogin();
                            DataCleanManager.cleanInternalCache(getActivity());
                            DataCleanManager.cleanExternalCache(getActivity());
                            DataCleanManager.cleanFiles(getActivity());

                            getActivity().getApplicationContext().deleteDatabase("webview.db");
                            getActivity().getApplicationContext().deleteDatabase("webviewCache.db");
                            //重新发起应用
                            Intent i = getActivity().getPackageManager()
                                    .getLaunchIntentForPackage(getActivity().getPackageName());
                            getActivity().startActivity(i);
                            AppManager.getAppManager().finishAllActivity();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.tv_cancelDev:
                        dismissPopWindow();
                        break;
                }
            }
        });
    }

    /**
     * Shows a dialog for a custom development host. On confirm, an accepted address switches the
     * environment in the same sequence as the popup choices, and the dialog closes either way.
     */
    private void changeDevHost() {
        View dialog_view = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_dev_layout, null, false);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(dialog_view).create();
        final TextView et_dev = (TextView) dialog_view.findViewById(R.id.et_dev);
        TextView tv_cancel_dialog = (TextView) dialog_view.findViewById(R.id.tv_cancel_dialog);
        TextView tv_ok_dialog = (TextView) dialog_view.findViewById(R.id.tv_ok_dialog);

        tv_cancel_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_ok_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String devUrl = et_dev.getText().toString().trim();
                // The address must contain the fixed domain substring checked here; anything else
                // only shows the invalid-address toast.
                if (devUrl.contains("mindcherish.com")) {
                    if (!devUrl.startsWith("http://")) {//补全http://
                        devUrl = "http://" + devUrl;
                    }
                    try {
                        SpUtils.put(VERTION_STATE, VERTION_STATE_DEV);
                        // Unlike the other environments, the host is also stored under the dev key
                        // plus "_URL" and passed to changeEven.
                        SpUtils.put(VERTION_STATE_DEV + "_URL", devUrl);
                        MindApplication.getInstance().changeEven(VERTION_STATE_DEV, devUrl);

                        MindApplication.getInstance().setLoginOutClickable(true);

                        MindApplication.getInstance().outLogin();
                        DataCleanManager.cleanInternalCache(getActivity());
                        DataCleanManager.cleanExternalCache(getActivity());
                        DataCleanManager.cleanFiles(getActivity());

                        getActivity().getApplicationContext().deleteDatabase("webview.db");
                        getActivity().getApplicationContext().deleteDatabase("webviewCache.db");
                        //重新发起应用
                        Intent i = getActivity().getPackageManager()
                                .getLaunchIntentForPackage(getActivity().getPackageName());
                        getActivity().startActivity(i);
                        AppManager.getAppManager().finishAllActivity();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    StringUtil.showCenterToast("请输入正确地址");
                }
                dialog.dismiss();
            }
        });
        dialog.show();
        // Width is set after show and uses integer arithmetic: a 1080-pixel screen gives 1080 / 4
        // * 3 = 810.
        dialog.getWindow().setLayout(ScreenUtils.screenWidth / 4 * 3, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
