/*
 * Binds one topic item of the feed. The constructor inflates the shared trends layout, shows the
 * header only for the feed types ATTENTION, RECOMD, userTrends and TAG_TRENDS, and registers the
 * holder itself as the click listener on header and content. setData keeps the whole item in
 * mData, fills the header through CommonHelper, then shows the topic image, name, summary and a
 * line with the dynamic and follower counts. onClick reads actor and content back from mData, so
 * it relies on setData having run for the shown item.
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
 * 话题
 *
 */
public class RecomdCircleHolder extends BaseViewHolder<Object> implements View.OnClickListener {

    /**
     * The whole bound item; onClick reads its actor and content objects.
     */
    private JSONObject mData;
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
        // Actor, content and the content id are read before the switch, whichever view was
        // clicked.
        JSONObject actorMap = (JSONObject) mData.get("actor");
        JSONObject contentMap = (JSONObject) (mData.get("content"));
        String detailId = contentMap.getAsString("id");
        switch (v.getId()) {
            case R.id.rl_head://查看头像
                // Opens the profile only when the actor has an id.
                if (actorMap.getAsString("id") != null) {
                    SkipHelper.skipUCenterActivity((Activity) getContext(), actorMap.getAsString("id"));
                }
                break;
            case R.id.circle_trends_content://点击内容主题内容
                if (!TextUtils.isEmpty(detailId)) {
                    // Topic detail opens with the three-argument form, while the article and
                    // activity holders also pass a title.
                    WebDetailActivity.startActivity(getContext(),"/circle/content?id=",detailId);
                }
                break;
        }


    }

    @Override
    public void setData(Object o) {
        super.setData(o);

        JSONObject objectMap = (JSONObject) o;
        JSONObject contentMap = (JSONObject) objectMap.get("content");
        // Stored before any view is filled, so clicks after this bind use this item.
        mData = objectMap;

        JSONObject actorMap = (JSONObject) objectMap.get("actor");
        String face = "", isExpert = "", levelName = "", nickName = "";
        if (actorMap != null) {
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
        }
        String time = "";
        if (objectMap.getAsString("time_line_date") != null) {
            time = objectMap.getAsString("time_line_date");
        }
        String type = objectMap.getAsString("type");
        type = NormalUtils.getActorType(type);
        type=type.replace("actor","");
        //设置header
        CommonHelper.setHeaderNameAndTime(getContext(), nickName, time, type, face, isExpert, levelName, ivHead, ivV, tvName, tvTime);

        //内容
        String image = "", title = "", saySth = "", amount = "", follow = "";

        // The image is loaded only for a non-empty value; otherwise ivImage keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(contentMap.getAsString("image"))) {
            image = contentMap.getAsString("image");
            ImageMethods imageMethods = new ImageMethods();
            imageMethods.setImageView(getContext(), ivImage, image);
        }
        if (contentMap.getAsString("name") != null) {
            title = contentMap.getAsString("name");
        }
        tvTitle.setText(title);
        if (contentMap.getAsString("summary") != null) {
            saySth = contentMap.getAsString("summary");
        }
        tvContent.setText(saySth);
        if (contentMap.getAsString("dynamic_amount") != null) {
            amount = contentMap.getAsString("dynamic_amount");
        }
        if (contentMap.getAsString("follower_amount") != null) {
            follow = contentMap.getAsString("follower_amount");
        }
        //数量转string
        amount = NormalUtils.getStringNumber(Integer.parseInt(amount));
        follow = NormalUtils.getStringNumber(Integer.parseInt(follow));
        tvAmount.setText("主题 " + amount + "  成员 " +follow);
    }
}
