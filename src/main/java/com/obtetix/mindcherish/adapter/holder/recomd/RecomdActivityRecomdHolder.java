/*
 * Binds one feed item whose "content" object is an activity. The constructor inflates the shared
 * trends layout once, caches its views and shows the header row, and setData fills them for each
 * bound item. setData builds the header through CommonHelper from the actor, timeline date and
 * type, then shows the banner, title, address and start time from "content". Last, it wires the
 * two click targets with the actor id and content id of that same item, so a recycled holder opens
 * the profile and detail page of the item it currently shows.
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
import com.obtetix.mindcherish.ui.helper.CommonHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.ui.helper.UCenterHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.widget.ShapedImageView;

import net.minidev.json.JSONObject;

/**
 * 活动
 *
 */
public class RecomdActivityRecomdHolder extends BaseViewHolder<Object> {

    /**
     * Holds the "content" object of the last bound item, or null when that item had none; no other
     * shown code reads it.
     */
    JSONObject mData = null;//详情数据
    private String mType;//类型

    private LinearLayout rlContent;
    private LinearLayout rlHead;

    private ImageView ivHead;
    private ImageView ivV;
    private TextView tvName;
    private TextView tvTime;

    private ShapedImageView ivImage;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvAmount;

    /**
     * type is stored in mType; m is handed to UCenterHelper together with the bottom spacer view
     * to set that spacer's visibility.
     */
    public RecomdActivityRecomdHolder(ViewGroup parent, String type, String m) {
        super(parent, R.layout.view_trends);
        mType = type;

        rlContent = (LinearLayout) $(R.id.circle_trends_content);
        rlHead = (LinearLayout) $(R.id.rl_head);

        ivHead = (ImageView) $(R.id.iv_head);
        ivV = (ImageView) $(R.id.iv_head_identify);
        tvName = (TextView) $(R.id.tv_head_name);
        tvTime = (TextView) $(R.id.tv_head_time);
        // The header is shown for every item here, unlike the topic holder, which hides it for
        // some feed types.
        rlHead.setVisibility(View.VISIBLE);

        // These four views are looked up inside the content block, so their ids are resolved
        // within circle_trends_content only.
        ivImage = (ShapedImageView) rlContent.findViewById(R.id.pk_circle_image);
        tvTitle = (TextView) rlContent.findViewById(R.id.pk_circle_title);
        tvContent = (TextView) rlContent.findViewById(R.id.pk_circle_content);
        tvAmount = (TextView) rlContent.findViewById(R.id.pk_circle_amount);

        UCenterHelper.setBottomSpaceViewVisible(m,$(R.id.view_bottom));

    }

    /**
     * Installs new listeners that capture the given ids. It is called at the end of setData, so
     * each rebind replaces the previous item's handlers. An empty id makes the matching click do
     * nothing.
     */
    private void initListener(final String id, final String detailId) {
        //查看头像
        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // actorID defaults to "" in setData, so an item without an actor or actor id makes
                // the header click do nothing.
                if (!TextUtils.isEmpty(id)) {
                    SkipHelper.skipUCenterActivity((Activity) getContext(), id);
                }
            }
        });
        //点击内容
        rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(detailId)) {
                    // Opens the web detail page under the activity path with the content id,
                    // passing an empty string as the last argument.
                    WebDetailActivity.startActivity(getContext(),"/activity/", detailId, "");
                }
            }
        });
    }

    @Override
    public void setData(Object o) {
        super.setData(o);

        // Expects a JSONObject; any other type fails the cast with ClassCastException.
        JSONObject objectMap = (JSONObject) o;
        JSONObject contentMap = (JSONObject) objectMap.get("content");
        mData = contentMap;
        // Without a content object the method returns before touching any view or listener, so a
        // recycled holder keeps what it showed before.
        if (contentMap == null) {
            return;
        }
        JSONObject actorMap = (JSONObject) objectMap.get("actor");
        String actorID = "";
        String face = "", isExpert = "", levelName = "", nickName = "";
        if (actorMap != null) {
            // Each actor field falls back to "" when missing, so the header helper receives no
            // null from these.
            if (actorMap.getAsString("face") != null) {
                face = actorMap.getAsString("face");
            }
            if (actorMap.getAsString("is_expert") != null) {
                isExpert = actorMap.getAsString("is_expert");
            }
            if (actorMap.getAsString("expert_level_name") != null) {
                levelName = actorMap.getAsString("expert_level_name");
            }
            if (actorMap.getAsString("nickname") != null) {
                nickName = actorMap.getAsString("nickname");
            }
            if (actorMap.getAsString("id") != null) {
                actorID = actorMap.getAsString("id");
            }
        }
        String time = "";
        if (objectMap.getAsString("time_line_date") != null) {
            time = objectMap.getAsString("time_line_date");
        }
        String type = objectMap.getAsString("type");
        // The raw type string is mapped by NormalUtils.getActorType, and any "actor" text is
        // removed before it goes to the header helper.
        type = NormalUtils.getActorType(type);
        type=type.replace("actor","");
        //设置header
        CommonHelper.setHeaderNameAndTime(getContext(), nickName, time, type, face, isExpert, levelName, ivHead, ivV, tvName, tvTime);

        //内容
        String image = "", title = "", saySth = "", startTime = "",detailId="";
        if (contentMap.getAsString("banner") != null) {
            image = contentMap.getAsString("banner");
        }
        if (contentMap.getAsString("title") != null) {
            title = contentMap.getAsString("title");
        }
        if (contentMap.getAsString("address") != null) {
            // The address, not a summary, fills the content line of this card.
            saySth = contentMap.getAsString("address");
        }
        if (contentMap.getAsString("activity_start_time") != null) {
            startTime = contentMap.getAsString("activity_start_time");
        }
        if (contentMap.getAsString("id") != null) {
            detailId = contentMap.getAsString("id");
        }
        ImageMethods imageMethods = new ImageMethods();
        imageMethods.setImageView(getContext(), ivImage, image);
        tvTitle.setText(title);
        tvContent.setText(saySth);
        // The start time is formatted by NormalUtils.getLiveBatchRecomdDateTime before it is shown
        // in the amount view; a missing field passes an empty string.
        tvAmount.setText(NormalUtils.getLiveBatchRecomdDateTime(getContext(),startTime));

        //事件监听
        initListener(actorID, detailId);
    }


}
