/*
 * Shows a paged list of column entries in a RecyclerView inside a SmartRefreshLayout, fetching
 * each page from the zone list endpoint. Pull-to-refresh and fetchData reset page to 1 and request
 * with action 102, which replaces the list; load-more increments page and requests with action
 * 100, which appends. loadNews sends the request, its callback ends the refresh, and loadResult
 * reads the response code to fill, clear or roll back the list. The fragment and its adapter hold
 * the same specialList instance, so each change to it is followed by notifyDataSetChanged.
 */
package com.obtetix.mindcherish.activity.special;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BasePagerFragment;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.StringUtil;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 专栏列表页
 */

@ContentView(R.layout.fragment_special)
public class SpecialFragment extends BasePagerFragment implements View.OnClickListener {
    @ViewInject(R.id.irc)
    private RecyclerView recyclerView;
    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    View view;
    /**
     * Read only when initLayout builds the adapter, so setShowZTBeforeShareTitle has to be called
     * before onCreateView for the adapter to see it.
     */
    private boolean isShowZTBeforeShareTitle = false;

    SpecialListAdapter mSpecialListAdapter;
    /**
     * Same list object the adapter renders; it is mutated in place and never reassigned, otherwise
     * the adapter would keep showing the old one.
     */
    List<SpecialListBean.SpecialListItemBean.Rows> specialList = new ArrayList<>();
    /**
     * Page last requested: 1 after fetchData, raised before each load-more, and lowered again when
     * that load-more fails so the next attempt asks for the same page.
     */
    private int page = 1;

    private void initLayout() {
        mSpecialListAdapter = new SpecialListAdapter(getActivity(), specialList, "from_classroom_activity");
        mSpecialListAdapter.setShowZTBeforeShareTitle(isShowZTBeforeShareTitle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mSpecialListAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        refreshLayout.setOnRefreshListener(refreshlayout -> {
            if (refreshLayout != null) {
                // A refresh re-enables load-more that an earlier short or empty page had switched
                // off.
                refreshLayout.setLoadmoreFinished(false);
            }
            fetchData();
        });
        refreshLayout.setEnableLoadmore(true);
        // Pre-increment sends the new value, e.g. page 1 becomes 2 and page 2 is requested with
        // action 100.
        refreshLayout.setOnLoadmoreListener(refreshlayout -> loadNews(++page, 100));
    }

    /**
     * Set by fetchData(String); any non-empty value switches the request flag from "qa" to "az"
     * for this and every later load.
     */
    private String flag;

    @Override
    public void onClick(View v) {
    }

    /**
     * Action 100 appends and lets setFinishLoadMore decide whether more pages remain; action 102
     * replaces the whole list; any other action changes nothing.
     */
    private void initZhuTiList(int action, int error, List<SpecialListBean.SpecialListItemBean.Rows> rows) {
        switch (action) {
            case 100://上拉加载
                specialList.addAll(rows);
                mSpecialListAdapter.notifyDataSetChanged();
                setFinishLoadMore(rows.size());
                break;
            case 102:
                if (mSpecialListAdapter != null) {
                    specialList.clear();
                    specialList.addAll(rows);
                    mSpecialListAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void loadResult(String result, int action) {
        MyGson mygosn = new MyGson();
        Code code = mygosn.Gson(result, Code.class);
        // Response code 0 carries rows, 2 means no more rows, and any other code is handled as a
        // failure.
        if (code.getCode() == 0) {
            SpecialListBean criclemBean = mygosn.Gson(result, SpecialListBean.class);
            List<SpecialListBean.SpecialListItemBean.Rows> rows = criclemBean.getData().getRows();
            // Empty rows on code 0 leave the list and the load-more state as they are.
            if (!rows.isEmpty()) {
                initZhuTiList(action, 110, rows);
            }
        } else if (code.getCode() == 2) {
            // On load-more, code 2 shows the no-more toast and disables further load-more; on
            // refresh it empties the list.
            if (action == 100) {
                if (getActivity() != null) {
                    StringUtil.showCenterToast(getActivity().getResources().getString(R.string.nomore_lists));
                }

                if (refreshLayout != null) {
                    refreshLayout.finishLoadmore();
                    refreshLayout.setLoadmoreFinished(true);
                }

            } else if (action == 102) {
                specialList.clear();
                mSpecialListAdapter.notifyDataSetChanged();
            }

        } else {
            // A failed refresh empties the list; a failed load-more rolls page back by one, e.g.
            // page 3 becomes 2, so the next pull retries page 3.
            if (action == 102) {
                specialList.clear();
                mSpecialListAdapter.notifyDataSetChanged();
            } else {
                page--;
                if (refreshLayout != null) {
                    refreshLayout.finishLoadmore(false);
                }
                if (getActivity() != null) {
                    StringUtil.showCenterToast(getActivity().getResources().getString(R.string.error));
                }
            }
        }
    }

    public SpecialFragment() {
        // Required empty public constructor
    }


    public static SpecialFragment newInstance() {
        SpecialFragment fragment = new SpecialFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A page with fewer than 10 rows is taken as the last one, e.g. 7 rows ends loading and
     * disables load-more, while 10 rows keeps it enabled.
     */
    private void setFinishLoadMore(int size) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && size < 10) {
            refreshLayout.setLoadmoreFinished(true);
        }

    }

    /**
     * Stores the flag used by loadNews and then reloads from page 1.
     */
    public void fetchData(String flag) {
        this.flag = flag;
        fetchData();
    }

    /**
     * The page argument, not the field, is sent; getMore is the action code (100 or 102) handed
     * through to loadResult.
     */
    public void loadNews(int page, final int getMore) {
        Map<String, String> map = new HashMap<>();
        String action_url = Url.logURL + "/v1/zone/lists" + new Url().getLoginUrl();
        if (TextUtils.isEmpty(this.flag)) {
            map.put("flag", "qa");
        } else {
            map.put("flag", "az");
        }

        new Myxhttp().GetPage(action_url, page, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Only a load-more raised the page, so only that case rolls it back; a refresh
                // keeps page at 1.
                if (getMore == 100) {
                    SpecialFragment.this.page--;
                }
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
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The refresh indicator is ended before the result is parsed, so it stops
                // whichever branch loadResult takes.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                loadResult(result, getMore);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Injection must run before initLayout, since initLayout uses the injected recyclerView
        // and refreshLayout.
        view = x.view().inject(this, inflater, container);
        initLayout();
        return view;
    }

    /**
     * Resets load-more, scrolls to the top and reloads page 1, unless refreshLayout is missing or
     * its isRefreshing() check is true.
     */
    public void onRefresh() {
        if (refreshLayout == null || refreshLayout.isRefreshing()) {
            return;
        }
        refreshLayout.setLoadmoreFinished(false);
        refreshLayout.autoRefresh();
        recyclerView.scrollToPosition(0);
        fetchData();
    }

    public void setShowZTBeforeShareTitle(boolean showZTBeforeShareTitle) {
        isShowZTBeforeShareTitle = showZTBeforeShareTitle;
    }

    @Override
    public void fetchData() {
        // Resets the field as well, so the next load-more asks for page 2.
        page = 1;
        loadNews(1, 102);
    }

}
