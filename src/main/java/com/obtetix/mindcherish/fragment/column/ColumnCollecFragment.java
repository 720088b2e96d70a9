/*
 * Shows a paged list of column subscriptions from /v1/collection/lists, with the query built from
 * the selected type (own, another user's, all or free) and an optional user id taken from the
 * fragment arguments. A first load, a pull-to-refresh and a load-more all go through loadNews with
 * an action code: 102 for a first load, 103 for a refresh that replaces the rows, and 100 for a
 * next page that is appended. The response handler passes rows to setList, or on code "2" hands
 * the action to onMoreNews, which shows the no-more footer, a toast or the empty panel built by
 * noValue. The page field holds the last page that a load-more fetched. mLastPosition carries a
 * clicked row into setList so the next load scrolls back to it.
 */
package com.obtetix.mindcherish.fragment.column;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.ListDetailActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.adapter.ColumnCollectionAdapter;
import com.obtetix.mindcherish.base.BasePagerFragment;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_list)
public class ColumnCollecFragment extends BasePagerFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnMoreListener, RecyclerArrayAdapter.OnItemClickListener {
    /**
     * Values for the "type" argument; they pick the request parameters in loadNews, the adapter
     * and no-more footer in onCreateView, and the empty-panel text in noValue.
     */
    public static final String TYPE_MY="TYPE_MY";
    public static final String TYPE_TA="TYPE_TA";
    public static final String TYPE_ALL="TYPE_ALL";
    public static final String TYPE_FREE="TYPE_FREE";
    /**
     * Stays empty when no arguments were set; onCreateView then builds the adapter with an empty
     * type.
     */
    private String selectType="";
    @ViewInject(R.id.easy_list)
    private EasyRecyclerView easy;
    private ColumnCollectionAdapter adapter;
    /**
     * -1 means there is no row to restore; onItemClick sets it and setList scrolls to it once,
     * then resets it.
     */
    private int mLastPosition = -1;
    @ViewInject(R.id.rl_tobook)
    private LinearLayout rlBook;
    @ViewInject(R.id.btn_tobook)
    private Button btnBook;
    @ViewInject(R.id.ll_fragment_pk_circle_container)
    private LinearLayout llContainer;
    private List<Object> list;
    /**
     * Read from the "id" argument; TYPE_TA always sends it as member_userid, while TYPE_ALL sends
     * it only when it is non-null and non-empty.
     */
    private String userId="";
    @ViewInject(R.id.iv_backg1)
    private ImageView iv_backg1;
    @ViewInject(R.id.tv_why1)
    private TextView tv_why1;
    //当前页数
    private int page = 1;
    /**
     * Query parameters for the current request, created once and cleared at the start of each
     * loadNews call.
     */
    private Map<String,String> map;

    /**
     * With a null type no arguments are set, so selectType keeps its empty default.
     */
    public static ColumnCollecFragment newInstance(String type) {
        ColumnCollecFragment bookListFragment = new ColumnCollecFragment();
        if(type != null){
            Bundle bundle = new Bundle();
            bundle.putString("type",type);
            bookListFragment.setArguments(bundle);
        }
        return bookListFragment;
    }

    /**
     * Hides the list and shows the rlBook panel with a message for each type; only TYPE_MY shows
     * the button that opens the all-columns list. TYPE_FREE and an empty type match no branch, so
     * nothing changes for them.
     */
    private void noValue(){
        if(selectType.equals(TYPE_MY)){
            rlBook.setVisibility(View.VISIBLE);
            easy.setVisibility(View.GONE);
            btnBook.setVisibility(View.VISIBLE);
            iv_backg1.setVisibility(View.VISIBLE);
            tv_why1.setText("你还没有订阅任何专栏");
        }else if(selectType.equals(TYPE_TA)){
            rlBook.setVisibility(View.VISIBLE);
            easy.setVisibility(View.GONE);
            btnBook.setVisibility(View.GONE);
            iv_backg1.setVisibility(View.VISIBLE);
            tv_why1.setText("Ta还没有订阅任何专栏");
        }else if(selectType.equals(TYPE_ALL)){
            rlBook.setVisibility(View.VISIBLE);
            easy.setVisibility(View.GONE);
            btnBook.setVisibility(View.GONE);
            iv_backg1.setVisibility(View.VISIBLE);
            tv_why1.setText("蓝鲸君正在努力打造大宗金融领域的精\n品专栏，请各位亲爱的蓝鲸用户耐心等待");
        }
    }

    /**
     * Actions 100 (next page) and 102 (first load) append the rows, and 103 (refresh) scrolls to
     * the top and replaces them. Any other action adds nothing but still restores the clicked
     * position.
     */
    private void setList(List<Object> list,int action){
        if (action == 100
                || action == 102) {
            adapter.addAll(list);
        }else if(action == 103){
            easy.scrollToPosition(0);
            adapter.clear();
            adapter.addAll(list);
        }
        // Scrolls back to the row recorded by onItemClick. For example, after row 7 is clicked,
        // the next load scrolls to 7 and clears the marker.
        if(mLastPosition != -1){
            easy.scrollToPosition(mLastPosition);
            mLastPosition = -1;
        }
    }

    /**
     * Pausing load-more stops the footer from requesting again until the error footer is clicked,
     * which calls resumeMore.
     */
    private void showError(){
        adapter.pauseMore();
        easy.showError();
    }

    @Override
    public void fetchData() {
        // Starts over at page 1 with action 102, so rows are appended to whatever the adapter
        // already holds; onRefresh uses 103 instead to replace them.
        easy.setRefreshing(true);
        page=1;
        loadNews(1, 102);
    }

    /**
     * page is the page to request and action decides how the result is applied. Every type calls
     * the same endpoint and differs only in its parameters: TYPE_ALL and TYPE_FREE add flag_order
     * t, TYPE_FREE adds max_price 0, TYPE_MY uses the logged-in user's id and TYPE_TA the id
     * argument.
     */
    public void loadNews(final int page,final int action) {
        if (map == null) {
            map = new HashMap<String, String>();
        } else {
            map.clear();
        }
        String url="";
        if (selectType.equals(TYPE_ALL)) {
            if(userId!=null&&!userId.isEmpty())
            {
                map.put("member_userid", userId);
            }
            url=Url.logURL+"/v1/collection/lists"+Url.getLoginUrl();
            map.put("flag_order", "t");
        } else if (selectType.equals(TYPE_MY))
        {
            map.put("member_userid", MindApplication.getInstance().getUserid()+"");
            url=Url.logURL+"/v1/collection/lists"+Url.getLoginUrl();
        } else if (selectType.equals(TYPE_TA))
        {
            map.put("member_userid", userId);
            url=Url.logURL+"/v1/collection/lists"+Url.getLoginUrl();
        }else if(selectType.equals(TYPE_FREE)){
            map.put("max_price", "0");
            map.put("flag_order", "t");
            url=Url.logURL+"/v1/collection/lists"+Url.getLoginUrl();

        }
        new Myxhttp().GetPage(url, page, map, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    // A null or empty body, a code other than 0 or 2, or any exception while
                    // parsing or casting all end in showError.
                    if (result != null&&result.length()>0){
                        JSONObject json = (JSONObject) JSONValue.parse(result);
                        if (json.getAsString("code").equals("0"))
                        {
                            JSONObject map = (JSONObject) json.get("data");

                            ArrayList<Object> list_details = (JSONArray) map.get("rows");
                            if (list_details != null) {
                                // Rows are taken through subList and applied only when there is at
                                // least one, so a code 0 reply with no rows leaves the list and
                                // panels as they were.
                                list = list_details.subList(0,list_details.size());
                                if(list != null && list.size() > 0){
                                    rlBook.setVisibility(View.GONE);
                                    easy.setVisibility(View.VISIBLE);
                                    setList(list,action);
                                 }
                            }
                            // Only a load-more stores the page number, so a failed load-more asks
                            // for the same page next time. After page 2 succeeds, the next
                            // onMoreShow asks for page 3.
                            if (action == 100) {
                                ColumnCollecFragment.this.page = page;
                            }
                        } else if (json.getAsString("code").equals("2")) {//没有数据
                            // Code 2 means the server has no rows for this page; onMoreNews
                            // chooses the reaction from the action.
                            onMoreNews(action);
                        }else
                        {
                            showError();
                        }

                    }else
                    {
                        showError();
                    }
                } catch (Exception e) {
                    showError();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A network failure pauses load-more; with no rows shown it also shows the
                // empty-state panel, otherwise the rows stay and the error footer retries.
                adapter.pauseMore();
                if (adapter.getCount() == 0) {
                    noValue();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Stops the refresh spinner that fetchData started, once the request has ended.
                easy.setRefreshing(false);
            }
        });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        if(getArguments()!=null){
            // The one-argument newInstance never stores "id", so userId is null for fragments
            // built that way.
            selectType = getArguments().getString("type");
            userId = getArguments().getString("id");

        }
        easy.setVisibility(View.VISIBLE);
        easy.setLayoutManager(new LinearLayoutManager(getContext()));
        // Own and another user's subscriptions end with a footer that opens the all-columns list
        // when clicked; every other type gets a plain no-more footer.
        if(selectType.equals(TYPE_MY)||selectType.equals(TYPE_TA)){
            adapter = new ColumnCollectionAdapter(getContext(), selectType);
            adapter.setNoMore(R.layout.view_column_findmore, new RecyclerArrayAdapter.OnNoMoreListener() {
                @Override
                public void onNoMoreShow() {

                }

                @Override
                public void onNoMoreClick() {
                    ListDetailActivity.startListActivity(ListDetailActivity.LIST_DETAIL_ALL_COLUMN, getActivity());
                }
            });
        }else if(selectType.equals(TYPE_ALL)||selectType.equals(TYPE_FREE))
        {
            adapter = new ColumnCollectionAdapter(getContext(), selectType);
            adapter.setNoMore(R.layout.view_nomore);
        }else
        {
            adapter = new ColumnCollectionAdapter(getContext(), "");
            adapter.setNoMore(R.layout.view_nomore);
        }
        // Reaching the load-more footer calls onMoreShow, and clicking the error footer resumes
        // load-more.
        adapter.setMore(R.layout.view_more, this);
        adapter.setError(R.layout.view_error,new RecyclerArrayAdapter.OnErrorListener(){
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        easy.setAdapter(adapter);
        // Adds 30-unit gaps between rows, with padding at the start but none on the side edges or
        // around headers and footers.
        SpaceDecoration decoration = new SpaceDecoration(30);
        decoration.setPaddingEdgeSide(false);
        decoration.setPaddingStart(true);
        decoration.setPaddingHeaderFooter(false);
        easy.addItemDecoration(decoration);
        adapter.setOnItemClickListener(this);
        easy.setRefreshListener(this);
        easy.setEmptyView(R.layout.view_empty);
        btnBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListDetailActivity.startListActivity(ListDetailActivity.LIST_DETAIL_ALL_COLUMN, getActivity());
            }
        });
        // Only TYPE_ALL loads as soon as the view is created; other types wait for fetchData, a
        // refresh or a load-more.
        if(selectType.equals(TYPE_ALL))
        {
            fetchData();
        }
        return view;
    }

    @Override
    public void onItemClick(int position) {
        // Stored before the detail screen opens so that setList can scroll back to this row after
        // the next load.
        mLastPosition = position;
        try
        {
            Object object = adapter.getAllData().get(position);
            if(object!=null)
            {
                // Rows are expected to be JSONObject objects. A bad cast or a bad index is swallowed and
                // the click does nothing.
                JSONObject map1=(JSONObject)object;
                WebDetailActivity.startActivity(getContext(), "/collection/content?id=", map1.getAsString("id"), "");
            }
        }catch (Exception e)
        {

        }

    }
    /**
     * 上拉加载更多的事件回调
     */
    @Override
    public void onMoreShow() {
        // Requests the page after page with action 100; page advances once that request succeeds.
        // For example, after page 1 has loaded this requests page 2. If the adapter is still
        // empty, it falls back to a fresh first load.
        if(adapter.getCount()>0)
            loadNews(page + 1, 100);
        else
            fetchData();
    }

    /**
     * 下拉刷新的事件回调
     */
    @Override
    public void onRefresh() {
        // With rows present, a refresh reloads page 1 with action 103 to replace them; on an empty
        // adapter it runs fetchData's first load instead.
        if(adapter.getCount()>0){
            page = 1;
            loadNews(1, 103);
        }else
            fetchData();
    }

    /**
     * Handles code 2, meaning no rows: a refresh gets only a toast, a load-more gets the no-more
     * footer, and a first load (102) gets the empty view plus the panel from noValue.
     */
    public void onMoreNews(int action) {
        if (action == 103) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
        } else if (action == 100) {
            adapter.stopMore();
        } else {
            adapter.pauseMore();
            easy.showEmpty();
            noValue();
        }
    }

    /**
     * 加载 more
     * 用户更多的时候的显示情况
     */
    @Override
    public void onMoreClick() {
        // A click on the load-more footer makes the same request as showing it.
        onMoreShow();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Always sets arguments, including the id that onCreateView reads into userId.
     */
    public static ColumnCollecFragment newInstance(String type,String id) {
        ColumnCollecFragment bookListFragment = new ColumnCollecFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        bundle.putString("id",id);
        bookListFragment.setArguments(bundle);
        return bookListFragment;
    }
}
