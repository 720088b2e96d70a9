/*
 * Binds the completed-answers list. For each row, convert copies the bean's values into locals
 * that default to empty strings or 0, uses them to fill the item layout through BuyHelper and
 * CreateHelper, and passes them to initListener to wire the row's tap targets. The constructor's
 * tag decides who heads the row: with "from_ucenter" the expert is shown with no ask label,
 * otherwise the questioner is shown with a first-ask or ask-again label. A like tap stores the row
 * position in index and calls the BottomGoodClickListener. The caller then calls
 * setRefreshScoreData to flip that row's like state and redraw it.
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
import com.obtetix.mindcherish.bean.bean2.create.CreateAnswerFinishedBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.CreateHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答 - 已完成
 */
public class CreateAnswerFinishedAdapter extends MultiItemRecycleViewAdapter<CreateAnswerFinishedBean.DataBean.RowsBean> {
    /**
     * Receives like taps. While it is null, tapping the like area does nothing and leaves index
     * unchanged.
     */
    private BottomGoodClickListener listener;
    /**
     * Position of the row whose like area was last tapped while a listener was set.
     * setRefreshScoreData edits only this row, so it must be called after setGoodClick and before
     * another tap changes index. Starts at 0.
     */
    private int index = 0;

    /**
     * The tag goes to the superclass and is read later as tag in convert and initListener. Only
     * the exact value "from_ucenter" changes behaviour in this adapter.
     */
    public CreateAnswerFinishedAdapter(Context mContext, List<CreateAnswerFinishedBean.DataBean.RowsBean> datas, String tag) {
        super(mContext, datas, tag, new MultiItemTypeSupport<CreateAnswerFinishedBean.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int viewType) {
                // Checks the list object passed to this constructor. A non-null list with no rows
                // selects the empty-message layout; a null list or a list with rows selects the
                // answer item layout.
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_create_answer_finished;
            }

            // Same rule as getLayoutId, ignoring position and item, so all rows bound while the
            // list has the same size get the same type.
            @Override
            public int getItemViewType(int position, CreateAnswerFinishedBean.DataBean.RowsBean item) {
                // The layout id is also used as the view type, so convert can switch on helper.getLayoutId()
                // and match the layout ids directly.
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_create_answer_finished;
            }

        });
    }


    //======================================================================================================================
    //--------------------------------------------------------监听--------------------------------------------------------
    //======================================================================================================================


    private void initListener(final int position, final String questioner_id,
                              final String qUestionerId,
                              final String nickname,
                              final List<String> imgList,
                              final String id,
                              final String title,
                              final String get_fee,
                              final String face,
                              final String my_score,
                              final String archive_id,
                              final String circleInfoId,
                              final LinearLayout ll_from_circle,
                              final LinearLayout rlHead,
                              final TextView tv_title,
                              final TextView tv_watch_pic,
                              final RelativeLayout rl_answer,
                              final LinearLayout ll_good,
                              final LinearLayout ll_comment,
                              final LinearLayout ll_share) {

        // Each bind sets fresh listeners, and setOnClickListener replaces the one left from a
        // recycled view's previous row. The (Activity) casts at tap time require the adapter to be
        // built with an Activity context.
        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In the user-centre list the head shows the expert, so the tap opens the id read
                // from getExpert(). Elsewhere it opens the questioner's id, which matches whose
                // face convert drew.
                if (tag.equals("from_ucenter")) {
                    SkipHelper.skipUCenterActivity((Activity) mContext, questioner_id);
                } else {
                    SkipHelper.skipUCenterActivity((Activity) mContext, qUestionerId);
                }
            }
        });

        ll_from_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the circle detail with the id from getCircle(), or with an empty string
                // when the row carries no circle.
                SkipHelper.skipCircleWebDetail(mContext, circleInfoId, "圈子详情");
            }
        });

        tv_watch_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the image viewer at the first entry of the list built in convert, which
                // holds only images that had a src or a url.
                SkipHelper.skipWatchBigImage((Activity) mContext, imgList, 0);
            }
        });

        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title opens the expert question detail page, while the answer block opens
                // the plain question detail page; both pages get the same row id and title.
                SkipHelper.skipExpertQuestionWebDetail(mContext, id, title);
            }
        });

        rl_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipQuestionWebDetail(mContext, id, title);
            }
        });

        ll_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Set before the callback so that the later setRefreshScoreData call targets
                    // this row. position is the holder position captured when the row was bound.
                    index = position;
                    listener.setGoodClick(my_score, archive_id);
                }
            }
        });

        ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SkipHelper.skipQuestionComment(mContext, id, title);
            }
        });

        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share data uses the expert's nickname and face in every list, along with the fee
                // text, title and question id; the remaining arguments are empty strings or null.
                SkipHelper.skipShare(mContext, "question", "", get_fee, title, nickname, id, face, null, "", "", "");
            }
        });
    }


    //======================================================================================================================
    //--------------------------------------------------------赋值--------------------------------------------------------
    //======================================================================================================================


    @Override
    public void convert(ViewHolderHelper helper, CreateAnswerFinishedBean.DataBean.RowsBean item) {

        // Every value starts as an empty string or 0, so a missing bean, nested object or getter
        // result leaves a blank rather than null for the helpers below.
        String questioner_id = "";
        String nickname = "";
        String face = "";
        String is_expert = "";
        String expert_level_name = "";
        String date = "";
        String length = "";
        String contentFlag = "";
        String title = "";
        String isFree = "";
        String is_free = "";
        String get_fee = "";
        int need_pay = 0;
        String my_score = "";

        String askText = "";

        String qUestionerNickName = "";
        String qUestionerFace = "";
        String qUestionerIsExpert = "";
        String qUestionerExpertLevelName = "";
        String qUestionerId = "";

        String circleName = "";
        String circleInfoId = "";
        int good_amount = 0;
        int comment_amount = 0;

        String id = "";
        String archive_id = "";
        List<String> imgurls = new ArrayList<>();
        String visiter_amount = "";

        // A null item skips extraction, and the row is then bound with all defaults.
        if (item != null) {

            //用户头像部分
            if (item.getExpert() != null) {
                // The expert block supplies the face, badge and name for the user-centre head,
                // plus the nickname and face used for sharing in every list.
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
                    nickname = item.getExpert().getNickname();
                }
                if (item.getExpert().getId() != null) {
                    questioner_id = item.getExpert().getId();
                }
            }

            if (item.getAnswer() != null) {
                if (item.getAnswer().getDate() != null) {
                    date = item.getAnswer().getDate();
                }
                if (item.getAnswer().getIs_voice() != null) {
                    // The answer's is_voice value is kept in isFree and later passed as the first
                    // flag to setVoiceOrTextIsFree. It is separate from the row's is_free read
                    // below.
                    isFree = item.getAnswer().getIs_voice();
                }
                if (item.getAnswer().getLength() != null) {
                    length = item.getAnswer().getLength();
                }
                if (item.getAnswer().getContent_flag() != null) {
                    contentFlag = item.getAnswer().getContent_flag();
                }
            }

            if (item.getQuestioner() != null) {
                // Questioner fields fill the head outside the user-centre list and give the
                // profile id opened there.
                if (item.getQuestioner().getFace() != null) {
                    qUestionerFace = item.getQuestioner().getFace();
                }
                if (item.getQuestioner().getIs_expert() != null) {
                    qUestionerIsExpert = item.getQuestioner().getIs_expert();
                }
                if (item.getQuestioner().getExpert_level_name() != null) {
                    qUestionerExpertLevelName = item.getQuestioner().getExpert_level_name();
                }
                if (item.getQuestioner().getNickname() != null) {
                    qUestionerNickName = item.getQuestioner().getNickname();
                }
                if (item.getQuestioner().getId() != null) {
                    qUestionerId = item.getQuestioner().getId();
                }
            }

            //头部部分
            if (item.getTitle() != null) {
                title = item.getTitle();
            }

            //图片查看
            if (item.getImages() != null && item.getImages().size() > 0) {
                // Each image prefers src, resolved through ImageMethods.getUrl, and falls back to
                // url unchanged; an image with neither is skipped. For example, images [src a, url
                // b, none] give a list of two entries.
                for (int i = 0; i < item.getImages().size(); i++) {
                    if (item.getImages().get(i).getSrc() != null) {
                        imgurls.add(ImageMethods.getUrl(item.getImages().get(i).getSrc()));
                    } else if (item.getImages().get(i).getUrl() != null) {
                        imgurls.add(item.getImages().get(i).getUrl());
                    }
                }
            }


            String pid = "";
            if (item.getPid() != null) {
                pid = item.getPid();
            }

            // askText stays empty in the user-centre list, so the head name there is the nickname
            // plus two trailing spaces. Elsewhere, an empty pid or "0" marks a first question
            // (askquiz), and any other pid, such as "57", marks a follow-up (ask_again).
            if (!tag.equals("from_ucenter")) {
                if (TextUtils.isEmpty(pid) || pid.equals("0")) {
                    askText = mContext.getResources().getString(R.string.askquiz);
                } else {
                    askText = mContext.getResources().getString(R.string.ask_again);
                }
            }


            if (item.getId() != null) {
                id = item.getId();
            }

            if (item.getArchive_id() != null) {
                archive_id = item.getArchive_id();
            }

            if (item.getIs_free() != null) {
                is_free = item.getIs_free();
            }
            if (item.getGet_fee() != null) {
                get_fee = item.getGet_fee();
            }

            if (item.getMy_score() != null) {
                my_score = item.getMy_score();
            }

            if (item.getCircle() != null) {
                if (item.getCircle().getId() != null) {
                    circleInfoId = item.getCircle().getId();
                }
            }

            if (item.getCircle() != null) {
                if (item.getCircle().getName() != null) {
                    circleName = item.getCircle().getName();
                }
            }


            //浏览人数
            visiter_amount = item.getVisiter_amount() + mContext.getResources().getString(R.string.person_get_answer);
            //浏览金额
            try {
                // Falls back to 0 whenever the text is not a whole number: "12" gives 12, while
                // null, "" or "9.9" throw NumberFormatException and give 0.
                need_pay = Integer.parseInt(item.getNeed_pay());
            } catch (NumberFormatException e) {
                need_pay = 0;
            }
            //点赞数量
            good_amount = item.getGood_amount();
            //评论数
            comment_amount = item.getComment_amount();

        }


        // The switch can use layout ids because getItemViewType returns them as view types. Only
        // the item layout reads the extracted values; the empty layout shows a fixed message.
        switch (helper.getLayoutId()) {
            case R.layout.item_create_answer_finished:

                //从圈子中来部分
                LinearLayout llFromCircle = (LinearLayout) helper.getView(R.id.ll_from_circle);
                TextView tvCircleName = (TextView) helper.getView(R.id.tv_circle_name);

                //头像部分
                LinearLayout rlHead = (LinearLayout) helper.getView(R.id.rl_head);
                ImageView ivHead = (ImageView) helper.getView(R.id.iv_head);
                ImageView ivHeadIdentify = (ImageView) helper.getView(R.id.iv_head_identify);


                //主题部分
                TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
                TextView tv_watch_pic = (TextView) helper.getView(R.id.tv_watch_pic);

                //语音介绍
                RelativeLayout rlVoice = (RelativeLayout) helper.getView(R.id.rl_voice);
                ImageView ivPlayState = (ImageView) helper.getView(R.id.iv_play_state);
                TextView tvVoiceTitle = (TextView) helper.getView(R.id.tv_voice_title);
                TextView tvVoiceTime = (TextView) helper.getView(R.id.tv_voice_time);

                //文字答案部分
                RelativeLayout rlText = (RelativeLayout) helper.getView(R.id.rl_text);
                ImageView ivText = (ImageView) helper.getView(R.id.iv_text);
                TextView tvTextTitle = (TextView) helper.getView(R.id.tv_text_title);
                TextView tvTextAmount = (TextView) helper.getView(R.id.tv_text_amount);
                TextView tv_get_count = (TextView) helper.getView(R.id.tv_get_count);

                RelativeLayout rl_answer = (RelativeLayout) helper.getView(R.id.rl_answer);


                //底部更多部分
                LinearLayout ll_good = (LinearLayout) helper.getView(R.id.ll_good);
                TextView tvGoodAmount = (TextView) helper.getView(R.id.tv_good_amount);
                LinearLayout ll_comment = (LinearLayout) helper.getView(R.id.ll_comment);
                TextView tvCommentAmount = (TextView) helper.getView(R.id.tv_comment_amount);
                LinearLayout ll_share = (LinearLayout) helper.getView(R.id.ll_share);

                // The head's source follows the same tag test as the head tap listener, so the
                // face shown and the profile opened belong to the same person.
                if (tag.equals("from_ucenter")) {
                    new ImageMethods().setFaceImage(mContext, ivHead, Url.getFaceurl(face));
                    BuyHelper.setExpert(mContext, is_expert, expert_level_name, ivHeadIdentify);
                    helper.setText(R.id.tv_head_name, nickname + "  " + askText);
                } else {
                    new ImageMethods().setFaceImage(mContext, ivHead, Url.getFaceurl(qUestionerFace));
                    BuyHelper.setExpert(mContext, qUestionerIsExpert, qUestionerExpertLevelName, ivHeadIdentify);
                    helper.setText(R.id.tv_head_name, qUestionerNickName + "  " + askText);
                }

                // date is formatted with the trends_time_pattern resource; a missing date is
                // passed in as an empty string.
                helper.setText(R.id.tv_head_time, NormalUtils.getFormatDateTime(mContext.getString(R.string.trends_time_pattern), date));
                BuyHelper.setTitle(mContext, tvTitle, title);
                BuyHelper.setWatchBigPic(tv_watch_pic, imgurls);
                CreateHelper.setOwnerCircle(mContext, circleName, llFromCircle, tvCircleName);
                // BuyHelper fills the voice and text section from the answer flags, fee, parsed
                // price, length, content flag and the viewer text. That text is the visiter amount
                // followed by the person_get_answer string, e.g. 3 becomes "3" plus that string.
                BuyHelper.setVoiceOrTextIsFree(mContext, isFree, get_fee, need_pay, length, contentFlag, visiter_amount, rlVoice, ivPlayState, tvVoiceTitle, tvVoiceTime, rlText, ivText, tvTextTitle, tvTextAmount, tv_get_count);
                // The like count is drawn together with my_score, the same pair that
                // setRefreshScoreData later updates for the tapped row.
                BuyHelper.setGoodAmount(mContext, good_amount, my_score, tvGoodAmount);
                BuyHelper.setCommentAmount(mContext, comment_amount, tvCommentAmount);
                // Listeners are rebuilt on every bind with this row's values and the holder's
                // position at bind time.
                initListener(getPosition(helper), questioner_id, qUestionerId, nickname, imgurls, id, title, get_fee, face, my_score, archive_id, circleInfoId, llFromCircle, rlHead, tvTitle, tv_watch_pic, rl_answer, ll_good, ll_comment, ll_share);
                break;
            case R.layout.layout_empty_view2:
                // The empty layout only gets the empty-answers text; no listeners are attached.
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_answer_content));
                break;
        }
    }

    //======================================================================================================================
    //--------------------------------------------------------点击接口--------------------------------------------------------
    //======================================================================================================================

    public interface BottomGoodClickListener {
        /**
         * Called on a like tap with the tapped row's my_score and archive_id, after index has been
         * set to that row.
         */
        void setGoodClick(String my_score, String archive_id);
    }

    /**
     * Taps made before a listener is set are dropped, not queued.
     */
    public void setListener(BottomGoodClickListener bottomGoodClickListener) {
        this.listener = bottomGoodClickListener;
    }

    /**
     * finalGoodTag "0" clears my_score and lowers good_amount by one, never below 0 (3 becomes 2,
     * 0 stays 0). Any other value, null included, sets my_score to "good" and adds one (3 becomes
     * 4). Nothing changes when index is past the end or the row is null.
     */
    public void setRefreshScoreData(String finalGoodTag) {
        if (mDatas != null && mDatas.size() > index) {
            if (mDatas.get(index) != null) {
                int good_amount = mDatas.get(index).getGood_amount();
                if ("0".equals(finalGoodTag)) {
                    mDatas.get(index).setMy_score("");
                    mDatas.get(index).setGood_amount(good_amount > 0 ? good_amount - 1 : 0);
                } else {
                    mDatas.get(index).setMy_score("good");
                    mDatas.get(index).setGood_amount(good_amount + 1);
                }
            }
        }
        // The row at index is redrawn whether or not it was updated, so convert re-reads the
        // changed bean values.
        notifyItemChanged(index);
    }
}
