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

import json.lib.core.JsonArray;
import json.lib.core.JsonMap;

import java.util.HashMap;

/**
 * 文章动态
 *
 */
public class RecomdArticleHolder extends BaseViewHolder<Object> {

    private String mType;

    private ImageView ivHead;
    private ImageView ivV;
    private TextView tvName;
    private TextView tvTime;

    private ShapedImageView ivImage;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvAmount;

    public LinearLayout llToShare;
    public LinearLayout ll_toshare;
    public LinearLayout ll_tocomm;
    public ImageView iv_qa_comm;
    public TextView tv_qa_comm_time;
    public LinearLayout ll_togood;
    public ImageView iv_qa_good;
    public TextView tv_qa_good_time;
    private final String GOOD = "good";
    private final String BAD = "bad";
    Activity act;

    ShareBean bean;

    /**
     * actz is stored to open login and post the like result back to the UI thread.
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
        // A single listener handles head, body and all three action buttons, routed by view id.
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
     * Reads rows, id and titleStr at click time, so setData must have run before any click.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_tocomm:
                    //评论
                    if (!MindApplication.getInstance().isLogin()) {
                        SignActivityV1.startLogin(act, "login");
                    } else {
                        // A comment needs a login; otherwise it opens the article detail page.
                        WebDetailActivity.startActivity(getContext(),"/article/content?id=", id, titleStr);
                    }
                    break;
                case R.id.ll_togood:
                    //点赞
                    if (!MindApplication.getInstance().isLogin()) {
                        SignActivityV1.startLogin(act, "login");
                    } else {
                        // my_score "good" means the user already liked it, so the tap removes the
                        // like; any other value adds one.
                        String my_score = ((JsonMap) rows.get("content")).getString("my_score");
                        String good_amount = ((JsonMap) rows.get("content")).getString("good_amount");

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
                    // The share text and image come from the actor map; a missing actor or content
                    // map throws here.
                    String actorName = ((JsonMap) rows.get("actor")).getString("nickname");
                    String title = ((JsonMap) rows.get("content")).getString("title");
                    bean.setTitle(actorName + " 分享了 " + title);
                    bean.setDesc("「NEXORA」 - 连接产业与金融");
                    bean.setLink(Url.shareUrl + "/article/content?id=" + ((JsonMap) rows.get("content")).getString("id") + "&sharefrom=app&shareby=" + MindApplication.getInstance().getUserid());
                    bean.setImgUrl(((JsonMap) rows.get("actor")).getString("face"));
                    ShareHelper.showShareDialog((Activity) getContext(), bean);
                    break;


                case R.id.rl_head:
                    //查看头像

                    JsonMap actorMap = (JsonMap) rows.get("actor");
                    // With no actor map the head click does nothing.
                    if (actorMap == null) {
                        return;
                    } else {
                        SkipHelper.skipUCenterActivity((Activity) getContext(), actorMap.getString("id"));
                    }
                    break;
                // The body and any other view fall back to opening the article.
                default:
                    WebDetailActivity.startActivity(getContext(),"/article/content?id=", id, titleStr);
                    break;
            }


        }
    };

    /**
     * An empty score calls the delete endpoint and GOOD calls add; both send score=good. score
     * must not be null.
     */
    private void thumbUp(final String score) {
        String url = "";
        HashMap<String, Object> map = new HashMap<>();
        String archiveId = ((JsonMap) rows.get("content")).getString("archive_id");
        if (score.equals(GOOD)) {
            new Url();
            url = Url.logURL + "/v1/score/add" + Url.getLoginUrl();
            map.put("archive_id", archiveId);
            map.put("score", GOOD);

        } else {
            new Url();
            url = Url.logURL + "/v1/score/delete" + Url.getLoginUrl();
            map.put("archive_id", archiveId);
            map.put("score", GOOD);


        }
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
                // Only code 0 changes the UI; any other code shows the server message as a toast.
                if (code.getCode() == 0) {

                    final String good_tiem = ((JsonMap) rows.get("content")).getString("good_amount");


                    if (score != null && score.equals(GOOD)) {
                        // With no good_amount in the map, a success leaves the view and the map
                        // unchanged.
                        if (good_tiem != null) {

                            // The UI update is posted to the activity's UI thread.
                            act.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The count is parsed from the cached string, e.g. "12"
                                    // becomes 13, and written back so the next tap toggles
                                    // correctly.
                                    int count = Integer.parseInt(good_tiem.trim()) + 1;
                                    tv_qa_good_time.setVisibility(View.VISIBLE);
                                    tv_qa_good_time.setText(NormalUtils.getStringNumber(count));
                                    iv_qa_good.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qa_good));
                                    ((JsonMap) rows.get("content")).put("good_amount", count + "");
                                    ((JsonMap) rows.get("content")).put("my_score", GOOD);

                                }
                            });

                        }
                    } else {
                        if (good_tiem != null) {
                            act.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Removing a like, e.g. "1" becomes 0, hides the count but
                                    // keeps its space.
                                    int count = Integer.parseInt(good_tiem.trim()) - 1;
                                    if (count == 0) {
                                        tv_qa_good_time.setVisibility(View.INVISIBLE);
                                    } else {
                                        tv_qa_good_time.setVisibility(View.VISIBLE);
                                        tv_qa_good_time.setText(NormalUtils.getStringNumber(count));
                                    }

                                    iv_qa_good.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qa_good_def));
                                    ((JsonMap) rows.get("content")).put("good_amount", count + "");
                                    ((JsonMap) rows.get("content")).put("my_score", "");

                                }
                            });
                        }
                    }
                } else {
                    // Failures are shown as a long toast with the server's message.
                    Toast.makeText(getContext(), code.getMsg(), Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    private JsonMap rows;
    private String id = "";

    private TextView tvTitleArticle;
    private String titleStr = "";

    @Override
    public void setData(Object o) {
        super.setData(o);

        JsonMap objectMap = (JsonMap) o;
        JsonMap contentMap = (JsonMap) objectMap.get("content");
        /**
         * images:[{url:''}]
         */
        String imageUrl = null;
        JsonArray jsonArray = new JsonArray();
        // If there is no images array, the empty array keeps the size check from failing; only the
        // first image's url is used.
        if ((JsonArray) contentMap.get("images") != null) {
            jsonArray = (JsonArray) contentMap.get("images");
        }
        if (jsonArray != null) {
            if (jsonArray.size() > 0) {
                JsonMap images;
                images = (JsonMap) jsonArray.get(0);
                imageUrl = (String) images.get("url");
            }
        }

        id = contentMap.getString("id");
        rows = objectMap;
        titleStr = contentMap.getString("title");
        // A missing title throws here, so the data must always have one.
        titleStr = titleStr.trim();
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
        } else if (contentMap.getString("publishdate") != null) {
            time = contentMap.getString("publishdate");
        }
        String type = objectMap.getString("type");
        type = NormalUtils.getActorType(type);
        type = type.replace("actor", "");
        //设置header
        CommonHelper.setHeaderNameAndTime(getContext(), nickName, time, type, face, isExpert, levelName, ivHead, ivV, tvName, tvTime);

        //标题
        tvTitleArticle.setText(titleStr);
        //banner大小
        if (!TextUtils.isEmpty(contentMap.getString("cover"))) {
            String imageSize="";
            if (imageUrl!=null){
                // Urls with a "/w/" segment are passed to serviceImgSize for their size; other
                // urls use the default.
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
            // The size is added as a thumbnail parameter, e.g. cover +
            // "?imageMogr2/thumbnail/150x100".
            imageMethods.setImageView(getContext(), ivImage, contentMap.getString("cover") + "?imageMogr2/thumbnail/" + imageSize);
        }
        String commentAmount = "", goodAmount = "", myScore = "";
        if (contentMap.getString("good_amount") != null) {
            goodAmount = contentMap.getString("good_amount");
        }
        if (contentMap.getString("my_score") != null) {
            myScore = contentMap.getString("my_score");
        }
        if (contentMap.getString("comment_amount") != null) {
            commentAmount = contentMap.getString("comment_amount");
        }
        //点赞、评论数量、状态
        CommonHelper.setCommentAndGoodAmount(getContext(), goodAmount, myScore, commentAmount, iv_qa_good, tv_qa_good_time, tv_qa_comm_time);
    }

}
