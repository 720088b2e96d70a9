/*
 * Binds one question-and-answer row (ZDQuestionListRow) into a list item and handles taps on it.
 * The constructor looks up the item's views once and wires eight of them to one shared click
 * listener that switches on the view id. setData then fills those views for each row and stores
 * the row in the rows field, which every click path and the like request read later. The header
 * shows the expert or, for view type MY_ANSWER_1, the questioner, and only MY_ASK_1 shows the
 * ask-again bar while hiding the share, comment and like bar. Liking posts to a score endpoint
 * and, on success, updates the count and icon on the UI thread and writes the new state back into
 * the row.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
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
import com.obtetix.mindcherish.activity.answer.BigImagePagerActivity;
import com.obtetix.mindcherish.activity.expert.helper.ClassifyChooseHelper;
import com.obtetix.mindcherish.activity.helper.ForwardUtils;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.activity.questionanswer.activity.MyAskQuestionActivity;
import com.obtetix.mindcherish.adapter.ZDChoiceZhidaAdapter;
import com.obtetix.mindcherish.adapter.helper.ShareHelper;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.ShareBean;
import com.obtetix.mindcherish.bean.entity.AuthorEntity;
import com.obtetix.mindcherish.bean.entity.TagEntity;
import com.obtetix.mindcherish.bean.rows.ClassifyRows;
import com.obtetix.mindcherish.bean.rows.ZDQuestionListRow;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.fragment.MyInviteFragment;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.CommonHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 投稿智答
 */
public class ZDZhidaHolder extends BaseViewHolder<ZDQuestionListRow> {
   /**
    * Full URLs of the row's images, rebuilt by setData for each bound row and handed to the image
    * pager when the view-pictures text is tapped; the same list instance is kept, so it must be
    * cleared before refilling.
    */
   private List<String> imgList=new ArrayList<>();
    /**
     * Value the row uses to mark that the user has liked the answer; the like case and thumbUp
     * compare against it to choose between adding and deleting the score.
     */
    private final String GOOD = "good";
    private final String BAD = "bad";

    private int type;
    /**
     * Activity used to open the login screen and to post like results back onto the UI thread from
     * the HTTP callback.
     */
    Activity mAct;
    private ImageView ivHead;
    private ImageView ivV;//头像认证

    private TextView tvName;
    private TextView tvTime;
    private TextView title;
    private TextView tv_watch_pic;
    private RelativeLayout rlBottom;
    private TextView tvHint;
    private TextView tvBottomBtn;

    /**
     * Row most recently passed to setData; the click listener, askAgain and thumbUp all read it,
     * so they act on whatever row this recycled holder shows at tap time.
     */
    private ZDQuestionListRow rows;

    private RelativeLayout rl_answer;
    private RelativeLayout rl_voice;
    private ImageView iv_play_state;
    private TextView tv_voice_title;
    private TextView tv_voice_time;

    private RelativeLayout rl_text;
    private ImageView iv_text;
    private TextView tv_text_title;
    private TextView tv_text_amount;

    private TextView tv_get_count;

    /**
     * Share, comment and like bar; setData hides it for MY_ASK_1 rows.
     */
    public LinearLayout ll_tosharecommthumb;
    public LinearLayout ll_toshare;
    public LinearLayout ll_tocomm;
    public ImageView iv_qa_comm;
    public TextView tv_qa_comm_time;
    public LinearLayout ll_togood;

    public ImageView iv_qa_good;
    public TextView tv_qa_good_time;

    /**
     * The base holder inflates view_zd_ch_zhida, so $() finds views inside that layout; the
     * lookups run once here and the views are reused for every row bound later.
     */
    public ZDZhidaHolder(Activity act,ViewGroup itemView, int viewType) {
        super(itemView, R.layout.view_zd_ch_zhida);
        mAct=act;
        type = viewType;
        // The header container has id rl_head, which is the id the listener's header case matches.
        LinearLayout view_head = $(R.id.rl_head);
        view_head.setVisibility(View.VISIBLE);
        ivHead = $(R.id.iv_head);
        ivV = $(R.id.iv_head_identify);
        tvName = $(R.id.tv_head_name);
        tvTime = $(R.id.tv_head_time);

        title = $(R.id.zd_ch_zhida_title);
        tv_watch_pic = $(R.id.tv_watch_pic);

        rlBottom = $(R.id.zd_ch_zhida_bottom);
        tvHint = $(R.id.zd_ch_zhida_bottom_hint);
        tvBottomBtn = $(R.id.zd_ch_zhida_bottom_button);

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

        ll_tosharecommthumb = $(R.id.ll_tosharecommthumb);
        ll_toshare = $(R.id.ll_toshare);
        ll_tocomm = $(R.id.ll_tocomm);
        iv_qa_comm = $(R.id.iv_qa_comm);
        tv_qa_comm_time = $(R.id.tv_qa_comm_time);
        ll_togood = $(R.id.ll_togood);
        iv_qa_good = $(R.id.iv_qa_good);
        tv_qa_good_time = $(R.id.tv_qa_good_time);
        // view_bottom is declared further down but is assigned here, before any setData call.
        view_bottom = $(R.id.view_bottom);
        view_bottom.setVisibility(View.VISIBLE);
        // One listener serves all eight clickable views; each case reads rows, so it depends on
        // setData having bound a row first.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_answer:
                    {
                        // isFastDoubleClick gates opening the answer page so a quick second tap
                        // does not start a second detail screen.
                        if (!DoubleClickUtils.isFastDoubleClick()) {
                            WebDetailActivity.startActivity(getContext(), "/question/content?_to=answer&id=", rows.getId() ,rows.getTitle());
                        }
                    }
                        break;
                    case R.id.ll_toshare:
                    {
                        // The share bean is rebuilt on every tap from the current row, so it never
                        // carries data from an earlier row.
                        bean = new ShareBean();
                        String head = "";
                        // get_fee is cast to int before the check, so any fee below 1 counts as
                        // free: a fee of 0.5 becomes 0 and the title gets the limited-free prefix.
                        if ((int) rows.getGet_fee() <= 0) {
                            head = "【限免】";
                        }
                        bean.setTitle(head + rows.getExpert().getNickname() + " 回答了 " + rows.getTitle());
                        bean.setDesc("「SAMPLEAPP」 - 连接产业与金融");
                        // The link carries the row id plus the current user id as the sharer.
                        bean.setLink(Url.shareUrl + "/expert/" + rows.getId() + "?sharefrom=app&shareby=" + MindApplication.getInstance().getUserid());
                        bean.setImgUrl(rows.getExpert().getFace());
                        ShareHelper.showShareDialog((Activity) getContext(), bean);
                    }
                    break;
                    case R.id.ll_tocomm:{
                        // Commenting needs a signed-in user; otherwise the login screen opens and
                        // the tap does nothing else.
                        if (!MindApplication.getInstance().isLogin()) {
                            SignActivityV1.startLogin(mAct,"login");
                            return;
                        } else {
                            if (DoubleClickUtils.isFastDoubleClick()) {
                                // 防止快速多次点击
                                return;
                            }
                            WebDetailActivity.startActivity(getContext(), "/question/content?_to=comment&id=", rows.getId(), rows.getTitle());

                        }
                    }
                    break;
                    case R.id.ll_togood:{
                        if (!MindApplication.getInstance().isLogin()) {
                            SignActivityV1.startLogin(mAct,"login");
                            return;
                        }
                        // Toggle: only a stored score equal to GOOD leads to an unlike (empty
                        // score); null or any other value leads to a like. After thumbUp succeeds
                        // it writes the new score back, so the next tap goes the other way.
                        String score = rows.getMy_score();
                        if (score == null) {
                            //去点赞
                            thumbUp(GOOD);
                        } else if (score.equals(GOOD)) {
                            //取消点赞
                            thumbUp("");
                        } else {
                            //去点赞
                            thumbUp(GOOD);
                        }
                    }
                    break;
                    case R.id.rl_head:
                    {
                        if(!DoubleClickUtils.isFastDoubleClick()){
                            // View type MY_ANSWER_1 shows the questioner in the header (see
                            // setData), so tapping the header opens the questioner's profile. All
                            // other types open the expert's profile.
                            if(getItemViewType()==MyInviteFragment.MY_ANSWER_1){
                                SkipHelper.skipUCenterActivity((Activity) getContext(),rows.getQuestioner().getId());
                            }else{
                                SkipHelper.skipUCenterActivity((Activity) getContext(),rows.getExpert().getId());
                            }
                        }
                    }
                    break;
                    case R.id.zd_ch_zhida_bottom_button:
                    {
                        // The ask-again button does something only for view type MY_ASK_1. setData
                        // shows this button only for MY_ASK_1, and only when asking again is allowed.
                        if(getItemViewType()==MyInviteFragment.MY_ASK_1){
                            askAgain();
                        }

                    }
                    break;
                    case R.id.zd_ch_zhida_title:   //问题详情
                    {
                        if(!DoubleClickUtils.isFastDoubleClick()){
                            WebDetailActivity.startActivity(getContext(), "/question/content?_to=question&id=", rows.getId() ,rows.getTitle());
                        }

                    }
                    break;
                    case R.id.tv_watch_pic://查看图片
                    {
                        // Opens the pager at the first image of the list setData built; setData
                        // makes this view visible only when that list has at least one entry.
                        BigImagePagerActivity.startImagePagerActivity((Activity) getContext(), imgList, 0);
                    }
                    break;
                    default:
                        break;
                }
            }
        };

        view_head.setOnClickListener(listener);
        tvBottomBtn.setOnClickListener(listener);
        rl_answer.setOnClickListener(listener);
        ll_toshare.setOnClickListener(listener);
        ll_tocomm.setOnClickListener(listener);
        ll_togood.setOnClickListener(listener);
        title.setOnClickListener(listener);
        tv_watch_pic.setOnClickListener(listener);
    }

    /**
     * 再次提问
     */
    private void askAgain() {
        // Copies the row's title, expert name, id and hide flag into extras for
        // MyAskQuestionActivity in ask_again mode, with the row's id sent as pid.
        String question = rows.getTitle();
        String name = rows.getExpert().getNickname();
        String pid = rows.getId();
        String is_hide = rows.getIs_hide();

        //标签
        List<ClassifyRows> list = new ArrayList<>();
        // Converts each tag to a ClassifyRows so ClassifyChooseHelper can join their ids and names
        // into the two strings the ask screen receives. Inside the loop the local rows shadows the
        // field; getClassifys() is read from the field before the first pass.
        for (TagEntity tagEntity : rows.getClassifys()) {
            ClassifyRows rows = new ClassifyRows();
            rows.setId(tagEntity.getId());
            rows.setName(tagEntity.getName());
            list.add(rows);
        }
        String classify_ids = ClassifyChooseHelper.getStringValueId(list);
        String classify_name = ClassifyChooseHelper.getStringValueName(list);

        // ForwardUtils receives the target class separately, so this intent only carries the
        // extras.
        Intent intent = new Intent();
        intent.putExtra("classify_ids", classify_ids);
        intent.putExtra("classify_name", classify_name);
        intent.putExtra("selectType", "ask_again");
        intent.putExtra("title", question);
        intent.putExtra("pid", pid);
        intent.putExtra("name", name);
        intent.putExtra("is_hide", is_hide);
        ForwardUtils.toSkipActivity(getContext(), MyAskQuestionActivity.class, intent, false, -1);
    }

    /**
     * Sends a like (score equal to GOOD) to score/add or, for any other score, a removal to
     * score/delete; both requests carry the row's archive_id and the score value good. The reply
     * is parsed as a Code, and only code 0 changes the views and the row.
     */
    private void thumbUp(final String score) {
        String url = "";
        HashMap<String, Object> map = new HashMap<>();
        String archive_id = rows.getArchive_id();
        if (score.equals(GOOD)) {
            url = Url.logURL + "/v1/score/add" + Url.getLoginUrl();
            map.put("archive_id", archive_id);
            map.put("score", "good");
        } else {
            url = Url.logURL + "/v1/score/delete" + Url.getLoginUrl();
            map.put("archive_id", archive_id);
            map.put("score", "good");
        }

        final Myxhttp http = new Myxhttp();
        http.Post(url, map, new MyCallBack<String>() {

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String ss) {
                super.onSuccess(ss);
                Code code = new MyGson().Gson(ss, Code.class);
                if (code.getCode() == 0) {
                    // Count read from the row when the reply arrives; both branches derive the new
                    // count from it. Example: 3 likes plus a like gives 4 with the filled icon; 1
                    // like and an unlike gives 0, which hides the counter instead of showing zero.
                    final int good_tiem = rows.getGood_amount();

                    if (score != null && score.equals(GOOD)) {
                        // View changes and the row update are posted through runOnUiThread so they
                        // run on the UI thread.
                        mAct.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                int good_time = good_tiem;
                                good_time++;
                                tv_qa_good_time.setVisibility(View.VISIBLE);
                                tv_qa_good_time.setText(NormalUtils.getStringNumber(good_time));
                                iv_qa_good.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qa_good));
                                // Writing the count and score back into the row keeps the toggle
                                // and a later rebind of this row in step with what is shown.
                                rows.setGood_amount(good_time);
                                rows.setMy_score(GOOD);
                            }
                        });
                    } else {
                        mAct.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                int good_time = good_tiem;
                                good_time--;
                                if (good_time == 0) {
                                    tv_qa_good_time.setVisibility(View.INVISIBLE);
                                } else {
                                    tv_qa_good_time.setVisibility(View.VISIBLE);
                                    tv_qa_good_time.setText(NormalUtils.getStringNumber(good_time));
                                }
                                iv_qa_good.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qa_good_def));
                                rows.setGood_amount(good_time);
                                // An empty score, not null, marks the unliked state; the listener
                                // treats both alike and likes on the next tap.
                                rows.setMy_score("");
                            }
                        });
                    }
                } else {
                    // Any non-zero code shows the server's message and leaves the count, icon and
                    // row unchanged.
                    Toast.makeText(getContext(), code.getMsg(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private View view_bottom;
    /**
     * Last share payload, built by the share case of the listener.
     */
    ShareBean bean;

    @Override
    public void setData(final ZDQuestionListRow data) {
        super.setData(data);
        // Stored first so the click handlers see this row as soon as binding starts.
        rows = data;
        String headerUrl = "";
        String level_name = "";
        String is_expert = "";
        String articleType = "";
        String dateTips = "";
        String name = "";

        // ATTENTION, HIS_ANSWER and every type except MY_ANSWER_1 fill the header from the expert;
        // MY_ANSWER_1 uses the questioner. Every branch reads the answer date, so the answer must
        // not be null here, even though a later step checks for null.
        if (getItemViewType() == ZDChoiceZhidaAdapter.ATTENTION) {
            AuthorEntity expert = data.getExpert();
            headerUrl = expert.getFace() != null ? expert.getFace() : "";
            level_name = expert.getExpert_level_name() != null ? expert.getExpert_level_name() : "";
            is_expert = expert.getIs_expert() != null ? expert.getIs_expert() : "";
            name = data.getExpert() != null ? (data.getExpert().getNickname() != null ? data.getExpert().getNickname() : "") : "";
            dateTips = data.getAnswer().getDate() != null ? data.getAnswer().getDate() : "";
        } else if (getItemViewType() == ZDChoiceZhidaAdapter.HIS_ANSWER) {
            AuthorEntity expert = data.getExpert();
            headerUrl = expert.getFace() != null ? expert.getFace() : "";
            level_name = expert.getExpert_level_name() != null ? expert.getExpert_level_name() : "";
            is_expert = expert.getIs_expert() != null ? expert.getIs_expert() : "";
            name = expert.getNickname() != null ? expert.getNickname() : "";
            dateTips = data.getAnswer().getDate() != null ? data.getAnswer().getDate() : "";
        } else {
            if (getItemViewType() != MyInviteFragment.MY_ANSWER_1) {
                AuthorEntity expert = data.getExpert();
                headerUrl = expert.getFace() != null ? expert.getFace() : "";
                level_name = expert.getExpert_level_name() != null ? expert.getExpert_level_name() : "";
                is_expert = expert.getIs_expert() != null ? expert.getIs_expert() : "";
                name = expert.getNickname() != null ? expert.getNickname() : "";
                dateTips = data.getAnswer().getDate() != null ? data.getAnswer().getDate() : "";
            } else {
                AuthorEntity questioner = data.getQuestioner();
                headerUrl = questioner.getFace() != null ? questioner.getFace() : "";
                level_name = questioner.getExpert_level_name() != null ? questioner.getExpert_level_name() : "";
                is_expert = questioner.getIs_expert() != null ? questioner.getIs_expert() : "";
                name = questioner.getNickname() != null ? questioner.getNickname() : "";
                dateTips = data.getAnswer().getDate() != null ? data.getAnswer().getDate() : "";
            }
        }
        // The article type text comes from NormalUtils.getActorType with every occurrence of actor
        // removed; a null arctype leaves it empty.
        articleType = data.getArctype() != null ? NormalUtils.getActorType(data.getArctype()) : "";
        articleType = articleType.replace("actor", "");
        // One helper fills avatar, verified badge, name and time line from the strings gathered
        // above, where empty strings stand for missing values.
        CommonHelper.setHeaderNameAndTime(getContext(), name, dateTips, articleType, headerUrl, is_expert, level_name, ivHead, ivV, tvName, tvTime);
        //设置再次提问的Hint
        if (getItemViewType() == MyInviteFragment.MY_ASK_1) {
            // Checks run in order and the first match picks the hint: asking again not allowed,
            // then a follow-up question (pid not 0), then an added amount not 0, then the expert
            // accepting questions. Only that fourth case sets a button label, so the button shows
            // only then; for example can_ask_again 0 gives the first hint even when the expert
            // allows questions. pid, addition_amount and the expert's allow_asked must not be null
            // for this type.
            rlBottom.setVisibility(View.VISIBLE);
            String hint = "";
            String btnStr = "";
            if (data.getCan_ask_again() == 0) {
                hint = getContext().getResources().getString(R.string.tv_invite_my_answer0_can_ask_again);
            } else if (!data.getPid().equals("0")) {
                hint = getContext().getResources().getString(R.string.tv_invite_my_answer0_pid);
            } else if (!data.getAddition_amount().equals("0")) {
                hint = getContext().getResources().getString(R.string.tv_invite_my_answer0_addition_amount);
            } else if (!data.getExpert().getAllow_asked().equals("0")) {
                hint = getContext().getResources().getString(R.string.hint_of_ask_again);
                btnStr = getContext().getResources().getString(R.string.ask_again_now);
            } else {
                hint = getContext().getResources().getString(R.string.tv_invite_my_answer0_allow_asked);
            }
            tvHint.setText(hint);
            if (!TextUtils.isEmpty(btnStr)) {
                tvBottomBtn.setVisibility(View.VISIBLE);
                tvBottomBtn.setText(btnStr);
            } else {
                tvBottomBtn.setVisibility(View.GONE);
            }
            ll_tosharecommthumb.setVisibility(View.GONE);
        }
        title.setText(data.getTitle());

        // The shared list is cleared on every bind, since a recycled holder would otherwise keep
        // the previous row's images.
        if(imgList!=null){
            imgList.clear();
        }

        // A src is preferred and turned into a full URL by ImageMethods.getUrl; otherwise a url is
        // used as given, and images with neither are skipped, so the view-pictures text shows only
        // if at least one URL was collected.
        if (data.getImages() != null && data.getImages().size() > 0) {
            for (int i = 0; i < data.getImages().size(); i++) {
                if (data.getImages().get(i).getSrc() != null) {
                    imgList.add(ImageMethods.getUrl(data.getImages().get(i).getSrc()));
                } else {
                    if (data.getImages().get(i).getUrl() != null) {
                        imgList.add(data.getImages().get(i).getUrl());
                    }
                }
            }
            if (imgList.size() > 0) {
                tv_watch_pic.setVisibility(View.VISIBLE);
            } else {
                tv_watch_pic.setVisibility(View.GONE);
            }
        } else {
            tv_watch_pic.setVisibility(View.GONE);
        }
        // The fee is truncated to an int before being passed on as a string, and need_pay must be
        // a numeric string or parseInt throws NumberFormatException.
        int fee = (int) data.getGet_fee();
        int need_pay = Integer.parseInt(data.getNeed_pay());
        String is_voice = "";
        String length = "";
        String describe = "";
        String get_count = "";
        // With no answer, the voice flag, length, description and reader count all stay empty for
        // BuyHelper.
        if (data.getAnswer() != null) {
            is_voice = data.getAnswer().getIs_voice() != null ? data.getAnswer().getIs_voice() : "";
            length = data.getAnswer().getLength() != null ? data.getAnswer().getLength() : "";
            describe = data.getAnswer().getContent_flag() != null ? data.getAnswer().getContent_flag() : "";
            // The count line joins the visitor number with a localized suffix, for example 12
            // followed by the person_get_answer text.
            get_count = data.getVisiter_amount() + getContext().getResources().getString(R.string.person_get_answer);
        }
        // BuyHelper chooses between the voice and text answer blocks and their free or paid look
        // from these values.
        BuyHelper.setVoiceOrTextIsFree(getContext(), is_voice, String.valueOf(fee), need_pay, length, describe, get_count, rl_voice, iv_play_state, tv_voice_title, tv_voice_time, rl_text, iv_text, tv_text_title, tv_text_amount, tv_get_count);

        String good_amount = "";
        String my_score = "";
        String comment_amount = "";
        // Like and comment counts go to the helper as strings, with a null my_score passed as
        // empty, so the like icon state matches what the toggle in the listener expects.
        good_amount = String.valueOf(data.getGood_amount());
        my_score = data.getMy_score() != null ? data.getMy_score() : "";
        comment_amount = String.valueOf(data.getComment_amount());
        CommonHelper.setCommentAndGoodAmount(getContext(),good_amount,my_score,comment_amount,iv_qa_good,tv_qa_good_time,tv_qa_comm_time);

    }
}
