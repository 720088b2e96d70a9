/*
 * Adapter for the recommended list of the Q&A tab, built on MultiItemRecycleViewAdapter. Every row
 * inflates one layout that holds three sections, and each row's tops_type chooses whether the Q&A
 * card, the hot-users strip or the topic card is shown and filled. Clicks on likes, follows and
 * "unrecommend" first record the row (and, for the user strip, the user) in index and batchIndex.
 * The host is then told through BottomGoodClickListener, or the like request is sent from here.
 * The public setRefresh* methods later edit mDatas at those recorded positions and ask
 * RecyclerView to rebind, so they must run after the click that set the positions.
 */
package com.obtetix.mindcherish.ui.qa.tab.recommend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.helper.EventBusConstants;
import com.obtetix.mindcherish.activity.special.SpecialDetailActivity;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.bean.bean2.home.BatchRecomdListsBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;
import com.obtetix.mindcherish.ui.adapter.BatchRecomdUserAdapter;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.CommonHelper;
import com.obtetix.mindcherish.ui.helper.HomeHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.ui.helper.UCenterHelper;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.StringUtil;
import com.obtetix.mindcherish.util.custom.recycler.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提问tab-推荐adapter
 */
public class QAquestionRecommendAdapter extends MultiItemRecycleViewAdapter<QuestionRecommendListsBean.DataBean.Rows> {
    /**
     * Row position of the last like, follow, unrecommend or strip-follow click; every setRefresh*
     * method reads it to find the row to change.
     */
    private int index = 0;
    /**
     * Position, inside the horizontal user strip of row index, of the user whose follow button was
     * clicked last; read only by setRefreshBatchRecomdUserAttentionData.
     */
    private int batchIndex = 0;
    /**
     * Read once when the adapter is created, so a later change of the logged-in user does not
     * change this value.
     */
    private String userId = MindApplication.getInstance().getUserid() + "";
    private int tabPos = 0;

    /**
     * The view type returned is itself a layout resource id: the empty-view layout when the list
     * exists and is empty, otherwise the shared row layout.
     */
    public QAquestionRecommendAdapter(Context context, List<QuestionRecommendListsBean.DataBean.Rows> datas, String tags) {
        super(context, datas, tags, new MultiItemTypeSupport<QuestionRecommendListsBean.DataBean.Rows>() {
            @Override
            public int getItemViewType(int position, QuestionRecommendListsBean.DataBean.Rows entity) {
                // When datas is null this check is false, so the normal row layout is chosen.
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.view_zd_ch_zhida_by_zl;
            }

            @Override
            public int getLayoutId(int itemTpye) {

                // Any type other than EMPTY_VIEW (0) resolves to the shared row layout, including
                // the layout ids returned by getItemViewType.
                if (itemTpye == EMPTY_VIEW) {
                    return R.layout.layout_empty_view2;
                }

                return R.layout.view_zd_ch_zhida_by_zl;

            }
        });
    }

    /**
     * Compared against the item type in getLayoutId; 0 is not a valid resource id, so layout ids
     * passed in never equal it.
     */
    private static final int EMPTY_VIEW=0;

    /**
     * A null item or null tops_type gives the empty type. No branch below matches it, so the three
     * sections keep whatever visibility the recycled holder had before.
     */
    @Override
    public void convert(final ViewHolderHelper helper, final QuestionRecommendListsBean.DataBean.Rows item) {

        String type = "";
        if (item != null && item.getTops_type() != null) {
            type = item.getTops_type();
        }

        LinearLayout wendaList = helper.getView(R.id.wenda_list);
        LinearLayout wendaHotDazhu = helper.getView(R.id.wenda_hot_dazhu);
        LinearLayout wendaSpecial = helper.getView(R.id.wenda_special);

        // Only these three tops_type values are handled. Each shows one section, hides the other
        // two, and then binds that section.
        if ("expert_question_recommend".equals(type)) {

            //推荐问答
            wendaList.setVisibility(View.VISIBLE);
            wendaHotDazhu.setVisibility(View.GONE);
            wendaSpecial.setVisibility(View.GONE);
            initRecommendView(type, helper, item);

        } else if ("user_batch_recommend".equals(type)) {

            //热门达人
            wendaList.setVisibility(View.GONE);
            wendaHotDazhu.setVisibility(View.VISIBLE);
            wendaSpecial.setVisibility(View.GONE);
            initHotDaZhuView(type, helper, item);

        } else if ("zone_add".equals(type)) {

            //广场专题
            wendaList.setVisibility(View.GONE);
            wendaHotDazhu.setVisibility(View.GONE);
            wendaSpecial.setVisibility(View.VISIBLE);
            initSpView(type, helper, item);

        }

    }

    /**
     * Binds the Q&A card. It reads content, answer, circle and expert fields into local values
     * with empty or zero defaults, hands them to the helper classes that fill the header, price
     * and counters, and then wires every clickable view through initListener1.
     */
    @SuppressLint("ResourceAsColor")
    private void initRecommendView(String type, final ViewHolderHelper helper, QuestionRecommendListsBean.DataBean.Rows item) {
        LinearLayout wendaList = helper.getView(R.id.wenda_list);
        LinearLayout rlHead = helper.getView(R.id.rl_head);
        RelativeLayout rlHeader = helper.getView(R.id.rl_header);
        LinearLayout llFromCircle = helper.getView(R.id.ll_from_circle);
        LinearLayout llHeadRight = helper.getView(R.id.ll_head_right);//关注
        TextView tvAttentionFilter = helper.getView(R.id.tv_attention_filter);//关注
        ImageView ivSelectFilter = helper.getView(R.id.iv_select_filter);//关注
        TextView tvCircleName = helper.getView(R.id.tv_circle_name);
        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageView ivHeadIdentify = helper.getView(R.id.iv_head_identify);
        TextView tvHeadName = helper.getView(R.id.tv_head_name);
        TextView tvHeadTime = helper.getView(R.id.tv_head_time);
        TextView zdChZhidaTitle = helper.getView(R.id.zd_ch_zhida_title);
        RelativeLayout rlAnswer = helper.getView(R.id.rl_answer);
        final RelativeLayout rlVoice = helper.getView(R.id.rl_voice);
        final ImageView ivPlayState = helper.getView(R.id.iv_play_state);
        TextView tvVoiceTitle = helper.getView(R.id.tv_voice_title);
        TextView tvVoiceTime = helper.getView(R.id.tv_voice_time);
        RelativeLayout rlText = helper.getView(R.id.rl_text);
        ImageView ivText = helper.getView(R.id.iv_text);
        TextView tvTextTitle = helper.getView(R.id.tv_text_title);
        TextView tvTextAmount = helper.getView(R.id.tv_text_amount);
        TextView tvGetCount = helper.getView(R.id.tv_get_count);
        LinearLayout llSelectFilter = helper.getView(R.id.ll_select_filter);
        ImageView llSelectFilterImage = helper.getView(R.id.ll_select_filter_image);
        LinearLayout llToshare = helper.getView(R.id.ll_toshare);
        LinearLayout llTocomm = helper.getView(R.id.ll_tocomm);
        ImageView ivQaComm = helper.getView(R.id.iv_qa_comm);
        TextView tvQaCommTime = helper.getView(R.id.tv_qa_comm_time);
        LinearLayout llTogood = helper.getView(R.id.ll_togood);
        ImageView ivQaGood = helper.getView(R.id.iv_qa_good);
        TextView tvQaGoodTime = helper.getView(R.id.tv_qa_good_time);
        LinearLayout rlHeadYiwenduoda = helper.getView(R.id.rl_head_yiwenduoda);
        TextView dazhuNum = helper.getView(R.id.dazhu_num);
        helper.getView(R.id.view_to_touch);
        View viewBottom = helper.getView(R.id.view_bottom);

        // tag is the tags string passed to the constructor; the helper uses it to decide the
        // bottom spacer.
        UCenterHelper.setBottomSpaceViewVisible(tag, viewBottom);

        rlHead.setVisibility(View.VISIBLE);
        llSelectFilter.setVisibility(View.VISIBLE);

        //设置标题
        List<String> urls = new ArrayList<>();
        // A row with no content leaves the title unset. For each image, src is preferred and passed through
        // ImageMethods.getUrl; url is used as given. Entries with neither are skipped.
        if (item.getContent() != null && item.getContent().getImages() != null && item.getContent().getImages().size() > 0) {
            for (int i = 0; i < item.getContent().getImages().size(); i++) {
                if (item.getContent().getImages().get(i).getSrc() != null) {
                    urls.add(ImageMethods.getUrl(item.getContent().getImages().get(i).getSrc()));
                } else if (item.getContent().getImages().get(i).getUrl() != null) {
                    urls.add(item.getContent().getImages().get(i).getUrl());
                }
            }
            BuyHelper.setTextSpannableString(zdChZhidaTitle, item.getContent().getTitle(), urls);
        } else if (item.getContent() != null) {
            zdChZhidaTitle.setText(item.getContent().getTitle());
        }

        // Everything from here to the end of the method is skipped when content is null, so the
        // header, counters and click listeners keep their values from the previous binding.
        if (item.getContent() != null) {
            int good_amount = 0;
            int get_fee = 0;
            int need_pay = 0;
            String isVoice = "", length = "", content_flag = "";
            String circleFromName = "";
            String circleId = "";
            String archiveId = "";
            String questionContentId = "";
            String questionTitle = "";
            String myScore = "";

            int comment_amount = 0;//评论数
            String visitAmount = "";
            int visitAmountTemp = 0;

            QuestionRecommendListsBean.DataBean.Rows.Content data = item.getContent();

            if (data != null) {
                if (data.getArchive_id() != null) archiveId = data.getArchive_id();
                if (data.getId() != null) questionContentId = data.getId();//问题Id
                if (data.getTitle() != null) questionTitle = data.getTitle();//问题标题
                get_fee = data.getGet_fee();
                need_pay = data.getNeed_pay();
                QuestionRecommendListsBean.DataBean.Rows.Content.Answer answer = data.getAnswer();
                if (answer != null) {
                    if (answer.getIs_voice() != null) isVoice = answer.getIs_voice();
                    if (answer.getLength() != null) length = answer.getLength();
                    if (answer.getContent_flag() != null) content_flag = answer.getContent_flag();
                }

                //一问多答标识布局
                if (data.getTime_question_info() != null) {
                    rlHeadYiwenduoda.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_name_yiwenduoda, item.getContent().getSign_text());
                    if (item.getContent().getPositive_items() != null && !item.getContent().getPositive_items().isEmpty()) {
                        dazhuNum.setText(NormalUtils.jiheToString(item.getContent().getPositive_items()));
                    }
                } else {
                    rlHeadYiwenduoda.setVisibility(View.GONE);
                }

                //查看详情次数
                visitAmountTemp = data.getVisiter_amount();
                if (!TextUtils.isEmpty(visitAmountTemp + "")) {
                    visitAmount = visitAmountTemp + mContext.getResources().getString(R.string.person_get_answer);
                }

                if (data.getCircle() != null) {
                    QuestionRecommendListsBean.DataBean.Rows.Content.CircleBean data2 = data.getCircle();
                    if (data2 != null) {
                        if (data2.getName() != null) circleFromName = data2.getName();
                        if (data2.getId() != null) circleId = data2.getId();
                    }
                }

                //点赞数
                good_amount = data.getGood_amount();

                //是否点过赞的标识
                if (data.getMy_score() != null) {
                    myScore = data.getMy_score();
                }
                //评论数
                comment_amount = data.getComment_amount();

            }


            //达人专家
            QuestionRecommendListsBean.DataBean.Rows.Content.Expert expert = null;
            if (data.getExpert() != null) {
                expert = data.getExpert();
            }

            // The archive type is mapped through NormalUtils.getActorType. Every occurrence of
            // "actor" in the result is removed before it is shown after the time, and a null
            // arctype gives "".
            String arctype = data.getArctype() != null ? NormalUtils.getActorType(data.getArctype()) : "";
            String actorId = "";
            int hasAttention = 0;
            String face = "";
            String isExpert = "";
            String expertLevelName = "";
            String nickName = (data.getExpert() != null && data.getExpert().getNickname() != null) ? data.getExpert().getNickname() : "";
            String headTime = "";

            if (expert != null) {
                if (expert.getFace() != null) face = expert.getFace();
                // Expert faces that do not start with "http" are treated as paths and resolved
                // through Url.getFaceurl; an empty face stays empty.
                if (!TextUtils.isEmpty(face) && !face.startsWith("http")) {
                    face = Url.getFaceurl(face);
                }

                if (expert.getIs_expert() != null) isExpert = expert.getIs_expert();
                if (expert.getExpert_level_name() != null)
                    expertLevelName = expert.getExpert_level_name();

                if (expert.getId() != null) actorId = expert.getId();
                hasAttention = expert.getHasAttention();
            }

            if (data.getAnswer() != null && data.getAnswer().getDate() != null) {
                headTime = data.getAnswer().getDate();
            }
            arctype = arctype.replace("actor", "");
            CommonHelper.setHeaderNameAndTime(mContext, nickName, headTime, arctype, face, isExpert, expertLevelName, ivHead, ivHeadIdentify, tvHeadName, tvHeadTime);

            // This runs after CommonHelper.setHeaderNameAndTime. When the answer has a date,
            // tvHeadTime is set here, replacing any text that call put there.
            if (!TextUtils.isEmpty(headTime)) {
                Calendar cal = Calendar.getInstance();
                int currentYear = cal.get(Calendar.YEAR);
                final String times2 = NormalUtils.getFormatDateTime(
                        "yyyy", NormalUtils.getTimestamp(headTime));
                // The answer date is turned into a timestamp and formatted as a four-digit year,
                // then compared with the current year as a string. A same-year date uses the
                // shorter trends_time_pattern; any other year uses coupon_time_pattern_v1. Either
                // way, two spaces and the type follow.
                if (("" + currentYear).equals(times2)) {
                    tvHeadTime.setText(NormalUtils.getFormatDateTime(mContext.getString(R.string.trends_time_pattern), headTime) + "  " + arctype);
                } else {
                    tvHeadTime.setText(NormalUtils.getFormatDateTime(
                            mContext.getString(R.string.coupon_time_pattern_v1), headTime) + "  " + arctype);
                }
            }

            //关注
            CommonHelper.setAttentionVisible(mContext, hasAttention, actorId, nickName, llHeadRight, tvAttentionFilter, ivSelectFilter);

            //设置来自圈子
            HomeHelper.setFromCircleVisible(mContext, circleFromName, tvCircleName, llFromCircle);

            //是否收费 及 金额显示
            BuyHelper.setVoiceOrTextIsFree(mContext, isVoice, get_fee + "", need_pay, length, content_flag, visitAmount,
                    rlVoice, ivPlayState, tvVoiceTitle, tvVoiceTime, rlText, ivText, tvTextTitle, tvTextAmount, tvGetCount);

            //点赞 评论是否显示
            CommonHelper.setCommentAndGoodAmount(mContext, good_amount + "", myScore, comment_amount + "", ivQaGood, tvQaGoodTime, tvQaCommTime);

            //各种监听
            initListener1(helper, getPosition(helper), type, circleId, actorId, circleFromName,
                    questionTitle, nickName, questionContentId, face, myScore, archiveId, zdChZhidaTitle, llFromCircle, rlHeader, ivHead, tvHeadName, tvHeadTime, tvAttentionFilter,
                    wendaList, rlAnswer, llSelectFilterImage, llToshare, llTocomm, llTogood);
        }
    }

    /**
     * Binds the hot-users strip. It runs only when content has at least one user, so a row with an
     * empty or null user list leaves the section's old title and list in place.
     */
    @SuppressLint("ResourceAsColor")
    private void initHotDaZhuView(String type, final ViewHolderHelper helper, QuestionRecommendListsBean.DataBean.Rows item) {
        LinearLayout wendaHotDazhu = helper.getView(R.id.wenda_hot_dazhu);
        RecyclerView recyclerView = helper.getView(R.id.column_trends_column_recommend);
        TextView tvName = helper.getView(R.id.tv_name);//热门达人 标题
        RelativeLayout rlColumn = helper.getView(R.id.rl_column);//标题整体
        View viewBottom = helper.getView(R.id.view_bottom);

        UCenterHelper.setBottomSpaceViewVisible(tag, viewBottom);

        if (item != null
                && item.getContent() != null
                && item.getContent().getUser() != null
                && item.getContent().getUser().size() > 0) {

            QuestionRecommendListsBean.DataBean.Rows.Content content = item.getContent();
            String columnName = "";
            if (content != null && content.getName() != null) columnName = content.getName();
            tvName.setText(columnName);

            // FullyLinearLayoutManager set to horizontal gives a sideways scroll of user cards
            // inside the vertical list; a new manager is set on each bind.
            LinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mContext);//设置Recycleview
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);

            // The outer check already guarantees content is non-null, so only an empty type hides
            // the section here.
            if (content == null || TextUtils.isEmpty(type)) {
                wendaHotDazhu.setVisibility(View.GONE);
            } else {
                wendaHotDazhu.setVisibility(View.VISIBLE);
                if (content.getUser() != null) {
                    // Each user is copied field by field into the bean type that
                    // BatchRecomdUserAdapter takes; only face, nickname, level name, fans count,
                    // id and follow state carry over.
                    List<BatchRecomdListsBean.DataBean.RowsBean.UserBean> userBeans = new ArrayList<>();
                    userBeans.clear();
                    for (QuestionRecommendListsBean.DataBean.Rows.Content.UserBean userTemp : content.getUser()) {
                        BatchRecomdListsBean.DataBean.RowsBean.UserBean user = new BatchRecomdListsBean.DataBean.RowsBean.UserBean();
                        user.setFace(userTemp.getFace());
                        user.setNickname(userTemp.getNickname());
                        user.setExpert_level_name(userTemp.getExpert_level_name());
                        user.setFans_amount(userTemp.getFans_amount());
                        user.setId(userTemp.getId());
                        user.setHasAttention(userTemp.getHasAttention());
                        userBeans.add(user);
                    }

                    // A new inner adapter is built on every bind. Its list reflects the current
                    // follow states in mDatas, which is how
                    // setRefreshBatchRecomdUserAttentionData's change becomes visible.
                    BatchRecomdUserAdapter batchRecomdUserAdapter = new BatchRecomdUserAdapter(mContext, userBeans);
                    recyclerView.setAdapter(batchRecomdUserAdapter);


                    // A follow click in the strip records the outer row and the user's position,
                    // then forwards the click to the host with this row's type. The host is
                    // expected to answer through setRefreshBatchRecomdUserAttentionData.
                    batchRecomdUserAdapter.setListener(new BatchRecomdUserAdapter.BatchUserAttentionClickListener() {
                        @Override
                        public void addAttentionClick(int hasAttention, String id, int position1) {
                            // With no listener set, strip follow clicks do nothing, and index and
                            // batchIndex stay unchanged.
                            if (listener != null) {
                                index = getPosition(helper);
                                batchIndex = position1;
                                listener.addAttentionClick(hasAttention, id, type);
                            }
                        }
                    });
                }
            }

            //标题点击
            initListener2(type, getPosition(helper), rlColumn);

        }
    }

    /**
     * Binds the topic card: the cover image, sign text, count text, name and last-update date,
     * then a click that opens the topic detail.
     */
    private void initSpView(String type, final ViewHolderHelper helper, QuestionRecommendListsBean.DataBean.Rows item) {
        LinearLayout wendaSpecial = helper.getView(R.id.wenda_special);
        TextView tvAccessAmount = helper.getView(R.id.tv_access_amount_big);
        ImageView ivIcon = helper.getView(R.id.iv_icon_big);

        // A row with no content is not bound.
        if (item.getContent() == null) return;
        // The cover path goes through ImageMethods.getUrl. Glide shows the same cached-image
        // drawable while loading and on failure.
        String url = ImageMethods.getUrl(item.getContent().getCover());
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.img_in_cache);
        options.error(R.mipmap.img_in_cache);
        Glide.with(mContext).load(url).apply(options).into(ivIcon);

        if (item.getContent() != null) {
            helper.setText(R.id.tv_author_big, item.getContent().getSign_text());
            if (item.getContent().getPositive_items() != null && !item.getContent().getPositive_items().isEmpty()) {
                tvAccessAmount.setText(NormalUtils.jiheToString(item.getContent().getPositive_items()));
            }
        }

        helper.setTextColor(R.id.tv_author_big, mContext.getResources().getColor(R.color.YellowGray));
        helper.setText(R.id.tv_title_big, item.getContent().getName());
        // An empty latest_at leaves the date text as it was. Otherwise a same-year date is shown
        // as month and day, and any other year uses coupon_time_pattern_v1, with the same year
        // test as the Q&A header.
        if (!TextUtils.isEmpty(item.getContent().getLatest_at())) {
            Calendar cal = Calendar.getInstance();
            int currentYear = cal.get(Calendar.YEAR);
            final String times2 = NormalUtils.getFormatDateTime("yyyy",
                    NormalUtils.getTimestamp(item.getContent().getLatest_at()));
            if (("" + currentYear).equals(times2)) {
                helper.setText(R.id.tv_content_big, NormalUtils.getFormatDateTime(mContext.getResources().getString(R.string.trends_time_pattern_month_and_day), item.getContent().getLatest_at()));
            } else {
                helper.setText(R.id.tv_content_big, NormalUtils.getFormatDateTime(mContext.getResources().getString(R.string.coupon_time_pattern_v1), item.getContent().getLatest_at()));
            }
        }

        //跳页
        String id = item.getContent().getId();
        // The row's own content_id, not content's id, is what the click opens.
        initListener3(mContext, id, wendaSpecial, "zone_add", item.getContent_id());
    }

    /**
     * 单个监听
     */
    private void initListener1(final ViewHolderHelper helper, final int position, final String type, final String circleInfoId,
                               final String actorId, final String circleInfoName, final String contentTitle, final String nickName, final String contentId,
                               final String faceUrl, final String myScore, final String archiveId, TextView tvTitle, LinearLayout llFromCircle,
                               RelativeLayout rlHeader, ImageView ivHead, TextView tvName, TextView tvTime, TextView tvAttentionFilter,
                               LinearLayout llParent, RelativeLayout rlAnswer, ImageView llSelectFilterImage, LinearLayout llToshare,
                               LinearLayout llTocomm, LinearLayout llTogood) {
        // One listener serves every clickable view and branches on the clicked view's id. The
        // position passed in was read with getPosition at bind time, so it is current only until
        // rows shift without a rebind. Views with no case of their own, the time text and the
        // wenda_list container, reach the default branch and open the expert page.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.zd_ch_zhida_title:
                        //问答详情，跳转
                        SkipHelper.skipExpertQuestionWebDetail(mContext, contentId, contentTitle);
                        break;
                    case R.id.ll_from_circle:
                        //进入来自圈子
                        if (!TextUtils.isEmpty(circleInfoId))
                            SkipHelper.skipCircleWebDetail(mContext, circleInfoId, "");
                        break;
                    case R.id.iv_head:
                    case R.id.tv_head_name:
                        //头像，名字跳转个人中心   tv_head_name
                        SkipHelper.skipUCenterActivity((Activity) mContext, actorId);
                        break;
                    case R.id.tv_attention_filter:
                        //关注
                        if (listener != null) {
                            index = position;
                            // Follow state is read from mDatas when the click happens, not
                            // captured at bind time, so it reflects updates made by
                            // setRefreshAddAttentionData. A missing row, content or expert yields
                            // 0.
                            int hasAttention = mDatas != null
                                    && mDatas.size() > position
                                    && mDatas.get(position) != null
                                    && mDatas.get(position).getContent() != null
                                    && mDatas.get(position).getContent().getExpert() != null
                                    ? mDatas.get(position).getContent().getExpert().getHasAttention() : 0;
                            listener.addAttentionClick(hasAttention, actorId, type);
                        }
                        break;
                    case R.id.ll_select_filter_image:
                        //取消推荐
                        if (listener != null) {
                            // Recording the row first lets setRefreshFilterArchiveAddData remove
                            // the right row once the host confirms the unrecommend.
                            index = position;
                            listener.setShowFilter(actorId, archiveId, nickName);
                        }
                        break;
                    case R.id.ll_toshare:
                        //分享
                        SkipHelper.skipShareByZl(mContext, "question", circleInfoName, "", contentTitle,
                                nickName, contentId, faceUrl, null, "", "", "");
                        break;
                    case R.id.ll_tocomm:
                        //评论
                        if (MindApplication.getInstance().isLogin()) {
                            SkipHelper.skipQuestionComment(mContext, contentId, "");
                        } else {
                            SkipHelper.login2ByZl((Activity) mContext);
                        }
                        break;
                    case R.id.ll_togood:
                        //点赞
                        if (MindApplication.getInstance().isLogin()) {
                            // The like request is sent from this adapter. Its success handler
                            // calls setRefreshScoreData, which uses this recorded index.
                            index = position;
                            requestScoreData(myScore, archiveId);
                        } else {
                            SkipHelper.login3((Activity) mContext, 1);
                        }
                        break;
                    case R.id.rl_answer:
                        //详情跳转
                        SkipHelper.skipQuestionWebDetail(mContext, contentId, contentTitle);

                        break;
                    // Several cases cast mContext to Activity, so the adapter must be created with
                    // an Activity context for those clicks.
                    default:
                        //直达专家主页
                        SkipHelper.skipExpertWebDetail(mContext, contentId, contentTitle);
                        break;
                }
            }
        };
        // All twelve views share the listener above; llParent is the wenda_list container, so a
        // tap anywhere on the card that no child handles opens the expert page.
        tvTitle.setOnClickListener(onClickListener);
        llFromCircle.setOnClickListener(onClickListener);
        ivHead.setOnClickListener(onClickListener);
        tvName.setOnClickListener(onClickListener);
        tvTime.setOnClickListener(onClickListener);
        tvAttentionFilter.setOnClickListener(onClickListener);
        llParent.setOnClickListener(onClickListener);
        rlAnswer.setOnClickListener(onClickListener);
        llSelectFilterImage.setOnClickListener(onClickListener);
        llToshare.setOnClickListener(onClickListener);
        llTocomm.setOnClickListener(onClickListener);
        llTogood.setOnClickListener(onClickListener);
    }

    /**
     * Tapping the strip's title row switches the main screen to the Q&A tab's "expert" page at
     * item 0; type and position are not read by the click.
     */
    private void initListener2(String type, int position, final RelativeLayout rlColumn) {
        rlColumn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入达人专家列表
                SkipHelper.skipMainTabByZlWithItemPos("mainTab", EventBusConstants.QA_TAB, "expert", 0);
            }
        });
    }

    /**
     * @param topsType 置顶类型
     */
    private void initListener3(final Context mContext, final String id, LinearLayout llParent, final String topsType, final String contentId) {
        // The click opens SpecialDetailActivity with contentId and true.
        // DoubleClickUtils.isFastDoubleClick drops a second tap made too soon after the first.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleClickUtils.isFastDoubleClick())
                    SpecialDetailActivity.startSpecialDetailActivity(mContext, contentId, true);
            }
        };
        llParent.setOnClickListener(onClickListener);
    }

    /**
     * 刷新点赞状态
     */
    public void setRefreshScoreData(String str) {
        // Nothing is changed when index is out of range or the row has no content, but
        // notifyItemChanged still runs for index.
        if (mDatas != null && mDatas.size() > index && mDatas.get(index) != null && mDatas.get(index).getContent() != null) {
            // For "0" (like removed) the count drops by one but never below zero and my_score is
            // cleared. Any other value sets my_score to "good" and adds one. For example, 5
            // becomes 4 or 6, and 0 stays 0 on removal.
            int good_amount = Integer.parseInt(mDatas.get(index).getContent().getGood_amount() + "");
            if ("0".equals(str)) {//取消点赞
                mDatas.get(index).getContent().setMy_score("");
                mDatas.get(index).getContent().setGood_amount(Integer.parseInt(good_amount > 0 ? (good_amount - 1) + "" : "0"));
            } else {//点赞
                mDatas.get(index).getContent().setMy_score("good");
                mDatas.get(index).getContent().setGood_amount(Integer.parseInt((good_amount + 1) + ""));
            }
        }
        // Rebinding row index makes initRecommendView pass the new count and score to
        // CommonHelper, and gives the like click the new myScore for its next toggle.
        notifyItemChanged(index);// 通知数据与界面重新绑定
    }

    /**
     * Toggles a like. A current score of "good" posts to the delete path and later refreshes with
     * "0"; anything else, including empty, posts to the add path and refreshes with "1".
     */
    public void requestScoreData(String myScore, String archiveId) {
        String url;
        final String isScore;
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(myScore) && "good".equals(myScore)) {//取消点赞
            url = "/v1/score/delete";
            isScore = "0";
        } else {
            url = "/v1/score/add";
            isScore = "1";
        }
        // Both paths send the same body: the archive id and the score kind "good"; only the URL
        // path tells add from delete.
        params.put("archive_id", archiveId);
        params.put("score", "good");
        // The first argument is the request code and the path is appended to Url.logURL. The local
        // row counts change only after the server answers.
        OkGoUtils.POST(0, Url.logURL + url, params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                BaseBean data = new Gson().fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                // A code of 0 means success and updates the row at index. Any other code shows the
                // server's message when one is present, and the row is left unchanged.
                if (data != null) {
                    if (data.getCode() == 0) {
                        //设置点赞状态
                        setRefreshScoreData(isScore);
                    } else {
                        if (data.getMsg() != null) StringUtil.showCenterToast(data.getMsg());
                    }
                } else {
                    ToastUtils.showShort("数据为空");
                }
            }

            @Override
            public void onFinsh() {
            }

            @Override
            public void Error(Response<String> response) {
                // HTTP errors show the response's message and network failures show a fixed toast;
                // in both cases the like state stays as it was.
                ToastUtils.showShort(response.message());
            }

            @Override
            public void onNetWorkError() {
                ToastUtils.showShort("网络异常");
            }
        });
    }

    /**
     * Called by the host after a follow change. It sets the new state on the expert of row index,
     * then on every row whose expert has the same id, so the same expert shown in several cards
     * stays in step.
     */
    public void setRefreshAddAttentionData(int hasAttention) {
        String expertId = "";
        // When row index has no expert, expertId stays "", and the loop below updates only experts
        // whose id is exactly "".
        if (mDatas != null && mDatas.size() > index && mDatas.get(index) != null && mDatas.get(index).getContent() != null && mDatas.get(index).getContent().getExpert() != null) {
            expertId = mDatas.get(index).getContent().getExpert().getId();
            mDatas.get(index).getContent().getExpert().setHasAttention(hasAttention);
        }
        if (mDatas != null && mDatas.size() > 0) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i) != null && mDatas.get(i).getContent() != null && mDatas.get(i).getContent().getExpert() != null
                        && mDatas.get(i).getContent().getExpert().getId() != null
                        && mDatas.get(i).getContent().getExpert().getId().equals(expertId)) {
                    mDatas.get(i).getContent().getExpert().setHasAttention(hasAttention);
                }
            }
        }
        // A full rebind is used because any number of rows may have changed.
        notifyDataSetChanged();
    }

    /**
     * Removes the row recorded by the last unrecommend click; id is not read. index must be below
     * the list size, since there is no bounds check here.
     */
    public void setRefreshFilterArchiveAddData(String id) {
        mDatas.remove(index);
        notifyItemRemoved(index);
        // Rebinds every row after the removed one so that the positions captured by their click
        // listeners move down by one. With 10 rows and index 3, rows 3 to 8 of the new list (6
        // rows) are rebound.
        notifyItemRangeChanged(index, mDatas.size() - index);
    }

    /**
     * Called by the host after a follow in the user strip. It stores the new state, as a string,
     * on the user at batchIndex inside row index.
     */
    public void setRefreshBatchRecomdUserAttentionData(int hasAttention) {

        // The row must exist, and content is assumed non-null. batchIndex is not checked against
        // the user list's size.
        if (mDatas != null && mDatas.size() > index && mDatas.get(index) != null) {
            if (mDatas.get(index).getContent().getUser() != null && mDatas.get(index).getContent().getUser().size() > 0) {
                mDatas.get(index).getContent().getUser().get(batchIndex).setHasAttention(hasAttention + "");
            }
        }

        // Rebinding the row rebuilds the strip's inner adapter from the updated user beans, which
        // shows the new follow state.
        notifyItemChanged(index);// 通知数据与界面重新绑定

    }

    /**
     * Callbacks raised by this adapter for actions the host must carry out; the host then reports
     * back through the matching setRefresh* method.
     */
    public interface BottomGoodClickListener {
        /**
         * hasAttention is the current follow state and id the user to act on. type is the row's
         * tops_type, which tells an expert card's follow from a strip user's follow, and so which
         * refresh method applies.
         */
        void addAttentionClick(int hasAttention, String id, String type);

        /**
         * Raised by the unrecommend control with the expert id, the archive id and the nickname,
         * after index has been recorded.
         */
        void setShowFilter(String actorId, String archiveId, String nickName);

        void setGoodClick(String id, String type);

    }

    /**
     * Null until setListener is called; while null, follow and unrecommend clicks do nothing.
     */
    private BottomGoodClickListener listener;

    public void setListener(BottomGoodClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only stored here; nothing in this adapter reads it.
     */
    public void setTabPos(int tabPos) {
        this.tabPos = tabPos;
    }

}
