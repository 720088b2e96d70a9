/*
 * Loads a server list of received invitations for the logged-in user into a paging recycler view
 * that supports pull-to-refresh and load-more. Every request goes through loadNews with an action
 * code. 102 is the first full load, 100 loads more using the last item's listId, and 103 refreshes
 * using the first item's listId. A reply with code 0 is turned into question rows and added or
 * inserted by initView. Code 2 means there is nothing more, and any other code or a network
 * failure shows the error view. Tapping a row opens its question content page.
 */
package com.obtetix.mindcherish.activity.my.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.adapter.ZDChoiceZhidaAdapter;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.ZDQuestionBean;
import com.obtetix.mindcherish.bean.rows.ZDQuestionListRow;
import com.obtetix.mindcherish.bean.rows.ZDQuestionRows;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 指搭回答 -- 收到的邀请
 */
public class ZhidaGetFragment extends NormalFragment implements RecyclerArrayAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnMoreListener {

    private EasyRecyclerView easy;
    private ZDChoiceZhidaAdapter adapter;

    //请求参数
    private Map<String, String> map;

    /**
     * Working reference: it holds the parsed page inside onSuccess, and onMoreShow and onRefresh
     * point it at the adapter's data only to read a listId.
     */
    private List<ZDQuestionListRow> list;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_zhida_get, container, false);

        initData(view);

        // Starts the first load with the refresh spinner showing; initData must already have
        // created easy and adapter.
        fetchData();

        initListener();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initData(View view) {

        easy = (EasyRecyclerView) view.findViewById(R.id.easy_recyclerview_get_zhida);

        easy.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ZDChoiceZhidaAdapter(getActivity());
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // Tapping the error footer calls resumeMore, which brings load-more back after onError
        // paused it.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener(){

            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        easy.setRefreshListener(this);
        easy.setAdapter(adapter);

        // Puts a 30 px gap between items and adds no padding at the edges, on the start side or
        // around headers and footers.
        SpaceDecoration decoration = new SpaceDecoration(30);
        decoration.setPaddingEdgeSide(false);
        decoration.setPaddingStart(false);
        decoration.setPaddingHeaderFooter(false);
        easy.addItemDecoration(decoration);
    }

    private void initListener() {

        adapter.setOnItemClickListener(this);
    }

    /**
     * 从网络获取最新的数据放入List
     */
    private void fetchData() {
        easy.setRefreshing(true);
        // Action 102 with no cursor means the result is appended, and a code-2 reply shows the
        // empty view.
        loadNews(102, null);
    }

    /**
     * The action decides how the reply is applied, and id is a listId cursor taken from the
     * adapter's last or first item, or null on the first load. The request filters by the
     * logged-in user's id as visiter_userid and by status "1".
     */
    private void loadNews(final int action, String id) {

        map = new HashMap<>();
        map.put("visiter_userid", MindApplication.getInstance().getUserid() + "");
        map.put("status", "1");
        String url = Url.logURL + "/v1/expertvisiter/lists" + new Url().getLoginUrl();
        new Myxhttp().GetList(url, id, action, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                ZDQuestionBean bean = new MyGson().Gson(result, ZDQuestionBean.class);
                int code = bean.getCode();

                if (code == 0) {

                    // A new list is built here instead of reusing the old one, so these adds never
                    // change the adapter's own data, which list may point to after onMoreShow or
                    // onRefresh.
                    list = new ArrayList<ZDQuestionListRow>();

                    List<ZDQuestionRows> rows = bean.getData().getRows();
                    for (int i = 0; i < rows.size(); i++) {
                        // Each row's id is copied onto its question_info as listId, which later
                        // serves as the paging cursor. The question objects, not the rows, go into
                        // the adapter.
                        rows.get(i).getQuestion_info().setListId(rows.get(i).getId());
                        list.add(rows.get(i).getQuestion_info());
                    }
                }

                if (code == 0) {
                    initView(110, list, action);
                } else if (code == 2) {
                    // A refresh that finds nothing new only shows a toast and keeps the items
                    // already shown.
                    if (action == 103) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
                    } else if (action == 100) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
                        //停止加载更多
                        adapter.stopMore();
                    } else {
                        //显示空布局
                        easy.showEmpty();
                    }
                } else {
                    //当数据返回码出错的时候
                    easy.showError();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

                // Pausing load-more stops the footer from loading again until the error footer is
                // tapped.
                adapter.pauseMore();
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished follows both success and error, so the refresh spinner is always
                // cleared.
                easy.setRefreshing(false);
            }
        });
    }

    /**
     * Actions 100 and 102 append the items, while 103 inserts them at index 0, so a refresh
     * returning two items puts them above the existing ones. nomore 111 stops load-more only
     * outside the append actions; loadNews passes 110.
     */
    private void initView(int nomore, List<ZDQuestionListRow> list, int action) {

        if (action == 100 || action == 102) {
            adapter.addAll(list);
        } else {
            if (action == 103) {
                adapter.insertAll(list, 0);
            }

            if (nomore == 111) {
                adapter.stopMore();
            }
        }
    }

    @Override
    public void onItemClick(int position) {

        // Opens the content page with the question's id, not its listId, together with its title.
        String id = adapter.getAllData().get(position).getId();
        String title = adapter.getAllData().get(position).getTitle();

        WebDetailActivity.startActivity(getActivity(), "/question/content?id=", id, title);
    }

    /**
     * adapter.setMore 状态触发调用该方法
     */
    @Override
    public void onMoreShow() {

        //无本地数据时从网络获取，否则以最后一条的 listId 加载更多
        if(adapter.getAllData() == null || adapter.getAllData().isEmpty()){
            // With no items there is no cursor, so a full first load runs instead.
            fetchData();
        }else{
            list = adapter.getAllData();
            // For example, with items whose listIds are a, b and c, this sends c as the cursor
            // with action 100.
            loadNews(100, list.get(list.size()-1).getListId());
        }
    }

    /**
     * adapter.setMore 状态触发调用该方法
     */
    @Override
    public void onMoreClick() {

        // A tap on the load-more footer repeats the same load that showing it would start.
        onMoreShow();
    }

    @Override
    public void onRefresh() {

        if(adapter.getAllData() == null || adapter.getAllData().isEmpty()){
            fetchData();
        }else{
            list = adapter.getAllData();
            // The first item's listId is the cursor, and whatever comes back is inserted at the
            // top.
            loadNews(103, list.get(0).getListId());
        }
    }

}
