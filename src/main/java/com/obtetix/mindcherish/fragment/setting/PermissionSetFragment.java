/*
 * Shows the user's privacy and question permissions as six switches and sends each change to the
 * server. Each onResume calls loadPermissionSet, which fetches the config, stores it as data and
 * in the local database, then calls setDataFromDb. setDataFromDb reads MyInfoData from the
 * database to pick the expert or user layout and the fee text, then calls initPermission to set
 * the switches. The is_inited flag stays false until the switches are set, so onCheckedChanged
 * ignores the changes that setting them causes. After that, a user toggle updates the matching
 * boolean and calls setChecked, whose callback updates data, the switch and the database.
 */
package com.obtetix.mindcherish.fragment.setting;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.MySingleDB;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.SettingActivity;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.PermissionBean;
import com.obtetix.mindcherish.bean.data.MyInfoData;
import com.obtetix.mindcherish.bean.data.PermissionData;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.StringUtil;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 典型特征：  initData()初始化数据
 * onCreateView() 设置监听    设置需要在主线程中加载的数据
 * onResume()  设置在非主线程中加载的数据  可以重复加载的数据
 */
@ContentView(R.layout.fragment_permission_set)
public class PermissionSetFragment extends NormalFragment implements CompoundButton.OnCheckedChangeListener {

    @ViewInject(R.id.permission_toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.permission_switch_hide_answer)
    private SwitchCompat switchHideAnswer;
    @ViewInject(R.id.permission_switch_allow_hided)
    private SwitchCompat switchAllowHided;
    @ViewInject(R.id.permission_switch_hide_question)
    private SwitchCompat switchHideQuestion;
    @ViewInject(R.id.permission_switch_allow_asked)
    private SwitchCompat switchAllowAsked;
    @ViewInject(R.id.permission_switch_allow_trial)
    private SwitchCompat switchAllowTrial;
    @ViewInject(R.id.permission_switch_allow_question)
    private SwitchCompat switchAllowQuestion;
    @ViewInject(R.id.permission_expert_show)
    private LinearLayout llExpert;
    @ViewInject(R.id.permission_user_show)
    private LinearLayout llUser;
    @ViewInject(R.id.permission_text_value)
    private TextView tvValue;
    @ViewInject(R.id.tv_toanswerinfo)
    private TextView tvAnswerinfo;


    /**
     * Last config received from the server, or null if no load has returned code 0 yet. setChecked
     * only changes it after a successful edit.
     */
    private PermissionData data;


    /**
     * Shared database handle: PermissionData is saved here, and MyInfoData is read from it to
     * choose the layout.
     */
    private DbManager db = MySingleDB.getDb();
    /**
     * Set from the "isMyFragment" argument. When true, the toolbar back button finishes the
     * activity; otherwise it returns SettingActivity to the "setting" fragment.
     */
    private boolean isMyFragmentSkip = false;

    /**
     * These six booleans hold the last known state of each switch. onCheckedChanged compares
     * against them so that a switch set to its current value sends no request.
     */
    private boolean hide_answer = false, hide_question = false;
    private boolean allow_hided = false, allow_trial = false;
    private boolean allow_asked = false, allow_question = false;
    /**
     * Stays false while the switches are being filled, so that onCheckedChanged drops the events
     * those fills cause.
     */
    private boolean is_inited = false;

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            isMyFragmentSkip = bundle.getBoolean("isMyFragment");
        }
    }

    /**
     * The server encodes each flag as a string, and "1" means on. If data is still null, a toast
     * is shown and the switches keep the cached booleans. is_inited becomes true only after all
     * six setChecked calls, so none of them sends an edit request.
     */
    private void initPermission() {
        if (data != null) {
            hide_answer = data.getHide_answer().equals("1");
            hide_question = data.getHide_question().equals("1");
            allow_hided = data.getAllow_hided().equals("1");
            allow_trial = data.getAllow_trial().equals("1");
            allow_asked = data.getAllow_asked().endsWith("1");
            allow_question = data.getAllow_question().endsWith("1");
        } else {
            StringUtil.showCenterToast("数据加载失败，请退出页面重新尝试");
        }
        switchHideAnswer.setChecked(hide_answer);
        switchHideQuestion.setChecked(hide_question);
        switchAllowHided.setChecked(allow_hided);
        switchAllowTrial.setChecked(allow_trial);
        switchAllowAsked.setChecked(allow_asked);
        switchAllowQuestion.setChecked(allow_question);
        is_inited = true;
    }

    private void loadPermissionSet() {
        // Reset before the reload so that no toggle is sent while the switches are being filled
        // again.
        is_inited = false;
        String url = Url.logURL + "/v1/user_config/get" + Url.getLoginUrl();
        Map<String, String> map = new HashMap<>();
        map.put("id", MindApplication.getInstance().getUserid() + "");
        Myxhttp x = new Myxhttp();
        x.Get(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MyGson gson = new MyGson();
                PermissionBean permissionBean = gson.Gson(result,PermissionBean.class);
                // Only a response code of 0 replaces data and is saved. Any other code keeps the
                // previous data, which may still be null.
                if (permissionBean.getCode() == 0) {
                    data = permissionBean.getData();
                    try {
                        db.saveOrUpdate(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Called from onFinished rather than onSuccess, so the layout and switches refresh
                // even when the response code is non-zero. In that case they use whatever data was
                // held before.
                setDataFromDb();
            }
        });
    }


    /**
     * The flag is stored in the arguments and read back by initData in onCreate, so it survives
     * the fragment being recreated.
     */
    public static PermissionSetFragment newInstance(boolean isMyFragmentS) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMyFragment", isMyFragmentS);
        PermissionSetFragment fragment = new PermissionSetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Tapping this row switches SettingActivity to the "setFee" fragment.
     */
    @Event({R.id.privacy_relative_shadow})
    private void onEvent(View v) {
        switch (v.getId()) {
            case R.id.privacy_relative_shadow:
                ((SettingActivity) getActivity()).setFra("setFee");
                break;
        }
    }

    /**
     * Posts one item name and "1" or "0" to the edit endpoint. The item names match the cases in
     * the switch below, one for each switch.
     */
    private void setChecked(final boolean b, final String item) {
        String url = Url.logURL + "/v1/user_config/edit" + new Url().getLoginUrl();
        Map<String, Object> params = new HashMap<>();
        params.put("value", b ? "1" : "0");
        params.put("item", item);
        Myxhttp x = new Myxhttp();
        x.Post(url, params, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MyGson gson = new MyGson();
                Code code = gson.Gson(result, Code.class);
                // The callback's call to setChecked(b) on the switch fires onCheckedChanged again.
                // Since onCheckedChanged already stored b in the boolean, that call sends no
                // second request.
                if (code.getCode() == 0) {
                    // With no loaded config there is nothing to update locally, so only the
                    // server's message is shown.
                    if (data == null) {
                        StringUtil.showCenterToast(code.getMsg());
                        return;
                    }
                    switch (item) {
                        case "hide_answer":
                            // data is non-null here, since the callback returns early when
                            // loadPermissionSet has not stored a PermissionData.
                            data.setHide_answer(b ? "1" : "0");
                            switchHideAnswer.setChecked(b);
                            break;
                        case "hide_question":
                            data.setHide_question(b ? "1" : "0");
                            switchHideQuestion.setChecked(b);
                            break;
                        case "allow_hided":
                            data.setAllow_hided(b ? "1" : "0");
                            switchAllowHided.setChecked(b);
                            break;
                        case "allow_trial":
                            data.setAllow_trial(b ? "1" : "0");
                            switchAllowTrial.setChecked(b);
                            break;
                        case "allow_asked":
                            data.setAllow_asked(b ? "1" : "0");
                            switchAllowAsked.setChecked(b);
                            break;
                        case "allow_question":
                            data.setAllow_question(b ? "1" : "0");
                            switchAllowQuestion.setChecked(b);
                            break;
                    }
                    // Saving the edited data keeps the local record in line with what the server
                    // accepted.
                    try {
                        db.saveOrUpdate(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    StringUtil.showCenterToast(code.getMsg());
                }
            }
        });
    }

    /**
     * Both blocks read MyInfoData from the database. If the record or its is_expert value is null,
     * the exception is caught and printed. In the second block this also skips initPermission, so
     * is_inited stays false and toggles send nothing.
     */
    private void setDataFromDb() {
        MyInfoData infoData;
        try {
            infoData = db.findFirst(MyInfoData.class);
            String is_expert = infoData.getIs_expert();
            // Non-experts, where is_expert trimmed is "0", do not see the hide-answer switch or
            // its text.
            if (is_expert != null && is_expert.trim().equals("0")) {
                switchHideAnswer.setVisibility(View.GONE);
                tvAnswerinfo.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            infoData = db.findFirst(MyInfoData.class);
            // "0" shows the user section. Any other value shows the expert section along with the
            // question fee.
            if (infoData.getIs_expert().equals("0")) {
                llUser.setVisibility(View.VISIBLE);
                llExpert.setVisibility(View.GONE);
            } else {
                llUser.setVisibility(View.GONE);
                llExpert.setVisibility(View.VISIBLE);
                // A fee above zero is shown as an amount followed by 元, for example 30 gives "30
                // 元". A fee of zero or below shows "免费" in a different colour.
                if (infoData.getQuestion_fee() > 0) {
                    tvValue.setText((int) infoData.getQuestion_fee() + " 元");
                    tvValue.setTextColor(getActivity().getResources().getColor(R.color.black54));
                } else {
                    tvValue.setText("免费");
                    tvValue.setTextColor(getActivity().getResources().getColor(R.color._009A61));
                }
            }
            // Runs only after the layout is chosen, and only if neither lookup threw.
            initPermission();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils fills the @ViewInject fields here, so every view field is null before this line.
        View v = x.view().inject(this, inflater, container);
        ((SettingActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMyFragmentSkip) {
                    getActivity().finish();
                } else {
                    ((SettingActivity) getActivity()).setFra("setting");
                }
            }
        });
        switchHideAnswer.setOnCheckedChangeListener(this);
        switchAllowTrial.setOnCheckedChangeListener(this);
        switchAllowHided.setOnCheckedChangeListener(this);
        switchHideQuestion.setOnCheckedChangeListener(this);
        switchAllowAsked.setOnCheckedChangeListener(this);
        switchAllowQuestion.setOnCheckedChangeListener(this);
        // A recreated view starts without loaded state, and onResume will load it again.
        is_inited = false;
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the switches are reloaded from the server each time the
        // fragment comes back into view.
        loadPermissionSet();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Drops the events caused by initPermission filling the switches.
        if (!is_inited)
            return;
        switch (buttonView.getId()) {
            case R.id.permission_switch_hide_question:
                // The boolean is updated before the request is sent. If the server does not return
                // code 0, the switch and the boolean keep the new value until the next reload.
                if (hide_question != isChecked) {
                    hide_question = isChecked;
                    setChecked(isChecked, "hide_question");
                }
                break;
            case R.id.permission_switch_hide_answer:
                if (hide_answer != isChecked) {
                    hide_answer = isChecked;
                    setChecked(isChecked, "hide_answer");
                }
                break;
            case R.id.permission_switch_allow_hided:
                if (allow_hided != isChecked) {
                    allow_hided = isChecked;
                    setChecked(isChecked, "allow_hided");
                }
                break;
            case R.id.permission_switch_allow_trial:
                if (allow_trial != isChecked) {
                    allow_trial = isChecked;
                    setChecked(isChecked, "allow_trial");
                }
                break;
            case R.id.permission_switch_allow_asked:
                if (allow_asked != isChecked) {
                    allow_asked = isChecked;
                    setChecked(isChecked, "allow_asked");
                }
                break;
            case R.id.permission_switch_allow_question:
                if (allow_question != isChecked) {
                    allow_question = isChecked;
                    setChecked(isChecked, "allow_question");
                }
                break;
        }
    }
}
