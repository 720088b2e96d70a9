/*
 * Maps each row of a mixed recommendation or following feed to a view-type id and builds the
 * matching holder. getViewType reserves the first rows for headers: a visitor strip or a banner at
 * position 0, and a live-preview row at position 1. It bases this on values read from SpUtils and
 * MindApplication on every call. Other rows are classified by the "type" string of their
 * JSONObject. OnCreateViewHolder then switches on that id and hands mType and tag to most holders,
 * so the two methods must agree on every constant, and an id the switch does not list, such as 0,
 * gets an EmptyHolder.
 */
package com.obtetix.mindcherish.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.adapter.holder.BannerHolder;
import com.obtetix.mindcherish.adapter.holder.ClassesRecomdHolder;
import com.obtetix.mindcherish.adapter.holder.ColumnCollectionRecomdHolder;
import com.obtetix.mindcherish.adapter.holder.EmptyHolder;
import com.obtetix.mindcherish.adapter.holder.ExpertSpecHolder;
import com.obtetix.mindcherish.adapter.holder.LiveRecomdHolder;
import com.obtetix.mindcherish.adapter.holder.PosterFeed2RecomdHolder;
import com.obtetix.mindcherish.adapter.holder.circle.CircleContentHolder;
import com.obtetix.mindcherish.adapter.holder.live.LiveAdvanceHolder;
import com.obtetix.mindcherish.adapter.holder.recomd.AttentionFeedVisitsRecomdHolder;
import com.obtetix.mindcherish.adapter.holder.recomd.BatchHolder;
import com.obtetix.mindcherish.adapter.holder.recomd.BatchRecomdHolder;
import com.obtetix.mindcherish.adapter.holder.recomd.RecomdADHolder;
import com.obtetix.mindcherish.adapter.holder.recomd.RecomdActivityRecomdHolder;
import com.obtetix.mindcherish.adapter.holder.recomd.RecomdArticleHolder;
import com.obtetix.mindcherish.adapter.holder.recomd.RecomdCircleHolder;
import com.obtetix.mindcherish.adapter.holder.recomd.RecomdCircleRHolder;
import com.obtetix.mindcherish.adapter.holder.recomd.RecomdQAHolder;
import com.obtetix.mindcherish.adapter.holder.recomd.RecomdUpdateHodler;
import com.obtetix.mindcherish.adapter.holder.recomd.RecomdZhidaoChoiceHolder;
import com.obtetix.mindcherish.util.SpUtils;

import net.minidev.json.JSONObject;

import java.util.List;

/**
 * 推荐 ,关注里，问题和文章的holder不一样
 */
public class RecomdAdapter extends RecyclerArrayAdapter<Object> {
    List<Object> mAdvList;
    /**
     * Feed kind. getViewType compares it with "ATTENTION" and "RECOMD" for the header rows, and
     * most holders receive it. A null value never yields ATTENT_FEED_VISITS or ATTENT_ADVERT.
     */
    String mType = "";
    /**
     * Origin marker passed to every holder that accepts one; the value "from_ucenter" keeps
     * position 0 from being treated as a header.
     */
    String tag = "";

    private static final String TAG = "RecomdAdapter";

    //问答
    public final static int ZD_QUESTION = 1;
    /**
     * Shares RecomdQAHolder with ZD_QUESTION. Like every view-type id here it must stay distinct
     * and non-zero, because OnCreateViewHolder matches ids by equality and 0 marks an unclassified
     * row.
     */
    public final static int TAG_QUESTION = 6;

    //文章
    public final static int ARTICLE = 5;
    /**
     * Shares RecomdArticleHolder with ARTICLE; the two ids keep the source row types apart without
     * changing the layout.
     */
    public final static int TAG_ARTICLE = 7;

    //活动
    public final static int ACTIVITY = 4;
    /**
     * First of six paged ids, 28 to 33, that OnCreateViewHolder turns into a BatchRecomdHolder
     * with a matching category string.
     */
    private static final int ACTIVITY_RECOMD = 28;

    //圈子
    public final static int CIRCLE_ADD = 8;
    public final static int CIRCLE_RECOMMEND = 9;
    private static final int CIRCLE_RECOMD = 32;
    private static final int CIRCLE_CONTENT = 24;//动态

    //系统消息
    public final static int SYSTEM_NOTIFY = 10;
    public final static int Expert_Rank = 11;

    //收藏夹
    private static final int Collection_Recommend = 12;
    /**
     * Collection and course batch ids use BatchHolder, unlike the paged ids, which use
     * BatchRecomdHolder.
     */
    private static final int Collection_Batch_Recommend = 13;
    private static final int Collection_Join = 18;
    private static final int COLLECTION_RECOMD = 33;

    //课程
    private static final int Course_Recommend = 14;
    private static final int Course_Batch_Recommend = 15;
    private static final int Course_Add = 16;
    private static final int Course_Join = 17;
    private static final int COURSE_RECOMD = 30;

    private static final int Fine_Recommend = 19;
    private static final int FINE_EXPERT = 25;

    //广告
    private static final int ADVERT = 20;
    /**
     * Returned only for position 0 of a RECOMD feed when a banner value is stored; it builds a
     * BannerHolder.
     */
    private static final int ATTENT_ADVERT = 23;
    private static final int RECOMD_POSTER_FEED2 = 35;

    //直播
    private static final int LIVE_ADD = 21;
    private static final int Live_Batch_Recommend = 22;
    private static final int LIVE_ADVANCE = 26;
    private static final int LIVE_RECOMD = 29;

    private static final int USER_RECOMD = 31;
    private static final int ATTENT_FEED_VISITS = 34;//feed流推荐


    /**
     * Activity handed to holders that take one, such as the question, article, advert,
     * circle-content and live-preview holders.
     */
    Activity act;

    /**
     * Leaves tag empty, so position 0 can become a header row.
     */
    public RecomdAdapter(Activity context, String type) {
        super(context);
        mType = type;
        act = context;
    }

    public RecomdAdapter(Activity context, String type, String tag) {
        super(context);
        mType = type;
        act = context;
        this.tag = tag;
    }

    /**
     * Keeps a reference to the given list and asks the RecyclerView to rebind every visible row.
     */
    public void setData(List<Object> mRecommendRowslist) {
        mAdvList = mRecommendRowslist;
        notifyDataSetChanged();
    }

    /**
     * Changes mType only. Holders already built keep the value they were given, and nothing is
     * redrawn until the caller notifies the adapter.
     */
    public void setType(String type) {
        mType = type;
    }

    /**
     * Reads the stored visitor value s, the banner value recomd and the live value on each call,
     * so a change to any of them shows on the next layout. Position 0, with mType set and tag not
     * "from_ucenter", is a header slot. ATTENTION with s stored gives ATTENT_FEED_VISITS, RECOMD
     * with recomd stored gives ATTENT_ADVERT, and any other case falls through to 0. Every other
     * position goes to the else branch.
     */
    @Override
    public int getViewType(int position) {
        String s = (String) SpUtils.get("HOME_FEED_VISITS_ATTENTION", "");
        String recomd = (String) SpUtils.get("HOME_BANNER_RECOMD", "");
        String liveRecomd = MindApplication.getInstance().getJsonStrLiveRecomd();
        // 第一条留给头部（关注的访客推荐或推荐的轮播）
        if (mType != null && position == 0 && (TextUtils.isEmpty(tag) || !tag.equals("from_ucenter"))) {
            if (mType.equals("ATTENTION") && !TextUtils.isEmpty(s)) {
                return ATTENT_FEED_VISITS;
            } else if (mType.equals("RECOMD") && !TextUtils.isEmpty(recomd)) {
                return ATTENT_ADVERT;
            }
        } else {
            // Since && binds tighter than ||, this holds in two cases. One is a RECOMD feed with
            // both live and banner values stored, at position 1. The other is no banner value, at
            // position 0, with tag not "from_ucenter", which is reachable here only when mType is
            // null. Example: RECOMD with banner and live set gives LIVE_ADVANCE at position 1;
            // with live empty, position 1 is classified from its row. The item stored at a header
            // index is not inspected.
            if (mType != null && mType.equals("RECOMD") && !TextUtils.isEmpty(liveRecomd) && !TextUtils.isEmpty(recomd) && position == 1 || TextUtils.isEmpty(recomd) && position == 0 && (TextUtils.isEmpty(tag) || !tag.equals("from_ucenter"))) {
                return LIVE_ADVANCE;
            }

            try {
                // Rows that aren't JSONObject, or getItem failures, end in the empty catch and yield
                // type 0 instead of crashing the list.
                JSONObject object = (JSONObject) getItem(position);

                // getAsString yields null for an absent key, which the check below turns into type
                // 0.
                String type = object.getAsString("type");
                if (type != null && type.length() > 0) {
                    // Each batch type (*_batch_recommend) and each bare page name such as "live"
                    // or "ad" maps to its own id; an unknown string breaks out and ends at 0.
                    switch (type) {
                        //专业问答
                        case "expert_classify_question_recommend":
                            return TAG_QUESTION;
                        //专家问答
                        case "expert_question_recommend":
                        case "expert_question_comment":
                        case "expert_question_answer":
                        case "expert_question_score":
                        case "expert_answer_visiter":
                            return ZD_QUESTION;
                        //文章
                        case "article_classify_recommend":
                            return TAG_ARTICLE;
                        case "article_recommend":
                        case "article_comment":
                        case "article_add":
                        case "article_favorite":
                        case "article_score":
                            return ARTICLE;
                        //活动
                        case "activity_comment":
                        case "activity_recommend":
                        case "activity_registration":
                        case "activity_join":
                            return ACTIVITY;
                        //圈子
                        case "circle_add":
                        case "circle_recommend":
                        case "circle_join":
                            return CIRCLE_ADD;
                        case "circle_batch_recommend":
                            return CIRCLE_RECOMMEND;
                        //系统消息
                        case "system_notice":
                            return SYSTEM_NOTIFY;
                        //收藏夹
                        case "collection_recommend":
                            return Collection_Recommend;
                        case "collection_batch_recommend":
                            return Collection_Batch_Recommend;
                        //课程
                        case "course_recommend":
                            return Course_Recommend;
                        case "course_batch_recommend":
                            return Course_Batch_Recommend;
                        case "course_add":
                            return Course_Add;
                        case "course_join":
                            return Course_Join;
                        case "collection_join":
                            return Collection_Join;
                        case "fine_recommend":
                            return Fine_Recommend;
                        //直播
                        case "live_add":
                        case "live_recommend":
                        case "live_join":
                            return LIVE_ADD;
                        //广告
                        case "recomd_ad":
                            return ADVERT;
                        //动态
                        case "circle_dynamic_add":
                        case "circle_dynamic_recommend":
                            return CIRCLE_CONTENT;
                        case "torch_recommend":
                            return FINE_EXPERT;
                        //分页
                        case "activity":
                            return ACTIVITY_RECOMD;
                        case "live":
                            return LIVE_RECOMD;
                        case "course":
                            return COURSE_RECOMD;
                        case "user":
                            return USER_RECOMD;
                        case "circle":
                            return CIRCLE_RECOMD;
                        case "collection":
                            return COLLECTION_RECOMD;
                        case "ad":
                            return RECOMD_POSTER_FEED2;
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
            }
        }
        // Reached for a header slot with no stored value, a non-JSON row, or a missing or unknown
        // type. OnCreateViewHolder lists no case for 0, so such rows get an EmptyHolder.
        return 0;
    }

    /**
     * Builds the holder for an id from getViewType. Most holders receive mType and tag. Batch and
     * paged holders instead get a fixed category string, the advert holder gets the literal
     * "ADVERT", and the course holder gets null as its third argument.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            //所有问答类型都一样
            case ZD_QUESTION:
            case TAG_QUESTION:
                return new RecomdQAHolder(act, parent, mType, tag);
            case ACTIVITY:
                return new RecomdActivityRecomdHolder(parent, mType, tag);
            case ARTICLE:
            case TAG_ARTICLE:
                return new RecomdArticleHolder(act, parent, mType, tag);
            case CIRCLE_ADD:
                return new RecomdCircleHolder(parent, mType, tag);
            case CIRCLE_RECOMMEND:
                return new RecomdCircleRHolder(parent, mType, tag);
            case SYSTEM_NOTIFY:
                return new RecomdUpdateHodler(parent, mType, tag);
            case Expert_Rank:
                return new EmptyHolder(parent);
            case Collection_Recommend:
            case Collection_Join:
                return new ColumnCollectionRecomdHolder(parent, mType, tag);
            case Collection_Batch_Recommend:
                return new BatchHolder(parent, "collection", tag);
            case Course_Recommend:
            case Course_Add:
            case Course_Join:
                return new ClassesRecomdHolder(parent, mType, null, tag);
            case Course_Batch_Recommend:
                return new BatchHolder(parent, "course", tag);
            case Fine_Recommend:
                return new RecomdZhidaoChoiceHolder(parent, tag);
            case ADVERT:
                return new RecomdADHolder(act, parent, "ADVERT", tag);
            case LIVE_ADD:
                return new LiveRecomdHolder(parent, mType, tag);
            case ATTENT_ADVERT:
                return new BannerHolder(parent, mType, tag);
            case CIRCLE_CONTENT:
                return new CircleContentHolder(act, parent, tag);
            case FINE_EXPERT:
                return new ExpertSpecHolder(parent, tag);
            case LIVE_ADVANCE:
                return new LiveAdvanceHolder(act, parent, tag);


            ////////////分页holder
            case ACTIVITY_RECOMD:
                return new BatchRecomdHolder(parent, "activity", tag);
            case LIVE_RECOMD:
                return new BatchRecomdHolder(parent, "live", tag);
            case COURSE_RECOMD:
                return new BatchRecomdHolder(parent, "course", tag);
            case USER_RECOMD:
                return new BatchRecomdHolder(parent, "user", tag);
            case CIRCLE_RECOMD:
                return new BatchRecomdHolder(parent, "circle", tag);
            case COLLECTION_RECOMD:
                return new BatchRecomdHolder(parent, "collection", tag);
            case ATTENT_FEED_VISITS:
                return new AttentionFeedVisitsRecomdHolder(parent, mType, tag);
            case RECOMD_POSTER_FEED2:
                return new PosterFeed2RecomdHolder(parent, tag);
            default:
                return new EmptyHolder(parent);
        }
    }

}
