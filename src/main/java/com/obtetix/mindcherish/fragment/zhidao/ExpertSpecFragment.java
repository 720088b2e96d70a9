/*
 * Shows a paged list from the "/v1/torch/lists" endpoint in an EasyRecyclerView, asking for eight
 * rows per page ordered with flag_order "t". fetchData, onRefresh and onMoreShow all funnel into
 * loadNews with an action code (102 first load, 103 refresh, 100 load more). The callback parses
 * the JSON reply and hands the rows to initView, which clears the adapter only on refresh.
 * current_page is shared by onMoreShow, which advances it, and the error callback, which steps it
 * back. onCreateView must run first, since it creates easy and adapter.
 */
package com.obtetix.mindcherish.fragment.zhidao;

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
import com.obtetix.mindcherish.adapter.ExpertSpecAdapter;
import com.obtetix.mindcherish.base.BasePagerFragment;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import java.util.HashMap;
import java.util.List;

public class ExpertSpecFragment extends BasePagerFragment implements RecyclerArrayAdapter.OnMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private EasyRecyclerView easy;
    private ExpertSpecAdapter adapter;
    private List<Object> list;

    /**
     * Page number of the last request; starts at 1, and fetchData and onRefresh put it back to 1.
     */
    int current_page = 1;

    // action: 100 = load more, 102 = first load, 103 = refresh
    private void initView(List<Object> list, int action, int nomore) {
        // Any other action code returns without adding rows; only a refresh (103) clears the list
        // and scrolls to the top, so its page 1 replaces the old rows instead of being appended.
        switch (action) {
            case 100:
                break;
            case 102:
                break;
            case 103:
                adapter.clear();
                easy.scrollToPosition(0);
                break;
            default:
                return;
        }
        adapter.addAll(list);
    }

    private void loadNews(final int action, int i) {
        // The page number is not in the URL; GetPage receives it separately as i.
        String url = Url.logURL + "/v1/torch/lists" + new Url().getLoginUrl();
        HashMap<String, String> map = new HashMap<>();
        map.put("flag_order","t");
        map.put("rows","8");

        new Myxhttp().GetPage(url, i, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (action == 100) {
                    current_page = current_page - 1;
                }
                // pauseMore turns the more footer into the error view, whose click handler in
                // onCreateView calls resumeMore to try again.
                adapter.pauseMore();
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success and failure alike, so the refresh spinner is always cleared.
                easy.setRefreshing(false);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Object parsed = JSONValue.parse(result);
                // A reply that is not a JSON object becomes an empty object, so code is null and
                // the error view is shown.
                JSONObject jsonMap = parsed instanceof JSONObject ? (JSONObject) parsed : new JSONObject();
                String code = jsonMap.getAsString("code");
                if (code != null && code.equals("0")) {
                    JSONObject data = (JSONObject) jsonMap.get("data");
                    JSONArray rows = (JSONArray) data.get("rows");
                    // The sublist spans every row; an empty array adds nothing and leaves the
                    // adapter as it was.
                    list = rows.subList(0, rows.size());
                    if (list != null && list.size() > 0) {
                        initView(list, action, 110);
                    }
                } else if (code != null && code.equals("2")) {
                    // Code "2" is handled by action: a refresh only shows a toast, a load more
                    // shows the no-more footer, and a first load shows the empty view.
                    if (action == 103) {
                        // The callback can arrive after the fragment has left its activity, so the
                        // toast is skipped then.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
                        }
                    } else if (action == 100) {
                        adapter.stopMore();
                    } else {
                        easy.showEmpty();
                    }
                } else {
                    easy.showError();
                }
            }
        });
    }

    @Override
    public void fetchData() {
        easy.setRefreshing(true);
        current_page = 1;
        loadNews(102, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_notify_msg, container, false);
        inflate.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        easy = (EasyRecyclerView) inflate.findViewById(R.id.easy_list);
        easy.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ExpertSpecAdapter(getContext());
        // Registers this fragment so that onMoreShow runs when the more footer scrolls into view.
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
        easy.setEmptyView(R.layout.view_empty);

        return inflate;
    }

    @Override
    public void onMoreShow() {
        // With no rows loaded there is no page to continue from, so a full first load runs
        // instead.
        if (adapter.getCount() > 0) {
            // Page advances before the request; a failed load more steps current_page back, so
            // the retry asks for the same page.
            current_page = current_page + 1;
            loadNews(100, current_page);
        } else {
            fetchData();
        }
    }

    /**
     * Tapping the more footer does nothing; retries go through the error view's onErrorClick.
     */
    @Override
    public void onMoreClick() {

    }

    @Override
    public void onRefresh() {
        // With rows present, page 1 is reloaded as action 103, which clears the old rows only once
        // the new ones arrive.
        if (adapter.getCount() > 0) {
            current_page = 1;
            loadNews(103, 1);
        } else {
            fetchData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
