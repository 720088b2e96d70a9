/*
 * Shows a paged list of entries from the expertfine list endpoint, with pull-to-refresh, load-more
 * at the list end and a retry-on-click error footer. Tapping a row opens ZDChoiceActivity with
 * that row's id, name and content. Every load goes through loadNews with a kind code and the page
 * held in current_page: 102 from fetchData, 103 from a refresh with rows present, 100 for the next
 * page. The response callback passes rows to initView, which uses the kind to decide whether old
 * rows are cleared first.
 */
package com.obtetix.mindcherish.fragment.zhidao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.ZDChoiceActivity;
import com.obtetix.mindcherish.adapter.ZhidaoChoiceAdapter;
import com.obtetix.mindcherish.base.BasePagerFragment;
import com.obtetix.mindcherish.bean.ZDChoiceBean;
import com.obtetix.mindcherish.bean.rows.ZDChoiceRows;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhidaoChoiceFragment extends BasePagerFragment implements RecyclerArrayAdapter.OnMoreListener, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnItemClickListener {
    private static final String TAG = "ZhidaoChoiceFragment";
    private EasyRecyclerView easy;
    private View viewLine;
    private ZhidaoChoiceAdapter adapter;
    private List<ZDChoiceRows> list;
    /**
     * 1-based number of the last requested page. fetchData and a refresh reset it to 1, onMoreShow
     * raises it, and a failed kind-100 request lowers it again.
     */
    int current_page=1;

    public ZhidaoChoiceFragment() {
    }

    @Override
    public void fetchData() {
        // The spinner started here is cleared in the callback's onFinished.
        easy.setRefreshing(true);
        current_page = 1;
        loadNews(102, current_page);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View v = inflater.inflate(R.layout.fragment_notify_msg, container, false);
        v.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        easy = (EasyRecyclerView) v.findViewById(R.id.easy_list);
        viewLine = v.findViewById(R.id.view_line);
        // The reused layout's divider is hidden, and the background was set to white just above.
        viewLine.setVisibility(View.GONE);
        easy.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ZhidaoChoiceAdapter(getContext());
        // The more footer calls onMoreShow when it scrolls into view. The nomore footer appears
        // after stopMore. The error footer's click calls resumeMore, so a paused load is retried.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        easy.setAdapter(adapter);
        easy.setRefreshListener(this);
        adapter.setOnItemClickListener(this);
        // Shown by showEmpty when the first load (kind 102) gets code 2.
        easy.setEmptyView(R.layout.view_empty);
        return v;
    }

    @Override
    public void onMoreShow() {
        // An empty adapter has nothing to append to, so the end-of-list trigger falls back to a
        // full first-page load.
        if (adapter.getCount() > 0) {
            // Pre-increment: the page number advances before the request; a failed request moves
            // current_page back so a retry asks for the same page.
            loadNews(100,++current_page);
        } else {
            fetchData();
        }
    }

    @Override
    public void onMoreClick() {

    }

    @Override
    public void onRefresh() {
        // With rows present, page 1 is reloaded as kind 103 so initView clears the old rows. An
        // empty list uses fetchData's kind 102, which only appends.
        if (adapter.getCount() > 0) {
            current_page = 1;
            loadNews(103, current_page);
        } else {
            fetchData();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Taps for which isFastDoubleClick returns true are dropped, so a quick second tap does
        // not start the activity again.
        if (!DoubleClickUtils.isFastDoubleClick()){
            // The click position is used directly as an index into the adapter's data list.
            ZDChoiceRows zdChoiceRows = adapter.getAllData().get(position);
            String id = zdChoiceRows.getId();
            String name = zdChoiceRows.getName();
            Intent intent = new Intent(getActivity(), ZDChoiceActivity.class);
            intent.putExtra("type","choice");
            intent.putExtra("id",id);
            intent.putExtra("name",name);
            intent.putExtra("content",zdChoiceRows.getContent());
            startActivity(intent);
        }
    }

    private void initView(List<ZDChoiceRows> list, int kind, int num) {
        // Kinds other than 100, 102 and 103 add nothing. Example: a refresh (103) returning 10
        // rows empties the adapter, scrolls to the top and falls through to add the 10 rows.
        switch (kind) {
            case 103:
                // refresh: clear old rows first, then append
                adapter.clear();
                easy.scrollToPosition(0);
            case 100:
            case 102:
                adapter.addAll(list);
                break;
        }
    }

    /**
     * 加载新闻列表
     */
    private void loadNews(final int kind, int current) {
        Url end = new Url();
        // The login query from Url.getLoginUrl is appended to the path. The page number goes to
        // GetPage separately from the flag_order=t parameter.
        String url = Url.logURL+ "/v1/expertfine/lists" + Url.getLoginUrl();
        Map<String, String> paras = new HashMap<>();
        paras.put("flag_order","t");
        new Myxhttp().GetPage(url, current, paras, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (kind == 100) {
                    current_page--;
                }
                // pauseMore keeps the footer from firing new loads until the error view is
                // clicked.
                adapter.pauseMore();
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after both success and error, so the refresh spinner never stays on.
                easy.setRefreshing(false);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ZDChoiceBean newList = new MyGson().Gson(result, ZDChoiceBean.class);
                // Code 0 carries rows. Code 2 is treated as the list being exhausted. Any other
                // code shows the error view.
                switch (newList.getCode()) {
                    case 0:
                        list = newList.getData().getRows();
                        initView(list, kind, 110);
                        break;
                    case 2:
                        // For code 2, a refresh only toasts and keeps the current rows. Load-more
                        // toasts and stops the footer. The first load (102) shows the empty view
                        // instead.
                        if (kind == 103) {
                            Toast.makeText(getActivity(),
                                    getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
                        } else if (kind == 100) {
                            Toast.makeText(getActivity(),
                                    getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
                            adapter.stopMore();
                        } else {
                            easy.showEmpty();
                        }
                        break;
                    default:
                        easy.showError();
                        break;
                }
            }
        });
    }


}
