/*
 * Fragment hosted by BindTelActivity that shows two existing accounts side by side so the user can
 * choose how to merge them. It reads the phone number and identity values from the host activity,
 * posts the identity values to the user minfo endpoint, and fills a WeChat column and a phone
 * column from the returned records. onCreateView injects the views and wires the clicks. onResume
 * rereads the activity values and repeats the request, so the panel refreshes every time the
 * fragment comes back to the foreground. Clicks either hand a tag plus the stored values back to
 * the activity through setTag, or expand a hidden detail section.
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
import com.obtetix.mindcherish.activity.BindTelActivity;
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
 * 合并账号
 */
@ContentView(R.layout.fragment_merge_account)
public class MergeAccountFragment extends NormalFragment implements View.OnClickListener {

    @ViewInject(R.id.iv_back_merge)
    private ImageView iv_back_merge;

    @ViewInject(R.id.ll_logout_wechat)
    private LinearLayout ll_logout_wechat;

    @ViewInject(R.id.ll_logout_phone)
    private LinearLayout ll_logout_phone;

    @ViewInject(R.id.tv_bind_other_phone)
    private TextView tv_bind_other_phone;

    @ViewInject(R.id.tv_merge_account_content)//提示内容
    private TextView tv_merge_account_content;

    @ViewInject(R.id.tv_register_time_wechat)//微信注册时间
    private TextView tv_register_time_wechat;

    @ViewInject(R.id.tv_nickname_wechat)//微信昵称
    private TextView tv_nickname_wechat;

    @ViewInject(R.id.tv_money_wechat)//微信钱
    private TextView tv_money_wechat;

    @ViewInject(R.id.tv_qa_wechat)//微信问答
    private TextView tv_qa_wechat;

    @ViewInject(R.id.tv_circle_wechat)//微信圈子
    private TextView tv_circle_wechat;

    @ViewInject(R.id.tv_course_wechat)//微信课程
    private TextView tv_course_wechat;

    @ViewInject(R.id.tv_collection_wechat)//微信合集
    private TextView tv_collection_wechat;

    @ViewInject(R.id.tv_activity_wechat)//微信活动
    private TextView tv_activity_wechat;

    @ViewInject(R.id.tv_live_wechat)//微信直播
    private TextView tv_live_wechat;

    @ViewInject(R.id.ll_watch_more_wechat)//微信更多
    private LinearLayout ll_watch_more_wechat;

    @ViewInject(R.id.ll_more_content_wechat)//微信更多
    private LinearLayout ll_more_content_wechat;

    @ViewInject(R.id.tv_register_time_phone)//手机注册时间
    private TextView tv_register_time_phone;

    @ViewInject(R.id.tv_nickname_phone)//手机昵称
    private TextView tv_nickname_phone;

    @ViewInject(R.id.tv_money_phone)//手机钱
    private TextView tv_money_phone;

    @ViewInject(R.id.tv_qa_phone)//手机问答
    private TextView tv_qa_phone;

    @ViewInject(R.id.tv_circle_phone)//手机圈子
    private TextView tv_circle_phone;

    @ViewInject(R.id.tv_course_phone)//手机课程
    private TextView tv_course_phone;

    @ViewInject(R.id.tv_collection_phone)//手机合集
    private TextView tv_collection_phone;

    @ViewInject(R.id.tv_activity_phone)//手机活动
    private TextView tv_activity_phone;

    @ViewInject(R.id.tv_live_phone)//手机直播
    private TextView tv_live_phone;

    @ViewInject(R.id.ll_watch_more_phone)//手机更多
    private LinearLayout ll_watch_more_phone;

    @ViewInject(R.id.ll_more_content_phone)//手机更多
    private LinearLayout ll_more_content_phone;

    //手机号
    private String phone = "";
    /**
     * Filled by initData from the host activity and reused unchanged both as request parameters
     * and as setTag arguments, so they always match what was last read from the activity.
     */
    private String identityUserId = "";
    private String identityToken = "";

    private boolean isConnect = false;

    /**
     * Holds the records of the latest successful response only; onSuccess clears it before
     * refilling, so it never mixes results from two requests.
     */
    private List<UserMinfoBean.DataBean> mData = new ArrayList<>();


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The injection inflates the layout named in @ContentView and assigns the annotated
        // fields; initListener depends on this, because it would hit null views if it ran first.
        View view = x.view().inject(this, inflater, container);
        initData();
        initListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The values are read again because the activity may hold different ones by now; the
        // request runs on every resume, including the first one right after onCreateView.
        initData();
        initRequestUserMInfo();
    }

    /**
     * 从BindTelActivity获取手机号及身份信息
     */
    private void initData() {
        // Each cast assumes the host is BindTelActivity; any other host throws ClassCastException,
        // and a detached fragment gets null from getActivity.
        phone = ((BindTelActivity) getActivity()).getPhone();
        identityUserId = ((BindTelActivity) getActivity()).getIdentityUserId();
        identityToken = ((BindTelActivity) getActivity()).getIdentityToken();

        // The hint text is rebuilt on every call, so it always shows the phone number most
        // recently read.
        tv_merge_account_content
                .setText("检测到手机号 " + phone + " 是已有账号，你可以通过注销手 机账号或微信账号的方式，进行账号合并。");
    }

    private void initListener() {
        iv_back_merge.setOnClickListener(this);
        ll_logout_wechat.setOnClickListener(this);
        ll_logout_phone.setOnClickListener(this);
        tv_bind_other_phone.setOnClickListener(this);
        ll_watch_more_wechat.setOnClickListener(this);
        ll_watch_more_phone.setOnClickListener(this);

    }

    /**
     * 获取用户信息
     */
    private void initRequestUserMInfo() {
        // Only the two identity values go into the request body; the phone number is not sent.
        Map<String, String> mapCode = new HashMap<>();
        mapCode.put("identity_userid", identityUserId);
        mapCode.put("identity_token", identityToken);


        // The request code is 0, and the path is appended to Url.logURL.
        OkGoUtils.POST(0, Url.logURL + "/v1/user/minfo", mapCode, "", new OkGoUtilsInterFace() {
            @Override
            public void Error(Response<String> response) {
                // The null checks keep a late response from crashing after the fragment has left
                // its activity.
                if (getActivity() != null && response != null && response.message() != null)
                    Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetWorkError() {
                if (getActivity() != null)
                    Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                Gson gson = new Gson();
                // Gson maps the whole body onto UserMinfoBean; a null result falls through to the
                // "数据为空" toast below.
                UserMinfoBean mUserMinfoBean = gson.fromJson(response.body(), new TypeToken<UserMinfoBean>() {
                }.getType());

                // Clearing before addAll keeps repeated resumes from stacking duplicate records.
                if (mData != null && mData.size() > 0) {
                    mData.clear();
                }

                if (mUserMinfoBean != null) {
                    // Only code 0 with non-null data counts as success; any other code shows the
                    // server's msg if there is one, and otherwise leaves the UI unchanged.
                    if (mUserMinfoBean.getCode() == 0 && mUserMinfoBean.getData() != null) {
                        mData.addAll(mUserMinfoBean.getData());
                        initUI();
                    } else {
                        if (mUserMinfoBean.getMsg() != null) {
                            Toast.makeText(getActivity(), mUserMinfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), "数据为空", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    /**
     * 处理UI
     */
    private void initUI() {
        // Records are sorted by id. The one whose id equals the application's user id, turned into
        // a string by + "", fills the WeChat column, and every other record fills the phone
        // column. For example, with user id 123, the record with id "123" goes left and the rest
        // go right; if several records don't match, the last one wins.
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i) != null && mData.get(i).getId() != null &&
                        mData.get(i).getId().equals(MindApplication.getInstance().getUserid() + "")) {//微信数据

                    if (mData.get(i).getRegtime() != null) {
                        // regtime is shown as a yyyy-MM-dd date through NormalUtils; if it is
                        // null, the layout's default text stays.
                        tv_register_time_wechat.setText(NormalUtils.getSimpleFormatDateTime("yyyy-MM-dd", mData.get(i).getRegtime()));
                    }

                    if (mData.get(i).getNickname() != null) {
                        tv_nickname_wechat.setText(mData.get(i).getNickname());
                    }

                    // Each payment_stat entry is routed by its name. For example, {name "course",
                    // total 3} sets tv_course_wechat to "3 个", and pay_fee gets the " 元" suffix
                    // instead. Entries with unknown names, or a null name or total, are skipped.
                    if (mData.get(i).getPayment_stat() != null) {
                        for (int j = 0; j < mData.get(i).getPayment_stat().size(); j++) {
                            if (mData.get(i).getPayment_stat().get(j) != null &&
                                    mData.get(i).getPayment_stat().get(j).getName() != null &&
                                    mData.get(i).getPayment_stat().get(j).getTotal() != null) {
                                if (mData.get(i).getPayment_stat().get(j).getName().equals("pay_fee")) {//微信钱
                                    tv_money_wechat.setText(mData.get(i).getPayment_stat().get(j).getTotal() + " 元");
                                } else if (mData.get(i).getPayment_stat().get(j).getName().equals("qa_get")) {//微信问答
                                    tv_qa_wechat.setText(mData.get(i).getPayment_stat().get(j).getTotal() + " 个");
                                } else if (mData.get(i).getPayment_stat().get(j).getName().equals("circle")) {//微信圈子
                                    tv_circle_wechat.setText(mData.get(i).getPayment_stat().get(j).getTotal() + " 个");
                                } else if (mData.get(i).getPayment_stat().get(j).getName().equals("course")) {//微信课程
                                    tv_course_wechat.setText(mData.get(i).getPayment_stat().get(j).getTotal() + " 个");
                                } else if (mData.get(i).getPayment_stat().get(j).getName().equals("collection")) {//微信合集
                                    tv_collection_wechat.setText(mData.get(i).getPayment_stat().get(j).getTotal() + " 个");
                                } else if (mData.get(i).getPayment_stat().get(j).getName().equals("activity")) {//微信活动
                                    tv_activity_wechat.setText(mData.get(i).getPayment_stat().get(j).getTotal() + " 个");
                                } else if (mData.get(i).getPayment_stat().get(j).getName().equals("live")) {//微信直播
                                    tv_live_wechat.setText(mData.get(i).getPayment_stat().get(j).getTotal() + " 个");
                                }
                            }
                        }
                    }

                } else {
                    // Fills the phone column the same way as the WeChat branch, for any record
                    // whose id does not match the current user.
                    if (mData.get(i).getRegtime() != null) {
                        tv_register_time_phone.setText(NormalUtils.getSimpleFormatDateTime("yyyy-MM-dd", mData.get(i).getRegtime()));
                    }

                    if (mData.get(i).getNickname() != null) {
                        tv_nickname_phone.setText(mData.get(i).getNickname());
                    }

                    // Same name-to-view mapping as the WeChat column, writing into the phone
                    // views.
                    if (mData.get(i).getPayment_stat() != null) {
                        for (int j = 0; j < mData.get(i).getPayment_stat().size(); j++) {
                            if (mData.get(i).getPayment_stat().get(j) != null &&
                                    mData.get(i).getPayment_stat().get(j).getName() != null &&
                                    mData.get(i).getPayment_stat().get(j).getTotal() != null) {
                                if (mData.get(i).getPayment_stat().get(j).getName().equals("pay_fee")) {//手机钱
                                    tv_money_phone.setText(mData.get(i).getPayment_stat().get(j).getTotal() + " 元");
                                } else if (mData.get(i).getPayment_stat().get(j).getName().equals("qa_get")) {//手机问答
                                    tv_qa_phone.setText(mData.get(i).getPayment_stat().get(j).getTotal() + " 个");
                                } else if (mData.get(i).getPayment_stat().get(j).getName().equals("circle")) {//手机圈子
                                    tv_circle_phone.setText(mData.get(i).getPayment_stat().get(j).getTotal() + " 个");
                                } else if (mData.get(i).getPayment_stat().get(j).getName().equals("course")) {//手机课程
                                    tv_course_phone.setText(mData.get(i).getPayment_stat().get(j).getTotal() + " 个");
                                } else if (mData.get(i).getPayment_stat().get(j).getName().equals("collection")) {//手机合集
                                    tv_collection_phone.setText(mData.get(i).getPayment_stat().get(j).getTotal() + " 个");
                                } else if (mData.get(i).getPayment_stat().get(j).getName().equals("activity")) {//手机活动
                                    tv_activity_phone.setText(mData.get(i).getPayment_stat().get(j).getTotal() + " 个");
                                } else if (mData.get(i).getPayment_stat().get(j).getName().equals("live")) {//手机直播
                                    tv_live_phone.setText(mData.get(i).getPayment_stat().get(j).getTotal() + " 个");
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Branches on the clicked view's id; only the six views registered in initListener can
        // reach here.
        switch (v.getId()) {
            case R.id.iv_back_merge://返回
                // Going back is left to the activity's own back handling.
                getActivity().onBackPressed();
                break;

            // The three merge choices differ only in the tag and the last code: "logout_wechat"
            // with "1", "logout_phone" with "2", "bind" with "0". What happens next is decided by
            // BindTelActivity.
            case R.id.ll_logout_wechat://注销微信
                ((BindTelActivity) getActivity()).setTag("logout_wechat", phone, identityUserId, identityToken, "1");
                break;

            case R.id.ll_logout_phone://注销手机
                ((BindTelActivity) getActivity()).setTag("logout_phone", phone, identityUserId, identityToken, "2");
                break;

            case R.id.tv_bind_other_phone://绑定其他手机号
                ((BindTelActivity) getActivity()).setTag("bind", phone, identityUserId, identityToken, "0");
                break;

            case R.id.ll_watch_more_wechat://查看更多
                // Expanding hides the trigger and shows the extra rows. Nothing here collapses
                // them again, so they stay open until the view is recreated.
                ll_watch_more_wechat.setVisibility(View.GONE);
                ll_more_content_wechat.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_watch_more_phone://查看更多
                ll_watch_more_phone.setVisibility(View.GONE);
                ll_more_content_phone.setVisibility(View.VISIBLE);
                break;

            // Other ids are ignored.
            default:
                break;
        }
    }

}
