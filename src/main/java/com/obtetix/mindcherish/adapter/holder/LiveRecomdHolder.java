/*
 * Shows a recommended live session as a feed card, with an author header above a content block.
 * setData reads author fields from the item's "actor" map and session fields from its "content"
 * map. It reads time_line_date and type from the top level. CommonHelper fills the header views,
 * while the card's own views get cover, title, formatted start time and sign-up count.
 * initListener then wires the header to the author's user center and the content block to the web
 * detail page.
 */
package com.obtetix.mindcherish.adapter.holder;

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

public class LiveRecomdHolder extends BaseViewHolder<Object> {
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
    String type;

    /**
     * rlHead is made visible for every card this holder builds. The four content views are looked
     * up inside rlContent only, not across the whole item view.
     */
    public LiveRecomdHolder(ViewGroup parent, String type, String bottomType) {
        super(parent, R.layout.view_trends);
        this.type = type;
        rlContent = $(R.id.circle_trends_content);
        rlHead = $(R.id.rl_head);

        ivHead = $(R.id.iv_head);
        ivV = $(R.id.iv_head_identify);
        tvName = $(R.id.tv_head_name);
        tvTime =  $(R.id.tv_head_time);

        rlHead.setVisibility(View.VISIBLE);

        ivImage = rlContent.findViewById(R.id.pk_circle_image);
        tvTitle = rlContent.findViewById(R.id.pk_circle_title);
        tvContent = rlContent.findViewById(R.id.pk_circle_content);
        tvAmount = rlContent.findViewById(R.id.pk_circle_amount);

        View view = $(R.id.view_bottom);
        UCenterHelper.setBottomSpaceViewVisible(bottomType, view);

    }

    /**
     * Each click checks its id first. An empty actor id makes the header do nothing, and an empty
     * content id does the same for the card. The header path casts the context to Activity, so the
     * holder must be created with an Activity context.
     */
    private void initListener(final String id, final String title, final String detailId) {
        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(id)) {
                    SkipHelper.skipUCenterActivity((Activity) getContext(), id);
                }

            }
        });
        rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(detailId)) {
                    WebDetailActivity.startActivity(getContext(), "/live/content?id=", detailId, title);
                }
            }
        });
    }


    @Override
    public void setData(Object data) {
        super.setData(data);
        JSONObject jsonMap = (JSONObject) data;
        // content and actor fall back to the item itself when missing
        JSONObject content = (JSONObject) jsonMap.get("content");
        if (content == null) {
            content = jsonMap;
        }
        JSONObject actor = (JSONObject) jsonMap.get("actor");
        if (actor == null) {
            actor = jsonMap;
        }

        // Unlike the face and nickname, the type key is read from the top-level item, never from
        // actor.
        String actorTypeKey = "";
        if (jsonMap.getAsString("type") != null) {
            actorTypeKey = jsonMap.getAsString("type");
        }

        String id = "";
        String pic = "";
        String name = "";
        String isExpert = "";
        String position = "";
        String time = "";

        if (actor != null) {

            if (actor.getAsString("face") != null) {
                pic = actor.getAsString("face");
            }

            if (actor.getAsString("nickname") != null) {
                name = actor.getAsString("nickname");
            }
            if (actor.getAsString("is_expert") != null) {
                isExpert = actor.getAsString("is_expert");
            }
            if (actor.getAsString("expert_level_name") != null) {
                position = actor.getAsString("expert_level_name");
            }

            if (actor.getAsString("id") != null) {
                id = actor.getAsString("id");
            }

        }

        if (jsonMap.getAsString("time_line_date") != null) {
            time = jsonMap.getAsString("time_line_date");
        }

        // headerType is the actor type from NormalUtils with every "actor" substring removed by
        // replace. It goes to CommonHelper along with the header fields and the four header views.
        String actorType = NormalUtils.getActorType(actorTypeKey);
        String headerType;
        if (!TextUtils.isEmpty(type) && type.equals("RECOMD")) {
            headerType = actorType.replace("actor", "");
        } else {
            headerType = actorType.replace("actor", "");
        }

        CommonHelper.setHeaderNameAndTime(getContext(), name, time, headerType, pic, isExpert, position, ivHead, ivV, tvName, tvTime);

        String cover = "";
        String title = "";
        String contentStr = "";
        String amount = "";
        String detailId = "";
        if (content != null) {
            if (content.getAsString("cover") != null) {
                cover = content.getAsString("cover");
            } else if (content.getAsString("thumb") != null) {
                cover = content.getAsString("thumb");
            }
            if (content.getAsString("name") != null) {
                title = content.getAsString("name");
            }
            if (content.getAsString("begin_at") != null) {
                // begin_at is formatted with the recommendation-specific NormalUtils method, not
                // the one LiveHolder uses. When it is absent, the line stays blank.
                contentStr = NormalUtils.getLiveBatchRecomdDateTime(getContext(), content.getAsString("begin_at"));
            }
            if (content.getAsString("payer_amount") != null) {
                amount = content.getAsString("payer_amount");
            }

            if (content.getAsString("id") != null) {
                detailId = content.getAsString("id");
            }
        }

        new ImageMethods().setImageView(getContext(), ivImage, cover);
        tvTitle.setText(title);
        // If setEmText throws, the plain title is written again so the card still shows it.
        try {
            NormalUtils.setEmText(title, tvTitle, getContext());
        } catch (Exception e) {
            tvTitle.setText(title);
        }
        tvContent.setText(contentStr);
        // An absent payer_amount leaves amount empty, so the label starts with the space. A value
        // of "12" gives "12 人已报名".
        tvAmount.setText(amount + " 人已报名");


        initListener(id, title, detailId);
    }
}
