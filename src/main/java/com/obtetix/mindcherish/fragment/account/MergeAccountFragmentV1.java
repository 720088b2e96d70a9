/*
 * Shows the merge screen for a phone number that already has an account, so the user can merge by
 * signing out one of two accounts. initData copies the phone and an identity id/token pair from
 * the hosting BindTelActivityV1, and initRequestUserMInfo posts that pair to the user-info
 * endpoint. initUI then fills two columns of labels, one for the logged-in user's account and one
 * for the other. Clicks only forward a choice back to the activity through setTag. The host must
 * be a BindTelActivityV1, because every step casts getActivity() to it.
 */
package com.obtetix.mindcherish.fragment.account;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.BindTelActivityV1;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.bean2.UserMinfoBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 *  合并账号fragment
 */

@ContentView(R.layout.fragment_merge_account)
public class MergeAccountFragmentV1 extends NormalFragment implements View.OnClickListener{

    /**
     * Views bound by xUtils injection in onCreateView; most _wechat views have a _phone twin, so
     * the layout shows two parallel columns that initUI fills from the same kinds of data.
     */
    @ViewInject(R.id.ll_watch_more_wechat)
    private LinearLayout ll_watch_more_wechat;

    @ViewInject(R.id.ll_watch_more_phone)
    private LinearLayout ll_watch_more_phone;

    @ViewInject(R.id.ll_logout_wechat)
    private LinearLayout ll_logout_wechat;

    @ViewInject(R.id.ll_logout_phone)
    private LinearLayout ll_logout_phone;

    @ViewInject(R.id.ll_more_content_wechat)
    private LinearLayout ll_more_content_wechat;

    @ViewInject(R.id.ll_more_content_phone)
    private LinearLayout ll_more_content_phone;

    @ViewInject(R.id.tv_bind_other_phone)
    private TextView tv_bind_other_phone;

    @ViewInject(R.id.tv_merge_account_content)
    private TextView tv_merge_account_content;

    @ViewInject(R.id.tv_register_time_wechat)
    private TextView tv_register_time_wechat;

    @ViewInject(R.id.tv_register_time_phone)
    private TextView tv_register_time_phone;

    @ViewInject(R.id.tv_nickname_wechat)
    private TextView tv_nickname_wechat;

    @ViewInject(R.id.tv_nickname_phone)
    private TextView tv_nickname_phone;

    @ViewInject(R.id.tv_money_wechat)
    private TextView tv_money_wechat;

    @ViewInject(R.id.tv_money_phone)
    private TextView tv_money_phone;

    @ViewInject(R.id.tv_qa_wechat)
    private TextView tv_qa_wechat;

    @ViewInject(R.id.tv_qa_phone)
    private TextView tv_qa_phone;

    @ViewInject(R.id.tv_circle_wechat)
    private TextView tv_circle_wechat;

    @ViewInject(R.id.tv_circle_phone)
    private TextView tv_circle_phone;

    @ViewInject(R.id.tv_course_wechat)
    private TextView tv_course_wechat;

    @ViewInject(R.id.tv_course_phone)
    private TextView tv_course_phone;

    @ViewInject(R.id.tv_collection_wechat)
    private TextView tv_collection_wechat;

    @ViewInject(R.id.tv_collection_phone)
    private TextView tv_collection_phone;

    @ViewInject(R.id.tv_activity_wechat)
    private TextView tv_activity_wechat;

    @ViewInject(R.id.tv_activity_phone)
    private TextView tv_activity_phone;

    @ViewInject(R.id.tv_live_wechat)
    private TextView tv_live_wechat;

    @ViewInject(R.id.tv_live_phone)
    private TextView tv_live_phone;

    @ViewInject(R.id.iv_back_merge)
    private ImageView iv_back_merge;

    @ViewInject(R.id.tv_logout_phone)
    private TextView tv_logout_phone;

    /**
     * Empty until initData copies them from the host activity. They are sent with the minfo
     * request and passed unchanged to every setTag call.
     */
    private String phone = "";
    private String identityUserId = "";
    private String identityToken = "";
    private boolean isConnect = false;
    /**
     * Accounts from the latest successful minfo response. It is cleared before each refill, so the
     * repeated requests made from onResume never pile up duplicate entries.
     */
    private List<UserMinfoBean.DataBean> mData  = new ArrayList<>();


    /**
     * Re-reads the values from the activity on each call, not just once, so a later onResume picks
     * up values the activity may have changed. It writes to tv_merge_account_content and so needs
     * the injected views.
     */
    private void initData() {
        phone = ((BindTelActivityV1)getActivity()).getPhone();
        identityUserId = ((BindTelActivityV1) getActivity()).getIdentityUserId();
        identityToken = ((BindTelActivityV1)getActivity()).getIdentityToken();
        // Inlines the phone number into the fixed prompt; an unset phone leaves a blank gap rather
        // than failing.
        tv_merge_account_content.setText("检测到手机号 "+phone+" 是已有账号，你可以通过注销手 机账号或微信账号的方式，进行账号合并。");

    }

    /**
     * Every clickable view shares this fragment as its listener, and onClick tells them apart by
     * view id.
     */
    private void initListener() {
        iv_back_merge.setOnClickListener(this);
        ll_logout_wechat.setOnClickListener(this);
        ll_logout_phone.setOnClickListener(this);
        tv_bind_other_phone.setOnClickListener(this);
        ll_watch_more_wechat.setOnClickListener(this);
        ll_watch_more_phone.setOnClickListener(this);
    }

    /**
     * Issued on every onResume, so returning to this screen refreshes both columns from the
     * server.
     */
    private void initRequestUserMInfo() {
        Map params = new HashMap<>();
        params.put("identity_userid", identityUserId);
        params.put("identity_token", identityToken);
        // The endpoint is built on Url.logURL, and the identity pair is the only payload.
        OkGoUtils.POST(0, Url.logURL + "/v1/user/minfo", params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int index) {
                // The body is parsed straight into UserMinfoBean. A null bean from an empty body
                // is reported below.
                Gson gson = new Gson();
                UserMinfoBean mResultBean = gson.fromJson(response.body(),
                        new TypeToken<UserMinfoBean>(){}.getType());

                // Clearing happens before the result is checked, so a failed response (non-zero
                // code or null data) leaves the list empty while the labels keep their earlier
                // text.
                if (mData != null && mData.size() > 0) {
                    mData.clear();
                }
                if (mResultBean != null) {
                    // Only code 0 with a non-null data list counts as success and triggers initUI.
                    // Any other result shows the server's msg, if it has one.
                    if (mResultBean.getCode() == 0 && mResultBean.getData() != null) {
                        mData.addAll(mResultBean.getData());
                        initUI();
                    } else {
                        if (mResultBean.getMsg() != null) {
                            Toast.makeText(getActivity(), mResultBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Reached when Gson yields no object, for example for an empty body.
                    Toast.makeText(getActivity(), "数据为空", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onNetWorkError() {
                // The callback can arrive after the fragment is detached, when getActivity() is
                // null and no toast can be shown.
                if (getActivity() != null)
                    Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void Error(Response<String> response) {
                // Shows the HTTP response message only when the activity, the response and the
                // message are all present; otherwise the error passes silently.
                if (getActivity() != null && response != null && response.message() != null) {
                    Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    /**
     * Places each entry by comparing its id with the logged-in user's id from MindApplication. If
     * several entries fail to match, each one overwrites the same phone-column labels in turn, so
     * the last one wins.
     */
    private void initUI() {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                // An entry whose id equals the current user id as a string goes to the wechat
                // column; any other id, or a null id, goes to the phone column. For example, with
                // userid 42, an entry with id "42" fills the wechat labels.
                if (mData.get(i) == null || mData.get(i).getId() == null ||
                        !mData.get(i).getId().equals(MindApplication.getInstance().getUserid()+"")) {
                    if (mData.get(i).getRegtime() != null) {
                        // Regtime is formatted as yyyy-MM-dd by NormalUtils. A null regtime or
                        // nickname leaves the label's existing text in place.
                        tv_register_time_phone.setText(NormalUtils.getSimpleFormatDateTime("yyyy-MM-dd",
                                mData.get(i).getRegtime()));
                    }
                    if (mData.get(i).getNickname() != null) {
                        tv_nickname_phone.setText(mData.get(i).getNickname());
                    }
                    if (mData.get(i).getPayment_stat() != null) {
                        for (int j = 0; j < mData.get(i).getPayment_stat().size(); j++) {
                            if (mData.get(i).getPayment_stat().get(j) != null
                                    && mData.get(i).getPayment_stat().get(j).getName() != null
                                    && mData.get(i).getPayment_stat().get(j).getTotal() != null) {
                                // Stat names map to fixed labels: pay_fee gets a " 元" suffix, and
                                // the six count keys get " 个". Unknown names, or entries with a
                                // null name or total, are skipped. For example, {name:"course",
                                // total:3} sets tv_course_phone to "3 个".
                                if (mData.get(i).getPayment_stat().get(j).getName().equals("pay_fee")){
                                    tv_money_phone.setText(mData.get(i).getPayment_stat().get(j).getTotal()+" 元");
                                } else if (mData.get(i).getPayment_stat().get(j).getName().equals("qa_get")) {
                                    tv_qa_phone.setText(mData.get(i).getPayment_stat().get(j).getTotal()+" 个");
                                } else if (mData.get(i).getPayment_stat().get(j).getName().equals("circle")){
                                    tv_circle_phone.setText(mData.get(i).getPayment_stat().get(j).getTotal()+" 个");
                                } else if (mData.get(i).getPayment_stat().get(j).getName().equals("course")) {
                                    tv_course_phone.setText(mData.get(i).getPayment_stat().get(j).getTotal()+" 个");
                                } else if (mData.get(i).getPayment_stat().get(j).getName().equals("collection")){
                                    tv_collection_phone.setText(mData.get(i).getPayment_stat().get(j).getTotal()+" 个");
                                } else if (mData.get(i).getPayment_stat().get(j).getName().equals("activity")) {
                                    tv_activity_phone.setText(mData.get(i).getPayment_stat().get(j).getTotal()+" 个");
                                } else if (mData.get(i).getPayment_stat().get(j).getName().equals("live")){
                                    tv_live_phone.setText(mData.get(i).getPayment_stat().get(j).getTotal()+" 个");
                                }
                            }
                        }
                    }
                } else {
                    // Mirrors the phone branch key for key, writing to the wechat-column labels
                    // instead.
                    if (mData.get(i).getRegtime() != null) {
                        tv_register_time_wechat.setText(NormalUtils.getSimpleFormatDateTime("yyyy-MM-dd",
                                mData.get(i).getRegtime()));
                    }
                    if (mData.get(i).getNickname() != null) {
                        tv_nickname_wechat.setText(mData.get(i).getNickname());
                    }
                    if (mData.get(i).getPayment_stat() != null) {
                        for (int j = 0; j < mData.get(i).getPayment_stat().size(); j++) {
                            if (mData.get(i).getPayment_stat().get(j) != null
                                    && mData.get(i).getPayment_stat().get(j).getName() != null
                                    && mData.get(i).getPayment_stat().get(j).getTotal() != null) {
                                if (mData.get(i).getPayment_stat().get(j).getName().equals("pay_fee")){
                                    tv_money_wechat.setText(mData.get(i).getPayment_stat().get(j).getTotal()+" 元");
                                } else if (mData.get(i).getPayment_stat().get(j).getName().equals("qa_get")) {
                                    tv_qa_wechat.setText(mData.get(i).getPayment_stat().get(j).getTotal()+" 个");
                                } else if (mData.get(i).getPayment_stat().get(j).getName().equals("circle")){
                                    tv_circle_wechat.setText(mData.get(i).getPayment_stat().get(j).getTotal()+" 个");
                                } else if (mData.get(i).getPayment_stat().get(j).getName().equals("course")) {
                                    tv_course_wechat.setText(mData.get(i).getPayment_stat().get(j).getTotal()+" 个");
                                } else if (mData.get(i).getPayment_stat().get(j).getName().equals("collection")){
                                    tv_collection_wechat.setText(mData.get(i).getPayment_stat().get(j).getTotal()+" 个");
                                } else if (mData.get(i).getPayment_stat().get(j).getName().equals("activity")) {
                                    tv_activity_wechat.setText(mData.get(i).getPayment_stat().get(j).getTotal()+" 个");
                                } else if (mData.get(i).getPayment_stat().get(j).getName().equals("live")){
                                    tv_live_wechat.setText(mData.get(i).getPayment_stat().get(j).getTotal()+" 个");
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Injection inflates the @ContentView layout and binds all @ViewInject fields. It must run
        // before initData and initListener, which touch those views.
        View view = x.view().inject(this,inflater,container);
        initData();
        initListener();
        return view;
    }

    @Override
    public void onClick(View v) {
        // Back delegates to the activity's own back handling rather than popping this fragment
        // directly.
        switch (v.getId()) {
            case R.id.iv_back_merge:
                getActivity().onBackPressed();
                break;
            // The three account actions differ only in the tag and the code string passed to the
            // host ("2", "1", "0"). The host activity decides what each one does.
            case R.id.ll_logout_phone:
                ((BindTelActivityV1)getActivity()).setTag("logout_phone", phone,identityUserId, identityToken, "2");
                break;
            case R.id.ll_logout_wechat:
                ((BindTelActivityV1)getActivity()).setTag("logout_wechat",phone, identityUserId, identityToken, "1");
                break;
            case R.id.tv_bind_other_phone://绑定其他手机号
                ((BindTelActivityV1)getActivity()).setTag("bind", phone, identityUserId, identityToken, "0");
                break;
            case R.id.ll_watch_more_phone:
                // Expanding is one-way: the link hides itself and the detail block appears, and no
                // click in this code collapses it again.
                ll_watch_more_phone.setVisibility(View.GONE);
                ll_more_content_phone.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_watch_more_wechat:
                ll_watch_more_wechat.setVisibility(View.GONE);
                ll_more_content_wechat.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData runs before the request so that the request uses the activity's current
        // identity pair.
        initData();
        initRequestUserMInfo();
    }

}
