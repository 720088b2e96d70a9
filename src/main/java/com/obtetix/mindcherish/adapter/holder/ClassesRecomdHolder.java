/*
 * Binds one course row from a feed into the shared trends layout, which has a header for the
 * acting user and a card with cover, title, summary and counts. setData reads the row's actor and
 * content objects. It fills the header through CommonHelper.setHeaderNameAndTime and fills the
 * card views directly. It then calls initListener, so both click handlers capture the ids of the
 * row just bound: the header opens the actor's user center and the card opens the course page in
 * WebDetailActivity.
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

public class ClassesRecomdHolder extends BaseViewHolder<Object> {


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
     * Content object of the row last bound, or null when that row had no content.
     */
    JSONObject mData = null;

    public interface IClassMusicClickLisenter {
        void onClassMusicItemClick(ImageView cover, String cid, String
                type, int isBuy, int payType, JSONObject row);
    }

    public ClassesRecomdHolder(ViewGroup parent, String mType, IClassMusicClickLisenter listner, String flag) {
        super(parent, R.layout.view_trends);
        this.mType = mType;

        rlContent= (LinearLayout)$(R.id.circle_trends_content);

        rlHead = (LinearLayout) $(R.id.rl_head);
        ivHead = (ImageView) $(R.id.iv_head);
        ivV = (ImageView) $(R.id.iv_head_identify);
        tvName = (TextView) $(R.id.tv_head_name);
        tvTime = (TextView) $(R.id.tv_head_time);

        // The header is made visible at construction, so every row of this holder shows its actor.
        rlHead.setVisibility(View.VISIBLE);

        ivImage = (ShapedImageView) rlContent.findViewById(R.id.pk_circle_image);
        tvTitle = (TextView) rlContent.findViewById(R.id.pk_circle_title);
        tvContent = (TextView) rlContent.findViewById(R.id.pk_circle_content);
        tvAmount = (TextView) rlContent.findViewById(R.id.pk_circle_amount);

        UCenterHelper.setBottomSpaceViewVisible(flag,$(R.id.view_bottom));

    }

    /**
     * setData calls this on every bind, so each call replaces both listeners, and they capture the
     * current uid and course id. A recycled view therefore never opens the previous row's pages.
     * An empty uid or id makes the matching click do nothing.
     */
    private void initListener(String uid,String id) {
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
                if (!TextUtils.isEmpty(id)) {
                    WebDetailActivity.startActivity(getContext(), "/course/content?id=", id, "");
                }
            }
        });
    }

    @Override
    public void setData(Object data) {
        // A null row returns before super.setData, so the views keep what the previous bind
        // showed.
        if (data == null)
            return;

        super.setData(data);
        JSONObject temp = (JSONObject) data;

        JSONObject actor;
        JSONObject content = (JSONObject) temp.get("content");
        // mData is assigned before the null check. A row without content clears mData and returns
        // without touching the views or listeners.
        mData = content;
        if (content == null)
            return;
        actor = (JSONObject) temp.get("actor");
        String id ="";
        String face = "";
        String isExper = "";
        String expertName = "";
        String nickname = "";
        // Each actor field falls back to an empty string, so the header helper never gets null. A
        // missing actor leaves all five empty, including the id, which disables the header click.
        if (actor != null) {
            face = actor.getAsString("face") != null ? actor.getAsString("face") : "";
            isExper = actor.getAsString("is_expert") != null ? actor.getAsString("is_expert") : "";
            expertName = actor.getAsString("expert_level_name") != null ? actor.getAsString("expert_level_name") : "";
            nickname = actor.getAsString("nickname") != null ? actor.getAsString("nickname") : "";
            id = actor.getAsString("id")!=null? actor.getAsString("id"):"";
        }
        //动态额外的类型 发表于/转发于
        String type = temp.getAsString("type");

        //获取主持人相关信息头像，是否加v，名字
        //转换显示
        type = NormalUtils.getActorType(type).replace("actor", "");

        String time = "";
        time = temp.getAsString("time_line_date") != null ? temp.getAsString("time_line_date") : "";
        // type is the label returned by NormalUtils.getActorType with every "actor" substring
        // removed, and it is shown in the header beside time_line_date.
        CommonHelper.setHeaderNameAndTime(getContext(), nickname, time, type, face, isExper, expertName, ivHead, ivV, tvName, tvTime);

        String img = "";
        // Cover is tried before thumb; with neither, an empty url is passed to ImageMethods.
        img = content.getAsString("cover") != null ? content.getAsString("cover") : content.getAsString("thumb") != null ? content.getAsString("thumb") : "";
        String title = "";
        title = content.getAsString("name") != null ? content.getAsString("name") : "";
        String num = "";
        num = content.getAsString("payer_amount") != null ? content.getAsString("payer_amount") : "";
        String trendNums = "";
        trendNums = content.getAsString("section_amount") != null ? content.getAsString("section_amount") : "";
        String trendText = "";
        trendText = content.getAsString("summary") != null ? content.getAsString("summary") : "";
        String id2 = "";
        id2 = content.getAsString("id") != null ? content.getAsString("id") : "";
        new ImageMethods().setImageView(getContext(), ivImage, img);
        tvTitle.setText(title);
        // The plain title is set just above, so it stays on screen if setEmText throws, and the
        // catch sets it again.
        try {
            NormalUtils.setEmText(title, tvTitle, getContext());
        }catch (Exception e){
            tvTitle.setText(title);
        }
        tvContent.setText(trendText);
        // Lesson count comes first, then learners, e.g. section_amount 12 and payer_amount 300
        // give "共 12 节  300 人已学习"; missing values leave blanks inside the text.
        tvAmount.setText("共 " + trendNums + " 节  "+ num + " 人已学习");

        initListener(id,id2);

    }

}
