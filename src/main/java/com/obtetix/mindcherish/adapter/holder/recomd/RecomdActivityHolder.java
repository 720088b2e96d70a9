/*
 * Shows one activity card in several feeds; the feed is named by the type string given at
 * construction. The constructor decides once whether the poster header row is shown and clickable.
 * setData binds the title, address, start time and poster from the item, hands the price, state
 * and back image to ActivityHelper, and saves the id, the title and the raw item in fields. The
 * shared click listener then uses those fields. A head click opens the poster's user page, and any
 * other click opens the activity's web detail page.
 */
package com.obtetix.mindcherish.adapter.holder.recomd;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.helper.ActivityHelper;
import com.obtetix.mindcherish.ui.helper.CommonHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.ui.helper.UCenterHelper;
import com.obtetix.mindcherish.util.NormalUtils;

import net.minidev.json.JSONObject;

/**
 * 功能模块：活动
 */
public class RecomdActivityHolder extends BaseViewHolder<Object> {

    private LinearLayout rlParent,llactivity,ll_state;
    private String mType;
    /**
     * Holds the whole bound item, not its content object; the click listener reads the actor from
     * it.
     */
    private JSONObject rows;
    public ImageView iv_active,ivHead,ivV,back;
    private LinearLayout rlHead;
    public TextView tvName,tvAddress,time,tvState,tv_intro,tvBuy,tvTime;
    private String id;
    private String titlestr;
    public static int advPos;

    public RecomdActivityHolder(ViewGroup parent, String type,String key) {
        super(parent, R.layout.view_active);
        mType = type;
        rlParent = $(R.id.activity_parent);
        llactivity = $(R.id.ll_activity);
        ll_state = $(R.id.ll_state);
        iv_active = $(R.id.iv_active);
        rlHead = $(R.id.rl_head);
        ivHead = $(R.id.iv_head);
        ivV = $(R.id.iv_head_identify);
        tvName = $(R.id.tv_head_name);
        tvTime = $(R.id.tv_head_time);
        tv_intro = $(R.id.tv_intro);
        UCenterHelper.setBottomSpaceViewVisible(key,$(R.id.view_bottom));
        llactivity.setVisibility(View.VISIBLE);
        // Only ATTENTION, userTrends and TAG_TRENDS show a clickable poster header; RECOMD and
        // every other type hide it.
        if (type.equals("RECOMD") || type.equals("ATTENTION") || type.equals("userTrends") || type.equals("TAG_TRENDS") ){
            if (type.equals("ATTENTION") || type.equals("userTrends") || type.equals("TAG_TRENDS")){
                rlHead.setVisibility(View.VISIBLE);
                rlHead.setOnClickListener(onClickListener);
            }else {
                rlHead.setVisibility(View.GONE);
            }
        }else {
            rlHead.setVisibility(View.GONE);
        }
        back = $(R.id.iv_active_back);
        tvState = $(R.id.iv_active_state);
        tvAddress = $(R.id.tv_active_address);
        time = $(R.id.tv_active_time);
        tvBuy = $(R.id.tv_activity_buy);
    }

    @Override
    public void setData(Object object) {
        super.setData(object);
        JSONObject rowList = (JSONObject) object;
        JSONObject row = null;
        // Search results carry the activity fields at the top level, while the other feeds nest
        // them under content. The actor, type and time_line_date entries are always read from the
        // outer item.
        if(mType != null && mType.equals("SEARCH")){
            row = rowList;
        }else {
            row = (JSONObject) rowList.get("content");
        }
        rows = rowList;
        id = row.getAsString("id");
        titlestr = row.getAsString("title");
        if (TextUtils.isEmpty(titlestr)) {
            tv_intro.setVisibility(View.GONE);
        } else {
            tv_intro.setVisibility(View.VISIBLE);
            // If the formatted text setter throws, the raw title is shown instead, so the card
            // still has a title.
            try {
                NormalUtils.setEmText(titlestr, tv_intro, getContext());
            } catch (Exception e){
                e.printStackTrace();
                tv_intro.setText(titlestr);
            }
        }

        // Empty defaults, so a missing actor or a missing field passes empty strings rather than
        // null to the header helper.
        String reg_city = "";
        String face = "";
        String level = "";
        String nickname = "";
        String time_line_date = "";
        JSONObject actor = (JSONObject) rowList.get("actor");

        tvAddress.setText(row.getAsString("address"));
        // The attention feed shows the start time string exactly as received; the other feeds
        // reformat it with the activity time pattern.
        if(mType.equals("ATTENTION")){
            time.setText(row.getAsString("activity_start_time"));
        }else{
            time.setText(NormalUtils.getFormatDateTime(getContext().getString(R.string.activity_time_pattern), row.getAsString("activity_start_time")));
        }
        if (actor != null) {
            if (actor.getAsString("face") != null) {
                face = actor.getAsString("face");
            }
            if (actor.getAsString("is_expert") != null) {
                level = actor.getAsString("is_expert");
            }
            if (actor.getAsString("expert_level_name") != null) {
                reg_city = actor.getAsString("expert_level_name");
            }
            if (actor.getAsString("nickname") != null) {
                nickname = actor.getAsString("nickname");
            }
        }
        if (rowList.getAsString("time_line_date") != null) {
            time_line_date = rowList.getAsString("time_line_date");
        }
        // The item's type is mapped to an actor type, and the text actor is removed from the
        // result before it reaches the header helper.
        String userType = NormalUtils.getActorType(rowList.getAsString("type")).replace("actor", "");
        CommonHelper.setHeaderNameAndTime(getContext(), nickname, time_line_date, userType, face, level, reg_city, ivHead, ivV, tvName, tvTime);
        // ActivityHelper sets the buy text, the state label and the back image from the row used
        // for this card.
        ActivityHelper.initActivity(row, 0, getContext(), tvBuy, tvState, back);
        // A click on the card body reaches the listener's default branch and uses the id and title
        // saved above.
        rlParent.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Looked up on every click from the row of the latest bind; if the row has no actor, a
            // head click does nothing.
            JSONObject actor = (JSONObject) rows.get("actor");
            switch (v.getId()){
                case R.id.rl_head:
                    if (actor != null) {
                        SkipHelper.skipUCenterActivity((Activity) getContext(),actor.getAsString("id"));
                    }
                    break;
                default:
                    // Any view other than the head, including the card body, opens the web page
                    // for the id and title from the latest bind.
                    WebDetailActivity.startActivity(getContext(),"/activity/",id,titlestr);
                    break;
            }
        }
    };
}
