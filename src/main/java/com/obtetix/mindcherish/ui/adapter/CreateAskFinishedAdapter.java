/*
 * Binds finished question-and-answer rows into a RecyclerView, shows a placeholder layout for an
 * empty list, and lets a host react to like taps. convert gathers the row's expert, answer, image,
 * circle, score and follow-up fields with empty or zero fallbacks. It fills the item layout
 * through BuyHelper, CreateHelper and CommonHelper, then attaches click handlers in initListener.
 * A like tap stores the row position in index and calls the registered BottomGoodClickListener.
 * setRefreshScoreData then applies a like or unlike to the row at index and rebinds it. The
 * constructor's tag decides whether the share/comment/like bar is shown.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.create.CreateAskFinishedBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.CommonHelper;
import com.obtetix.mindcherish.ui.helper.CreateHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.ArrayList;
import java.util.List;

/*
*　类名称：CreateAskFinishedAdapter
*　类说明：创建问答完成问答
*/
public class CreateAskFinishedAdapter extends MultiItemRecycleViewAdapter<CreateAskFinishedBean.DataBean.RowsBean> {

    /**
     * Position of the row whose like area or follow-up button was tapped most recently.
     * setRefreshScoreData updates whichever row this names, so a tap on another row before the
     * refresh retargets it.
     */
    private int index = 0;
    /**
     * Host callback for like taps; while it is null, tapping the like area neither calls anything
     * nor changes index.
     */
    private BottomGoodClickListener listener;

    public CreateAskFinishedAdapter(final Context mContext, final List<CreateAskFinishedBean.DataBean.RowsBean> datas, final String tag) {
        super(mContext, datas, tag, new MultiItemTypeSupport<CreateAskFinishedBean.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int viewType) {
                // The view type is the layout id itself. Only a non-null, empty list selects the
                // placeholder, and the size is read on each call; getItemViewType below must keep
                // the same condition.
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                } else {
                    return R.layout.item_create_ask_finished;
                }
            }

            @Override
            public int getItemViewType(int position, CreateAskFinishedBean.DataBean.RowsBean rowsBean) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                } else {
                    return R.layout.item_create_ask_finished;
                }
            }
        });

    }

    /**
     * 初始化控件点击事件
     */
    private void initListener(final int position, final String expert_id, final String expert_name,
                              final List<String> imageUrls, final String qa_id, final String title, final String type,
                              final String expFace, final String my_score, final String archive_id, final String isHide,
                              final String circleName, final String circleid,
                              final int good_amount, final int comment_amount,
                              LinearLayout llFromCircle, LinearLayout rlHead, TextView tvTitle,
                              TextView tvWatchPic, RelativeLayout rlAnswer,
                              TextView tvSendAsk, LinearLayout ll_togood,
                              LinearLayout ll_tocomm, LinearLayout ll_toshare) {
        //跳转到拥有者圈子
        llFromCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipCircleWebDetail(mContext, circleid, "圈子详情");
            }
        });
        //跳转到达人详情
        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipUCenterActivity((Activity) mContext, expert_id);
            }
        });
        // Opens the big-image viewer at the first entry of the list that convert built from each
        // image's src, or from its url when src is null.
        tvWatchPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipWatchBigImage((Activity) mContext, imageUrls, 0);
            }
        });
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title and the answer area both open the same question detail page with the
                // row's id and title.
                SkipHelper.skipQuestionWebDetail(mContext, qa_id, title);
            }
        });
        rlAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipQuestionWebDetail(mContext, qa_id, title);
            }
        });
        tvSendAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting index here makes a later setRefreshScoreData act on this row. The row
                // object passed on is read from mDatas at the bind-time position.
                index = position;
                SkipHelper.skipMyAskQuestion((Activity) mContext, mDatas.get(index), qa_id, title,
                        expert_name, isHide);
            }
        });
        //底部
        ll_togood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check comes before index is set, so without a listener a like tap
                // leaves index unchanged.
                if (listener != null) {
                    index = position;
                    // Hands the host the row's current score string and the archive id that a like
                    // needs; the adapter changes nothing until setRefreshScoreData is called.
                    listener.setGoodClick(my_score, archive_id);
                }
            }
        });
        ll_tocomm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipQuestionComment(mContext, qa_id, "");
            }
        });
        ll_toshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到分享
                SkipHelper.skipShare(mContext, "expert", circleName, "", title, expert_name, qa_id, expFace, null, "", "", "");
            }
        });
    }

    /**
     * Implemented by the screen that owns this adapter and registered through setListener.
     */
    public interface BottomGoodClickListener {
        void setGoodClick(String my_score, String archive_id);
    }

    public void setListener(BottomGoodClickListener listener) {
        this.listener = listener;
    }

    //刷新点赞状态和赞个数
    public void setRefreshScoreData(String myScoreTag) {

        // A tag of "0" clears my_score and lowers good_amount without going below zero. Any other
        // tag, including null, sets my_score to "good" and adds one. Example: count 3 with "0"
        // gives 2, count 0 with "0" stays 0, and count 3 with "1" gives 4. The size check keeps a
        // stale index from reading past the list.
        if (mDatas != null && mDatas.size() > index) {
            if (mDatas.get(index) != null) {
                int good_amount = mDatas.get(index).getGood_amount();
                if ("0".equals(myScoreTag)) {
                    mDatas.get(index).setMy_score("");
                    mDatas.get(index).setGood_amount(good_amount > 0 ? good_amount - 1 : 0);
                } else {
                    mDatas.get(index).setMy_score("good");
                    mDatas.get(index).setGood_amount(good_amount + 1);
                }
            }
        }
        // Rebinding this position makes convert redraw the like icon and count from the changed
        // row.
        notifyItemChanged(index);
    }

    @Override
    public void convert(ViewHolderHelper helper, CreateAskFinishedBean.DataBean.RowsBean item) {
        //数据展示
        String face = "";
        // Strings default to empty and counts to zero, so a null row or null nested object still
        // binds with blank text.
        String is_expert = "";
        String expert_level_name = "";
        String expert_name = "";
        String expert_id = "";
        String q_answer_date = "";
        String voice_title = "";
        String voice_time = "";
        String text_title = "";

        String get_fee = "";

        String title = "";
        // Built in the same order as the row's images and later handed to the big-image viewer
        // through initListener.
        List<String> imageUrls = new ArrayList<>();

        String qa_id = "";
        String archive_id = "";//点赞需要的id
        String myScore = "";
        String circle_name = "";//归属的圈子名称
        String circle_id = "";//归属的圈子id
        String visiter_amount = "";//访问量
        int need_pay = 0;//所需金额
        int good_amount = 0;//赞个数
        int comment_amount = 0;//评论个数
        String can_ask_again = "";//能否再次提问
        String pid = "";//再次提问pid
        String addition_amount = "";//再次提问追问金额
        String isHide = "";//是否隐藏
        String FINISHED_ALLOW_ASKED_EXPORT = "";//是否允许提问

        // All reads are skipped for a null row.
        if (item != null) {
            if (item.getExpert() != null) {
                if (item.getExpert().getFace() != null) {
                    face = item.getExpert().getFace();
                }
                if (item.getExpert().getIs_expert() != null) {
                    is_expert = item.getExpert().getIs_expert();
                }
                if (item.getExpert().getExpert_level_name() != null) {
                    expert_level_name = item.getExpert().getExpert_level_name();
                }
                if (item.getExpert().getNickname() != null) {
                    expert_name = item.getExpert().getNickname();
                }
                if (item.getExpert().getId() != null) {
                    expert_id = item.getExpert().getId();
                }
                // The expert's allow_asked value is later passed to setAskFinishedAgain together
                // with the follow-up fields.
                if (item.getExpert().getAllow_asked() != null) {
                    FINISHED_ALLOW_ASKED_EXPORT = item.getExpert().getAllow_asked();
                }
            }
            // is_voice, length and content_flag from the answer feed the voice/text block through
            // setVoiceOrTextIsFree; a null answer leaves all four empty.
            if (item.getAnswer() != null) {
                if (item.getAnswer().getDate() != null) {
                    q_answer_date = item.getAnswer().getDate();
                }
                if (item.getAnswer().getIs_voice() != null) {
                    voice_title = item.getAnswer().getIs_voice();
                }
                if (item.getAnswer().getLength() != null) {
                    voice_time = item.getAnswer().getLength();
                }
                if (item.getAnswer().getContent_flag() != null) {
                    text_title = item.getAnswer().getContent_flag();
                }
            }
            if (item.getTitle() != null) {
                title = item.getTitle();
            }
            // A src is run through ImageMethods.getUrl, while a url is used unchanged. An image
            // with neither is skipped, so the list can be shorter than getImages().
            if (item.getImages() != null && item.getImages().size() > 0) {
                for (int i = 0; i < item.getImages().size(); i++) {
                    if (item.getImages().get(i).getSrc() != null) {
                        imageUrls.add(ImageMethods.getUrl(item.getImages().get(i).getSrc()));
                    } else if (item.getImages().get(i).getUrl() != null) {
                        imageUrls.add(item.getImages().get(i).getUrl());
                    }
                }
            }
            if (item.getId() != null) {
                qa_id = item.getId();
            }
            if (item.getArchive_id() != null) {
                archive_id = item.getArchive_id();
            }
            if (item.getIs_free() != null) {
                item.getIs_free();
            }
            // get_fee feeds both the voice/text block and the type argument of initListener.
            if (item.getGet_fee() != null) {
                get_fee = item.getGet_fee();
            }
            if (item.getMy_score() != null) {
                myScore = item.getMy_score();
            }
            if (item.getCircle() != null) {
                if (item.getCircle().getId() != null) {
                    circle_id = item.getCircle().getId();
                }
                if (item.getCircle().getName() != null) {
                    circle_name = item.getCircle().getName();
                }
            }
            // The visitor count is joined with the person_get_answer resource text. For example, a
            // count of 12 becomes "12" followed by that text.
            visiter_amount = item.getVisiter_amount() + mContext.getResources().getString(R.string.person_get_answer);
            // A need_pay that is null or not an integer leaves need_pay at zero.
            try {
                need_pay = Integer.parseInt(item.getNeed_pay());
            } catch (NumberFormatException e) {
                need_pay = 0;
            }
            // Both counts are plain ints on the row, so no null check is needed;
            // setRefreshScoreData changes good_amount and it is read again here on the next bind.
            good_amount = item.getGood_amount();
            comment_amount = item.getComment_amount();
            if (item.getCan_ask_again() != null) {
                can_ask_again = item.getCan_ask_again();
            }
            if (item.getPid() != null) {
                pid = item.getPid();
            }
            if (item.getAddition_amount() != null) {
                addition_amount = item.getAddition_amount();
            }
            if (item.getIs_hide() != null) {
                isHide = item.getIs_hide();
            }
        }
        int layoutId = helper.getLayoutId();

        // Each case only looks up views that exist in the layout this holder was inflated with.
        switch (layoutId) {
            case R.layout.item_create_ask_finished:
                LinearLayout ll_fromcircle = (LinearLayout) helper.getView(R.id.ll_from_circle);
                TextView tv_circle_name = (TextView) helper.getView(R.id.tv_circle_name);
                LinearLayout rl_head = (LinearLayout) helper.getView(R.id.rl_head);
                ImageView iv_head = (ImageView) helper.getView(R.id.iv_head);
                ImageView iv_head_identify = (ImageView) helper.getView(R.id.iv_head_identify);
                TextView tv_title = (TextView) helper.getView(R.id.tv_title);
                TextView tv_watch_pic = (TextView) helper.getView(R.id.tv_watch_pic);
                RelativeLayout rl_answer = (RelativeLayout) helper.getView(R.id.rl_answer);
                RelativeLayout rl_voice = (RelativeLayout) helper.getView(R.id.rl_voice);
                ImageView iv_play_state = (ImageView) helper.getView(R.id.iv_play_state);
                TextView tv_voice_title = (TextView) helper.getView(R.id.tv_voice_title);
                TextView tv_voice_time = (TextView) helper.getView(R.id.tv_voice_time);
                RelativeLayout rl_text = (RelativeLayout) helper.getView(R.id.rl_text);
                ImageView iv_text = (ImageView) helper.getView(R.id.iv_text);
                TextView tv_text_title = (TextView) helper.getView(R.id.tv_text_title);
                TextView tv_text_amount = (TextView) helper.getView(R.id.tv_text_amount);
                TextView tv_get_count = (TextView) helper.getView(R.id.tv_get_count);
                RelativeLayout rl_bottom_container = (RelativeLayout) helper.getView(R.id.rl_bottom_container);
                TextView tv_alarm_content = (TextView) helper.getView(R.id.tv_alarm_content);
                TextView tv_send_ask = (TextView) helper.getView(R.id.tv_send_ask);

                LinearLayout ll_toocommthumb = (LinearLayout) helper.getView(R.id.ll_tosharecommthumb);
                LinearLayout ll_toshare = (LinearLayout) helper.getView(R.id.ll_toshare);
                LinearLayout ll_tocomm = (LinearLayout) helper.getView(R.id.ll_tocomm);

                ImageView iv_qa_comm = (ImageView) helper.getView(R.id.iv_qa_comm);
                TextView tv_qa_comm_time = (TextView) helper.getView(R.id.tv_qa_comm_time);

                LinearLayout ll_togood = (LinearLayout) helper.getView(R.id.ll_togood);
                ImageView iv_qa_good = (ImageView) helper.getView(R.id.iv_qa_good);
                TextView tv_qa_good_time = (TextView) helper.getView(R.id.tv_qa_good_time);

                List<String> imgUrl = new ArrayList<>();
                // imgUrl is rebuilt with the same src-then-url rule. Whenever the row has any
                // image entries, the title goes through setTextSpannableString with that list,
                // even if no entry yielded a URL. Otherwise the plain title is set.
                if (item.getImages() != null && item.getImages().size() > 0) {
                    for (int i = 0; i < item.getImages().size(); i++) {
                        if (item.getImages().get(i).getSrc() != null) {
                            imgUrl.add(ImageMethods.getUrl(item.getImages().get(i).getSrc()));
                        } else if (item.getImages().get(i).getUrl() != null) {
                            imgUrl.add(item.getImages().get(i).getUrl());
                        }
                    }
                    BuyHelper.setTextSpannableString(tv_title, item.getTitle(), imgUrl);
                } else {
                    //标题
                    BuyHelper.setTitle(mContext, tv_title, item.getTitle());
                }
                // The share/comment/like bar is shown only when the adapter was created with the
                // "from_ucenter" tag; any other or empty tag hides it.
                if (!TextUtils.isEmpty(tag) && tag.equals("from_ucenter")) {
                    ll_toocommthumb.setVisibility(View.VISIBLE);
                } else {
                    ll_toocommthumb.setVisibility(View.GONE);
                }
                ImageMethods ig = new ImageMethods();
                // The raw face value goes through Url.getFaceurl before loading; the same raw
                // value is later passed to the share screen.
                ig.setFaceImage(mContext, iv_head, Url.getFaceurl(face));
                //是否是达人
                BuyHelper.setExpert(mContext, is_expert, expert_level_name, iv_head_identify);
                helper.setText(R.id.tv_head_name, expert_name);
                // The answer date is reformatted with the trends_time_pattern resource. The helper
                // calls that follow fill the circle, voice/text, follow-up, bottom-button and
                // like/comment views from the values gathered above.
                helper.setText(R.id.tv_head_time, NormalUtils.getFormatDateTime(mContext.getString(R.string.trends_time_pattern),
                        q_answer_date));
                //是否是专属圈子
                CreateHelper.setOwnerCircle(mContext, circle_name, ll_fromcircle, tv_circle_name);
                //声音听取 文字偷听问题标题
                BuyHelper.setVoiceOrTextIsFree(mContext, voice_title, get_fee, need_pay, voice_time, text_title, visiter_amount, rl_voice,
                        iv_play_state, tv_voice_title, tv_voice_time, rl_text, iv_text,
                        tv_text_title, tv_text_amount, tv_get_count);

                //底部追问相关布局
                CreateHelper.setAskFinishedAgain(mContext, can_ask_again, pid, addition_amount, FINISHED_ALLOW_ASKED_EXPORT, tv_alarm_content, tv_send_ask);
                //是否显示底部追问按钮等
                CreateHelper.setBottomAskBtnVisible(mContext, tag, rl_bottom_container);
                //评论，赞
                CommonHelper.setCommentAndGoodAmount(mContext,
                        String.valueOf(good_amount),
                        myScore,
                        String.valueOf(comment_amount),
                        iv_qa_good,
                        tv_qa_good_time,
                        tv_qa_comm_time);
                //监听
                initListener(getPosition(helper), expert_id, expert_name, imageUrls, qa_id, title, get_fee,
                        face, myScore, archive_id, isHide, circle_name, circle_id, good_amount, comment_amount,
                        ll_fromcircle, rl_head, tv_title, tv_watch_pic,rl_answer, tv_send_ask,
                        ll_togood, ll_tocomm, ll_toshare);
                break;

            // The placeholder only shows the empty-question message and attaches no listeners.
            case R.layout.layout_empty_view2:
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_ask_content));
                break;
        }
    }
}
