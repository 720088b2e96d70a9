/*
 * Builds a mixed home feed in a RecyclerView from a list of HomeAttentionResultBean rows. Each
 * row's type string becomes an int view type, that code becomes a layout, and convert sends each
 * layout to one initView method. That method reads the row's nested beans, using empty strings for
 * missing fields, and passes the views to an initListener method that wires taps to SkipHelper
 * navigation or UrlUtils. Follow and like taps are not finished here: the handler stores the
 * tapped row in index (and the inner user in batchIndex) and calls BottomGoodClickListener. The
 * host then calls a setRefresh method, which changes that same row in mDatas and redraws it. The
 * tag passed at construction selects the empty-view text, the bottom spacing and which name a
 * question header shows, so its value shapes several layouts.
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
import android.widget.Space;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.answer.adapter.NinePicturesAdapter;
import com.obtetix.mindcherish.activity.answer.helper.AnswerHelper;
import com.obtetix.mindcherish.activity.circle.bean.AudiosBean;
import com.obtetix.mindcherish.activity.helper.EventBusConstants;
import com.obtetix.mindcherish.activity.questionanswer.helper.AskQuestionHelper;
import com.obtetix.mindcherish.adapter.FeedVisitsAttentionUserAdapter;
import com.obtetix.mindcherish.adapter.helper.HolderHelper;
import com.obtetix.mindcherish.bean.bean2.home.BatchRecomdListsBean;
import com.obtetix.mindcherish.bean.bean2.home.FeedVisitsBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionResultBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBannerBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBatchADBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdLiveAdvanceBean;
import com.obtetix.mindcherish.classroom_course.ZhuanlanListActivity;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.helper.BannerHelper;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.CommonHelper;
import com.obtetix.mindcherish.ui.helper.HomeHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.ui.helper.UCenterHelper;
import com.obtetix.mindcherish.ui.qa.tab.recommend.AudioAdapter;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.URL.UrlUtils;
import com.obtetix.mindcherish.util.custom.BannerIndicator;
import com.obtetix.mindcherish.util.custom.NoScrollGridView;
import com.obtetix.mindcherish.util.custom.recycler.FullyLinearLayoutManager;
import com.obtetix.mindcherish.widget.ShapedImageView;
import com.youth.banner.Banner;

import com.obtetix.mindcherish.webviewcache.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * mDatas, mContext and tag are used throughout but declared in MultiItemRecycleViewAdapter; the
 * list given to the constructor is also captured by the type lookup below.
 */
public class HomeAttentionAdapter extends MultiItemRecycleViewAdapter<HomeAttentionResultBean> {
    /**
     * Receives follow and like requests from the cards. Every call site checks it for null first,
     * so with no listener set those buttons do nothing and index is left unchanged.
     */
    private BottomGoodClickListener listener;
    /**
     * View-type codes. getItemViewType turns a row's type string into one of these, and
     * getLayoutId turns the code into a layout resource. EMPTY_VIEW is both the result for an
     * unknown string and the empty-view layout, which is also the fallback for any code not listed
     * there.
     */
    private static final int EMPTY_VIEW = 0;
    private static final int CIRCLE_DYNAMIC_ADD = 1;//圈子新动态
    private static final int CIRCLE_DYNAMIC_RECOMMEND = 2;//推荐圈子
    private static final int EXPERT_QUESTION_RECOMMEND = 3;//推荐问题回答
    private static final int EXPERT_QUESTION_COMMENT = 4;//问题评论
    private static final int EXPERT_QUESTION_ANSWER = 5;//问题回答
    private static final int EXPERT_QUESTION_SCORE = 6;//问题点赞
    private static final int EXPERT_ANSWER_VISITER = 7;//问题有人回答后访问用户
    private static final int EXPERT_CLASSIFY_QUESTION_RECOMMEND = 8;//推荐问题分类
    public static final int ARTICLE_CLASSIFY_RECOMMEND = 9;//推荐专题分类
    public static final int ARTICLE_RECOMMEND = 10;//推荐专题
    public static final int ARTICLE_COMMENT = 11;//评论回复
    public static final int ARTICLE_ADD = 12;//关注专题更新文章
    public static final int ARTICLE_FAVORITE = 13;//文章收藏
    public static final int ARTICLE_SCORE = 14;//文章点赞
    public static final int ACTIVITY_COMMENT = 15;//评论回复
    public static final int ACTIVITY_RECOMMEND = 16;//推荐活动
    public static final int ACTIVITY_JOIN = 17;//活动报名
    public static final int CIRCLE_ADD = 18;//圈子新动态
    public static final int CIRCLE_RECOMMEND = 19;//推荐圈子
    public static final int CIRCLE_JOIN = 20;//参与圈子
    public static final int COLLECTION_RECOMMEND = 21;
    public static final int COLLECTION_JOIN = 22;//专栏购买
    public static final int COURSE_RECOMMEND = 23;
    public static final int COURSE_JOIN = 24;//精品课程关注
    public static final int COURSE_ADD = 25;//精品课程新视频
    public static final int LIVE_ADD = 26;//直播新发布
    public static final int LIVE_RECOMMEND = 27;//推荐直播
    public static final int LIVE_JOIN = 28;//参与直播
    public static final int BANNER = 29;//Banner
    public static final int LIVE_ADVANCE = 30;//直播
    public static final int FEED_VISITS = 31;//更多大咖最近访问的用户
    public static final int RECOMD_AD = 32;//推荐 广告
    public static final int FINE_RECOMMEND = 33;//知道精选
    public static final int AD = 34;//“广告”标识
    public static final int TORCH_RECOMMEND = 35;
    public static final int H5_RECOMMEND = 36;

    /**
     * Batch recommendation codes start at 110. getLayoutId sends CIRCLE_BATCH_RECOMMEND to the
     * circle recommend layout and every other code in this range to the shared column layout; both
     * layouts end up in initView14.
     */
    public static final int CIRCLE_BATCH_RECOMMEND = 110;//推荐圈子
    public static final int COLLECTION_BATCH_RECOMMEND = 111;//推荐专栏
    public static final int COURSE_BATCH_RECOMMEND = 112;//推荐课程
    public static final int CIRCLE_BATCH_RECOMMEND2 = 113;//精彩圈子
    public static final int COLLECTION_BATCH_RECOMMEND2 = 114;//精品专栏
    public static final int COURSE_BATCH_RECOMMEND2 = 115;//精选课程
    public static final int ACTIVITY_BATCH_RECOMMEND2 = 116;//热门活动
    public static final int LIVE_BATCH_RECOMMEND2 = 117;//精彩讲座
    public static final int USER_BATCH_RECOMMEND2 = 118;//推荐大咖

    /**
     * Holds the image-grid adapter created by the latest bind of a circle dynamic row with images.
     * Its add callback reads this field when it fires, not the adapter that existed when that
     * callback was built.
     */
    private NinePicturesAdapter ninePicturesAdapter;
    /**
     * Current user's id as a string, read once in the constructor. It is compared with author ids
     * to hide the follow button on the user's own posts and to detect paid posts the user
     * published.
     */
    private String userId;
    /**
     * Adapter position of the row whose follow or like control was tapped last. The click handlers
     * write it just before calling listener, and each setRefresh method reads it, so a refresh
     * lands on that row even after other rows have been bound.
     */
    private int index = 0;
    /**
     * Position, inside the horizontal recommended-user list of a batch row, of the user tapped
     * last. setRefreshBatchRecomdUserAttentionData uses it together with index.
     */
    private int batchIndex = 0;

    /**
     * Writes the new follow state into the author of the row at index and redraws that row, so
     * initView2 draws the follow button again from the stored value. Each level of nesting is
     * checked for null first; when a check fails nothing is stored, but notifyItemChanged(index)
     * still runs.
     */
    public void setRefreshAddAttentionData(int hasAttention) {
        if(mDatas != null && mDatas.size() > index && mDatas.get(index) != null && mDatas.get(index).getFeedListRows() != null
                && mDatas.get(index).getFeedListRows().getContent() != null && mDatas.get(index).getFeedListRows().getContent().getAuthor() != null){
            mDatas.get(index).getFeedListRows().getContent().getAuthor().setHasAttention(hasAttention);
        }
        notifyItemChanged(index);
    }

    /**
     * Stores the follow state, as a decimal string, on the user at batchIndex inside the row at
     * index, then redraws the row. The redraw runs initView14 again, which builds a new
     * BatchRecomdUserAdapter from the updated list. Example: hasAttention 1 is stored as "1".
     */
    public void setRefreshBatchRecomdUserAttentionData(int hasAttention) {
        if(mDatas != null && mDatas.size() > index && mDatas.get(index) != null && mDatas.get(index).getBatchRecomdRows() != null
                && mDatas.get(index).getBatchRecomdRows().getUser() != null && mDatas.get(index).getBatchRecomdRows().getUser().size() > 0){
            mDatas.get(index).getBatchRecomdRows().getUser().get(batchIndex).setHasAttention(String.valueOf(hasAttention));
        }
        notifyItemChanged(index);
    }

    /**
     * Applies the result of a like or unlike to the content of the row at index, then redraws it
     * so CommonHelper.setCommentAndGoodAmount shows the new count and state.
     */
    public void setRefreshScoreData(String finalGoodTag) {
        if(mDatas != null && mDatas.size() > index && mDatas.get(index) != null && mDatas.get(index).getFeedListRows() != null
                && mDatas.get(index).getFeedListRows().getContent() != null){
            // good_amount must be a decimal integer string here, because Integer.parseInt is
            // applied to it before either branch runs.
            int score = Integer.parseInt(mDatas.get(index).getFeedListRows().getContent().getGood_amount());
            // A tag of "0" means unlike: my_score is cleared and the count drops by one but never
            // below zero, so "5" becomes "4" and "0" stays "0". Any other tag sets my_score to
            // "good" and adds one, so "5" becomes "6".
            if("0".equals(finalGoodTag)){
                mDatas.get(index).getFeedListRows().getContent().setMy_score("");
                mDatas.get(index).getFeedListRows().getContent().setGood_amount(score > 0 ? String.valueOf(score - 1) : "0");
            } else {
                mDatas.get(index).getFeedListRows().getContent().setMy_score("good");
                mDatas.get(index).getFeedListRows().getContent().setGood_amount(String.valueOf(score + 1));
            }
        }
        notifyItemChanged(index);
    }

    public void setListener(BottomGoodClickListener listener) {
        this.listener = listener;
    }

    /**
     * Actions that need the host. addAttentionClick gets the current follow state, the target user
     * id and the row's type string. setGoodClick gets the row's my_score and archive id. The host
     * reports results back through the setRefresh methods, which rely on index set just before
     * these calls.
     */
    public interface BottomGoodClickListener{

        void addAttentionClick(int hasAttention, String authorId, String type);
        void setGoodClick(String myScore, String archiveId);
    }

    /**
     * Gives the superclass an anonymous MultiItemTypeSupport that maps rows to view types and
     * layouts, then caches the current user id. tags is passed straight to the superclass.
     */
    public HomeAttentionAdapter(Context context, List<HomeAttentionResultBean> datas, String tags) {
        super(context, datas, tags, new MultiItemTypeSupport<HomeAttentionResultBean>() {

            private String type = "";

            @Override
            public int getLayoutId(int itemTpye) {
                // Logs every layout lookup under the tag "dota".
                Log.i("dota","itemTpye ===========" + itemTpye);
                // Several codes share one layout, and the layout chosen here decides which
                // initView method convert calls. Codes that match no branch fall through to the
                // empty-view layout.
                if (itemTpye == EMPTY_VIEW) {
                    return R.layout.layout_empty_view2;
                }  else if (itemTpye == CIRCLE_DYNAMIC_ADD || itemTpye == CIRCLE_DYNAMIC_RECOMMEND){
                    return R.layout.view_circle_content_item;
                } else if (itemTpye == EXPERT_QUESTION_RECOMMEND || itemTpye == EXPERT_QUESTION_COMMENT||
                        itemTpye == EXPERT_QUESTION_ANSWER || itemTpye == EXPERT_QUESTION_SCORE || itemTpye == EXPERT_ANSWER_VISITER || itemTpye == EXPERT_CLASSIFY_QUESTION_RECOMMEND){
                    return R.layout.view_zd_ch_zhida;
                } else if (itemTpye == ARTICLE_CLASSIFY_RECOMMEND || itemTpye == ARTICLE_RECOMMEND||
                        itemTpye == ARTICLE_COMMENT || itemTpye == ARTICLE_ADD || itemTpye == ARTICLE_FAVORITE || itemTpye == ARTICLE_SCORE){
                    return R.layout.view_trends_article;
                } else if (itemTpye == ACTIVITY_COMMENT || itemTpye == ACTIVITY_RECOMMEND || itemTpye == ACTIVITY_JOIN||
                        itemTpye == CIRCLE_ADD || itemTpye == CIRCLE_RECOMMEND|| itemTpye == CIRCLE_JOIN || itemTpye == COLLECTION_RECOMMEND ||
                        itemTpye == COLLECTION_JOIN || itemTpye == COURSE_RECOMMEND || itemTpye == COURSE_JOIN || itemTpye == COURSE_ADD ||
                        itemTpye == LIVE_RECOMMEND || itemTpye == LIVE_JOIN || itemTpye == LIVE_ADD){
                    return R.layout.view_trends;
                } else if (itemTpye == BANNER){
                    return R.layout.view_banner;
                } else if (itemTpye == LIVE_ADVANCE){
                    return R.layout.view_live_advance_recomd;
                } else if (itemTpye == FEED_VISITS){
                    return R.layout.view_trends_column_recommend2;
                } else if (itemTpye == RECOMD_AD){
                    return R.layout.view_ad_tag;
                }  else if (itemTpye == TORCH_RECOMMEND){
                    return R.layout.view_expertspec;
                } else if (itemTpye == FINE_RECOMMEND){
                    return R.layout.view_recomd_zhidaochoice;
                } else if (itemTpye == AD){
                    return R.layout.view_poster_feed2_recomd;
                } else if (itemTpye == CIRCLE_BATCH_RECOMMEND) {
                    return R.layout.view_trends_circle_recommend;
                } else if (itemTpye == CIRCLE_BATCH_RECOMMEND2 || itemTpye == COLLECTION_BATCH_RECOMMEND2
                        || itemTpye == COURSE_BATCH_RECOMMEND2 || itemTpye == ACTIVITY_BATCH_RECOMMEND2
                        || itemTpye == LIVE_BATCH_RECOMMEND2 || itemTpye == USER_BATCH_RECOMMEND2
                        || itemTpye == COLLECTION_BATCH_RECOMMEND || itemTpye == COURSE_BATCH_RECOMMEND) {
                    return R.layout.view_trends_column_recommend;
                } else if (itemTpye == H5_RECOMMEND){
                    return R.layout.view_h5_recommend;
                } else {
                    return R.layout.layout_empty_view2;
                }
            }

            @Override
            public int getItemViewType(int position, HomeAttentionResultBean bean) {
                if (datas != null && datas.size() > position && datas.get(position) != null && datas.get(position).getType() != null){
                    type =  datas.get(position).getType();
                }
                // Strings are matched exactly and case-sensitively; any string not listed falls
                // out of the switch to EMPTY_VIEW. Example: "live_join" yields 28, which
                // getLayoutId maps to view_trends and convert sends to initView5.
                switch (type){
                    case "circle_dynamic_add":
                        return CIRCLE_DYNAMIC_ADD;//圈子新动态
                    case "circle_dynamic_recommend":
                        return CIRCLE_DYNAMIC_RECOMMEND;//推荐圈子
                    case "expert_question_recommend":
                        return EXPERT_QUESTION_RECOMMEND;//推荐问题回答
                    case "expert_question_comment":
                        return EXPERT_QUESTION_COMMENT;//问题评论
                    case "expert_question_answer":
                        return EXPERT_QUESTION_ANSWER;//问题回答
                    case "expert_question_score":
                        return EXPERT_QUESTION_SCORE;//问题点赞
                    case "expert_answer_visiter":
                        return EXPERT_ANSWER_VISITER;//问题有人回答后访问用户
                    case "expert_classify_question_recommend":
                        return EXPERT_CLASSIFY_QUESTION_RECOMMEND;//推荐问题分类
                    case "article_classify_recommend":
                        return ARTICLE_CLASSIFY_RECOMMEND;//推荐专题分类
                    case "article_recommend":
                        return ARTICLE_RECOMMEND;//推荐专题
                    case  "article_comment":
                        return ARTICLE_COMMENT;//评论回复
                    case "article_add":
                        return ARTICLE_ADD;//关注专题更新文章
                    case "article_favorite":
                        return ARTICLE_FAVORITE;//文章收藏
                    case "article_score":
                        return ARTICLE_SCORE;//文章点赞
                    case  "activity_comment":
                        return ACTIVITY_COMMENT;//评论回复
                    case "activity_recommend":
                        return ACTIVITY_RECOMMEND;//推荐活动
                    case "activity_join":
                        return ACTIVITY_JOIN;//活动报名
                    case "circle_add":
                        return CIRCLE_ADD;//圈子新动态
                    case "circle_recommend":
                        return CIRCLE_RECOMMEND;//推荐圈子
                    case "circle_join":
                        return CIRCLE_JOIN;//参与圈子
                    case "collection_recommend":
                        return COLLECTION_RECOMMEND;
                    case "collection_join":
                        return COLLECTION_JOIN;//专栏购买
                    case "course_recommend":
                        return COURSE_RECOMMEND;
                    case "course_join":
                        return COURSE_JOIN;//精品课程关注
                    case "course_add":
                        return COURSE_ADD;//精品课程新视频
                    case "live_add":
                        return LIVE_ADD;//直播新发布
                    case "live_recommend":
                        return LIVE_RECOMMEND;//推荐直播
                    case "live_join":
                        return LIVE_JOIN;//参与直播
                    case "banner":
                        return BANNER;//banner广告
                    case "live_advance":
                        return LIVE_ADVANCE;//直播
                    case "feed_visits":
                        return FEED_VISITS;//更多大咖最近访问的用户
                    case "recomd_ad":
                        return RECOMD_AD;//推荐 广告
                    case "torch_recommend":
                        return TORCH_RECOMMEND;
                    case "fine_recommend":
                        return FINE_RECOMMEND;
                    case "ad":
                        return AD;//“广告”标识
                    case "circle_batch_recommend":
                        return CIRCLE_BATCH_RECOMMEND;
                    case "collection_batch_recommend":
                        return COLLECTION_BATCH_RECOMMEND;
                    case "course_batch_recommend":
                        return COURSE_BATCH_RECOMMEND;
                    // The bare category names circle, collection, course, activity, live and user
                    // mark batch recommendation rows. initView14 checks the same strings to pick
                    // the inner adapter and the target of the header tap.
                    case "circle":
                        return CIRCLE_BATCH_RECOMMEND2;
                    case "collection":
                        return COLLECTION_BATCH_RECOMMEND2;
                    case "course":
                        return COURSE_BATCH_RECOMMEND2;
                    case "activity":
                        return ACTIVITY_BATCH_RECOMMEND2;
                    case "live":
                        return LIVE_BATCH_RECOMMEND2;
                    case "user":
                        return USER_BATCH_RECOMMEND2;
                    case "h5_recommend":
                        return H5_RECOMMEND;
                }
                return EMPTY_VIEW;
            }
        });
        // Turns the id into a string by appending "", so later comparisons with author ids are
        // string comparisons.
        userId = MindApplication.getInstance().getUserid() + "";
    }

    @Override
    public void convert(ViewHolderHelper helper, HomeAttentionResultBean bean) {
        String type = "";
        if (bean != null && bean.getType() != null){
            type = bean.getType();
        }
        switch (helper.getLayoutId()) {
            case R.layout.layout_empty_view2:
                int strId = R.string.empty_content;
                String emptyString = mContext.getResources().getString(strId);
                // The default text applies when tag is empty or equals "home_recomd". Any other
                // non-empty tag shows the no_attention_user_and_classify text.
                if (!TextUtils.isEmpty(tag)){
                    if(tag.equals("home_recomd")){
                        emptyString = mContext.getResources().getString(R.string.empty_content);
                    } else {
                        emptyString = mContext.getResources().getString(R.string.no_attention_user_and_classify);
                    }
                }
                helper.setText(R.id.tv_empty, emptyString);
                break;
            case R.layout.view_circle_content_item:
                initView2(type, helper, bean);
                break;
            case R.layout.view_zd_ch_zhida:
                initView3(type, helper, bean);
                break;
            case R.layout.view_trends_article:
                initView4(type, helper, bean);
                break;
            case R.layout.view_trends:
                initView5(type, helper, bean);
                break;
            case R.layout.view_banner:
                initView6(type, helper, bean);
                break;
            case R.layout.view_live_advance_recomd:
                initView7(type, helper, bean);
                break;
            case R.layout.view_trends_column_recommend2:
                initView8(type, helper, bean);
                break;
            case R.layout.view_ad_tag:
                initView9(type, helper, bean);
                break;
            case R.layout.view_expertspec:
                initView10(type, helper, bean);
                break;
            case R.layout.view_recomd_zhidaochoice:
                initView11(type, helper, bean);
                break;
            case R.layout.view_poster_feed2_recomd:
                initView12(type, helper, bean);
                break;
            // Both recommend layouts are handled by initView14, which has the same view ids in
            // both.
            case R.layout.view_trends_circle_recommend:
                initView14(type, helper, bean);
                break;
            case R.layout.view_trends_column_recommend:
                initView14(type, helper, bean);
                break;
            case R.layout.view_h5_recommend:
                initView15(type, helper, bean);
                break;
        }
    }

    /**
     * Fills the H5 recommendation card from the row's content, using "" for each missing field,
     * and loads the icon only when an icon URL is given. The click target is read inside the same
     * guard, so with no content it stays "" and the click does nothing.
     */
    private void initView15(String type, ViewHolderHelper helper, HomeAttentionResultBean bean) {
        LinearLayout llContainerMark = helper.getView(R.id.ll_container_mark);
        ImageView ivIconMark = helper.getView(R.id.iv_icon_mark);
        TextView tvFirstMark = helper.getView(R.id.tv_first_mark);
        TextView tvKeywordMark = helper.getView(R.id.tv_keyword_mark);
        TextView tvRemarkMark = helper.getView(R.id.tv_remark_mark);
        TextView tvBtnMark = helper.getView(R.id.tv_btn_mark);
        String urlMark = "";
        if(bean != null && bean.getFeedListRows() != null && bean.getFeedListRows().getContent() != null) {

            String first = bean.getFeedListRows().getContent().getFirst() != null ? bean.getFeedListRows().getContent().getFirst() : "";
            String keyword = bean.getFeedListRows().getContent().getKeyword() != null ? bean.getFeedListRows().getContent().getKeyword() : "";
            String remark = bean.getFeedListRows().getContent().getRemark() != null ? bean.getFeedListRows().getContent().getRemark() : "";
            String btn = bean.getFeedListRows().getContent().getBtn() != null ? bean.getFeedListRows().getContent().getBtn() : "";
            urlMark = bean.getFeedListRows().getContent().getUrl() != null ? bean.getFeedListRows().getContent().getUrl() : "";
            String icon = bean.getFeedListRows().getContent().getIcon() != null ? bean.getFeedListRows().getContent().getIcon() : "";
            tvFirstMark.setText(first);
            tvKeywordMark.setText(keyword);
            tvRemarkMark.setText(remark);
            tvBtnMark.setText(btn);
            if(!TextUtils.isEmpty(icon)){
                new ImageMethods().setFaceImage(mContext,ivIconMark,icon);
            }
        }
        initListener15(type, getPosition(helper), urlMark,llContainerMark);
    }

    /**
     * Opens the card's URL through UrlUtils.parseUrl. Empty URLs and taps that DoubleClickUtils
     * treats as a fast repeat are ignored.
     */
    private void initListener15(String type, int position, String urlMark, LinearLayout llContainerMark) {
        llContainerMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(urlMark) && !DoubleClickUtils.isFastDoubleClick()){
                    UrlUtils.parseUrl(mContext, urlMark);
                }
            }
        });
    }

    /**
     * Binds a batch recommendation row. The header shows the row's name, and a horizontal list
     * shows the items of the category named by type. A new FullyLinearLayoutManager is set on
     * every bind. The container is hidden when type is empty, and the header click is attached
     * only when the row carries batch data.
     */
    private void initView14(String type, ViewHolderHelper helper, HomeAttentionResultBean bean) {
        LinearLayout llContainer = helper.getView(R.id.ll_container);
        RecyclerView columnTrendsColumnRecommend = helper.getView(R.id.column_trends_column_recommend);
        RelativeLayout rlColumn = helper.getView(R.id.rl_column);
        TextView tvName = helper.getView(R.id.tv_name);
        View viewBottom = helper.getView(R.id.view_bottom);
        // UCenterHelper decides the bottom spacer's visibility from the adapter tag.
        UCenterHelper.setBottomSpaceViewVisible(tag, viewBottom);

        if (bean != null && bean.getBatchRecomdRows() != null){
            BatchRecomdListsBean.DataBean.RowsBean rowsBean = bean.getBatchRecomdRows();
            tvName.setText((rowsBean != null && rowsBean.getName() != null) ? rowsBean.getName() : "");
            LinearLayoutManager ms = new FullyLinearLayoutManager(mContext);
            ms.setOrientation(LinearLayoutManager.HORIZONTAL);
            columnTrendsColumnRecommend.setLayoutManager(ms);

            if (rowsBean != null && !TextUtils.isEmpty(type)){
                llContainer.setVisibility(View.VISIBLE);
                // "circle_batch_recommend" uses BatchRecomdCircleAdapter, while plain "circle"
                // uses BatchRecomdCircleAdapter2. The other category strings each have their own
                // adapter, and a null list for the matching category sets no adapter at all.
                if (type.equals("circle_batch_recommend")){
                    if(rowsBean.getCircle() != null){
                        columnTrendsColumnRecommend.setAdapter(new BatchRecomdCircleAdapter(mContext,rowsBean.getCircle()));
                    }
                } else if (type.equals("circle")){
                    if(rowsBean.getCircle() != null){
                        columnTrendsColumnRecommend.setAdapter(new BatchRecomdCircleAdapter2(mContext,rowsBean.getCircle()));
                    }
                } else if (type.equals("course")){
                    if(rowsBean.getCourse() != null){
                        columnTrendsColumnRecommend.setAdapter(new BatchRecomdCourseAdapter(mContext,rowsBean.getCourse()));
                    }
                } else if (type.equals("collection")){
                    if(rowsBean.getCollection() != null){
                        columnTrendsColumnRecommend.setAdapter(new BatchRecomdCollectionAdapter(mContext,rowsBean.getCollection()));
                    }
                } else if (type.equals("activity")){
                    if(rowsBean.getActivity() != null){
                        columnTrendsColumnRecommend.setAdapter(new BatchRecomdActivityAdapter(mContext,rowsBean.getActivity()));
                    }
                } else if (type.equals("live")){
                    if(rowsBean.getLive() != null){
                        columnTrendsColumnRecommend.setAdapter(new BatchRecomdLiveAdapter(mContext,rowsBean.getLive()));
                    }
                } else if (type.equals("user")){
                    if(rowsBean.getUser() != null){
                        BatchRecomdUserAdapter adapter = new BatchRecomdUserAdapter(mContext,rowsBean.getUser());
                        columnTrendsColumnRecommend.setAdapter(adapter);
                        // Only the user category wires a follow callback. It records this row and
                        // the inner position before calling the listener with the same type
                        // string, so setRefreshBatchRecomdUserAttentionData later updates the
                        // right user.
                        adapter.setListener(new BatchRecomdUserAdapter.BatchUserAttentionClickListener() {

                            @Override
                            public void addAttentionClick(int hasAttention, String id, int index) {
                                if(listener != null){
                                    // The qualified field name is needed because the callback's
                                    // index parameter hides the field of the same name.
                                    HomeAttentionAdapter.this.index = getPosition(helper);
                                    batchIndex = index;
                                    listener.addAttentionClick(hasAttention,id,type);
                                }
                            }
                        });
                    }
                }
            } else {
                llContainer.setVisibility(View.GONE);
            }
            // The header tap leads to a list or tab for the category; see initListener14.
            initListener14(type, getPosition(helper),rlColumn);
        }

    }

    /**
     * Binds a batch ad row: Glide loads the image and the title is set. The bottom spacer is
     * always shown here, while other cards let UCenterHelper decide. The click is wired only when
     * the ad data exists.
     */
    private void initView12(String type, ViewHolderHelper helper, HomeAttentionResultBean bean) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        TextView tvTitle = helper.getView(R.id.tv_title);
        View viewBottom = helper.getView(R.id.view_bottom);
        viewBottom.setVisibility(View.VISIBLE);

        if (bean != null && bean.getBatchADRows() != null){
            HomeRecomdBatchADBean.DataBean.RowsBean rows = bean.getBatchADRows();
            String image = "";
            String url = "";
            String title = "";
            if (rows != null) {
                image = rows.getImage() != null ? rows.getImage() : "";
                url = rows.getUrl() != null ? rows.getUrl() : "";
                title = rows.getTitle() != null ? rows.getTitle() : "";
                Glide.with(mContext).load(image).into(ivImage);
                tvTitle.setText(title);
            }
            // url can be "" when the ad has no link; initListener12 then ignores the tap.
            initListener12(type, getPosition(helper), url,ivImage);
        }
    }

    /**
     * Binds the fine_recommend card with a name, an introduction, a line that joins the creation
     * date with answer and get counts, and an optional image. Every field falls back to "" or 0
     * when the row or its content is missing.
     */
    private void initView11(String type, ViewHolderHelper helper, HomeAttentionResultBean bean) {
        LinearLayout llParent = helper.getView(R.id.ll_parent);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvSummary = helper.getView(R.id.tv_summary);
        TextView tvContent = helper.getView(R.id.tv_content);
        ImageView ivIcon = helper.getView(R.id.iv_icon);

        String id = "";
        String getContent = "";
        String imageUrl = "";
        String name = "";
        String summary = "";
        String createAt = "";
        int answerAmount = 0;
        int getedAmount = 0;

        if (bean != null && bean.getFeedListRows() != null){
            HomeAttentionBean.DataBean.RowsBean rowsBean = bean.getFeedListRows();
            HomeAttentionBean.DataBean.RowsBean.ContentBean contentBean = null;
            if (rowsBean != null){
                if (rowsBean.getContent() != null){
                    contentBean = rowsBean.getContent();
                }
                if (contentBean != null){
                    id = contentBean.getId() != null ? contentBean.getId() : "";
                    getContent = contentBean.getContent() != null ? contentBean.getContent() : "";
                    imageUrl = contentBean.getImage() != null ? contentBean.getImage() : "";
                    name = contentBean.getName() != null ? contentBean.getName() : "";
                    summary = contentBean.getIntroduction() != null ? contentBean.getIntroduction() : "";
                    createAt = contentBean.getCreate_at() != null ? contentBean.getCreate_at() : "";
                    answerAmount = contentBean.getAnswer_amount();
                    getedAmount = contentBean.getGeted_amount();
                }

            }
        }
        tvName.setText(name);
        tvSummary.setText(summary);
        // create_at is reformatted by NormalUtils with the month-and-day pattern resource. The
        // line below then puts four spaces between that date, answerAmount with its label and
        // getedAmount followed by "Get"; for counts 3 and 10 the numbers appear as "3" and "10" in
        // that order.
        String m_d = mContext.getResources().getString(R.string.trends_time_pattern_month_and_day);
        String s_time = NormalUtils.getSimpleFormatDateTime(m_d,createAt);
        tvContent.setText(s_time + "    " + answerAmount + "  回答    " + getedAmount + "  Get");

        // With no image URL the icon is hidden rather than left blank, so the text takes up the
        // row.
        if (!TextUtils.isEmpty(imageUrl)){
            ivIcon.setVisibility(View.VISIBLE);
            new ImageMethods().setImageView(mContext,ivIcon,imageUrl);
        } else {
            ivIcon.setVisibility(View.GONE);
        }
        // The listener sends the card's name as the title, together with the raw content string,
        // to skipZDChoiceActivity.
        initListener11(type, getPosition(helper), id, name,getContent,llParent);
    }

    /**
     * Binds the torch_recommend card with an image, a name and an expert count. The white
     * background and the spacer are applied only when content exists. The image loader and the
     * listener are still called with "" values when content is missing.
     */
    private void initView10(String type, ViewHolderHelper helper, HomeAttentionResultBean bean) {
        LinearLayout llBackground = helper.getView(R.id.ll_background);
        ImageView ivImage = helper.getView(R.id.iv_image);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvNumber = helper.getView(R.id.tv_number);
        Space spzceWhite = helper.getView(R.id.spzce_white);
        View viewBottom = helper.getView(R.id.view_bottom);
        UCenterHelper.setBottomSpaceViewVisible(tag, viewBottom);

        if (bean != null && bean.getFeedListRows() != null){
            HomeAttentionBean.DataBean.RowsBean rowsBean = bean.getFeedListRows();
            HomeAttentionBean.DataBean.RowsBean.ContentBean itemBean = null;
            if (rowsBean != null){
                if (rowsBean.getContent() != null){
                    itemBean = rowsBean.getContent();
                }

            }

            String id = "";
            String image = "";
            String name = "";
            String expertAmount = "";

            if (itemBean != null){
                llBackground.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                spzceWhite.setVisibility(View.VISIBLE);
                id = itemBean.getId() != null ? itemBean.getId() : "";
                image = itemBean.getImage() != null ? itemBean.getImage() : "";
                name = itemBean.getName() != null ? itemBean.getName() : "";
                expertAmount = itemBean.getExpert_amount() != null ? itemBean.getExpert_amount() : "";
            }

            new ImageMethods().setImageView(mContext,ivImage,image);
            tvName.setText(name);
            tvNumber.setText(expertAmount);
            // The tap opens skipExpertTagActivity with the id, name and image read above.
            initListener10(type, getPosition(helper), id, image, name,llBackground);
        }
    }

    /**
     * Binds an ad-tag card. The local variable image holds the content's title and goes to
     * HomeHelper.setTitleVisible. url is both the picture loaded into the background and the link
     * that is opened. ad_tip sets the tag label text and also controls whether the card reacts to
     * taps.
     */
    private void initView9(String type, ViewHolderHelper helper, HomeAttentionResultBean bean) {
        LinearLayout adParent = helper.getView(R.id.ad_parent);
        LinearLayout activityParent = helper.getView(R.id.activity_parent);
        ImageView ivActiveBackground = helper.getView(R.id.iv_active_background);
        TextView tvTag = helper.getView(R.id.tv_tag);
        TextView tvIntroInfo = helper.getView(R.id.tv_intro_info);
        View viewBottom = helper.getView(R.id.view_bottom);
        UCenterHelper.setBottomSpaceViewVisible(tag,viewBottom);

        if (bean != null && bean.getFeedListRows() != null) {
            HomeAttentionBean.DataBean.RowsBean rowsBean = bean.getFeedListRows();
            HomeAttentionBean.DataBean.RowsBean.ContentBean itemBean = null;
            if (rowsBean != null) {
                itemBean = rowsBean.getContent();
            }
            String image = "";
            String url = "";
            String adType = "";
            if (itemBean != null){
                url = itemBean.getUrl() != null ? itemBean.getUrl() : "";
                image = itemBean.getTitle() != null ? itemBean.getTitle() : "";
                adType = itemBean.getAd_tip() != null ? itemBean.getAd_tip() : "";
            }
            HomeHelper.setTitleVisible(mContext, image, tvIntroInfo);
            HomeHelper.setAdTipText(mContext, adType, tvTag);
            new ImageMethods().setImageView(mContext,ivActiveBackground,url);
            // The listener goes on adParent, the whole card, and opens url only when adType is
            // non-empty.
            initListener9(url, adType,adParent);

        }
    }

    /**
     * Binds the feed_visits row: a horizontal strip of FeedVisitsBean entries under a fixed
     * heading string, on a grey background, with the right-hand action and the bottom divider
     * hidden. The list is copied into a new ArrayList, so the inner adapter always gets a non-null
     * list, and a missing list gives an empty strip.
     */
    private void initView8(String type, ViewHolderHelper helper, HomeAttentionResultBean bean) {
        LinearLayout llContainer = helper.getView(R.id.ll_container);
        RelativeLayout rlColumn = helper.getView(R.id.rl_column);
        RecyclerView columnTrendsColumnRecommend = helper.getView(R.id.column_trends_column_recommend);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvMyReseved1 = helper.getView(R.id.tv_my_reseved1);
        tvMyReseved1.setVisibility(View.GONE);
        helper.getView(R.id.view_bottom).setVisibility(View.GONE);
        llContainer.setBackgroundColor(mContext.getResources().getColor(R.color._f5f6f8));
        rlColumn.setBackgroundColor(mContext.getResources().getColor(R.color._f5f6f8));
        columnTrendsColumnRecommend.setBackgroundColor(mContext.getResources().getColor(R.color._f5f6f8));
        // SizeUtils converts 16 dp to pixels for the left inset of the first item; the other sides
        // have no padding.
        columnTrendsColumnRecommend.setPadding(SizeUtils.dp2px(16),0,0,0);

        List<FeedVisitsBean.DataBean> feedVisitsList = new ArrayList<>();
        if (bean != null && bean.getFeedVisitsList() != null){
            feedVisitsList.addAll(bean.getFeedVisitsList());
        }
        tvName.setText(mContext.getResources().getString(R.string.more_see_user));
        LinearLayoutManager ms = new LinearLayoutManager(mContext);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        columnTrendsColumnRecommend.setLayoutManager(ms);
        columnTrendsColumnRecommend.setAdapter(new FeedVisitsAttentionUserAdapter(mContext,feedVisitsList,""));

    }

    /**
     * Binds a live preview card from the first entry of the row's live list only. The card is
     * shown or hidden by the live status, and its title, sign-up count and name come from that
     * entry.
     */
    private void initView7(String type, ViewHolderHelper helper, HomeAttentionResultBean bean) {
        LinearLayout lLContainerLiveAdvance = helper.getView(R.id.ll_container_live_advance);
        ImageView ivHeadLive = helper.getView(R.id.iv_head_live);
        TextView tvTitleLive = helper.getView(R.id.tv_title_live);
        TextView tvNumLive = helper.getView(R.id.tv_num_live);
        TextView tvContentLive = helper.getView(R.id.tv_content_live);

        List<HomeRecomdLiveAdvanceBean.DataBean.RowsBean> liveAdvanceListTemp = new ArrayList<>();
        if(bean != null && bean.getLiveAdvanceList() != null && bean.getLiveAdvanceList().size() > 0) {
            liveAdvanceListTemp.addAll(bean.getLiveAdvanceList());
            HomeRecomdLiveAdvanceBean.DataBean.RowsBean item = null;
            // A null first entry leaves item null, so no text is set; the click listener is still
            // wired, with id "".
            if (liveAdvanceListTemp.get(0) != null) {
                item = liveAdvanceListTemp.get(0);
            }
            String id = "";
            String name = "";
            int payer_amount = 0;
            String begin_at = "";
            String status = "";
            String status_name = "";
            if (item != null){
                id = item.getId() != null ? item.getId() : "";
                begin_at = item.getBegin_at() != null ? item.getBegin_at() : "";
                if (item.getStatus() != null){
                    status = item.getStatus();
                    // Status "1" or "3" shows the waiting icon, "2" the playing icon, "4" the
                    // ended icon. Any other non-null status hides the card. A null status leaves
                    // the card's visibility as it was.
                    if (status.equals("1") || status.equals("3")){
                        lLContainerLiveAdvance.setVisibility(View.VISIBLE);
                        status_name = "直播";
                        ivHeadLive.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.live_waiting));
                    } else if (status.equals("2")){
                        lLContainerLiveAdvance.setVisibility(View.VISIBLE);
                        ivHeadLive.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.live_playing));
                        status_name = "正在直播";
                    } else if (status.equals("4")){
                        lLContainerLiveAdvance.setVisibility(View.VISIBLE);
                        ivHeadLive.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.live_end));
                        status_name = "直播已结束";
                    } else {
                        lLContainerLiveAdvance.setVisibility(View.GONE);
                    }
                }
                payer_amount = (item.getPayer_amount() != 0 ) ? (item.getPayer_amount()) : 0;
                name = item.getName() != null ? item.getName() : "";
                // Only waiting statuses add the formatted begin time after the status label;
                // playing and ended show the label alone. A missing status clears the title.
                if (!TextUtils.isEmpty(status)){
                    if (status.equals("1") || status.equals("3")){
                        tvTitleLive.setText(status_name + " · " + NormalUtils.getFormatDateTime(mContext.getString(R.string.live_time_pattern) , begin_at));
                    } else {
                        tvTitleLive.setText("" + status_name);
                    }
                } else {
                    tvTitleLive.setText("");
                }

                // Only the digits of the count are coloured _ed742e: for payer_amount 12 the range
                // is 0 to 2, which covers "12" and leaves the rest of the text unchanged.
                CharSequence charSequence = NormalUtils.changeTextClolor(payer_amount + " 人已报名",
                        mContext.getResources().getColor(R.color._ed742e), 0, String.valueOf(payer_amount).length());
                tvNumLive.setText(charSequence);
                tvContentLive.setText(name);
            }
            // Wired whenever the live list is non-empty. The tap opens the live detail for id,
            // even when id is "".
            initListener7(getPosition(helper), type, id,lLContainerLiveAdvance);
        }
    }

    /**
     * Shows the banner block only when the row has at least one banner. BannerHelper is called in
     * both cases with a copied list, which is empty when the block is hidden.
     */
    private void initView6(String type, ViewHolderHelper helper, HomeAttentionResultBean bean) {

        LinearLayout llContainerBannerColumn = helper.getView(R.id.ll_container_banner_column);
        Banner bannerView = helper.getView(R.id.roll_pager);
        BannerIndicator bannerIndicator = helper.getView(R.id.item_notice_num);

        List<HomeRecomdBannerBean.DataBean.RowsBean> bannerListTemp = new ArrayList<>();
        if(bean != null && bean.getBannerList() != null && bean.getBannerList().size() > 0){
            bannerListTemp.addAll(bean.getBannerList());
            llContainerBannerColumn.setVisibility(View.VISIBLE);
        } else {
            llContainerBannerColumn.setVisibility(View.GONE);
        }
        BannerHelper.initBannerView(mContext,bannerListTemp,bannerView,bannerIndicator);
    }

    /**
     * Binds the shared view_trends card for activity, circle, collection, course and live rows.
     * The header shows the actor's face, name, time and a label derived from the row type. The
     * embedded card shows an image, a title, a content line and an amount line, whose fields
     * depend on the category in type.
     */
    private void initView5(String type, ViewHolderHelper helper, HomeAttentionResultBean bean) {
        LinearLayout llParent = helper.getView(R.id.ll_item_parent);
        LinearLayout llShareContent = helper.getView(R.id.circle_trends_content);
        LinearLayout llHead = helper.getView(R.id.rl_head);
        RelativeLayout rlHeader = helper.getView(R.id.rl_header);
        LinearLayout llFromCircle = helper.getView(R.id.ll_from_circle);
        LinearLayout llHeadRight = helper.getView(R.id.ll_head_right);
        TextView tvCircleName = helper.getView(R.id.tv_circle_name);
        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageView ivHeadIdentify = helper.getView(R.id.iv_head_identify);
        TextView tvHeadName = helper.getView(R.id.tv_head_name);
        TextView tvHeadTime = helper.getView(R.id.tv_head_time);
        // These four views sit inside the share-content block and are found through it rather than
        // through the holder.
        ShapedImageView pkCircleImage = (ShapedImageView) llShareContent.findViewById(R.id.pk_circle_image);
        TextView pkCircleTitle = (TextView) llShareContent.findViewById(R.id.pk_circle_title);
        TextView pkCircleContent = (TextView) llShareContent.findViewById(R.id.pk_circle_content);
        TextView pkCircleAmount = (TextView) llShareContent.findViewById(R.id.pk_circle_amount);
        llHead.setVisibility(View.VISIBLE);

        View view = helper.getView(R.id.view_bottom);
        UCenterHelper.setBottomSpaceViewVisible(tag, view);

        if (bean != null && bean.getFeedListRows() != null) {
            HomeAttentionBean.DataBean.RowsBean rowsBean = bean.getFeedListRows();
            HomeAttentionBean.DataBean.RowsBean.ContentBean item = null;
            if (rowsBean != null) {
                item = rowsBean.getContent() != null ? rowsBean.getContent() : null;
            }
            String id = "";
            String nickname = "";
            String face = "";
            String isExpert = "";
            String isVip = "";

            if (rowsBean.getActor() != null){
                HomeAttentionBean.DataBean.RowsBean.ActorBean actorItem = rowsBean.getActor();
                face = actorItem.getFace() != null ? actorItem.getFace() : "";
                // A face value that does not start with "http" is treated as a path and passed to
                // Url.getFaceurl; full URLs pass through as they are, and an empty value stays "".
                if(!TextUtils.isEmpty(face) && !face.startsWith("http")){
                    face = Url.getFaceurl(face);
                }
                isExpert = actorItem.getIs_expert() != null ? actorItem.getIs_expert() : "";
                isVip = actorItem.getExpert_level_name() != null ? actorItem.getExpert_level_name() : "";
                id = actorItem.getId() != null ? actorItem.getId() : "";
                nickname = actorItem.getNickname() != null ? actorItem.getNickname() : "";
            }

            String createdAt = rowsBean.getTime_line_date() != null ? rowsBean.getTime_line_date() : "";
            String actorType1 = rowsBean.getType() != null ? rowsBean.getType() : "";
            // NormalUtils.getActorType turns the row type into header wording, and every
            // occurrence of "actor" is then removed from it before display.
            String actorType = NormalUtils.getActorType(actorType1);
            if(!TextUtils.isEmpty(tag) && tag.equals("home_recomd")
                    && (type.equals("live_add") || type.equals("live_recommend") || type.equals("live_join"))){
                actorType = actorType.replace("actor","");
            } else {
                actorType = actorType.replace("actor","");
            }
            CommonHelper.setHeaderNameAndTime(mContext, nickname, createdAt, actorType, face, isExpert, isVip, ivHead, ivHeadIdentify, tvHeadName, tvHeadTime);
            String image = "";
            String name = "";
            String summary = "";
            int follower_amount = 0;
            int vip_amount = 0;
            String itemId = "";
            String title = "";
            String address = "";
            String startTime = "";
            String beginAt ="";
            String payerAmount = "";
            String courseAmount = "";
            String sectionAmount = "";
            // The nested negative tests make a five-way choice on type. Activity types take the
            // outermost else, circle types the next, collection types the next and course types
            // the next; only live types reach the innermost branch. Any other string fills
            // nothing, so an empty image is loaded.
            if (!type.equals("activity_comment") && !type.equals("activity_join") && !type.equals("activity_recommend")){
                if(!type.equals("circle_add") && !type.equals("circle_recommend") && !type.equals("circle_join")){
                    if(!type.equals("collection_recommend") && !type.equals("collection_join")){
                        if(!type.equals("course_add") && !type.equals("course_join") && !type.equals("course_recommend")){
                            if(type.equals("live_add") || type.equals("live_recommend") || type.equals("live_join")){
                                if (item != null){
                                    // The image is the cover, then the thumb if there is no cover,
                                    // then "" if there is neither.
                                    image = item.getCover() != null ? item.getCover() : item.getThumb() != null ? item.getThumb() : "";
                                    name = item.getName() != null ? item.getName() : "";
                                    beginAt = item.getBegin_at() != null ? item.getBegin_at() : "";
                                    itemId = item.getId() != null ? item.getId() : "";
                                    payerAmount = item.getPayer_amount() != null ? item.getPayer_amount() : "";

                                    pkCircleTitle.setText(name);
                                    // setEmText replaces the plain title just set; if it throws,
                                    // the plain name is set again, so the title is never left
                                    // blank.
                                    try {
                                        NormalUtils.setEmText(name,pkCircleTitle, mContext);
                                    } catch (Exception e) {
                                        pkCircleTitle.setText(name);
                                    }
                                    // Live cards show the begin time formatted by
                                    // NormalUtils.getLiveBatchRecomdDateTime and the payer count
                                    // followed by a fixed suffix.
                                    String dateTime = NormalUtils.getLiveBatchRecomdDateTime(mContext, beginAt);
                                    pkCircleContent.setText(dateTime);
                                    pkCircleAmount.setText(payerAmount + " 人已报名");

                                    // initListener5 gets the actor id for header taps and the item
                                    // id for the card tap; type decides which detail screen opens.
                                    initListener5(type, id, itemId,llParent,llHead,ivHead,ivHeadIdentify,tvHeadName,tvHeadTime,llShareContent);
                                }
                            }
                        } else {
                            if (item != null){
                                image = item.getCover() != null ? item.getCover() : item.getThumb() != null ? item.getThumb() : "";
                                name = item.getName() != null ? item.getName() : "";
                                String summary1 = item.getSummary() != null ? item.getSummary() : "";
                                itemId = item.getId() != null ? item.getId() : "";
                                payerAmount = item.getPayer_amount() != null ? item.getPayer_amount() : "";
                                sectionAmount = item.getSection_amount() != null ? item.getSection_amount() : "";

                                pkCircleTitle.setText(name);
                                try {
                                    NormalUtils.setEmText(name,pkCircleTitle, mContext);
                                } catch (Exception e) {
                                    pkCircleTitle.setText(name);
                                }
                                pkCircleContent.setText(nickname);
                                // Shows the section count and the payer count in one line;
                                // sectionAmount "12" and payerAmount "300" give "共 12 节  300 次学习".
                                pkCircleAmount.setText("共 " + sectionAmount + " 节" + "  "  + payerAmount + " 次学习");

                                initListener5(type, id, itemId,llParent,llHead,ivHead,ivHeadIdentify,tvHeadName,tvHeadTime,llShareContent);
                            }
                        }
                    } else {
                        if(item != null){
                            image = item.getCover() != null ? item.getCover() : item.getThumb() != null ? item.getThumb() : "";
                            name = item.getName() != null ? item.getName() : "";
                            itemId = item.getId() != null ? item.getId() : "";
                            payerAmount = item.getPayer_amount() != null ? item.getPayer_amount() : "";
                            courseAmount = item.getCourse_amount() != null ? item.getCourse_amount() : "";

                            pkCircleTitle.setText(name);
                            try {
                                NormalUtils.setEmText(name,pkCircleTitle, mContext);
                            } catch (Exception e) {
                                pkCircleTitle.setText(name);
                            }
                            // Collection cards show the course count on the content line and the
                            // payer count on the amount line.
                            pkCircleContent.setText("共 " + courseAmount + " 个精品课");
                            pkCircleAmount.setText(payerAmount + " 次学习");
                            initListener5(type, id, itemId,llParent,llHead,ivHead,ivHeadIdentify,tvHeadName,tvHeadTime,llShareContent);
                        }
                    }
                } else {
                    if (item != null){
                        image = item.getImage() != null ? item.getImage() : "";
                        name = item.getName() != null ? item.getName() : "";
                        summary = item.getSummary() != null ? item.getSummary() : "";
                        itemId = item.getId() != null ? item.getId() : "";
                        // dynamic_amount and follower_amount must be decimal integer strings,
                        // because Integer.valueOf is applied when they are present.
                        // NormalUtils.getStringNumber formats both counts for display.
                        vip_amount = item.getDynamic_amount() != null ? Integer.valueOf(item.getDynamic_amount()) : 0;
                        follower_amount = item.getFollower_amount() != null ? Integer.valueOf(item.getFollower_amount()) : 0;

                        pkCircleTitle.setText(name);
                        pkCircleContent.setText(summary);
                        pkCircleAmount.setText("主题 "  + NormalUtils.getStringNumber(vip_amount) + "  成员 " + NormalUtils.getStringNumber(follower_amount));
                        initListener5(type, id, itemId,llParent,llHead,ivHead,ivHeadIdentify,tvHeadName,tvHeadTime,llShareContent);
                    }
                }
            } else {
                if(item != null){
                    // Activity cards use the banner as the image, the address as the content line
                    // and the formatted start time as the amount line.
                    image = item.getBanner() != null ? item.getBanner() : "";
                    title = item.getTitle() != null ? item.getTitle() : "";
                    address = item.getAddress() != null ? item.getAddress() : "";
                    startTime = item.getActivity_start_time() != null ? item.getActivity_start_time() : "";
                    itemId = item.getId() != null ? item.getId() : "";
                    pkCircleTitle.setText(title);
                    pkCircleContent.setText(address);
                    pkCircleAmount.setText(NormalUtils.getLiveBatchRecomdDateTime(mContext, startTime));
                    initListener5(type, id, itemId,llParent,llHead,ivHead,ivHeadIdentify,tvHeadName,tvHeadTime,llShareContent);
                }
            }
            // Runs for every category, so the image always follows the chosen branch, or "" when
            // no branch filled it.
            new ImageMethods().setImageView(mContext,pkCircleImage,image);
        }
    }

    /**
     * Binds an article card. The three general card text views are hidden, and the article title
     * shows in tvTitleArticle, up to two lines. The header, a cover thumbnail and the comment and
     * like counts are filled from the row, and the listeners carry the ids needed for navigation
     * and likes.
     */
    private void initView4(String type, ViewHolderHelper helper, HomeAttentionResultBean bean) {
        LinearLayout llParent = helper.getView(R.id.ll_item_parent);
        LinearLayout llShareContent = helper.getView(R.id.circle_trends_content);
        LinearLayout llHead = helper.getView(R.id.rl_head);
        RelativeLayout rlHeader = helper.getView(R.id.rl_header);
        LinearLayout llFromCircle = helper.getView(R.id.ll_from_circle);
        LinearLayout llHeadRight = helper.getView(R.id.ll_head_right);
        TextView tvCircleName = helper.getView(R.id.tv_circle_name);
        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageView ivHeadIdentify = helper.getView(R.id.iv_head_identify);
        TextView tvHeadName = helper.getView(R.id.tv_head_name);
        TextView tvHeadTime = helper.getView(R.id.tv_head_time);
        ShapedImageView pkCircleImage = (ShapedImageView) llShareContent.findViewById(R.id.pk_circle_image);
        TextView pkCircleTitle = (TextView) llShareContent.findViewById(R.id.pk_circle_title);
        TextView pkCircleContent = (TextView) llShareContent.findViewById(R.id.pk_circle_content);
        TextView pkCircleAmount = (TextView) llShareContent.findViewById(R.id.pk_circle_amount);
        TextView tvTitleArticle = (TextView) llShareContent.findViewById(R.id.tv_title_article);
        llHead.setVisibility(View.VISIBLE);

        pkCircleTitle.setVisibility(View.GONE);
        pkCircleContent.setVisibility(View.GONE);
        pkCircleAmount.setVisibility(View.GONE);
        tvTitleArticle.setVisibility(View.VISIBLE);
        tvTitleArticle.setMaxLines(2);

        LinearLayout llToshare = helper.getView(R.id.ll_toshare);
        LinearLayout llTocomm = helper.getView(R.id.ll_tocomm);
        ImageView ivQaComm = helper.getView(R.id.iv_qa_comm);
        TextView tvQaCommTime = helper.getView(R.id.tv_qa_comm_time);
        LinearLayout llTogood = helper.getView(R.id.ll_togood);
        ImageView ivQaGood = helper.getView(R.id.iv_qa_good);
        TextView tvQaGoodTime = helper.getView(R.id.tv_qa_good_time);

        View view = helper.getView(R.id.view_bottom);
        UCenterHelper.setBottomSpaceViewVisible(tag, view);

        if (bean != null && bean.getFeedListRows() != null) {
            HomeAttentionBean.DataBean.RowsBean rowsBean = bean.getFeedListRows();
            // archive_id, not the article id, is what setGoodClick receives for liking.
            String archiveId = (rowsBean.getArchive_id() != null) ? (rowsBean.getArchive_id()) : "";
            String actorType = "";
            String nickname = "";
            String face = "";
            String isExpert = "";
            String isVip = "";
            String id = "";

            if (rowsBean.getActor() != null){
                HomeAttentionBean.DataBean.RowsBean.ActorBean actorItem = rowsBean.getActor();
                face = actorItem.getFace() != null ? actorItem.getFace() : "";
                if(!TextUtils.isEmpty(face) && !face.startsWith("http")){
                    face = Url.getFaceurl(face);
                }
                isExpert = actorItem.getIs_expert() != null ? actorItem.getIs_expert() : "";
                isVip = actorItem.getExpert_level_name() != null ? actorItem.getExpert_level_name() : "";
                id = actorItem.getId() != null ? actorItem.getId() : "";
                nickname = actorItem.getNickname() != null ? actorItem.getNickname() : "";
            }

            String articleId = "";
            String articleTitle = "";
            String articleCover = "";
            String thumb = "";
            String myScore = "";
            String goodAmount = "";
            String commentAmount = "";
            String myScoreItem = "";
            HomeAttentionBean.DataBean.RowsBean.ContentBean item = null;
            if (rowsBean != null && rowsBean.getContent() != null){
                item = rowsBean.getContent();
            }
            if (rowsBean.getContent() != null){
                // thumb is the URL of the first attached image and is used only to decide the
                // thumbnail size of the cover.
                if(rowsBean.getContent().getImages() != null && rowsBean.getContent().getImages().size() > 0){
                    List<HomeAttentionBean.DataBean.RowsBean.ContentBean.ImagesBean> image = rowsBean.getContent().getImages();
                    thumb = (image != null && image.size() > 0) ? (image.get(0).getUrl()) : "";
                }
                if (item != null){
                    articleId = item.getId() != null ? item.getId() : "";
                    articleTitle = item.getTitle() != null ? item.getTitle() : "";
                    String cover = item.getCover() != null ? item.getCover() : "";
                    // A cover always gets a thumbnail query. The size is "150x100" unless thumb
                    // contains "/w/", in which case HolderHelper.serviceImgSize reads it from
                    // thumb. Example: cover "c.jpg" with a plain thumb becomes
                    // "c.jpg?imageMogr2/thumbnail/150x100"; an empty cover gives "".
                    if (TextUtils.isEmpty(cover)) {
                        articleCover = "";
                    } else {
                        String sizeParam = "150x100";//默认大小
                        if (null != thumb) {
                            if (thumb.contains("/w/")) {
                                sizeParam = HolderHelper.serviceImgSize(thumb, 1);
                            }
                        } else if (null != face) {
                            if (!TextUtils.isEmpty(face) && face.contains("/w/")) {
                                sizeParam = HolderHelper.serviceImgSize(face, 1);
                            }
                        }
                        articleCover = cover + "?imageMogr2/thumbnail/" + sizeParam;
                    }
                    goodAmount = item.getGood_amount() != null ? item.getGood_amount() : "";
                    myScore = item.getMy_score() != null ? item.getMy_score() : "";
                    commentAmount = item.getComment_amount() != null ? item.getComment_amount() : "";
                    myScoreItem = item.getMy_score() != null ? item.getMy_score() : "";
                }
            }
            String dateStr = "";
            // The header time prefers the content's publish date and falls back to the row's
            // timeline date; with neither it is "".
            if (item != null && item.getPublishdate() != null){
                dateStr = item.getPublishdate();
            } else if (rowsBean.getTime_line_date() != null){
                dateStr = rowsBean.getTime_line_date();
            }
            String actorType1 = rowsBean.getType() != null ? rowsBean.getType() : "";
            actorType = NormalUtils.getActorType(actorType1).replace("actor","");
            CommonHelper.setHeaderNameAndTime(mContext, nickname, dateStr, actorType, face, isExpert, isVip, ivHead, ivHeadIdentify, tvHeadName, tvHeadTime);
            tvTitleArticle.setText(articleTitle);
            ImageMethods imageMethods = new ImageMethods();
            imageMethods.setImageView2(mContext,pkCircleImage,articleCover);
            // CommonHelper uses myScore to show the liked or unliked state next to the like and
            // comment counts.
            CommonHelper.setCommentAndGoodAmount(mContext, goodAmount, myScore, commentAmount, ivQaGood, tvQaGoodTime, tvQaCommTime);
            // myScoreItem is passed as the current like state that setGoodClick reports for this
            // article.
            initListener4(getPosition(helper), type, archiveId, articleId,id,articleTitle,myScoreItem,face,nickname,llParent,rlHeader,ivHead,ivHeadIdentify,tvHeadName,tvHeadTime,llShareContent,llToshare,llTocomm,llTogood);
        }
    }

    /**
     * Binds a question card for the expert_* row types. The header shows the actor or expert, a
     * "from circle" line shows when the question belongs to a circle, and a voice or text answer
     * block is shown by BuyHelper. Comment and like counts follow, and one listener routes taps on
     * title, circle, header, answer and the share, comment and like controls.
     */
    private void initView3(String type, ViewHolderHelper helper, HomeAttentionResultBean bean) {
        LinearLayout llParent = helper.getView(R.id.zd_ch_zhida_parent);
        LinearLayout llHead = helper.getView(R.id.rl_head);
        RelativeLayout rlHeader = helper.getView(R.id.rl_header);
        LinearLayout llFromCircle = helper.getView(R.id.ll_from_circle);
        LinearLayout llHeadRight = helper.getView(R.id.ll_head_right);
        TextView tvCircleName = helper.getView(R.id.tv_circle_name);
        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageView ivHeadIdentify = helper.getView(R.id.iv_head_identify);
        TextView tvHeadName = helper.getView(R.id.tv_head_name);
        TextView tvHeadTime = helper.getView(R.id.tv_head_time);
        TextView tvTitle = helper.getView(R.id.zd_ch_zhida_title);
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
        LinearLayout llToshare = helper.getView(R.id.ll_toshare);
        LinearLayout llTocomm = helper.getView(R.id.ll_tocomm);
        ImageView ivQaComm = helper.getView(R.id.iv_qa_comm);
        TextView tvQaCommTime = helper.getView(R.id.tv_qa_comm_time);
        LinearLayout llTogood = helper.getView(R.id.ll_togood);
        ImageView ivQaGood = helper.getView(R.id.iv_qa_good);
        TextView tvQaGoodTime = helper.getView(R.id.tv_qa_good_time);

        View view = helper.getView(R.id.view_to_touch);
        View viewBottom = helper.getView(R.id.view_bottom);
        UCenterHelper.setBottomSpaceViewVisible(tag, viewBottom);

        llHead.setVisibility(View.VISIBLE);

        if (bean != null && bean.getFeedListRows() != null) {
            HomeAttentionBean.DataBean.RowsBean rowsBean = bean.getFeedListRows();
            String archiveId = (rowsBean.getArchive_id() != null) ? (rowsBean.getArchive_id()) : "";
            HomeAttentionBean.DataBean.RowsBean.ContentBean item = null;
            String getId = "";
            String title = "";
            int getFree = 0;
            int needPay = 0;
            String length = "";
            String isVoice = "";
            String contentFlag = "";
            String visiterAmount = "";
            String circleName = "";
            String circleId = "";
            String goodAmount = "";
            String myScore = "";
            String commentAmount = "";
            String myScoreAnswer = "";
            if (rowsBean.getContent() != null){
                item = rowsBean.getContent();
                getId = item.getId() != null ? item.getId() : "";
                title = item.getTitle() != null ? item.getTitle() : "";
                // get_fee and need_pay must be decimal integer strings when present, because
                // Integer.parseInt is applied; when missing they count as 0.
                getFree = item.getGet_fee() != null ? Integer.parseInt(item.getGet_fee()) : 0;
                needPay = item.getNeed_pay() != null ? Integer.parseInt(item.getNeed_pay()) : 0;
                if (item.getAnswer() != null){
                    HomeAttentionBean.DataBean.RowsBean.ContentBean.AnswerBean anwser =  item.getAnswer();
                    isVoice = anwser.getIs_voice() != null ? anwser.getIs_voice() : "";
                    length = anwser.getLength() != null ? anwser.getLength() : "";
                    contentFlag = anwser.getContent_flag() != null ? anwser.getContent_flag() : "";
                }
                visiterAmount = item.getVisiter_amount() != null ? item.getVisiter_amount() : "";
                // The resource suffix is added only to a non-empty count, so "8" becomes "8" plus
                // the person_get_answer text and an empty value stays "".
                if(!TextUtils.isEmpty(visiterAmount)){
                    visiterAmount = visiterAmount + mContext.getResources().getString(R.string.person_get_answer);
                }

                if (item.getCircle() != null){
                    HomeAttentionBean.DataBean.RowsBean.ContentBean.CircleBean itemCircle = item.getCircle();
                    if (itemCircle != null){
                        circleName = itemCircle.getName() != null ? itemCircle.getName() : "";
                        circleId = itemCircle.getId() != null ? itemCircle.getId() : "";
                    }
                }
                goodAmount = rowsBean.getContent().getGood_amount() != null ? rowsBean.getContent().getGood_amount() : "";
                myScore = rowsBean.getContent().getMy_score() != null ? rowsBean.getContent().getMy_score() : "";
                commentAmount = rowsBean.getContent().getComment_amount() != null ? rowsBean.getContent().getComment_amount() : "";
                myScoreAnswer = rowsBean.getContent().getMy_score() != null ? rowsBean.getContent().getMy_score() : "";
            }

            String face ="";
            String actorType ="";
            String nickname = "";
            String isExpert = "";
            String isVip = "";
            HomeAttentionBean.DataBean.RowsBean.ActorBean actorItem = null;
            if (rowsBean != null && rowsBean.getActor() != null){
                actorItem = rowsBean.getActor();
            }
            String posterId = "";
            // The header label comes from arctype when the row has it, otherwise from the row
            // type, otherwise it is ""; "actor" is removed afterwards in every case.
            String archtype = rowsBean.getArctype();
            if(archtype != null){
                actorType = NormalUtils.getActorType(archtype);
            } else {
                if (rowsBean.getType() != null){
                    actorType = NormalUtils.getActorType(rowsBean.getType());
                } else {
                    actorType = "";
                }
            }
            actorType = actorType.replace("actor","");

            // On the recommend tab the name shown is the expert who answered. Elsewhere it is the
            // actor, or "" when there is no actor.
            if(tag.equals("home_recomd")){
                nickname = (item != null && item.getExpert() != null && item.getExpert().getNickname() != null) ? item.getExpert().getNickname() : "";
            } else {
                nickname = (actorItem != null && actorItem.getNickname() != null) ? actorItem.getNickname() : "";
            }

            // Face, expert flag, level and the id used for header taps always come from the actor,
            // even on home_recomd where the name shown is the expert's.
            if (actorItem != null){
                face = actorItem.getFace() != null ? actorItem.getFace() : "";
                if (!TextUtils.isEmpty(face)&&! face.startsWith("http")){
                    face =Url.getFaceurl(face);
                }
                isExpert = actorItem.getIs_expert() != null ? actorItem.getIs_expert() : "";
                isVip = actorItem.getExpert_level_name() != null ? actorItem.getExpert_level_name() : "";
                posterId = actorItem.getId() != null ? actorItem.getId() : "";
            }
            String dateStr = "";
            // Classification recommendations show the row's timeline date; every other question
            // type shows the answer's date, or "" when there is no answer.
            if (type.equals("expert_classify_question_recommend")){
                dateStr = rowsBean.getTime_line_date() != null ? rowsBean.getTime_line_date() : "";
            } else {
                if (item != null && item.getAnswer() != null && item.getAnswer().getDate() != null){
                    dateStr = item.getAnswer().getDate();
                }
            }
            CommonHelper.setHeaderNameAndTime(mContext, nickname, dateStr, actorType, face, isExpert, isVip, ivHead, ivHeadIdentify,
                    tvHeadName, tvHeadTime);
            HomeHelper.setFromCircleVisible(mContext, circleName, tvCircleName, llFromCircle);
            tvTitle.setText(title);
            // BuyHelper receives getFree converted back to a string, plus needPay, length,
            // content_flag and the visitor text, and decides between the voice and text answer
            // views.
            BuyHelper.setVoiceOrTextIsFree(mContext, isVoice, String.valueOf(getFree),needPay, length, contentFlag, visiterAmount , rlVoice, ivPlayState, tvVoiceTitle, tvVoiceTime, rlText,ivText,tvTextTitle,tvTextAmount,tvGetCount);
            CommonHelper.setCommentAndGoodAmount(mContext, goodAmount, myScore, commentAmount, ivQaGood, tvQaGoodTime, tvQaCommTime);
            // posterId, the actor id, is passed as the target for header taps.
            initListener3(getPosition(helper), type, circleId, posterId, circleName, title,nickname, getId,face,myScoreAnswer,archiveId,tvTitle,llFromCircle,rlHeader,ivHead,ivHeadIdentify,tvHeadName,tvHeadTime,llParent,rlAnswer,llToshare,llTocomm,llTogood);
        }
    }

    /**
     * Binds a circle dynamic card with a header, an optional follow button, a "from circle" line
     * and the post body. It also shows audio clips, a file list, an image grid and a paid-content
     * lock when present, plus share, comment and like controls. initListener2 then routes taps on
     * all of these parts.
     */
    private void initView2(String type, ViewHolderHelper helper, HomeAttentionResultBean bean) {
        LinearLayout llParent = helper.getView(R.id.ll_item_parent);
        LinearLayout llHead = helper.getView(R.id.rl_head);
        RelativeLayout rlHeader = helper.getView(R.id.rl_header);
        LinearLayout llFromCircle = helper.getView(R.id.ll_from_circle);
        LinearLayout llHeadRight = helper.getView(R.id.ll_head_right);
        TextView tvCircleName = helper.getView(R.id.tv_circle_name);
        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageView ivHeadIdentify = helper.getView(R.id.iv_head_identify);
        TextView tvHeadName = helper.getView(R.id.tv_head_name);
        TextView tvHeadTime = helper.getView(R.id.tv_head_time);
        TextView tvAttentionFilter = helper.getView(R.id.tv_attention_filter);
        ImageView ivSelectFilter = helper.getView(R.id.iv_select_filter);
        llHead.setVisibility(View.VISIBLE);
        llFromCircle.setVisibility(View.VISIBLE);
        llHeadRight.setVisibility(View.GONE);
        tvAttentionFilter.setVisibility(View.VISIBLE);
        ivSelectFilter.setVisibility(View.GONE);
        LinearLayout llToshare = helper.getView(R.id.ll_toshare);
        LinearLayout llTocomm = helper.getView(R.id.ll_tocomm);
        ImageView ivQaComm = helper.getView(R.id.iv_qa_comm);
        TextView tvQaCommTime = helper.getView(R.id.tv_qa_comm_time);
        LinearLayout llTogood = helper.getView(R.id.ll_togood);
        ImageView ivQaGood = helper.getView(R.id.iv_qa_good);
        TextView tvQaGoodTime = helper.getView(R.id.tv_qa_good_time);
        View view = helper.getView(R.id.view_to_touch);
        View viewBottom = helper.getView(R.id.view_bottom);
        UCenterHelper.setBottomSpaceViewVisible(tag, viewBottom);

        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvContentWithoutTitle = helper.getView(R.id.tv_content_without_title);
        NoScrollGridView gridViewImageItem = helper.getView(R.id.easy_recyleview_gridview_image_item);
        RelativeLayout ivInviteWebList = helper.getView(R.id.view_list);
        ImageView ivLocker = helper.getView(R.id.iv_locker);
        LinearLayout llPdfList = helper.getView(R.id.ll_pdf_list);
        LinearLayout llPayTopicContainer = helper.getView(R.id.ll_pay_topic_container);
        LinearLayout llPayRelease = helper.getView(R.id.ll_pay_release);
        TextView tvPayToRelease = helper.getView(R.id.tv_pay_to_release);
        TextView tvUnlockCircleTopic = helper.getView(R.id.tv_unlock_circle_topic);
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);

        // The audio list shows only when the content has at least one audio; otherwise the
        // RecyclerView is hidden.
        if (bean != null && bean.getFeedListRows() != null && bean.getFeedListRows().getContent() != null
                && bean.getFeedListRows().getContent().getAudios() != null && !bean.getFeedListRows().getContent().getAudios().isEmpty()){
            mRecyclerView.setVisibility(View.VISIBLE);
            List<AudiosBean> list = new ArrayList<>();
            if (bean.getFeedListRows().getContent().getAudios() != null){
                // Each feed audio becomes a new AudiosBean with only its length copied.
                for (HomeAttentionBean.DataBean.RowsBean.ContentBean.AudiosBean item : bean.getFeedListRows().getContent().getAudios()) {
                    AudiosBean audiosBean = new AudiosBean();
                    audiosBean.setLength(item.getLength());
                    list.add(audiosBean);
                }
            }
            LinearLayoutManager ms = new LinearLayoutManager(mContext);
            ms.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(ms);
            AudioAdapter adapter = new AudioAdapter(mContext, list);
            // The adapter is given the content id as its theme id.
            adapter.setThemeId(bean.getFeedListRows().getContent().getId());
            mRecyclerView.setAdapter(adapter);

        } else {
            mRecyclerView.setVisibility(View.GONE);
        }

        if (bean != null && bean.getFeedListRows() != null) {
            HomeAttentionBean.DataBean.RowsBean feedListRows = bean.getFeedListRows();
            if (feedListRows != null) {
                HomeAttentionBean.DataBean.RowsBean.ContentBean contentBean = null;
                if (feedListRows.getContent() != null){
                    contentBean = feedListRows.getContent();
                }
                String face = "";
                String isExpert = "";
                String isVip = "";
                String actorId = "";
                String nickname = "";
                HomeAttentionBean.DataBean.RowsBean.ActorBean actorItem = null;
                if (feedListRows.getActor() != null){
                    actorItem = feedListRows.getActor();
                    face = actorItem.getFace() != null ? actorItem.getFace() : "";
                    isExpert = actorItem.getIs_expert() != null ? actorItem.getIs_expert() : "";
                    isVip = actorItem.getExpert_level_name() != null ? actorItem.getExpert_level_name() : "";
                    nickname = actorItem.getNickname() != null ? actorItem.getNickname() : "";
                    actorId = actorItem.getId() != null ? actorItem.getId() : "";
                }
                String createdAt = (feedListRows.getContent() != null && feedListRows.getContent().getCreate_at() != null) ? feedListRows.getContent().getCreate_at() : "";
                String id = "";
                String myScore = "";
                if (feedListRows.getContent() != null) {
                    id = (feedListRows.getContent().getId() != null) ? (feedListRows.getContent().getId()) : "";
                    myScore = (feedListRows.getContent().getMy_score() != null) ? (feedListRows.getContent().getMy_score()) : "";
                }

                String archiveId = (feedListRows.getArchive_id() != null) ? (feedListRows.getArchive_id()) : "";
                String actorType = (feedListRows.getType() != null) ? (feedListRows.getType()) : "";
                actorType = NormalUtils.getActorType(actorType);
                String actorType2 = actorType.replace("actor","");
                CommonHelper.setHeaderNameAndTime(mContext, nickname, createdAt, actorType2, face, isExpert, isVip, ivHead, ivHeadIdentify, tvHeadName, tvHeadTime);
                String circleId = "";
                String circleName = "";
                String authorId = "";
                String title = "";
                String contentType = "";
                String summary = "";
                String imageContentStr = "";
                HomeAttentionBean.DataBean.RowsBean.ContentBean.CircleInfoBean circleInfo = null;
                HomeAttentionBean.DataBean.RowsBean.ContentBean.AuthorBean author = null;
                int hasAttention = 0;
                if (feedListRows.getContent() != null) {

                    if (feedListRows.getContent().getCircle_info() != null){
                        circleInfo = feedListRows.getContent().getCircle_info();
                        if(circleInfo != null){
                            circleName = circleInfo.getName() != null ? circleInfo.getName() : "";
                            circleId = circleInfo.getId() != null ? circleInfo.getId() : "";
                        }
                    }

                    if (feedListRows.getContent().getAuthor() != null){
                        author = feedListRows.getContent().getAuthor();
                        if(author != null){
                            authorId = author.getId() != null ? author.getId() : "";
                            hasAttention =  feedListRows.getContent().getAuthor().getHasAttention();
                        }
                    }

                    if (feedListRows.getContent().getType() != null){
                        contentType = feedListRows.getContent().getType();
                    }
                    title = feedListRows.getContent().getTitle() != null ? feedListRows.getContent().getTitle() : "";
                    summary = feedListRows.getContent().getSummary() != null ? feedListRows.getContent().getSummary() : "";
                    imageContentStr = feedListRows.getContent().getContent() != null ? feedListRows.getContent().getContent() : "";
                }

                // The follow button shows only when the nickname is neither empty nor equal to the
                // fixed placeholder literal, the author is not the current user and an author
                // object exists. AskQuestionHelper then draws it from hasAttention; otherwise it
                // is hidden.
                boolean nickNameNoAvailable = (TextUtils.isEmpty(nickname) || "匿名用户".equals(nickname));
                boolean attentionUserAvailable = !TextUtils.isEmpty(authorId) && userId.equals(authorId);
                if (!nickNameNoAvailable && !attentionUserAvailable && author != null){
                    AskQuestionHelper.setVisibleAttention(hasAttention, tvAttentionFilter);
                } else {
                    tvAttentionFilter.setVisibility(View.GONE);
                }
                HomeHelper.setFromCircleVisible(mContext,circleName,tvCircleName,llFromCircle);

                // textFlag becomes 1 only when a text post shows both its title and its summary;
                // in that case the image grid below is skipped.
                int textFlag = 0;
                tvTitle.setVisibility(View.GONE);
                tvContentWithoutTitle.setLineSpacing(0.0f, 1.25f);
                if (!TextUtils.isEmpty(contentType)) {
                    // "image" posts render the content as HTML in the body. "text" posts show the
                    // title and, when present, the summary below it. Any other content type shows
                    // the title, or the content string if there is no title, in the body. An empty
                    // content type leaves the body untouched.
                    if ("image".equals(contentType)) {
                        if (!TextUtils.isEmpty(imageContentStr)) {
                            try {
                                // If HTML rendering throws, the raw content is shown as plain text
                                // instead.
                                NormalUtils.setHtmlText(imageContentStr,tvContentWithoutTitle, mContext);
                            } catch (Exception e) {
                                tvContentWithoutTitle.setText(imageContentStr);
                            }
                            tvContentWithoutTitle.setVisibility(View.VISIBLE);
                        } else {
                            tvContentWithoutTitle.setVisibility(View.GONE);
                        }
                    } else if ("text".equals(contentType)) {
                        if (!TextUtils.isEmpty(title)) {
                            tvTitle.setText(title);
                            tvTitle.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(summary)) {
                                tvContentWithoutTitle.setText(summary);
                                tvContentWithoutTitle.setVisibility(View.VISIBLE);
                                textFlag = 1;
                            } else {
                                tvContentWithoutTitle.setVisibility(View.GONE);
                            }
                        } else {
                            tvTitle.setVisibility(View.GONE);
                        }
                    } else {
                        if (!TextUtils.isEmpty(title)) {
                            tvContentWithoutTitle.setText(title);
                            tvContentWithoutTitle.setVisibility(View.VISIBLE);
                        } else {
                            if (!TextUtils.isEmpty(imageContentStr)) {
                                tvContentWithoutTitle.setText(imageContentStr);
                                tvContentWithoutTitle.setVisibility(View.VISIBLE);
                            } else {
                                tvContentWithoutTitle.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                // A row without content hides the PDF list and the image list.
                if (!(bean.getFeedListRows().getContent() != null && bean.getFeedListRows().getContent().getFiles() != null &&
                        bean.getFeedListRows().getContent().getFiles().size() > 0)) {
                    llPdfList.setVisibility(View.GONE);
                } else {
                    List<HomeAttentionBean.DataBean.RowsBean.ContentBean.FileBean> fileList = bean.getFeedListRows().getContent().getFiles();
                    if (fileList != null) {
                        // The file list is cleared before adding, so binding a recycled holder
                        // again does not repeat the previous row's files.
                        if (llPdfList != null) {
                            llPdfList.removeAllViews();
                        }
                        if (llPdfList != null) {
                            llPdfList.setVisibility(View.VISIBLE);
                        }
                        for (int i = 0; i < fileList.size(); i++) {
                            // HomeHelper builds one view for each file, in list order.
                            View pdfView = HomeHelper.createPDFListItem(mContext, fileList.get(i));
                            if (llPdfList != null) {
                                llPdfList.addView(pdfView);
                            }
                        }
                    } else {
                        llPdfList.setVisibility(View.GONE);
                    }
                }

                List<String> imageUrls = new ArrayList<>();
                imageUrls.clear();
                List<HomeAttentionBean.DataBean.RowsBean.ContentBean.ImagesBean> imagesBeanList = null;
                if (bean.getFeedListRows().getContent() != null && bean.getFeedListRows().getContent().getImages() != null &&
                        bean.getFeedListRows().getContent().getImages().size() > 0) {
                    imagesBeanList = bean.getFeedListRows().getContent().getImages();
                    // When images exist the image area shows and the view_to_touch overlay is
                    // hidden.
                    if (imagesBeanList != null && imagesBeanList.size() > 0) {
                        ivInviteWebList.setVisibility(View.VISIBLE);
                        view.setVisibility(View.GONE);
                    } else {
                        ivInviteWebList.setVisibility(View.GONE);
                    }
                } else {
                    ivInviteWebList.setVisibility(View.GONE);
                }
                // The grid is filled only when textFlag is 0 and the post has images; it holds at
                // most 9 pictures, the number given to NinePicturesAdapter.
                if (textFlag == 0) {
                    if (imagesBeanList != null && imagesBeanList.size() > 0) {
                        for (int i = 0; i < imagesBeanList.size(); i++) {
                            // Each image URL comes from src passed through ImageMethods.getUrl,
                            // otherwise from url, otherwise "".
                            String url = imagesBeanList.get(i).getSrc() != null ? ImageMethods.getUrl(imagesBeanList.get(i).getSrc()) : imagesBeanList.get(i).getUrl() != null ? (imagesBeanList.get(i).getUrl()) : "";
                            imageUrls.add(url);
                        }
                        ninePicturesAdapter = new NinePicturesAdapter((Activity) mContext, 9, new NinePicturesAdapter.OnClickAddListener() {

                            @Override
                            public void onClickAdd(int positin) {
                                AnswerHelper.choosePhoto((Activity) mContext, ninePicturesAdapter);
                            }
                        });
                        gridViewImageItem.setAdapter(ninePicturesAdapter);
                        ninePicturesAdapter.addAll(imageUrls, true);
                    }
                }

                if (feedListRows.getContent() != null && feedListRows.getContent().getIs_free() != null){
                    feedListRows.getContent().getIs_free();
                }
                String payFee = "";
                if (feedListRows != null && feedListRows.getContent() != null && feedListRows.getContent().getPay_fee() != null){
                    payFee = feedListRows.getContent().getPay_fee();
                }
                String needPay = "";
                if (feedListRows != null && feedListRows.getContent() != null && feedListRows.getContent().getNeed_pay() != null){
                    needPay = feedListRows.getContent().getNeed_pay();
                }

                llPayRelease.setVisibility(View.GONE);
                // pay_fee must be a decimal integer string when non-empty, because
                // Integer.parseInt is applied. "0" means no charge and "5" means a charge; an
                // empty value skips parsing and means no charge.
                boolean needCharge = !TextUtils.isEmpty(payFee) && Integer.parseInt(payFee) > 0;
                // The post counts as the user's own when the content's author_userid equals the
                // cached userId.
                boolean isSelfPublished = (null != imageContentStr) && (feedListRows.getContent() != null && feedListRows.getContent().getAuthor_userid() != null) && userId.equals(feedListRows.getContent().getAuthor_userid());
                // Only need_pay exactly "1" counts as requiring payment; the payer count defaults
                // to "0" when missing.
                boolean payStatus = null != needPay && needPay.equals("1");
                String payerAmount = (feedListRows.getContent() != null) && feedListRows.getContent().getPayer_amount() != null ? feedListRows.getContent().getPayer_amount() : "0";
                // CommonHelper.PayDynamicLock decides, from these flags, what the lock and unlock
                // views show; the release button is hidden just before the call.
                CommonHelper.PayDynamicLock(mContext, needCharge, isSelfPublished, payStatus, payFee, payerAmount, tvUnlockCircleTopic, llPayTopicContainer, llPayRelease, tvPayToRelease, ivLocker);

                String goodAmount = "";
                String goodMyScore = "";
                String commentAmount = "";
                if (feedListRows != null && feedListRows.getContent() != null){
                    goodAmount = feedListRows.getContent().getGood_amount() != null ? feedListRows.getContent().getGood_amount() : "";
                    goodMyScore = feedListRows.getContent().getMy_score() != null ? feedListRows.getContent().getMy_score() : "";
                    commentAmount = feedListRows.getContent().getComment_amount() != null ? feedListRows.getContent().getComment_amount() : "";

                }
                CommonHelper.setCommentAndGoodAmount(mContext, goodAmount, goodMyScore,commentAmount,ivQaGood, tvQaGoodTime, tvQaCommTime);
                // Passes every id, label and view the click handler needs; myScore and archiveId
                // feed the like callback.
                initListener2(getPosition(helper), type, archiveId, id, actorId,authorId,circleId,feedListRows,nickname,title,circleName,face,myScore,hasAttention,llParent,rlHeader,ivHead,ivHeadIdentify,tvHeadName,tvHeadTime,llFromCircle,view,tvAttentionFilter,tvTitle,tvContentWithoutTitle,llPdfList,llPayRelease,tvUnlockCircleTopic,llToshare,llTocomm,llTogood);
            }
        }
    }
    /**
     * Puts one listener on all 16 views and chooses the action by the tapped view's id. Taps on
     * follow and like record position in index before calling the host. Header taps open the
     * actor's user centre, and the circle line opens the circle. Share, comment and the release
     * button each open their own screen, and any other bound view opens the dynamic detail.
     */
    private void initListener2(int position, String type, String archiveId, String id, String actorId, String authorId, String circleId, HomeAttentionBean.DataBean.RowsBean feedListRows, String nickname, String title, String circleName, String face, String myScore, int hasAttention, LinearLayout llParent, RelativeLayout rlHeader, ImageView ivHead, ImageView ivHeadIdentify, TextView tvHeadName, TextView tvHeadTime, LinearLayout llFromCircle, View view, TextView tvAttentionFilter, TextView tvTitle, TextView tvContentWithoutTitle, LinearLayout llPdfList, LinearLayout llPayRelease, TextView tvUnLock, LinearLayout llToshare, LinearLayout llTocomm, LinearLayout llTogood) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_attention_filter:
                        if(listener != null){
                            index = position;
                            // Reads the follow state again from mDatas at click time, not the
                            // value captured at bind time, so a tap after
                            // setRefreshAddAttentionData sends the updated state.
                            int hasAttention = (mDatas != null && mDatas.size() > position && mDatas.get(position) != null && mDatas.get(position).getFeedListRows() != null
                                    && mDatas.get(position).getFeedListRows().getContent() != null && mDatas.get(position).getFeedListRows().getContent().getAuthor() != null)
                                    ? (mDatas.get(position).getFeedListRows().getContent().getAuthor().getHasAttention()) : 0;
                            listener.addAttentionClick(hasAttention, authorId,type);
                        }
                        break;
                    case R.id.iv_head:
                    case R.id.iv_head_identify:
                    case R.id.tv_head_name:
                        SkipHelper.skipUCenterActivity((Activity) mContext, actorId);
                        break;
                    case R.id.ll_from_circle:
                        if (!TextUtils.isEmpty(circleId)){
                            SkipHelper.skipCircleWebDetail(mContext, circleId, "");
                        }
                        break;
                    case R.id.ll_toshare://转发
                        SkipHelper.skipShare(mContext,"dynamic",circleName,"",title,nickname,id,face,null, "", "", "");
                        break;
                    case R.id.ll_togood://点赞
                        if(listener != null){
                            index = position;
                            listener.setGoodClick(myScore,archiveId);
                        }
                        break;
                    case R.id.ll_tocomm:
                        SkipHelper.skipCircleDynamicComment(mContext, id, "");
                        break;
                    case R.id.ll_pay_release:
                        SkipHelper.skipCircleDynamicWebDetail(mContext,id,"");
                        break;
                    default:
                        // Taps on the image area and on view_to_touch do nothing; every other
                        // bound view without its own case opens the dynamic detail for id.
                        if (v.getId() != R.id.view_list && v.getId() != R.id.view_to_touch){
                            SkipHelper.skipCircleWebDetail2(mContext,id,"");
                        }
                        break;
                }

            }
        };

        llParent.setOnClickListener(onClickListener);
        llFromCircle.setOnClickListener(onClickListener);
        ivHead.setOnClickListener(onClickListener);
        ivHeadIdentify.setOnClickListener(onClickListener);
        tvHeadName.setOnClickListener(onClickListener);
        tvHeadTime.setOnClickListener(onClickListener);
        view.setOnClickListener(onClickListener);
        tvAttentionFilter.setOnClickListener(onClickListener);
        tvTitle.setOnClickListener(onClickListener);
        tvContentWithoutTitle.setOnClickListener(onClickListener);
        llPdfList.setOnClickListener(onClickListener);
        llPayRelease.setOnClickListener(onClickListener);
        tvUnLock.setOnClickListener(onClickListener);
        llToshare.setOnClickListener(onClickListener);
        llTocomm.setOnClickListener(onClickListener);
        llTogood.setOnClickListener(onClickListener);
    }

    /**
     * Routes taps on a question card by view id. The title and the answer block open two different
     * question screens, header taps open the actor's user centre, the circle line opens the circle
     * if one is set, and share and comment open their screens. Like stores position in index
     * before calling the host, and every other bound view, such as the card itself or the header
     * time, opens skipExpertWebDetail.
     */
    private void initListener3(int position,String type, String circleId, String actorId, String circleName, String title, String nickname, String getId, String face, String myScoreAnswer, String archiveId, TextView tvTitle, LinearLayout llFromCircle, RelativeLayout rlHeader, ImageView ivHead, ImageView ivHeadIdentify, TextView tvHeadName, TextView tvHeadTime, LinearLayout llParent, RelativeLayout rlAnswer, LinearLayout llToshare, LinearLayout llTocomm, LinearLayout llTogood) {

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_head:
                    case R.id.iv_head_identify:
                    case R.id.tv_head_name:
                        SkipHelper.skipUCenterActivity((Activity) mContext, actorId);
                        break;
                    case R.id.zd_ch_zhida_title:
                        SkipHelper.skipExpertQuestionWebDetail(mContext,getId,title);
                        break;
                    case R.id.ll_from_circle:
                        if(!TextUtils.isEmpty(circleId)){
                            SkipHelper.skipCircleWebDetail(mContext,circleId,"");
                        }
                        break;
                    case R.id.ll_tocomm:
                        SkipHelper.skipQuestionComment(mContext,getId,"");
                        break;
                    case R.id.ll_toshare:
                        SkipHelper.skipShare(mContext,"expert",circleName,"",title,nickname,getId,face, null, "", "", "");
                        break;
                    case R.id.ll_togood://点赞
                        if(listener != null){
                            index = position;
                            listener.setGoodClick(myScoreAnswer,archiveId);
                        }
                        break;
                    case R.id.rl_answer:
                        SkipHelper.skipQuestionWebDetail(mContext,getId,title);
                        break;
                    default:
                        SkipHelper.skipExpertWebDetail(mContext,getId,title);
                        break;
                }
            }
        };
        tvTitle.setOnClickListener(onClickListener);
        llFromCircle.setOnClickListener(onClickListener);
        ivHead.setOnClickListener(onClickListener);
        ivHeadIdentify.setOnClickListener(onClickListener);
        tvHeadName.setOnClickListener(onClickListener);
        tvHeadTime.setOnClickListener(onClickListener);
        llParent.setOnClickListener(onClickListener);
        rlAnswer.setOnClickListener(onClickListener);
        llToshare.setOnClickListener(onClickListener);
        llTocomm.setOnClickListener(onClickListener);
        llTogood.setOnClickListener(onClickListener);
    }

    /**
     * Routes taps on an article card. The default label sits before the like and share cases, but
     * Java matches case labels first, so those two ids still reach their own branches. Only
     * unmatched views, such as the card, the share content or the header time, open the article
     * detail.
     */
    private void initListener4(int position ,String type,String archiveId, String id, String actorId, String title, String myScoreItem, String face, String nickname, LinearLayout llItemParent, RelativeLayout rlHeader, ImageView ivHead, ImageView ivHeadIdentify, TextView tvHeadName, TextView tvHeadTime, LinearLayout llShareContent, LinearLayout llToshare, LinearLayout llTocomm, LinearLayout llTogood) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_head:
                    case R.id.iv_head_identify:
                    case R.id.tv_head_name:
                        SkipHelper.skipUCenterActivity((Activity) mContext, actorId);
                        break;
                    case R.id.ll_tocomm:
                        SkipHelper.skipArticleComment(mContext,id,title);
                        break;
                    default:
                        SkipHelper.skipArticleWebDetail(mContext,id,title);
                        break;
                    case R.id.ll_togood://点赞
                        if(listener != null){
                            index = position;
                            listener.setGoodClick(myScoreItem,archiveId);
                        }
                        break;
                    case R.id.ll_toshare://转发
                        SkipHelper.skipShare(mContext,"article","","",title,nickname,id,face, null, "", "", "");
                        break;
                }
            }
        };
        ivHead.setOnClickListener(onClickListener);
        ivHeadIdentify.setOnClickListener(onClickListener);
        tvHeadName.setOnClickListener(onClickListener);
        tvHeadTime.setOnClickListener(onClickListener);
        llItemParent.setOnClickListener(onClickListener);
        llShareContent.setOnClickListener(onClickListener);
        llToshare.setOnClickListener(onClickListener);
        llTocomm.setOnClickListener(onClickListener);
        llTogood.setOnClickListener(onClickListener);
    }

    /**
     * Header taps open the actor's user centre when an actor id exists. Any other bound view opens
     * the detail screen for the category in type, using the item id; nothing happens when that id
     * is empty or type belongs to no listed category.
     */
    private void initListener5(String type, String actorId, String id, LinearLayout llItemParent, LinearLayout llHead, ImageView ivHead, ImageView ivHeadIdentify, TextView tvHeadName, TextView tvHeadTime, LinearLayout llShareContent) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_head:
                    case R.id.iv_head_identify:
                    case R.id.tv_head_name:
                        if (!TextUtils.isEmpty(actorId)){
                            SkipHelper.skipUCenterActivity((Activity) mContext, actorId);
                        }
                        break;
                    default:
                        if (!TextUtils.isEmpty(id)){
                            if (type.equals("activity_comment") || type.equals("activity_join") || type.equals("activity_recommend")){
                                SkipHelper.skipActivityWebDetail2(mContext, id,"");
                            } else if (type.equals("circle_add") || type.equals("circle_recommend") || type.equals("circle_join")){
                                SkipHelper.skipCircleWebDetail(mContext, id,"");
                            } else if (type.equals("collection_recommend") || type.equals("collection_join")){
                                SkipHelper.skipCollectionWebDetail(mContext,id,"");
                            } else if (type.equals("course_add") || type.equals("course_join") || type.equals("course_recommend")){
                                SkipHelper.skipCourseWebDetail(mContext,id,"");
                            } else if(type.equals("live_add") || type.equals("live_recommend") || type.equals("live_join")) {
                                SkipHelper.skipLiveWebDetail(mContext, id,"");
                            }
                        }
                        break;
                }
            }
        };
        ivHead.setOnClickListener(onClickListener);
        ivHeadIdentify.setOnClickListener(onClickListener);
        tvHeadName.setOnClickListener(onClickListener);
        tvHeadTime.setOnClickListener(onClickListener);
        llItemParent.setOnClickListener(onClickListener);
        llShareContent.setOnClickListener(onClickListener);
    }

    /**
     * Opens the live detail for id whenever the preview card is tapped, without a fast-repeat
     * check.
     */
    private void initListener7(int position, String type, String id, LinearLayout lLContainerLiveAdvance) {
        lLContainerLiveAdvance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipLiveWebDetail(mContext, id,"");
            }
        });
    }

    /**
     * Opens url only when the ad tip is non-empty, whatever the URL holds.
     */
    private void initListener9(String url, String adType, LinearLayout activityParent) {
        activityParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(adType)){
                    UrlUtils.parseUrl(mContext, url);
                }
            }
        });
    }

    /**
     * Opens skipExpertTagActivity with the card's id, name and image.
     */
    private void initListener10(String type, int position, String id, String image, String name, LinearLayout llBackground) {
        llBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipExpertTagActivity(mContext, id, name, image);
            }
        });
    }

    /**
     * Opens skipZDChoiceActivity with the card's id, the name passed as title and the raw content
     * string.
     */
    private void initListener11(String type, int position, String id, String title, String content, LinearLayout llParent) {
        llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipZDChoiceActivity(mContext, id, title, content);
            }
        });
    }

    /**
     * Opens the ad link through UrlUtils.parseUrl, ignoring empty URLs and fast repeat taps.
     */
    private void initListener12(String type, int position, String url, ImageView image) {
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(url) && !DoubleClickUtils.isFastDoubleClick()){
                    UrlUtils.parseUrl(mContext, url);
                }
            }
        });
    }

    /**
     * Sends a header tap to the screen for the row's category. course, activity and live open the
     * classroom tab at index 0, circle opens the circle tab at index 1, and user opens the QA tab
     * at index 0. collection starts ZhuanlanListActivity, and any other type, such as
     * circle_batch_recommend, does nothing.
     */
    private void initListener14(String type, int position, RelativeLayout rlColumn) {
        rlColumn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(type)){
                    LogUtils.log("tag","type " + type);
                    if (type.equals("course")){
                        SkipHelper.skipMainTabByZlWithItemPos("mainTab", EventBusConstants.CLASSROOM_TAB,"course",0);
                    } else if (type.equals("collection")){
                        ZhuanlanListActivity.startZhuanlanListActivity(mContext);
                    } else if (type.equals("activity")){
                        SkipHelper.skipMainTabByZlWithItemPos("mainTab", EventBusConstants.CLASSROOM_TAB,"activity",0);
                    } else if (type.equals("circle")){
                        SkipHelper.skipMainTabByZlWithItemPos("mainTab", EventBusConstants.CIRCLE_TAB,"square",1);
                    } else if (type.equals("user")){
                        SkipHelper.skipMainTabByZlWithItemPos("mainTab", EventBusConstants.QA_TAB,"expert",0);
                    } else if (type.equals("live")){
                        SkipHelper.skipMainTabByZlWithItemPos("mainTab", EventBusConstants.CLASSROOM_TAB,"live",0);
                    }
                }
            }
        });
    }

}
