/*
 * Builds the combined "all categories" search page: one list that holds a section for each content
 * kind matching the current keyword. fetchData takes the keyword from the host SearchActivity,
 * clears the list, bumps searchSeq and starts a chain of GET requests in this order: classify,
 * expert, expert question, article, circle dynamic, circle, live, course, collection, activity,
 * user. Each success callback appends its section, if it has rows, through a setData method and
 * then starts the next request. A failed request shows the error state and stops the chain.
 * Callbacks from an older search are dropped by comparing their captured sequence number with
 * searchSeq.
 */
package com.obtetix.mindcherish.activity.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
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
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_sea_all)
public class SearchFragmentAll extends BasePagerFragment {
    /**
     * Root view returned by the xUtils injection, handed back to the framework from onCreateView.
     */
    View view;
    @ViewInject(R.id.easy_seafor)
    private EasyRecyclerView easy;
    /**
     * Current keyword, sent as the "key" parameter of every request and stored on every section.
     * It starts empty, so the first non-empty setStr always triggers a fetch.
     */
    private String str = "";
    /**
     * Backing list handed to the adapter's constructor; fetchData clears it and notifies the
     * adapter so that the previous search's sections disappear before new ones arrive.
     */
    List<MultSearchBean> mAllList = new ArrayList<>();
    private SearchAllAdapter mSearchAllAdapter;
    /**
     * Scratch list shared by all setData methods: each clears it, puts in exactly one section bean
     * and passes it to addData, so one call appends one section.
     */
    private List<MultSearchBean> tempMul = new ArrayList<>();
    private SpaceDecoration itemDecoration;
    public static final String SELECT_TYPE = "selectType";
    /**
     * Value passed through newInstance's arguments; onCreateView reads it back only when arguments
     * exist.
     */
    private String selectType;
    /**
     * Generation counter for searches. fetchData raises it, each request copies it into a local,
     * and a response whose copy no longer matches belongs to an older keyword and is ignored.
     */
    private int searchSeq;

    /**
     * Maps a click on a child view inside a section to a LookMoreEvent posted on the default
     * EventBus, carrying the section's item type so a subscriber can show the full list for that
     * category.
     */
    private void initEvent() {
        mSearchAllAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Item types 1 to 10 each post an event with the same number, e.g. a click in the
                // course section (type 7) posts LookMoreEvent(7). Type 11, used by the classify
                // section, matches no case and posts nothing.
                switch (mSearchAllAdapter.getData().get(position).getItemType()) {
                    case 1:
                        EventBus.getDefault().post(new LookMoreEvent(1));
                        break;
                    case 2:
                        EventBus.getDefault().post(new LookMoreEvent(2));
                        break;
                    case 3:
                        EventBus.getDefault().post(new LookMoreEvent(3));
                        break;
                    case 4:
                        EventBus.getDefault().post(new LookMoreEvent(4));
                        break;
                    case 5:
                        EventBus.getDefault().post(new LookMoreEvent(5));
                        break;
                    case 6:
                        EventBus.getDefault().post(new LookMoreEvent(6));
                        break;
                    case 7:
                        EventBus.getDefault().post(new LookMoreEvent(7));
                        break;
                    case 8:
                        EventBus.getDefault().post(new LookMoreEvent(8));
                        break;
                    case 9:
                        EventBus.getDefault().post(new LookMoreEvent(9));
                        break;
                    case 10:
                        EventBus.getDefault().post(new LookMoreEvent(10));
                        break;
                }
            }
        });

    }

    /**
     * Puts the parameter into the fragment's arguments Bundle under SELECT_TYPE, so the framework
     * keeps it when it recreates the fragment; onCreateView reads it back.
     */
    public static SearchFragmentAll newInstance(String param) {
        SearchFragmentAll fragment = new SearchFragmentAll();
        Bundle args = new Bundle();
        args.putString(SELECT_TYPE, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout named by @ContentView and binds easy. Every later line in this
        // method uses easy, so this call has to come first.
        view = x.view().inject(this, inflater, container);
        if (getArguments() != null) {
            selectType = getArguments().getString(SELECT_TYPE);
        }
        // The adapter is created on each onCreateView but reuses the same mAllList, so sections
        // already fetched are still shown when the view is rebuilt.
        mSearchAllAdapter = new SearchAllAdapter(mAllList);
        easy.setLayoutManager(new LinearLayoutManager(getContext()));
        easy.setAdapter(mSearchAllAdapter);
        // With BaseQuickAdapter, the layout-id form of setEmptyView inflates against the bound
        // RecyclerView, so binding has to come before the next line.
        mSearchAllAdapter.bindToRecyclerView(easy.getRecyclerView());
        mSearchAllAdapter.setEmptyView(R.layout.layout_empty_view2);
        //间距
        if (itemDecoration != null) {
            // Drops a decoration left from an earlier onCreateView, so that repeated view creation
            // does not stack two spacings.
            easy.removeItemDecoration(itemDecoration);
            itemDecoration = null;
        }
        // 20 px gap between items. The flags below leave out edge and header/footer padding and
        // keep start padding.
        itemDecoration = new SpaceDecoration(20);
        itemDecoration.setPaddingEdgeSide(false);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(false);
        easy.addItemDecoration(itemDecoration);
        //事件监听
        initEvent();
        // initEvent has run by now, because it needs the adapter built above.
        return view;
    }

    /**
     * Starts a search only for a non-empty keyword that differs from the current one. Calling it
     * twice with "art" fetches once, and an empty string is ignored.
     */
    public void setStr(String str) {
        if (!TextUtils.isEmpty(str) && !str.equals(this.str)) {
            this.str = str;
            fetchData();
        }


    }

    @Override
    public void fetchData() {
        // Overwrites str with the keyword the host activity holds, so the host must be a
        // SearchActivity, otherwise the cast fails. A null or empty keyword leaves the current
        // list untouched.
        if (!TextUtils.isEmpty(str = ((SearchActivity) getActivity()).getStr())) {
            // Raising the counter before any request makes every callback still pending from an
            // earlier search fail its seq check.
            searchSeq++;
            // Clearing and notifying before the chain starts means sections are shown one by one
            // as responses arrive, in chain order.
            mAllList.clear();
            mSearchAllAdapter.notifyDataSetChanged();
            // Head of the chain. The later requests are only started from the success callbacks of
            // the earlier ones, so nothing runs in parallel.
            searchLingYu();
        }

    }


    //网络
    //领域

    private void searchLingYu() {
        // Captured when this request starts and compared in the callback after the response is
        // parsed.
        final int seq = searchSeq;
        Map<String, String> map = new HashMap<>();
        // The login query part from Url is appended to every search URL in this chain.
        String url = Url.logURL + "/v1/classify/search" + Url.getLoginUrl();

        map.put("key", str);
        Myxhttp myxhttp = new Myxhttp();
        // Requests page 1 of the results. The response body reaches onSuccess as a raw JSON
        // string.
        myxhttp.GetPage(url, 1, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // An error shows the list's error state and does not call the next search, so the
                // categories after this one are never requested.
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MyGson myGson = new MyGson();
                Code code = myGson.Gson(result, Code.class);
                // Stale responses stop here, which also keeps them from starting another chain
                // next to the current one.
                if (seq != searchSeq) return;
                // Code 0 means the payload can be parsed as a classify result. Any other code
                // skips this section but still goes on to the expert search.
                if (code.getCode() == 0) {
                    LingYuSearchBean lingYuSearchBean = myGson.Gson(result, LingYuSearchBean.class);
                    List<LingYuSearchBean.DataBean.RowsBean> rows = lingYuSearchBean.getData().getRows();
                    if (!rows.isEmpty()) {
                        // Becomes the first section of the page, with item type 11.
                        setDataLingYu(rows);
                    }
                    searchDaZhu();
                } else {
                    searchDaZhu();
                }
            }
        });
    }

    //大咖
    private void searchDaZhu() {
        // Second link, started only from the classify callback.
        final int seq = searchSeq;
        Map<String, String> map = new HashMap<>();
        String url = Url.logURL + "/v1/expert/search" + Url.getLoginUrl();
        map.put("key", str);
        Myxhttp myxhttp = new Myxhttp();
        myxhttp.GetPage(url, 1, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                // Same pattern as the classify step: parse the status code, drop a stale result,
                // then add the section when there are rows.
                super.onSuccess(result);
                MyGson myGson = new MyGson();
                Code code = myGson.Gson(result, Code.class);

                if (seq != searchSeq) return;
                // A non-zero code skips the expert section but keeps the chain going to the Q&A
                // search.
                if (code.getCode() == 0) {
                    SearchZhikaBean searchZhikaBean = myGson.Gson(result, SearchZhikaBean.class);
                    List<SearchZhikaBean.DataBean.RowsBean> rows = searchZhikaBean.getData().getRows();
                    if (!rows.isEmpty()) {
                        // setDataDaZhu reshapes these rows into expert-list beans before storing
                        // them in a type 1 section.
                        setDataDaZhu(rows);
                    }
                    searchWenDa();
                } else {
                    searchWenDa();
                }
            }
        });

    }

    //问答
    private void searchWenDa() {
        // Third link: searches expert questions and then goes on to articles, not to the live
        // search that is declared next in the file.
        final int seq = searchSeq;

        Map<String, String> map = new HashMap<>();
        String url = Url.logURL + "/v1/expertquestion/search" + Url.getLoginUrl();
        map.put("key", str);
        Myxhttp myxhttp = new Myxhttp();
        myxhttp.GetPage(url, 1, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MyGson myGson = new MyGson();
                Code code = myGson.Gson(result, Code.class);

                // Drops a response that belongs to an older keyword before it can add a section or
                // go on with the chain.
                if (seq != searchSeq) return;
                if (code.getCode() == 0) {
                    ExpertQuestionListsBean expertQuestionListsBean = myGson.Gson(result, ExpertQuestionListsBean.class);
                    List<ExpertQuestionListsBean.DataBean.RowsBean> rows = expertQuestionListsBean.getData().getRows();
                    if (!rows.isEmpty()) {
                        // Each row is wrapped as a Q&A feed item in a type 2 section.
                        setDataWenDa(rows);
                    }
                    searchActicle();
                } else {
                    searchActicle();
                }
            }
        });

    }

    //直播
    private void searchZhiBo() {
        // Seventh link: reached from the circle callback, and goes on to the course search.
        final int seq = searchSeq;
        Map<String, String> map = new HashMap<>();
        String url = Url.logURL + "/v1/live/search" + Url.getLoginUrl();
        map.put("key", str);
        Myxhttp myxhttp = new Myxhttp();
        myxhttp.GetPage(url, 1, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MyGson myGson = new MyGson();
                Code code = myGson.Gson(result, Code.class);
                // Stale check, the same as in the other links.
                if (seq != searchSeq) return;
                if (code.getCode() == 0) {
                    BuyLiveBean buyLiveBean = myGson.Gson(result, BuyLiveBean.class);
                    List<BuyLiveBean.DataBean.RowsBean> rows = buyLiveBean.getData().getRows();
                    if (!rows.isEmpty()) {
                        // Adds the live section with item type 6.
                        setDataZhiBo(rows);
                    }
                    searchKeCheng();
                } else {
                    searchKeCheng();
                }
            }
        });
    }

    //文章
    private void searchActicle() {
        // Fourth link, reached from the Q&A callback; goes on to circle dynamics.
        final int seq = searchSeq;
        Map<String, String> map = new HashMap<>();
        String url = Url.logURL + "/v1/article/search" + Url.getLoginUrl();
        map.put("key", str);
        // Only the article request sends rows=4 along with the key.
        map.put("rows", "4");
        Myxhttp myxhttp = new Myxhttp();
        myxhttp.GetPage(url, 1, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MyGson myGson = new MyGson();
                Code code = myGson.Gson(result, Code.class);
                if (seq != searchSeq) return;
                if (code.getCode() == 0) {
                    CreateArticleBean createArticleBean = myGson.Gson(result, CreateArticleBean.class);
                    List<CreateArticleBean.DataBean.RowsBean> rows = createArticleBean.getData().getRows();
                    if (!rows.isEmpty()) {
                        // Adds the article section with item type 3.
                        setDataActicle(rows);
                    }
                    searchZhuTi();
                } else {
                    searchZhuTi();
                }
            }
        });
    }

    //主题

    private void searchZhuTi() {
        // Fifth link: searches circle dynamics and goes on to circles.
        final int seq = searchSeq;
        Map<String, String> map = new HashMap<>();
        String url = Url.logURL + "/v1/circle_dynamic/search" + Url.getLoginUrl();
        map.put("key", str);
        Myxhttp myxhttp = new Myxhttp();
        myxhttp.GetPage(url, 1, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MyGson myGson = new MyGson();
                Code code = myGson.Gson(result, Code.class);


                // A response from an older search stops here, after its status code has been
                // parsed.
                if (seq != searchSeq) return;
                if (code.getCode() == 0) {
                    BuyCircleDynamicBean buyCircleDynamicBean = myGson.Gson(result, BuyCircleDynamicBean.class);
                    List<BuyCircleDynamicBean.DataBean.RowsBean> rows = buyCircleDynamicBean.getData().getRows();
                    if (!rows.isEmpty()) {
                        // Adds the circle dynamic section with item type 4.
                        setDataZhuTi(rows);
                    }
                    searchCircle();
                } else {
                    searchCircle();
                }
            }
        });
    }

    //圈子
    private void searchCircle() {
        // Sixth link: searches circles and goes on to the live search.
        final int seq = searchSeq;
        Map<String, String> map = new HashMap<>();
        String url = Url.logURL + "/v1/circle/search" + Url.getLoginUrl();
        map.put("key", str);
        Myxhttp myxhttp = new Myxhttp();
        myxhttp.GetPage(url, 1, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MyGson myGson = new MyGson();
                Code code = myGson.Gson(result, Code.class);


                if (seq != searchSeq) return;
                if (code.getCode() == 0) {
                    FindCircleListsBean findCircleListsBean = myGson.Gson(result, FindCircleListsBean.class);
                    List<FindCircleListsBean.DataBean.RowsBean> rows = findCircleListsBean.getData().getRows();
                    if (!rows.isEmpty()) {
                        // Adds the circle section with item type 5.
                        setDataCircle(rows);
                    }
                    searchZhiBo();
                } else {
                    searchZhiBo();
                }
            }
        });
    }

    //课程
    private void searchKeCheng() {
        // Eighth link: searches courses and goes on to collections.
        final int seq = searchSeq;
        Map<String, String> map = new HashMap<>();
        String url = Url.logURL + "/v1/course/search" + Url.getLoginUrl();
        map.put("key", str);
        Myxhttp myxhttp = new Myxhttp();
        myxhttp.GetPage(url, 1, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MyGson myGson = new MyGson();
                Code code = myGson.Gson(result, Code.class);


                if (seq != searchSeq) return;
                if (code.getCode() == 0) {
                    BuyCourseBean buyCourseBean = myGson.Gson(result, BuyCourseBean.class);
                    List<BuyCourseBean.DataBean.RowsBean> rows = buyCourseBean.getData().getRows();
                    // Unlike the earlier links there is no isEmpty check here; setDataKeCheng
                    // checks for null and empty itself, so empty results still add no section.
                    setDataKeCheng(rows);
                    searchZhuanLan();
                } else {
                    searchZhuanLan();
                }
            }
        });
    }

    //专栏
    private void searchZhuanLan() {
        // Ninth link: searches collections and goes on to activities.
        final int seq = searchSeq;
        Map<String, String> map = new HashMap<>();
        String url = Url.logURL + "/v1/collection/search" + Url.getLoginUrl();
        map.put("key", str);
        Myxhttp myxhttp = new Myxhttp();
        myxhttp.GetPage(url, 1, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MyGson myGson = new MyGson();
                Code code = myGson.Gson(result, Code.class);


                if (seq != searchSeq) return;
                if (code.getCode() == 0) {
                    BuyCollectionBean buyCollectionBean = myGson.Gson(result, BuyCollectionBean.class);
                    List<BuyCollectionBean.DataBean.RowsBean> rows = buyCollectionBean.getData().getRows();
                    // setDataZhuanLan adds a type 8 section only when rows is non-null and
                    // non-empty.
                    setDataZhuanLan(rows);
                    searchActivity();

                } else {
                    searchActivity();
                }
            }
        });
    }

    //活动
    private void searchActivity() {
        // Tenth link: searches activities and goes on to users.
        final int seq = searchSeq;
        Map<String, String> map = new HashMap<>();
        String url = Url.logURL + "/v1/activity/search" + Url.getLoginUrl();
        map.put("key", str);
        Myxhttp myxhttp = new Myxhttp();
        myxhttp.GetPage(url, 1, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MyGson myGson = new MyGson();
                Code code = myGson.Gson(result, Code.class);
                if (seq != searchSeq) return;
                if (code.getCode() == 0) {
                    BuyActivityBean buyActivityBean = myGson.Gson(result, BuyActivityBean.class);
                    List<BuyActivityBean.DataBean.RowsBean> rows = buyActivityBean.getData().getRows();
                    // Adds a type 9 section when there are rows. The user search follows either
                    // way.
                    setDataActivity(rows);

                    searchUser();
                } else {
                    searchUser();
                }
            }
        });
    }

    //用户
    private void searchUser() {
        // Last link: it starts no further request, so a successful user response, or one with a
        // non-zero code, ends the search.
        final int seq = searchSeq;
        Map<String, String> map = new HashMap<>();
        String url = Url.logURL + "/v1/user/search" + Url.getLoginUrl();
        map.put("key", str);
        Myxhttp myxhttp = new Myxhttp();
        myxhttp.GetPage(url, 1, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MyGson myGson = new MyGson();
                Code code = myGson.Gson(result, Code.class);
                if (seq != searchSeq) return;
                if (code.getCode() == 0) {
                    UserListBean buyActivityBean = myGson.Gson(result, UserListBean.class);
                    // This list holds AuthorEntity rows directly, with no nested row type, and
                    // each becomes an entry of the type 10 section.
                    List<AuthorEntity> rows = buyActivityBean.getData().getRows();

                    if (!rows.isEmpty()) {
                        setDataUser(rows);
                    }

                }
            }
        });
    }


    //设置试图-大咖
    private void setDataDaZhu(List<SearchZhikaBean.DataBean.RowsBean> mDaTiList) {
        // Clearing first keeps a section from the previous call out of this addData. An empty or
        // null list leaves tempMul empty and adds nothing.
        tempMul.clear();
        if (mDaTiList != null && !mDaTiList.isEmpty()) {
            // Builds expert-list beans from the search rows so the section holds the same shape as
            // a full expert listing.
            List<QuestionExpertAllBean.DataBean.RowsBean> list = new ArrayList<>();
            list.clear();

            for (SearchZhikaBean.DataBean.RowsBean data : mDaTiList) {
                QuestionExpertAllBean.DataBean.RowsBean bean = new QuestionExpertAllBean.DataBean.RowsBean();
                QuestionExpertAllBean.DataBean.RowsBean.ExpertUserBean bean1 = new QuestionExpertAllBean.DataBean.RowsBean.ExpertUserBean();
                QuestionExpertAllBean.DataBean.RowsBean.ExpertUserBean.UserstatBean bean2 = new QuestionExpertAllBean.DataBean.RowsBean.ExpertUserBean.UserstatBean();

                // Reads userstat from every row without a null check, so each search row must
                // carry a userstat object.
                bean2.setAnswer_amount(data.getUserstat().getAnswer_amount());
                bean2.setGeted_amount(data.getUserstat().getGeted_amount());
                bean1.setIs_expert(data.getIs_expert());
                // These two flags are stored as strings in the target bean, so the values are
                // turned into text by appending "".
                bean1.setAllow_question(data.getAllow_question() + "");
                bean1.setAllow_hided(data.getAllow_hided() + "");
                bean1.setAllow_asked(data.getAllow_asked());
                bean1.setAllow_trial(data.getAllow_trial());
                bean1.setExpert_level_name(data.getExpert_level_name());
                bean1.setQuestion_fee(data.getQuestion_fee());
                bean1.setCompany(data.getCompany());
                bean1.setPosition(data.getPosition());
                bean1.setNickname(data.getNickname());
                bean1.setFace(data.getFace());
                bean1.setId(data.getId());
                bean1.setUserstat(bean2);


                // Both the bean's id and its userid are set to the searched user's id; the search
                // row gives no other value for either.
                bean.setId(data.getId());
                bean.setUserid(data.getId());
                bean.setExpert_user(bean1);

                list.add(bean);
            }

            // The whole list goes into one section bean with item type 1, the type the expert
            // section's click handler reports.
            MultSearchBean mIndex = new MultSearchBean();
            mIndex.setKeyWord(str);
            mIndex.setmDaZhu(list);
            mIndex.setItemType(1);
            tempMul.add(mIndex);
            mSearchAllAdapter.addData(tempMul);
        }

    }


    //设置试图-文答
    private void setDataWenDa(List<ExpertQuestionListsBean.DataBean.RowsBean> mDaTiList) {
        // Same clear-then-add pattern as the expert section, so only this section is appended.
        tempMul.clear();
        if (mDaTiList != null && !mDaTiList.isEmpty()) {
            List<QuestionListResultBean> list = new ArrayList<>();
            list.clear();

            for (int i = 0; i < mDaTiList.size(); i++) {
                QuestionListResultBean questionListResultBean = new QuestionListResultBean();
                // Each row is tagged with the "expert_question_answer" feed type and stored as its
                // feed row, so it has the shape of a Q&A feed item.
                questionListResultBean.setType("expert_question_answer");
                questionListResultBean.setFeedListRows(mDaTiList.get(i));
                list.add(questionListResultBean);
            }


            MultSearchBean mIndex = new MultSearchBean();
            mIndex.setKeyWord(str);
            mIndex.setmWenDa(list);
            // Type 2 makes a child click in this section post LookMoreEvent(2).
            mIndex.setItemType(2);
            tempMul.add(mIndex);
            mSearchAllAdapter.addData(tempMul);
        }

    }


    //设置试图-主题
    private void setDataZhuTi(List<BuyCircleDynamicBean.DataBean.RowsBean> mDaTiList) {

        // The rows are stored as they are, under the wikis field, in a section of type 4.
        tempMul.clear();
        if (mDaTiList != null && !mDaTiList.isEmpty()) {


            MultSearchBean mIndex = new MultSearchBean();
            mIndex.setKeyWord(str);
            mIndex.setWikis(mDaTiList);
            mIndex.setItemType(4);
            tempMul.add(mIndex);
            mSearchAllAdapter.addData(tempMul);
        }
    }


    //    设置试图-专栏
    private void setDataZhuanLan(List<BuyCollectionBean.DataBean.RowsBean> mDaTiList) {
        // Collection rows go into the mZhuanTi field of a type 8 section.
        tempMul.clear();
        if (mDaTiList != null && !mDaTiList.isEmpty()) {


            MultSearchBean mIndex = new MultSearchBean();
            mIndex.setKeyWord(str);
            mIndex.setmZhuanTi(mDaTiList);
            mIndex.setItemType(8);
            tempMul.add(mIndex);
            mSearchAllAdapter.addData(tempMul);
        }
    }


    //    设置试图-圈子
    private void setDataCircle(List<FindCircleListsBean.DataBean.RowsBean> mDaTiList) {

        // Circle rows go unchanged into a type 5 section.
        tempMul.clear();
        if (mDaTiList != null && !mDaTiList.isEmpty()) {


            MultSearchBean mIndex = new MultSearchBean();
            mIndex.setKeyWord(str);
            mIndex.setmCircle(mDaTiList);
            mIndex.setItemType(5);
            tempMul.add(mIndex);
            mSearchAllAdapter.addData(tempMul);
        }

    }

    //    设置试图-活动
    private void setDataActivity(List<BuyActivityBean.DataBean.RowsBean> mDaTiList) {
        // Activity rows go unchanged into a type 9 section.
        tempMul.clear();
        if (mDaTiList != null && !mDaTiList.isEmpty()) {

            MultSearchBean mIndex = new MultSearchBean();
            mIndex.setKeyWord(str);
            mIndex.setmActivity(mDaTiList);
            mIndex.setItemType(9);
            tempMul.add(mIndex);
            mSearchAllAdapter.addData(tempMul);
        }

    }

    // 设置试图-文章

    private void setDataActicle(List<CreateArticleBean.DataBean.RowsBean> mDaTiList) {

        // Article rows, at most as many as the four asked for, go into a type 3 section.
        tempMul.clear();
        if (mDaTiList != null && !mDaTiList.isEmpty()) {


            MultSearchBean mIndex = new MultSearchBean();
            mIndex.setKeyWord(str);
            mIndex.setmActicle(mDaTiList);
            mIndex.setItemType(3);
            tempMul.add(mIndex);
            mSearchAllAdapter.addData(tempMul);
        }

    }

    // 设置试图-课程
    private void setDataKeCheng(List<BuyCourseBean.DataBean.RowsBean> mDaTiList) {
        // Course rows go into a type 7 section; this is the only null and empty guard the course
        // step has.
        tempMul.clear();
        if (mDaTiList != null && !mDaTiList.isEmpty()) {


            MultSearchBean mIndex = new MultSearchBean();
            mIndex.setKeyWord(str);
            mIndex.setmKeCheng(mDaTiList);
            mIndex.setItemType(7);
            tempMul.add(mIndex);
            mSearchAllAdapter.addData(tempMul);
        }

    }

    // 设置试图-直播
    private void setDataZhiBo(List<BuyLiveBean.DataBean.RowsBean> mDaTiList) {
        // Live rows go into a type 6 section.
        tempMul.clear();
        if (mDaTiList != null && !mDaTiList.isEmpty()) {


            MultSearchBean mIndex = new MultSearchBean();
            mIndex.setKeyWord(str);
            mIndex.setmZhiBo(mDaTiList);
            mIndex.setItemType(6);
            tempMul.add(mIndex);
            mSearchAllAdapter.addData(tempMul);
        }

    }

    // 设置试图-领域
    private void setDataLingYu(List<LingYuSearchBean.DataBean.RowsBean> mDaTiList) {
        // Classify rows go into a type 11 section, the first one appended for each search.
        tempMul.clear();
        if (mDaTiList != null && !mDaTiList.isEmpty()) {


            MultSearchBean mIndex = new MultSearchBean();
            mIndex.setKeyWord(str);
            mIndex.setmLingYu(mDaTiList);
            mIndex.setItemType(11);
            tempMul.add(mIndex);
            mSearchAllAdapter.addData(tempMul);
        }

    }

    // 设置试图-用户
    private void setDataUser(List<AuthorEntity> mDaTiList) {
        // User rows go into a type 10 section, the last one appended when the whole chain
        // succeeds.
        tempMul.clear();
        if (mDaTiList != null && !mDaTiList.isEmpty()) {


            MultSearchBean mIndex = new MultSearchBean();
            mIndex.setKeyWord(str);
            mIndex.setmYongHu(mDaTiList);
            mIndex.setItemType(10);
            tempMul.add(mIndex);
            mSearchAllAdapter.addData(tempMul);
        }

    }
}
