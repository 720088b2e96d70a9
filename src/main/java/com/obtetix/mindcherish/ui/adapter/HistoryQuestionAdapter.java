/*
 * Binds a history list of answered questions in a multi-type RecyclerView: each entry becomes
 * either a date header row, a question card, or the empty-list placeholder. The type callback in
 * the constructor picks the row kind, and convert reads the entry's nested content into null-safe
 * locals before filling whichever layout was chosen. Card clicks are routed through one shared
 * listener built in initListener. A "good" tap records the row in index and hands off to the
 * external BottomGoodClickListener; the caller must then call setRefreshScoreData so that the
 * stored count and score of that same row are updated and redrawn.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryQuestionAdapter extends MultiItemRecycleViewAdapter<HistoryResultBean> {

    /**
     * Position of the card whose "good" button was tapped last; written in the click handler and
     * read by setRefreshScoreData, so a refresh always applies to the most recent tap.
     */
    private int index = 0;


    public HistoryQuestionAdapter(final Context context, List<HistoryResultBean> datas, final String typeFlag) {
        super(context, datas, typeFlag, new MultiItemTypeSupport<HistoryResultBean>() {
            @Override
            public int getItemViewType(int position, HistoryResultBean rowsBean) {
                // Type 0 means a non-null but empty list; a null list falls through to the per-row
                // checks. An entry with a timeline value is a header (1), anything else, including
                // a null entry, is a question card (2).
                if (datas != null && datas.size() <= 0) {
                    return 0;
                } else {
                    if (rowsBean != null && rowsBean.getTime_line_at() != null) {
                        return 1;
                    } else {
                        return 2;
                    }
                }
            }

            @Override
            public int getLayoutId(int i) {
                // Maps the view type back to a layout; any type other than 1 or 2, such as 0, gets
                // the empty-view layout.
                if (i == 1) {
                    return R.layout.item_title_home_fastnews;
                } else if (i == 2) {
                    return R.layout.item_buy_question;
                } else {
                    return R.layout.layout_empty_view2;
                }
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, HistoryResultBean bean) {
        // Every field starts as "" or 0 so that the setters below never receive null, even when
        // the entry, its rows bean, its content, expert or answer is missing.
        String timeLineAt = "";
        FavoriteListBean2.DataBean.RowsBean rowsBean = null;
        String title = "";
        String nickname = "";
        String message_id = "";
        String expertId = "";
        String is_expert = "";
        String expert_level_name = "";

        String date = "";
        String is_voice = "";
        String length = "";
        String content_flag = "";

        String get_fee = "";
        String my_score = "";
        String archive_id = "";
        int good_amount = 0;
        int comment_amount = 0;

        String faceUrl = "";
        int need_pay = 0;

        String visiter_text = "";
        List<String> imgList = new ArrayList<>();

        if (bean != null) {
            if (bean.getRowsBean() != null) {
                rowsBean = bean.getRowsBean();
            }
            // Expert and answer fields are read only when their sub-objects exist; otherwise they
            // keep the defaults above.
            if (rowsBean != null && rowsBean.getContent() != null) {
                if (rowsBean.getContent().getExpert() != null) {
                    faceUrl = rowsBean.getContent().getExpert().getFace() != null ? rowsBean.getContent().getExpert().getFace() : "";
                    is_expert = rowsBean.getContent().getExpert().getIs_expert() != null ? rowsBean.getContent().getExpert().getIs_expert() : "";
                    expert_level_name = rowsBean.getContent().getExpert().getExpert_level_name() != null ? rowsBean.getContent().getExpert().getExpert_level_name() : "";

                    nickname = rowsBean.getContent().getExpert().getNickname() != null ? rowsBean.getContent().getExpert().getNickname() : "";
                    expertId = rowsBean.getContent().getExpert().getId() != null ? rowsBean.getContent().getExpert().getId() : "";
                }
                if (rowsBean.getContent().getAnswer() != null) {
                    date = rowsBean.getContent().getAnswer().getDate() != null ? rowsBean.getContent().getAnswer().getDate() : "";
                    is_voice = rowsBean.getContent().getAnswer().getIs_voice() != null ? rowsBean.getContent().getAnswer().getIs_voice() : "";
                    length = rowsBean.getContent().getAnswer().getLength() != null ? rowsBean.getContent().getAnswer().getLength() : "";
                    content_flag = rowsBean.getContent().getAnswer().getContent_flag() != null ? rowsBean.getContent().getAnswer().getContent_flag() : "";
                }
                title = rowsBean.getContent().getTitle() != null ? rowsBean.getContent().getTitle() : "";
                //多张图片
                if (rowsBean.getContent().getImages() != null && rowsBean.getContent().getImages().size() > 0) {
                    for (int i = 0; i < rowsBean.getContent().getImages().size(); i++) {
                        if (rowsBean.getContent().getImages().get(i).getSrc() != null) {
                            imgList.add(ImageMethods.getUrl(rowsBean.getContent().getImages().get(i).getSrc()));
                        } else if (rowsBean.getContent().getImages().get(i).getUrl() != null) {
                            imgList.add(rowsBean.getContent().getImages().get(i).getUrl());
                        }
                    }
                }
                message_id = rowsBean.getContent().getId() != null ? rowsBean.getContent().getId() : "";
                archive_id = rowsBean.getContent().getArchive_id() != null ? rowsBean.getContent().getArchive_id() : "";
                get_fee = rowsBean.getContent().getGet_fee() != null ? rowsBean.getContent().getGet_fee() : "";
                my_score = rowsBean.getContent().getMy_score() != null ? rowsBean.getContent().getMy_score() : "";
                // The visitor count is concatenated with a string resource, e.g. 12 followed by
                // the person_get_answer text.
                visiter_text = rowsBean.getContent().getVisiter_amount() + mContext.getResources().getString(R.string.person_get_answer);
                need_pay = rowsBean.getContent().getNeed_pay();
                good_amount = rowsBean.getContent().getGood_amount();
                comment_amount = rowsBean.getContent().getComment_amount();
            }
            // Read outside the content check, so a header row only needs its own timeline value.
            timeLineAt = bean.getTime_line_at() != null ? bean.getTime_line_at() : "";
        }

        // The layout chosen by the type callback decides which views exist, so each case only
        // looks up ids present in that layout.
        switch (helper.getLayoutId()) {
            case R.layout.item_title_home_fastnews:
                TextView tvTitle = helper.getView(R.id.tv_title);
                tvTitle.setText(NormalUtils.getFastNewsDateTime(mContext, timeLineAt));
                break;

            case R.layout.layout_empty_view2:
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_qa_get_content));
                break;

            case R.layout.item_buy_question:
                LinearLayout llItemParent = helper.getView(R.id.ll_item_parent);
                LinearLayout rlHead = helper.getView(R.id.rl_head);
                ImageView ivHead = helper.getView(R.id.iv_head);
                ImageView ivHeadIdentify = helper.getView(R.id.iv_head_identify);
                TextView tvHeadName = helper.getView(R.id.tv_head_name);
                TextView tvHeadTime = helper.getView(R.id.tv_head_time);
                TextView tvTitles = helper.getView(R.id.tv_title);
                TextView tvWatchPic = helper.getView(R.id.tv_watch_pic);
                RelativeLayout rlAnswer = helper.getView(R.id.rl_answer);
                RelativeLayout rlVoice = helper.getView(R.id.rl_voice);
                ImageView ivPlayState = helper.getView(R.id.iv_play_state);
                TextView tvVoiceTitle = helper.getView(R.id.tv_voice_title);
                TextView tvVoiceTime = helper.getView(R.id.tv_voice_time);
                RelativeLayout rlText = helper.getView(R.id.rl_text);
                ImageView ivText = helper.getView(R.id.iv_text);
                TextView tvTextTitle = helper.getView(R.id.tv_text_title);
                TextView tvTextAmount = helper.getView(R.id.tv_text_amount);
                TextView tvGetCount = helper.getView(R.id.tv_get_count);
                LinearLayout llGood = helper.getView(R.id.ll_good);
                TextView tvGoodAmount = helper.getView(R.id.tv_good_amount);
                LinearLayout llComment = helper.getView(R.id.ll_comment);
                TextView tvCommentAmount = helper.getView(R.id.tv_comment_amount);
                LinearLayout llShare = (LinearLayout) helper.getView(R.id.ll_share);

                // Rebuilt with the same src/url rule as imgList; with at least one image the title
                // is drawn as a spannable that includes the image list, otherwise as plain title
                // text.
                List<String> imageList = new ArrayList<>();
                //多张图片
                if (rowsBean != null && rowsBean.getContent() != null
                        && rowsBean.getContent().getImages() != null && rowsBean.getContent().getImages().size() > 0) {
                    for (int i = 0; i < rowsBean.getContent().getImages().size(); i++) {
                        if (rowsBean.getContent().getImages().get(i).getSrc() != null) {
                            imageList.add(ImageMethods.getUrl(rowsBean.getContent().getImages().get(i).getSrc()));
                        } else if (rowsBean.getContent().getImages().get(i).getUrl() != null) {
                            imageList.add(rowsBean.getContent().getImages().get(i).getUrl());
                        }
                    }
                    BuyHelper.setTextSpannableString(tvTitles, rowsBean.getContent().getTitle(), imageList);
                } else {
                    BuyHelper.setTitle(mContext, tvTitles, rowsBean != null && rowsBean.getContent() != null ? rowsBean.getContent().getTitle() : "");
                }

                LinearLayout rlHeadYiwenduoda = helper.getView(R.id.rl_head_yiwenduoda);
                TextView dazhuNum = helper.getView(R.id.dazhu_num);
                // The signed block is shown only when time-question info exists; its count text is
                // set only when the positive items list is non-empty.
                if (rowsBean != null && rowsBean.getContent() != null && rowsBean.getContent().getTime_question_info() != null) {
                    rlHeadYiwenduoda.setVisibility(View.VISIBLE);
                    if (rowsBean.getContent() != null){
                        helper.setText(R.id.tv_name_yiwenduoda,rowsBean.getContent().getSign_text());
                        if (rowsBean.getContent().getPositive_items()!=null && !rowsBean.getContent().getPositive_items().isEmpty()) {
                            dazhuNum.setText(NormalUtils.jiheToString(rowsBean.getContent().getPositive_items()));
                        }
                    }
                } else {
                    rlHeadYiwenduoda.setVisibility(View.GONE);
                }

                new ImageMethods().setFaceImage(mContext, ivHead, Url.getFaceurl(faceUrl));
                BuyHelper.setExpert(mContext, is_expert, expert_level_name, ivHeadIdentify);
                tvHeadName.setText(nickname);
                // The answer date is formatted with the trends_time_pattern resource.
                tvHeadTime.setText(NormalUtils.getFormatDateTime(mContext.getString(R.string.trends_time_pattern), date));

                // Chooses between the voice and text answer views and their free or paid
                // appearance from the voice flag, fee, need_pay, length and content flag.
                BuyHelper.setVoiceOrTextIsFree(mContext, is_voice, get_fee, need_pay, length, content_flag, visiter_text,
                        rlVoice, ivPlayState, tvVoiceTitle, tvVoiceTime, rlText, ivText, tvTextTitle, tvTextAmount, tvGetCount);

                BuyHelper.setGoodAmount(mContext, good_amount, my_score, tvGoodAmount);
                BuyHelper.setCommentAmount(mContext, comment_amount, tvCommentAmount);

                // The holder's adapter position is captured now so that a later "good" click can
                // tell setRefreshScoreData which row to change.
                int position = getPosition(helper);
                initListener(position, rowsBean, expertId, nickname, imgList, message_id, title, get_fee, faceUrl, my_score, archive_id,
                        llItemParent, rlHead, ivHead, ivHeadIdentify, tvHeadName, tvHeadTime, tvTitles, tvWatchPic,
                        rlAnswer, llGood, llComment, llShare);
                break;
        }

    }

    /**
     * Installs a single click listener on eleven views and routes by view id; views not matched by
     * any case, namely the card parent, the title and the head time, fall to the default and open
     * the expert question detail.
     */
    private void initListener(final int position, final FavoriteListBean2.DataBean.RowsBean rowsBean, final String expertId, final String nickname,
                              final List<String> imgList,
                              final String message_id, final String title,
                              final String get_fee, final String faceUrl, final String my_score,
                              final String archive_id, LinearLayout llParent, LinearLayout rlHead, ImageView ivHead,
                              ImageView ivHeadIdentify, TextView tvHeadName, TextView tvHeadTime, TextView tvTitle,
                              TextView tvWatchPic, RelativeLayout rlAnswer, LinearLayout llGood, LinearLayout llComment,
                              LinearLayout llShare) {
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_watch_pic:
                        // Casting the context to Activity requires this adapter to be built with
                        // an Activity context; the viewer opens at the first image.
                        SkipHelper.skipWatchBigImage((Activity) mContext, imgList, 0);
                        break;
                    case R.id.ll_comment:
                        SkipHelper.skipQuestionComment(mContext, message_id, title);
                        break;
                    case R.id.ll_good:
                        // Without a registered listener the tap does nothing and index keeps its
                        // old value.
                        if (HistoryQuestionAdapter.this.listener != null) {
                            index = position;
                            HistoryQuestionAdapter.this.listener.setGoodClick(my_score, archive_id);
                        }
                        break;
                    case R.id.ll_share:
                        SkipHelper.skipShare(mContext, "question", "", get_fee, title, nickname, message_id,
                                faceUrl, null, "", "", "");
                        break;

                    case R.id.rl_answer:
                        //去提问详情
                        SkipHelper.skipQuestionWebDetail(mContext, message_id, title);
                        break;
                    case R.id.iv_head:
                    case R.id.iv_head_identify:
                    case R.id.tv_head_name:
                        //去个人中心
                        SkipHelper.skipUCenterActivity((Activity) mContext, expertId);
                        break;
                    default:
                        SkipHelper.skipExpertQuestionWebDetail(mContext, message_id, title);
                        break;
                }
            }

        };
        ivHead.setOnClickListener(listener);
        ivHeadIdentify.setOnClickListener(listener);
        tvHeadName.setOnClickListener(listener);
        tvHeadTime.setOnClickListener(listener);
        tvWatchPic.setOnClickListener(listener);
        llParent.setOnClickListener(listener);
        tvTitle.setOnClickListener(listener);
        rlAnswer.setOnClickListener(listener);
        llGood.setOnClickListener(listener);
        llComment.setOnClickListener(listener);
        llShare.setOnClickListener(listener);
    }

    private BottomGoodClickListener listener;

    public void setListener(BottomGoodClickListener listener) {
        this.listener = listener;
    }

    /**
     * Call after the external "good" request finishes. A tag of "0" clears my_score and lowers the
     * count without going below zero (5 becomes 4, 0 stays 0); any other tag sets my_score to
     * "good" and adds one (5 becomes 6). The row is redrawn even if no entry was updated.
     */
    public void setRefreshScoreData(String finalGoodTag) {
        if (mDatas != null) {
            if (mDatas.size() > index
                    && mDatas.get(index) != null
                    && mDatas.get(index).getRowsBean() != null
                    && mDatas.get(index).getRowsBean().getContent() != null) {
                int good_amount = mDatas.get(index).getRowsBean().getContent().getGood_amount();
                if ("0".equals(finalGoodTag)) {
                    //取消点赞
                    mDatas.get(index).getRowsBean().getContent().setMy_score("");
                    mDatas.get(index).getRowsBean().getContent().setGood_amount(good_amount > 0 ? (good_amount - 1) : 0);
                } else {
                    mDatas.get(index).getRowsBean().getContent().setMy_score("good");
                    mDatas.get(index).getRowsBean().getContent().setGood_amount(good_amount + 1);
                }
            }
        }
        notifyItemChanged(index);
    }

    public interface BottomGoodClickListener {
        void setGoodClick(String my_score, String archive_id);
    }

}
