/*
 * Binds a recommended question-and-answer card and handles all of its clicks. setData stores the
 * bound row in rows and caches the question id and title; it must run before any click, because
 * the shared onClickListener reads rows, id and titleStr. Clicks open web detail pages, the circle
 * page, the user centre or the share dialog, or they open a login screen when the user is not
 * logged in. The like button calls thumbUp, which posts to the score add or delete endpoint; on
 * code 0 it updates the cached counts in the row and, if the holder still shows that row, the like
 * icon and count.
 */
package com.obtetix.mindcherish.adapter.holder.recomd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.adapter.helper.ShareHelper;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.ShareBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.CommonHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.ui.helper.UCenterHelper;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import net.minidev.json.JSONObject;

import java.util.HashMap;

/**
 * 推荐首页问答
 */
public class RecomdQAHolder extends BaseViewHolder<Object> {

    /**
     * When this equals RECOMD, setData takes the nickname from content.expert instead of actor.
     */
    private String mType;

    private LinearLayout rlHead;
    private RelativeLayout rlHeader;//长布局的上部Head区域

    private LinearLayout llFromCircle;
    private TextView tv_circle_name;//圈子
    private ImageView ivHead;//头像
    private ImageView ivV;//v标示
    private TextView tvName;//name名字
    private TextView tvTime;//时间
    private TextView tvTitle;//标题

    private RelativeLayout rl_answer;//回答部分
    private RelativeLayout rl_voice;
    private ImageView iv_play_state;
    private TextView tv_voice_title;
    private TextView tv_voice_time;

    private RelativeLayout rl_text;
    private ImageView iv_text;
    private TextView tv_text_title;
    private TextView tv_text_amount;
    private TextView tv_get_count;

    private LinearLayout ll_toshare;
    private LinearLayout ll_tocomm;
    public ImageView iv_qa_comm;
    public TextView tv_qa_comm_time;//评论次数显示
    private LinearLayout ll_togood;
    public ImageView iv_qa_good;//好的图标
    public TextView tv_qa_good_time;

    /**
     * When true, the share title is only the 【限免】 tag; this class only reads the flag.
     */
    boolean isfree = false;
    ShareBean bean;
    /**
     * The row most recently passed to setData. Clicks read it, and thumbUp compares against it to
     * tell whether the holder has been rebound.
     */
    private JSONObject rows;
    /**
     * The question id and title cached by setData; every WebDetailActivity page opened from this
     * card receives them.
     */
    private String id, titleStr;
    /**
     * Also used in thumbUp to post view updates onto the UI thread.
     */
    Activity act;//用于跳转登录时传值

    public RecomdQAHolder(Activity act, ViewGroup itemView, String mType,String from) {
        super(itemView, R.layout.view_zd_ch_zhida);

        this.mType = mType;
        this.act = act;

        LinearLayout layout = $(R.id.zd_ch_zhida_parent);
        rlHead = $(R.id.rl_head);
        rlHeader = $(R.id.rl_header);

        llFromCircle = $(R.id.ll_from_circle);
        tv_circle_name = $(R.id.tv_circle_name);
        ivHead = $(R.id.iv_head);
        ivV = $(R.id.iv_head_identify);
        tvName = $(R.id.tv_head_name);
        tvTime = $(R.id.tv_head_time);
        rlHead.setVisibility(View.VISIBLE);

        tvTitle = $(R.id.zd_ch_zhida_title);

        rl_answer = $(R.id.rl_answer);
        rl_voice = $(R.id.rl_voice);
        iv_play_state = $(R.id.iv_play_state);
        tv_voice_title = $(R.id.tv_voice_title);
        tv_voice_time = $(R.id.tv_voice_time);

        rl_text = $(R.id.rl_text);
        iv_text = $(R.id.iv_text);
        tv_text_title = $(R.id.tv_text_title);
        tv_text_amount = $(R.id.tv_text_amount);
        tv_get_count = $(R.id.tv_get_count);

        ll_toshare = $(R.id.ll_toshare);
        ll_tocomm = $(R.id.ll_tocomm);
        iv_qa_comm = $(R.id.iv_qa_comm);
        tv_qa_comm_time = $(R.id.tv_qa_comm_time);
        ll_togood = $(R.id.ll_togood);
        iv_qa_good = $(R.id.iv_qa_good);
        tv_qa_good_time = $(R.id.tv_qa_good_time);

        UCenterHelper.setBottomSpaceViewVisible(from, $(R.id.view_bottom));

        // One listener serves all eight views and dispatches on the view id; the outer parent
        // layout has no case of its own, so it falls to the default branch.
        tvTitle.setOnClickListener(onClickListener);
        llFromCircle.setOnClickListener(onClickListener);
        rlHeader.setOnClickListener(onClickListener);
        layout.setOnClickListener(onClickListener);

        rl_answer.setOnClickListener(onClickListener);
        ll_toshare.setOnClickListener(onClickListener);
        ll_tocomm.setOnClickListener(onClickListener);
        ll_togood.setOnClickListener(onClickListener);
    }

    /**
     * Also the score value the server stores for a like; the click handler compares my_score with
     * the same text.
     */
    private final String GOOD = "good";
    private final String BAD = "bad";

    /**
     * 赞一下操作
     */
    private void thumbUp(final String str) {
        String url = "";
        HashMap<String, Object> params = new HashMap<>();
        // The row and its content are captured now, so the callback updates the row that was
        // actually liked even if the holder is rebound before the response arrives.
        final JSONObject likedRows = rows;
        final JSONObject likedContent = (JSONObject) rows.get("content");
        String archive_id = likedContent.getAsString("archive_id");
        if (str.equals(GOOD)) {
            // The endpoint is Url.logURL, then the path, then the suffix returned by getLoginUrl.
            String add = "/v1/score/add" + new Url().getLoginUrl();
            url = Url.logURL + add;
            params.put("archive_id", archive_id);
            params.put("score", "good");
        } else {
            String delete = "/v1/score/delete" + new Url().getLoginUrl();
            url = Url.logURL + delete;
            params.put("archive_id", archive_id);
            params.put("score", "good");
        }
        // The request is asynchronous; all view changes happen inside the callback.
        new Myxhttp().Post(url, params, new MyCallBack<String>() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // Code 0 means success; any other code shows the server's message in a toast and
                // leaves the views and the cached data unchanged.
                Code code = new MyGson().Gson(result, Code.class);
                if (code.getCode() == 0) {
                    // The count is read when the response arrives, from the captured content, not
                    // from the currently bound row.
                    final String good_tiem = likedContent.getAsString("good_amount");
                    if (str != null && str.equals("good")) {//表示赞
                        if (good_tiem != null) {
                            act.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Example: good_amount "12" becomes 13, the label shows
                                    // NormalUtils.getStringNumber(13), and 13 is stored back as a
                                    // string with my_score set to good.
                                    int tiems = Integer.parseInt(good_tiem.trim()) + 1;
                                    // Views are touched only if the holder still shows the liked
                                    // row. The cached JSON is updated in either case, so a later
                                    // rebind shows the new count and state.
                                    if (rows == likedRows) {
                                        tv_qa_good_time.setVisibility(View.VISIBLE);
                                        tv_qa_good_time.setText(NormalUtils.getStringNumber(tiems));
                                        iv_qa_good.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qa_good));
                                    }
                                    likedContent.put("good_amount", tiems + "");
                                    likedContent.put("my_score", GOOD);
                                }
                            });
                        }
                    } else {//表示取消赞
                        if (good_tiem != null) {
                            act.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Example: "1" becomes 0. The label is then set to INVISIBLE,
                                    // so it disappears but keeps its space. my_score is cleared,
                                    // so the next tap sends a like again.
                                    int tiems = Integer.parseInt(good_tiem.trim()) - 1;
                                    if (rows == likedRows) {
                                        if (tiems == 0) {
                                            tv_qa_good_time.setVisibility(View.INVISIBLE);
                                        } else {
                                            tv_qa_good_time.setVisibility(View.VISIBLE);
                                            tv_qa_good_time.setText(NormalUtils.getStringNumber(tiems));
                                        }
                                        iv_qa_good.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qa_good_def));
                                    }
                                    likedContent.put("good_amount", tiems + "");
                                    likedContent.put("my_score", "");
                                }
                            });
                        }
                    }
                } else {
                    // Runs on the callback's thread without going through act.runOnUiThread.
                    Toast.makeText(getContext(), code.getMsg(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The objects are read from rows at click time; content.circle may be absent, and the
            // circle case checks for that.
            final JSONObject actor = (JSONObject) rows.get("actor");
            JSONObject content = (JSONObject) rows.get("content");
            JSONObject circle = (JSONObject) content.get("circle");

            switch (view.getId()) {
                case R.id.zd_ch_zhida_title: {

                    // Title, answer, comment and default clicks all open the question page with
                    // the cached id and title; only the _to value in the area differs.
                    String area = "/question/content?_to=question" + "&id=";
                    WebDetailActivity.startActivity(getContext(), area, id, titleStr);
                    break;
                }
                case R.id.ll_from_circle: {
                    // The circle page opens only when the row has a circle that has an id;
                    // otherwise the click does nothing.
                    if (circle != null) {
                        if (circle.getAsString("id") != null) {
                            SkipHelper.skipCircleWebDetail((Activity) getContext(), circle.getAsString("id"), "");
                        }
                    }

                    break;
                }
                case R.id.rl_header: {//跳转到个人中心
                    SkipHelper.skipUCenterActivity((Activity) getContext(), actor.getAsString("id"));
                    break;
                }
                case R.id.rl_answer: {
                    String area = "/question/content?_to=answer&id=";
                    WebDetailActivity.startActivity(getContext(), area, id, titleStr);
                    break;
                }

                //底部布局
                case R.id.ll_toshare: {
                    bean = new ShareBean();
                    // Because of how the ternary binds, a free item's title is only the tag;
                    // otherwise it is the nickname, 回答了, and the question title.
                    bean.setTitle(isfree ? "【限免】" : ((JSONObject) rows.get("actor")).getAsString("nickname") + " 回答了 " + ((JSONObject) rows.get("content")).getAsString("title"));
                    bean.setDesc("「LUMENA」 - 连接产业与金融");
                    // The link combines the content id with the current user's id in shareby.
                    bean.setLink(Url.shareUrl + "/expert/" + ((JSONObject) rows.get("content")).getAsString("id") + "?sharefrom=app&shareby=" + MindApplication.getInstance().getUserid());
                    bean.setImgUrl(((JSONObject) rows.get("actor")).getAsString("face"));
                    ShareHelper.showShareDialog((Activity) getContext(), bean);
                    break;
                }
                case R.id.ll_tocomm: {
                    // Commenting and liking both require login; when the user is logged out, both
                    // open the same login screen instead.
                    if (!MindApplication.getInstance().isLogin()) {
                        SignActivityV1.startLogin(act, "login");
                    } else {
                        String area = "/question/content?_to=comment&id=";
                        WebDetailActivity.startActivity(getContext(), area, id, titleStr);
                    }
                    break;
                }
                case R.id.ll_togood: {
                    if (!MindApplication.getInstance().isLogin()) {
                        SignActivityV1.startLogin(act, "login");
                    } else {
                        String myscore = ((JSONObject) rows.get("content")).getAsString("my_score");
                        String good_tiem = ((JSONObject) rows.get("content")).getAsString("good_amount");
                        // A stored score of good means the row is already liked, so the tap
                        // removes the like; a null or any other value adds a like.
                        if (myscore != null && myscore.equals("good")) {//表示赞
                            thumbUp("");
                        } else {
                            thumbUp(GOOD);
                        }
                    }
                    break;
                }
                default: {
                    String area = "/question/content?id=";

                    WebDetailActivity.startActivity(getContext(), area, id, titleStr);
                    break;
                }
            }
        }
    };

    @Override
    public void setData(Object data) {
        super.setData(data);
        JSONObject obj = (JSONObject) data;

        // rows is assigned first, so clicks and thumbUp work on this row as soon as it is bound.
        this.rows = obj;

        JSONObject content = null;
        content = (JSONObject) obj.get("content");

        id = content.getAsString("id");
        titleStr = content.getAsString("title");
        final JSONObject actor = (JSONObject) obj.get("actor");
        JSONObject answer = (JSONObject) content.get("answer");
        JSONObject circle = (JSONObject) content.get("circle");

        String head_arctype_value = "";
        String head_actortype_value = "";
        String head_role = "";
        // The role comes from arctype, falling back to type. Any actor text is then removed from
        // NormalUtils' result; if neither key exists, the role stays empty.
        if (obj.getAsString("arctype") != null) {
            head_arctype_value = NormalUtils.getActorType(obj.getAsString("arctype"));
        } else if (obj.getAsString("type") != null) {
            head_arctype_value = NormalUtils.getActorType(obj.getAsString("type"));
        }
        head_role = head_arctype_value.replace("actor", "");


        String head_nickname_value = "";
        if (mType != null && mType.equals("RECOMD")) {
            head_nickname_value = ((JSONObject) content.get("expert")).getAsString("nickname");
        } else
            head_nickname_value = actor.getAsString("nickname");

        String head_face_value = "";
        // View type 6 uses the face value as given; every other type passes it through
        // Url.getFaceurl.
        if (getItemViewType() == 6) {
            head_face_value = actor.getAsString("face");
        } else
            head_face_value = Url.getFaceurl(actor.getAsString("face"));

        String head_is_expert_value = "";
        if (actor.getAsString("is_expert") != null) {
            head_is_expert_value = actor.getAsString("is_expert");
        }

        String head_expert_level_name_value = "";
        if (actor.getAsString("expert_level_name") != null) {
            head_expert_level_name_value = actor.getAsString("expert_level_name");//专家等级名称
        }

        String time_line_date_value = "";

        // View type 1 shows the answer's date; other types show the row's time_line_date.
        if (getItemViewType() == 1) {
            time_line_date_value = ((JSONObject) content.get("answer")).getAsString("date");
        } else
            time_line_date_value = obj.getAsString("time_line_date");

        //设置head
        CommonHelper.setHeaderNameAndTime(getContext(), head_nickname_value, time_line_date_value, head_role, head_face_value
                , head_is_expert_value, head_expert_level_name_value, ivHead, ivV, tvName, tvTime);

        // The circle label appears only when a circle object exists; a missing name shows as a
        // single space.
        if (circle != null) {
            String circle_id_value = "";
            if (circle.getAsString("id") != null) {
                circle_id_value = circle.getAsString("id");
            }

            String circle_name_value = "";
            if (circle.getAsString("name") != null) {
                circle_name_value = circle.getAsString("name");
            }

            tv_circle_name.setText(" " + circle_name_value);
            llFromCircle.setVisibility(View.VISIBLE);
        } else {
            llFromCircle.setVisibility(View.GONE);
        }

        //设置title
        tvTitle.setText(content.getAsString("title"));

        // get_fee and need_pay must be integer strings; Integer.parseInt throws
        // NumberFormatException on null or on non-numeric text.
        int content_get_fee = Integer.parseInt(content.getAsString("get_fee"));
        int content_need_pay = Integer.parseInt(content.getAsString("need_pay"));

        String is_voice_value = "";
        if (answer.getAsString("is_voice") != null) {
            is_voice_value = answer.getAsString("is_voice");
        }

        String answer_length_value = "";
        if (answer.getAsString("length") != null) {
            answer_length_value = answer.getAsString("length");
        }

        String answer_content_flag_value = "";
        if (answer.getAsString("content_flag") != null) {
            answer_content_flag_value = answer.getAsString("content_flag");
        }

        // Example: visiter_amount "5" gives "5" followed by the person_get_answer string.
        String text_amount = content.getAsString("visiter_amount") + getContext().getResources().getString(R.string.person_get_answer);

        // BuyHelper fills the voice and text answer views from these values; the fee is turned
        // back into a string for it.
        BuyHelper.setVoiceOrTextIsFree(getContext(), is_voice_value, String.valueOf(content_get_fee), content_need_pay, answer_length_value
                , answer_content_flag_value, text_amount, rl_voice, iv_play_state, tv_voice_title, tv_voice_time
                , rl_text, iv_text, tv_text_title, tv_text_amount, tv_get_count);

        // Missing counts and scores are passed as empty strings rather than null.
        String content_good_amount = "";
        if (content.getAsString("good_amount") != null) {
            content_good_amount = content.getAsString("good_amount");
        }

        String content_my_score = "";
        if (content.getAsString("my_score") != null) {
            content_my_score = content.getAsString("my_score");
        }

        String content_comment_amount = "";
        if (content.getAsString("comment_amount") != null) {
            content_comment_amount = content.getAsString("comment_amount");
        }

        CommonHelper.setCommentAndGoodAmount(getContext(), content_good_amount, content_my_score, content_comment_amount
                , iv_qa_good, tv_qa_good_time, tv_qa_comm_time);
    }
}
