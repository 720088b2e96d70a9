/*
 * Shows a paged list of live courses from the /v1/live/lists endpoint. When selectType is TYPE_MY
 * the list is filtered to the signed-in user, and when it is TYPE_TA to the userId argument.
 * onCreateView injects the views, builds the adapter and calls onRefresh, which loads the first
 * page because the adapter is still empty. Every request goes through loadNews with an action
 * code: 102 for a first load, 100 for the next page, 103 for a refresh. Its callback sends rows to
 * initList, a code "2" to onMoreNews, and a "404" or a failure on an empty list to noValue, while
 * page and the reused map carry state between calls.
 */
package com.obtetix.mindcherish.fragment.column.live;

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
import com.obtetix.mindcherish.adapter.ColumnLiveAdapter;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.constant.Url;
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

@ContentView(R.layout.fragment_notify_msg_gray)
public class LiveFragment extends NormalFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnMoreListener {

    private static final String TAG = "LiveListFragment";
    private static final String USER_ID = "userId";
    @ViewInject(R.id.easy_list)
    private EasyRecyclerView easy;
    @ViewInject(R.id.ll_fragment_pk_circle_container)
    private LinearLayout llContainer;
    @ViewInject(R.id.rl_fragment_login_jump_container)
    private LinearLayout llNoLoginContainer;
    @ViewInject(R.id.view_empty)
    private LinearLayout view_empty;
    @ViewInject(R.id.iv_backg1)
    private ImageView iv_backg1;
    @ViewInject(R.id.tv_why1)
    private TextView tv_why1;
    @ViewInject(R.id.btn_tobook)
    private Button btnBook;
    @ViewInject(R.id.rl_tobook)
    private LinearLayout rlBook;

    private ColumnLiveAdapter adapter;
    private static final String SELECT_TYPE = "selectType";
    private String selectType;//这里是看该页面展示哪类内容
    private String userId;
    public static final String TYPE_MY = "TYPE_MY";//我的
    public static final String TYPE_TA = "TYPE_TA";//Ta的
    /**
     * Query parameters for the current request; created once, then cleared at the start of every
     * loadNews so a filter from an earlier call never lingers.
     */
    private Map<String, String> map;
    /**
     * Last page whose rows were added; initList resets it to 1 after a first load or refresh and
     * adds one after each load-more.
     */
    private int page = 1;
    /**
     * Rows of the latest successful response, as a subList view over the parsed JSON array.
     */
    private List<Object> list;

    public LiveFragment() {

    }

    /**
     * Stores type under SELECT_TYPE and tpy under USER_ID; tpy is only sent as member_userid when
     * type is TYPE_TA.
     */
    public static LiveFragment newInstance(String type, String tpy) {
        LiveFragment columnListFragment = new LiveFragment();
        Bundle args = new Bundle();
        args.putString(SELECT_TYPE, type);
        args.putString(USER_ID, tpy);
        columnListFragment.setArguments(args);
        return columnListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateView, because initAdapter, loadNews and noValue
        // all branch on selectType.
        initIntent();
    }

    private void initIntent() {
        if (getArguments() != null) {
            selectType = getArguments().getString(SELECT_TYPE);
            userId = getArguments().getString(USER_ID);
        } else {
            // Without arguments the type is empty, so requests carry no member filter and noValue
            // falls back to the list's own empty view; userId defaults to the signed-in user's id
            // as a string.
            selectType = "";
            userId = MindApplication.getInstance().getUserid() + "";
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout and fills the @ViewInject fields; this must
        // happen before initView and initAdapter touch them.
        View view = x.view().inject(this, inflater, container);
        initView();
        initAdapter();
        onRefresh();
        return view;
    }

    private void initAdapter() {
        easy.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ColumnLiveAdapter(getActivity());
        adapter.setType(3);
        easy.setRefreshListener(this);
        // Reaching the load-more footer calls onMoreShow, and clicking the error footer resumes
        // loading, which calls onMoreShow again for the same page.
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
        // For the user's own list the no-more footer is set a second time, to a layout whose click
        // opens the live course tabs in ListDetailActivity.
        if (selectType.equals(TYPE_MY)) {
            adapter.setNoMore(R.layout.view_live_findmore, new RecyclerArrayAdapter.OnNoMoreListener() {
                @Override
                public void onNoMoreShow() {
                }

                @Override
                public void onNoMoreClick() {
                    ListDetailActivity.startListActivity(ListDetailActivity.LIST_LIVE_TABS, getActivity());
                }
            });
        }
        SpaceDecoration decoration = new SpaceDecoration(2);
        decoration.setPaddingEdgeSide(false);
        decoration.setPaddingStart(false);
        decoration.setPaddingHeaderFooter(false);
        easy.addItemDecoration(decoration);
        easy.setAdapter(adapter);
    }

    private void initView() {

        llNoLoginContainer.setVisibility(View.GONE);
    }

    /**
     * Handles a code "2" response by action: a refresh (103) only toasts and keeps the current
     * rows, a load-more (100) stops paging and shows the no-more footer, and any other action,
     * such as a first load (102), shows the empty state.
     */
    public void onMoreNews(final int action) {
        if (action == 103) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
        } else if (action == 100) {
            adapter.stopMore();
        } else {
            noValue();
        }
    }

    public void fetchData() {
        // onFinished hides this spinner once the request ends, whether it succeeded or failed.
        easy.setRefreshing(true);
        loadNews(102, 1);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    //加载更多
    @Override
    public void onMoreShow() {
        if (adapter.getCount() > 0) {
            // page is only advanced in initList once rows arrive, so a retry after onErrorClick
            // asks for the same page again.
            loadNews(100, page + 1);
        } else {
            fetchData();
        }
    }

    @Override
    public void onMoreClick() {
        onMoreShow();
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Refresh re-requests page 1 as action 103, which clears and replaces the list; initList
        // sets page back to 1 once those rows arrive.
        if (adapter != null && adapter.getCount() > 0) {
            loadNews(103, 1);
        } else {
            fetchData();
        }

    }


    //加载数据
    private void loadNews(final int action, int page) {
        if (map == null) {
            map = new HashMap<>();
        } else {
            map.clear();
        }
        String url = Url.logURL + "/v1/live/lists" + new Url().getLoginUrl();
        // TYPE_MY filters by the signed-in user's id and TYPE_TA by the userId argument; any other
        // type sends only the page.
        if (selectType.equals(TYPE_MY)) {
            map.put("member_userid", "" + MindApplication.getInstance().getUserid());
        }
        if (selectType.equals(TYPE_TA)) {
            map.put("member_userid", userId);
        }
        Myxhttp myxhttp = new Myxhttp();
        myxhttp.GetPage(url, page, map, new MyCallBack<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Pausing paging shows the error footer; if nothing is listed yet, noValue also
                // swaps in the empty panel.
                adapter.pauseMore();
                easy.showError();
                if (adapter.getCount() == 0) {
                    noValue();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                easy.setRefreshing(false);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject rs = (JSONObject) JSONValue.parse(result);
                // Code "0" carries data.rows; for example, with page at 2 a load-more requests
                // page 3, and initList then sets page to 3.
                if (rs.getAsString("code").equals("0")) {
                    JSONObject data = (JSONObject) rs.get("data");
                    JSONArray a = (JSONArray) data.get("rows");
                    list = a.subList(0, a.size());
                    initList(action, list);
                } else if (rs.getAsString("code").equals("2")) {
                    onMoreNews(action);
                } else if (rs.getAsString("code").equals("404")) {
                    noValue();
                } else {
                    easy.showError();
                }

            }
        });
    }

    private void initList(int action, List<Object> list) {
        // A refresh (103) scrolls to the top and clears, then falls through without a break into
        // the append shared with 100 and 102, so its rows replace the old ones.
        switch (action) {
            case 103:
                easy.scrollToPosition(0);
                adapter.clear();
            case 100:
            case 102:
                adapter.addAll(list);
        }
        // Runs for every successful response, even when rows is empty, so an empty load-more still
        // advances the page.
        page = action == 100 ? page + 1 : 1;
    }

    /**
     * Empty state by type: TYPE_MY hides the list and shows a panel with a sign-up button, TYPE_TA
     * shows the same panel without the button, and any other type uses the list's built-in empty
     * view.
     */
    private void noValue() {
        if (selectType.equals(TYPE_MY)) {
            rlBook.setVisibility(View.VISIBLE);
            easy.setVisibility(View.GONE);
            iv_backg1.setVisibility(View.VISIBLE);
            tv_why1.setText("你还没有报名直播课程");
            btnBook.setVisibility(View.VISIBLE);
            btnBook.setText("立即报名");
            btnBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ListDetailActivity.startListActivity(ListDetailActivity.LIST_LIVE_TABS, getActivity());
                }
            });
        } else if (selectType.equals(TYPE_TA)) {
            rlBook.setVisibility(View.VISIBLE);
            easy.setVisibility(View.GONE);
            iv_backg1.setVisibility(View.VISIBLE);
            tv_why1.setText("Ta还没有报名直播课程");
            btnBook.setVisibility(View.GONE);
        } else {
            easy.showEmpty();
        }
    }
}
