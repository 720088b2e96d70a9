/*
 * Binds a mixed list of question-and-answer rows into a RecyclerView. Each row's type string picks
 * one of three layouts: an expert answer card, a horizontal strip of recommended users, or an
 * empty placeholder. convert routes each holder by its layout to initView1 or initView2, which
 * fill the views from the row's beans and attach click listeners that capture the row's adapter
 * position. Clicks that wait on the host or the server first store that position in the shared
 * index field, and batchIndex for a recommended user. The host or the like request then calls a
 * setRefresh method, which edits mDatas at index and notifies the adapter, so each such call must
 * follow the click that set index.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.helper.EventBusConstants;
import com.obtetix.mindcherish.activity.questionanswer.bean.ExpertQuestionListsBean;
import com.obtetix.mindcherish.activity.special.SpecialDetailActivity;
import com.obtetix.mindcherish.activity.special.SpecialDetailAdapter;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.bean.bean2.home.BatchRecomdListsBean;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionListResultBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.CommonHelper;
import com.obtetix.mindcherish.ui.helper.HomeHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.ui.helper.UCenterHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.StringUtil;
import com.obtetix.mindcherish.util.custom.recycler.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QAquestionAdapter extends MultiItemRecycleViewAdapter<QuestionListResultBean> {
    /**
     * View-type codes returned by getItemViewType. getLayoutId maps each code to a layout, and
     * convert then switches on the layout id rather than on these codes.
     */
    private static final int EMPTY_VIEW = 0;
    private static final int EXPERT_QUESTION_ANSWER = 1;
    private static final int EXPERT_BATCH_RECOMMEND = 2;
    /**
     * Recorded by setSpecial_Id and used only when a logged-out user taps like on a special detail
     * page, so that page can be remembered before the login screen opens.
     */
    String special_Id;
    /**
     * fromWhere set to "search" switches initView1 to search-style title rendering and hides the
     * filter and attention controls.
     */
    private String userId, fromWhere;
    private BottomGoodClickListener listener;
    /**
     * index is the adapter position of the last row whose click needs a later refresh. batchIndex
     * is the position inside that row's recommended-user list. Both are overwritten by each
     * relevant click and read by the setRefresh methods.
     */
    private int index = 0, batchIndex = 0;

    private int tabPos = 0;
    /**
     * When true, and SpecialDetailAdapter.isOne is false, only the first three answer cards are
     * shown. setNeedShowMoreWenDa is the setter that also redraws the list.
     */
    public boolean isNeedShowMoreWenDa;


    public void setTabPos(int tabPos) {
        this.tabPos = tabPos;
    }

    public QAquestionAdapter(Context mContext, List<QuestionListResultBean> datas, String tag) {
        // The anonymous type support reads the list passed to this constructor, so type lookups
        // see whatever that same list object holds at layout time.
        super(mContext, datas, tag, new MultiItemTypeSupport<QuestionListResultBean>() {
            String type = "";

            @Override
            public int getItemViewType(int position, QuestionListResultBean rowBean) {
                // The stored type is reset on each call and set only when the row and its type are
                // present. Any type string other than the two known ones falls through to EMPTY_VIEW.
                type = "";
                if (datas != null && datas.size() > position && datas.get(position) != null && datas.get(position).getType() != null) {
                    type = datas.get(position).getType();
                }
                // For example, a row typed "expert_batch_recommend" yields 2 and the
                // recommendation layout. A row with a null bean, a null type or an unknown type
                // yields 0 and the empty layout.
                switch (type) {
                    case "expert_question_answer":
                        return EXPERT_QUESTION_ANSWER;
                    case "expert_batch_recommend":
                        return EXPERT_BATCH_RECOMMEND;
                    default:
                        return EMPTY_VIEW;
                }
            }

            @Override
            public int getLayoutId(int viewType) {
                if (viewType == EMPTY_VIEW) {
                    return R.layout.layout_empty_view2;
                } else if (viewType == EXPERT_QUESTION_ANSWER) {
                    return R.layout.view_zd_ch_zhida;
                } else if (viewType == EXPERT_BATCH_RECOMMEND) {
                    return R.layout.view_trends_column_recommend;
                } else {
                    return R.layout.layout_empty_view2;
                }
            }
        });
        // Read from the application object once, when the adapter is built.
        this.userId = MindApplication.getInstance().getUserid() + "";
    }


    @Override
    public void convert(ViewHolderHelper helper, QuestionListResultBean rowsBean) {
        String type = "";
        if (rowsBean != null && rowsBean.getType() != null) {
            type = rowsBean.getType();
        }
        // Dispatches on the holder's layout id. The type string is still passed on, because
        // initView2 uses it to decide whether the container is shown and forwards it with
        // attention clicks.
        switch (helper.getLayoutId()) {
            case R.layout.view_trends_column_recommend:
                initView2(type, helper, rowsBean);
                break;
            case R.layout.view_zd_ch_zhida:
                initView1(type, helper, rowsBean);
                break;
            case R.layout.layout_empty_view2:
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_content));
                break;
        }
    }

    /**
     * Fills one expert answer card from rowsBean.getFeedListRows(). Every nullable string is first
     * copied into a local that defaults to "", so the helper calls below never receive null text.
     * The row is assumed non-null here, since getFeedListRows is called on it directly.
     */
    private void initView1(String type, ViewHolderHelper helper, QuestionListResultBean rowsBean) {
        LinearLayout zd_ch_zhida_parent = helper.getView(R.id.zd_ch_zhida_parent);
        LinearLayout rl_head = helper.getView(R.id.rl_head);
        RelativeLayout rl_header = helper.getView(R.id.rl_header);
        LinearLayout ll_from_circle = helper.getView(R.id.ll_from_circle);
        LinearLayout ll_head_right = helper.getView(R.id.ll_head_right);
        TextView tv_attention_filter = helper.getView(R.id.tv_attention_filter);
        ImageView iv_select_filter = helper.getView(R.id.iv_select_filter);
        TextView tv_circle_name = helper.getView(R.id.tv_circle_name);

        ImageView iv_head = helper.getView(R.id.iv_head);
        ImageView iv_head_identify = helper.getView(R.id.iv_head_identify);
        TextView tv_head_name = helper.getView(R.id.tv_head_name);
        TextView tv_head_time = helper.getView(R.id.tv_head_time);

        TextView zd_ch_zhida_title = helper.getView(R.id.zd_ch_zhida_title);

        RelativeLayout rl_answer = helper.getView(R.id.rl_answer);

        RelativeLayout rl_voice = helper.getView(R.id.rl_voice);
        ImageView iv_play_state = helper.getView(R.id.iv_play_state);
        TextView tv_voice_title = helper.getView(R.id.tv_voice_title);
        TextView tv_voice_time = helper.getView(R.id.tv_voice_time);

        RelativeLayout rl_text = helper.getView(R.id.rl_text);
        ImageView iv_text = helper.getView(R.id.iv_text);
        TextView tv_text_title = helper.getView(R.id.tv_text_title);
        TextView tv_text_amount = helper.getView(R.id.tv_text_amount);

        TextView tv_get_count = helper.getView(R.id.tv_get_count);

        LinearLayout ll_select_filter = helper.getView(R.id.ll_select_filter);
        ImageView ll_select_filter_image = helper.getView(R.id.ll_select_filter_image);
        LinearLayout ll_toshare = helper.getView(R.id.ll_toshare);

        LinearLayout ll_tocomm = helper.getView(R.id.ll_tocomm);
        ImageView iv_qa_comm = helper.getView(R.id.iv_qa_comm);
        TextView tv_qa_comm_time = helper.getView(R.id.tv_qa_comm_time);

        LinearLayout ll_togood = helper.getView(R.id.ll_togood);
        ImageView iv_qa_good = helper.getView(R.id.iv_qa_good);
        TextView tv_qa_good_time = helper.getView(R.id.tv_qa_good_time);

        View view_to_touch = helper.getView(R.id.view_to_touch);
        View view_bottom = helper.getView(R.id.view_bottom);
        // Bottom spacing depends on the tag given to the constructor, so the same card can look
        // different depending on the screen the adapter belongs to.
        UCenterHelper.setBottomSpaceViewVisible(this.tag, view_bottom);

        // Holders are recycled between rows, and the search branch below makes the filter
        // INVISIBLE. Resetting both views to VISIBLE first keeps a non-search row from inheriting
        // that hidden state.
        rl_head.setVisibility(View.VISIBLE);
        ll_select_filter.setVisibility(View.VISIBLE);

        LinearLayout rl_head_yiwenduoda = helper.getView(R.id.rl_head_yiwenduoda);
        TextView dazhu_num = (TextView) helper.getView(R.id.dazhu_num);
        // The header block for questions with several answers appears only when time_question_info
        // is present. Its count text is written only when positive_items is non-empty, using
        // NormalUtils.jiheToString.
        if (rowsBean.getFeedListRows() != null && rowsBean.getFeedListRows().getTime_question_info() != null) {
            rl_head_yiwenduoda.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_name_yiwenduoda, rowsBean.getFeedListRows().getSign_text());
            if (rowsBean.getFeedListRows().getPositive_items() != null && !rowsBean.getFeedListRows().getPositive_items().isEmpty()) {
                dazhu_num.setText(NormalUtils.jiheToString(rowsBean.getFeedListRows().getPositive_items()));
            }
        } else {
            rl_head_yiwenduoda.setVisibility(View.GONE);
        }

        // With the limit on, positions 0, 1 and 2 show the card and every later position collapses
        // it. For example, a list of five answers displays only the first three. With the limit
        // off, every card is visible.
        if (this.isNeedShowMoreWenDa && SpecialDetailAdapter.isOne == false) {
            if (helper.getAdapterPosition() == 0 || helper.getAdapterPosition() == 1 || helper.getAdapterPosition() == 2) {
                zd_ch_zhida_parent.setVisibility(View.VISIBLE);
            } else {
                zd_ch_zhida_parent.setVisibility(View.GONE);
            }
        } else {
            zd_ch_zhida_parent.setVisibility(View.VISIBLE);

        }


        if (rowsBean.getFeedListRows() != null) {

            ExpertQuestionListsBean.DataBean.RowsBean rowsListBean = rowsBean.getFeedListRows();
            String archive_id = "";
            if (rowsListBean.getArchive_id() != null) {
                archive_id = rowsListBean.getArchive_id();
            }
            String contentId = "";
            if (rowsListBean.getId() != null) {
                contentId = rowsListBean.getId();
            }
            String title = "";
            if (rowsListBean.getTitle() != null) {
                title = rowsListBean.getTitle();
            }
            int get_fee = rowsListBean.getGet_fee();
            int need_pay = rowsListBean.getNeed_pay();

            String is_voice = "";
            String length = "";
            String content_flag = "";
            if (rowsListBean.getAnswer() != null) {
                ExpertQuestionListsBean.DataBean.RowsBean.AnswerBean answerBean = rowsListBean.getAnswer();
                if (answerBean.getIs_voice() != null) {
                    is_voice = answerBean.getIs_voice();
                }
                if (answerBean.getLength() != null) {
                    length = answerBean.getLength();
                }
                if (answerBean.getContent_flag() != null) {
                    content_flag = answerBean.getContent_flag();
                }
            }
            int visiter_amount = rowsListBean.getVisiter_amount();
            String visiterAmountText = "";
            // visiter_amount is an int, so the concatenated string is never empty and the label is
            // always built. For example, 12 becomes "12" followed by the person_get_answer string.
            if (!TextUtils.isEmpty(visiter_amount + "")) {
                visiterAmountText = visiter_amount + mContext.getResources().getString(R.string.person_get_answer);
            }
            String circleName = "", circleId = "";
            if (rowsListBean.getCircle() != null) {
                ExpertQuestionListsBean.DataBean.RowsBean.CircleBean circleBean = rowsListBean.getCircle();
                if (circleBean != null) {
                    if (circleBean.getName() != null) {
                        circleName = circleBean.getName();
                    }
                    if (circleBean.getId() != null) {
                        circleId = circleBean.getId();
                    }
                }
            }
            int goodAmount = rowsListBean.getGood_amount();
            String my_score = "";
            if (rowsListBean.getMy_score() != null) {
                my_score = rowsListBean.getMy_score();
            }

            int comment_amount = rowsListBean.getComment_amount();


            // actorScore holds the same value as my_score. It is passed to the like handler, where
            // "good" means the user has already liked the item.
            String actorScore = "";
            if (rowsListBean.getMy_score() != null) {
                actorScore = rowsListBean.getMy_score();
            }
            ExpertQuestionListsBean.DataBean.RowsBean.ExpertBean expertBean = null;
            if (rowsListBean.getExpert() != null) {
                expertBean = rowsListBean.getExpert();
            }
            String actorId = "";
            if (rowsListBean.getArctype() != null) {
                // The arctype is mapped through NormalUtils.getActorType, and the substring
                // "actor" is then removed from the result. Without an arctype, actorId stays "".
                // The value is shown after the date in the header time.
                actorId = NormalUtils.getActorType(rowsListBean.getArctype());
            }
            actorId = actorId.replace("actor", "");
            String nickName = "";
            if (rowsListBean.getExpert() != null) {
                if (rowsListBean.getExpert().getNickname() != null) {
                    nickName = rowsListBean.getExpert().getNickname();
                }
            }
            String faceUrl = "";
            String hasExpert = "";
            int hasAttention = 0;
            String levelName = "";
            String expertId = "";
            if (expertBean != null) {
                if (expertBean.getFace() != null) {
                    faceUrl = expertBean.getFace();
                }
                // Face paths that do not start with "http" are treated as relative and expanded
                // with Url.getFaceurl. Full URLs and empty values are used as they are.
                if (!TextUtils.isEmpty(faceUrl) && !faceUrl.startsWith("http")) {
                    faceUrl = Url.getFaceurl(faceUrl);
                }
                if (expertBean.getIs_expert() != null) {
                    hasExpert = expertBean.getIs_expert();
                }
                if (expertBean.getExpert_level_name() != null) {
                    levelName = expertBean.getExpert_level_name();
                }
                if (expertBean.getId() != null) {
                    expertId = expertBean.getId();
                }
                hasAttention = expertBean.getHasAttention();
            }
            String date = "";
            if (rowsListBean.getAnswer() != null && rowsListBean.getAnswer().getDate() != null) {
                date = rowsListBean.getAnswer().getDate();
            }

            //设置头部姓名和时间
            CommonHelper.setHeaderNameAndTime(mContext, nickName, date, actorId, faceUrl, hasExpert, levelName, iv_head, iv_head_identify, tv_head_name, tv_head_time);

            //设置头部时间（今年的和往年的格式不同）
            if (!TextUtils.isEmpty(date)) {
                // The answer date's year is compared with the current calendar year as strings. A
                // date in the current year uses trends_time_pattern, and any other year uses
                // coupon_time_pattern_v1. Both formats are followed by two spaces and actorId.
                // This overwrites the time text set just above by setHeaderNameAndTime.
                int currentyear = Calendar.getInstance().get(Calendar.YEAR);
                String dateyear = NormalUtils.getFormatDateTime("yyyy", NormalUtils.getTimestamp(date));
                if (("" + currentyear).equals(dateyear)) {
                    tv_head_time.setText(NormalUtils.getFormatDateTime(mContext.getString(R.string.trends_time_pattern), date) + "  " + actorId);
                } else {
                    tv_head_time.setText(NormalUtils.getFormatDateTime(mContext.getString(R.string.coupon_time_pattern_v1), date) + "  " + actorId);
                }
            }

            //设置关注相关信息和可见性
            CommonHelper.setAttentionVisible(mContext, hasAttention, expertId, nickName, ll_head_right, tv_attention_filter, iv_select_filter);

            //设置所属圈子
            HomeHelper.setFromCircleVisible(mContext, circleName, tv_circle_name, ll_from_circle);

            //语音或文字显示控制
            BuyHelper.setVoiceOrTextIsFree(mContext, is_voice, get_fee + "", need_pay, length, content_flag, visiterAmountText, rl_voice, iv_play_state, tv_voice_title, tv_voice_time, rl_text, iv_text, tv_text_title, tv_text_amount, tv_get_count);

            //设置评论数和点赞数
            CommonHelper.setCommentAndGoodAmount(mContext, goodAmount + "", my_score, comment_amount + "", iv_qa_good, tv_qa_good_time, tv_qa_comm_time);

            //点击事件
            initListener1(helper, getPosition(helper), type, circleId, expertId, circleName, title, nickName, contentId, faceUrl, actorScore, archive_id, zd_ch_zhida_title, ll_from_circle, rl_header, iv_head, tv_head_name, tv_head_time, tv_attention_filter, zd_ch_zhida_parent, rl_answer, ll_toshare, ll_tocomm, ll_togood, ll_select_filter_image);

            List<String> imgList = new ArrayList<>();
            boolean isImg = false;
            // An image with a src is passed through ImageMethods.getUrl, otherwise its url is used
            // directly, and entries with neither are skipped. isImg turns true as soon as the list
            // is non-empty, even if every entry is skipped.
            if (rowsBean.getFeedListRows().getImages() != null && rowsBean.getFeedListRows().getImages().size() > 0) {
                isImg = true;
                for (int i = 0; i < rowsBean.getFeedListRows().getImages().size(); i++) {
                    if (rowsBean.getFeedListRows().getImages().get(i).getSrc() != null) {
                        imgList.add(ImageMethods.getUrl(rowsBean.getFeedListRows().getImages().get(i).getSrc()));
                    } else if (rowsBean.getFeedListRows().getImages().get(i).getUrl() != null) {
                        imgList.add(rowsBean.getFeedListRows().getImages().get(i).getUrl());
                    }
                }
            }

            // Search results render the title with NormalUtils' em-text helpers, which also take
            // the image list when there is one. Any exception from those helpers falls back to the
            // plain title. Other screens use BuyHelper's spannable title with images, or plain
            // text when there are none.
            if ("search".equals(fromWhere)) {
                //来自搜索
                ll_select_filter.setVisibility(View.INVISIBLE);
                tv_attention_filter.setVisibility(View.GONE);
                if (isImg) {
                    try {
                        NormalUtils.setEmTextByImage(title, zd_ch_zhida_title, mContext, imgList);
                    } catch (Exception e) {
                        e.printStackTrace();
                        zd_ch_zhida_title.setText(title);
                    }

                } else {
                    try {
                        NormalUtils.setEmText(title, zd_ch_zhida_title, mContext);
                    } catch (Exception e) {
                        e.printStackTrace();
                        zd_ch_zhida_title.setText(title);
                    }
                }
            } else {
                if (isImg) {
                    //添加图片
                    BuyHelper.setTextSpannableString(zd_ch_zhida_title, rowsBean.getFeedListRows().getTitle(), imgList);
                } else {
                    zd_ch_zhida_title.setText(rowsBean.getFeedListRows().getTitle());
                }
            }


        }

    }


    /**
     * Fills one recommendation row from the first entry of getBatchRecomdList. Nothing in the row
     * is touched when that list is null, empty or starts with null, so a recycled holder keeps its
     * previous content in that case.
     */
    private void initView2(String type, ViewHolderHelper helper, QuestionListResultBean rowsBean) {
        LinearLayout ll_container = helper.getView(R.id.ll_container);

        final RecyclerView column_recomend = helper.getView(R.id.column_trends_column_recommend);
        RelativeLayout rl_column = helper.getView(R.id.rl_column);
        TextView tv_name = helper.getView(R.id.tv_name);

        View view_bottom = helper.getView(R.id.view_bottom);
        UCenterHelper.setBottomSpaceViewVisible(this.tag, view_bottom);

        if (rowsBean != null && rowsBean.getBatchRecomdList() != null && rowsBean.getBatchRecomdList().size() > 0 && rowsBean.getBatchRecomdList().get(0) != null) {
            BatchRecomdListsBean.DataBean.RowsBean rowBean = rowsBean.getBatchRecomdList().get(0);
            String name = "";
            if (rowBean != null && rowBean.getName() != null) {
                name = rowBean.getName();
            }
            tv_name.setText(name);

            // A new horizontal FullyLinearLayoutManager is attached on every bind, so each rebind
            // replaces the user strip's layout manager as well as its adapter.
            LinearLayoutManager colum_manager = new FullyLinearLayoutManager(mContext);
            colum_manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            column_recomend.setLayoutManager(colum_manager);


            // The container is shown only when the row's type is non-empty. A user adapter is
            // attached only when the entry has a user list.
            if (rowBean != null && !TextUtils.isEmpty(type)) {
                ll_container.setVisibility(View.VISIBLE);

                if (rowBean.getUser() != null) {
                    BatchRecomdUserAdapter column_recomend_adapter = new BatchRecomdUserAdapter(mContext, rowBean.getUser());
                    column_recomend.setAdapter(column_recomend_adapter);
                    column_recomend_adapter.setListener(new BatchRecomdUserAdapter.BatchUserAttentionClickListener() {
                        @Override
                        public void addAttentionClick(int hasAttent, String userIdClick, int position) {
                            if (listener != null) {
                                index = getPosition(helper);
                                batchIndex = position;
                                listener.addAttentionClick(hasAttent, userIdClick, type);
                            }
                        }
                    });
                }

            } else {
                ll_container.setVisibility(View.GONE);
            }
            initListener2(type, getPosition(helper), rl_column);

        }

    }


    //执行全部操作
    private void initListener1(ViewHolderHelper helper, int position, String type, String circleId, String actorId, String circleName, String title, String nickName, String contentId, String faceUrl, String actorScore, String archive_id, TextView zd_ch_zhida_title, LinearLayout ll_from_circle, RelativeLayout rl_header, ImageView iv_head, TextView tv_head_name, TextView tv_head_time, TextView tv_attent, LinearLayout zd_ch_zhida_parent, RelativeLayout rl_answer, LinearLayout ll_toshare, LinearLayout ll_tocomm, LinearLayout ll_togood, ImageView ll_select_filter_image) {

        View.OnClickListener onclick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_select_filter_image:
                        if (listener != null) {
                            index = position;
                            listener.setShowFilter(actorId, archive_id, nickName);
                        }
                        break;
                    // Both the avatar and the name open the user center of the captured expert id.
                    case R.id.iv_head:
                    case R.id.tv_head_name:
                        SkipHelper.skipUCenterActivity((Activity) mContext, actorId);
                        break;
                    case R.id.tv_attention_filter:
                        if (listener != null) {
                            index = position;
                            int hasAttention = 0;
                            // The attention state is read from mDatas when the click happens, not
                            // when the row was bound, so it reflects any change already written by
                            // setRefreshAddAttentionData. It defaults to 0 when the row or its
                            // expert is missing.
                            if (mDatas != null && mDatas.size() > position && mDatas.get(position) != null && mDatas.get(position).getFeedListRows() != null && mDatas.get(position).getFeedListRows().getExpert() != null) {
                                hasAttention = mDatas.get(position).getFeedListRows().getExpert().getHasAttention();
                            }
                            listener.addAttentionClick(hasAttention, actorId, type);
                        }
                        break;
                    case R.id.rl_answer:
                        SkipHelper.skipQuestionWebDetail(mContext, contentId, title);
                        break;
                    case R.id.ll_from_circle:
                        // Circle navigation happens only when the row carried a circle id.
                        // Otherwise the tap does nothing.
                        if (!TextUtils.isEmpty(circleId)) {
                            SkipHelper.skipCircleWebDetail(mContext, circleId, "");
                        }
                        break;
                    case R.id.ll_toshare:
                        SkipHelper.skipShareByZl(mContext, "question", circleName, "", title, nickName, contentId, faceUrl, null, "", "", "");
                        break;
                    case R.id.ll_tocomm:
                        if (!MindApplication.getInstance().isLogin()) {
                            //未登录
                            SkipHelper.login2ByZl((Activity) mContext);
                        } else {
                            //已登录 跳转到评论
                            SkipHelper.skipQuestionComment(mContext, contentId, "");
                        }
                        break;
                    case R.id.ll_togood:
                        if (!MindApplication.getInstance().isLogin()) {
                            //未登录 点赞
                            Activity activity = AppManager.getAppManager().currentActivity();
                            Log.e("tag", "activity的名字 " + activity.getClass().getSimpleName());
                            if (activity.getClass() != null) {
                                //在专题详情页时记录登录前的页面
                                String className = activity.getClass().getSimpleName();
                                if ("SpecialDetailActivity".equals(className)) {
                                    MindApplication.getInstance().setActivityBeforeLogin(SpecialDetailActivity.class, special_Id, "");
                                }
                            }


                            SkipHelper.login3((Activity) mContext, 1);
                        } else {
                            //已登录
                            index = position;
                            requestScoreData(actorScore, archive_id);
                        }
                        break;
                    case R.id.zd_ch_zhida_title:
                        SkipHelper.skipExpertQuestionWebDetail(mContext, contentId, title);
                        break;
                    // The card parent and the head time are not matched by any case, so taps on
                    // them land here and open the expert detail page.
                    default:
                        SkipHelper.skipExpertWebDetail(mContext, contentId, title);
                }
            }
        };
        zd_ch_zhida_title.setOnClickListener(onclick);
        ll_from_circle.setOnClickListener(onclick);
        iv_head.setOnClickListener(onclick);
        tv_head_name.setOnClickListener(onclick);
        tv_head_time.setOnClickListener(onclick);
        tv_attent.setOnClickListener(onclick);
        zd_ch_zhida_parent.setOnClickListener(onclick);
        rl_answer.setOnClickListener(onclick);
        ll_select_filter_image.setOnClickListener(onclick);
        ll_toshare.setOnClickListener(onclick);
        ll_tocomm.setOnClickListener(onclick);
        ll_togood.setOnClickListener(onclick);
    }

    //执行全部操作
    private void initListener2(String type, int position, RelativeLayout rl_column) {

        View.OnClickListener onclick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    default:
                        SkipHelper.skipMainTab(EventBusConstants.QA_TAB, "mainTab", 1, 0);
                }
            }
        };
        rl_column.setOnClickListener(onclick);
    }


    /**
     * 点赞或取消点赞
     */
    public void requestScoreData(String actorScore, String archive_id) {


        Map<String, String> params = new HashMap<>();
        String url = "";
        final String finalGoodTag;
        // Toggles the like. When actorScore is "good", the request goes to the delete path and the
        // tag is "0"; any other value, including "", goes to the add path with tag "1". Both
        // requests send the archive id and score "good". The path is appended to Url.logURL.
        if (!TextUtils.isEmpty(actorScore) && "good".equals(actorScore)) {
            finalGoodTag = "0";
            url = "/v1/score/delete";
        } else {
            url = "/v1/score/add";
            finalGoodTag = "1";
        }
        params.put("archive_id", archive_id);
        params.put("score", "good");

        OkGoUtils.POST(0, Url.logURL + url, params, "", new OkGoUtilsInterFace() {
            @Override
            public void Error(Response<String> response) {
                ToastUtils.showShort(response.message());
            }

            @Override
            public void onNetWorkError() {
                ToastUtils.showShort("网络异常");
            }

            @Override
            public void onSuccess(Response<String> response, int reqContest) {
                // The body is parsed as a BaseBean. Code 0 applies the toggle locally through
                // setRefreshScoreData. Any other code shows the server message when there is one,
                // and a null parse result shows a toast instead.
                BaseBean bean = new Gson().fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (bean != null) {
                    if (bean.getCode() == 0) {
                        setRefreshScoreData(finalGoodTag);
                    } else if (bean.getMsg() != null) {
                        StringUtil.showCenterToast(bean.getMsg());
                    }
                } else {
                    ToastUtils.showShort("数据为空");
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }


            @Override
            public void onFinsh() {

            }
        });
    }

    /**
     * Applies a successful like toggle to the row at index, then redraws that row. For example,
     * with good_amount 5, tag "0" clears my_score and sets 4, while tag "1" sets my_score to
     * "good" and sets 6. A count of 0 stays 0 on removal.
     */
    public void setRefreshScoreData(String finalGoodTag) {
        if (this.mDatas != null && this.mDatas.size() > index && this.mDatas.get(index) != null && this.mDatas.get(index).getFeedListRows() != null) {
            int good_amount = Integer.parseInt(this.mDatas.get(index).getFeedListRows().getGood_amount() + "");
            if ("0".equals(finalGoodTag)) {
                this.mDatas.get(index).getFeedListRows().setMy_score("");
                this.mDatas.get(index).getFeedListRows().setGood_amount(Integer.parseInt((good_amount > 0 ? good_amount - 1 : "0") + ""));
            } else {
                this.mDatas.get(index).getFeedListRows().setMy_score("good");
                this.mDatas.get(index).getFeedListRows().setGood_amount(Integer.parseInt((good_amount + 1) + ""));
            }
        }
        // Runs even when the guard above fails, so the row at index is redrawn either way.
        notifyItemChanged(index);
    }


    public void setSpecial_Id(String special_Id) {
        this.special_Id = special_Id;
    }

    public void setFromWhere(String fromWhere) {
        this.fromWhere = fromWhere;
    }


    public void setListener(BottomGoodClickListener listener) {
        this.listener = listener;
    }

    /**
     * Writes the new attention state to the expert of the row at index. It then copies the state
     * to every row whose expert id equals that expert's id, so all cards by the same expert agree.
     * For example, if rows 1 and 4 share an expert and index is 1, both are updated. A full redraw
     * follows, because any row may have changed.
     */
    public void setRefreshAddAttentionData(int hasAttention) {
        String actorId = "";
        if (this.mDatas != null && this.mDatas.size() > index && this.mDatas.get(index) != null && this.mDatas.get(index).getFeedListRows() != null && this.mDatas.get(index).getFeedListRows().getExpert() != null) {
            actorId = this.mDatas.get(index).getFeedListRows().getExpert().getId();
            //更新item自身数据 下一步 遍历修改关注状态
            this.mDatas.get(index).getFeedListRows().getExpert().setHasAttention(hasAttention);
        }

        if (this.mDatas != null && this.mDatas.size() > 0) {
            for (int i = 0; i < this.mDatas.size(); i++) {
                if (this.mDatas.get(i) != null && this.mDatas.get(i).getFeedListRows() != null && this.mDatas.get(i).getFeedListRows().getExpert() != null && this.mDatas.get(i).getFeedListRows().getExpert().getId() != null) {
                    if (this.mDatas.get(i).getFeedListRows().getExpert().getId().equals(actorId)) {
                        this.mDatas.get(i).getFeedListRows().getExpert().setHasAttention(hasAttention);
                    }
                }
            }
        }
        //更新界面
        notifyDataSetChanged();
    }

    /**
     * Writes the attention state, as a string, to the user at batchIndex in the first
     * recommendation entry of the row at index, then redraws only that row.
     */
    public void setRefreshBatchRecomdUserAttentionData(int hasAttention) {
        if (this.mDatas != null && this.mDatas.size() > index && this.mDatas.get(index) != null && this.mDatas.get(index).getBatchRecomdList() != null && this.mDatas.get(index).getBatchRecomdList().get(0) != null && this.mDatas.get(index).getBatchRecomdList().get(0).getUser() != null && this.mDatas.get(index).getBatchRecomdList().get(0).getUser().size() > 0) {
            this.mDatas.get(index).getBatchRecomdList().get(0).getUser().get(batchIndex).setHasAttention(String.valueOf(hasAttention));
        }
        //单独更新item
        notifyItemChanged(index);
    }

    /**
     * Implemented by the host. The adapter calls addAttentionClick and setShowFilter after storing
     * index, and the host is expected to answer through the matching setRefresh method.
     */
    public interface BottomGoodClickListener {
        void addAttentionClick(int hasAttention, String actorId, String type);

        void setGoodClick(String id, String title);

        void setShowFilter(String circleId, String archiveId, String title);
    }


    /**
     * Removes the row at index, for example after the host has filtered it out.
     * notifyItemRangeChanged rebinds every later row so the positions captured by their click
     * listeners move down by one. For example, with 10 rows and index 3, 9 remain and rows 3 to 8
     * are rebound.
     */
    public void setRefreshFilterArchiveAddData(String archive_id) {
        //从当前列表移除被过滤的一条
        mDatas.remove(index);
        notifyItemRemoved(index);
        notifyItemRangeChanged(index, mDatas.size() - index);
    }


    /**
     * Changing the limit affects every row's visibility, so the whole list is redrawn.
     */
    public void setNeedShowMoreWenDa(boolean needShowMoreWenDa) {
        this.isNeedShowMoreWenDa = needShowMoreWenDa;
        notifyDataSetChanged();

    }

}
