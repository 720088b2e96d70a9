/*
 * Wallet screen that shows the balance, total profit and frozen amount. The figures come first
 * from a cached JSON string and then from the wallet endpoint. onCreateView runs initView (cached
 * figures through setNumber), then initAdapter, then initListener. initAdapter builds a list
 * header with recharge, take-out, coupon and bill actions; creating that header captures the
 * coupon and take-out text views and starts the coupon-count and wallet requests. The wallet reply
 * feeds setNumber and the take-out label, and onHiddenChanged requests it again whenever the
 * fragment becomes visible. Take-out first checks user info stored in the xUtils database and
 * downloads fresh info when the stored copy is incomplete.
 */
package com.obtetix.mindcherish.fragment.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.MySingleDB;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.MyWalletActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.my.helper.MyWalletHelper;
import com.obtetix.mindcherish.adapter.WalletListAdapter;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.CouponBean;
import com.obtetix.mindcherish.bean.MyInfoBean;
import com.obtetix.mindcherish.bean.TakeoutBean;
import com.obtetix.mindcherish.bean.data.MyInfoData;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.SpUtils;
import com.obtetix.mindcherish.util.URL.UrlUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import java.util.HashMap;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_my_wallet)
public class MyWalletFragment extends NormalFragment
        implements RecyclerArrayAdapter.OnMoreListener, RecyclerArrayAdapter.OnErrorListener, View.OnClickListener {
    @ViewInject(R.id.iv_back)
    private ImageView ivBack;
    @ViewInject(R.id.wallet_easy)
    private EasyRecyclerView easy;
    @ViewInject(R.id.wallet_number_can_be_use)
    private TextView tvCanBeUse;
    @ViewInject(R.id.wallet_number_all_earn)
    private TextView tvAllEarn;
    @ViewInject(R.id.wallet_number_temporary)
    private TextView tvTemporary;
    @ViewInject(R.id.wallet_temporary)
    private LinearLayout rlWalletTemporary;
    @ViewInject(R.id.wallet_temporary_img)
    private ImageView wallet_temporary_img;
    /**
     * Cached wallet JSON read from SpUtils. It is the empty string when nothing is stored, which
     * setNumber treats as all zeros.
     */
    private String walletData = "";
    private WalletListAdapter adapter;
    /**
     * Shared database handle, taken at construction. setTakeout reads the stored user info from
     * it, and downLoadInfo writes the fresh copy.
     */
    private DbManager db = MySingleDB.getDb();
    /**
     * Mirrors wallet_balance after each setNumber call, and is 0 when there is no wallet data.
     */
    private float overage = 0.00f;

    private void initAdapter() {
        easy.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WalletListAdapter(getActivity());

        // The header's onCreateView both wires the four action buttons and starts the coupon and
        // wallet requests. The amounts are therefore loaded whenever the adapter creates this
        // header.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(final ViewGroup parent) {
                LinearLayout convertView = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.view_wallte_head, null);
                TextView wallet_recharge = convertView.findViewById(R.id.wallet_recharge);
                TextView wallet_takeout = convertView.findViewById(R.id.wallet_takeout);
                TextView wallet_coupon = convertView.findViewById(R.id.wallet_coupon);
                TextView wallet_bill = convertView.findViewById(R.id.wallet_bill);
                // These two fields stay null until the header is created. That is why setNumber
                // and loadTakeoutAmount check tvTakeoutAmount for null, since initView runs before
                // the header exists.
                tvTakeoutAmount = convertView.findViewById(R.id.wallet_takeout_amount);
                tvCouponAmount = convertView.findViewById(R.id.wallet_coupon_amount);
                wallet_recharge.setOnClickListener(onClickListener);
                wallet_takeout.setOnClickListener(onClickListener);
                wallet_coupon.setOnClickListener(onClickListener);
                wallet_bill.setOnClickListener(onClickListener);
                loadCouponAmount();
                loadTakeoutAmount();
                return convertView;
            }

            @Override
            public void onBindView(View headerView) {}
        });
        easy.setAdapter(adapter);
    }

    private TextView tvTakeoutAmount;
    private TextView tvCouponAmount;

    private void initListener() {
        rlWalletTemporary.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        wallet_temporary_img.setOnClickListener(this);
    }

    private void initView() {
        walletData = (String) SpUtils.get("MINDCHERISH_WELLET_DATA_INFO", "");

        // Both branches end in setNumber. An empty cache resets every figure to zero instead of
        // being parsed.
        if (walletData.isEmpty()) {
            setNumber(null);
        } else {
            setNumber(walletData);
        }
    }

    /**
     * 获取优惠券金额
     */
    private void loadCouponAmount() {
        String url = Url.logURL + "/v1/coupon_code/count" + new Url().getLoginUrl();
        // Asks for the coupon count as page 1 with no extra parameters.
        new Myxhttp().GetPage(url, 1, null, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The refresh indicator is stopped whether the request succeeds or fails.
                easy.setRefreshing(false);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    CouponBean couponBean = new MyGson().Gson(result, CouponBean.class);
                    if (couponBean.getCode() == 0) {
                        String take_number = couponBean.getData().getCan_use();
                        // A can_use of "" or "0" shows the no-coupon string. A value such as "2"
                        // is inserted into the unused-coupon message.
                        if (take_number.isEmpty() || take_number.equals("0")) {
                            tvCouponAmount.setText(getResources().getString(R.string.no_can_use_coupon));
                        } else {
                            tvCouponAmount.setText("你有" + take_number + "张优惠券未使用");
                        }
                    }
                } catch (Exception e) {
                    // Any failure while reading the reply, including a missing data object or
                    // count, falls back to the no-coupon text.
                    tvCouponAmount.setText(getResources().getString(R.string.no_can_use_coupon));
                }
            }
        });
    }

    /**
     * 获取提现金额
     */
    private void loadTakeoutAmount() {
        String url = Url.logURL + "/v1/user/wallet" + new Url().getLoginUrl();
        new Myxhttp().Get(url, null, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                easy.setRefreshing(false);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // setNumber first writes the bare profit_fee number into tvTakeoutAmount. The
                // block below then replaces it with the labelled amount, or hides the view when
                // the amount is zero.
                setNumber(result);
                if (tvTakeoutAmount != null) {
                    try {
                        TakeoutBean mTakeoutBean = new MyGson().Gson(result, TakeoutBean.class);
                        if (mTakeoutBean.getCode() == 0) {
                            // Both branches of the conditional give profit_fee, so fee is always
                            // that value. For example, 12.5 produces a visible label containing
                            // 12.5, while 0.0 hides the view.
                            double fee = 0.00 != mTakeoutBean.getData().getProfit_fee() ? mTakeoutBean.getData().getProfit_fee() : 0.00;
                            if (0.00 != mTakeoutBean.getData().getProfit_fee()) {
                                tvTakeoutAmount.setText("可提现 " + fee + " 元");
                                tvTakeoutAmount.setVisibility(View.VISIBLE);
                            } else {
                                tvTakeoutAmount.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        tvTakeoutAmount.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    /**
     * Handles the four header buttons. Recharge asks the host activity to switch to its "recharge"
     * view, and take-out goes through setTakeout. Coupon and bill open web pages with the user id
     * appended, guarded so that a fast double tap opens only one page. Any other id finishes the
     * activity.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.wallet_recharge:
                    ((MyWalletActivity) getActivity()).setTag("recharge");
                    break;
                case R.id.wallet_takeout:
                    setTakeout();
                    break;
                case R.id.wallet_coupon:
                    //优惠券
                    if (!DoubleClickUtils.isFastDoubleClick()) {
                        WebDetailActivity.startActivity(
                                getActivity(),
                                "/user/coupon?userid=",
                                MindApplication.getInstance().getUserid() + "",
                                "优惠券",
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    break;
                case R.id.wallet_bill:
                    if (!DoubleClickUtils.isFastDoubleClick()) {
                        WebDetailActivity.startActivity(
                                getActivity(),
                                "/wallet/index?userid=",
                                MindApplication.getInstance().getUserid() + "",
                                "账单明细",
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    break;
                default:
                    if (!DoubleClickUtils.isFastDoubleClick()) {
                        AppManager.getAppManager().finishActivity(getActivity());
                    }
                    break;
            }
        }
    };

    /**
     * 设置提现
     */
    private void setTakeout() {
        try {
            // Take-out opens directly only when the stored user is identity-verified ("1") and has
            // both a phone number and a wx_openid. Otherwise fresh user info is downloaded, and
            // the helper decides what to do with it.
            MyInfoData data = db.findFirst(MyInfoData.class);
            if (data != null && data.getIs_identity().equals("1") && !TextUtils.isEmpty(data.getTel()) && data.getTel().length() > 0 && !TextUtils.isEmpty(data.getWx_openid())) {
                ((MyWalletActivity) getActivity()).setTag("takeout");
            } else {
                downLoadInfo();
            }
        } catch (Exception e) {
            // A database exception is only logged, so nothing happens on the click.
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are injected first because all three init methods use them. initAdapter must run
        // before any reply can reach the header's text views.
        View view = x.view().inject(this, inflater, container);
        initView();
        initAdapter();
        initListener();
        return view;
    }

    @Override
    public void onErrorClick() {

    }

    @Override
    public void onErrorShow() {

    }

    /**
     * onMoreShow does nothing, so tapping the load-more footer triggers no request.
     */
    @Override
    public void onMoreClick() {
        onMoreShow();
    }

    @Override
    public void onMoreShow() {

    }

    @Override
    public void onClick(View view) {
        // Only the back and help icons have cases here; other registered views do nothing on
        // click. The help icon opens the wallet help document through UrlUtils.
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;

            case R.id.wallet_temporary_img:
                String url = Url.webViewUrl + "/doc/index?type=m_help_qianbao";
                UrlUtils.parseUrl(getActivity(), url);
                break;

        }

    }


    /**
     * A null or blank string shows zeros and hides the take-out amount. Otherwise the string is
     * parsed with json-smart and its "data" object is read. wallet_balance, profit_fee,
     * total_profit and frozen_fee must all be present as numeric strings, or Float.valueOf throws.
     * Each parsed value is formatted with NormalUtils.getFloatNumber.
     */
    public void setNumber(String walletdata) {

        if (null == walletdata || walletdata.trim().isEmpty()) {
            overage = 0.00f;
            // These zeros come from String.valueOf(0.00), so they read "0.0" rather than going
            // through getFloatNumber.
            tvCanBeUse.setText(String.valueOf(0.00));
            tvAllEarn.setText(String.valueOf(0.00));
            tvTemporary.setText(String.valueOf(0.00));
            if (tvTakeoutAmount != null) {
                tvTakeoutAmount.setVisibility(View.GONE);
            }
        } else {
            // The outer object is replaced by its "data" child, so the reply must hold a "data"
            // object.
            JSONObject map = (JSONObject) JSONValue.parse(walletdata);
            map = (JSONObject) map.get("data");
            String wallet_balance = map.getAsString("wallet_balance");//钱包余额
            String total_income = map.getAsString("total_income");//总收入
            String total_profit = map.getAsString("total_profit");//总利润
            String profit_fee = map.getAsString("profit_fee");//可提现金额
            String frozen_fee = map.getAsString("frozen_fee");//冻结
            overage = Float.valueOf(wallet_balance);
            float balance = Float.valueOf(wallet_balance);//钱包余额
            tvCanBeUse.setText(NormalUtils.getFloatNumber(balance));
            // The take-out view only exists once the header has been created, so its amount is
            // written only then.
            float profit = Float.valueOf(profit_fee);//可提现
            if (tvTakeoutAmount != null) {
                tvTakeoutAmount.setVisibility(View.VISIBLE);
                tvTakeoutAmount.setText(NormalUtils.getFloatNumber(profit));
            }
            float earn = Float.valueOf(total_profit);//总利润
            tvAllEarn.setText(NormalUtils.getFloatNumber(earn));
            float fee = Float.valueOf(frozen_fee);//冻结
            tvTemporary.setText(NormalUtils.getFloatNumber(fee));
        }
    }


    /**
     * Requests user info with mode=index. On code 0 the user data and its status are saved or
     * updated in the database, so the next setTakeout can use the local copy.
     * MyWalletHelper.setTakeoutType returns a message: a non-empty message is shown in a dialog,
     * and an empty one switches the activity to take-out.
     */
    public void downLoadInfo() {
        String url = Url.logURL + "/v1/user/get" + new Url().getLoginUrl();
        Map<String, String> map = new HashMap<>();
        map.put("mode", "index");
        new Myxhttp().Get(url, map, new MyCallBack<String>() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On a network failure the user only sees a toast, and no take-out step follows.
                Toast.makeText(getActivity(), "网络出了点问题", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    MyInfoBean myInfo = new MyGson().Gson(result, MyInfoBean.class);
                    if (myInfo.getCode() == 0) {
                        MyInfoData data = myInfo.getData();
                        MyInfoData.UserStatusBean userstat = data.getUserstat();
                        db.saveOrUpdate(data);
                        db.saveOrUpdate(userstat);
                        String str = MyWalletHelper.setTakeoutType(data);
                        if (!TextUtils.isEmpty(str)) {
                            MyWalletHelper.setDialog(getActivity(), str);
                        } else {
                            ((MyWalletActivity) getActivity()).setTag("takeout");
                        }
                    }
                } catch (Exception e) {
                    // Parse and database failures are only logged, so the take-out click ends
                    // without feedback.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the wallet figures and take-out amount are
        // reloaded; the coupon count is not.
        if (!hidden) {
            loadTakeoutAmount();
        }
    }
}
