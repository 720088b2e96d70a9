/*
 * Shows one category of search results as a paged list inside a pager. The category is fixed by
 * the selectType argument that newInstance sets. onCreateView builds that category's adapter, and
 * setStr, fetchData and onMoreShow all lead into loadNews. loadNews requests one page for the
 * current key and hands the response to loadResult, which parses rows into the matching row class
 * and passes them to initList. An int mode goes with each request: 102 replaces the list, 100
 * appends the next page and 103 inserts at the top. The fields str and page hold the key and page
 * number shared by these calls, and the key is read from the hosting SearchActivityOld, so the
 * fragment must live in that activity.
 */
package com.obtetix.mindcherish.activity.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.search.activity.SearchActivityOld;
import com.obtetix.mindcherish.adapter.PKCircleAdapter;
import com.obtetix.mindcherish.adapter.SeaForUserAdapter;
import com.obtetix.mindcherish.adapter.SeaforArticleAdapter;
import com.obtetix.mindcherish.adapter.SeaforClassesAdapter;
import com.obtetix.mindcherish.adapter.SeaforCollectionAdapter;
import com.obtetix.mindcherish.adapter.SeaforLiveAdapter;
import com.obtetix.mindcherish.adapter.SeaforQuizAdapter;
import com.obtetix.mindcherish.adapter.holder.search.SeaforActivityAdapter;
import com.obtetix.mindcherish.base.BasePagerFragment;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.PKCircleListBean;
import com.obtetix.mindcherish.bean.SearchAnswerBean;
import com.obtetix.mindcherish.bean.SearchArticleBean;
import com.obtetix.mindcherish.bean.SearchZhikaBean;
import com.obtetix.mindcherish.bean.UserListBean;
import com.obtetix.mindcherish.bean.entity.AuthorEntity;
import com.obtetix.mindcherish.bean.rows.PKCircleListRows;
import com.obtetix.mindcherish.bean.rows.SearchAnswerRows;
import com.obtetix.mindcherish.bean.rows.SearchArticleRows;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * x.view().inject in onCreateView inflates the layout named here, and this class serves as both
 * the load-more listener and the item click listener of whichever adapter it builds.
 */
@ContentView(R.layout.fragment_sea)
public class SearchFragment extends BasePagerFragment implements RecyclerArrayAdapter.OnMoreListener, RecyclerArrayAdapter.OnItemClickListener {
    /**
     * Allowed values of SELECT_TYPE. One value picks the adapter in onCreateView, the endpoint in
     * loadNews, the row class in loadResult and the target in onItemClick, so a new category needs
     * a case in each of these switches.
     */
    public static final String QUESTION = "param1";
    public static final String ARTICLE = "param2";
    public static final String USER = "param3";
    public static final String CIRCLE = "param4";
    public static final String COLUMN_COLLECTION = "param5";
    public static final String COLUMN_CLASS = "param6";
    public static final String COLUMN_LIVE = "param7";
    public static final String ACTIVITY = "param8";
    public static final String ZHIKA = "param9";
    public static final String SELECT_TYPE = "selectType";

    /**
     * Adapter built for selectType. Its rows are the objects cast in onItemClick, so their class
     * must match what loadResult stores for that category.
     */
    private RecyclerArrayAdapter adapter;
    @ViewInject(R.id.easy_seafor)
    private EasyRecyclerView easy;
    /**
     * Kept in a field so that a later onCreateView on the same instance can remove the old
     * decoration first, and the spacing does not stack.
     */
    SpaceDecoration itemDecoration;

    //搜索key
    private String str = "";

    /**
     * One-based page of the last request. Fresh loads reset it to 1 and onMoreShow moves it
     * forward.
     */
    private int page = 1;
    private String selectType;
    View view;
    /**
     * Rows of the last parsed response, or the adapter's data while onMoreShow checks for an empty
     * list.
     */
    private List<?> qList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // inject returns the inflated view and fills the @ViewInject fields, so easy can only be
        // used after this line.
        view = x.view().inject(this, inflater, container);




        // Without arguments selectType stays null. newInstance always sets them.
        if (getArguments() != null) {
            selectType = getArguments().getString(SELECT_TYPE);
        }
        easy.setLayoutManager(new LinearLayoutManager(getContext()));
        // USER and ZHIKA both use SeaForUserAdapter, which receives selectType as a second
        // argument.
        switch (selectType) {
            case QUESTION:
                adapter = new SeaforQuizAdapter(getContext());
                break;
            case ARTICLE:

                adapter = new SeaforArticleAdapter(getContext());
                break;
            case USER:

                adapter = new SeaForUserAdapter(getContext(), selectType);
                break;
            case CIRCLE:

                adapter = new PKCircleAdapter(getContext());
                ((PKCircleAdapter) adapter).setType(0);
                break;

            case COLUMN_COLLECTION:

                adapter = new SeaforCollectionAdapter(getContext());
                break;
            case COLUMN_CLASS:

                adapter = new SeaforClassesAdapter(getContext());
                break;
            case COLUMN_LIVE:
                adapter = new SeaforLiveAdapter(getContext());
                break;
            case ACTIVITY:

                adapter = new SeaforActivityAdapter(getContext());
                break;
            case ZHIKA:
                adapter = new SeaForUserAdapter(getContext(), selectType);
                break;
        }
        easy.setAdapter(adapter);
        // The load-more footer calls onMoreShow when it appears. After stopMore, the no-more
        // footer is shown instead.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setOnItemClickListener(this);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            // Tapping the error footer resumes loading. This calls onMoreShow again, with the page
            // counter already moved back by onError.
            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        if (itemDecoration != null) {
            easy.removeItemDecoration(itemDecoration);
            itemDecoration = null;
        }

        // Spacing of 20 between items and before the first one, with none on the side edges or
        // around the header and footer.
        itemDecoration = new SpaceDecoration(20);
        itemDecoration.setPaddingEdgeSide(false);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(false);

        easy.addItemDecoration(itemDecoration);
        return view;
    }

    /**
     * Stores the category in the arguments so that it is restored with the fragment. Pass one of
     * the constants above.
     */
    public static SearchFragment newInstance(String selectType) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putString(SELECT_TYPE, selectType);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * position indexes the adapter's data. Each case casts the row to the class that loadResult
     * stored for that category, so a mismatch throws ClassCastException.
     */
    @Override
    public void onItemClick(int position) {
        switch (selectType) {
            case SearchFragment.QUESTION:
                //专家问答
                String is1 = ((SearchAnswerRows)
                        adapter.getAllData().get(position)).getId();
                String title = ((SearchAnswerRows)
                        adapter.getAllData().get(position)).getTitle();
                WebDetailActivity.startActivity(getContext(), "/question/content?id=", is1, title);

                break;
            case SearchFragment.ARTICLE:
                //文章
                String id3 = ((SearchArticleRows)
                        adapter.getAllData().get(position)).getId();
                // Article titles go through NormalUtils.replaceEm before they are used as the page
                // title.
                String title3 = NormalUtils.replaceEm(((SearchArticleRows)
                        adapter.getAllData().get(position)).getTitle());


                WebDetailActivity.startActivity(getActivity(), "/article/content?id=", id3, title3);
                break;

            case SearchFragment.USER:

                String id2 = ((AuthorEntity)
                        adapter.getAllData().get(position)).getId();


                SkipHelper.skipUCenterActivity(getActivity(), id2);
                break;
            case SearchFragment.ZHIKA:
                // Expert rows open the same user center as USER rows, keyed by the row id.
                String id4 = ((SearchZhikaBean.DataBean.RowsBean)
                        adapter.getAllData().get(position)).getId();
                SkipHelper.skipUCenterActivity(getActivity(), id4);
                break;
            case SearchFragment.CIRCLE:
                // Uses getItem rather than getAllData().get; both read the same position.
                PKCircleListRows item1 = (PKCircleListRows)
                        adapter.getItem(position);
                String id1 = item1.getId();
                String name = item1.getName();
                WebDetailActivity.startActivity(getContext(), "/circle/content?id=", id1, name);


                break;


            // Falls through: course and collection rows are both raw JSONObject rows and are told
            // apart by "arctype". Any other arctype, or an empty one, opens nothing; a collection
            // opens with an empty title.
            case SearchFragment.COLUMN_CLASS:
                //专栏--课程
            case SearchFragment.COLUMN_COLLECTION:
                //专栏--围观
                JSONObject row = (JSONObject) adapter.getAllData().get(position);
                // getAsString returns null for a missing key, and the check below treats that like
                // an empty type.
                String type = row.getAsString("arctype");
                String s1 = row.getAsString("id");
                String title2;

                if (type != null && type.length() > 0) {
                    if (type.equals("collection")) {

                        WebDetailActivity.startActivity(getContext(), "/collection/content?id=", s1, "");
                    } else if (type.equals("course")) {


                        title2 = getContext().getResources().getString(R.string.goodclasses);
                        WebDetailActivity.startActivity(getContext(), "/course/content?id=", s1, title2);
                    }


                }


                break;
        }


    }

    private void setListVisiable() {
        easy.setVisibility(View.VISIBLE);

    }

    private void setHisVisiable() {
        easy.setVisibility(View.GONE);
    }

    @Override
    public void onMoreShow() {

        // Re-reads the key from the host each time, so a key changed there is used even without
        // setStr.
        str = ((SearchActivityOld) getActivity()).getStr();
        qList = adapter.getAllData();
        // An empty adapter means nothing has loaded yet, so this falls back to a fresh first-page
        // load instead of asking for page 2.
        if (qList == null || qList.isEmpty()) {
            fetchData();
            return;
        }
        // The page counter moves forward before the request and is moved back if the request
        // fails.
        page = page + 1;
        // Mode 100 appends. For example, with page 1 shown, page becomes 2 and page 2 is
        // requested.
        loadNews(str, page, 100);


    }

    /**
     * Skips an empty key and a key equal to the current one, so repeated calls with the same text
     * send no request. Otherwise it restarts at page 1 and replaces the list.
     */
    public void setStr(String str) {
        if (TextUtils.isEmpty(str)||str.equals(this.str)){
            return;
        }
        this.str = str;
        page = 1;

        loadNews(str, 1, 102);


    }

    @Override
    public void onMoreClick() {
        onMoreShow();
    }

    @Override
    public void fetchData() {
        str = ((SearchActivityOld) getActivity()).getStr();
        // The page is reset before the key is checked, so an empty key still leaves the counter at
        // 1, though no request is sent.
        page = 1;
        if (TextUtils.isEmpty(str))
            return;
        loadNews(str, 1, 102);
    }

    /**
     * The page parameter shadows the field, which is why onError writes SearchFragment.this.page.
     * type is the list mode that is carried through to loadResult and initList.
     */
    public void loadNews(String str, int page, final int type) {

        String URLTEST = "";
        Map<String, String> map = new HashMap<>();
        switch (selectType) {

            case QUESTION:
                URLTEST = Url.logURL + "/v1/expertquestion/search" + Url.getLoginUrl();
                break;
            case ARTICLE:
                URLTEST = Url.logURL + "/v1/article/search" + Url.getLoginUrl();
                break;
            case USER:
                URLTEST = Url.logURL + "/v1/user/search" + Url.getLoginUrl();
                break;
            case CIRCLE:
                URLTEST = Url.logURL + "/v1/circle/search" + Url.getLoginUrl();
                break;

            case COLUMN_COLLECTION:
                URLTEST = Url.logURL + "/v1/collection/search" + Url.getLoginUrl();
                break;
            case COLUMN_CLASS:
                URLTEST = Url.logURL + "/v1/course/search" + Url.getLoginUrl();
                break;
            case COLUMN_LIVE:
                URLTEST = Url.logURL + "/v1/live/search" + Url.getLoginUrl();
                break;
            case ACTIVITY:
                URLTEST = Url.logURL + "/v1/activity/search" + Url.getLoginUrl();
                break;
            case ZHIKA:
                URLTEST = Url.logURL + "/v1/expert/search" + Url.getLoginUrl();
                break;
        }
        // The key is the only query parameter. The page is handed to GetPage separately.
        map.put("key", str);
        new Myxhttp().GetPage(URLTEST, page, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Only appends roll back. For example, if page 3 fails the counter returns to 2,
                // so the next onMoreShow asks for 3 again. Fresh loads already use page 1.
                if (type == 100) {
                    SearchFragment.this.page--;
                }
                // pauseMore keeps the footer from firing again until the error view is clicked.
                adapter.pauseMore();
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after both success and error, clearing the pull-to-refresh spinner.
                easy.setRefreshing(false);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The response can arrive after the fragment is detached. getActivity is then null
                // and the result is dropped.
                if (getActivity() == null) {
                    return;
                }
                loadResult(result, type);

            }
        });
    }

    /**
     * Applies rows by mode: 100 appends, 102 clears and then adds, and 103 inserts at index 0 and
     * scrolls there. Any other mode changes nothing. Status 111 ends paging by showing the no-more
     * footer.
     */
    private void initList(int type, int status, List<?> rows) {

        switch (type) {
            case 100:

                adapter.addAll(rows);
                break;
            case 102:
                adapter.clear();
                adapter.addAll(rows);
                break;
            case 103:
                adapter.insertAll(rows, 0);
                easy.scrollToPosition(0);
                break;
        }

        if (status == 111) {
            adapter.stopMore();
        }

    }

    /**
     * Reads the code field first. 0 means rows arrived, 2 means there are no more results, and
     * anything else is an error. Each branch then reacts according to the mode.
     */
    private void loadResult(String result, int type) {


        MyGson gson = new MyGson();
        // Parsing into Code reads only the status, before the full bean is chosen.
        Code f = gson.Gson(result, Code.class);


        if (f.getCode() == 0) {
            //加载成功
            if (selectType.equals(COLUMN_CLASS) || selectType.equals(COLUMN_COLLECTION) ||
                    selectType.equals(COLUMN_LIVE) || selectType.equals(ACTIVITY)) {

                // These four categories keep rows as raw JSONObject objects, which their adapters and
                // onItemClick read by key. The "data" and "rows" fields must be present.
                JSONObject map = (JSONObject) JSONValue.parse(result);
                JSONObject data = (JSONObject) map.get("data");
                String total = data.getAsString("total");
                JSONArray rows = (JSONArray) data.get("rows");


                // JSONArray is a List, and a subList over its whole range gives the rows as a view
                // without copying them.
                qList = rows.subList(0, rows.size());

            } else {
                // The four JSONObject categories are handled above. The rest deserialize into
                // their bean and take the row list from data.rows.
                switch (selectType) {
                    case QUESTION:
                        SearchAnswerBean bean = gson.Gson(result, SearchAnswerBean.class);
                        qList = bean.getData().getRows();
                        break;

                    case ARTICLE:
                        SearchArticleBean articleBean = gson.Gson(result, SearchArticleBean.class);
                        qList = articleBean.getData().getRows();
                        break;
                    case USER:
                        UserListBean bean2 = gson.Gson(result, UserListBean.class);
                        qList = bean2.getData().getRows();
                        break;
                    case CIRCLE:
                        PKCircleListBean bean3 = gson.Gson(result, PKCircleListBean.class);
                        qList = bean3.getData().getRows();
                        break;


                    case ZHIKA:
                        SearchZhikaBean bean5 = gson.Gson(result, SearchZhikaBean.class);
                        qList = bean5.getData().getRows();
                        break;
                }
            }
            // Always passes status 110, so a successful load never calls stopMore. The end of the
            // results arrives as code 2 instead.
            initList(type, 110, qList);
            setListVisiable();

        } else {
            //加载失败
            if (f.getCode() == 2) {
                //没有了

                if (type == 103) {
                    //刷新
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
                } else if (type == 100) {
                    //加载更多
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
                    // Stops the load-more footer so that onMoreShow is not called again for this
                    // key. The page counter stays advanced here.
                    adapter.stopMore();
                } else {
                    //第一次加载
                    setListVisiable();
                    // A first load (mode 102) with no results shows the empty view in place of the
                    // list.
                    easy.showEmpty();
                }

            } else {
                //错误
                if (type == 102) {
                    // A failed first load shows the empty view. Appends and inserts keep their
                    // rows and only show a toast.
                    setListVisiable();

                    easy.showEmpty();
                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                }
            }
        }


    }


    /**
     * @param isVisibleToUser 是否显示出来了
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


}
