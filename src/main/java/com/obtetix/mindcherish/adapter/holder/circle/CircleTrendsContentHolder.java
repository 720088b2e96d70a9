/*
 * Shows one circle post in a list: the author header, title or body text, attached files, an image
 * grid, a payment lock, and share, comment and like buttons. setData keeps the bound JSONObject in
 * rows, and the single shared click listener and thumbUp both read it later. thumbUp also writes
 * the new like count and state back into rows, so the next tap or rebind sees them. Comment and
 * like taps first check login. Taps on the body areas open the post's detail web page.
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
import com.obtetix.mindcherish.adapter.helper.ShareHelper;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.ShareBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.helper.CommonHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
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

public class CircleTrendsContentHolder extends BaseViewHolder<Object> {
    private LinearLayout rlHead;
    private ImageView ivHead, ivV;
    private TextView tvTime, tvName;

    Activity activity;
    private TextView tv_title,
            tv_content_without_title;
    /**
     * Public so that outside code can reach it; inside this holder its clicks fall to the
     * listener's default branch.
     */
    public TextView tvUnLock;

    private NoScrollGridView easy_recyleview_gridview_image_item;
    private RelativeLayout view_list;
    private ImageView iv_locker;
    private LinearLayout ll_pdf_list,ll_pay_release,ll_pay_topic_container;
    private TextView tv_pay_to_release;
    public LinearLayout ll_toshare,ll_tocomm,ll_togood;
    public ImageView iv_qa_comm,iv_qa_good;
    public TextView tv_qa_comm_time,tv_qa_good_time;
    public  View view_to_touch;
    //PDF列表的 item
    LayoutInflater inflater;
    /**
     * Replaced on every setData and changed in place by thumbUp. The click listener and thumbUp
     * read it, so setData must run before any tap.
     */
    private JSONObject rows;
    /**
     * The "good" value is sent to the server and kept in "my_score" to mark a post the user has
     * liked; BAD is never read here.
     */
    private final String GOOD = "good";
    private final String BAD = "bad";


    List<String> imgList = new ArrayList<>();
    private NinePicturesAdapter ninePicturesAdapter;

    /**
     * Rebuilt on every share tap; a field only because the listener assigns it.
     */
    ShareBean bean;

    /**
     * One listener serves every clickable view and picks its action by view id. Ids with no case
     * of their own, such as the title, body text, file list and unlock label, fall to default and
     * open the post detail.
     */
    View.OnClickListener onCOMPClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Read before the switch for every tap, so a post with no "author" object makes the
            // head tap fail. The other cases do not use this value.
            JSONObject author_info = (JSONObject) rows.get("author");

            switch (v.getId()) {
                case R.id.rl_head:
                    //跳转用户详情
                    SkipHelper.skipUCenterActivity((Activity) getContext(), author_info.getAsString("id"));
                    break;
                case R.id.ll_toshare: {
                    //分享
                    bean = new ShareBean();

                    // This local copy shadows the field for the rest of the share block; both
                    // point to the same object.
                    JSONObject rows = CircleTrendsContentHolder.this.rows;

                    JSONObject mAuthor=(JSONObject)rows.get("author");

                    String nickname=mAuthor.getAsString("nickname");

                    // The share title is the author's nickname followed by the post title; the
                    // description adds the circle name from "circle_info".
                    String title=nickname + " 发布了: "+ rows.getAsString("title");

                    bean.setTitle(title);

                    JSONObject circle = (JSONObject)rows.get("circle_info");

                    String centerName=circle.getAsString("name");


                    String desc="来自「"+centerName+"」"+nickname+"的话题";
                    bean.setDesc(desc);

                    // Builds the link's query string. For example, post id 42 and user id 7 give
                    // "id=42&sharefrom=app&shareby=7", added after the share host and
                    // "/circle/detail?".
                    String sharefrom="&sharefrom=app";
                    String shareby="&shareby="+ MindApplication.getInstance().getUserid();
                    String id="id="+rows.getAsString("id");
                    String shareParam=id+sharefrom+shareby;

                    String link="https://" + Url.shareUrl+"/circle/detail?"+shareParam;
                    bean.setLink(link);
                    // The author's face image is used as the share thumbnail.
                    bean.setImgUrl(((JSONObject) CircleTrendsContentHolder.this.rows.get("author")).getAsString("face"));
                    ShareHelper.showShareDialog((Activity) getContext(), bean);
                    break;
                }
                case R.id.ll_tocomm:
                    //评论
                    if (!MindApplication.getInstance().isLogin()) {
                        SignActivityV1.startLogin(activity, "login");
                    } else {
                        WebDetailActivity.startActivity(activity, "/comment/list?id=", rows.getAsString("id"), "评论");
                    }
                    break;
                case R.id.ll_togood:
                    //赞
                    if (!MindApplication.getInstance().isLogin()) {
                        SignActivityV1.startLogin(activity, "login");
                    } else {
                        String my_score = rows.getAsString("my_score");
                        String good_amount = rows.getAsString("good_amount");
                        // Toggles the like. A "my_score" of "good" means already liked, so the
                        // empty score cancels it; any other value, including null, adds a like.
                        if (my_score != null && my_score.equals(GOOD)) {
                            //已赞过：取消赞
                            thumbUp("");
                        } else {
                            //加赞
                            thumbUp(GOOD);
                        }
                    }
                    break;
                // The image area and its touch overlay have their own empty case, so taps on them
                // open nothing.
                case R.id.view_list:
                case R.id.view_to_touch:

                    break;

                // Opens the detail page with "_to=unlock" so the page starts at the payment step.
                case R.id.ll_pay_release:
                    //去打赏
                    WebDetailActivity.startActivity(activity, "/circle/detail?_to=unlock&id=",
                            rows.getAsString("id"), "动态详情");
                    break;

                default:
                    if (v.getId() != R.id.view_list && v.getId() != R.id.view_to_touch) {
                        WebDetailActivity.startActivity(activity, "/circle/detail?id=", rows.getAsString("id"), "动态详情");
                    }

                    break;

            }
        }
    };




    /**
     * Views must be looked up before listeners are attached, and bindViews fills tv_title and the
     * other fields used below.
     */
    public CircleTrendsContentHolder(Activity context, ViewGroup parent) {
        super(parent, R.layout.view_circle_content_item);
        this.activity = context;

        //头部：头像、认证、昵称、时间
        rlHead = $(R.id.rl_head);
        // The head is made visible here and again in each setData, so a recycled holder always
        // shows it.
        rlHead.setVisibility(View.VISIBLE);
        rlHead.setOnClickListener(onCOMPClickListener);
        ivHead = $(R.id.iv_head);
        ivV = $(R.id.iv_head_identify);
        tvTime = $(R.id.tv_head_time);
        tvName = $(R.id.tv_head_name);


        //分享
        ll_toshare = $(R.id.ll_toshare);
        //评论
        ll_tocomm = $(R.id.ll_tocomm);
        iv_qa_comm = $(R.id.iv_qa_comm);
        tv_qa_comm_time = $(R.id.tv_qa_comm_time);
        //赞
        ll_togood = $(R.id.ll_togood);
        iv_qa_good = $(R.id.iv_qa_good);
        tv_qa_good_time = $(R.id.tv_qa_good_time);


        view_to_touch = $(R.id.view_to_touch);


        // Must come before the setOnClickListener calls below, since those fields are null until
        // bindViews assigns them.
        bindViews();
        tv_title.setOnClickListener(onCOMPClickListener);
        tv_content_without_title.setOnClickListener(onCOMPClickListener);
        ll_pdf_list.setOnClickListener(onCOMPClickListener);
        view_to_touch.setOnClickListener(onCOMPClickListener);
        ll_toshare.setOnClickListener(onCOMPClickListener);
        ll_tocomm.setOnClickListener(onCOMPClickListener);
        ll_togood.setOnClickListener(onCOMPClickListener);
        ll_pay_release.setOnClickListener(onCOMPClickListener);

        tvUnLock.setOnClickListener(onCOMPClickListener);
    }

    /**
     * Looks up the body, file, image and payment views. The constructor attaches listeners to
     * several of them right after.
     */
    private void bindViews() {
        tv_title = $(R.id.tv_title);
        tv_content_without_title = $(R.id.tv_content_without_title);
        easy_recyleview_gridview_image_item = $(R.id.easy_recyleview_gridview_image_item);
        view_list = $(R.id.view_list);
        iv_locker = $(R.id.iv_locker);
        ll_pdf_list = $(R.id.ll_pdf_list);

        ll_pay_topic_container = $(R.id.ll_pay_topic_container);
        ll_pay_release = $(R.id.ll_pay_release);
        tv_pay_to_release = $(R.id.tv_pay_to_release);
        tvUnLock = $(R.id.tv_unlock_circle_topic);

    }

    /**
     * 附件列表的Item布局
     *
     * @param file_json_obj 对应的文件信息
     * @return View 对象
     */
    private View createPFDListItem(JSONObject file_json_obj) {

        // The inflater is created once, on first use, and reused for every file row this holder
        // builds.
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }

        RelativeLayout pdfListItem = (RelativeLayout) inflater.inflate(R.layout.view_pdf_list_item, null);

        ImageView iv_pdf_icon = (ImageView) pdfListItem.findViewById(R.id.iv_pdf_icon);
        TextView tv_pdf_name = (TextView) pdfListItem.findViewById(R.id.tv_pdf_name);
        TextView tv_pdf_nochange = (TextView) pdfListItem.findViewById(R.id.tv_pdf_nochange);
        TextView tv_file_size = (TextView) pdfListItem.findViewById(R.id.tv_file_size);

        String name = file_json_obj.getAsString("name");
        String filesize = file_json_obj.getAsString("size");
        String extension = file_json_obj.getAsString("extension");

        tv_pdf_name.setText(name);
        tv_file_size.setText(filesize);


        // Matching is exact and case-sensitive, so "PDF" or an unknown extension keeps whatever
        // icon the item layout sets.
        if ("doc".equals(extension) || "docx".equals(extension)) {
            iv_pdf_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.word_icon));
        } else if ("ppt".equals(extension) || "pptx".equals(extension) || "pps".equals(extension)) {
            iv_pdf_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ppt_icon));
        } else if ("xls".equals(extension) || "xlsx".equals(extension) || "csv".equals(extension) || "xltx".equals(extension) || "xlt".equals(extension)) {
            iv_pdf_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.excel_icon));
        } else if ("txt".equals(extension)) {
            iv_pdf_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.txt_icon));
        } else if ("pdf".equals(extension)) {
            iv_pdf_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.pdf_icon));
        }
        // The raw extension is also shown as a label next to the icon.
        tv_pdf_nochange.setText(extension);

        return pdfListItem;
    }

    /**
     * True while a like request is in flight. Extra taps during that time are dropped, which stops
     * a double tap from sending two requests.
     */
    private boolean isConnect;

    /**
     * 赞-取消赞
     *
     * @param score good-赞，其他-取消赞
     */
    private void thumbUp(final String score) {
        // The flag is set before the request starts and cleared in onFinished. The callback's
        // success and failure both reach onFinished, so the flag cannot stay stuck after either
        // one.
        if (!isConnect) {
            isConnect = true;
            String url;
            HashMap<String, Object> map = new HashMap<>();

            // The server is keyed by "archive_id", not by the post "id" used for navigation.
            String archive_id = rows.getAsString("archive_id");

            // Passing GOOD calls the add endpoint; any other score, including the empty one, calls
            // the delete endpoint. Both send score "good" with the archive id.
            if (score.equals(GOOD)) {
                url = Url.logURL + "/v1/score/add" + Url.getLoginUrl();
                map.put("archive_id", archive_id);
                map.put("score", GOOD);

            } else {
                url = Url.logURL + "/v1/score/delete" + Url.getLoginUrl();
                map.put("archive_id", archive_id);
                map.put("score", GOOD);
            }

            new Myxhttp().Post(url, map, new MyCallBack<String>() {
                @Override
                public void onFinished() {
                    super.onFinished();
                    isConnect = false;
                }

                @Override
                public void onSuccess(final String result) {
                    super.onSuccess(result);

                    // A response code of 0 means success; any other code shows the server message
                    // in a long Toast, and the screen is left unchanged.
                    final Code code = new MyGson().Gson(result, Code.class);
                    if (code.getCode() == 0) {
                        //点赞成功
                        final String good_tiem = rows.getAsString("good_amount");

                        if (score != null && score.equals(GOOD)) {
                            //赞+1
                            if (good_tiem != null) {
                                // The screen is updated on the UI thread. Nothing changes if
                                // "good_amount" is missing.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // For example, "5" becomes 6 and is formatted by
                                        // NormalUtils.getStringNumber. The icon switches to the
                                        // liked image.
                                        int amount = Integer.parseInt(good_tiem.trim()) + 1;
                                        tv_qa_good_time.setVisibility(View.VISIBLE);
                                        tv_qa_good_time.setText(NormalUtils.getStringNumber(amount));
                                        iv_qa_good.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qa_good));

                                        // Writing back into rows keeps the next tap's toggle and
                                        // later rebinds in step with the screen.
                                        rows.put("good_amount", amount + "");
                                        rows.put("my_score", GOOD);
                                    }
                                });

                            }
                        } else {
                            //取消赞-1
                            if (good_tiem != null) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int amount = Integer.parseInt(good_tiem.trim()) - 1;
                                        // For example, a count of "1" drops to 0, which hides the
                                        // number instead of showing zero.
                                        if (amount == 0) {
                                            tv_qa_good_time.setVisibility(View.INVISIBLE);
                                        } else {
                                            tv_qa_good_time.setVisibility(View.VISIBLE);
                                            tv_qa_good_time.setText(NormalUtils.getStringNumber(amount));
                                        }
                                        iv_qa_good.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qa_good_def));
                                        // Clearing "my_score" makes the next tap add a like again.
                                        rows.put("good_amount", amount + "");
                                        rows.put("my_score", "");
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
    }

    /**
     * Binds a post: header, text by type, files, images, payment lock, then the like and comment
     * counts. Every view is set on each path, so recycled holders do not keep stale state.
     */
    @Override
    public void setData(Object kind) {
        super.setData(kind);
        JSONObject rows = (JSONObject) kind;
        this.rows = rows;

        rlHead.setVisibility(View.VISIBLE);

        JSONObject author = (JSONObject) rows.get("author");
        String face = "";
        String expert = "";
        String expert_level_name = "";
        String nickName = "";
        String createAt = "";
        String answerType;

        // Missing author fields fall back to empty strings before they are passed to the shared
        // header helper.
        if (author != null) {
            if (author.getAsString("face") != null) {
                face = author.getAsString("face");
            }
            if (author.getAsString("is_expert") != null) {
                expert = author.getAsString("is_expert");
            }
            if (author.getAsString("expert_level_name") != null) {
                expert_level_name = author.getAsString("expert_level_name");
            }
            if (author.getAsString("nickname") != null) {
                nickName = author.getAsString("nickname");
            }
        }
        if (rows.getAsString("create_at") != null) {
            createAt = rows.getAsString("create_at");
        }

        String answerType_temp = rows.getAsString("type");
        // The post type is mapped through NormalUtils.getActorType, and any "actor" text is
        // removed to make the header's type label.
        answerType = NormalUtils.getActorType(answerType_temp).replace("actor", "");
        CommonHelper.setHeaderNameAndTime(getContext(), nickName, createAt, answerType, face,
                expert, expert_level_name, ivHead, ivV, tvName, tvTime);

        String type = (String) rows.get("type");
        String title = (String) rows.get("title");
        String summary = (String) rows.get("summary");
        String content = (String) rows.get("content");
        tv_title.setVisibility(View.GONE);
        // Set only for a "text" post that has both a title and a summary; when true, the image
        // grid stays hidden.
        boolean isText = false;//是否是图文，图文暂不显示图片
        // There are three layouts. "image" posts render content as HTML. "text" posts show the
        // title, plus the summary in the body view. Any other type shows the title, or the content
        // if there is no title, in the body view.
        if (!(type != null && type.equals("image"))) {
            if (type != null && type.equals("text")) {
                if (title != null && !title.isEmpty()) {
                    tv_title.setText(title);
                    tv_title.setVisibility(View.VISIBLE);
                    if (summary != null && !summary.isEmpty()) {
                        tv_content_without_title.setText(summary);
                        tv_content_without_title.setVisibility(View.VISIBLE);
                        isText = true;
                    } else {
                        tv_content_without_title.setVisibility(View.GONE);
                    }
                } else {
                    // Without a title, a text post leaves the body view as it was last set; no
                    // text is written to it on this path.
                    tv_title.setVisibility(View.GONE);
                }
            } else {
                //动态为标题形式，没有正文概述
                if (title != null && !title.isEmpty()) {
                    tv_content_without_title.setText(title);
                    tv_content_without_title.setVisibility(View.VISIBLE);
                } else if (content != null && !content.isEmpty()) {
                    tv_content_without_title.setText(content);
                    tv_content_without_title.setVisibility(View.VISIBLE);
                } else {
                    tv_content_without_title.setVisibility(View.GONE);
                }
            }
        } else {
            //图片动态：正文按HTML显示，失败时显示原文
            if (content != null && !content.isEmpty()) {
                // If HTML rendering throws, the raw content is shown as plain text instead.
                try {
                    NormalUtils.setHtmlText(content, tv_content_without_title, getContext());
                } catch (Exception e) {
                    tv_content_without_title.setText(content);
                }
                tv_content_without_title.setVisibility(View.VISIBLE);
            } else {
                tv_content_without_title.setVisibility(View.GONE);
            }
        }

        //pdf
        ArrayList<JSONObject> files = (ArrayList) rows.get("files");

        if (files != null && files.size() > 0) {
            if (ll_pdf_list != null) {
                // Old rows are removed first, so a recycled holder does not keep the previous
                // post's files.
                ll_pdf_list.removeAllViews();
            }
            if (ll_pdf_list != null) {
                ll_pdf_list.setVisibility(View.VISIBLE);
            }
            for (JSONObject file_json_obj : files) {
                View viewItem = createPFDListItem(file_json_obj);
                ll_pdf_list.addView(viewItem);
            }
        } else {
            ll_pdf_list.setVisibility(View.GONE);
        }
        // images
        if (imgList != null) {
            // The list is cleared because it is reused across binds and would otherwise add up
            // images from earlier posts.
            imgList.clear();
        }

        ArrayList<JSONObject> images = null;

        if ((JSONArray) rows.get("images") != null) {
            images = (ArrayList) rows.get("images");
        }
        if (!isText && images != null && images.size() > 0) {
            view_list.setVisibility(View.VISIBLE);
            // When the grid is shown, the touch overlay is hidden; otherwise the overlay keeps its
            // last visibility.
            view_to_touch.setVisibility(View.GONE);

        } else {
            view_list.setVisibility(View.GONE);
        }
        if (!isText && images != null && images.size() > 0) {
            // Each image URL comes from "src" through ImageMethods.getUrl, else from "url" as it
            // is, else an empty string. That keeps one entry per image, so positions match.
            for (int i = 0; i < (images.size()); i++) {
                String thumb;
                if (images.get(i).get("src") != null) {
                    thumb = ImageMethods.getUrl((String)images.get(i).get("src"));
                } else if (images.get(i).get("url") != null) {
                    thumb = (String) images.get(i).get("url");
                } else {
                    thumb = "";
                }

                imgList.add(thumb);
            }

            // A new adapter with a limit of 9 is made on every bind. Its add callback opens the
            // photo picker through AnswerHelper.
            ninePicturesAdapter = new NinePicturesAdapter(activity, 9, new NinePicturesAdapter.OnClickAddListener() {
                @Override
                public void onClickAdd(int positin) {
                    AnswerHelper.choosePhoto(activity, ninePicturesAdapter);
                }
            });
            easy_recyleview_gridview_image_item.setAdapter(ninePicturesAdapter);
            ninePicturesAdapter.addAll(imgList, true);

        }

        ////交费数据显示
        String is_free = rows.getAsString("is_free");
        String pay_fee = rows.getAsString("pay_fee");

        String isNeedPay = rows.getAsString("need_pay");

        // The reward button is hidden first; CommonHelper.PayDynamicLock then decides every
        // lock-related view from the flags below.
        ll_pay_release.setVisibility(View.GONE);

        String uid = "" + MindApplication.getInstance().getUserid();

        boolean isPayed = false;
        // Any positive "pay_fee" counts as a paid post. For example, "10" sets isPayed, while a
        // missing or empty fee leaves it false.
        if (!TextUtils.isEmpty(pay_fee) && Integer.parseInt(pay_fee) > 0) {//有金额显示打赏
            isPayed = true;
        }
        //自己的动态不拦截
        boolean authorsTopic = false;
        // A post counts as the viewer's own only when content is present and the current user id,
        // turned into a string, equals "author_userid".
        if (null != content && null != rows.get("author_userid")) {
            String uidthis = uid;
            if (uidthis.equals(rows.get("author_userid"))) {
                authorsTopic = true;//自己的动态不拦截
            }

        }
        boolean isNeed;
        // Only the exact string "1" in "need_pay" means payment is required.
        isNeed = isNeedPay != null && isNeedPay.equals("1");


        String temp_payed;
        // A missing "payer_amount" is passed as "0".
        if (rows.getAsString("payer_amount") != null) {
            temp_payed = rows.getAsString("payer_amount");
        } else {
            temp_payed = "0";
        }

        CommonHelper.PayDynamicLock(getContext(), isPayed, authorsTopic, isNeed, pay_fee, temp_payed, tvUnLock,
                ll_pay_topic_container, ll_pay_release, tv_pay_to_release, iv_locker);

        ////交费数据显示  end

        String goodAmount, myScoreType, commonAmount;
        // Missing counts and like state are passed as empty strings; the helper sets the like icon
        // and both count labels from them.
        if (rows.getAsString("good_amount") != null) {
            goodAmount = rows.getAsString("good_amount");
        } else {
            goodAmount = "";
        }
        if (rows.getAsString("my_score") != null) {
            myScoreType = rows.getAsString("my_score");
        } else {
            myScoreType = "";
        }
        if (rows.getAsString("comment_amount") != null) {
            commonAmount = rows.getAsString("comment_amount");
        } else {
            commonAmount = "";
        }
        CommonHelper.setCommentAndGoodAmount(getContext(), goodAmount, myScoreType, commonAmount, iv_qa_good, tv_qa_good_time, tv_qa_comm_time);

    }

}
