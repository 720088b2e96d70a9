/*
 * Binds a mixed home feed of HomeAttentionResultBean rows into a RecyclerView through a multi-item
 * adapter base class. Each row's type string is mapped to an integer view type, the view type to a
 * layout, and convert then picks an initView method from the layout id. That method fills the
 * views and passes the ids and widgets it gathered to a matching initListener method. Clicks
 * either navigate through SkipHelper and related helpers or, for likes and follows, store the row
 * position in index (and batchIndex) and call the BottomGoodClickListener. The public setRefresh
 * methods later read those fields, so they only reach the right row when called after the click
 * that set them.
 */
package com.obtetix.mindcherish.ui.home.tab.article.list2;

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
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.answer.adapter.NinePicturesAdapter;
import com.obtetix.mindcherish.activity.circle.bean.AudiosBean;
import com.obtetix.mindcherish.activity.helper.EventBusConstants;
import com.obtetix.mindcherish.activity.questionanswer.helper.AskQuestionHelper;
import com.obtetix.mindcherish.activity.special.SpecialDetailActivity;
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
import com.obtetix.mindcherish.ui.adapter.BatchRecomdActivityAdapter;
import com.obtetix.mindcherish.ui.adapter.BatchRecomdCircleAdapter;
import com.obtetix.mindcherish.ui.adapter.BatchRecomdCircleAdapter2;
import com.obtetix.mindcherish.ui.adapter.BatchRecomdCollectionAdapter;
import com.obtetix.mindcherish.ui.adapter.BatchRecomdCourseAdapter;
import com.obtetix.mindcherish.ui.adapter.BatchRecomdLiveAdapter;
import com.obtetix.mindcherish.ui.adapter.BatchRecomdUserAdapter;
import com.obtetix.mindcherish.ui.helper.BannerHelper;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.CommonHelper;
import com.obtetix.mindcherish.ui.helper.HomeHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.ui.helper.UCenterHelper;
import com.obtetix.mindcherish.ui.qa.tab.recommend.ArticleSpecialAdapter;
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
import java.util.Calendar;
import java.util.List;

/**
 * The integer constants below are the view types returned by getItemViewType and switched on in
 * getLayoutId. Their values must stay distinct, because a switch with two equal case labels does
 * not compile. The first group runs 0 to 37 and the batch group 110 to 118.
 */
public class HomeRecommendAdapter extends MultiItemRecycleViewAdapter<HomeAttentionResultBean> {
    /**
     * Returned for any type string that getItemViewType does not recognise, including a missing
     * one. getLayoutId has no case for it, so it falls through to the default layout_empty_view2.
     * convert then fills that layout with an empty-state message chosen from tag.
     */
    private static final int EMPTY_VIEW = 0;
    private static final int CIRCLE_DYNAMIC_ADD = 1;
    private static final int CIRCLE_DYNAMIC_RECOMMEND = 2;
    private static final int EXPERT_QUESTION_RECOMMEND = 3;
    private static final int EXPERT_QUESTION_COMMENT = 4;
    private static final int EXPERT_QUESTION_ANSWER = 5;
    private static final int EXPERT_QUESTION_SCORE = 6;
    private static final int EXPERT_ANSWER_VISITER = 7;
    private static final int EXPERT_CLASSIFY_QUESTION_RECOMMEND = 8;
    public static final int ARTICLE_CLASSIFY_RECOMMEND = 9;
    public static final int ARTICLE_RECOMMEND = 10;
    public static final int ARTICLE_COMMENT = 11;
    public static final int ARTICLE_ADD = 12;
    public static final int ARTICLE_FAVORITE = 13;
    public static final int ARTICLE_SCORE = 14;
    public static final int ACTIVITY_COMMENT = 15;
    public static final int ACTIVITY_RECOMMEND = 16;
    public static final int ACTIVITY_JOIN = 17;
    public static final int CIRCLE_ADD = 18;
    public static final int CIRCLE_RECOMMEND = 19;
    public static final int CIRCLE_JOIN = 20;
    public static final int COLLECTION_RECOMMEND = 21;
    public static final int COLLECTION_JOIN = 22;
    public static final int COURSE_RECOMMEND = 23;
    public static final int COURSE_JOIN = 24;
    public static final int COURSE_ADD = 25;
    public static final int LIVE_ADD = 26;
    public static final int LIVE_RECOMMEND = 27;
    public static final int LIVE_JOIN = 28;
    public static final int BANNER = 29;
    public static final int LIVE_ADVANCE = 30;
    public static final int FEED_VISITS = 31;
    public static final int RECOMD_AD = 32;
    public static final int FINE_RECOMMEND = 33;
    public static final int AD = 34;//广告位
    public static final int TORCH_RECOMMEND = 35;//专家专场
    public static final int H5_RECOMMEND = 36;//H5推荐
    /**
     * This type maps to view_zone_recommend. convert routes that layout to initView_Special rather
     * than to a numbered initView method.
     */
    public static final int ZONE_RECOMMEND = 37;//专栏的推荐


    /**************************************批推荐列表接口类型*********************************************/
    public static final int CIRCLE_BATCH_RECOMMEND = 110;//圈子批推荐
    public static final int COLLECTION_BATCH_RECOMMEND = 111;//专栏批推荐
    public static final int COURSE_BATCH_RECOMMEND = 112;//课程批推荐
    /**
     * The codes 113 to 118 come from bare type strings such as "circle", "course" or "user". The
     * codes 110 to 112 come from the longer "*_batch_recommend" strings. All nine batch codes
     * reach initView14, which picks the horizontal list adapter from the raw type string. Only 110
     * gets its own layout; the rest share view_trends_column_recommend.
     */
    public static final int CIRCLE_BATCH_RECOMMEND2 = 113;//圈子批推荐
    public static final int COLLECTION_BATCH_RECOMMEND2 = 114;//专栏批推荐
    public static final int COURSE_BATCH_RECOMMEND2 = 115;//课程批推荐
    public static final int ACTIVITY_BATCH_RECOMMEND2 = 116;//活动批推荐
    public static final int LIVE_BATCH_RECOMMEND2 = 117;//直播批推荐
    public static final int USER_BATCH_RECOMMEND2 = 118;//大V批推荐

    /**
     * Holds the adapter position of the row last clicked for a like or a follow. Click handlers
     * assign it just before calling listener, and all three setRefresh methods read it. It starts
     * at 0, so a refresh that runs before any such click edits and redraws row 0.
     */
    private int index = 0;
    /**
     * Holds the position, inside a user batch list, of the user whose follow button was last
     * clicked. Only the BatchRecomdUserAdapter callback in initView14 sets it, and only
     * setRefreshBatchRecomdUserAttentionData reads it.
     */
    private int batchIndex = 0;

    private NinePicturesAdapter ninePicturesAdapter;
    /**
     * Receives like and follow clicks. Every handler checks it for null first. Without setListener
     * those clicks do nothing, and index and batchIndex stay unchanged.
     */
    private HomeRecommendAdapter.BottomGoodClickListener listener;
    /**
     * Read once when the adapter is built. Concatenating with "" turns the id into text, so a null
     * id becomes the string "null". initView2 compares it with author ids to hide the follow
     * button on the user's own posts and to mark content the user wrote.
     */
    private String userId = MindApplication.getInstance().getUserid() + "";

    public void setListener(HomeRecommendAdapter.BottomGoodClickListener listener) {
        this.listener = listener;
    }

    /**
     * Walks rows, feed rows, content and author, checking each link for null, and only then writes
     * hasAttention into the author of the row at index. notifyItemChanged(index) runs even when
     * the guard fails, so that row is rebound either way. initView2 reads the same author field to
     * show the follow state.
     */
    public void setRefreshAddAttentionData(int hasAttention) {
        //刷新关注数据
        if (mDatas != null && mDatas.size() > index && mDatas.get(index) != null && mDatas.get(index).getFeedListRows() != null
                && mDatas.get(index).getFeedListRows().getContent() != null && mDatas.get(index).getFeedListRows().getContent().getAuthor() != null) {
            mDatas.get(index).getFeedListRows().getContent().getAuthor().setHasAttention(hasAttention);
        }
        notifyItemChanged(index);
    }

    public void setRefreshBatchRecomdUserAttentionData(int hasAttention) {
        //刷新关注数据
        if (mDatas != null && mDatas.size() > index && mDatas.get(index) != null && mDatas.get(index).getBatchRecomdRows() != null
                && mDatas.get(index).getBatchRecomdRows().getUser() != null
                && mDatas.get(index).getBatchRecomdRows().getUser().size() > 0) {
            // Stores the value as text, for example 1 becomes "1", on the batch user at batchIndex
            // inside row index. The guard checks that the user list exists and is non-empty.
            // batchIndex itself comes from the last follow click in a user batch list.
            mDatas.get(index).getBatchRecomdRows().getUser().get(batchIndex).setHasAttention(String.valueOf(hasAttention));
        }
        notifyItemChanged(index);
    }


    /**
     * A goodTag of "0" clears my_score and lowers good_amount, but never below zero. Any other tag
     * sets my_score to "good" and raises the count. Trace with good_amount "5": tag "0" gives "4",
     * tag "1" gives "6", and tag "0" with an amount of "0" stays "0". good_amount must be integer
     * text, because parseInt throws on null or non-numeric input.
     */
    public void setRefreshScoreData(String goodTag) {
        if (mDatas != null && mDatas.size() > index && mDatas.get(index) != null && mDatas.get(index).getFeedListRows() != null
                && mDatas.get(index).getFeedListRows().getContent() != null) {
            int goodAmount = Integer.parseInt(mDatas.get(index).getFeedListRows().getContent().getGood_amount());
            if ("0".equals(goodTag)) {
                mDatas.get(index).getFeedListRows().getContent().setMy_score("");
                mDatas.get(index).getFeedListRows().getContent().setGood_amount(goodAmount > 0 ? String.valueOf(--goodAmount) : "0");
            } else {
                mDatas.get(index).getFeedListRows().getContent().setMy_score("good");
                mDatas.get(index).getFeedListRows().getContent().setGood_amount(String.valueOf(++goodAmount));
            }
        }
        notifyItemChanged(index);
    }

    /**
     * The tag argument goes to the base class and becomes the field tag, which convert and the
     * initView methods read. The anonymous MultiItemTypeSupport looks rows up by position in the
     * mDatas list passed here. It does not use its rowsBean argument.
     */
    public HomeRecommendAdapter(Context context, List<HomeAttentionResultBean> mDatas, String tag) {
        super(context, mDatas, tag, new MultiItemTypeSupport<HomeAttentionResultBean>() {
            String type = "";

            @Override
            public int getLayoutId(int itemTpye) {
                Log.i("dota", "itemTpye ===========" + itemTpye);
                // Several view types share one layout. This is why convert dispatches on the
                // layout id and the initView methods branch again on the type string. Unlisted
                // codes, EMPTY_VIEW among them, fall through to the default empty layout after the
                // switch.
                switch (itemTpye) {
                    case CIRCLE_DYNAMIC_ADD:
                    case CIRCLE_DYNAMIC_RECOMMEND:
                        return R.layout.view_circle_content_item;
                    case EXPERT_QUESTION_RECOMMEND:
                    case EXPERT_QUESTION_COMMENT:
                    case EXPERT_QUESTION_ANSWER:
                    case EXPERT_QUESTION_SCORE:
                    case EXPERT_ANSWER_VISITER:
                    case EXPERT_CLASSIFY_QUESTION_RECOMMEND:
                        return R.layout.view_zd_ch_zhida;
                    case ARTICLE_CLASSIFY_RECOMMEND:
                    case ARTICLE_RECOMMEND:
                    case ARTICLE_COMMENT:
                    case ARTICLE_ADD:
                    case ARTICLE_FAVORITE:
                    case ARTICLE_SCORE:
                        return R.layout.view_trends_article;
                    case ACTIVITY_COMMENT:
                    case ACTIVITY_RECOMMEND:
                    case ACTIVITY_JOIN:
                    case CIRCLE_ADD:
                    case CIRCLE_RECOMMEND:
                    case CIRCLE_JOIN:
                    case COLLECTION_RECOMMEND:
                    case COLLECTION_JOIN:
                    case COURSE_RECOMMEND:
                    case COURSE_JOIN:
                    case COURSE_ADD:
                    case LIVE_RECOMMEND:
                    case LIVE_JOIN:
                    case LIVE_ADD:
                        //合集，课程，活动，专栏，直播，圈子
                        return R.layout.view_trends;
                    case BANNER:
                        return R.layout.view_banner;
                    case LIVE_ADVANCE:
                        return R.layout.view_live_advance_recomd_by_zl;
                    case FEED_VISITS:
                        return R.layout.view_trends_column_recommend2;
                    case RECOMD_AD:
                        return R.layout.view_ad_tag;//图片广告位
                    case TORCH_RECOMMEND:
                        return R.layout.view_expertspec;//专家专场
                    case FINE_RECOMMEND:
                        return R.layout.view_recomd_zhidaochoice;
                    case AD:
                        return R.layout.view_poster_feed2_recomd;
                    case CIRCLE_BATCH_RECOMMEND:
                        return R.layout.view_trends_circle_recommend;
                    case COLLECTION_BATCH_RECOMMEND:
                    case COURSE_BATCH_RECOMMEND:
                    case CIRCLE_BATCH_RECOMMEND2:
                    case COLLECTION_BATCH_RECOMMEND2:
                    case COURSE_BATCH_RECOMMEND2:
                    case ACTIVITY_BATCH_RECOMMEND2:
                    case LIVE_BATCH_RECOMMEND2:
                    case USER_BATCH_RECOMMEND2:
                        return R.layout.view_trends_column_recommend;
                    case H5_RECOMMEND:
                        return R.layout.view_h5_recommend;
                    case ZONE_RECOMMEND:   //专栏专场
                        return R.layout.view_zone_recommend;
                }
                return R.layout.layout_empty_view2;
            }

            @Override
            public int getItemViewType(int position, HomeAttentionResultBean rowsBean) {
                // The guard keeps the lookup inside the list's bounds and skips null rows or null
                // types before the type string is read.
                if (mDatas != null && mDatas.size() > position && mDatas.get(position) != null && mDatas.get(position).getType() != null) {
                    type = mDatas.get(position).getType();
                }
                // A switch on a String compares with equals, so matching is exact and case
                // sensitive. Trace: "live_join" returns LIVE_JOIN (28), getLayoutId gives
                // view_trends, and convert calls initView5. "Live_join" would match nothing and
                // end as EMPTY_VIEW.
                switch (type) {
                    case "circle_dynamic_add":
                        return CIRCLE_DYNAMIC_ADD;
                    case "circle_dynamic_recommend":
                        return CIRCLE_DYNAMIC_RECOMMEND;
                    case "expert_question_recommend":
                        return EXPERT_QUESTION_RECOMMEND;
                    case "expert_question_comment":
                        return EXPERT_QUESTION_COMMENT;
                    case "expert_question_answer":
                        return EXPERT_QUESTION_ANSWER;
                    case "expert_question_score":
                        return EXPERT_QUESTION_SCORE;
                    case "expert_answer_visiter":
                        return EXPERT_ANSWER_VISITER;
                    case "expert_classify_question_recommend":
                        return EXPERT_CLASSIFY_QUESTION_RECOMMEND;
                    case "article_classify_recommend":
                        return ARTICLE_CLASSIFY_RECOMMEND;
                    case "article_recommend":
                        return ARTICLE_RECOMMEND;
                    case "article_comment":
                        return ARTICLE_COMMENT;
                    case "article_add":
                        return ARTICLE_ADD;
                    case "article_favorite":
                        return ARTICLE_FAVORITE;
                    case "article_score":
                        return ARTICLE_SCORE;
                    case "activity_comment":
                        return ACTIVITY_COMMENT;
                    case "activity_recommend":
                        return ACTIVITY_RECOMMEND;
                    case "activity_join":
                        return ACTIVITY_JOIN;
                    case "circle_add":
                        return CIRCLE_ADD;
                    case "circle_recommend":
                        return CIRCLE_RECOMMEND;
                    case "circle_join":
                        return CIRCLE_JOIN;
                    case "collection_recommend":
                        return COLLECTION_RECOMMEND;
                    case "collection_join":
                        return COLLECTION_JOIN;
                    case "course_recommend":
                        return COURSE_RECOMMEND;
                    case "course_join":
                        return COURSE_JOIN;
                    case "course_add":
                        return COURSE_ADD;
                    case "live_recommend":
                        return LIVE_RECOMMEND;
                    case "live_join":
                        return LIVE_JOIN;
                    case "live_add":
                        return LIVE_ADD;
                    case "banner":
                        return BANNER;
                    case "live_advance":
                        return LIVE_ADVANCE;
                    case "feed_visits":
                        return FEED_VISITS;
                    case "recomd_ad":
                        return RECOMD_AD;//图片广告位
                    case "torch_recommend":
                        return TORCH_RECOMMEND;//专家专场
                    case "fine_recommend":
                        return FINE_RECOMMEND;
                    case "ad":
                        return AD;
                    case "circle_batch_recommend":
                        return CIRCLE_BATCH_RECOMMEND;
                    case "collection_batch_recommend":
                        return COLLECTION_BATCH_RECOMMEND;
                    case "course_batch_recommend":
                        return COURSE_BATCH_RECOMMEND;
                    // These short strings ("circle", "collection", "course", "activity", "live",
                    // "user") are the batch recommendation types. initView14 and initListener14
                    // compare against the same literals, so renaming one here means changing it
                    // there too.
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
                        return H5_RECOMMEND;//H5推荐
                    case "zone_recommend":
                        return ZONE_RECOMMEND;//专栏的推荐
                }
                // Any string not listed above, such as a new server type, lands here. The row then
                // renders as the empty-state layout instead of throwing.
                return EMPTY_VIEW;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, HomeAttentionResultBean rowsBean) {

        // A null row or a null type gives the empty string. The initView methods can then call
        // type.equals without a null check.
        String type = "";
        if (rowsBean != null && rowsBean.getType() != null) {
            type = rowsBean.getType();
        }
        // The dispatch goes by the layout the view holder was inflated with, so every type mapped
        // to one layout shares one initView method. The type string passed along lets that method
        // branch further.
        switch (helper.getLayoutId()) {
            case R.layout.layout_empty_view2:
                String empty = mContext.getResources().getString(R.string.empty_content);
                // The message depends on tag. An empty tag shows empty_content. A tag of
                // "home_recomd" also shows empty_content. Any other non-empty tag, for example a
                // follow feed, shows no_attention_user_and_classify.
                helper.setText(R.id.tv_empty, !TextUtils.isEmpty(tag) ? tag.equals("home_recomd") ? mContext.getResources().getString(R.string.empty_content) : mContext.getResources().getString(R.string.no_attention_user_and_classify) : empty);
                break;
            case R.layout.view_circle_content_item:
                initView2(type, helper, rowsBean);
                break;
            case R.layout.view_zd_ch_zhida:
                initView3(type, helper, rowsBean);
                break;
            case R.layout.view_trends_article:
                initView4(type, helper, rowsBean);
                break;
            case R.layout.view_trends:
                initView5(type, helper, rowsBean);
                break;
            case R.layout.view_banner:
                initView6(type, helper, rowsBean);
                break;
            case R.layout.view_live_advance_recomd_by_zl://直播预告
                initView7(type, helper, rowsBean);
                break;
            case R.layout.view_trends_column_recommend2:
                initView8(type, helper, rowsBean);
                break;
            case R.layout.view_ad_tag:
                initView9(type, helper, rowsBean);
                break;
            case R.layout.view_expertspec://专家专场
                initView10(type, helper, rowsBean);
                break;
            case R.layout.view_recomd_zhidaochoice:
                initView11(type, helper, rowsBean);
                break;
            case R.layout.view_poster_feed2_recomd://精彩海报
                initView12(type, helper, rowsBean);
                break;
            // Both batch recommendation layouts go to initView14. It only looks up views whose ids
            // it expects both layouts to contain.
            case R.layout.view_trends_circle_recommend:
                initView14(type, helper, rowsBean);
                break;
            case R.layout.view_trends_column_recommend:
                initView14(type, helper, rowsBean);
                break;
            case R.layout.view_h5_recommend:
                initView15(type, helper, rowsBean);
                break;
            case R.layout.view_zone_recommend:
                initView_Special(helper, rowsBean);//专栏
                break;
        }
    }

    /**
     * Fills one of three alternative blocks in view_zone_recommend and hides the other two, chosen
     * by the feed row's list_style. "image" shows a large cover card, "articles" a horizontal
     * article list, and anything else a small row with a thumbnail. getFeedListRows() is
     * dereferenced before any null check, so rows of this type must carry feed list rows.
     */
    private void initView_Special(ViewHolderHelper helper, HomeAttentionResultBean rowsBean) {
        LinearLayout ll_parent = (LinearLayout) helper.getView(R.id.ll_parent);
        TextView authorName = (TextView) helper.getView(R.id.tv_access_amount);
        ImageView picImage = (ImageView) helper.getView(R.id.iv_icon);
        LinearLayout bigLinear = (LinearLayout) helper.getView(R.id.big_img_ll);
        TextView authorNameBig = (TextView) helper.getView(R.id.tv_access_amount_big);
        ImageView picBig = (ImageView) helper.getView(R.id.iv_icon_big);
        LinearLayout ll_article_special = (LinearLayout) helper.getView(R.id.ll_article_special);

        // The large card uses the content's cover image, while the small default row below uses
        // its thumb. The cover is read straight from content, so content must be present for this
        // branch.
        if ("image".equals(rowsBean.getFeedListRows().getList_style())) {
            bigLinear.setVisibility(View.VISIBLE);
            ll_parent.setVisibility(View.GONE);
            ll_article_special.setVisibility(View.GONE);

            String thumb = rowsBean.getFeedListRows().getContent().getCover();
            if (rowsBean.getFeedListRows() != null && rowsBean.getFeedListRows().getContent() != null && rowsBean.getFeedListRows().getContent().getPositive_items() != null) {
                helper.setText(R.id.tv_author_big, rowsBean.getFeedListRows().getContent().getSign_text());
                // Sign text is shown only when positive_items is non-null. The joined names from
                // NormalUtils.jiheToString appear only when that list also has entries. Otherwise
                // the views keep whatever text they held before.
                if (rowsBean.getFeedListRows().getContent().getPositive_items() != null && !rowsBean.getFeedListRows().getContent().getPositive_items().isEmpty()) {
                    authorNameBig.setText(NormalUtils.jiheToString(rowsBean.getFeedListRows().getContent().getPositive_items()));
                }
            }

            // ImageMethods.getUrl turns the stored path into the address Glide loads. Placeholder
            // and error image are both img_in_cache, so a failed load looks the same as one still
            // in progress.
            String url = ImageMethods.getUrl(thumb);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.img_in_cache);
            options.error(R.mipmap.img_in_cache);
            Glide.with(mContext)
                    .load(url)
                    .apply(options)
                    .into(picBig);
            // Tapping the whole large card opens the special detail screen for the content id.
            // initListenerSpecial ignores empty ids and clicks for which
            // DoubleClickUtils.isFastDoubleClick() returns true.
            initListenerSpecial(rowsBean.getFeedListRows().getContent().getId(), bigLinear);

            helper.setTextColor(R.id.tv_author_big, mContext.getResources().getColor(R.color.YellowGray));
            helper.setText(R.id.tv_title_big, rowsBean.getFeedListRows().getContent().getName());
            // Shows latest_at in a short or a long pattern. The year of latest_at is formatted as
            // "yyyy" and compared with the current calendar year as text. When they match,
            // trends_time_pattern_month_and_day is used; otherwise coupon_time_pattern_v1. An
            // empty latest_at leaves the text untouched.
            if (!TextUtils.isEmpty(rowsBean.getFeedListRows().getContent().getLatest_at())) {
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                String length_year = NormalUtils.getFormatDateTime("yyyy", NormalUtils.getTimestamp(rowsBean.getFeedListRows().getContent().getLatest_at()));
                if (("" + year).equals(length_year)) {
                    helper.setText(R.id.tv_content_big, NormalUtils.getFormatDateTime(mContext.getResources().getString(R.string.trends_time_pattern_month_and_day), rowsBean.getFeedListRows().getContent().getLatest_at()));
                } else {
                    helper.setText(R.id.tv_content_big, NormalUtils.getFormatDateTime(mContext.getResources().getString(R.string.coupon_time_pattern_v1), rowsBean.getFeedListRows().getContent().getLatest_at()));
                }
            }
        } else if ("articles".equals(rowsBean.getFeedListRows().getList_style())) {
            bigLinear.setVisibility(View.GONE);
            ll_parent.setVisibility(View.GONE);
            // This branch shows only the article strip. Its header text opens the special detail
            // screen, and its list holds the row's list_material entries.
            ll_article_special.setVisibility(View.VISIBLE);
            RelativeLayout rl_column = helper.getView(R.id.rl_column);
            RecyclerView column_trends_column_recommend = (RecyclerView) helper.getView(R.id.column_trends_column_recommend);
            TextView tv_name = helper.getView(R.id.tv_name_title);
            TextView tv_my_reseved1 = helper.getView(R.id.tv_my_reseved1);
            tv_my_reseved1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The header uses the two-argument overload of startSpecialDetailActivity. The
                    // card clicks in initListenerSpecial call the three-argument form with true.
                    SpecialDetailActivity.startSpecialDetailActivity(mContext, rowsBean.getFeedListRows().getContent().getId());
                }
            });
            View view_bottom = helper.getView(R.id.view_bottom);
            view_bottom.setVisibility(View.VISIBLE);
            // dp2px converts 16 dp to pixels for the list's left padding. Top, right and bottom
            // padding are set to zero.
            column_trends_column_recommend.setPadding(ConvertUtils.dp2px(16), 0, 0, 0);
            tv_name.setText(rowsBean.getFeedListRows().getContent().getName());

            // The materials are copied into a new list. A null list_material gives an empty list,
            // so the adapter is never handed null.
            List<HomeAttentionBean.DataBean.RowsBean.ListMaterial> data = new ArrayList<>();
            if (rowsBean.getFeedListRows().getList_material() != null) {
                data.addAll(rowsBean.getFeedListRows().getList_material());
            }
            // Each bind creates a new horizontal manager and a new ArticleSpecialAdapter. Setting
            // them replaces whatever a recycled view held.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            column_trends_column_recommend.setLayoutManager(manager);
            ArticleSpecialAdapter adapter = new ArticleSpecialAdapter(mContext, data);
            column_trends_column_recommend.setAdapter(adapter);
        } else {
            bigLinear.setVisibility(View.GONE);
            ll_parent.setVisibility(View.VISIBLE);
            ll_article_special.setVisibility(View.GONE);
            String thumb = rowsBean.getFeedListRows().getContent().getThumb();
            if (rowsBean.getFeedListRows() != null && rowsBean.getFeedListRows().getContent() != null && rowsBean.getFeedListRows().getContent().getPositive_items() != null) {
                helper.setText(R.id.tv_author, rowsBean.getFeedListRows().getContent().getSign_text());
                if (rowsBean.getFeedListRows().getContent().getPositive_items() != null && !rowsBean.getFeedListRows().getContent().getPositive_items().isEmpty()) {
                    authorName.setText(NormalUtils.jiheToString(rowsBean.getFeedListRows().getContent().getPositive_items()));
                }
            }

            String url = ImageMethods.getUrl(thumb);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.img_in_cache);
            options.error(R.mipmap.img_in_cache);
            Glide.with(mContext)
                    .load(url)
                    .apply(options)
                    .into(picImage);
            initListenerSpecial(rowsBean.getFeedListRows().getContent().getId(), ll_parent);

            helper.setTextColor(R.id.tv_author, mContext.getResources().getColor(R.color.YellowGray));
            helper.setText(R.id.tv_name, rowsBean.getFeedListRows().getContent().getName());

            if (!TextUtils.isEmpty(rowsBean.getFeedListRows().getContent().getLatest_at())) {
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                String length_year = NormalUtils.getFormatDateTime("yyyy", NormalUtils.getTimestamp(rowsBean.getFeedListRows().getContent().getLatest_at()));
                if (("" + year).equals(length_year)) {
                    helper.setText(R.id.tv_content, NormalUtils.getFormatDateTime(mContext.getResources().getString(R.string.trends_time_pattern_month_and_day), rowsBean.getFeedListRows().getContent().getLatest_at()));
                } else {
                    helper.setText(R.id.tv_content, NormalUtils.getFormatDateTime(mContext.getResources().getString(R.string.coupon_time_pattern_v1), rowsBean.getFeedListRows().getContent().getLatest_at()));
                }
            }
        }
    }

    /**
     * Fills an H5 card from content fields, replacing each null field with "". The texts are set
     * only when content exists. The icon is loaded through setFaceImage only when its string is
     * non-empty. The click listener is attached in every case, with url left as "" when content is
     * missing, and initListener15 ignores an empty url.
     */
    private void initView15(String type, ViewHolderHelper helper, HomeAttentionResultBean rowsBean) {

        LinearLayout ll_container_mark = (LinearLayout) helper.getView(R.id.ll_container_mark);//卡片素材
        ImageView iv_icon_mark = (ImageView) helper.getView(R.id.iv_icon_mark);
        TextView tv_first_mark = (TextView) helper.getView(R.id.tv_first_mark);
        TextView tv_keyword_mark = (TextView) helper.getView(R.id.tv_keyword_mark);
        TextView tv_remark_mark = (TextView) helper.getView(R.id.tv_remark_mark);
        TextView tv_btn_mark = (TextView) helper.getView(R.id.tv_btn_mark);
        String url = "", first = "", keyword = "", remark = "", btn = "", icon = "";//卡片素材的属性
        if (rowsBean != null && rowsBean.getFeedListRows() != null && rowsBean.getFeedListRows().getContent() != null) {
            first = rowsBean.getFeedListRows().getContent().getFirst() != null ? rowsBean.getFeedListRows().getContent().getFirst() : "";
            keyword = rowsBean.getFeedListRows().getContent().getKeyword() != null ? rowsBean.getFeedListRows().getContent().getKeyword() : "";
            remark = rowsBean.getFeedListRows().getContent().getRemark() != null ? rowsBean.getFeedListRows().getContent().getRemark() : "";
            btn = rowsBean.getFeedListRows().getContent().getBtn() != null ? rowsBean.getFeedListRows().getContent().getBtn() : "";
            url = rowsBean.getFeedListRows().getContent().getUrl() != null ? rowsBean.getFeedListRows().getContent().getUrl() : "";
            icon = rowsBean.getFeedListRows().getContent().getIcon() != null ? rowsBean.getFeedListRows().getContent().getIcon() : "";
            tv_first_mark.setText(first);
            tv_keyword_mark.setText(keyword);
            tv_remark_mark.setText(remark);
            tv_btn_mark.setText(btn);
            if (!TextUtils.isEmpty(icon)) {
                ImageMethods imageMethods = new ImageMethods();
                imageMethods.setFaceImage(mContext, iv_icon_mark, icon);
            }
        }
        initListener15(type, getPosition(helper), url, ll_container_mark);
    }


    /**
     * Shows a named horizontal strip of batch recommendations. The type string picks the adapter.
     * The header name falls back to "" when missing. The container is shown when the type is
     * non-empty and hidden otherwise.
     */
    private void initView14(String type, ViewHolderHelper helper, HomeAttentionResultBean rowsBean) {
        LinearLayout ll_container = (LinearLayout) helper.getView(R.id.ll_container);
        RelativeLayout rl_column = helper.getView(R.id.rl_column);
        RecyclerView column_trends_column_recommend = (RecyclerView) helper.getView(R.id.column_trends_column_recommend);
        TextView tv_name = helper.getView(R.id.tv_name);
        View view_bottom = helper.getView(R.id.view_bottom);
        // UCenterHelper decides from tag whether the bottom spacer under the card shows. Every
        // card layout in this adapter that has view_bottom routes it the same way, except those
        // that force it visible or gone.
        UCenterHelper.setBottomSpaceViewVisible(tag, view_bottom);
        if (rowsBean != null && rowsBean.getBatchRecomdRows() != null) {
            String name = "";
            BatchRecomdListsBean.DataBean.RowsBean bean = rowsBean.getBatchRecomdRows();
            if (bean != null && bean.getName() != null) {
                name = bean.getName();
            }
            tv_name.setText(name);

            // FullyLinearLayoutManager is set horizontal before the adapter is attached. A type
            // string that matches none of the branches below still gets this manager but no
            // adapter.
            FullyLinearLayoutManager manager = new FullyLinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            column_trends_column_recommend.setLayoutManager(manager);

            if (bean != null && !TextUtils.isEmpty(type)) {
                ll_container.setVisibility(View.VISIBLE);
                // "circle_batch_recommend" and the bare "circle" both read bean.getCircle(). They
                // attach different adapters, BatchRecomdCircleAdapter and
                // BatchRecomdCircleAdapter2. Each branch skips the adapter when its list is null.
                if (type.equals("circle_batch_recommend")) {
                    //圈子批推荐
                    if (bean.getCircle() != null) {
                        column_trends_column_recommend.setAdapter(new BatchRecomdCircleAdapter(mContext, bean.getCircle()));
                    }
                } else if (type.equals("circle")) {
                    //圈子批推荐
                    if (bean.getCircle() != null) {
                        column_trends_column_recommend.setAdapter(new BatchRecomdCircleAdapter2(mContext, bean.getCircle()));
                    }
                } else if (type.equals("course")) {
                    //课程批推荐
                    if (bean.getCourse() != null) {
                        column_trends_column_recommend.setAdapter(new BatchRecomdCourseAdapter(mContext, bean.getCourse()));
                    }
                } else if (type.equals("collection")) {
                    //专栏批推荐
                    if (bean.getCollection() != null) {
                        column_trends_column_recommend.setAdapter(new BatchRecomdCollectionAdapter(mContext, bean.getCollection()));
                    }
                } else if (type.equals("activity")) {
                    //活动批推荐
                    if (bean.getActivity() != null) {
                        column_trends_column_recommend.setAdapter(new BatchRecomdActivityAdapter(mContext, bean.getActivity()));
                    }
                } else if (type.equals("live")) {
                    //直播批推荐
                    if (bean.getLive() != null) {
                        column_trends_column_recommend.setAdapter(new BatchRecomdLiveAdapter(mContext, bean.getLive()));
                    }
                } else if (type.equals("user")) {
                    //大V批推荐
                    if (bean.getUser() != null) {
                        BatchRecomdUserAdapter adapter = new BatchRecomdUserAdapter(mContext, bean.getUser());
                        column_trends_column_recommend.setAdapter(adapter);
                        // The callback stores the row position in index and the clicked user's
                        // position in batchIndex, then forwards the click with type "user".
                        // setRefreshBatchRecomdUserAttentionData relies on both fields to find the
                        // entry to update.
                        adapter.setListener(new BatchRecomdUserAdapter.BatchUserAttentionClickListener() {
                            @Override
                            public void addAttentionClick(int hasAttention, String id, int batchIndex) {
                                if (listener != null) {
                                    index = getPosition(helper);
                                    HomeRecommendAdapter.this.batchIndex = batchIndex;
                                    listener.addAttentionClick(hasAttention, id, type);
                                }
                            }
                        });
                    }
                }
            } else {
                ll_container.setVisibility(View.GONE);
            }

            // The header click is wired only when the row has batch data. initListener14 maps the
            // same type strings to tab or list screens.
            initListener14(type, getPosition(helper), rl_column);
        }

    }

    /**
     * Shows a poster ad with an image and a title from the batch AD row. Null fields become "".
     * Glide loads the image with no placeholder, and the bottom divider is always visible.
     */
    private void initView12(String type, ViewHolderHelper helper, HomeAttentionResultBean rowsBean) {
        ImageView picImage = helper.getView(R.id.iv_image);//首图
        TextView nameText = helper.getView(R.id.tv_title);//标题
        View view_bottom = helper.getView(R.id.view_bottom);//分割条
        view_bottom.setVisibility(View.VISIBLE);
        String imageSrc = "";
        String title = "", url = "";
        if (rowsBean != null && rowsBean.getBatchADRows() != null) {
            HomeRecomdBatchADBean.DataBean.RowsBean bean = rowsBean.getBatchADRows();
            if (bean != null) {
                imageSrc = bean.getImage() != null ? bean.getImage() : "";
                url = bean.getUrl() != null ? bean.getUrl() : "";
                title = bean.getTitle() != null ? bean.getTitle() : "";
                Glide.with(mContext)
                        .load(imageSrc)
                        .into(picImage);
                nameText.setText(title);
            }
            // The click goes on the image itself, not on the whole card, and only when the row has
            // a batch AD bean. initListener12 opens the url through UrlUtils.parseUrl.
            initListener12(type, getPosition(helper), url, picImage);
        }
    }

    /**
     * Fills a question card from feed content: name, introduction, a date and counts line, and an
     * optional image. Null strings fall back to "" and the counts to 0.
     */
    private void initView11(String type, ViewHolderHelper helper, HomeAttentionResultBean rowsBean) {
        LinearLayout ll_parent = (LinearLayout) helper.getView(R.id.ll_parent);//根布局
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView main_title = helper.getView(R.id.tv_summary);
        TextView bottom_title = helper.getView(R.id.tv_content);
        ImageView picImage = helper.getView(R.id.iv_icon);//图标
        String id = "", imageSrc = "";
        String name = "", createAt = "", introduction = "", content = "";
        int answerAmount = 0, gotedAmount = 0;
        if (rowsBean != null && rowsBean.getFeedListRows() != null) {
            HomeAttentionBean.DataBean.RowsBean bean = rowsBean.getFeedListRows();
            if (bean != null) {
                HomeAttentionBean.DataBean.RowsBean.ContentBean questionBean = null;
                if (bean != null) {
                    questionBean = bean.getContent();
                }
                if (questionBean != null) {
                    id = questionBean.getId() != null ? questionBean.getId() : "";
                    content = questionBean.getContent() != null ? questionBean.getContent() : "";
                    imageSrc = questionBean.getImage() != null ? questionBean.getImage() : "";
                    name = questionBean.getName() != null ? questionBean.getName() : "";
                    introduction = questionBean.getIntroduction() != null ? questionBean.getIntroduction() : "";
                    createAt = questionBean.getCreate_at() != null ? questionBean.getCreate_at() : "";
                    answerAmount = questionBean.getAnswer_amount();
                    gotedAmount = questionBean.getGeted_amount();

                }
            }
        }
        tv_name.setText(name);
        main_title.setText(introduction);
        // Builds the line from the date and two counts. Trace: with answerAmount 3 and gotedAmount
        // 12 the text is "<date>    3  回答    12  Get". The date comes from create_at formatted
        // with trends_time_pattern_month_and_day.
        bottom_title.setText(NormalUtils.getSimpleFormatDateTime(mContext.getResources().getString(R.string.trends_time_pattern_month_and_day), createAt) + "    " + answerAmount + "  回答    " + gotedAmount + "  Get");
        // The image is shown only when a source exists and is hidden otherwise. A recycled row
        // therefore does not keep an earlier card's visible image.
        if (!TextUtils.isEmpty(imageSrc)) {
            picImage.setVisibility(View.VISIBLE);
            ImageMethods imageMethods = new ImageMethods();
            imageMethods.setImageView(mContext, picImage, imageSrc);
        } else {
            picImage.setVisibility(View.GONE);
        }
        // The whole card opens the ZD choice screen with the content id, name and content text.
        initListener11(type, getPosition(helper), id, name, content, ll_parent);

    }

    /**
     * Shows an expert-topic card. The white background and top spacer are applied only when the
     * row has content. Image, name and expert count fall back to "". The click, wired only when
     * feed rows exist, opens the expert tag screen with id, name and image.
     */
    private void initView10(String type, ViewHolderHelper helper, HomeAttentionResultBean rowsBean) {
        LinearLayout ll_background = (LinearLayout) helper.getView(R.id.ll_background);//根布局
        ImageView picImage = helper.getView(R.id.iv_image);
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);//专家专场名称
        TextView tv_number = (TextView) helper.getView(R.id.tv_number);//专家人数
        Space spzce_white = (Space) helper.getView(R.id.spzce_white);//顶部分割空白条
        View bottom_spzce_view = helper.getView(R.id.view_bottom);//底部分割空白条
        UCenterHelper.setBottomSpaceViewVisible(tag, bottom_spzce_view);
        String image = "";
        String id = "", name = "", expert_amount = "";
        if (rowsBean != null && rowsBean.getFeedListRows() != null) {
            HomeAttentionBean.DataBean.RowsBean bean = rowsBean.getFeedListRows();
            HomeAttentionBean.DataBean.RowsBean.ContentBean bean1 = null;
            if (bean != null) {
                bean1 = bean.getContent();
            }
            if (bean1 != null) {
                ll_background.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                spzce_white.setVisibility(View.VISIBLE);
                id = bean1.getId() != null ? bean1.getId() : "";
                image = bean1.getImage() != null ? bean1.getImage() : "";
                name = bean1.getName() != null ? bean1.getName() : "";
                expert_amount = bean1.getExpert_amount() != null ? bean1.getExpert_amount() : "";
            }
            ImageMethods imageMethods = new ImageMethods();
            imageMethods.setImageView(mContext, picImage, image);
            tv_name.setText(name);
            tv_number.setText(expert_amount);
            initListener10(type, getPosition(helper), id, image, name, ll_background);
        }

    }


    /**
     * The local TextView named tag hides the adapter's tag field inside this method. For that
     * reason the bottom spacer call reads this.tag explicitly.
     */
    private void initView9(String type, ViewHolderHelper helper, HomeAttentionResultBean rowsBean) {
        LinearLayout ad_parent = (LinearLayout) helper.getView(R.id.ad_parent);
        LinearLayout activity_parent = (LinearLayout) helper.getView(R.id.activity_parent);
        ImageView background = (ImageView) helper.getView(R.id.iv_active_background);
        TextView tag = (TextView) helper.getView(R.id.tv_tag);
        TextView intro = (TextView) helper.getView(R.id.tv_intro_info);
        View spzce_bottom = helper.getView(R.id.view_bottom);
        UCenterHelper.setBottomSpaceViewVisible(this.tag, spzce_bottom);
        String title = "", tagText = "", url = "";
        if (rowsBean != null && rowsBean.getFeedListRows() != null) {
            HomeAttentionBean.DataBean.RowsBean bean = rowsBean.getFeedListRows();
            HomeAttentionBean.DataBean.RowsBean.ContentBean bean1 = null;
            if (bean != null) {
                bean1 = bean.getContent();
            }
            if (bean1 != null) {
                url = bean1.getUrl() != null ? bean1.getUrl() : "";
                title = bean1.getTitle() != null ? bean1.getTitle() : "";
                tagText = bean1.getAd_tip() != null ? bean1.getAd_tip() : "";
            }
            // HomeHelper decides the visibility of the title and the text of the ad tip. Both
            // values fall back to "" when content is absent.
            HomeHelper.setTitleVisible(mContext, title, intro);
            HomeHelper.setAdTipText(mContext, tagText, tag);

            ImageMethods imageMethods = new ImageMethods();
            // The same url string is used as the background image source and as the click target
            // passed to initListener9.
            imageMethods.setImageView(mContext, background, url);
            // initListener9 opens the url only when the ad tip text is non-empty. An ad with no
            // tip therefore does not react to taps.
            initListener9(url, tagText, ad_parent);
        }

    }

    /**
     * Shows a horizontal "more users to see" strip from the row's feed visits list. The header
     * action and bottom divider are hidden. The same grey colour resource is set on the container,
     * the header row and the list so the strip reads as one block.
     */
    private void initView8(String type, ViewHolderHelper helper, HomeAttentionResultBean rowsBean) {
        LinearLayout ll_container = (LinearLayout) helper.getView(R.id.ll_container);
        RelativeLayout rl_column = helper.getView(R.id.rl_column);
        RecyclerView column_trends_column_recommend = (RecyclerView) helper.getView(R.id.column_trends_column_recommend);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_my_reseved1 = helper.getView(R.id.tv_my_reseved1);
        tv_my_reseved1.setVisibility(View.GONE);
        View view_bottom = helper.getView(R.id.view_bottom);
        view_bottom.setVisibility(View.GONE);
        ll_container.setBackgroundColor(mContext.getResources().getColor(R.color._f5f6f8));
        rl_column.setBackgroundColor(mContext.getResources().getColor(R.color._f5f6f8));
        column_trends_column_recommend.setBackgroundColor(mContext.getResources().getColor(R.color._f5f6f8));
        column_trends_column_recommend.setPadding(ConvertUtils.dp2px(16), 0, 0, 0);

        // The visits are copied into a new list. A missing list gives an empty strip rather than a
        // null adapter list.
        List<FeedVisitsBean.DataBean> data = new ArrayList<>();
        if (rowsBean != null && rowsBean.getFeedVisitsList() != null) {
            data.addAll(rowsBean.getFeedVisitsList());
        }
        tv_name.setText(mContext.getResources().getString(R.string.more_see_user));

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        column_trends_column_recommend.setLayoutManager(manager);
        // The adapter is rebuilt on every bind and receives an empty string as its third argument.
        FeedVisitsAttentionUserAdapter adapter = new FeedVisitsAttentionUserAdapter(mContext, data, "");
        column_trends_column_recommend.setAdapter(adapter);

    }

    /**
     * Shows a live preview card built from the first entry of the row's live advance list only.
     * Nothing is bound when that list is null or empty.
     */
    private void initView7(String type, ViewHolderHelper helper, HomeAttentionResultBean rowsBean) {
        LinearLayout ll_container_live_advance = (LinearLayout) helper.getView(R.id.ll_container_live_advance);//预告
        ImageView iv_head_live = helper.getView(R.id.iv_head_live);//直播图标
        TextView tv_title_live = helper.getView(R.id.tv_title_live);//直播状态加开始时间
        TextView tv_num_live = helper.getView(R.id.tv_num_live);//人数
        TextView tv_content_live = helper.getView(R.id.tv_content_live);//内容
        ImageView iv_pic = helper.getView(R.id.iv_pic);//首图
        TextView tv_title = helper.getView(R.id.tv_title);//标题
        TextView tv_need_pay = helper.getView(R.id.tv_need_pay);//收费

        List<HomeRecomdLiveAdvanceBean.DataBean.RowsBean> list = new ArrayList<>();
        if (rowsBean != null && rowsBean.getLiveAdvanceList() != null && rowsBean.getLiveAdvanceList().size() > 0) {
            list.addAll(rowsBean.getLiveAdvanceList());
            HomeRecomdLiveAdvanceBean.DataBean.RowsBean bean = null;
            if (list.get(0) != null) {
                bean = list.get(0);
            }
            String id = "";
            if (bean != null) {
                id = bean.getId() != null ? bean.getId() : "";
                String begin_at = bean.getBegin_at() != null ? bean.getBegin_at() : "";
                String status = "", live_state_text = "";
                // Status "1" or "3" shows the waiting icon, "2" the playing icon and "4" the ended
                // icon. Any other value hides the card. A null status leaves status as "" and does
                // not change the card's visibility.
                if (bean.getStatus() != null) {
                    status = bean.getStatus();
                    if (status.equals("1") || status.equals("3")) {
                        ll_container_live_advance.setVisibility(View.VISIBLE);
                        iv_head_live.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.live_waiting));
                        live_state_text = "直播";
                    } else if (status.equals("2")) {
                        ll_container_live_advance.setVisibility(View.VISIBLE);
                        iv_head_live.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.live_playing));
                        live_state_text = "正在直播";
                    } else if (status.equals("4")) {
                        ll_container_live_advance.setVisibility(View.VISIBLE);
                        iv_head_live.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.live_end));
                        live_state_text = "直播已结束";
                    } else {
                        ll_container_live_advance.setVisibility(View.GONE);
                    }
                }

                int need_pay = bean.getNeed_pay();
                // BuyHelper receives the raw need_pay number together with the status. A null
                // status arrives as "".
                BuyHelper.setNeedPay(mContext, need_pay, status, tv_need_pay);
                int payer_amount = 0;
                if (bean.getPayer_amount() != 0) {
                    payer_amount = bean.getPayer_amount();
                }
                String name = "";
                if (bean.getName() != null) {
                    name = bean.getName();
                }

                // Only the waiting statuses "1" and "3" add the begin time, formatted with
                // live_time_pattern, after a " · " separator. Other statuses show the state text
                // alone. An empty status clears the title.
                if (!TextUtils.isEmpty(status)) {
                    if (status.equals("1") || status.equals("3")) {
                        tv_title_live.setText(live_state_text + " · " + NormalUtils.getFormatDateTime(mContext.getString(R.string.live_time_pattern), begin_at));
                    } else {
                        tv_title_live.setText("" + live_state_text);
                    }
                } else {
                    tv_title_live.setText("");
                }

                String num_text = payer_amount + "  人已报名";
                int color_num = mContext.getResources().getColor(R.color._a6a9b6);
                // Colours the leading digits of the count. Trace: payer_amount 128 gives "128
                // 人已报名", and the range 0 to 3 passed to changeTextClolor covers exactly "128".
                tv_num_live.setText(NormalUtils.changeTextClolor(num_text, color_num, 0, String.valueOf(payer_amount).length()));
                tv_content_live.setText(name);
                tv_title.setText(name);

                String url = ImageMethods.getUrl(bean.getCover());
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.img_in_cache);
                options.error(R.mipmap.img_in_cache);
                Glide.with(mContext)
                        .load(url)
                        .apply(options)
                        .into(iv_pic);
            }
            // The click is attached whenever the list is non-empty and opens the live detail
            // screen for id. The id stays "" if the first entry is null.
            initListener7(getPosition(helper), type, id, ll_container_live_advance);
        }

    }

    /**
     * Shows a banner carousel from the row's banner list. The container is visible only when the
     * list has entries. BannerHelper.initBannerViewByZl is still called with the empty list and
     * the "home" tag.
     */
    private void initView6(String type, ViewHolderHelper helper, HomeAttentionResultBean rowsBean) {
        LinearLayout ll_container_banner = (LinearLayout) helper.getView(R.id.ll_container_banner_column);//轮播图
        Banner roll_pager = (Banner) helper.getView(R.id.roll_pager);//轮播图
        BannerIndicator item_notice_num = (BannerIndicator) helper.getView(R.id.item_notice_num);//轮播图指示点

        List<HomeRecomdBannerBean.DataBean.RowsBean> banner = new ArrayList<>();
        if (rowsBean != null && rowsBean.getBannerList() != null && rowsBean.getBannerList().size() > 0) {
            banner.addAll(rowsBean.getBannerList());
            ll_container_banner.setVisibility(View.VISIBLE);
        } else {
            ll_container_banner.setVisibility(View.GONE);
        }
        BannerHelper.initBannerViewByZl("home", mContext, banner, roll_pager, item_notice_num);

    }

    /**
     * Fills the shared "trends" card for activity, course, collection, circle and live events. It
     * sets a header with the actor, then picks the title, subtitle, amount line and right-side
     * image by type family. Each family also wires initListener5 with the content id, but only
     * when content exists.
     */
    private void initView5(String type, ViewHolderHelper helper, HomeAttentionResultBean rowsBean) {
        LinearLayout ll_item_parent = (LinearLayout) helper.getView(R.id.ll_item_parent);
        LinearLayout circle_trends_content = (LinearLayout) helper.getView(R.id.circle_trends_content);
        LinearLayout rl_head = (LinearLayout) helper.getView(R.id.rl_head);
        RelativeLayout rl_header = (RelativeLayout) helper.getView(R.id.rl_header);
        LinearLayout ll_from_circle = (LinearLayout) helper.getView(R.id.ll_from_circle);
        LinearLayout ll_head_right = (LinearLayout) helper.getView(R.id.ll_head_right);
        TextView tv_circle_name = (TextView) helper.getView(R.id.tv_circle_name);
        ImageView iv_head = (ImageView) helper.getView(R.id.iv_head);
        ImageView iv_head_identify = (ImageView) helper.getView(R.id.iv_head_identify);
        TextView tv_head_name = (TextView) helper.getView(R.id.tv_head_name);
        TextView tv_head_time = (TextView) helper.getView(R.id.tv_head_time);
        ShapedImageView pk_circle_image = (ShapedImageView) circle_trends_content.findViewById(R.id.pk_circle_image);
        TextView pk_circle_title = (TextView) circle_trends_content.findViewById(R.id.pk_circle_title);
        TextView pk_circle_content = (TextView) circle_trends_content.findViewById(R.id.pk_circle_content);
        TextView pk_circle_amount = (TextView) circle_trends_content.findViewById(R.id.pk_circle_amount);


        rl_head.setVisibility(View.VISIBLE);

        View view_bottom = helper.getView(R.id.view_bottom);
        UCenterHelper.setBottomSpaceViewVisible(tag, view_bottom);
        if (rowsBean != null && rowsBean.getFeedListRows() != null) {
            HomeAttentionBean.DataBean.RowsBean bean = rowsBean.getFeedListRows();
            HomeAttentionBean.DataBean.RowsBean.ContentBean bean1 = null;
            if (bean.getContent() != null) {
                bean1 = bean.getContent();
            }
            String nick_name = "", faceurl = "", is_expert = "", expert_level_name = "", actor_id = "";
            if (bean.getActor() != null) {
                HomeAttentionBean.DataBean.RowsBean.ActorBean author = bean.getActor();
                faceurl = author.getFace() != null ? author.getFace() : "";
                if (!TextUtils.isEmpty(faceurl) && !faceurl.startsWith("http")) {
                    faceurl = Url.getFaceurl(faceurl);
                }
                is_expert = author.getIs_expert() != null ? author.getIs_expert() : "";
                expert_level_name = author.getExpert_level_name() != null ? author.getExpert_level_name() : "";
                actor_id = author.getId() != null ? author.getId() : "";
                nick_name = author.getNickname() != null ? author.getNickname() : "";
            }

            String date = bean.getTime_line_date() != null ? bean.getTime_line_date() : "";
            // NormalUtils.getActorType maps the row's type to a label. Any "actor" text in that
            // label is then removed before it reaches the header.
            String type_text = NormalUtils.getActorType(bean.getType() != null ? bean.getType() : "");
            if (!TextUtils.isEmpty(tag) && (tag.equals("home_recomd") && (type.equals("live_add") || type.equals("live_recommend") || type.equals("live_join")))) {
                type_text = type_text.replace("actor", "");
            } else {
                type_text = type_text.replace("actor", "");
            }
            //设置头部
            CommonHelper.setHeaderNameAndTime(mContext, nick_name, date, type_text, faceurl, is_expert, expert_level_name, iv_head, iv_head_identify, tv_head_name, tv_head_time);

            String right_image = "";
            if (type.equals("activity_comment") || type.equals("activity_join") || type.equals("activity_recommend")) {//活动评论，加入，推荐显示标题
                if (bean1 != null) {
                    right_image = bean1.getBanner() != null ? bean1.getBanner() : "";
                    String bold_title = bean1.getTitle() != null ? bean1.getTitle() : "";
                    String introduction = bean1.getAddress() != null ? bean1.getAddress() : "";
                    String start_time = bean1.getActivity_start_time() != null ? bean1.getActivity_start_time() : "";
                    String id = bean1.getId() != null ? bean1.getId() : "";
                    pk_circle_title.setText(bold_title);
                    pk_circle_content.setText(introduction);
                    // For activities the subtitle is the address and the amount line is the start
                    // time, formatted by NormalUtils.getLiveBatchRecomdDateTime.
                    pk_circle_amount.setText(NormalUtils.getLiveBatchRecomdDateTime(mContext, start_time));//6月15日 10:00-12:00
                    initListener5(type, actor_id, id, ll_item_parent, rl_head, iv_head, iv_head_identify, tv_head_name, tv_head_time, circle_trends_content);
                }
            } else if (type.equals("course_add") || type.equals("course_join") || type.equals("course_recommend")) {//课程添加，评论，推荐显示标题
                if (bean1 != null) {
                    // The right image prefers cover, falls back to thumb, then to "".
                    right_image = bean1.getCover() != null ? bean1.getCover() : bean1.getThumb() != null ? bean1.getThumb() : "";
                    String bold_title = bean1.getName() != null ? bean1.getName() : "";
                    String id = bean1.getId() != null ? bean1.getId() : "";
                    String introduction = bean1.getPayer_amount() != null ? bean1.getPayer_amount() : "";
                    String section_amount = bean1.getSection_amount() != null ? bean1.getSection_amount() : "";//课程的节数
                    pk_circle_title.setText(bold_title);
                    // The plain title is already set on the line above. If setEmText throws, the
                    // catch sets that same plain text again, so the card never shows an empty
                    // title.
                    try {
                        NormalUtils.setEmText(bold_title, pk_circle_title, mContext);
                    } catch (Exception e) {
                        pk_circle_title.setText(bold_title);
                    }

                    pk_circle_content.setText(nick_name);
                    // Trace: section_amount "12" and payer_amount "340" give "共 12 节  340 次学习".
                    // The author's nickname is shown as the subtitle.
                    pk_circle_amount.setText("共 " + section_amount + " 节  " + introduction + " 次学习");
                    initListener5(type, actor_id, id, ll_item_parent, rl_head, iv_head, iv_head_identify, tv_head_name, tv_head_time, circle_trends_content);
                }
            } else if (type.equals("collection_recommend") || type.equals("collection_join")) {//专栏加入，推荐显示标题
                if (bean1 != null) {
                    right_image = bean1.getCover() != null ? bean1.getCover() : bean1.getThumb() != null ? bean1.getThumb() : "";
                    String bold_title = bean1.getName() != null ? bean1.getName() : "";
                    String id = bean1.getId() != null ? bean1.getId() : "";
                    String introduction = bean1.getPayer_amount() != null ? bean1.getPayer_amount() : "";
                    String course_amount = bean1.getCourse_amount() != null ? bean1.getCourse_amount() : "";//专栏课程节数
                    pk_circle_title.setText(bold_title);
                    try {
                        NormalUtils.setEmText(bold_title, pk_circle_title, mContext);
                    } catch (Exception e) {
                        pk_circle_title.setText(bold_title);
                    }
                    // Collections show the course count as the subtitle, for example "共 8 个精品课",
                    // and the learner count alone on the amount line.
                    pk_circle_content.setText("共 " + course_amount + " 个精品课");
                    pk_circle_amount.setText(introduction + " 次学习");
                    initListener5(type, actor_id, id, ll_item_parent, rl_head, iv_head, iv_head_identify, tv_head_name, tv_head_time, circle_trends_content);
                }
            } else if (type.equals("circle_add") || type.equals("circle_recommend") || type.equals("circle_join")) {//圈子加入，推荐显示标题
                if (bean1 != null) {
                    right_image = bean1.getImage() != null ? bean1.getImage() : "";
                    String bold_title = bean1.getName() != null ? bean1.getName() : "";
                    String description = bean1.getSummary() != null ? bean1.getSummary() : "";
                    String id = bean1.getId() != null ? bean1.getId() : "";
                    // Integer.valueOf needs numeric text, so non-numeric counts throw.
                    // NormalUtils.getStringNumber formats both numbers for the amount line.
                    int dynamicAmount = bean1.getDynamic_amount() != null ? Integer.valueOf(bean1.getDynamic_amount()) : 0;//圈子的话题数
                    int follower_amount = bean1.getFollower_amount() != null ? Integer.valueOf(bean1.getFollower_amount()) : 0;//圈子成员总数
                    pk_circle_title.setText(bold_title);
                    pk_circle_content.setText(description);
                    pk_circle_amount.setText("主题 " + NormalUtils.getStringNumber(dynamicAmount) + "  成员 " + NormalUtils.getStringNumber(follower_amount));
                    initListener5(type, actor_id, id, ll_item_parent, rl_head, iv_head, iv_head_identify, tv_head_name, tv_head_time, circle_trends_content);
                }
            } else if (type.equals("live_add") || type.equals("live_recommend") || type.equals("live_join")) {//直播加入，推荐显示标题
                if (bean1 != null) {
                    right_image = bean1.getCover() != null ? bean1.getCover() : bean1.getThumb() != null ? bean1.getThumb() : "";
                    String bold_title = bean1.getName() != null ? bean1.getName() : "";
                    String begin_at = bean1.getBegin_at() != null ? bean1.getBegin_at() : "";//直播开始时间
                    String id = bean1.getId() != null ? bean1.getId() : "";
                    String introduction = bean1.getPayer_amount() != null ? bean1.getPayer_amount() : "";//报名人数
                    pk_circle_title.setText(bold_title);
                    try {
                        NormalUtils.setEmText(bold_title, pk_circle_title, mContext);
                    } catch (Exception e) {
                        pk_circle_title.setText(bold_title);
                    }
                    // For live events the subtitle is the begin time, formatted like the activity
                    // time. The amount line adds " 人已报名" to the payer count.
                    pk_circle_content.setText(NormalUtils.getLiveBatchRecomdDateTime(mContext, begin_at));
                    pk_circle_amount.setText(introduction + " 人已报名");
                    initListener5(type, actor_id, id, ll_item_parent, rl_head, iv_head, iv_head_identify, tv_head_name, tv_head_time, circle_trends_content);
                }
            }

            // The image loads after the branches. A type matching no family, or a row without
            // content, passes "" as the source.
            ImageMethods imageMethods = new ImageMethods();
            imageMethods.setImageView(mContext, pk_circle_image, right_image);
        }

    }

    /**
     * Fills the article card. The generic title, content and amount lines of the shared layout are
     * hidden, and the article title is shown in their place. It builds a sized thumbnail address,
     * the header, and the like and comment counts, then wires initListener4.
     */
    private void initView4(String type, ViewHolderHelper helper, HomeAttentionResultBean rowsBean) {
        LinearLayout ll_item_parent = (LinearLayout) helper.getView(R.id.ll_item_parent);
        LinearLayout circle_trends_content = (LinearLayout) helper.getView(R.id.circle_trends_content);
        LinearLayout rl_head = (LinearLayout) helper.getView(R.id.rl_head);
        RelativeLayout rl_header = (RelativeLayout) helper.getView(R.id.rl_header);
        LinearLayout ll_from_circle = (LinearLayout) helper.getView(R.id.ll_from_circle);
        LinearLayout ll_head_right = (LinearLayout) helper.getView(R.id.ll_head_right);
        TextView tv_circle_name = (TextView) helper.getView(R.id.tv_circle_name);
        ImageView iv_head = (ImageView) helper.getView(R.id.iv_head);
        ImageView iv_head_identify = (ImageView) helper.getView(R.id.iv_head_identify);
        TextView tv_head_name = (TextView) helper.getView(R.id.tv_head_name);
        TextView tv_head_time = (TextView) helper.getView(R.id.tv_head_time);
        ShapedImageView pk_circle_image = (ShapedImageView) circle_trends_content.findViewById(R.id.pk_circle_image);
        TextView pk_circle_title = (TextView) circle_trends_content.findViewById(R.id.pk_circle_title);
        TextView pk_circle_content = (TextView) circle_trends_content.findViewById(R.id.pk_circle_content);
        TextView pk_circle_amount = (TextView) circle_trends_content.findViewById(R.id.pk_circle_amount);
        TextView tv_title_article = (TextView) circle_trends_content.findViewById(R.id.tv_title_article);

        rl_head.setVisibility(View.VISIBLE);
        pk_circle_title.setVisibility(View.GONE);
        pk_circle_content.setVisibility(View.GONE);
        pk_circle_amount.setVisibility(View.GONE);
        tv_title_article.setVisibility(View.VISIBLE);
        // The article title is capped at two lines.
        tv_title_article.setMaxLines(2);
        LinearLayout ll_toshare = (LinearLayout) helper.getView(R.id.ll_toshare);
        LinearLayout ll_tocomm = (LinearLayout) helper.getView(R.id.ll_tocomm);
        ImageView iv_qa_comm = (ImageView) helper.getView(R.id.iv_qa_comm);
        TextView tv_qa_comm_time = (TextView) helper.getView(R.id.tv_qa_comm_time);
        LinearLayout ll_togood = (LinearLayout) helper.getView(R.id.ll_togood);
        ImageView iv_qa_good = (ImageView) helper.getView(R.id.iv_qa_good);
        TextView tv_qa_good_time = (TextView) helper.getView(R.id.tv_qa_good_time);

        View view_bottom = helper.getView(R.id.view_bottom);
        UCenterHelper.setBottomSpaceViewVisible(tag, view_bottom);
        if (rowsBean != null && rowsBean.getFeedListRows() != null) {
            HomeAttentionBean.DataBean.RowsBean bean = rowsBean.getFeedListRows();
            String faceurl = "", is_expert = "", expert_level_name = "", nick_name = "";
            String actor_id = "";
            if (bean != null && bean.getActor() != null) {
                HomeAttentionBean.DataBean.RowsBean.ActorBean actor = bean.getActor();
                if (actor != null) {
                    faceurl = actor.getFace() != null ? actor.getFace() : "";
                    if (!TextUtils.isEmpty(faceurl) && !faceurl.startsWith("http")) {
                        faceurl = Url.getFaceurl(faceurl);
                    }
                    is_expert = actor.getIs_expert() != null ? actor.getIs_expert() : "";
                    expert_level_name = actor.getExpert_level_name() != null ? actor.getExpert_level_name() : "";
                    actor_id = actor.getId() != null ? actor.getId() : "";
                    nick_name = actor.getNickname() != null ? actor.getNickname() : "";
                }
            }
            String image = "", title = "", date = "";
            String id = "", admire_amount = "", content_amount = "";
            String my_score = "";
            HomeAttentionBean.DataBean.RowsBean.ContentBean bean1 = null;
            // Only the first image's url is used, and only as a hint for the thumbnail size. The
            // shown picture always comes from the cover.
            if (bean.getContent() != null) {
                bean1 = bean.getContent();
                String url = "";
                if (rowsBean.getFeedListRows().getContent().getImages() != null && rowsBean.getFeedListRows().getContent().getImages().size() > 0) {
                    List<HomeAttentionBean.DataBean.RowsBean.ContentBean.ImagesBean> images = rowsBean.getFeedListRows().getContent().getImages();
                    if (images != null && images.size() > 0) {
                        url = images.get(0).getUrl();
                    }
                }
                if (bean1 != null) {
                    id = bean1.getId() != null ? bean1.getId() : "";
                    title = bean1.getTitle() != null ? bean1.getTitle() : "";
                    String cover = bean1.getCover() != null ? bean1.getCover() : "";
                    // Thumbnail size: starting from "150x100", the size is recomputed by
                    // HolderHelper.serviceImgSize when the first image url contains "/w/". The
                    // face url is consulted instead only when that first url is null. With no
                    // images the url stays "" and the default is kept.
                    if (!TextUtils.isEmpty(cover)) {
                        String size = "150x100";
                        if (url != null) {
                            if (url.contains("/w/")) {
                                size = HolderHelper.serviceImgSize(url, 1);
                            }
                        } else {
                            if (!(faceurl == null || TextUtils.isEmpty(faceurl))) {
                                if (faceurl.contains("/w/")) {
                                    size = HolderHelper.serviceImgSize(faceurl, 1);
                                }
                            }
                        }
                        // Trace: cover "a.jpg" with the default size gives
                        // "a.jpg?imageMogr2/thumbnail/150x100". An empty cover leaves image as "".
                        image = cover + "?imageMogr2/thumbnail/" + size;
                    }
                    if (bean1 != null) {
                        admire_amount = bean1.getGood_amount() != null ? bean1.getGood_amount() : "";
                    }

                    if (bean1 != null) {
                        my_score = bean1.getMy_score() != null ? bean1.getMy_score() : "";
                    }

                    if (bean1 != null) {
                        content_amount = bean1.getComment_amount() != null ? bean1.getComment_amount() : "";
                    }
                    if (bean1 != null) {
                        my_score = bean1.getMy_score() != null ? bean1.getMy_score() : "";
                    }

                }
            }
            // The header date prefers content's publishdate, then the row's time_line_date, then
            // "".
            date = bean1 != null && bean1.getPublishdate() != null ? bean1.getPublishdate() : bean.getTime_line_date() != null ? bean.getTime_line_date() : "";
            // The archive id, not the content id, is what the like click passes to
            // listener.setGoodClick. Navigation uses the content id.
            String artitcle_id = bean.getArchive_id() != null ? bean.getArchive_id() : "";
            String header_name = nick_name;
            String type_text = NormalUtils.getActorType(bean.getType() != null ? bean.getType() : "");
            type_text = type_text.replace("actor", "");

            //设置头部
            CommonHelper.setHeaderNameAndTime(mContext, header_name, date, type_text, faceurl, is_expert, expert_level_name, iv_head, iv_head_identify, tv_head_name, tv_head_time);
            tv_title_article.setText(title);
            ImageMethods imageMethods = new ImageMethods();
            imageMethods.setImageView2(mContext, pk_circle_image, image);

            //动态点赞和评论时间
            CommonHelper.setCommentAndGoodAmount(mContext, admire_amount, my_score, content_amount, iv_qa_good, tv_qa_good_time, tv_qa_comm_time);

            String finalActor_id = actor_id;
            String finalTitle = title;
            String finalMy_score = my_score;
            String faceurl2 = faceurl;
            initListener4(getPosition(helper), type, artitcle_id, id, finalActor_id, finalTitle, finalMy_score, faceurl2, header_name, ll_item_parent, rl_header, iv_head, iv_head_identify, tv_head_name, tv_head_time, circle_trends_content, ll_toshare, ll_tocomm, ll_togood);
        }

    }

    /**
     * Fills the expert question card: title with inline images, an optional multi-answer block,
     * the header, the circle source, the voice or text answer badge, and the action bar counts.
     * rowsBean and its content are dereferenced without checks on some paths, so rows of these
     * types must carry feed content.
     */
    private void initView3(String type, ViewHolderHelper helper, HomeAttentionResultBean rowsBean) {
        LinearLayout ll_item_parent = (LinearLayout) helper.getView(R.id.zd_ch_zhida_parent);
        LinearLayout rl_head = (LinearLayout) helper.getView(R.id.rl_head);
        RelativeLayout rl_header = (RelativeLayout) helper.getView(R.id.rl_header);
        LinearLayout ll_from_circle = (LinearLayout) helper.getView(R.id.ll_from_circle);
        LinearLayout ll_head_right = (LinearLayout) helper.getView(R.id.ll_head_right);
        TextView tv_circle_name = (TextView) helper.getView(R.id.tv_circle_name);
        ImageView iv_head = (ImageView) helper.getView(R.id.iv_head);
        ImageView iv_head_identify = (ImageView) helper.getView(R.id.iv_head_identify);
        TextView tv_head_name = (TextView) helper.getView(R.id.tv_head_name);
        TextView tv_head_time = (TextView) helper.getView(R.id.tv_head_time);

        TextView zd_ch_zhida_title = (TextView) helper.getView(R.id.zd_ch_zhida_title);//标题
        RelativeLayout rl_answer = (RelativeLayout) helper.getView(R.id.rl_answer);//回答者
        RelativeLayout rl_voice = (RelativeLayout) helper.getView(R.id.rl_voice);//语音回答
        ImageView iv_play_state = (ImageView) helper.getView(R.id.iv_play_state);//播放暂停按钮
        TextView tv_voice_title = (TextView) helper.getView(R.id.tv_voice_title);//是否免费
        TextView tv_voice_time = (TextView) helper.getView(R.id.tv_voice_time);//语音长度

        RelativeLayout rl_text = (RelativeLayout) helper.getView(R.id.rl_text);//文字回答
        ImageView iv_text = (ImageView) helper.getView(R.id.iv_text);//文字标志
        TextView tv_text_title = (TextView) helper.getView(R.id.tv_text_title);//文字回答免费标志
        TextView tv_text_amount = (TextView) helper.getView(R.id.tv_text_amount);//文字回答字数

        TextView tv_get_count = (TextView) helper.getView(R.id.tv_get_count);//geter

        LinearLayout ll_toshare = (LinearLayout) helper.getView(R.id.ll_toshare);
        LinearLayout ll_tocomm = (LinearLayout) helper.getView(R.id.ll_tocomm);
        ImageView iv_qa_comm = (ImageView) helper.getView(R.id.iv_qa_comm);
        TextView tv_qa_comm_time = (TextView) helper.getView(R.id.tv_qa_comm_time);
        LinearLayout ll_togood = (LinearLayout) helper.getView(R.id.ll_togood);
        ImageView iv_qa_good = (ImageView) helper.getView(R.id.iv_qa_good);
        TextView tv_qa_good_time = (TextView) helper.getView(R.id.tv_qa_good_time);

        View view_to_touch = helper.getView(R.id.view_to_touch);
        View view_bottom = helper.getView(R.id.view_bottom);
        UCenterHelper.setBottomSpaceViewVisible(tag, view_bottom);
        rl_head.setVisibility(View.VISIBLE);
        String bold_title = "";//标题

        //动态图中所有图片
        List<String> images1 = new ArrayList<>();
        // Collects every image of the content. Src is preferred and passed through
        // ImageMethods.getUrl; url is used as is. An image with neither is skipped. BuyHelper then
        // builds the title text with those images. Without images the title is set plainly.
        if (rowsBean.getFeedListRows() != null && rowsBean.getFeedListRows().getContent() != null && rowsBean.getFeedListRows().getContent().getImages() != null && rowsBean.getFeedListRows().getContent().getImages().size() > 0) {
            for (int i = 0; i < rowsBean.getFeedListRows().getContent().getImages().size(); i++) {
                if (rowsBean.getFeedListRows().getContent().getImages().get(i).getSrc() != null) {
                    images1.add(ImageMethods.getUrl(rowsBean.getFeedListRows().getContent().getImages().get(i).getSrc()));
                } else if (rowsBean.getFeedListRows().getContent().getImages().get(i).getUrl() != null) {
                    images1.add(rowsBean.getFeedListRows().getContent().getImages().get(i).getUrl());
                }
            }
            BuyHelper.setTextSpannableString(zd_ch_zhida_title, rowsBean.getFeedListRows().getContent().getTitle(), images1);
        } else {
            zd_ch_zhida_title.setText(rowsBean.getFeedListRows().getContent().getTitle());
        }

        //意问多答，问题描述，点赞成员
        LinearLayout rl_head_yiwenduoda = (LinearLayout) helper.getView(R.id.rl_head_yiwenduoda);
        TextView dazhu_num = (TextView) helper.getView(R.id.dazhu_num);//人名
        // The multi-answer block shows only when time_question_info is present. The endorsing
        // names are joined by jiheToString when positive_items has entries.
        if (rowsBean.getFeedListRows() != null && rowsBean.getFeedListRows().getContent().getTime_question_info() != null) {
            rl_head_yiwenduoda.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_name_yiwenduoda, rowsBean.getFeedListRows().getContent().getSign_text());
            if (rowsBean.getFeedListRows().getContent().getPositive_items() != null && !rowsBean.getFeedListRows().getContent().getPositive_items().isEmpty()) {
                dazhu_num.setText(NormalUtils.jiheToString(rowsBean.getFeedListRows().getContent().getPositive_items()));//有大V点赞
            }
        } else {
            rl_head_yiwenduoda.setVisibility(View.GONE);
        }

        if (rowsBean.getFeedListRows() != null) {
            HomeAttentionBean.DataBean.RowsBean bean = rowsBean.getFeedListRows();
            String artitcle_id = bean.getArchive_id() != null ? bean.getArchive_id() : "";
            String faceurl = "", is_expert = "", expert_level_name = "";
            String id = "", admire_amount = "", content_amount = "";
            String my_score = "", length = "", isvoice = "", content_flag = "", name = "";
            int get_fee = 0;
            int need_pay = 0;
            String date = "";
            String visiter_amount = "";
            String circle_id = "";
            String actor_id = "";
            HomeAttentionBean.DataBean.RowsBean.ContentBean content = null;
            if (bean.getContent() != null) {
                content = bean.getContent();
                if (content != null) {
                    id = content.getId() != null ? content.getId() : "";
                    bold_title = content.getTitle() != null ? content.getTitle() : "";
                    // get_fee and need_pay are parsed from text. A missing value counts as 0, and
                    // a non-numeric one throws NumberFormatException.
                    get_fee = content.getGet_fee() != null ? Integer.parseInt(content.getGet_fee()) : 0;//问题回答是否免费
                    need_pay = content.getNeed_pay() != null ? Integer.parseInt(content.getNeed_pay()) : 0;//问题是否需要付费问答
                    if (content.getAnswer() != null) {
                        HomeAttentionBean.DataBean.RowsBean.ContentBean.AnswerBean answerBean = content.getAnswer();
                        if (answerBean != null) {
                            isvoice = answerBean.getIs_voice() != null ? answerBean.getIs_voice() : "";//回答是语音还是文本
                            length = answerBean.getLength() != null ? answerBean.getLength() : "";//语音回答的时长
                            content_flag = answerBean.getContent_flag() != null ? answerBean.getContent_flag() : "";//文字回答含有文字基字数
                            date = bean.getContent().getAnswer().getDate() != null ? bean.getContent().getAnswer().getDate() : "";//回答的时间
                        }
                    }
                    visiter_amount = content.getVisiter_amount() != null ? content.getVisiter_amount() : "";
                    // Trace: visiter_amount "25" becomes "25" followed by the person_get_answer
                    // string. An empty or missing amount stays "".
                    if (!TextUtils.isEmpty(visiter_amount)) {
                        visiter_amount = visiter_amount + mContext.getResources().getString(R.string.person_get_answer);
                    } else {
                        visiter_amount = "";
                    }
                    if (content.getCircle() != null) {
                        HomeAttentionBean.DataBean.RowsBean.ContentBean.CircleBean bean1 = content.getCircle();
                        if (bean1 != null) {
                            name = bean1.getName() != null ? bean1.getName() : "";
                            circle_id = bean1.getId() != null ? bean1.getId() : "";
                        }
                    }
                    if (content != null) {
                        admire_amount = content.getGood_amount() != null ? content.getGood_amount() : "";
                    }
                    if (content != null) {
                        my_score = content.getMy_score() != null ? content.getMy_score() : "";
                    }
                    if (content != null) {
                        content_amount = content.getComment_amount() != null ? content.getComment_amount() : "";
                    }
                    if (bean.getContent() != null) {
                        my_score = bean.getContent().getMy_score() != null ? bean.getContent().getMy_score() : "";
                    }

                }
            }
            String header_name = "";
            HomeAttentionBean.DataBean.RowsBean.ActorBean actor = null;
            if (bean.getActor() != null) {
                actor = bean.getActor();
            }
            String type_text = "";
            // The type label prefers arctype over type. Either way, "actor" is then removed.
            if (bean.getArctype() != null) {
                type_text = NormalUtils.getActorType(bean.getArctype());
            } else if (bean.getType() != null) {
                type_text = NormalUtils.getActorType(bean.getType());
            }
            type_text = type_text.replace("actor", "");
            // On the home recommend screen the header shows the answering expert. On other screens
            // it shows the actor, or nothing when there is none.
            if (tag.equals("home_recomd")) {//首页推荐
                header_name = content != null && content.getExpert() != null && content.getExpert().getNickname() != null ? content.getExpert().getNickname() : "";//专家名称
            } else {//我的关注的事件提醒
                header_name = actor != null && actor.getNickname() != null ? actor.getNickname() : "";//专家名称
            }
            if (actor != null) {
                faceurl = actor.getFace() != null ? actor.getFace() : "";
                if (!TextUtils.isEmpty(faceurl) && !faceurl.startsWith("http")) {
                    faceurl = Url.getFaceurl(faceurl);
                }
                is_expert = actor.getIs_expert() != null ? actor.getIs_expert() : "";
                expert_level_name = actor.getExpert_level_name() != null ? actor.getExpert_level_name() : "";
                actor_id = actor.getId() != null ? actor.getId() : "";
            }
            // This type shows the timeline date in the header. Other types show the answer date.
            if (type.equals("expert_classify_question_recommend")) {
                date = bean.getTime_line_date() != null ? bean.getTime_line_date() : "";
            }
            CommonHelper.setHeaderNameAndTime(mContext, header_name, date, type_text, faceurl, is_expert, expert_level_name, iv_head, iv_head_identify, tv_head_name, tv_head_time);
            HomeHelper.setFromCircleVisible(mContext, name, tv_circle_name, ll_from_circle);
            //语音或文字回答是否免费
            BuyHelper.setVoiceOrTextIsFree(mContext, isvoice, String.valueOf(get_fee), need_pay, length, content_flag, visiter_amount, rl_voice, iv_play_state, tv_voice_title, tv_voice_time, rl_text, iv_text, tv_text_title, tv_text_amount, tv_get_count);

            //动态点赞和评论时间
            CommonHelper.setCommentAndGoodAmount(mContext, admire_amount, my_score, content_amount, iv_qa_good, tv_qa_good_time, tv_qa_comm_time);
            String title = bold_title;
            String finalMy_score = my_score;
            String finalartitcle_id = artitcle_id;
            String finalActor_id = actor_id;
            String finalHeader_name = header_name;
            String finalFaceurl = faceurl;
            initListener3(getPosition(helper), type, circle_id, finalActor_id, name, title, finalHeader_name, id, finalFaceurl, finalMy_score, finalartitcle_id, zd_ch_zhida_title, ll_from_circle, rl_header, iv_head, iv_head_identify, tv_head_name, tv_head_time, ll_item_parent, rl_answer, ll_toshare, ll_tocomm, ll_togood);
        }

    }

    /**
     * Fills the circle post card: the header, a follow toggle, the text by content type, audio
     * rows, file attachments, a picture grid, the paid-content lock and the like and comment
     * counts. It then wires initListener2. Rows of these types must carry feed content, because
     * the audio check dereferences it before any null check on feed rows.
     */
    private void initView2(String type, ViewHolderHelper helper, HomeAttentionResultBean rowsBean) {
        LinearLayout ll_item_parent = (LinearLayout) helper.getView(R.id.ll_item_parent);
        LinearLayout rl_head = (LinearLayout) helper.getView(R.id.rl_head);
        RelativeLayout rl_header = (RelativeLayout) helper.getView(R.id.rl_header);
        LinearLayout ll_from_circle = (LinearLayout) helper.getView(R.id.ll_from_circle);
        LinearLayout ll_head_right = (LinearLayout) helper.getView(R.id.ll_head_right);
        TextView tv_circle_name = (TextView) helper.getView(R.id.tv_circle_name);
        ImageView iv_head = (ImageView) helper.getView(R.id.iv_head);
        ImageView iv_head_identify = (ImageView) helper.getView(R.id.iv_head_identify);
        TextView tv_head_name = (TextView) helper.getView(R.id.tv_head_name);
        TextView tv_head_time = (TextView) helper.getView(R.id.tv_head_time);
        TextView tv_attention_filter = (TextView) helper.getView(R.id.tv_attention_filter);
        ImageView iv_select_filter = (ImageView) helper.getView(R.id.iv_select_filter);
        rl_head.setVisibility(View.VISIBLE);
        // The circle source shows and the right header block hides. The follow label starts
        // visible and is hidden again further down when its conditions fail.
        ll_from_circle.setVisibility(View.VISIBLE);
        ll_head_right.setVisibility(View.GONE);
        tv_attention_filter.setVisibility(View.VISIBLE);
        iv_select_filter.setVisibility(View.GONE);

        LinearLayout ll_toshare = (LinearLayout)helper.getView(R.id.ll_toshare);
        LinearLayout ll_tocomm = (LinearLayout)helper.getView(R.id.ll_tocomm);
        ImageView iv_qa_comm = (ImageView) helper.getView(R.id.iv_qa_comm);
        TextView tv_qa_comm_time = (TextView) helper.getView(R.id.tv_qa_comm_time);
        LinearLayout ll_togood = (LinearLayout)helper.getView(R.id.ll_togood);
        ImageView iv_qa_good = (ImageView) helper.getView(R.id.iv_qa_good);
        TextView tv_qa_good_time = (TextView) helper.getView(R.id.tv_qa_good_time);

        View view_to_touch = helper.getView(R.id.view_to_touch);
        View view_bottom = helper.getView(R.id.view_bottom);
        UCenterHelper.setBottomSpaceViewVisible(tag, view_bottom);

        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        TextView tv_content_without_title = (TextView) helper.getView(R.id.tv_content_without_title);
        NoScrollGridView easy_recyleview_gridview_image_item = (NoScrollGridView) helper.getView(R.id.easy_recyleview_gridview_image_item);
        RecyclerView recycler = (RecyclerView) helper.getView(R.id.recycler);
        RelativeLayout view_list = (RelativeLayout) helper.getView(R.id.view_list);
        ImageView iv_locker = (ImageView) helper.getView(R.id.iv_locker);

        LinearLayout ll_pdf_list = (LinearLayout) helper.getView(R.id.ll_pdf_list);

        LinearLayout ll_pay_topic_container = (LinearLayout) helper.getView(R.id.ll_pay_topic_container);//支付信息容器
        LinearLayout ll_pay_release = (LinearLayout) helper.getView(R.id.ll_pay_release);//支付内容外边框
        TextView tv_pay_to_release = (TextView) helper.getView(R.id.tv_pay_to_release);//多少人参与
        TextView tv_unlock_circle_topic = (TextView) helper.getView(R.id.tv_unlock_circle_topic);//支付价格按钮
        //音频
        RecyclerView mRecyclerView = (RecyclerView) helper.getView(R.id.mRecyclerView);
        // Only each audio's length is copied into the AudiosBean list. AudioAdapter also gets the
        // content id as its theme id. The list is hidden when there are no audios.
        if (rowsBean != null && rowsBean.getFeedListRows().getContent() != null && rowsBean.getFeedListRows().getContent().getAudios() != null && !rowsBean.getFeedListRows().getContent().getAudios().isEmpty()) {
            mRecyclerView.setVisibility(View.VISIBLE);
            List<AudiosBean> audios = new ArrayList<>();
            if (rowsBean.getFeedListRows().getContent().getAudios() != null) {
                for (HomeAttentionBean.DataBean.RowsBean.ContentBean.AudiosBean bean : rowsBean.getFeedListRows().getContent().getAudios()) {
                    AudiosBean bean1 = new AudiosBean();
                    bean1.setLength(bean.getLength());
                    audios.add(bean1);
                }
            }
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(manager);
            AudioAdapter adapter = new AudioAdapter(mContext, audios);
            adapter.setThemeId(rowsBean.getFeedListRows().getContent().getId());
            mRecyclerView.setAdapter(adapter);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }

        String id = "";
        String bold_title = "", content = "";
        String circle_id = "";
        String actor_id = "";
        if (rowsBean != null && rowsBean.getFeedListRows() != null) {
            HomeAttentionBean.DataBean.RowsBean bean = rowsBean.getFeedListRows();
            if (bean != null) {
                String nick_name = "", faceurl = "", is_expert = "", expert_level_name = "";
                if (bean.getActor() != null) {
                    HomeAttentionBean.DataBean.RowsBean.ActorBean actor = bean.getActor();
                    if (actor != null) {
                        faceurl = actor.getFace() != null ? actor.getFace() : "";
                        is_expert = actor.getIs_expert() != null ? actor.getIs_expert() : "";
                        expert_level_name = actor.getExpert_level_name() != null ? actor.getExpert_level_name() : "";
                        actor_id = actor.getId() != null ? actor.getId() : "";
                        nick_name = actor.getNickname() != null ? actor.getNickname() : "";
                    }
                }
                // The header date is the content's create_at, or "" when content or the date is
                // missing.
                String date = bean.getContent() != null && bean.getContent().getCreate_at() != null ? bean.getContent().getCreate_at() : "";
                String my_score = "";
                if (bean.getContent() != null) {
                    id = bean.getContent().getId() != null ? bean.getContent().getId() : "";
                    my_score = bean.getContent().getMy_score() != null ? bean.getContent().getMy_score() : "";
                }
                String artitcle_id = bean.getArchive_id() != null ? bean.getArchive_id() : "";
                String header_name = nick_name;

                //设置头部
                String type_text = NormalUtils.getActorType(bean.getType() != null ? bean.getType() : "");
                type_text = type_text.replace("actor", "");
                CommonHelper.setHeaderNameAndTime(mContext, header_name, date, type_text, faceurl, is_expert, expert_level_name, iv_head, iv_head_identify, tv_head_name, tv_head_time);

                String author_id = "";
                String circle_name = "";
                int has_attention = 0;
                HomeAttentionBean.DataBean.RowsBean.ContentBean content1 = bean.getContent();
                HomeAttentionBean.DataBean.RowsBean.ContentBean.AuthorBean author = null;
                if (content1 != null) {
                    if (content1.getCircle_info() != null) {
                        HomeAttentionBean.DataBean.RowsBean.ContentBean.CircleInfoBean bean1 = content1.getCircle_info();
                        if (bean1 != null) {
                            circle_name = bean1.getName() != null ? bean1.getName() : "";
                            circle_id = bean1.getId() != null ? bean1.getId() : "";
                        }
                    }
                    if (content1.getAuthor() != null) {
                        author = content1.getAuthor();
                        HomeAttentionBean.DataBean.RowsBean.ContentBean.AuthorBean bean1 = author;
                        if (bean1 != null) {
                            // author_id and has_attention come from the content's author.
                            // initListener2 reads the follow state again from mDatas at click
                            // time.
                            author_id = bean1.getId() != null ? content1.getAuthor().getId() : "";
                            has_attention = content1.getAuthor().getHasAttention();
                        }
                    }
                }
                String contnet_tt = "";//正文
                int content_structure = 0;//是否图文和文字都存在
                String type1 = "";
                if (content1 != null) {
                    if (content1.getType() != null) {
                        type1 = content1.getType();
                    }
                    if (content1.getTitle() != null) {
                        bold_title = content1.getTitle();
                    }
                    if (content1.getSummary() != null) {
                        contnet_tt = content1.getSummary();
                    }
                    if (content1.getContent() != null) {
                        content = content1.getContent();
                    }
                }
                int nameLength = 0;
                // The follow label is shown only for a named author. Trace: an empty nickname, or
                // exactly "匿名用户", sets nameLength to 1 and hides it.
                if (!TextUtils.isEmpty(nick_name) && !"匿名用户".equals(nick_name)) {
                    nameLength = 0;
                } else {
                    nameLength = 1;
                }
                int flag = 0;
                // flag is 1 when the author is the current user, which also hides the follow
                // label.
                if (!TextUtils.isEmpty(author_id) && userId.equals(author_id)) {
                    flag = 1;
                } else {
                    flag = 0;
                }
                // The follow state shows only when all three hold: a real nickname, another user's
                // post, and a non-null author. In every other case the label is hidden.
                if (nameLength == 0 && flag == 0 && author != null) {//显示关注状态
                    AskQuestionHelper.setVisibleAttention(has_attention, tv_attention_filter);
                } else {
                    tv_attention_filter.setVisibility(View.GONE);//隐藏关注状态
                }

                //类型是否存在，判断是否显示来自圈子
                HomeHelper.setFromCircleVisible(mContext, circle_name, tv_circle_name, ll_from_circle);
                tv_title.setVisibility(View.GONE);
                // Spacing in the body is 1.25 times the normal line height, with no extra pixels
                // added.
                tv_content_without_title.setLineSpacing(0, 1.25f);
                // content_structure becomes 1 only for a "text" post with both a title and a
                // summary. In that case the grid below is skipped. "image" posts render content as
                // HTML, falling back to plain text on error. Other types show the title, else the
                // content.
                if (!TextUtils.isEmpty(type1)) {
                    if ("image".equals(type1)) {//图片
                        content_structure = 0;
                        if (!TextUtils.isEmpty(content)) {
                            try {
                                NormalUtils.setHtmlText(content, tv_content_without_title, mContext);
                            } catch (Exception e) {
                                tv_content_without_title.setText(content);
                            }
                            tv_content_without_title.setVisibility(View.VISIBLE);
                        } else {
                            tv_content_without_title.setVisibility(View.GONE);
                        }
                    } else if ("text".equals(type1)) {//文字
                        if (!TextUtils.isEmpty(bold_title)) {//标题
                            tv_title.setText(bold_title);
                            tv_title.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(contnet_tt)) {
                                tv_content_without_title.setText(contnet_tt);
                                tv_content_without_title.setVisibility(View.VISIBLE);
                                content_structure = 1;
                            } else {
                                tv_content_without_title.setVisibility(View.GONE);
                                content_structure = 0;
                            }
                        } else {
                            tv_title.setVisibility(View.GONE);
                            content_structure = 0;
                        }
                    } else {//默认显示文字并设为一样的
                        if (!TextUtils.isEmpty(bold_title)) {
                            tv_content_without_title.setText(bold_title);
                            tv_content_without_title.setVisibility(View.VISIBLE);
                        } else {
                            if (!TextUtils.isEmpty(content)) {
                                tv_content_without_title.setText(content);
                                tv_content_without_title.setVisibility(View.VISIBLE);
                            } else {
                                tv_content_without_title.setVisibility(View.GONE);
                            }
                        }

                    }
                }

                // Attachment rows are rebuilt on each bind. removeAllViews runs before the rows
                // are added, so a recycled view does not keep the previous post's files. Each row
                // comes from HomeHelper.createPDFListItem.
                if (rowsBean.getFeedListRows().getContent().getFiles() != null && rowsBean.getFeedListRows().getContent().getFiles().size() > 0) {
                    //附件/PDF等
                    List<HomeAttentionBean.DataBean.RowsBean.ContentBean.FileBean> files = rowsBean.getFeedListRows().getContent().getFiles();
                    if (files != null) {
                        if (ll_pdf_list != null) {
                            ll_pdf_list.removeAllViews();
                        }
                        if (ll_pdf_list != null) {
                            ll_pdf_list.setVisibility(View.VISIBLE);
                        }
                        for (int i = 0; i < files.size(); i++) {
                            View view = HomeHelper.createPDFListItem(mContext, files.get(i));
                            if (ll_pdf_list != null) {
                                ll_pdf_list.addView(view);
                            }
                        }
                    } else {
                        ll_pdf_list.setVisibility(View.GONE);
                    }
                } else {
                    ll_pdf_list.setVisibility(View.GONE);
                }
                List<HomeAttentionBean.DataBean.RowsBean.ContentBean.ImagesBean> images_item = null;
                List<String> images = new ArrayList<>();
                List<Integer> imagesSize = new ArrayList<>();
                images.clear();
                imagesSize.clear();


                // The image area shows when the content has images, and the plain touch overlay is
                // then hidden.
                if (rowsBean.getFeedListRows().getContent().getImages() != null && rowsBean.getFeedListRows().getContent().getImages().size() > 0) {
                    images_item = rowsBean.getFeedListRows().getContent().getImages();
                    if (images_item != null && images_item.size() > 0) {
                        view_list.setVisibility(View.VISIBLE);
                        view_to_touch.setVisibility(View.GONE);
                    } else {
                        view_list.setVisibility(View.GONE);
                    }
                } else {
                    view_list.setVisibility(View.GONE);
                }
                // The nine-picture grid is filled only when content_structure is 0. Each image
                // uses src through getUrl, else its url, else "". imagesSize gets one 0 per image,
                // so the two lists keep the same length.
                if (content_structure == 0 && (images_item != null && images_item.size() > 0)) {
                    for (int j = 0; j < images_item.size(); j++) {
                        images.add(images_item.get(j).getSrc() != null ? ImageMethods.getUrl(images_item.get(j).getSrc()) : images_item.get(j).getUrl() != null ? images_item.get(j).getUrl() : "");
                        imagesSize.add(0);
                    }
                    BuyHelper.setNinePictureByZl(mContext, view_list, view_to_touch, recycler, images, imagesSize);
                }
                String pay_fee = "";
                if (bean.getContent().getPay_fee() != null) {
                    pay_fee = bean.getContent().getPay_fee();
                }
                String need_pay = "";
                if (bean.getContent().getNeed_pay() != null) {
                    need_pay = bean.getContent().getNeed_pay();
                }
                //设置底部支付按钮（点击解读）
                ll_pay_release.setVisibility(View.GONE);
                // Trace: pay_fee "5" gives isPaid true; "0" or "" gives false. A non-numeric fee
                // throws NumberFormatException.
                boolean isPaid = !TextUtils.isEmpty(pay_fee) && Integer.parseInt(pay_fee) > 0 ? true : false;
                // must_see_money is true when the current user is the content's author.
                boolean must_see_money = content != null && bean.getContent().getAuthor_userid() != null && userId.equals(bean.getContent().getAuthor_userid());
                // need_pay "1" means the content must be paid for before it can be seen.
                boolean isPaySee = need_pay != null && need_pay.equals("1");//是否需要付费
                String payer_amount = bean.getContent().getPayer_amount() != null ? bean.getContent().getPayer_amount() : "0";//付费人数
                // CommonHelper.PayDynamicLock sets the lock icon, the price button and the payer
                // count from these flags. The payer count defaults to "0".
                CommonHelper.PayDynamicLock(mContext, isPaid, must_see_money, isPaySee, pay_fee, payer_amount, tv_unlock_circle_topic, ll_pay_topic_container, ll_pay_release, tv_pay_to_release, iv_locker);
                String final_artitcle_id = artitcle_id;
                String final_nick_name = nick_name;
                String final_my_score = my_score;
                int final_has_attention = has_attention;
                String final_bold_title = bold_title;

                //点赞 评论
                String read_amount = "";
                // The good amount is read into read_amount and passed as the like count to
                // setCommentAndGoodAmount.
                if (bean.getContent().getGood_amount() != null) {
                    read_amount = bean.getContent().getGood_amount();
                }
                String my_score2 = "";
                if (bean.getContent().getMy_score() != null) {
                    my_score2 = bean.getContent().getMy_score();
                }
                String comment_amount = "";
                if (bean.getContent().getComment_amount() != null) {
                    comment_amount = bean.getContent().getComment_amount();
                }
                //点赞，评论设置
                CommonHelper.setCommentAndGoodAmount(mContext, read_amount, my_score2, comment_amount, iv_qa_good, tv_qa_good_time, tv_qa_comm_time);
                initListener2(getPosition(helper), type, final_artitcle_id, id, actor_id, author_id, circle_id, bean, final_nick_name, final_bold_title, circle_name, faceurl, final_my_score, final_has_attention, ll_item_parent, rl_header, iv_head, iv_head_identify, tv_head_name, tv_head_time, ll_from_circle, view_to_touch, tv_attention_filter, tv_title, tv_content_without_title, ll_pdf_list, ll_pay_release, tv_unlock_circle_topic, ll_toshare, ll_tocomm, ll_togood);


            }

        }

    }

    /**
     * Callbacks for actions the host must handle itself. setGoodClick receives the current
     * my_score and the archive id. addAttentionClick receives the current follow state, the target
     * id and the row's type string. The adapter sets index, and batchIndex for user batches, just
     * before each call.
     */
    public interface BottomGoodClickListener {
        void setGoodClick(String t, String id);

        void addAttentionClick(int hasAttention, String id, String type);

    }

    /**
     * Opens the special detail screen in its three-argument form with true. Empty ids and clicks
     * for which DoubleClickUtils.isFastDoubleClick() returns true are ignored.
     */
    private void initListenerSpecial(String content_id, LinearLayout ll_container_mark) {
        ll_container_mark.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(content_id) && !DoubleClickUtils.isFastDoubleClick()) {
                SpecialDetailActivity.startSpecialDetailActivity(mContext, content_id, true);
            }
        });

    }

    /**
     * Routes every click on a circle post card through one listener that switches on the view id.
     * Head, badge and name open the actor's profile. Other ids open payment, circle, share,
     * comment, like or follow, and anything else opens the post's detail page. Position, ids and
     * texts are captured at bind time.
     */
    private void initListener2(int position, final String type, String artitcle_id, final String id,
                               final String actor_id, final String authorId, final String finalCircle_id,
                               final HomeAttentionBean.DataBean.RowsBean bean, final String nickName, final String title,
                               final String circleInfoName, final String faceUrl, final String myScore, int hasAttention,
                               LinearLayout llParent, RelativeLayout rlHeader, ImageView ivHead, ImageView ivV,
                               TextView tvName, TextView tvTime, LinearLayout ll_from_circle,
                               View view_to_touch, TextView tv_attention_filter,
                               TextView tv_title, TextView tv_content_without_title,
                               LinearLayout ll_pdf_list,
                               LinearLayout ll_pay_release, TextView tv_unlock_circle_topic,
                               LinearLayout ll_toshare, LinearLayout ll_tocomm, LinearLayout ll_togood) {

        //卡片点击事件
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_head:
                    case R.id.iv_head_identify:
                    case R.id.tv_head_name:
                        SkipHelper.skipUCenterActivity((Activity) mContext, actor_id);
                        break;
                    case R.id.ll_pay_release://解读
                        SkipHelper.skipCircleDynamicWebDetail(mContext, id, "");
                        break;
                    case R.id.ll_from_circle:
                        //点击圈子
                        if (!TextUtils.isEmpty(finalCircle_id)) {
                            SkipHelper.skipCircleWebDetail(mContext, finalCircle_id, "");
                        }
                        break;
                    case R.id.ll_toshare:
                        // The share uses the "dynamic" kind with the circle name, title, nickname,
                        // content id and face url. The trailing empty strings and null fill the
                        // helper's remaining parameters.
                        SkipHelper.skipShare(mContext, "dynamic", circleInfoName, "", title, nickName, id, faceUrl, null, "","","");
                        break;
                    case R.id.ll_tocomm:

                        SkipHelper.skipCircleDynamicComment(mContext, id, "");
                        break;
                    // Stores the position in index and then hands the captured my_score and
                    // archive id to the host. setRefreshScoreData later uses index to update the
                    // counts.
                    case R.id.ll_togood:
                        if (listener != null) {
                            index = position;
                            listener.setGoodClick(myScore, artitcle_id);
                        }
                        break;
                    //关注
                    case R.id.tv_attention_filter:
                        if (listener != null) {
                            index = position;
                            int has_attention = 0;
                            if (mDatas != null && mDatas.size() > position && mDatas.get(position) != null && mDatas.get(position).getFeedListRows() != null
                                    && mDatas.get(position).getFeedListRows().getContent() != null && mDatas.get(position).getFeedListRows().getContent().getAuthor() != null) {
                                has_attention = mDatas.get(position).getFeedListRows().getContent().getAuthor().getHasAttention();
                            }
                            listener.addAttentionClick(has_attention, authorId, type);
                        }
                        break;
                    default:
                        // The default branch opens the post's detail page for clicks on the card
                        // body and text. It excludes the picture area and its touch overlay, which
                        // have their own handling.
                        if (v.getId() != R.id.view_list && v.getId() != R.id.view_to_touch) {
                            SkipHelper.skipCircleWebDetail2(mContext, id, "");
                        }
                        break;
                }
            }
        };


        // The same listener is attached to all sixteen views. tvTime, ll_pdf_list and
        // tv_unlock_circle_topic have no case of their own and reach the default.
        llParent.setOnClickListener(onClick);
        ll_from_circle.setOnClickListener(onClick);
        ivHead.setOnClickListener(onClick);
        ivV.setOnClickListener(onClick);
        tvName.setOnClickListener(onClick);
        tvTime.setOnClickListener(onClick);
        view_to_touch.setOnClickListener(onClick);
        tv_attention_filter.setOnClickListener(onClick);
        tv_title.setOnClickListener(onClick);
        tv_content_without_title.setOnClickListener(onClick);
        ll_pdf_list.setOnClickListener(onClick);
        ll_pay_release.setOnClickListener(onClick);
        tv_unlock_circle_topic.setOnClickListener(onClick);
        ll_toshare.setOnClickListener(onClick);
        ll_tocomm.setOnClickListener(onClick);
        ll_togood.setOnClickListener(onClick);


    }

    /**
     * Click routing for expert question cards. Head, badge and name open the actor's profile. The
     * answer area opens the question page, and the title opens the expert question page. The
     * circle, share, comment and like views have their own cases, and the rest of the card opens
     * the expert detail page.
     */
    private void initListener3(int position, String type, String circle_id, String actor_id,
                               String name, String bold_title, String header_name,
                               String id, String faceurl,
                               String my_score, String artitcle_id,
                               TextView zd_ch_zhida_title, LinearLayout ll_from_circle, RelativeLayout rlHeader,
                               ImageView ivHead, ImageView ivV, TextView tvName, TextView tvTime,
                               LinearLayout llParent,
                               RelativeLayout rl_answer,
                               LinearLayout ll_toshare, LinearLayout ll_tocomm, LinearLayout ll_togood) {
        //卡片点击事件
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_head:
                    case R.id.iv_head_identify:
                    case R.id.tv_head_name:
                        SkipHelper.skipUCenterActivity((Activity) mContext, actor_id);
                        break;
                    case R.id.rl_answer://回答者
                        SkipHelper.skipQuestionWebDetail(mContext, id, bold_title);
                        break;
                    case R.id.zd_ch_zhida_title://问题
                        SkipHelper.skipExpertQuestionWebDetail(mContext, id, bold_title);
                        break;
                    case R.id.ll_from_circle:
                        //点击圈子
                        if (!TextUtils.isEmpty(circle_id)) {
                            SkipHelper.skipCircleWebDetail(mContext, circle_id, "");
                        }
                        break;
                    case R.id.ll_toshare:
                        SkipHelper.skipShare(mContext, "expert", name, "", bold_title, header_name, id, faceurl, null, "","","");
                        break;
                    case R.id.ll_tocomm:
                        SkipHelper.skipQuestionComment(mContext, id, "");
                        break;
                    case R.id.ll_togood:
                        if (listener != null) {
                            index = position;
                            // The like passes the archive id, not the question id. index is stored
                            // first so the later score refresh finds this row.
                            listener.setGoodClick(my_score, artitcle_id);
                        }
                        break;
                    default:
                        SkipHelper.skipExpertWebDetail(mContext, id, bold_title);
                        break;
                }
            }
        };

        zd_ch_zhida_title.setOnClickListener(onClick);
        ll_from_circle.setOnClickListener(onClick);
        ivHead.setOnClickListener(onClick);
        ivV.setOnClickListener(onClick);
        tvName.setOnClickListener(onClick);
        tvTime.setOnClickListener(onClick);
        llParent.setOnClickListener(onClick);
        rl_answer.setOnClickListener(onClick);
        ll_toshare.setOnClickListener(onClick);
        ll_tocomm.setOnClickListener(onClick);
        ll_togood.setOnClickListener(onClick);


    }

    //文章的事件监听
    private void initListener4(int position, String type,
                               String archive_id, String id, final String actor_id, String title,
                               String my_score, String face_url, String nickName, LinearLayout llParent,
                               RelativeLayout rlHeader, ImageView ivHead, ImageView ivV, TextView tvName,
                               TextView tvTime, LinearLayout llContainer,
                               LinearLayout ll_toshare, LinearLayout ll_tocomm, LinearLayout ll_togood) {
        // Article card clicks. The default label sits in the middle of the switch, which Java
        // allows. The ll_togood and ll_toshare cases after it still catch their own ids, and only
        // unmatched ids open the article detail.
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_head:
                    case R.id.iv_head_identify:
                    case R.id.tv_head_name:
                        SkipHelper.skipUCenterActivity((Activity) mContext, actor_id);
                        break;
                    case R.id.ll_tocomm:
                        SkipHelper.skipArticleComment(mContext, id, title);
                        break;
                    default:
                        SkipHelper.skipArticleWebDetail(mContext, id, title);
                        break;
                    case R.id.ll_togood:
                        if (listener != null) {
                            index = position;
                            // Likes are sent with the archive id, while comment, detail and share
                            // all use the content id.
                            listener.setGoodClick(my_score, archive_id);
                        }
                        break;
                    case R.id.ll_toshare:
                        SkipHelper.skipShare(mContext, "article", "", "", title, nickName, id, face_url, null, "","","");

                        break;
                }
            }
        };


        ivHead.setOnClickListener(onClick);
        ivV.setOnClickListener(onClick);
        tvName.setOnClickListener(onClick);
        tvTime.setOnClickListener(onClick);
        llParent.setOnClickListener(onClick);
        llContainer.setOnClickListener(onClick);
        ll_toshare.setOnClickListener(onClick);
        ll_tocomm.setOnClickListener(onClick);
        ll_togood.setOnClickListener(onClick);
    }

    //其他的
    private void initListener5(String type, final String actor_id, String id, LinearLayout llParent,
                               LinearLayout rlHeadReward, ImageView ivHead, ImageView ivV, TextView tvName,
                               TextView tvTime, LinearLayout llContainer) {

        // Click routing for the shared trends card. Head, badge and name open the actor's profile
        // when an id exists. Any other click opens the detail page for the type family, using the
        // same family groups as initView5. An empty id or an unmatched type does nothing.
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_head:
                    case R.id.iv_head_identify:
                    case R.id.tv_head_name:
                        if (!TextUtils.isEmpty(actor_id)) {
                            SkipHelper.skipUCenterActivity((Activity) mContext, actor_id);
                        }
                        break;
                    default:
                        if (!TextUtils.isEmpty(id)) {
                            if (type.equals("activity_comment") || type.equals("activity_join") || type.equals("activity_recommend")) {
                                SkipHelper.skipActivityWebDetail2(mContext, id, "");
                            } else if (type.equals("circle_add") || type.equals("circle_recommend") || type.equals("circle_join")) {
                                SkipHelper.skipCircleWebDetail(mContext, id, "");
                            } else if (type.equals("collection_recommend") || type.equals("collection_join")) {
                                SkipHelper.skipCollectionWebDetail(mContext, id, "");
                            } else if (type.equals("course_add") || type.equals("course_join") || type.equals("course_recommend")) {
                                SkipHelper.skipCourseWebDetail(mContext, id, "");
                            } else if (type.equals("live_add") || type.equals("live_recommend") || type.equals("live_join")) {
                                SkipHelper.skipLiveWebDetail(mContext, id, "");
                            }
                        }
                        break;
                }
            }
        };

        ivHead.setOnClickListener(onClick);
        ivV.setOnClickListener(onClick);
        tvName.setOnClickListener(onClick);
        tvTime.setOnClickListener(onClick);
        llParent.setOnClickListener(onClick);
        llContainer.setOnClickListener(onClick);
    }

    //直播预告
    private void initListener7(int position, String type, String id, LinearLayout ll_container_live_advance) {
        // Tapping the live preview card opens the live detail page for the captured id.
        ll_container_live_advance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipLiveWebDetail(mContext, id, "");
            }
        });

    }

    private void initListener9(String url, String adType, LinearLayout rlParent) {
        // The ad opens only when adType, the ad tip text, is non-empty. The url then goes to
        // UrlUtils.parseUrl.
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(adType)) {
                    UrlUtils.parseUrl(mContext, url);
                }
            }
        };

        rlParent.setOnClickListener(onClick);

    }

    private void initListener10(String type, int position, String id, String image, String name, LinearLayout ll_background) {
        // Tapping the expert-topic card opens the expert tag screen with the captured id, name and
        // image.
        ll_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipExpertTagActivity(mContext, id, name, image);
            }
        });


    }

    private void initListener11(String type, int position, String id, String name, String content, LinearLayout ll_parent) {
        // Tapping the question card opens the ZD choice screen with the captured id, name and
        // content.
        ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipZDChoiceActivity(mContext, id, name, content);
            }
        });

    }

    private void initListener12(String type, int position, String url, ImageView picImage) {
        picImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the poster's url only when it is non-empty and
                // DoubleClickUtils.isFastDoubleClick() returns false.
                if (!TextUtils.isEmpty(url)&&!DoubleClickUtils.isFastDoubleClick()) {
                    UrlUtils.parseUrl(mContext, url);
                }
            }
        });
    }

    private void initListener14(String type, int position, RelativeLayout rl_column) {
        rl_column.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Jumps by batch type. course, activity and live go to the classroom tab with
                // their sub-keys. circle goes to the circle tab's square item at position 1, user
                // to the QA tab's expert item, and collection opens the column list screen. The
                // "*_batch_recommend" types match no branch, so the header does nothing for them.
                if (!TextUtils.isEmpty(type)) {
                    LogUtils.log("tag", "type " + type);
                    if (type.equals("course")) {//课程批推荐
                        SkipHelper.skipMainTabByZlWithItemPos("mainTab", EventBusConstants.CLASSROOM_TAB, "course", 0);
                    } else if (type.equals("collection")) {//专栏批推荐
                        ZhuanlanListActivity.startZhuanlanListActivity(mContext);
                    } else if (type.equals("activity")) {//活动批推荐
                        SkipHelper.skipMainTabByZlWithItemPos("mainTab", EventBusConstants.CLASSROOM_TAB, "activity", 0);
                    } else if (type.equals("circle")) {//圈子批推荐
                        SkipHelper.skipMainTabByZlWithItemPos("mainTab", EventBusConstants.CIRCLE_TAB, "square", 1);
                    } else if (type.equals("user")) {//大V批推荐
                        SkipHelper.skipMainTabByZlWithItemPos("mainTab", EventBusConstants.QA_TAB, "expert", 0);
                    } else if (type.equals("live")) {//直播批推荐
                        SkipHelper.skipMainTabByZlWithItemPos("mainTab", EventBusConstants.CLASSROOM_TAB, "live", 0);

                    }
                }
            }
        });
    }

    private void initListener15(String type, int position, String url, LinearLayout ll_container_mark) {
        ll_container_mark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the H5 card's url only when it is non-empty and
                // DoubleClickUtils.isFastDoubleClick() returns false.
                if (!TextUtils.isEmpty(url)&&!DoubleClickUtils.isFastDoubleClick()) {
                    UrlUtils.parseUrl(mContext, url);
                }
            }
        });

    }

}
