/*
 * Backs one tab of a search screen: a fragment that runs a paged keyword search for a single
 * content type, chosen by the selectType argument, and shows the rows in a RecyclerView. fetchData
 * and setStr start a fresh search, request type 102 at page 1, and the load-more listener requests
 * the next page as type 100. Both go through loadNews, which picks the endpoint and adds the
 * current filter values. loadResult then parses the reply and hands the rows to the matching
 * init*List method, which fills the list field bound to that tab's adapter. Four dropdowns
 * (ranking, time, price, field) write the sort_* filter values and start a new search when a
 * different option is picked; while one is open, pull-to-refresh is disabled and an EventBus event
 * is posted.
 */
package com.obtetix.mindcherish.activity.search.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.circle.bean.FindCircleListsBean;
import com.obtetix.mindcherish.activity.questionanswer.bean.ExpertQuestionListsBean;
import com.obtetix.mindcherish.activity.search.activity.SearchActivity;
import com.obtetix.mindcherish.base.BasePagerFragment;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.SearchZhikaBean;
import com.obtetix.mindcherish.bean.UserListBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyActivityBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleDynamicBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCollectionBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCourseBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyLiveBean;
import com.obtetix.mindcherish.bean.bean2.create.CreateArticleBean;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionExpertAllBean;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionListResultBean;
import com.obtetix.mindcherish.bean.entity.AuthorEntity;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.adapter.BuyActivityAdapter;
import com.obtetix.mindcherish.ui.adapter.BuyCollectionAdapter;
import com.obtetix.mindcherish.ui.adapter.BuyCourseAdapter;
import com.obtetix.mindcherish.ui.adapter.BuyLiveAdapter;
import com.obtetix.mindcherish.ui.adapter.CircleFindListAdapter;
import com.obtetix.mindcherish.ui.adapter.CreateArticleAdapter;
import com.obtetix.mindcherish.ui.adapter.ExpertAllListAdapter;
import com.obtetix.mindcherish.ui.adapter.QAquestionAdapter;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Fragment whose view is injected by xUtils from fragment_sea_v1. Each instance serves exactly one
 * selectType, and it listens for its own filter-bar clicks.
 */
@ContentView(R.layout.fragment_sea_v1)
public class SearchFragmentV1 extends BasePagerFragment implements View.OnClickListener {

    /**
     * Route keys passed to newInstance. loadNews, loadResult, setSearchEmptyView, initView and
     * onCreateView all switch on them. All has no endpoint, no adapter and no filters in any of
     * those switches.
     */
    public static final String All="param0";//第0个，综合搜索
    public static final String QUESTION="param1";//第1个，提问搜索
    public static final String ARTICLE="param2";//第2个，文章搜索
    public static final String USER="param3";//第3个，用户搜索
    public static final String CIRCLE="param4";//第4个，圈子搜索
    public static final String COLUMN_COLLECTION="param5";//第5个，专栏数据的搜索
    public static final String COLUMN_CLASS="param6";//第6个，课程数据的搜索
    public static final String COLUMN_LIVE="param7";//第7个，直播数据的搜索
    public static final String ACTIVITY="param8";//第8个，活动数据的搜索
    public static final String ZHIKA="param9";//第9个，专家数据的搜索
    public static final String ZHITI="param10";//第10个，根据圈子动态的标签来搜索文章
    /**
     * Equal in value to the literal "selectType" that newInstance and onCreateView use as the
     * argument key.
     */
    public static final String SELECT_TYPE = "selectType";

    @ViewInject(R.id.irc)
    private RecyclerView irc;
    /**
     * The adapter actually attached to irc. It stays null for All and for unknown types, and the
     * load-more listener then falls back to fetchData.
     */
    private RecyclerView.Adapter adapter;
    View view;
    //#######################布局部分
    @ViewInject(R.id.ll_empty)
    private LinearLayout ll_empty;//空布局
    @ViewInject(R.id.comprehensive_ranking)
    private LinearLayout comprehensive_ranking;
    @ViewInject(R.id.comprehensive_ranking_tv)
    private TextView comprehensive_ranking_tv;
    @ViewInject(R.id.all_time)
    private LinearLayout all_time;
    @ViewInject(R.id.all_time_tv)
    private TextView all_time_tv;
    @ViewInject(R.id.all_price)
    private LinearLayout all_price;
    @ViewInject(R.id.all_price_tv)
    private TextView all_price_tv;
    @ViewInject(R.id.choose_part)
    private LinearLayout choose_part;
    @ViewInject(R.id.choose_part_tv)
    private TextView choose_part_tv;
    @ViewInject(R.id.send_time)
    private LinearLayout send_time;

    @ViewInject(R.id.rinkingView)
    private RinkingView rinkingView;
    @ViewInject(R.id.priceView)
    private PriceView priceView;
    @ViewInject(R.id.timeView)
    private TimeView timeView;
    @ViewInject(R.id.classifyView)
    private ClassifyView classifyView;
    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    /**
     * Option last confirmed in each dropdown. Each is null until onClick first opens that dropdown
     * and creates a default, and the dismiss listeners compare against it to decide whether to
     * search again.
     */
    private ClassifyView.RinkBean classify_bean;
    private PriceView.RinkBean price_bean;
    private RinkingView.RinkBean sort_bean;
    private TimeView.RinkBean time_bean;
    /**
     * Static, so every instance of this fragment shares it. It is true while a dropdown is open,
     * set by setShowAction and cleared by setHideAction.
     */
    public static boolean isShowView;
    private static final String TAG = "SearchFragmentV1";

    /**
     * Read from the arguments in onCreateView. It must be non-null before initView runs, because a
     * switch on a null String throws NullPointerException.
     */
    private String selectType;//从activity传过来的，就是是哪一个行为，里面封装了上面的常量路由
    //####################数据部分
    private String str = "";
    /**
     * The current page, reset to 1 by fetchData and setStr and pre-incremented by the load-more
     * listener. The str field above holds the keyword of the last search, which setStr compares
     * against to skip repeats.
     */
    private int page = 1;
    /**
     * Each list is passed to its adapter in onCreateView, and the init*List methods change it in
     * place before calling notifyDataSetChanged. Replacing a list object here would detach it from
     * the adapter. The users list is the exception: the user adapter keeps its own data through
     * addAll and clear.
     */
    List<QuestionExpertAllBean.DataBean.RowsBean> dazhuList = new ArrayList<>();
    List<QuestionListResultBean> wendaList = new ArrayList<>();
    List<CreateArticleBean.DataBean.RowsBean> authors = new ArrayList<>();
    List<BuyCircleDynamicBean.DataBean.RowsBean> wikis = new ArrayList<>();
    List<FindCircleListsBean.DataBean.RowsBean> circles = new ArrayList<>();
    List<BuyLiveBean.DataBean.RowsBean> zhibos = new ArrayList<>();
    List<BuyCourseBean.DataBean.RowsBean> kechengs = new ArrayList<>();
    List<BuyCollectionBean.DataBean.RowsBean> zhuanlans = new ArrayList<>();
    List<BuyActivityBean.DataBean.RowsBean> activitys = new ArrayList<>();
    List<AuthorEntity> users = new ArrayList<>();

    /**
     * 各个搜索界面的adapter
     */
    SearchBuyCircleDynamicAdapter mSearchBuyCircleDynamicAdapter;
    /**
     * Only the adapter for the current selectType is created in onCreateView; the others stay
     * null. That is why the fresh-search branches of the init*List methods check for null first.
     */
    QAquestionAdapter mWenDaAdapter;
    CreateArticleAdapter mArticleAdapter;
    SeaForYongHuAdapter mUserAdapter;
    CircleFindListAdapter mCircleAdapter;
    BuyCollectionAdapter mZhuanLanAdapter;
    BuyCourseAdapter mKeChengAdapter;
    BuyLiveAdapter mZhiBoAdapter;
    BuyActivityAdapter mActivityAdapter;
    ExpertAllListAdapter mDaZhuAdapter;

    //############################以下是用于改变搜索条件的
    private String sort_zonghe = "";//综合排序的传入后台的数据
    /**
     * Filter values sent with every request. An empty string, the starting value, is sent when no
     * filter is chosen. The dismiss listeners fill them through the getDescBySort*Name mappers or,
     * for the field filter, the chosen id.
     */
    private String sort_price = "";//价格排序的传入后台的数据
    private String sort_time = "";//时间排序的传入后台的数据
    private String sort_lingyu = "";//领域排序的传入后台的数据

    public SearchFragmentV1() {
        // Required empty public constructor
    }

    /**
     * Factory that stores the route key under "selectType" in the arguments, so onCreateView can
     * read it back after the fragment is created or recreated.
     */
    public static SearchFragmentV1 newInstance(String selectType) {
        SearchFragmentV1 fragment = new SearchFragmentV1();
        Bundle args = new Bundle();
        args.putString("selectType", selectType);
        fragment.setArguments(args);
        return fragment;
    }


    //###############异步加载的数据
    public void loadNews(String str, int pagerIndex, final int type) {
        /**===================针对不同的tag执行不同请求===================**/

        Map<String, String> map = new HashMap<>();
        // Builds the endpoint from Url.logURL plus a per-type path plus the login suffix from Url.
        // For All and any unknown selectType the url stays an empty string, and the request is
        // still sent.
        String url = "";
        // selectType must be one of the route constants. The type parameter is not read here; it
        // is only carried through to loadResult so the reply can be handled as a fresh search
        // (102) or a page append (100).
        switch (selectType) {
            case All:
                //综合搜索

                break;

            case QUESTION:
                //提问搜索
                url = Url.logURL + "/v1/expertquestion/search" + new Url().getLoginUrl();
                break;

            case ARTICLE:
                //文章搜索
                url = Url.logURL + "/v1/article/search" + new Url().getLoginUrl();
                break;

            case USER:
                //用户搜索
                url = Url.logURL + "/v1/user/search" + new Url().getLoginUrl();
                break;

            case CIRCLE:
                //圈子搜索
                url = Url.logURL + "/v1/circle/search" + new Url().getLoginUrl();
                break;

            case COLUMN_COLLECTION:
                //专栏数据的搜索
                url = Url.logURL + "/v1/collection/search" + new Url().getLoginUrl();
                break;
            case COLUMN_CLASS:
                //课程数据的搜索
                url = Url.logURL + "/v1/course/search" + new Url().getLoginUrl();
                break;
            case COLUMN_LIVE:
                //直播数据的搜索
                url = Url.logURL + "/v1/live/search" + new Url().getLoginUrl();
                break;
            case ACTIVITY:
                //活动数据的搜索
                url = Url.logURL + "/v1/activity/search" + new Url().getLoginUrl();
                break;
            case ZHIKA:
                //专家数据的搜索
                url = Url.logURL + "/v1/expert/search" + new Url().getLoginUrl();
                break;
            case ZHITI:
                //圈子动态的搜索
                url = Url.logURL + "/v1/circle_dynamic/search" + new Url().getLoginUrl();
                break;

            default:
                break;
        }
        /**===================针对排序的条件===================**/


        map.put("key", str);
        // Every filter is sent on every request, even for tabs whose filter bar is hidden. Those
        // values stay at their empty default unless a dropdown changed them.
        map.put("orderby", sort_zonghe);
        map.put("price_filter", sort_price);
        map.put("time_filter", sort_time);
        map.put("classify_filter", sort_lingyu);
        Log.e("tag", "请求的过滤参数  " + selectType + " " + sort_zonghe + " " + sort_price + " " + sort_time + " " + sort_lingyu + " " + str);

        // Myxhttp.GetPage takes the page index separately from the query map. For example, a
        // second load-more after a fresh search asks for page 3.
        new Myxhttp().GetPage(url, pagerIndex, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On a network failure both indicators are stopped. Load-more is marked as failed
                // rather than finished, so the user can pull to load again.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore(false);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // Only the refresh header is stopped here. The load-more footer is finished later
                // in loadResult, in setFinishLoadMore or in the error branches.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                loadResult(s, type);
            }
        });
    }

    //每个界面的过滤条件不一样，所以要有对应的转换，里面的标签都是与sort接口文档是对应，并且为英文
    private String getDescBySortZongHeName(String name) {
        // Turns the label shown in the ranking dropdown into the orderby value sent to the server.
        // Different tabs use different labels for the same value, so "最新回答" and "最新" both give
        // "time_desc", and "被 Get 最多" and "最多Get" both give "geted_desc".
        String desc = "";
        // The name must be non-null, since a switch on a null String throws. Any label not listed,
        // including "综合排序", maps to an empty string, which sends no ordering.
        switch (name) {
            // Matches only the literal route key "param0", which gives an empty string like the
            // default branch.
            case All:

                break;
            case "最新回答":
                desc = "time_desc";
                break;
            case "热门排序":
                desc = "heat_desc";
                break;
            case "回答最多":
                desc = "answer_desc";
                break;
            case "主题最多":
                desc = "dynamic_desc";
                break;
            case "成员最多":
                desc = "member_desc";
                break;
            case "粉丝最多":
                desc = "fans_desc";
                break;
            case "被 Get 最多":
                desc = "geted_desc";
                break;
            case "最新":
                desc = "time_desc";
                break;
            case "热门":
                desc = "heat_desc";
                break;
            case "最多Get":
                desc = "geted_desc";
                break;
            case "综合排序":
            default:
                desc = "";
                break;

        }
        return desc;
    }

    /**
     * 根据价格排序名来得到相应的参数
     *
     * @param name
     * @return
     */
    private String getDescBySortPriceName(String name) {
        // Maps "免费" to "free" and "付费" to "pay". Any other label, such as the default "全部价格" that
        // onClick creates, gives an empty string, so no price filter is applied.
        String desc = "";
        switch (name) {
            case All:

                break;

            case "免费":
                desc = "free";
                break;

            case "付费":
                desc = "pay";
                break;

            default:
                desc = "";
                break;

        }
        return desc;
    }

    /**
     * 根据时间排序名来得到相应的参数
     *
     * @param name
     * @return
     */
    private String getDescBySortTimeName(String name) {
        // Turns a time-range label into a number of days as a string. For example, "最近一周" gives
        // "7" and "最近半年" gives "180". "全部时间" and any unknown label leave it empty, which means no
        // time filter. The name must be non-null.
        String desc = "";
        switch (name) {
            case "最近一天":
                desc = "1";
                break;
            case "最近一周":
                desc = "7";
                break;
            case "最近半年":
                desc = "180";
                break;
            case "最近一月":
                desc = "30";
                break;
            case "最近一年":
                desc = "365";
                break;
            case "全部时间":
                desc = "";
                break;


        }
        return desc;
    }

    /**
     * Runs on the success path of loadNews. It parses the envelope into Code first and then, only
     * when the code is 0, parses the same JSON again into the tab's specific bean.
     */
    private void loadResult(final String s, int type) {
        /**===================针对不同的tag执行不同请求===================**/
        MyGson gson = new MyGson();
        // The code field decides the branch: 0 means rows are present, 2 is treated as no more
        // data, and any other value is an error.
        Code code = gson.Gson(s, Code.class);
        // On success, each case passes its rows on only if the list is non-empty. An empty rows
        // list therefore leaves the displayed list and the footer state as they were. Each case
        // reads getData().getRows() with no null check.
        if (code.getCode() == 0) {
            switch (selectType) {
                case All:
                    break;
                case QUESTION:
                    //提问搜索
                    List<ExpertQuestionListsBean.DataBean.RowsBean> rows = gson.Gson(s, ExpertQuestionListsBean.class).getData().getRows();
                    if (!rows.isEmpty()) {
                        // Question rows are wrapped by setDataWenDa so QAquestionAdapter receives
                        // QuestionListResultBean items.
                        initWenDaList(type, 110, setDataWenDa(rows));
                    }
                    break;
                case ARTICLE:
                    //文章解析
                    List<CreateArticleBean.DataBean.RowsBean> rows1 = gson.Gson(s, CreateArticleBean.class).getData().getRows();
                    if (!rows1.isEmpty()) {
                        initArticleList(type, 110, rows1);
                    }
                    break;

                case USER:
                    //用户搜索
                    List<AuthorEntity> rows2 = gson.Gson(s, UserListBean.class).getData().getRows();
                    if (!rows2.isEmpty()) {
                        initUsersList(type, 110, rows2);
                    }
                    break;

                case CIRCLE:
                    //圈子搜索
                    List<FindCircleListsBean.DataBean.RowsBean> rows3 = gson.Gson(s, FindCircleListsBean.class).getData().getRows();
                    if (!rows3.isEmpty()) {
                        initCircleList(type, 110, rows3);
                    }
                    break;

                case COLUMN_COLLECTION:
                    //专栏数据的搜索
                    List<BuyCollectionBean.DataBean.RowsBean> rows4 = gson.Gson(s, BuyCollectionBean.class).getData().getRows();
                    if (!rows4.isEmpty()) {
                        initZhuanLanList(type, 110, rows4);
                    }
                    break;
                case COLUMN_CLASS:
                    //课程数据的搜索
                    List<BuyCourseBean.DataBean.RowsBean> rows5 = gson.Gson(s, BuyCourseBean.class).getData().getRows();
                    if (!rows5.isEmpty()) {
                        initClassList(type, 110, rows5);
                    }
                    break;
                case COLUMN_LIVE:
                    //直播数据的搜索
                    List<BuyLiveBean.DataBean.RowsBean> rows6 = gson.Gson(s, BuyLiveBean.class).getData().getRows();
                    if (!rows6.isEmpty()) {
                        initZhiBoList(type, 110, rows6);
                    }
                    break;
                case ACTIVITY:
                    //活动数据的搜索
                    List<BuyActivityBean.DataBean.RowsBean> rows7 = gson.Gson(s, BuyActivityBean.class).getData().getRows();
                    if (!rows7.isEmpty()) {
                        initActivityList(type, 110, rows7);
                    }
                    break;
                case ZHIKA:
                    //专家数据的搜索
                    List<SearchZhikaBean.DataBean.RowsBean> rows8 = gson.Gson(s, SearchZhikaBean.class).getData().getRows();
                    if (!rows8.isEmpty()) {
                        // Expert rows come from SearchZhikaBean but the expert adapter takes
                        // QuestionExpertAllBean rows, so setDataDaZhu converts each one first.
                        initDaZhuList(type, 110, setDataDaZhu(rows8));
                    }
                    break;
                case ZHITI:
                    //圈子动态的搜索
                    List<BuyCircleDynamicBean.DataBean.RowsBean> rows9 = gson.Gson(s, BuyCircleDynamicBean.class).getData().getRows();
                    if (!rows9.isEmpty()) {
                        initZhuTiList(type, 110, rows9);
                    }
                    break;

                default:
                    break;
            }
        } else {
            // Code 2 on a load-more (100, or 103 handled the same way) shows the no-more toast and
            // locks the footer with setLoadmoreFinished(true). On a fresh search (102) the list is
            // emptied instead. fetchData and setStr clear that lock on the next new search.
            if (code.getCode() == 2) {
                if (type == 103) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadmore();
                        //底部刷新完毕，使其不可以再刷新了
                        refreshLayout.setLoadmoreFinished(true);
                    }
                } else {
                    if (type == 100) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadmore();
                            //底部刷新完毕，使其不可以再刷新了
                            refreshLayout.setLoadmoreFinished(true);
                        }
                    } else {
                        // Any other type with code 2 is ignored.
                        if (type == 102) {
                            setSearchEmptyView();
                        }
                    }
                }
            } else {
                // Any other non-zero code also empties the list on a fresh search. On a load-more
                // it shows the error toast and finishes the footer as failed.
                if (type == 102) {
                    setSearchEmptyView();
                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadmore(false);
                    }
                }
            }
        }
    }

    /**
     * 设置搜索的空白列表的Adapter
     */
    private void setSearchEmptyView() {
        // Empties the current tab's list after a fresh search finds nothing. Each case acts only
        // if the adapter was created, and it clears the backing list before notifying so the
        // RecyclerView reads the new, zero size.
        switch (selectType) {
            case All:
                break;
            case QUESTION:
                //提问搜索
                if (mWenDaAdapter != null) {
                    if (wendaList != null) {
                        wendaList.clear();
                        mWenDaAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case ARTICLE:
                //文章解析
                if (mArticleAdapter != null) {
                    if (authors != null) {
                        authors.clear();
                        mArticleAdapter.notifyDataSetChanged();
                    }
                }
                break;

            case USER:
                //用户搜索
                if (mUserAdapter != null) {
                    if (users != null) {
                        // The user adapter owns its data, so clearing goes through the adapter
                        // itself rather than through the users field.
                        mUserAdapter.clear();
                    }
                }
                break;

            case CIRCLE:
                //圈子搜索
                if (mCircleAdapter != null) {
                    if (circles != null) {
                        circles.clear();
                        mCircleAdapter.notifyDataSetChanged();
                    }
                }
                break;

            case COLUMN_COLLECTION:
                //专栏数据的搜索
                if (mZhuanLanAdapter != null) {
                    if (zhuanlans != null) {
                        zhuanlans.clear();
                        // Here both the shared list and the adapter are cleared. The list is also
                        // the adapter's own list as passed in onCreateView, and clear() on the
                        // adapter is part of BuyCollectionAdapter's own API.
                        mZhuanLanAdapter.clear();
                        mZhuanLanAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case COLUMN_CLASS:
                //课程数据的搜索
                if (mKeChengAdapter != null) {
                    if (kechengs != null) {
                        kechengs.clear();
                        mKeChengAdapter.clear();
                        mKeChengAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case COLUMN_LIVE:
                //直播数据的搜索
                if (mZhiBoAdapter != null) {
                    if (zhibos != null) {
                        zhibos.clear();
                        mZhiBoAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case ACTIVITY:
                //活动数据的搜索
                if (mActivityAdapter != null) {
                    if (activitys != null) {
                        activitys.clear();
                        mActivityAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case ZHIKA:
                //专家数据的搜索
                if (mDaZhuAdapter != null) {
                    if (dazhuList != null) {
                        dazhuList.clear();
                        mDaZhuAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case ZHITI:
                //圈子动态的搜索
                if (mSearchBuyCircleDynamicAdapter != null) {
                    if (wikis != null) {
                        wikis.clear();
                        mSearchBuyCircleDynamicAdapter.notifyDataSetChanged();
                    }
                }
                break;

            default:
                break;
        }

    }

    //每一项都有对应的标签，所以直接让他来装，这里的字段是一一对应的
    private List<QuestionExpertAllBean.DataBean.RowsBean> setDataDaZhu(List<SearchZhikaBean.DataBean.RowsBean> mDaTiList) {
        // Copies each search-result expert into the nested QuestionExpertAllBean shape: a RowsBean
        // holding an ExpertUserBean, which holds a UserstatBean with the answer and get counts. It
        // returns an empty list for null or empty input.
        List<QuestionExpertAllBean.DataBean.RowsBean> mResult = new ArrayList<>();
        if (mDaTiList == null || mDaTiList.isEmpty()) {
        } else {
            mResult.clear();
            for (SearchZhikaBean.DataBean.RowsBean item : mDaTiList) {
                QuestionExpertAllBean.DataBean.RowsBean bean = new QuestionExpertAllBean.DataBean.RowsBean();
                QuestionExpertAllBean.DataBean.RowsBean.ExpertUserBean expertUserBean = new QuestionExpertAllBean.DataBean.RowsBean.ExpertUserBean();
                QuestionExpertAllBean.DataBean.RowsBean.ExpertUserBean.UserstatBean userstatBean = new QuestionExpertAllBean.DataBean.RowsBean.ExpertUserBean.UserstatBean();
                // Each row must have a non-null userstat, since its counts are read with no check.
                userstatBean.setAnswer_amount(item.getUserstat().getAnswer_amount());
                userstatBean.setGeted_amount(item.getUserstat().getGeted_amount());
                expertUserBean.setIs_expert(item.getIs_expert());
                // allow_question and allow_hided are turned into Strings by concatenating "",
                // because the target bean stores them as text. A value of 1, for example, becomes
                // "1".
                expertUserBean.setAllow_question(item.getAllow_question() + "");
                expertUserBean.setAllow_hided(item.getAllow_hided() + "");
                expertUserBean.setAllow_asked(item.getAllow_asked());
                expertUserBean.setAllow_trial(item.getAllow_trial());
                expertUserBean.setExpert_level_name(item.getExpert_level_name());
                expertUserBean.setQuestion_fee(item.getQuestion_fee());
                expertUserBean.setCompany(item.getCompany());
                expertUserBean.setPosition(item.getPosition());
                expertUserBean.setNickname(item.getNickname());
                expertUserBean.setFace(item.getFace());
                expertUserBean.setId(item.getId());
                expertUserBean.setUserstat(userstatBean);

                // The search row has a single id, so it fills the row id, the user id and the
                // nested expert id alike.
                bean.setId(item.getId());
                //用户id与Id是一样的
                bean.setUserid(item.getId());
                bean.setExpert_user(expertUserBean);

                mResult.add(bean);
            }
        }

        return mResult;
    }

    //每一项都有对应的标签，所以直接让他来装，这里的字段是一一对应的
    private List<QuestionListResultBean> setDataWenDa(List<ExpertQuestionListsBean.DataBean.RowsBean> mDaTiList) {
        // Wraps each question row unchanged in a QuestionListResultBean whose type marks it as an
        // expert question answer. It returns an empty list for null or empty input.
        List<QuestionListResultBean> mResult = new ArrayList<>();
        if (mDaTiList == null || mDaTiList.isEmpty()) {
        } else {
            mResult.clear();
            for (int i = 0; i < mDaTiList.size(); i++) {
                QuestionListResultBean bean = new QuestionListResultBean();
                //加入标签为wenda编码
                bean.setType("expert_question_answer");
                bean.setFeedListRows(mDaTiList.get(i));
                mResult.add(bean);
            }
        }

        return mResult;
    }

    /**
     * The same pattern as every init*List method. Type 102 replaces the list contents with this
     * page, and only when the adapter exists. Type 100 appends the page, refreshes, and passes the
     * page size to setFinishLoadMore. Other type values change nothing.
     */
    private void initZhuTiList(int type, int tag, List<BuyCircleDynamicBean.DataBean.RowsBean> rows9) {
        switch (type) {
            case 102:
                if (mSearchBuyCircleDynamicAdapter != null) {
                    wikis.clear();
                    wikis.addAll(rows9);
                    mSearchBuyCircleDynamicAdapter.notifyDataSetChanged();
                }
                break;
            // The append branch does not check the adapter for null. It is reached only from the
            // load-more listener, and that listener calls fetchData instead whenever adapter is
            // null.
            case 100:
                wikis.addAll(rows9);
                mSearchBuyCircleDynamicAdapter.notifyDataSetChanged();
                setFinishLoadMore(rows9.size());
                break;
        }
    }

    /**
     * Expert results, already converted by setDataDaZhu; replaces on 102 and appends on 100 as in
     * initZhuTiList.
     */
    private void initDaZhuList(int type, int tag, List<QuestionExpertAllBean.DataBean.RowsBean> rows8) {
        switch (type) {
            case 102:
                if (mDaZhuAdapter != null) {
                    dazhuList.clear();
                    dazhuList.addAll(rows8);
                    mDaZhuAdapter.notifyDataSetChanged();
                }
                break;
            case 100:
                dazhuList.addAll(rows8);
                mDaZhuAdapter.notifyDataSetChanged();
                setFinishLoadMore(rows8.size());
                break;
        }
    }

    /**
     * Activity results; replaces on 102 and appends on 100, bound to the activitys list.
     */
    private void initActivityList(int type, int tag, List<BuyActivityBean.DataBean.RowsBean> rows7) {
        switch (type) {
            case 102:
                if (mActivityAdapter != null) {
                    activitys.clear();
                    activitys.addAll(rows7);
                    mActivityAdapter.notifyDataSetChanged();
                }
                break;
            case 100:
                activitys.addAll(rows7);
                mActivityAdapter.notifyDataSetChanged();
                setFinishLoadMore(rows7.size());
                break;
        }
    }

    /**
     * Live results; replaces on 102 and appends on 100, bound to the zhibos list.
     */
    private void initZhiBoList(int type, int tag, List<BuyLiveBean.DataBean.RowsBean> rows6) {
        switch (type) {
            case 102:
                if (mZhiBoAdapter != null) {
                    zhibos.clear();
                    zhibos.addAll(rows6);
                    mZhiBoAdapter.notifyDataSetChanged();
                }
                break;
            case 100:
                zhibos.addAll(rows6);
                mZhiBoAdapter.notifyDataSetChanged();
                setFinishLoadMore(rows6.size());
                break;
        }
    }


    /**
     * Course results; replaces on 102 and appends on 100, bound to the kechengs list.
     */
    private void initClassList(int type, int tag, List<BuyCourseBean.DataBean.RowsBean> rows5) {
        switch (type) {
            case 102:
                if (mKeChengAdapter != null) {
                    kechengs.clear();
                    kechengs.addAll(rows5);
                    mKeChengAdapter.notifyDataSetChanged();
                }
                break;
            case 100:
                kechengs.addAll(rows5);
                mKeChengAdapter.notifyDataSetChanged();
                setFinishLoadMore(rows5.size());
                break;
        }
    }

    /**
     * Collection results; replaces on 102 and appends on 100, bound to the zhuanlans list.
     */
    private void initZhuanLanList(int type, int tag, List<BuyCollectionBean.DataBean.RowsBean> rows4) {
        switch (type) {
            case 102:
                if (mZhuanLanAdapter != null) {
                    zhuanlans.clear();
                    zhuanlans.addAll(rows4);
                    mZhuanLanAdapter.notifyDataSetChanged();
                }
                break;
            case 100:
                zhuanlans.addAll(rows4);
                mZhuanLanAdapter.notifyDataSetChanged();
                setFinishLoadMore(rows4.size());
                break;
        }
    }

    /**
     * Circle results; replaces on 102 and appends on 100, bound to the circles list.
     */
    private void initCircleList(int type, int tag, List<FindCircleListsBean.DataBean.RowsBean> rows2) {
        switch (type) {
            case 102:
                if (mCircleAdapter != null) {
                    circles.clear();
                    circles.addAll(rows2);
                    mCircleAdapter.notifyDataSetChanged();
                }
                break;
            case 100:
                circles.addAll(rows2);
                mCircleAdapter.notifyDataSetChanged();
                setFinishLoadMore(rows2.size());
                break;
        }
    }

    /**
     * Unlike the others, the rows are pushed into SeaForYongHuAdapter through clear and addAll,
     * because that adapter was built without a shared list. The users field is cleared but never
     * filled.
     */
    private void initUsersList(int type, int tag, List<AuthorEntity> authors) {
        switch (type) {
            case 102:
                if (mUserAdapter != null) {
                    users.clear();
                    mUserAdapter.clear();
                    mUserAdapter.addAll(authors);
                    mUserAdapter.notifyDataSetChanged();
                }
                break;
            case 100:
                mUserAdapter.addAll(authors);
                mUserAdapter.notifyDataSetChanged();
                setFinishLoadMore(authors.size());
                break;
        }
    }

    /**
     * The parameter shadows the authors field, so this.authors is the list bound to
     * CreateArticleAdapter and authors is the page just parsed.
     */
    private void initArticleList(int type, int tag, List<CreateArticleBean.DataBean.RowsBean> authors) {
        switch (type) {
            case 102:
                if (mArticleAdapter != null) {
                    this.authors.clear();
                    this.authors.addAll(authors);
                    mArticleAdapter.notifyDataSetChanged();
                }
                break;
            case 100:
                this.authors.addAll(authors);
                mArticleAdapter.notifyDataSetChanged();
                setFinishLoadMore(authors.size());
                break;
        }
    }

    /**
     * Question results, already wrapped by setDataWenDa; replaces on 102 and appends on 100 as in
     * initZhuTiList.
     */
    private void initWenDaList(int type, int tag, List<QuestionListResultBean> rows) {
        switch (type) {
            case 102:
                if (mWenDaAdapter != null) {
                    wendaList.clear();
                    wendaList.addAll(rows);
                    mWenDaAdapter.notifyDataSetChanged();
                }
                break;
            case 100:
                wendaList.addAll(rows);
                mWenDaAdapter.notifyDataSetChanged();
                setFinishLoadMore(rows.size());
                break;
        }
    }

    //####################事件部分
    private void initEvent() {
        // Must run after injection in onCreateView, since every view used here comes from
        // @ViewInject.
        irc.setHasFixedSize(true);
        comprehensive_ranking.setOnClickListener(this);
        all_time.setOnClickListener(this);
        all_price.setOnClickListener(this);
        send_time.setOnClickListener(this);
        choose_part.setOnClickListener(this);
        // Each dismiss callback runs a new search only when the chosen label differs from the
        // stored one. It always updates the arrow, the bar text and the overlay state. sort_bean
        // is created in onClick before this dropdown is first shown from this class.
        rinkingView.setDissMissListener(new RinkingView.DissMissListener() {
            @Override
            public void backBean(RinkingView.RinkBean backBean) {
                if (!sort_bean.getName().equals(backBean.getName())) {
                    sort_bean = backBean;
                    sort_zonghe = getDescBySortZongHeName(backBean.getName());
                    fetchData();
                }
                // Runs after the search has started, so the arrow shows the dropdown's state as
                // the view reports it after closing.
                setDrawableRight(rinkingView);
                comprehensive_ranking_tv.setText(backBean.getName());
                setHideAction();
            }
        });

        // Price dropdown: the label becomes "free", "pay" or an empty string through
        // getDescBySortPriceName. The search is repeated only on a change.
        priceView.setDissMissListener(new PriceView.DissMissListener() {
            @Override
            public void backBean(PriceView.RinkBean backBean) {
                if (!price_bean.getName().equals(backBean.getName())) {
                    price_bean = backBean;
                    sort_price = getDescBySortPriceName(backBean.getName());
                    fetchData();
                }
                setDrawableRight_Price(priceView);
                all_price_tv.setText(backBean.getName());
                setHideAction();
            }
        });
        // Time dropdown: for example, picking "最近一年" sets sort_time to "365" and searches again,
        // unless that label was already selected.
        timeView.setDissMissListener(new TimeView.DissMissListener() {
            @Override
            public void backBean(TimeView.RinkBean backBean) {
                if (!time_bean.getName().equals(backBean.getName())) {
                    time_bean = backBean;
                    sort_time = getDescBySortTimeName(backBean.getName());
                    fetchData();
                }
                setDrawableRight_Time(timeView);
                all_time_tv.setText(backBean.getName());
                setHideAction();
            }
        });
        // The field dropdown reports by id rather than by name. An empty id means the filter was
        // cleared, and a null bean is ignored entirely, so the overlay is not hidden either.
        classifyView.setDissMissListener(new ClassifyView.DissMissListener() {
            @Override
            public void backBean(ClassifyView.RinkBean backBean) {
                if (backBean != null) {
                    // Clearing resets the label and its color and empties sort_lingyu. It searches
                    // again only if the bean asks for a request, so a reset can update the bar
                    // without reloading.
                    if (TextUtils.isEmpty(backBean.getId())) {
                        classify_bean = backBean;
                        choose_part_tv.setText("筛选领域");
                        choose_part_tv.setTextColor(getResources().getColor(R.color.black_33));
                        //请求清空领域的网络
                        sort_lingyu = "";
                        if (backBean.isRequest()) {
                            fetchData();
                        }
                    } else {
                        // A non-empty id different from the stored one becomes the new
                        // classify_filter value and triggers a search. classify_bean is created in
                        // onClick before the dropdown is first shown.
                        if (!backBean.getId().equals(classify_bean.getId())) {
                            classify_bean = backBean;
                            choose_part_tv.setText(backBean.getName());
                            Log.d(TAG, "返回的内容是 " + backBean.getName() + " 左边的位置 " + backBean.getLeftPos());
                            sort_lingyu = backBean.getId();
                            fetchData();
                        }
                        // Any non-empty selection, changed or not, gets the highlight color.
                        choose_part_tv.setTextColor(getResources().getColor(R.color.YellowGray));
                    }

                    setDrawableRight_Classify(classifyView);
                    setHideAction();
                }
            }
        });

    }

    /**
     * Ends the dropdown-open state. It re-enables pull-to-refresh and posts ShowFuGaiViewEvent(2)
     * to whoever subscribes.
     */
    private void setHideAction() {
        isShowView = false;
        refreshLayout.setEnableRefresh(true);
        EventBus.getDefault().post(new ShowFuGaiViewEvent(2));
    }

    /**
     * Begins the dropdown-open state. Pull-to-refresh is disabled so a pull cannot start while a
     * dropdown covers the list, and ShowFuGaiViewEvent(1) is posted.
     */
    private void setShowAction() {
        isShowView = true;
        refreshLayout.setEnableRefresh(false);
        EventBus.getDefault().post(new ShowFuGaiViewEvent(1));
    }

    private void initView() {
        //选择switch，设置一些开始显示的状态
        switch (selectType) {
            // Only sets bars to VISIBLE; any bar not named for a type keeps the visibility from
            // the layout. The set shown per type decides which sort_* values the user can change.
            case All:
                //综合数据，不显示任何排序选项
                break;
            case QUESTION:
                //提问数据显示，所有条件
                comprehensive_ranking.setVisibility(View.VISIBLE);
                all_time.setVisibility(View.VISIBLE);
                all_price.setVisibility(View.VISIBLE);
                choose_part.setVisibility(View.VISIBLE);
                break;
            case ARTICLE:
                //文章解析
                comprehensive_ranking.setVisibility(View.VISIBLE);
                all_time.setVisibility(View.VISIBLE);
                break;
            case ZHITI:
                //圈子动态的搜索
                comprehensive_ranking.setVisibility(View.VISIBLE);
                all_time.setVisibility(View.VISIBLE);
                break;
            case CIRCLE:
                //圈子搜索
                comprehensive_ranking.setVisibility(View.VISIBLE);
                all_price.setVisibility(View.VISIBLE);
                break;
            case COLUMN_CLASS:
                //课程数据的搜索
                break;
            case COLUMN_LIVE:
                //直播数据的搜索
                comprehensive_ranking.setVisibility(View.VISIBLE);
                all_price.setVisibility(View.VISIBLE);
                break;
            case COLUMN_COLLECTION:
                //专栏数据的搜索
                break;
            case ACTIVITY:
                //活动数据的搜索
                break;
            case ZHIKA:
                //专家数据的搜索
                comprehensive_ranking.setVisibility(View.VISIBLE);
                all_price.setVisibility(View.VISIBLE);
                choose_part.setVisibility(View.VISIBLE);
                break;
            case USER:
                break;

            default:
                break;
        }
    }

    /**
     * Starts a fresh search from the keyword held by the host activity. The host must be a
     * SearchActivity, or the cast throws.
     */
    @Override
    public void fetchData() {
        str = ((SearchActivity) getActivity()).getStr();
        page = 1;
        // With an empty keyword nothing is requested, and only the refresh header is stopped so a
        // pull does not spin forever.
        if (TextUtils.isEmpty(str)) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else {
            // Re-opens the footer in case an earlier short page or code 2 had locked it.
            if (refreshLayout != null) {
                refreshLayout.setLoadmoreFinished(false);
            }
            loadNews(str, page, 102);
        }
    }


    /**
     * Order matters here. Injection must come first, then selectType, which initView and the
     * adapter switch read. The listeners are set up before the adapter exists, but they only fire
     * after the view is shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = x.view().inject(this, inflater, container);

        // With no arguments, selectType stays null and the switch in initView throws.
        if (this.getArguments() != null) {
            //get全局传过来的值
            selectType = this.getArguments().getString("selectType");
        }
        initView();
        initEvent();


        // Pull-to-refresh re-opens load-more and repeats the search from page 1 with the
        // activity's current keyword.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            if (refreshLayout != null) {
                refreshLayout.setLoadmoreFinished(false);
            }
            fetchData();
        });
        refreshLayout.setEnableLoadmore(true);
        // Load-more falls back to a fresh search when there is no keyword yet or no adapter.
        // Otherwise it asks for the next page; after a fresh search, page goes from 1 to 2.
        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            if (TextUtils.isEmpty(str) || adapter == null) {
                fetchData();
            } else {
                loadNews(str, ++page, 100);
            }
        });
        // onCreateView can run more than once for the same instance, and registering twice would
        // throw. The check avoids that, and onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

//初始化Recycleview的适配器
        switch (selectType) {
            case All:
                break;
            // Each adapter is built around the matching list field, so later in-place changes to
            // that list are what it shows. The fromWhere value and the string constructor
            // arguments are opaque to this class and passed as given.
            case QUESTION:
                //提问搜索
                mWenDaAdapter = new QAquestionAdapter(getContext(), wendaList, "qa_question");
                mWenDaAdapter.setFromWhere("search");
                adapter = mWenDaAdapter;
                break;
            case ARTICLE:
                //文章解析
                mArticleAdapter = new CreateArticleAdapter(getContext(), authors, "from_home_article");
                mArticleAdapter.setFromWhere("search");
                adapter = mArticleAdapter;
                break;

            case ZHITI:
                //圈子内子动态
                mSearchBuyCircleDynamicAdapter = new SearchBuyCircleDynamicAdapter(getContext(), wikis, "from_circle_topic");
                mSearchBuyCircleDynamicAdapter.setFromWhere("search");
                adapter = mSearchBuyCircleDynamicAdapter;
                break;

            case USER:
                //用户搜索
                mUserAdapter = new SeaForYongHuAdapter(getContext(), selectType);
                mUserAdapter.setOnItemClickListener(position -> {
                    String uid = mUserAdapter.getAllData().get(position).getId();
                    SkipHelper.skipUCenterActivity(getActivity(), uid);
                });
                adapter = mUserAdapter;
                break;
            case CIRCLE:
                //圈子搜索
                mCircleAdapter = new CircleFindListAdapter(getContext(), circles);

                adapter = mCircleAdapter;

                break;

            case COLUMN_COLLECTION:
                //专栏数据的搜索
                mZhuanLanAdapter = new BuyCollectionAdapter(getContext(), zhuanlans, "from_classroom_live");
                adapter = mZhuanLanAdapter;

                break;
            case COLUMN_CLASS:
                //课程数据的搜索

                mKeChengAdapter = new BuyCourseAdapter(getContext(), kechengs, "from_classroom_course");
                adapter = mKeChengAdapter;

                break;
            case COLUMN_LIVE:
                //直播数据的搜索
                mZhiBoAdapter = new BuyLiveAdapter(getContext(), zhibos, "from_classroom_live");
                adapter = mZhiBoAdapter;

                break;
            case ACTIVITY:
                //活动数据的搜索
                mActivityAdapter = new BuyActivityAdapter(getContext(), activitys, "from_classroom_activity");
                adapter = mActivityAdapter;
                break;
            case ZHIKA:
                //专家数据的搜索
                mDaZhuAdapter = new ExpertAllListAdapter(getContext(), dazhuList);
                mDaZhuAdapter.setFromWhere("search");
                adapter = mDaZhuAdapter;
                break;


            default:
                break;
        }
        // Change animations are turned off so notifyDataSetChanged redraws rows without the
        // default change cross-fade. The cast assumes the default animator, which is a
        // SimpleItemAnimator.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        irc.setLayoutManager(manager);
        ((SimpleItemAnimator) irc.getItemAnimator()).setSupportsChangeAnimations(false);
        // For All or an unknown type, adapter is null, so the list shows nothing.
        irc.setAdapter(adapter);
        return view;
    }

    /**
     * Each bar first closes the other three dropdowns and resets their arrows, then toggles its
     * own. At most one dropdown is therefore open after a click.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comprehensive_ranking:
                //综合排序
                setPriceViewStatus();
                setTimeViewStatus();
                setClassifyViewStatus();
                // On first open, a default bean ("综合排序", "全部时间", "全部价格", or a field bean built
                // with 0) is created and passed with selectType, so the dropdown can show options
                // for this tab.
                if (rinkingView.getVisibility() == View.VISIBLE) {
                    rinkingView.setVisibility(View.GONE);
                    setHideAction();
                } else {
                    if (sort_bean == null) {
                        sort_bean = new RinkingView.RinkBean("综合排序", true);
                    }
                    rinkingView.setVisibility(View.VISIBLE, sort_bean, selectType);
                    setShowAction();
                }
                // Called after the toggle so the arrow points up exactly when the dropdown is now
                // visible.
                setDrawableRight(rinkingView);
                break;
            case R.id.all_time:
                //全部时间
                setRinkingViewStatus();
                setPriceViewStatus();
                setClassifyViewStatus();
                if (timeView.getVisibility() == View.VISIBLE) {
                    timeView.setVisibility(View.GONE);
                    setHideAction();
                } else {
                    if (time_bean == null) {
                        time_bean = new TimeView.RinkBean("全部时间", true);
                    }
                    timeView.setVisibility(View.VISIBLE, time_bean, selectType);
                    setShowAction();
                }
                setDrawableRight_Time(timeView);
                break;
            case R.id.all_price:
                //全部价格
                setRinkingViewStatus();
                setTimeViewStatus();
                setClassifyViewStatus();
                if (priceView.getVisibility() == View.VISIBLE) {
                    priceView.setVisibility(View.GONE);
                    setHideAction();
                } else {
                    if (price_bean == null) {
                        price_bean = new PriceView.RinkBean("全部价格", true);
                    }
                    priceView.setVisibility(View.VISIBLE, price_bean, selectType);
                    setShowAction();
                }
                setDrawableRight_Price(priceView);
                break;

            case R.id.choose_part:
                //全部领域
                setRinkingViewStatus();
                setPriceViewStatus();
                setTimeViewStatus();
                if (classifyView.getVisibility() == View.VISIBLE) {
                    // The field dropdown closes through setVisibility_Type(GONE, 4) and re-enables
                    // pull refresh directly; setHideAction is not called on this path.
                    classifyView.setVisibility_Type(View.GONE, 4);
                    refreshLayout.setEnableRefresh(true);
                } else {
                    if (classify_bean == null) {
                        classify_bean = new ClassifyView.RinkBean(0);
                    }
                    classifyView.setVisibility(View.VISIBLE, classify_bean, selectType);
                    setShowAction();
                }
                setDrawableRight_Classify(classifyView);
                break;

            default:
                break;
        }
    }

    /**
     * Delivered on the main thread by EventBus, so closing all dropdowns and touching views here
     * is done on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)    //定义回调方法
    public void onCloseViewEvent(CloseViewEvent msg) {
        setAllViewStatus();
    }

    /**
     * The four set*ViewStatus helpers hide one dropdown and refresh its bar arrow without touching
     * the overlay state. The onClick handler covers that state for the dropdown being opened.
     */
    private void setClassifyViewStatus() {
        classifyView.setVisibility(View.GONE);
        setDrawableRight_Classify(classifyView);
    }

    private void setTimeViewStatus() {
        timeView.setVisibility(View.GONE);
        setDrawableRight_Time(timeView);
    }

    private void setPriceViewStatus() {
        priceView.setVisibility(View.GONE);
        setDrawableRight_Price(priceView);
    }

    private void setRinkingViewStatus() {
        rinkingView.setVisibility(View.GONE);
        setDrawableRight(rinkingView);
    }

    /**
     * Closes every dropdown, resets all four arrows and then ends the overlay state once through
     * setHideAction.
     */
    private void setAllViewStatus() {
        rinkingView.setVisibility(View.GONE);
        setDrawableRight(rinkingView);
        classifyView.setVisibility_Type(View.GONE, 4);
        setDrawableRight_Classify(classifyView);
        timeView.setVisibility(View.GONE);
        setDrawableRight_Time(timeView);
        priceView.setVisibility(View.GONE);
        setDrawableRight_Price(priceView);
        setHideAction();
    }

    /**
     * The four setDrawableRight* methods put an up arrow on a bar while its dropdown is visible
     * and a down arrow otherwise.
     */
    private void setDrawableRight(RinkingView rinkingView) {

        Drawable drawable;
        if (rinkingView.getVisibility() == View.VISIBLE) {
            drawable = getResources().getDrawable(R.mipmap.screen_up);
        } else {
            drawable = getResources().getDrawable(R.mipmap.search_down);
        }
// / 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables uses the drawable's own bounds, unlike
        // setCompoundDrawablesWithIntrinsicBounds, which is why setBounds is called first.
        comprehensive_ranking_tv.setCompoundDrawables(null, null, drawable, null);

    }

    private void setDrawableRight_Time(TimeView timeView) {

        Drawable drawable;
        if (timeView.getVisibility() == View.VISIBLE) {
            drawable = getResources().getDrawable(R.mipmap.screen_up);
        } else {
            drawable = getResources().getDrawable(R.mipmap.search_down);
        }
// / 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        all_time_tv.setCompoundDrawables(null, null, drawable, null);

    }

    private void setDrawableRight_Price(PriceView priceView) {

        Drawable drawable;
        if (priceView.getVisibility() == View.VISIBLE) {
            drawable = getResources().getDrawable(R.mipmap.screen_up);
        } else {
            drawable = getResources().getDrawable(R.mipmap.search_down);
        }
// / 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        all_price_tv.setCompoundDrawables(null, null, drawable, null);

    }

    private void setDrawableRight_Classify(ClassifyView classifyView) {

        Drawable drawable;
        if (classifyView.getVisibility() == View.VISIBLE) {
            drawable = getResources().getDrawable(R.mipmap.screen_up);
        } else {
            drawable = getResources().getDrawable(R.mipmap.search_down);
        }
// / 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        choose_part_tv.setCompoundDrawables(null, null, drawable, null);

    }

    /**
     * Only delegates to the superclass; no loading is tied to visibility here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Always finishes the footer. A page shorter than 10 rows is taken as the last page, so 7 rows
     * lock further load-more while exactly 10 rows allow another request.
     */
    private void setFinishLoadMore(int size) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && size < 10) {

            //底部刷新完毕，使其不可以再刷新了
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    public void setStr(String str) {
        // Reloads only when the new keyword is non-empty and differs from the current one, so
        // repeating the same keyword does nothing. The request asks for page 1, and the page field
        // and the load-more state are reset for the new keyword.
        if (!TextUtils.isEmpty(str) && !str.equals(this.str)) {
            this.str = str;
            page = 1;
            if (refreshLayout != null) {
                refreshLayout.setLoadmoreFinished(false);
            }
            loadNews(str, 1, 102);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView so EventBus holds no reference to the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
