/*
 * Binds one article item of the feed and handles its share, comment and like actions. The
 * constructor inflates the article layout, hides the generic title, content and amount views in
 * favour of a dedicated article title, and routes clicks on the header, content block and action
 * buttons through one shared listener. setData stores the whole item in rows, along with the
 * article id and trimmed title. The listener and thumbUp read those fields later, so every click
 * acts on the item bound last. A like posts to the score service and, on a zero response code,
 * raises or lowers the shown count and writes the new good_amount and my_score back into rows, so
 * the next toggle sees the updated state.
 */
package com.obtetix.mindcherish.adapter.holder.recomd;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.adapter.helper.HolderHelper;
import com.obtetix.mindcherish.adapter.helper.ShareHelper;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.ShareBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.helper.CommonHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.ui.helper.UCenterHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.widget.ShapedImageView;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

import java.util.HashMap;

/**
 * 文章动态
 *
 */
public class RecomdArticleHolder extends BaseViewHolder<Object> {

    /**
     * Stored from the constructor; no other shown code reads it.
     */
    private String mType;

    private ImageView ivHead;
    private ImageView ivV;
    private TextView tvName;
    private TextView tvTime;

    private ShapedImageView ivImage;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvAmount;

    /**
     * Wraps the whole share, comment and like row; the constructor assigns it but attaches no
     * listener to it.
     */
    public LinearLayout llToShare;
    public LinearLayout ll_toshare;
    public LinearLayout ll_tocomm;
    public ImageView iv_qa_comm;
    public TextView tv_qa_comm_time;
    public LinearLayout ll_togood;
    public ImageView iv_qa_good;
    public TextView tv_qa_good_time;
    /**
     * Score value sent to the server, and the my_score value that marks the article as already
     * liked.
     */
    private final String GOOD = "good";
    private final String BAD = "bad";
    /**
     * Activity used to open the login screen and to post UI updates from the network callback.
     */
    Activity act;

    /**
     * Rebuilt on each share click from the bound item.
     */
    ShareBean bean;

    /**
     * actz must be the hosting Activity, since it is used for login and runOnUiThread; m only sets
     * the bottom spacer's visibility through UCenterHelper.
     */
    public RecomdArticleHolder(Activity actz, ViewGroup parent, String type, String m) {
        super(parent, R.layout.view_trends_article);
        mType = type;
        act = actz;

        //content部分
        LinearLayout rlContent = (LinearLayout) $(R.id.circle_trends_content);
        //头部信息
        LinearLayout rlHead = (LinearLayout) $(R.id.rl_head);
        rlHead.setVisibility(View.VISIBLE);
        ivHead = (ImageView) $(R.id.iv_head);
        ivV = (ImageView) $(R.id.iv_head_identify);
        tvName = (TextView) $(R.id.tv_head_name);
        tvTime = (TextView) $(R.id.tv_head_time);
        //图片
        ivImage = (ShapedImageView) rlContent.findViewById(R.id.pk_circle_image);
        tvTitle = (TextView) rlContent.findViewById(R.id.pk_circle_title);
        tvContent = (TextView) rlContent.findViewById(R.id.pk_circle_content);
        tvAmount = (TextView) rlContent.findViewById(R.id.pk_circle_amount);


        //标题部分
        tvTitleArticle = (TextView) rlContent.findViewById(R.id.tv_title_article);
        //标题、内容、数量隐藏
        tvTitle.setVisibility(View.GONE);
        tvContent.setVisibility(View.GONE);
        tvAmount.setVisibility(View.GONE);
        tvTitleArticle.setVisibility(View.VISIBLE);


        //转发,评论,点赞
        llToShare = (LinearLayout) $(R.id.ll_tosharecommthumb);
        ll_toshare = (LinearLayout) $(R.id.ll_toshare);
        ll_tocomm = (LinearLayout) $(R.id.ll_tocomm);
        iv_qa_comm = (ImageView) $(R.id.iv_qa_comm);
        tv_qa_comm_time = (TextView) $(R.id.tv_qa_comm_time);
        ll_togood = (LinearLayout) $(R.id.ll_togood);
        iv_qa_good = (ImageView) $(R.id.iv_qa_good);
        tv_qa_good_time = (TextView) $(R.id.tv_qa_good_time);

        UCenterHelper.setBottomSpaceViewVisible(m, $(R.id.view_bottom));
        // Header and content share the listener below. The content block's id is not one of its
        // switch cases, so its clicks reach the default branch.
        rlHead.setOnClickListener(onClickListener);
        rlContent.setOnClickListener(onClickListener);
        initListener();
    }

    private void initListener() {
        ll_toshare.setOnClickListener(onClickListener);
        ll_tocomm.setOnClickListener(onClickListener);
        ll_togood.setOnClickListener(onClickListener);
    }

    /**
     * Created by a field initializer, so it exists before the constructor registers it. It
     * dispatches by view id, and every branch reads rows, id or titleStr, which only setData
     * fills.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Commenting and liking need a logged-in user; otherwise the login screen is
                // opened with the "login" argument.
                case R.id.ll_tocomm:
                    //评论
                    if (!MindApplication.getInstance().isLogin()) {
                        SignActivityV1.startLogin(act, "login");
                    } else {
                        // A comment click opens the same article detail page as a content click.
                        WebDetailActivity.startActivity(getContext(),"/article/content?id=", id, titleStr);
                    }
                    break;
                case R.id.ll_togood:
                    //点赞
                    if (!MindApplication.getInstance().isLogin()) {
                        SignActivityV1.startLogin(act, "login");
                    } else {
                        String my_score = ((JSONObject) rows.get("content")).getAsString("my_score");
                        String good_amount = ((JSONObject) rows.get("content")).getAsString("good_amount");

                        // Toggles the like. When my_score is already "good" an empty score is
                        // sent, which thumbUp treats as removal; any other value, including null,
                        // sends "good".
                        if (my_score != null && my_score.equals(GOOD)) {

                            thumbUp("");
                        } else {
                            thumbUp(GOOD);
                        }


                    }
                    break;
                case R.id.ll_toshare:
                    //分享
                    bean = new ShareBean();
                    // The share title joins the actor's nickname and the article title. The link
                    // points to the article page under Url.shareUrl with the article id, plus
                    // sharefrom and shareby parameters, shareby being the current user id. The
                    // actor's avatar is the share image.
                    String actorName = ((JSONObject) rows.get("actor")).getAsString("nickname");
                    String title = ((JSONObject) rows.get("content")).getAsString("title");
                    bean.setTitle(actorName + " 分享了 " + title);
                    bean.setDesc("「NEXORA」 - 连接产业与金融");
                    bean.setLink(Url.shareUrl + "/article/content?id=" + ((JSONObject) rows.get("content")).getAsString("id") + "&sharefrom=app&shareby=" + MindApplication.getInstance().getUserid());
                    bean.setImgUrl(((JSONObject) rows.get("actor")).getAsString("face"));
                    ShareHelper.showShareDialog((Activity) getContext(), bean);
                    break;


                case R.id.rl_head:
                    //查看头像

                    JSONObject actorMap = (JSONObject) rows.get("actor");
                    // A bound item without an actor makes the header click return without opening
                    // anything.
                    if (actorMap == null) {
                        return;
                    } else {
                        SkipHelper.skipUCenterActivity((Activity) getContext(), actorMap.getAsString("id"));
                    }
                    break;
                // Any other registered view, here the content block, opens the article detail page
                // with the id and title captured in setData.
                default:
                    WebDetailActivity.startActivity(getContext(),"/article/content?id=", id, titleStr);
                    break;
            }


        }
    };

    /**
     * score is either "good" to add a like or "" to remove one. archive_id comes from the bound
     * content, not the article id. Both requests send score "good"; only the endpoint differs.
     */
    private void thumbUp(final String score) {
        String url = "";
        HashMap<String, Object> map = new HashMap<>();
        String archiveId = ((JSONObject) rows.get("content")).getAsString("archive_id");
        // Both callers in the listener pass a literal, so equals is called on score directly.
        if (score.equals(GOOD)) {
            url = Url.logURL + "/v1/score/add" + Url.getLoginUrl();
            map.put("archive_id", archiveId);
            map.put("score", GOOD);

        } else {
            url = Url.logURL + "/v1/score/delete" + Url.getLoginUrl();
            map.put("archive_id", archiveId);
            map.put("score", GOOD);


        }
        // The result arrives in MyCallBack; view changes are posted through act.runOnUiThread.
        new Myxhttp().Post(url, map, new MyCallBack<String>() {

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MyGson gson = new MyGson();
                Code code = gson.Gson(result, Code.class);
                // Code 0 means success. Any other code shows the server message in a long toast
                // and leaves the count and like state as they were.
                if (code.getCode() == 0) {

                    // The current like count from the bound item is the base for the +1 or -1
                    // below. When it is missing, the display and rows stay unchanged.
                    final String good_tiem = ((JSONObject) rows.get("content")).getAsString("good_amount");


                    if (score != null && score.equals(GOOD)) {
                        if (good_tiem != null) {

                            act.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Example: good_amount "12" becomes 13, shown through
                                    // getStringNumber. The icon switches to the liked drawable,
                                    // and rows gets "13" and my_score "good", so the next click
                                    // removes the like.
                                    int count = Integer.parseInt(good_tiem.trim()) + 1;
                                    tv_qa_good_time.setVisibility(View.VISIBLE);
                                    tv_qa_good_time.setText(NormalUtils.getStringNumber(count));
                                    iv_qa_good.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qa_good));
                                    ((JSONObject) rows.get("content")).put("good_amount", count + "");
                                    ((JSONObject) rows.get("content")).put("my_score", GOOD);

                                }
                            });

                        }
                    } else {
                        if (good_tiem != null) {
                            act.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    int count = Integer.parseInt(good_tiem.trim()) - 1;
                                    // At zero the count view becomes INVISIBLE rather than showing
                                    // 0, so it keeps its space. For example, "1" drops to 0 and
                                    // hides, while "5" drops to 4 and stays shown. my_score is
                                    // then cleared to "", so the next click adds a like again.
                                    if (count == 0) {
                                        tv_qa_good_time.setVisibility(View.INVISIBLE);
                                    } else {
                                        tv_qa_good_time.setVisibility(View.VISIBLE);
                                        tv_qa_good_time.setText(NormalUtils.getStringNumber(count));
                                    }

                                    iv_qa_good.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qa_good_def));
                                    ((JSONObject) rows.get("content")).put("good_amount", count + "");
                                    ((JSONObject) rows.get("content")).put("my_score", "");

                                }
                            });
                        }
                    }
                } else {
                    Toast.makeText(getContext(), code.getMsg(), Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * The whole bound item (actor, content, type). The click listener and thumbUp read it, and
     * thumbUp changes its content after a like toggle.
     */
    private JSONObject rows;
    /**
     * Article id used for the detail page; set in setData.
     */
    private String id = "";

    private TextView tvTitleArticle;
    /**
     * Trimmed article title, shown in tvTitleArticle and passed to the detail page.
     */
    private String titleStr = "";

    @Override
    public void setData(Object o) {
        super.setData(o);

        JSONObject objectMap = (JSONObject) o;
        JSONObject contentMap = (JSONObject) objectMap.get("content");
        /**
         * images:[{url:''}]
         */
        String imageUrl = null;
        // Starts as an empty array, so a missing "images" key leaves imageUrl null. Only the first
        // image's url is taken.
        JSONArray jsonArray = new JSONArray();
        if ((JSONArray) contentMap.get("images") != null) {
            jsonArray = (JSONArray) contentMap.get("images");
        }
        if (jsonArray != null) {
            if (jsonArray.size() > 0) {
                JSONObject images;
                images = (JSONObject) jsonArray.get(0);
                imageUrl = (String) images.get("url");
            }
        }

        id = contentMap.getAsString("id");
        // Stored before the views are filled, so later clicks act on this item.
        rows = objectMap;
        titleStr = contentMap.getAsString("title");
        titleStr = titleStr.trim();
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
        // The header time prefers the item's time_line_date, falls back to the content's
        // publishdate, and is otherwise "".
        String time = "";
        if (objectMap.getAsString("time_line_date") != null) {
            time = objectMap.getAsString("time_line_date");
        } else if (contentMap.getAsString("publishdate") != null) {
            time = contentMap.getAsString("publishdate");
        }
        String type = objectMap.getAsString("type");
        type = NormalUtils.getActorType(type);
        type = type.replace("actor", "");
        //设置header
        CommonHelper.setHeaderNameAndTime(getContext(), nickName, time, type, face, isExpert, levelName, ivHead, ivV, tvName, tvTime);

        //标题
        tvTitleArticle.setText(titleStr);
        //banner大小
        if (!TextUtils.isEmpty(contentMap.getAsString("cover"))) {
            // A thumbnail size is appended to the cover URL as an imageMogr2 query. When the first
            // image, or the actor's face if there is no image, contains "/w/",
            // HolderHelper.serviceImgSize derives the size from that URL; otherwise the size is
            // "150x100". For example, no images and a face without "/w/" give cover +
            // "?imageMogr2/thumbnail/150x100".
            String imageSize="";
            if (imageUrl!=null){
                if (imageUrl.contains("/w/")){
                    imageSize= HolderHelper.serviceImgSize(imageUrl,1);
                }else{
                    imageSize = "150x100";
                }

            }else{
                if (face !=null){
                    if (face.contains("/w/")){
                        imageSize= HolderHelper.serviceImgSize(face,1);
                    }else{
                        imageSize = "150x100";
                    }
                }else{
                    imageSize = "150x100";
                }
            }
            ImageMethods imageMethods = new ImageMethods();
            imageMethods.setImageView(getContext(), ivImage, contentMap.getAsString("cover") + "?imageMogr2/thumbnail/" + imageSize);
        } else {
            ivImage.setImageDrawable(null);
        }
        // Each counter defaults to "" when missing; CommonHelper then sets the like icon, the like
        // count and the comment count from these.
        String commentAmount = "", goodAmount = "", myScore = "";
        if (contentMap.getAsString("good_amount") != null) {
            goodAmount = contentMap.getAsString("good_amount");
        }
        if (contentMap.getAsString("my_score") != null) {
            myScore = contentMap.getAsString("my_score");
        }
        if (contentMap.getAsString("comment_amount") != null) {
            commentAmount = contentMap.getAsString("comment_amount");
        }
        //点赞、评论数量、状态
        CommonHelper.setCommentAndGoodAmount(getContext(), goodAmount, myScore, commentAmount, iv_qa_good, tv_qa_good_time, tv_qa_comm_time);
    }

}
