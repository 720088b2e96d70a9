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

import json.lib.core.JsonMap;

/**
 * 话题
 *
 */
public class RecomdCircleHolder extends BaseViewHolder<Object> implements View.OnClickListener {

    private JsonMap mData;
    private String mType;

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

    public RecomdCircleHolder(ViewGroup parent, String type, String m) {
        super(parent, R.layout.view_trends);

        mType = type;
        rlContent = (LinearLayout) $(R.id.circle_trends_content);
        rlHead = (LinearLayout) $(R.id.rl_head);
        ivHead = (ImageView) $(R.id.iv_head);
        ivV = (ImageView) $(R.id.iv_head_identify);
        tvName = (TextView) $(R.id.tv_head_name);
        tvTime = (TextView) $(R.id.tv_head_time);
        ivImage = (ShapedImageView) rlContent.findViewById(R.id.pk_circle_image);
        tvTitle = (TextView) rlContent.findViewById(R.id.pk_circle_title);
        tvContent = (TextView) rlContent.findViewById(R.id.pk_circle_content);
        tvAmount = (TextView) rlContent.findViewById(R.id.pk_circle_amount);
        UCenterHelper.setBottomSpaceViewVisible(m,$(R.id.view_bottom));
        //是主题还是推荐
        if (type.equals("ATTENTION") || type.equals("RECOMD")||type.equals("userTrends")||type.equals("TAG_TRENDS")) {
            rlHead.setVisibility(View.VISIBLE);
        } else {
            rlHead.setVisibility(View.GONE);
        }

        rlHead.setOnClickListener(this);
        rlContent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Uses the map from the last setData; clicking before a bind, or with the actor or content
        // missing, throws.
        JsonMap actorMap = (JsonMap) mData.get("actor");
        JsonMap contentMap = (JsonMap) ((JsonMap) (mData.get("content")));
        String detailId = contentMap.getString("id");
        switch (v.getId()) {
            case R.id.rl_head://查看头像
                // Opens the user page only when the actor has an id.
                if (actorMap.getString("id") != null) {
                    SkipHelper.skipUCenterActivity((Activity) getContext(), actorMap.getString("id"));
                }
                break;
            case R.id.circle_trends_content://点击内容主题内容
                // Opens the topic detail only when the content id is present.
                if (!TextUtils.isEmpty(detailId)) {
                    WebDetailActivity.startActivity(getContext(),"/circle/content?id=",detailId);
                }
                break;
        }


    }

    @Override
    public void setData(Object o) {
        super.setData(o);

        JsonMap objectMap = (JsonMap) o;
        JsonMap contentMap = (JsonMap) objectMap.get("content");
        // The whole entry is kept so the click can read actor and content later.
        mData = objectMap;

        JsonMap actorMap = (JsonMap) objectMap.get("actor");
        String face = "", isExpert = "", levelName = "", nickName = "";
        if (actorMap != null) {
            if (actorMap.getString("face") != null) {
                face = actorMap.getString("face");
            }
            if (actorMap.getString("is_expert") != null) {
                isExpert = actorMap.getString("is_expert");
            }
            if (actorMap.getString("expert_level_name") != null) {
                levelName = actorMap.getString("expert_level_name");
            }
            if (actorMap.getString("nickname") != null) {
                nickName = actorMap.getString("nickname");
            }
        }
        String time = "";
        if (objectMap.getString("time_line_date") != null) {
            time = objectMap.getString("time_line_date");
        }
        String type = objectMap.getString("type");
        type = NormalUtils.getActorType(type);
        type=type.replace("actor","");
        //设置header
        CommonHelper.setHeaderNameAndTime(getContext(), nickName, time, type, face, isExpert, levelName, ivHead, ivV, tvName, tvTime);

        //内容
        String image = "", title = "", saySth = "", amount = "", follow = "";

        // The image loads only when present, so a topic without one keeps the previous row's
        // picture.
        if (!TextUtils.isEmpty(contentMap.getString("image"))) {
            image = contentMap.getString("image");
            ImageMethods imageMethods = new ImageMethods();
            imageMethods.setImageView(getContext(), ivImage, image);
        }
        if (contentMap.getString("name") != null) {
            title = contentMap.getString("name");
        }
        tvTitle.setText(title);
        if (contentMap.getString("summary") != null) {
            saySth = contentMap.getString("summary");
        }
        tvContent.setText(saySth);
        if (contentMap.getString("dynamic_amount") != null) {
            amount = contentMap.getString("dynamic_amount");
        }
        if (contentMap.getString("follower_amount") != null) {
            follow = contentMap.getString("follower_amount");
        }
        //数量转string
        amount = NormalUtils.getStringNumber(Integer.parseInt(amount));
        follow = NormalUtils.getStringNumber(Integer.parseInt(follow));
        // Shows both counts in a single label, e.g. "主题 5  成员 20".
        tvAmount.setText("主题 " + amount + "  成员 " +follow);
    }
}
