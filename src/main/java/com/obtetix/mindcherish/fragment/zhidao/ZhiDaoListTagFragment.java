/*
 * Lists the users attached to one id, which newInstance stores under SELECT_ID and onCreate reads
 * into thisId. Rows come from "/v1/torch_user/lists", ten per page, with user stats and classifys
 * requested. onCreateView injects the views through xUtils, sets up the adapter and starts the
 * first load. The loadNews callback checks the reply step by step, advances page only when a load
 * more returns rows, and passes the rows to initView. Tapping a row opens the user center for that
 * row's user_info id.
 */
package com.obtetix.mindcherish.fragment.zhidao;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.main.helper.RecyclerViewDecorationHelper;
import com.obtetix.mindcherish.adapter.ZhiKaTagAdapter;
import com.obtetix.mindcherish.base.BasePagerFragment;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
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

@ContentView(R.layout.fragment_swipe_easy)
public class ZhiDaoListTagFragment extends BasePagerFragment implements RecyclerArrayAdapter.OnMoreListener, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnItemClickListener {

    /**
     * Bundle key under which newInstance stores the id and onCreate reads it back.
     */
    private static final String SELECT_ID = "SELECT_ID";

    /**
     * Sent as torch_id on every request; it stays null when the fragment has no arguments.
     */
    String thisId;
    @ViewInject(R.id.swipe_easy)
    private EasyRecyclerView easy;
    @ViewInject(R.id.swipe_swipe)
    private SwipeRefreshLayout swipe;


    private Map<String, String> map;
    private List<Object> list;

    /**
     * Last page that arrived with rows; a load more asks for page + 1.
     */
    private int page = 1;


    ZhiKaTagAdapter adapter;


    // action: 100 = load more, 102 = first load, 103 = refresh
    private void initView(int nomore, List<Object> list, int action) {
        // Unknown action codes add nothing; in that case a nomore value of 111 also shows the
        // no-more footer.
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
                if (nomore == 111) {
                    adapter.stopMore();
                }
                return;
        }
        adapter.addAll(list);
    }

    private void loadNews(final int action, int i) {
        String url = Url.logURL + "/v1/torch_user/lists" + Url.getLoginUrl();
        // The parameter map is rebuilt on each call, so each request carries the current thisId.
        map = new HashMap<>();
        map.put("torch_id", thisId);
        map.put("rows", "10");
        map.put("get_userstat", "1");
        map.put("get_classifys", "1");
        new Myxhttp().GetPage(url, i, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // page is left untouched here, because it only moves after a successful load more,
                // so a retry asks for the same page again.
                adapter.pauseMore();
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                swipe.setRefreshing(false);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject jsonMap = (JSONObject) JSONValue.parse(result);
                // A reply that cannot be parsed gives null, which is treated like a network
                // failure: the footer is paused and the error view shown.
                if (jsonMap == null) {
                    adapter.pauseMore();
                    easy.showError();
                    return;
                }
                // Without a code field the reply cannot be classified, so it gets the same error
                // handling.
                if (jsonMap.get("code") == null) {
                    adapter.pauseMore();
                    easy.showError();
                    return;
                }

                String code = jsonMap.getAsString("code");
                if (code.equals("0")) {
                    JSONObject data = (JSONObject) jsonMap.get("data");
                    if (data != null) {
                        JSONArray rows = (JSONArray) data.get("rows");
                        // An empty rows array stops the more footer for any action, including a
                        // first load. For example, with page at 3, a load more asks for 4; if 4 is
                        // empty, the footer stops and page stays 3.
                        if (rows.size() > 0) {
                            // Example: page is 2, a load more requests 3, rows arrive, and page
                            // becomes 3, so the next load more asks for 4.
                            if (action == 100) {
                                page += 1;
                            }
                            list = rows.subList(0, rows.size());
                            // The action code is passed as both nomore and action, so the rows are
                            // added for codes 100, 102 and 103.
                            initView(action, list, action);
                        } else {
                            adapter.stopMore();

                        }

                    }
                } else if (code.equals("2")) {
                    // Code "2" means no rows for this request: a refresh shows a toast, a load
                    // more shows a toast and stops the footer, and a first load shows the empty
                    // view.
                    if (action == 103) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
                    } else if (action == 100) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
                        adapter.stopMore();
                    } else {
                        easy.showEmpty();
                    }
                } else {
                    // Any other code shows the error view without pausing the more footer.
                    easy.showError();
                }
            }
        });
    }

    /**
     * Stores the id in the arguments so that onCreate can restore it into thisId.
     */
    public static ZhiDaoListTagFragment newInstance(String selectType) {
        ZhiDaoListTagFragment fragment = new ZhiDaoListTagFragment();
        Bundle args = new Bundle();
        args.putString(SELECT_ID, selectType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handed to the decoration helper when the views are built, and removed in onDestroy only when
     * it is non-null.
     */
    private SpaceDecoration itemDecoration;


    @Override
    public void fetchData() {
        // Shows the spinner and resets page before asking for page 1 again.
        swipe.setRefreshing(true);
        page = 1;
        loadNews(102, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            thisId = getArguments().getString(SELECT_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout named in @ContentView and fills the @ViewInject fields; easy and
        // swipe are null until this runs.
        View inject = x.view().inject(this, inflater, container);
        easy.setLayoutManager(new LinearLayoutManager(getContext()));
        easy.setEmptyView(R.layout.view_empty);
        adapter = new ZhiKaTagAdapter(getContext());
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
        swipe.setOnRefreshListener(this);
        easy.setAdapter(adapter);
        RecyclerViewDecorationHelper.addRecyclerDecoration(itemDecoration, easy, 2);
        adapter.setOnItemClickListener(this);
        // The first load starts as soon as the views exist, without showing the refresh spinner
        // that fetchData would show.
        loadNews(102, 1);

        return inject;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (easy != null && itemDecoration != null) {
            RecyclerViewDecorationHelper.removeRecyclerDecoration(itemDecoration, easy);
        }
    }


    @Override
    public void onItemClick(int position) {
        if (adapter != null) {
            // Each row is a JSON object; the id inside its user_info object selects the
            // user-center page to open.
            JSONObject item = (JSONObject) adapter.getItem(position);
            if (item != null) {
                JSONObject user_info = (JSONObject) item.get("user_info");
                SkipHelper.skipUCenterActivity((Activity) getContext(), user_info.getAsString("id"));
            }
        }
    }



    @Override
    public void onMoreClick() {
        // Tapping the more footer does the same as scrolling it into view.
        onMoreShow();
    }

    @Override
    public void onMoreShow() {
        // With no rows loaded there is no next page to ask for, so a full first load runs.
        if (adapter.getAllData() != null && !adapter.getAllData().isEmpty()) {
            // The page counter advances only once the requested page has arrived with rows.
            loadNews(100, page + 1);
        } else {
            fetchData();
        }

    }

    @Override
    public void onRefresh() {

        // Once rows exist, pull-to-refresh only hides the spinner; the list reloads only when it
        // is empty.
        if (adapter.getAllData() != null && !adapter.getAllData().isEmpty()) {
            swipe.setRefreshing(false);
        } else {
            fetchData();
        }

    }


}
