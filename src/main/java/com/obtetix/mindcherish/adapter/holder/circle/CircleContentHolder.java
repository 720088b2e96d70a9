/*
 * Binds one feed entry, a JSON map with "actor", "content" and "type", into a list row: header
 * with avatar and name, circle name, body text chosen by content type, attached-file rows, a
 * nine-picture image grid, pay-lock state, and like and comment counts. setData keeps the entry in
 * rows, and every click handler and network callback later reads and writes that same map, so
 * setData must run before any listener can fire. Follow and like requests post to the server and,
 * on result code 0, patch both the views and the cached map, so the next tap or rebind sees the
 * new state. The holder is reused across entries, so setData resets per-entry views such as the
 * title, pay row, image list and file rows before filling them.
 */
package com.obtetix.mindcherish.adapter.holder.circle;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.obtetix.mindcherish.activity.answer.adapter.NinePicturesAdapter;
import com.obtetix.mindcherish.activity.answer.helper.AnswerHelper;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.activity.questionanswer.helper.AskQuestionHelper;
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
import com.obtetix.mindcherish.util.custom.NoScrollGridView;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态管理页
 */
public class CircleContentHolder extends BaseViewHolder<Object> {

    private LinearLayout rlHead;
    private RelativeLayout rlHeader;
    private LinearLayout ll_from_circle;//从哪个圈子发布
    /**
     * ll_pdf_list holds one inflated row per attached file and is emptied and rebuilt on each bind
     * that has files.
     */
    private LinearLayout ll_head_right,ll_pdf_list,ll_pay_topic_container,ll_pay_release;
    private TextView tv_attention_filter;
    private ImageView iv_select_filter;
    private TextView tvCircleName;
    private ImageView ivHead;
    private ImageView ivV;// 头像的v字体
    private TextView tvName;
    private TextView tvTime,tv_content_without_title,tv_pay_to_release;
    public LinearLayout ll_toshare,ll_tocomm,ll_togood;//分享,评论,点赞
    public  ImageView iv_qa_comm,iv_qa_good;
    public  TextView tv_qa_comm_time,tv_qa_good_time,tvUnLock;
    public  View view_to_touch ;
    /**
     * Score value sent by both like endpoints; thumbUp compares its argument with it to choose
     * between adding and deleting the like.
     */
    private final String GOOD = "good";
    private final String BAD = "bad";

    //gridview 部分
    private NoScrollGridView easy_recyleview_gridview_image_item;
    private RelativeLayout view_list;
    private ImageView iv_locker;
    private NinePicturesAdapter ninePicturesAdapter;
    /**
     * Image URLs for the grid, cleared and refilled on every bind, then handed to a new
     * NinePicturesAdapter.
     */
    List<String> imgList = new ArrayList<>();
    private TextView tv_title;
    /**
     * Share payload, rebuilt from the bound entry on every share tap.
     */
    ShareBean bean;
    /**
     * Created lazily by createPFDListItem on its first call and reused for later file rows.
     */
    LayoutInflater inflater;
    Activity activity; //上下文

    /**
     * The super call inflates the row layout, so every $() lookup below works only after it. tag
     * is passed on to UCenterHelper, which decides whether the bottom spacer view shows.
     */
    public CircleContentHolder(Activity act, ViewGroup parent,String tag) {
        super(parent, R.layout.view_circle_content_item);

        activity = act;
        rlHead = $(R.id.rl_head);
        rlHeader = $(R.id.rl_header);
        ll_from_circle = $(R.id.ll_from_circle);//从哪个圈子发布
        ll_head_right = $(R.id.ll_head_right);
        tv_attention_filter = $(R.id.tv_attention_filter);
        iv_select_filter = $(R.id.iv_select_filter);
        tvCircleName = $(R.id.tv_circle_name);
        ivHead = $(R.id.iv_head);
        ivV = $(R.id.iv_head_identify);
        tvName = $(R.id.tv_head_name);
        tvTime = $(R.id.tv_head_time);
        // These header states are set once here because setData never changes them. Only the
        // follow button's visibility is decided again on each bind.
        rlHead.setVisibility(View.VISIBLE);//设置头部
        ll_from_circle.setVisibility(View.VISIBLE);
        ll_head_right.setVisibility(View.GONE);
        tv_attention_filter.setVisibility(View.VISIBLE);
        iv_select_filter.setVisibility(View.GONE);

        ll_toshare = $(R.id.ll_toshare);//分享
        ll_tocomm  = $(R.id.ll_tocomm);//评论
        iv_qa_comm = $(R.id.iv_qa_comm);//评论图标
        tv_qa_comm_time = $(R.id.tv_qa_comm_time);//评论赞个数
        ll_togood = $(R.id.ll_togood);//点赞
        iv_qa_good = $(R.id.iv_qa_good);//点赞图标
        tv_qa_good_time = $(R.id.tv_qa_good_time);//点赞数目
        view_to_touch = $(R.id.view_to_touch);//触摸页面不会被遮挡

        UCenterHelper.setBottomSpaceViewVisible(tag,$(R.id.view_bottom));


        // Body views must be looked up before setData runs, since setData and initListener use
        // them without null checks.
        bindViews();
    }

    private void bindViews() {
        tv_title = $(R.id.tv_title);//title
        tv_content_without_title = $(R.id.tv_content_without_title);//内容
        easy_recyleview_gridview_image_item =$(R.id.easy_recyleview_gridview_image_item);//九宫格图片
        view_list =$(R.id.view_list);//图片外面包裹的布局
        iv_locker =$(R.id.iv_locker);//锁
        ll_pdf_list = $(R.id.ll_pdf_list);//pdf列表
        ll_pay_topic_container =$(R.id.ll_pay_topic_container);
        ll_pay_release =$(R.id.ll_pay_release);//我要发布
        tv_pay_to_release = $(R.id.tv_pay_to_release);
        tvUnLock=$(R.id.tv_unlock_circle_topic);

    }

    /**
     * 添加关注
     *
     */
    private void addFollow(final String id) {
        // A guest is sent to the login screen and no request is made.
        if (!MindApplication.getInstance().isLogin()) {
            SignActivityV1.startLogin(getContext(), "login");
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        // The endpoint is the log base URL plus the attention path plus the login query from Url;
        // the body asks to follow a "user" with the author id given.
        String URL = Url.logURL + "/v1/attention/add" + new Url().getLoginUrl();
        maps.put("type", "user");
        maps.put("id", id);
        new Myxhttp().Post(URL, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code code = new MyGson<Code>().Gson(result, Code.class);
                // Code 0 means the follow succeeded; any other code only shows the server message
                // as a toast.
                if (code.getCode() == 0) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //改成已经关注的状态
                            JSONObject author = (JSONObject)((JSONObject)rows.get("content")).get("author");
                            author.put("hasAttention", 1);
                           AskQuestionHelper.setVisibleAttention(1,tv_attention_filter);

                        }
                    });

                } else {
                    Toast.makeText(getContext(), code.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 设置pdf item 列表数据
     *
     * @param file_json_obj
     * @return
     */
    private View createPFDListItem(JSONObject file_json_obj) {
        // The inflater is built from the holder's context on first use and kept in the field.
        if (inflater == null)
            inflater = LayoutInflater.from(getContext());
        // Inflated with a null root, so the layout_* attributes on the item's root element are not
        // applied until the row is added to ll_pdf_list.
        RelativeLayout pdf_item_view = (RelativeLayout) inflater.inflate(R.layout.view_pdf_list_item, null);
        ImageView ivPdfIcon = (ImageView) pdf_item_view.findViewById(R.id.iv_pdf_icon);//icon
        TextView tv_pdf_name = (TextView) pdf_item_view.findViewById(R.id.tv_pdf_name);
        TextView tv_pdf_nochange = (TextView) pdf_item_view.findViewById(R.id.tv_pdf_nochange);
        TextView tv_file_size = (TextView) pdf_item_view.findViewById(R.id.tv_file_size);
        String file_name = file_json_obj.getAsString("name");
        String file_size = file_json_obj.getAsString("size");
        String file_type = file_json_obj.getAsString("extension");
        tv_pdf_name.setText(file_name);
        tv_file_size.setText(file_size);
                    // The icon is picked by exact, case-sensitive match on the extension. For
                    // example "docx" gets the word icon, while "DOCX" or "zip" match no branch and
                    // keep the layout's default image.
                    if ("doc".equals(file_type) || "docx".equals(file_type)) {//设置
                                ivPdfIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.word_icon));
                            } else if ("ppt".equals(file_type) || "pptx".equals(file_type) || "pps".equals(file_type)) {
                                ivPdfIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ppt_icon));
                            } else if ("xls".equals(file_type) || "xlsx".equals(file_type) || "csv".equals(file_type) || "xltx".equals(file_type) || "xlt".equals(file_type)) {
                                ivPdfIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.excel_icon));
                            } else if ("txt".equals(file_type)) {
                                ivPdfIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.txt_icon));
                            } else if ("pdf".equals(file_type)) {
                                ivPdfIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.pdf_icon));
                            }
                       // The raw extension text is shown whatever icon was chosen.
                       tv_pdf_nochange.setText(file_type);

        return pdf_item_view;
    }
    /**
     * The entry currently bound to this holder. setData replaces it, and all listeners and
     * callbacks read it when they run.
     */
    private JSONObject rows;
    /**
     * Called at the end of each setData. It re-attaches the shared dispatcher to eleven views and
     * installs a new follow listener that captures the author id of the entry just bound.
     */
    private void initListener(final String id) {
        rlHeader.setOnClickListener(onCOMPClickListener);
        ll_from_circle.setOnClickListener(onCOMPClickListener);
        view_to_touch.setOnClickListener(onCOMPClickListener);
        tv_title.setOnClickListener(onCOMPClickListener);
        tv_content_without_title.setOnClickListener(onCOMPClickListener);
        ll_pdf_list.setOnClickListener(onCOMPClickListener);
        ll_pay_release.setOnClickListener(onCOMPClickListener);
        tvUnLock.setOnClickListener(onCOMPClickListener);
        ll_toshare.setOnClickListener(onCOMPClickListener);
        ll_tocomm.setOnClickListener(onCOMPClickListener);
        ll_togood.setOnClickListener(onCOMPClickListener);
        tv_attention_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows only when the cached hasAttention is not 1. addFollow sets it to 1 on
                // success, so repeated taps after a follow do nothing. A missing value counts as
                // 0. A present value must be numeric text or parsing throws.
                String attention = ((JSONObject)((JSONObject)rows.get("content")).get("author")).getAsString("hasAttention");
                if(attention == null || Integer.parseInt(attention) !=1 )
                addFollow(id);
            }
        });

    }
    /**
     * One listener for all row taps, dispatching on the view id. actor and content are read from
     * rows at tap time, so they reflect the current binding and any cached like or follow changes.
     */
    View.OnClickListener onCOMPClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JSONObject actor = (JSONObject)rows.get("actor");
            JSONObject content = (JSONObject)rows.get("content");
                switch (v.getId()){
                    case R.id.ll_pay_release://pay to unlock
                        // Opens the web detail page on its unlock route for this content id.
                        WebDetailActivity.startActivity(activity, "/circle/detail?_to=unlock&id=",((JSONObject)rows.get("content")).getAsString("id"),"动态详情");
                        break;
                    case R.id.rl_header://进入主页
                        // Opens the profile of the entry's actor by actor id.
                        SkipHelper.skipUCenterActivity((Activity) getContext(), actor.getAsString("id"));
                        break;
                    case R.id.ll_from_circle://哪个圈子的
                        // The circle page opens only when content is present and its circle_info
                        // carries an id; otherwise the tap does nothing.
                        if(content!=null){
                            String circle_id = ((JSONObject)content.get("circle_info")).getAsString("id");
                                if (circle_id != null) {
                                     SkipHelper.skipCircleWebDetail((Activity) getContext(),circle_id,"");
                                }
                        }
                        break;
                    case R.id.ll_toshare://分享
                        // Builds the share card from the entry: title "nickname 发布了: title", a
                        // description naming the circle and author, the actor's avatar as image,
                        // and a link to the circle detail. For example content id 42 and user id 7
                        // give ".../circle/detail?id=42&sharefrom=app&shareby=7".
                        bean = new ShareBean();
                        JSONObject content1 = (JSONObject)rows.get("content");
                        JSONObject actor1 = (JSONObject)rows.get("actor");
                        String create_name = actor1.getAsString("nickname");
                        bean.setTitle(create_name+" 发布了: "+content1.getAsString("title"));
                        JSONObject circle_info = (JSONObject)content1.get("circle_info");
                        bean.setDesc("来自「"+circle_info.getAsString("name")+"」"+create_name+"的话题");
                        bean.setLink("https://"+Url.shareUrl+"/circle/detail?"+"id="+content1.getAsString("id")+"&sharefrom=app"+"&shareby="+MindApplication.getInstance().getUserid());
                        bean.setImgUrl(((JSONObject)rows.get("actor")).getAsString("face"));
                        ShareHelper.showShareDialog((Activity) getContext(), bean);
                        break;
                    case R.id.ll_tocomm://评论
                        // Opening the comment list requires login; guests go to the login screen
                        // instead.
                        if (!MindApplication.getInstance().isLogin() ) {
                            SignActivityV1.startLogin(activity, "login");
                        }else{
                            WebDetailActivity.startActivity(activity,"/comment/list?id=",((JSONObject)rows.get("content")).getAsString("id"),"评论");
                        }
                        break;
                    case R.id.ll_togood://点赞
                        if (!MindApplication.getInstance().isLogin() ) {
                            SignActivityV1.startLogin(activity, "login");
                        }else { //已登录
                            // Like toggles on the cached my_score. "good" calls thumbUp("") which
                            // removes the like; null, "" or any other value calls thumbUp("good")
                            // which adds it.
                            String my_score = ((JSONObject)rows.get("content")).getAsString("my_score");
                            String goodAmount = ((JSONObject)rows.get("content")).getAsString("good_amount");
                            if(my_score!=null && my_score.equals("good")){
                              thumbUp("");
                            }else{
                                thumbUp("good");
                            }
                        }
                        break;
                    default://对item的点击进入详情页
                              // The registered views that reach this branch are the touch overlay,
                              // title, body text, file list and unlock text. The overlay is
                              // excluded, so only the other four open the detail page.
                              if(v.getId() != R.id.view_list && v.getId() != R.id.view_to_touch){
                                  WebDetailActivity.startActivity(activity, "/circle/detail?id=", ((JSONObject)rows.get("content")).getAsString("id"), "动态详情");
                              }
                    break;
                }

        }
    };






    /**
     * 点赞
     *
     * @param type
     */
    private boolean isConnect = false;//防止重复请求
    /**
     * "good" posts to the add endpoint and any other value to the delete endpoint. Both send the
     * content's archive_id, not its id, with score "good", and callers never pass null.
     */
    private void thumbUp(final String type) {
        if (!isConnect) {
            isConnect = true;
            HashMap<String, Object> maps = new HashMap<>();
            String id = ((JSONObject)rows.get("content")).getAsString("archive_id");
            String URL;
            if (type.equals(GOOD)) {
                URL = Url.logURL + "/v1/score/add" + new Url().getLoginUrl();
                maps.put("archive_id", id);
                maps.put("score", GOOD);
            } else {
                URL = Url.logURL + "/v1/score/delete" + new Url().getLoginUrl();
                maps.put("archive_id", id);//archive_id
                maps.put("score", GOOD);
            }

            new Myxhttp().Post(URL, maps, new MyCallBack<String>() {
                @Override
                public void onFinished() {
                    super.onFinished();
                    // Reset in onFinished so the guard is released whether the request succeeded
                    // or failed.
                    isConnect = false;
                }
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    Code code = new MyGson<Code>().Gson(result, Code.class);
                    if (code.getCode() == 0) {
                        // The count is read from the cache when the response arrives. If
                        // good_amount is absent, the server change is kept but neither the view
                        // nor the cache is updated.
                        final String good_tiem = ((JSONObject)rows.get("content")).getAsString("good_amount");//评论赞个数
                        if (type != null && type.equals(GOOD)) {
                            if (good_tiem != null) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Example: cached "12" becomes 13. The count and filled
                                        // icon are shown, and the cache gets "13" with my_score
                                        // "good", so the next tap removes the like.
                                        int goodT = Integer.parseInt(good_tiem.trim()) + 1;
                                        tv_qa_good_time.setVisibility(View.VISIBLE);
                                        tv_qa_good_time.setText(NormalUtils.getStringNumber(goodT));
                                        iv_qa_good.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qa_good));
                                        ((JSONObject)rows.get("content")).put("good_amount",""+goodT);
                                        ((JSONObject)rows.get("content")).put("my_score","good");
                                    }
                                });

                            }
                        } else {
                            if (good_tiem != null) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Example: cached "1" becomes 0. The count view goes
                                        // INVISIBLE, keeping its space, the icon switches to the
                                        // default, and my_score is cleared so the next tap adds a
                                        // like.
                                        int goodT = Integer.parseInt(good_tiem.trim()) - 1;
                                        if(goodT == 0){
                                            tv_qa_good_time.setVisibility(View.INVISIBLE);
                                        }else{
                                            tv_qa_good_time.setVisibility(View.VISIBLE);
                                            tv_qa_good_time.setText(NormalUtils.getStringNumber(goodT));
                                        }
                                        iv_qa_good.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qa_good_def));
                                        ((JSONObject)rows.get("content")).put("good_amount",""+goodT);
                                        ((JSONObject)rows.get("content")).put("my_score","");
                                    }
                                });

                            }
                        }
                    } else {
                        // A non-zero result code leaves views and cache unchanged and shows the
                        // server message.
                        Toast.makeText(getContext(), code.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }
    /**
     * 显示数据
     */
    @Override
    public void setData(Object datas) {
        // rows is set first so that listeners attached later in this method, and any pending
        // callbacks, read this entry.
        super.setData(datas);
        JSONObject entity = (JSONObject)datas;
        rows = entity;
        JSONObject actor = (JSONObject)entity.get("actor");//子对象
        JSONObject content = (JSONObject)entity.get("content");//主对象
        // Defaults are empty strings so missing actor fields reach the header helper as "" rather
        // than null.
        String id,face="",is_expert="",expert_level_name="",create_name="",create_at="",type="",title="",summary="",content_text="";//条目id,头像,职称,名称,时间,内容,类型
        int hasAttention = 0;//是否关注

        //设置头部
        if (actor != null) {
            face = (actor.getAsString("face")!=null)?actor.getAsString("face"):"";//用户头像
            is_expert = (actor.getAsString("is_expert")!=null)?actor.getAsString("is_expert"):"";//职称
            expert_level_name = (actor.getAsString("expert_level_name")!=null)?actor.getAsString("expert_level_name"):"";//职称
            create_name = (actor.getAsString("nickname")!=null)?actor.getAsString("nickname"):"";//名称
        }
        if(content != null){//时间
            create_at = (content.getAsString("create_at")!= null)?content.getAsString("create_at"):"";
        }
        // The label comes from the entry's top-level type through NormalUtils.getActorType, with
        // every occurrence of "actor" removed from the result.
        String tag  = NormalUtils.getActorType(entity.getAsString("type"));
        tag = tag.replace("actor","");//tag
        CommonHelper.setHeaderNameAndTime(getContext(),create_name,create_at,tag,face,is_expert,expert_level_name,ivHead,ivV,tvName,tvTime);

        //设置内容
        JSONObject circle_info = (JSONObject)content.get("circle_info");
        JSONObject author = (JSONObject)content.get("author");
        if(content != null){
            // These fields are cast straight to String, so each must be a string or absent.
            type = (String)content.get("type");
            title = (String)content.get("title");
            summary = (String)content.get("summary");
            content_text = (String)content.get("content");
        }
        // The author id, or "" when missing, drives the own-entry check below and the follow
        // request.
        if (author != null && author.getAsString("id") != null) {
            id = author.getAsString("id");
        } else {
            id = "";
        }
        // hasAttention must be numeric text when present; 1 means already followed, and missing
        // counts as 0.
        if (author != null && author.getAsString("hasAttention") != null) {//hasAttention0未关注，1已关注
            hasAttention = Integer.parseInt(author.getAsString("hasAttention"));
        } else {
            hasAttention = 0;
        }
        // Concatenating "" turns the user id into a String so it can be compared with the author
        // ids.
        String currentUserId =  MindApplication.getInstance().getUserid() +"";// 当前回答的用户

        //是否是匿名用户
        int type1 = 0;//1匿名用户，匿名
        // An empty nickname or the literal anonymous-user name marks the entry as anonymous.
        if(TextUtils.isEmpty(create_name) || "匿名用户".equals(create_name)){
            type1 = 1;
        }
        //是否是自己的
        int type2 = 0;//1是自己的，本人
        if (!TextUtils.isEmpty(id) && currentUserId.equals(id)){
            type2 =1;
        }
        //隐藏关注
        if(type1 == 1 || type2==1){
            tv_attention_filter.setVisibility(View.GONE);
        }else{
            if(author!=null) {
                AskQuestionHelper.setVisibleAttention(hasAttention,tv_attention_filter);
            }else{
                tv_attention_filter.setVisibility(View.GONE);
            }
        }
        String circle_name = "";//设置圈子名称
        if(circle_info != null && circle_info.getAsString("name") != null){
            circle_name =circle_info.getAsString("name");
        }
        // A leading space separates the circle name from what precedes it in the layout.
        tvCircleName.setText(" "+circle_name);
        // When this becomes true the image grid is hidden. Only a text entry with both title and
        // summary sets it.
        boolean isDisplayImage = false;//展示图片
        tv_title.setVisibility(View.GONE);

        // Image entries render the content field as HTML through NormalUtils; any exception falls
        // back to plain text.
        if(type != null && type.equals("image")) {//图片
            if (content_text != null && !content_text.isEmpty()) {
                try {
                    NormalUtils.setHtmlText(content_text,tv_content_without_title,getContext());
                } catch (Exception e) {
                    tv_content_without_title.setText(content_text);
                }
                tv_content_without_title.setVisibility(View.VISIBLE);
            } else {
                tv_content_without_title.setVisibility(View.GONE);
            }
        }else if(type != null && type.equals("text")){//文本
            if(title != null && !title.isEmpty()){
                tv_title.setText(title);
                tv_title.setVisibility(View.VISIBLE);
                if(summary != null && !summary.isEmpty()){
                    tv_content_without_title.setText(summary);
                    tv_content_without_title.setVisibility(View.VISIBLE);
                    isDisplayImage = true;
                }else{
                    tv_content_without_title.setVisibility(View.GONE);
                }
            }else{
                tv_title.setVisibility(View.GONE);
            }
        }else{//段子或链接
            if(title != null && !title.isEmpty()){
                tv_content_without_title.setText(title);
                tv_content_without_title.setVisibility(View.VISIBLE);
            }else if(content_text != null && !content_text.isEmpty()){
                tv_content_without_title.setText(content_text);
                tv_content_without_title.setVisibility(View.VISIBLE);
            }else{
                tv_content_without_title.setVisibility(View.GONE);
            }
        }
        //设置pdf列表
        ArrayList<JSONObject> files = (ArrayList)content.get("files");
        if (files !=null && files.size() >0) {
            if(ll_pdf_list != null) ll_pdf_list.removeAllViews();
            if(ll_pdf_list != null) ll_pdf_list.setVisibility(View.VISIBLE);
            for (JSONObject file_json_obj : files) {
               View pdf_layout  = createPFDListItem(file_json_obj);
               ll_pdf_list.addView(pdf_layout);
            }
        } else {
            ll_pdf_list.setVisibility(View.GONE);
        }
         //显示图片
         if(imgList != null)imgList.clear();
         ArrayList<JSONObject> images =null;
         if((JSONArray)content.get("images")!= null){
             images =(ArrayList)content.get("images");
         }

         // The grid container shows only when images exist and isDisplayImage is false, the same
         // test used to fill the grid below.
         if(isDisplayImage==false && images!=null && images.size()>0){
             view_list.setVisibility(View.VISIBLE);
             // When images are shown, the touch overlay is hidden so taps reach the picture
             // grid.
             view_to_touch.setVisibility(View.GONE);
         }else{
             view_list.setVisibility(View.GONE);
         }

         if(isDisplayImage==false && (images != null && images.size()>0) ) {
             for (int i = 0; i < images.size(); i++) {//遍历
                 String img_url = "";
                 // "src" wins and is passed through ImageMethods.getUrl; otherwise "url" is used
                 // as is; otherwise "" is still added. For example [{src:a},{url:b},{}] yields
                 // three entries.
                 if (images.get(i).get("src") != null) {
                     img_url = (String) images.get(i).get("src");
                     img_url = ImageMethods.getUrl(img_url);
                 } else if (images.get(i).get("url") != null) {
                     img_url = (String) images.get(i).get("url");
                 } else {
                     img_url = "";
                 }
                 imgList.add(img_url);//存入集合
             }
             // A fresh adapter is made for each bind with a limit of 9. Its add callback hands the
             // adapter to AnswerHelper's photo chooser.
             ninePicturesAdapter = new NinePicturesAdapter(activity, 9, new NinePicturesAdapter.OnClickAddListener() {
                 @Override
                 public void onClickAdd(int positin) {
                     AnswerHelper.choosePhoto(activity, ninePicturesAdapter);
                 }
             });
             easy_recyleview_gridview_image_item.setAdapter(ninePicturesAdapter);
             ninePicturesAdapter.addAll(imgList,true);
         }


         //设置which type
        String is_free =null;//是否免费
        String pay_fee = null;//pay需要的钱
        String need_pay =null;//需要到付
        // Each pay field stays null when the content lacks it.
        if(((JSONObject)entity.get("content")).getAsString("is_free")!= null)
        { is_free =((JSONObject)entity.get("content")).getAsString("is_free");}
        if(((JSONObject)entity.get("content")).getAsString("pay_fee")!= null)
        { pay_fee =((JSONObject)entity.get("content")).getAsString("pay_fee");}
        if(((JSONObject)entity.get("content")).getAsString("need_pay")!= null)
        {need_pay =((JSONObject)entity.get("content")).getAsString("need_pay");}
        // The pay-release row starts hidden on every bind; PayDynamicLock decides whether to show
        // it.
        ll_pay_release.setVisibility(View.GONE);

        boolean isPay = false,isCertain = false ,isPayToUnlock = false ;//不足要付的钱，是否自己的,是否到付
        // Paid means pay_fee parses to more than 0: "5" gives true and "0" gives false. A
        // non-numeric value throws NumberFormatException.
        if(!TextUtils.isEmpty(pay_fee) && Integer.parseInt(pay_fee)>0) isPay = true;
        // Own content needs a non-null content_text and an author_userid equal to the current user
        // id string. String.equals matches only a String value with the same text, so a numeric
        // value never matches.
        if(content_text!= null && content.get("author_userid") != null &&  currentUserId.equals(content.get("author_userid"))) isCertain = true;//是否是自己的
        // Only the exact value "1" marks the entry as pay-to-unlock.
        if(need_pay!= null && need_pay.equals("1")) isPayToUnlock = true;//是否需要到付
        // The paid amount defaults to "0" when absent.
        String payer_amount =((JSONObject)entity.get("content")).getAsString("payer_amount")!= null?((JSONObject)entity.get("content")).getAsString("payer_amount"):"0";//已经付款金额
         CommonHelper.PayDynamicLock(getContext(),isPay,isCertain,isPayToUnlock,pay_fee,payer_amount,tvUnLock,ll_pay_topic_container,ll_pay_release,tv_pay_to_release,iv_locker);
           //点赞数
            String good_tiem = ((JSONObject)entity.get("content")).getAsString("good_amount")!= null?((JSONObject)entity.get("content")).getAsString("good_amount"):"";//评论赞个数
             //点赞类型
            String my_score = ((JSONObject)entity.get("content")).getAsString("my_score")!= null?((JSONObject)entity.get("content")).getAsString("my_score"):"";
            String comm_time = ((JSONObject)entity.get("content")).getAsString("comment_amount")!= null?((JSONObject)entity.get("content")).getAsString("comment_amount"):"";//发评论
        CommonHelper.setCommentAndGoodAmount(getContext(),good_tiem,my_score,comm_time,iv_qa_good,tv_qa_good_time,tv_qa_comm_time);
        // Listeners are attached last so they capture this entry's author id after all views are
        // filled.
        initListener(id);
    }
}
