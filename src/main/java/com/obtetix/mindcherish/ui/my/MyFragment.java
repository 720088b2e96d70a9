/*
 * Fills the "My" tab from several independent GET requests and routes its taps to other screens.
 * Loading runs through initData, which onResume and onHiddenChanged call each time the tab becomes
 * visible. initData checks login first. It then either fires the user, counter, creation-dot,
 * wallet and coupon requests, or writes logged-out defaults, and in both cases it fetches the
 * banner. Every request uses SimpleCallback, so only a successful response touches the UI, and
 * each callback checks that its bound views are still set before writing. onViewClicked splits
 * taps into those open to anyone and those that first require login.
 */
package com.obtetix.mindcherish.ui.my;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.MyWalletActivity;
import com.obtetix.mindcherish.activity.SetAccountActivity;
import com.obtetix.mindcherish.activity.SettingActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.helper.ForwardUtils;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.CouponBean;
import com.obtetix.mindcherish.bean.bean2.BannerBean2;
import com.obtetix.mindcherish.bean.bean2.CreateCountBean;
import com.obtetix.mindcherish.bean.bean2.my.UserGetBean;
import com.obtetix.mindcherish.bean.bean2.my.UstateUmyBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;
import com.obtetix.mindcherish.ui.helper.BannerHelper;
import com.obtetix.mindcherish.ui.helper.MyHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.ui.my.buy.BuyActivity;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.custom.BannerIndicator;
import com.obtetix.mindcherish.util.permissions.OnPermissionCallbacks;
import com.obtetix.mindcherish.util.permissions.XXPermissionsHelper;
import com.youth.banner.Banner;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *   类说明：“我的”标签页：个人信息、关注/粉丝/收藏/历史计数、钱包、创作与已购入口、Banner 与设置
 */
public class MyFragment extends BaseFragmentV4<BasePresenter> implements BaseView {

    /**
     * Unread-message badge, written only through setMessageRightCount.
     */
    @BindView(R.id.tv_message_count)
    TextView tv_message_count;
    @BindView(R.id.iv_my_head)
    ImageView head;
    @BindView(R.id.my_name_tv)
    TextView tvName;
    @BindView(R.id.tv_recharge_count)
    TextView tvRechargeCount;
    @BindView(R.id.tv_profit_count)
    TextView tvProfitCount;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @BindView(R.id.my_v_icon)
    ImageView ivVIcon;
    @BindView(R.id.my_center)
    TextView tvPosition;
    @BindView(R.id.my_center_weishiming)
    TextView tvWeishiming;
    @BindView(R.id.my_tips_of_bind_wechat)
    TextView tvTips;
    @BindView(R.id.iv_delete_my_tips_of_bind_wechat)
    ImageView ivDelete;
    @BindView(R.id.ll_my_tips_of_bind_wechat)
    LinearLayout llContainerBindWeChat;
    @BindView(R.id.rl_create_center)
    RelativeLayout rl_create_center;
    @BindView(R.id.iv_create_center_dot)
    ImageView iv_create_center_dot;
    @BindView(R.id.rl_buy_center)
    RelativeLayout rl_buy_center;
    @BindView(R.id.ll_attention_my)
    LinearLayout ll_attention_my;
    @BindView(R.id.tv_attention_my)
    TextView tv_attention_my;
    @BindView(R.id.ll_fans_my)
    LinearLayout ll_fans_my;
    @BindView(R.id.tv_fans_my)
    TextView tv_fans_my;
    @BindView(R.id.ll_favorite_my)
    LinearLayout ll_favorite_my;
    @BindView(R.id.tv_favorite_my)
    TextView tv_favorite_my;
    @BindView(R.id.ll_history_my)
    LinearLayout ll_history_my;
    @BindView(R.id.tv_history_my)
    TextView tv_history_my;
    @BindView(R.id.ll_banner_my)
    LinearLayout ll_banner_my;
    @BindView(R.id.roll_pager2)
    Banner mVPager;
    @BindView(R.id.item_notice_num2)
    BannerIndicator mItemNoticeNum;
    @BindView(R.id.tv_permission_manager)
    TextView tv_permission_manager;
    @BindView(R.id.tv_invoice_manager)
    TextView tv_invoice_manager;
    @BindView(R.id.tv_help_center)
    TextView tv_help_center;
    @BindView(R.id.tv_kefu_chat)
    TextView tv_kefu_chat;
    @BindView(R.id.tv_attention_public)
    TextView tv_attention_public;
    @BindView(R.id.tv_invite_friend)
    TextView tv_invite_friend;
    @BindView(R.id.nickname_part)
    LinearLayout nickname_part;
    @BindView(R.id.login_part)
    LinearLayout login_part;

    /**
     * 用户关闭了“绑定微信”提示后，本次不再显示
     */
    private boolean isTipsClosed = false;

    /**
     * Takes no Bundle, since everything the fragment shows comes from MindApplication and its own
     * requests.
     */
    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected void initView() {
        // Shows the unread count already held by MindApplication before any request runs, so the
        // badge is right on first display.
        setMessageRightCount(MindApplication.getInstance().getNotifyAmount());
        tv_attention_public.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyHelper.showAttentionPublicDialog(getActivity(), tv_attention_public.getText().toString(), "打开微信，搜索并关注我们的公众号");
            }
        });
        tv_help_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help entry opens SettingActivity with "suggestion", while the settings icon
                // opens the same activity with no extra.
                SettingActivity.startActivity(getActivity(), "suggestion");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment switched with show/hide still gets onResume when its host resumes, so this
        // check stops a hidden tab from firing all its requests; showing the tab is handled by
        // onHiddenChanged.
        if (!isHidden()) {
            initData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // onResume does not run when a hidden fragment is shown again, so this path refreshes
            // the badge and reloads all data each time the user switches back to the tab.
            setMessageRightCount(MindApplication.getInstance().getNotifyAmount());
            initData();
        }
    }

    /**
     * 登录后请求个人信息、计数、创作红点与钱包；未登录时显示登录入口与零值。Banner 都请求
     */
    private void initData() {
        // Every branch below writes to bound views, so loading is skipped while they are not
        // bound.
        if (login_part == null) {
            return;
        }
        if (MindApplication.getInstance().isLogin()) {
            login_part.setVisibility(View.GONE);
            nickname_part.setVisibility(View.VISIBLE);
            // The five requests run independently and may finish in any order; each callback
            // updates only its own views, so none depends on another's result.
            requestUserGetData();
            requestUstateUmyData();
            requestCreateCountData();
            requestWalletData();
            requestCouponCountData();
        } else {
            login_part.setVisibility(View.VISIBLE);
            nickname_part.setVisibility(View.GONE);
            llContainerBindWeChat.setVisibility(View.GONE);
            iv_create_center_dot.setVisibility(View.GONE);
            ivVIcon.setVisibility(View.GONE);
            tvWeishiming.setVisibility(View.GONE);
            // Passes null data to stand for the logged-out state, in place of a server response.
            MyHelper.setMyUstateUmyData(getActivity(), null, tv_attention_my, tv_fans_my, tv_favorite_my, tv_history_my);
            // Uses the same float formatting as the wallet response, so the logged-out zeros match
            // the format of real amounts.
            tvRechargeCount.setText(NormalUtils.getFloatNumber(0f));
            tvProfitCount.setText(NormalUtils.getFloatNumber(0f));
            tvCouponCount.setText("0");
        }
        // Banners are requested whether or not the user is logged in.
        requestBannerData();
    }

    public void setMessageRightCount(int msgCount) {
        // A count that arrives while the view is unbound is dropped; the next show reads it again
        // from MindApplication.
        if (tv_message_count == null) {
            return;
        }
        if (msgCount > 0) {
            tv_message_count.setText(String.valueOf(msgCount));
            tv_message_count.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift
            // when the count reaches zero; zero and negative counts both hide it.
            tv_message_count.setVisibility(View.INVISIBLE);
        }
    }

    private String getUserId() {
        // String concatenation turns whatever getUserid returns into the string form that the
        // request maps and the skip helpers take.
        return "" + MindApplication.getInstance().getUserid();
    }

    private void requestUserGetData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", getUserId());
        params.put("mode", "basic");
        // Every request here passes 0 as the request code; it comes back to onSuccess as
        // requestCode, which none of these callbacks read.
        OkGoUtils.GET(0, Url.logURL + "/v1/user/get", params, "", new SimpleCallback() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                UserGetBean bean = new Gson().fromJson(response.body(), new TypeToken<UserGetBean>() {
                }.getType());
                // Gson returns null for an empty body, so bean is checked first; head stands in
                // for all the views the helper writes.
                if (bean != null && bean.getCode() == 0 && bean.getData() != null && head != null) {
                    MindApplication.setExpertName(bean.getData().getExpert_level_name());
                    MyHelper.setMyInfoDataByZl(getActivity(), bean.getData(), head, ivVIcon, tvName, tvPosition, tvWeishiming, llContainerBindWeChat);
                    // The helper is given llContainerBindWeChat and may show it again, so a tip
                    // dismissed in this fragment instance is hidden again after every refresh.
                    if (isTipsClosed) {
                        llContainerBindWeChat.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void requestUstateUmyData() {
        OkGoUtils.GET(0, Url.logURL + "/v1/ustate/umy", null, "", new SimpleCallback() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                UstateUmyBean bean = new Gson().fromJson(response.body(), new TypeToken<UstateUmyBean>() {
                }.getType());
                // Unlike the other callbacks, this one does not check that data is non-null, so a
                // missing data field reaches the helper as null, the same input as the logged-out
                // branch.
                if (bean != null && bean.getCode() == 0 && tv_attention_my != null) {
                    MyHelper.setMyUstateUmyData(getActivity(), bean.getData(), tv_attention_my, tv_fans_my, tv_favorite_my, tv_history_my);
                }
            }
        });
    }

    private void requestCreateCountData() {
        OkGoUtils.GET(0, Url.logURL + "/v1/ustate/creation", new HashMap<String, String>(), "", new SimpleCallback() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                CreateCountBean bean = new Gson().fromJson(response.body(), new TypeToken<CreateCountBean>() {
                }.getType());
                if (bean != null && bean.getCode() == 0 && bean.getData() != null && iv_create_center_dot != null) {
                    // The helper decides from the returned data whether the creation-center dot is
                    // shown.
                    MyHelper.setUnreadVisible(bean.getData(), iv_create_center_dot);
                }
            }
        });
    }

    /**
     * 钱包余额与可提现金额
     */
    private void requestWalletData() {
        OkGoUtils.GET(0, Url.logURL + "/v1/user/wallet", null, "", new SimpleCallback() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                try {
                    // Parsed with json-smart rather than a bean. Any failure, such as a body that
                    // is not an object, a missing data field or a non-numeric amount, throws
                    // inside the try and leaves the previous amounts on screen.
                    JSONObject json = (JSONObject) JSONValue.parse(response.body());
                    // getAsString turns a numeric code into text, so both 0 and "0" in the JSON
                    // pass this check.
                    if ("0".equals(json.getAsString("code")) && tvRechargeCount != null) {
                        JSONObject data = (JSONObject) json.get("data");
                        // For example, wallet_balance "12.5" becomes 12.5f and is then formatted
                        // by NormalUtils.getFloatNumber; a missing field yields null, and
                        // Float.valueOf then throws into the catch.
                        tvRechargeCount.setText(NormalUtils.getFloatNumber(Float.valueOf(data.getAsString("wallet_balance"))));
                        tvProfitCount.setText(NormalUtils.getFloatNumber(Float.valueOf(data.getAsString("profit_fee"))));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void requestCouponCountData() {
        OkGoUtils.GET(0, Url.logURL + "/v1/coupon_code/count", null, "", new SimpleCallback() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                CouponBean bean = new Gson().fromJson(response.body(), new TypeToken<CouponBean>() {
                }.getType());
                if (bean != null && bean.getCode() == 0 && bean.getData() != null && tvCouponCount != null) {
                    String canUse = bean.getData().getCan_use();
                    // Shows the server's can_use string unchanged, for example "3"; null or empty
                    // falls back to "0", so the view never shows blank or null.
                    tvCouponCount.setText(canUse == null || canUse.isEmpty() ? "0" : canUse);
                }
            }
        });
    }

    private void requestBannerData() {
        OkGoUtils.GET(0, Url.logURL + "/v1/poster/my", null, "", new SimpleCallback() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                BannerBean2 bean = new Gson().fromJson(response.body(), new TypeToken<BannerBean2>() {
                }.getType());
                // The body is parsed before this check, but nothing is written unless the banner
                // container is still bound.
                if (ll_banner_my == null) {
                    return;
                }
                // rows stays null for an empty body, a non-zero code or missing data, and both
                // helpers still run with it, so a failed request still updates the banner area
                // instead of being skipped.
                List<BannerBean2.BannerData.BannerRows> rows = null;
                if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                    rows = bean.getData().getRows();
                }
                MyHelper.initBannerVisible(rows, ll_banner_my);
                BannerHelper.initMyFragmentBannerView(getActivity(), rows, mVPager, mItemNoticeNum);
            }
        });
    }

    @OnClick({R.id.iv_my_head, R.id.my_name_tv, R.id.my_info, R.id.my_center, R.id.my_center_weishiming,
            R.id.my_tips_of_bind_wechat, R.id.iv_delete_my_tips_of_bind_wechat, R.id.rl_create_center,
            R.id.rl_buy_center, R.id.ll_attention_my, R.id.ll_fans_my, R.id.ll_favorite_my, R.id.ll_history_my,
            R.id.tv_permission_manager, R.id.tv_invoice_manager, R.id.tv_kefu_chat, R.id.tv_invite_friend,
            R.id.login_part, R.id.iv_my_scaning, R.id.iv_my_setting, R.id.rl_message_right, R.id.my_wallet,
            R.id.ll_overage_my, R.id.ll_profit_my, R.id.ll_coupon_my})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Taps are checked in a fixed order: this entry and the next three work without login,
        // then comes the login gate, then the profile entries, then the remaining entries behind
        // the fast-tap check.
        if (id == R.id.iv_delete_my_tips_of_bind_wechat) {
            // Read by requestUserGetData to keep the tip hidden after later refreshes; the flag
            // lasts only as long as this fragment instance.
            isTipsClosed = true;
            llContainerBindWeChat.setVisibility(View.GONE);
            return;
        }
        if (id == R.id.tv_kefu_chat) {
            WebDetailActivity.startActivity(getActivity(), "/message/chat?id=", getString(R.string.mc_help_id), getString(R.string.mc_help));
            return;
        }
        if (id == R.id.iv_my_scaning) {
            // The scanner opens only from onGranted; if the camera permission is refused, this tap
            // has no further effect here.
            XXPermissionsHelper.requestPermission(getActivity(), new OnPermissionCallbacks() {
                @Override
                public void onGranted() {
                    MyHelper.startScaning(getActivity());
                }
            }, Manifest.permission.CAMERA);
            return;
        }
        if (id == R.id.iv_my_setting) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
            return;
        }
        // Everything else belongs to the signed-in user.
        if (!MindApplication.getInstance().isLogin()) {
            // For example, a logged-out tap on the coupon row ends here and opens login instead of
            // the coupon page.
            SkipHelper.login3(getActivity(), 4);
            return;
        }
        // Read once, after the login check, and shared by every branch below that needs it.
        String userId = getUserId();
        if (id == R.id.iv_my_head || id == R.id.my_name_tv || id == R.id.my_info || id == R.id.my_center) {
            // skipUCenterActivity drops a fast second tap itself
            SkipHelper.skipUCenterActivity(getActivity(), userId);
            return;
        }
        // Guards only the branches below; the head, name and info taps have already returned
        // above.
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        if (id == R.id.my_center_weishiming) {
            WebDetailActivity.startActivity(getActivity(), "certification", "/user/auth", getString(R.string.certification));
        } else if (id == R.id.my_tips_of_bind_wechat) {
            startActivity(new Intent(getActivity(), SetAccountActivity.class));
        } else if (id == R.id.rl_create_center) {
            SkipHelper.skipCreateActivity(getActivity(), "");
        } else if (id == R.id.rl_buy_center) {
            ForwardUtils.toSkipActivity(getActivity(), BuyActivity.class, null, false, -1);
        } else if (id == R.id.ll_attention_my) {
            SkipHelper.skipAttentionActivity(getActivity(), 0, userId);
        } else if (id == R.id.ll_fans_my) {
            SkipHelper.skipListTabDetailFans(getActivity(), userId, true);
        } else if (id == R.id.ll_favorite_my) {
            SkipHelper.skipFavoriteActivity(getActivity(), userId, 0);
        } else if (id == R.id.ll_history_my) {
            SkipHelper.skipHistoryActivity(getActivity(), 0);
        } else if (id == R.id.tv_permission_manager) {
            SettingActivity.startActivity(getActivity(), "permission", true);
        } else if (id == R.id.tv_invoice_manager) {
            WebDetailActivity.startActivity(getActivity(), "/invoice/list", null, "发票管理");
        } else if (id == R.id.tv_invite_friend) {
            SkipHelper.skipUserPosterCard(getActivity(), userId);
        } else if (id == R.id.login_part) {
            // login_part is GONE while logged in, and a logged-out tap already returned at the
            // login gate, so this branch runs only if the login state changed after initData last
            // ran.
            SkipHelper.login3(getActivity(), 4);
        } else if (id == R.id.rl_message_right) {
            SkipHelper.skipMessageActivityByZl(getActivity(), 0);
        } else if (id == R.id.my_wallet || id == R.id.ll_overage_my || id == R.id.ll_profit_my) {
            // The wallet row, balance and profit entries all open the same wallet screen.
            MyWalletActivity.startActivity(getActivity(), "wallet", false);
        } else if (id == R.id.ll_coupon_my) {
            WebDetailActivity.startActivity(getActivity(), "/user/coupon?userid=", userId, "优惠券");
        }
    }

    /**
     * MainActivity passes on its results for request code 4, which is the code the scanner was
     * started with (MyHelper.REQUEST_CODE_SCAN_GALLERY).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to super; the album result Intent is passed on as received.
        if (requestCode == MyHelper.REQUEST_CODE_SCAN_GALLERY) {
            MyHelper.handleAlbumPic(getActivity(), data);
        }
    }

    /**
     * Requests of this page only act on success; failures leave the last values shown.
     */
    private abstract static class SimpleCallback implements OkGoUtilsInterFace {
        /**
         * Empty start and finish hooks mean these requests show no progress indicator; each
         * anonymous subclass supplies only onSuccess.
         */
        @Override
        public void onStart(Request<String, ? extends Request> request) {
        }

        @Override
        public void Error(Response<String> response) {
        }

        @Override
        public void onNetWorkError() {
        }

        @Override
        public void onFinsh() {
        }
    }
}
