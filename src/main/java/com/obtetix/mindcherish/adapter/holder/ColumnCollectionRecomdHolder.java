/*
 * Binds a recommended column row into the trends layout, which has an actor header and a card with
 * cover, title, course count and learner count. setData unwraps the row's content and actor. It
 * fills the header through CommonHelper.setHeaderNameAndTime and fills the card directly, then
 * calls initListener. The header click uses the actor id captured at bind time. The card click
 * reads mData when tapped and opens the collection page.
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

public class ColumnCollectionRecomdHolder extends BaseViewHolder<Object> {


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

    String mType = "";
    /**
     * Content of the last bound row. It is null after a row without content, which turns the card
     * click into a no-op.
     */
    JSONObject mData = null;

    public ColumnCollectionRecomdHolder(ViewGroup parent, String mType,String mflag) {
        super(parent, R.layout.view_trends);
        this.mType = mType;

        rlContent= (LinearLayout)$(R.id.circle_trends_content);

        rlHead = (LinearLayout) $(R.id.rl_head);
        ivHead = (ImageView) $(R.id.iv_head);
        ivV = (ImageView) $(R.id.iv_head_identify);
        tvName = (TextView) $(R.id.tv_head_name);
        tvTime = (TextView) $(R.id.tv_head_time);

        // The header is made visible for every row of this holder.
        rlHead.setVisibility(View.VISIBLE);

        ivImage = (ShapedImageView) rlContent.findViewById(R.id.pk_circle_image);
        tvTitle = (TextView) rlContent.findViewById(R.id.pk_circle_title);
        tvContent = (TextView) rlContent.findViewById(R.id.pk_circle_content);
        tvAmount = (TextView) rlContent.findViewById(R.id.pk_circle_amount);

        UCenterHelper.setBottomSpaceViewVisible(mflag, $(R.id.view_bottom));
    }

    /**
     * Runs on each bind and replaces both listeners. The header listener captures uid, so an empty
     * actor id makes the header click do nothing.
     */
    private void initListener(String uid) {
        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(uid))
                    SkipHelper.skipUCenterActivity((Activity)getContext(),uid);
            }
        });
        rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mData!=null){
                    WebDetailActivity.startActivity(getContext(), "/collection/content?id=",mData.getAsString("id"), "");
                }

            }
        });
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        JSONObject temp = (JSONObject) data;
        JSONObject actor;
        JSONObject content = (JSONObject) temp.get("content");
        // Stored before the null check, so a row without content clears mData. It then returns
        // with the views and listeners left from the previous bind.
        mData = content;
        if (content == null)
            return;
        actor = (JSONObject) temp.get("actor");
        String face = "";
        String isExper = "";
        String expertName = "";
        String nickname = "";
        String uid = "";
        // Missing actor fields become empty strings; a missing actor leaves uid empty.
        if (actor != null) {
            face = actor.getAsString("face") != null ? actor.getAsString("face") : "";
            isExper = actor.getAsString("is_expert") != null ? actor.getAsString("is_expert") : "";
            expertName = actor.getAsString("expert_level_name") != null ? actor.getAsString("expert_level_name") : "";
            nickname = actor.getAsString("nickname") != null ? actor.getAsString("nickname") : "";
            uid = actor.getAsString("id")!=null? actor.getAsString("id"):"";
        }
        //动态额外的类型 发表于/转发于
        String type = temp.getAsString("type");

        //获取主持人相关信息头像，是否加v，名字
        //转换显示
        type = NormalUtils.getActorType(type).replace("actor", "");

        String time = "";
        time = temp.getAsString("time_line_date") != null ? temp.getAsString("time_line_date") : "";
        // type is the getActorType label with "actor" removed, shown with time_line_date.
        CommonHelper.setHeaderNameAndTime(getContext(), nickname, time, type, face, isExper, expertName, ivHead, ivV, tvName, tvTime);

        String img = "";
        // Cover is tried first, then thumb, then an empty url.
        img = content.getAsString("cover") != null ? content.getAsString("cover") : content.getAsString("thumb") != null ? content.getAsString("thumb") : "";

        String title = "";
        title = content.getAsString("name") != null ? content.getAsString("name") : "";

        String num = "";
        num = content.getAsString("payer_amount") != null ? content.getAsString("payer_amount") : "";

        String trendNums = "";
        trendNums = content.getAsString("course_amount") != null ? content.getAsString("course_amount") : "";

        new ImageMethods().setImageView(getContext(), ivImage, img);
        tvTitle.setText(title);

        // The plain title is already set, so if setEmText throws, the catch only repeats it.
        try {
            NormalUtils.setEmText(title, tvTitle, getContext());
        }catch (Exception e){
            tvTitle.setText(title);
        }

        // e.g. course_amount 6 and payer_amount 120 give "共 6 个精品课" and "120 人已学习".
        tvContent.setText("共 " + trendNums + " 个精品课");
        tvAmount.setText(num + " 人已学习");

        initListener(uid);

    }


}
