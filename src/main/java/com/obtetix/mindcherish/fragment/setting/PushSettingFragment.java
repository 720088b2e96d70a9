/*
 * Shows and edits the user's push notification preferences. On creation it injects the layout's
 * views, fetches the stored flags from the server's user_config/push endpoint and sends every row
 * to one click listener. Each of the four switch rows flips its "0"/"1" string field, posts it to
 * user_config/edit, and redraws its switch only once the reply carries code 0. The system row and
 * onResume read whether the app may post notifications at all; when it may not, every message
 * switch is drawn off and the all-push panel is hidden. The circle row has no switch: its flag is
 * shown as text, handed to another screen, and read back in onActivityResult.
 */
package com.obtetix.mindcherish.fragment.setting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.SettingActivity;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.bean.bean2.my.UserConfigPushBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.DPUtils;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 推送消息设置
 */
@ContentView(R.layout.fragment_push_setting)
public class PushSettingFragment extends NormalFragment {
    @ViewInject(R.id.tv_open_system_push)
    private TextView tvOpenSystem;
    @ViewInject(R.id.tv_content_system_push_set)
    private TextView tvContentSystem;
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.rl_system_push)
    private RelativeLayout rlSystemPush;
    @ViewInject(R.id.rl_recomd_message)
    private RelativeLayout rlRecomdMessage;
    @ViewInject(R.id.rl_attention_message)
    private RelativeLayout rlAttentionMessage;
    @ViewInject(R.id.rl_interact_message)
    private RelativeLayout rlInteractMessage;
    @ViewInject(R.id.rl_service_message)
    private RelativeLayout rlServiceMessage;
    @ViewInject(R.id.tv_content_recomd_message)
    private TextView tvContentRecomd;
    @ViewInject(R.id.switch_compat_attention_message)
    private SwitchCompat switchCompatAttention;
    @ViewInject(R.id.switch_compat_interact_message)
    private SwitchCompat switchCompatInteract;
    @ViewInject(R.id.switch_compat_service_message)
    private SwitchCompat switchCompatService;
    @ViewInject(R.id.switch_compat_recomd_message)
    private SwitchCompat switchCompatRecomd;
    @ViewInject(R.id.switch_compat_open_system_push)
    private SwitchCompat switchCompatOpenSystemPush;

    //小圈圈
    @ViewInject(R.id.ll_circle_message_set)
    private LinearLayout llCircleMessage;
    @ViewInject(R.id.tv_open_circle_message)
    private TextView tvOpenCircleMessage;
    @ViewInject(R.id.tv_circle_message_set)
    private TextView tvCircleMessage;
    @ViewInject(R.id.ll_close_all_push)
    private LinearLayout llCloseAllPush;//关闭系统推送，全讯息即不推送
    /**
     * Per-category flags kept as strings. The click handler only ever writes "0" or "1" to them,
     * and setSwitchCompatOpenOrClose shows any value other than "1" as off. Each starts at "0"
     * until the fetch or a tap changes it.
     */
    private String PUSH_RECOMMEND_MESSAGE = "0";
    private String PUSH_ATTENTION_MESSAGE = "0";
    private String PUSH_INTERACTION_MESSAGE = "0";
    private String PUSH_SERVICE_MESSAGE = "0";
    /**
     * The circle flag has no switch. It is set from the fetch or from onActivityResult and is
     * shown only as open/closed text.
     */
    private String PUSH_CIRCLE_MESSAGE = "0";
    /**
     * Holds the platform's app-details settings action, which opens this package's settings
     * screen.
     */
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    /**
     * Mirrors the system switch. Only setSwitchCompatOpenSystemPush writes it, and the system
     * row's click reads it to decide the next state.
     */
    private boolean isOpenedSystemPush = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first because it fills the @ViewInject fields from the @ContentView
        // layout; initListener would find them null otherwise. The fetch is asynchronous, so the
        // rows are clickable before the server's flags arrive, and a tap in that window toggles
        // from the default "0".
        View view = x.view().inject(this, inflater, container);
        initPresenter();
        initListener();
        return view;
    }
    /**
     * The switches themselves get no listener, so a tap anywhere on a row is what changes state.
     */
    private void  initListener(){
        iv_back.setOnClickListener(onClickListener);
        rlSystemPush.setOnClickListener(onClickListener);
        rlRecomdMessage.setOnClickListener(onClickListener);
        rlAttentionMessage.setOnClickListener(onClickListener);
        rlInteractMessage.setOnClickListener(onClickListener);
        rlServiceMessage.setOnClickListener(onClickListener);
        llCircleMessage.setOnClickListener(onClickListener);
    }
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.iv_back:
                    ((SettingActivity) getActivity()).setFra("setting");
                    break;
                case R.id.rl_system_push:
                    // Settings open only when notifications are disabled. The stored flag is then
                    // inverted (false becomes true) and the switch redrawn. onResume later
                    // re-reads the real permission through onCheckSetting and overwrites the flag.
                    initSystemSetting();
                    setSwitchCompatOpenSystemPush(!isOpenedSystemPush);
                    break;
                case R.id.rl_recomd_message:
                    // The field flips before the request so that initPresenterEdit posts the new
                    // value: "0" becomes "1" and "1" is sent. The switch moves only when the reply
                    // has code 0, but the field keeps the new value either way. The next three
                    // cases follow the same pattern.
                    if (PUSH_RECOMMEND_MESSAGE.equals("1")) {
                        //关闭
                        PUSH_RECOMMEND_MESSAGE = "0";
                    } else {
                        PUSH_RECOMMEND_MESSAGE = "1";
                    }
                    initPresenterEdit("app_push_message_recommend",PUSH_RECOMMEND_MESSAGE);
                    break;
                case R.id.rl_attention_message:
                    if (PUSH_ATTENTION_MESSAGE.equals("1")) {
                        //关闭
                        PUSH_ATTENTION_MESSAGE = "0";
                    } else {
                        PUSH_ATTENTION_MESSAGE = "1";
                    }
                    initPresenterEdit("app_push_message_attention",PUSH_ATTENTION_MESSAGE);
                    break;
                case R.id.rl_interact_message:
                    if (PUSH_INTERACTION_MESSAGE.equals("1")) {
                        //关闭
                        PUSH_INTERACTION_MESSAGE = "0";
                    } else {
                        PUSH_INTERACTION_MESSAGE = "1";
                    }
                    initPresenterEdit("app_push_message_interaction",PUSH_INTERACTION_MESSAGE);
                    break;
                case R.id.rl_service_message:
                    if (PUSH_SERVICE_MESSAGE.equals("1")) {
                        //关闭
                        PUSH_SERVICE_MESSAGE = "0";
                    } else {
                        PUSH_SERVICE_MESSAGE = "1";
                    }
                    initPresenterEdit("app_push_message_service",PUSH_SERVICE_MESSAGE);
                    break;
                case R.id.ll_circle_message_set:
                    // Unlike the other rows, the circle row posts nothing. It only passes the
                    // current flag to another screen.
                    SkipHelper.skipPushSettingActivity(getActivity(), PUSH_CIRCLE_MESSAGE);
                    break;
            }
        }
    };

    private void initPresenter() {
        // The request URL is Url.logURL, then the endpoint path, then the Url.getLoginUrl()
        // suffix; the edit request builds its URL the same way.
        String urllog = Url.logURL + "/v1/user_config/push" + Url.getLoginUrl();
        new Myxhttp().Get(urllog, null,
                new MyCallBack<String>() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // This runs after success and after failure alike, so the switches are
                        // redrawn once the fetch ends while the fragment is still attached. Any
                        // flag the server did not send stays at its default "0".
                        if (getActivity() != null) {
                            onCheckSetting();
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        UserConfigPushBean bean = new MyGson().Gson(result,
                                UserConfigPushBean.class);
                        // Fields change only when parsing returned a bean with code 0 and non-null
                        // data. Each flag is checked on its own, so a missing one keeps its
                        // previous value.
                        if (bean != null) {
                            if (bean.getCode() == 0) {
                                if (bean.getData() != null) {
                                    if (bean.getData().getApp_push_message_recommend() != null) {
                                        PUSH_RECOMMEND_MESSAGE= bean .getData().getApp_push_message_recommend();
                                    }
                                    if (bean.getData().getApp_push_message_attention() != null) {
                                        PUSH_ATTENTION_MESSAGE= bean .getData().getApp_push_message_attention();
                                    }
                                    if (bean.getData().getApp_push_message_interaction() != null) {
                                        PUSH_INTERACTION_MESSAGE= bean .getData().getApp_push_message_interaction();
                                    }
                                    if (bean.getData().getApp_push_message_service() != null) {
                                        PUSH_SERVICE_MESSAGE= bean .getData().getApp_push_message_service();
                                    }
                                    if (bean.getData().getApp_push_message_circle() != null) {
                                        PUSH_CIRCLE_MESSAGE= bean .getData().getApp_push_message_circle();
                                    }
                                }
                            }
                        }
                    }
                });
    }


    /**
     * The item key doubles as a case label in setChoosedSwitchBtnStatus, so the keys passed here
     * must match those labels exactly.
     */
    private void initPresenterEdit(final String item,final String status) {
        final String urllog = Url.logURL + "/v1/user_config/edit" + Url.getLoginUrl();
        Map<String, Object> publicpara = new HashMap<String, Object>();
        publicpara.put("item", item);
        publicpara.put("value", status);
        new Myxhttp().Post(urllog, publicpara,
                new MyCallBack<String>() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        BaseBean bean =new MyGson().Gson(result,
                                BaseBean .class);
                        if (bean != null) {
                            if (bean.getCode() ==0) {
                                // Only the switch for this item is redrawn, using the field value
                                // that was already flipped before the request.
                                setChoosedSwitchBtnStatus(item);
                            }
                        }
                    }
                });
    }

    /**
     * There is no case for the circle key, so an unmatched key does nothing. Unlike
     * setSwitchCompatOpenOrClose, this redraw ignores the system notification permission.
     */
    private void setChoosedSwitchBtnStatus(String item) {
        switch (item){
            case "app_push_message_recommend":
                if(PUSH_RECOMMEND_MESSAGE.equals("0")){
                    switchCompatRecomd.setChecked(false);
                }else {
                    switchCompatRecomd.setChecked(true);
                }
                break;
            case "app_push_message_attention":
                if(PUSH_ATTENTION_MESSAGE.equals("0")){
                    switchCompatAttention.setChecked(false);
                }else {
                    switchCompatAttention.setChecked(true);
                }
                break;
            case "app_push_message_interaction":
                if(PUSH_INTERACTION_MESSAGE.equals("0")){
                    switchCompatInteract.setChecked(false);
                }else {
                    switchCompatInteract.setChecked(true);
                }
                break;
            case "app_push_message_service":
                if(PUSH_SERVICE_MESSAGE.equals("0")){
                    switchCompatService.setChecked(false);
                }else {
                    switchCompatService.setChecked(true);
                }
                break;
        }
    }

    /**
     * When notifications are already enabled nothing opens, and a tap on the system row only
     * toggles the local switch.
     */
    private void initSystemSetting(){
        // 直接跳系统Setting页面
        final NotificationManagerCompat manager = NotificationManagerCompat.from(getActivity());
        boolean isEnabled = manager.areNotificationsEnabled();
        if (!isEnabled) {
            try {
                Intent localIntent = new Intent();
                localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                // Either branch replaces the action set just above with SETTINGS_ACTION and a
                // package: URI naming this app, so the app-details screen is what gets launched.
                if (Build.VERSION.SDK_INT >= 1) {
                    localIntent.setAction(SETTINGS_ACTION)
                            .setData(Uri.fromParts("package", getActivity().getApplicationContext().getPackageName(), null));
                } else {
                    localIntent.setAction(SETTINGS_ACTION).setData(Uri.fromParts("package", getActivity().getApplicationContext().getPackageName(), null));
                }
                getActivity().startActivity(localIntent);
            }catch (Exception ex){
                // If the launch throws, the same app-details intent is retried through the
                // fragment's own startActivity.
                ex.printStackTrace();
                Intent localIntent = new Intent();
                localIntent.setAction(SETTINGS_ACTION);
                localIntent.setData(Uri.fromParts("package", getActivity().getApplicationContext().getPackageName(), null));
                startActivity(localIntent);
            }
        }
    }

    /**
     * Runs from onResume and from the fetch's onFinished. It reads the notification permission,
     * redraws the system row's text and arrow, then applies that permission to the system switch
     * and to every message switch.
     */
    private void onCheckSetting() {
        final NotificationManagerCompat manager = NotificationManagerCompat.from(getActivity());
        boolean isEnabled = manager.areNotificationsEnabled();
        // The guard returns before any view is touched, although the permission has already been
        // queried by this point.
        if(tvOpenSystem==null||tvContentSystem==null||llCloseAllPush==null){
            return;
        }
        if (isEnabled) {
            tvOpenSystem.setText(getActivity().getResources().getString(R.string.have_open));
            tvContentSystem.setVisibility(View.GONE);
            llCloseAllPush.setVisibility(View.VISIBLE);
            // Clears the right-hand arrow that the disabled branch adds.
            tvOpenSystem.setCompoundDrawables(null, null, null, null);

        } else {
            tvOpenSystem.setText(getActivity().getResources().getString(R.string.have_close));
            tvContentSystem.setVisibility(View.VISIBLE);
            llCloseAllPush.setVisibility(View.GONE);
            Drawable dra = getActivity().getResources().getDrawable(R.mipmap.enter_right_gray_icon);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its minimum size first. The padding comes from DPUtils.dip2px applied to 12.
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            tvOpenSystem.setCompoundDrawablePadding(DPUtils.dip2px(getActivity(),12));
            tvOpenSystem.setCompoundDrawables(null, null, dra, null);
        }
        // Both helpers take the freshly read permission as their argument, not the
        // isOpenedSystemPush field.
        setSwitchCompatOpenSystemPush(isEnabled);
        setSwitchCompatOpenOrClose(isEnabled);
    }
    /**
     * When notifications are disabled, all four switches are unchecked and the circle text reads
     * closed, whatever the stored flags say. The fields themselves are left unchanged, so once the
     * permission returns the next redraw shows the saved choices again.
     */
    private void setSwitchCompatOpenOrClose(boolean isEnabled) {
        if (isEnabled) {
            switchCompatRecomd.setChecked(PUSH_RECOMMEND_MESSAGE.equals("1"));
            switchCompatAttention.setChecked(PUSH_ATTENTION_MESSAGE.equals("1"));
            switchCompatInteract.setChecked(PUSH_INTERACTION_MESSAGE.equals("1"));
            switchCompatService.setChecked(PUSH_SERVICE_MESSAGE.equals("1"));
            //小圈圈
          if(PUSH_CIRCLE_MESSAGE.equals("1")){
              tvOpenCircleMessage.setText(getResources().getString(R.string.have_open));
          }else {
              tvOpenCircleMessage.setText(getResources().getString(R.string.have_close));
          }
        } else {
            switchCompatRecomd.setChecked(false);
            switchCompatAttention.setChecked(false);
            switchCompatInteract.setChecked(false);
            switchCompatService.setChecked(false);
            //小圈圈
            tvOpenCircleMessage.setText(getResources().getString(R.string.have_close));
        }
    }
    private void setSwitchCompatOpenSystemPush(boolean isEnabled) {
        isOpenedSystemPush=isEnabled;
        switchCompatOpenSystemPush.setChecked(isEnabled);
        // On the click path this is the only place that shows or hides the all-push panel. On the
        // onCheckSetting path it repeats the visibility already set there.
        llCloseAllPush.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every return, for example from system settings. It may run before the fetch
        // ends, in which case defaults of "0" are shown until onFinished redraws.
        onCheckSetting();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 combined with resultCode 0 (Activity.RESULT_CANCELED) is read. The
        // platform delivers this result before the next onResume, which redraws the circle text.
        if (resultCode == 0 && requestCode == 1) {
            String resultTag = data.getStringExtra("app_push_message_circle");
            // A null or empty extra keeps the previous circle flag.
            if (!TextUtils.isEmpty(resultTag)) {
                PUSH_CIRCLE_MESSAGE = resultTag;
            }
        }
    }
}
