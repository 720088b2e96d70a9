/*
 * Binds one row of a follow list to its view: the other user's avatar, expert badge, nickname, a
 * subtitle, and a follow button whose look follows the 0/1 follow flag. setData picks the user
 * info by item view type. Type 100 reads attention_userinfo with friendid, type 101 reads
 * fan_userinfo with userid, and any other type shows when that fan followed you. Tapping the
 * button, when logged in and not a fast double tap, either posts a friend add request or, if
 * already following, opens a bottom popup whose first option posts a friend delete. On success
 * both requests write the new flag into hasAttention and into the bound userinfo, then redraw the
 * button with setAttState.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.ListDetailActivity;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.entity.AuthorEntity;
import com.obtetix.mindcherish.bean.rows.FanInfoRows;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.my.attention.AttentionActivity;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.util.popup.CustomBottomPopupWindow;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Notice  消息关注列表
 */
public class AttentionMsgHolder extends BaseViewHolder<FanInfoRows> {
    /**
     * Follow flag of the shown user as read in setData: 1 means followed and 0 means not;
     * setAttState only draws these two values and leaves the button unchanged for any other.
     */
    private int hasAttention;
    private int attentionMe;
    private TextView name;
    private TextView time;
    private ImageView head;
    private ImageView vIcon;
    /**
     * Built again on each cancel tap, so each time the confirmation opens it is a fresh popup.
     */
    private CustomBottomPopupWindow popupWindow;
    private TextView att;
    /**
     * Sent as the userid parameter of both the add and delete requests; taken from friendid for
     * type 100 rows and from userid for all other rows.
     */
    private String userid;
    /**
     * The bound row's user info, which keeps the follow state that setData draws again.
     */
    private AuthorEntity userinfo;

    /**
     * Inflates the row layout and caches its views once; setData fills them for each bound row.
     */
    public AttentionMsgHolder(ViewGroup parent) {
        super(parent, R.layout.view_msg_attention);
        name = $(R.id.msg_att_name);
        time = $(R.id.msg_att_time);
        head = $(R.id.msg_att_face);
        vIcon = $(R.id.msg_att_v);
        att = $(R.id.msg_att_btn);

    }

    /**
     * 初始化 关注 底部弹框  View
     */
    private void initBottomCancelAttentionPopup() {
        //自定popup
        popupWindow = new com.obtetix.mindcherish.util.popup.CustomBottomPopupWindow((Activity) getContext(), "cancel_attention", "");

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The popup is anchored on a container view that only AttentionActivity and
        // ListDetailActivity expose; in any other activity it is built but not shown.
        if (getContext() instanceof AttentionActivity) {
            popupWindow.showAtLocation(((AttentionActivity) getContext()).getLl_container(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (getContext() instanceof ListDetailActivity) {
            popupWindow.showAtLocation(((ListDetailActivity) getContext()).getActivity_list_detail(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // Only the first option sends a request; the second and third callbacks are empty.
        popupWindow.setOnPopupClickListener(new CustomBottomPopupWindow.OnPopupClickListener() {
            @Override
            public void setTv1ClickListener(final String tag) {
                Map<String, Object> params = new HashMap<>();
                params.put("userid", userid);
                String url = Url.logURL + "/v1/friend/delete" + Url.getLoginUrl();
                new Myxhttp().Post(url, params, new MyCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Code msg = new MyGson().Gson(result, Code.class);

                        // Code 0 is success and marks the user as not followed; any other code
                        // leaves the state alone and shows the server's message as a toast.
                        if (msg.getCode() == 0) {
                            hasAttention = 0;    // 0 未关注  1 已关注
                            userinfo.setHasAttention(hasAttention);
                            setAttState();

                        } else {
                            Toast.makeText(getContext(), msg.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void setTv2ClickListener(String tag) {
            }

            @Override
            public void setTv3ClickListener(String tag) {
            }
        });
    }

    /**
     * Sets the button's text, color and background from hasAttention: 1 shows the followed label
     * in grey, 0 shows the follow label in the primary color.
     */
    private void setAttState() {
        if (hasAttention == 1) {
            att.setText(getContext().getResources().getString(R.string.hadattention));
            att.setTextColor(getContext().getResources().getColor(R.color._a6a9b6));
            att.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.shape_90_f5f6f8_bored));

        } else if (hasAttention == 0) {
            att.setText(getContext().getResources().getString(R.string.attention));
            att.setTextColor(getContext().getResources().getColor(R.color.Primary));
            att.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.shape_90_primary_bored));

        }

    }

    @Override
    public void setData(FanInfoRows data) {
        super.setData(data);
        ImageMethods methods = new ImageMethods();
        // View type 100 rows show a user this account follows, so the followed user's info and
        // friendid are used.
        if (getItemViewType() == 100) {
            userid = data.getFriendid();
            methods.setFaceImage(getContext(), head, data.getAttention_userinfo().getFace());
            // An is_expert value of "1" makes the badge visible, and expert_level_name picks one
            // of three images; an unknown level keeps whatever image the recycled view already
            // had.
            if (data.getAttention_userinfo().getIs_expert().equals("1")) {
                vIcon.setVisibility(View.VISIBLE);
                if (data.getAttention_userinfo().getExpert_level_name().equals("expert")) {
                    vIcon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.diamond_small));
                } else if (data.getAttention_userinfo().getExpert_level_name().equals("talent")) {
                    vIcon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.diamond_low_small));
                } else if (data.getAttention_userinfo().getExpert_level_name().equals("enterprise")) {
                    vIcon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.organization_small));
                }
            } else {
                vIcon.setVisibility(View.GONE);
            }

            // The subtitle is company and position joined by three spaces, e.g. company A and
            // position B give "A   B".
            time.setText(data.getAttention_userinfo().getCompany() + "   " + data.getAttention_userinfo().getPosition());
            name.setText(data.getAttention_userinfo().getNickname());
            userinfo = data.getAttention_userinfo();
            hasAttention = data.getAttention_userinfo().getHasAttention();
            attentionMe = data.getAttention_userinfo().getHasAttentionMe();
        } else if (getItemViewType() == 101) {
            userid = data.getUserid();
            methods.setFaceImage(getContext(), head, data.getFan_userinfo().getFace());
            if (data.getFan_userinfo().getIs_expert().equals("1")) {
                vIcon.setVisibility(View.VISIBLE);
                if (data.getFan_userinfo().getExpert_level_name().equals("expert")) {
                    vIcon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.diamond_small));
                } else if (data.getFan_userinfo().getExpert_level_name().equals("talent")) {
                    vIcon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.diamond_low_small));
                } else if (data.getFan_userinfo().getExpert_level_name().equals("enterprise")) {
                    vIcon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.organization_small));
                }
            } else {
                vIcon.setVisibility(View.GONE);
            }

            time.setText(data.getFan_userinfo().getCompany() + "   " + data.getFan_userinfo().getPosition());
            name.setText(data.getFan_userinfo().getNickname());
            userinfo = data.getFan_userinfo();
            hasAttention = data.getFan_userinfo().getHasAttention();
            attentionMe = data.getFan_userinfo().getHasAttentionMe();

        } else {
            userid = data.getUserid();
            methods.setFaceImage(getContext(), head, data.getFan_userinfo().getFace());
            if (data.getFan_userinfo().getIs_expert().equals("1")) {
                vIcon.setVisibility(View.VISIBLE);
                if (data.getFan_userinfo().getExpert_level_name().equals("expert")) {
                    vIcon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.diamond_small));
                } else if (data.getFan_userinfo().getExpert_level_name().equals("talent")) {
                    vIcon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.diamond_low_small));
                } else if (data.getFan_userinfo().getExpert_level_name().equals("enterprise")) {
                    vIcon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.organization_small));
                }
            } else {
                vIcon.setVisibility(View.GONE);
            }
            String attentiontime = data.getAttentiontime();
            try {
                // Subtracts the year of attentiontime from the current year. A difference of 0 or
                // less uses the trends pattern and a positive one uses the activity pattern; e.g.
                // a follow from last year gives 1. If the year cannot be parsed, the trends
                // pattern is used.
                int year = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(NormalUtils.getFormatDateTime("yyyy", attentiontime));
                if (year <= 0) {
                    time.setText(getContext().getString(R.string.followed_you) + "  " + NormalUtils.getFormatDateTime(getContext().getString(R.string.trends_time_pattern), attentiontime));
                } else {
                    time.setText(getContext().getString(R.string.followed_you) + "  " + NormalUtils.getFormatDateTime(getContext().getString(R.string.activity_time_pattern), attentiontime));
                }
            } catch (Exception e) {
                time.setText(getContext().getString(R.string.followed_you) + "  " + NormalUtils.getFormatDateTime(getContext().getString(R.string.trends_time_pattern), attentiontime));
            }

            name.setText(data.getFan_userinfo().getNickname());
            userinfo = data.getFan_userinfo();
            hasAttention = data.getFan_userinfo().getHasAttention();
            attentionMe = data.getFan_userinfo().getHasAttentionMe();
        }

        // Runs after the branch so the button shows the flag just read; the listener is set again
        // on each bind.
        setAttState();
        att.setOnClickListener(click);
    }

    /**
     * 关注与取消关注
     */
    private void setFollow() {
        // Already following: ask for confirmation in the popup instead of sending a request at
        // once. Not following: send the add request directly.
        if (hasAttention == 1) {   //已关注  弹出框
            initBottomCancelAttentionPopup();
        } else {    //未关注  请求
            Map<String, Object> params = new HashMap<>();
            params.put("userid", userid);
            String url = Url.logURL + "/v1/friend/add" + Url.getLoginUrl();
            new Myxhttp().Post(url, params, new MyCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    Code msg = new MyGson().Gson(result, Code.class);

                    // Code 0 sets the flag to followed in both the field and the entity before the
                    // redraw.
                    if (msg.getCode() == 0) {
                        hasAttention = 1;
                        userinfo.setHasAttention(hasAttention);
                        setAttState();
                    } else {
                        Toast.makeText(getContext(), msg.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

    }

    /**
     * Shared by every bind of this holder. A logged-out tap opens sign-in instead of changing the
     * follow state, and fast repeated taps are dropped.
     */
    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (MindApplication.getInstance().isLogin()) {
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    setFollow();
                }
            } else {
                SignActivityV1.startLogin(getContext(), "login");
            }
        }
    };

}
