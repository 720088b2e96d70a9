/*
 * Shows a page-numbered list for one user, choosing the endpoint, filters and adapter from the
 * selectType argument. GET_LIST pulls expert questions ranked by visitor count, and SCORE_GOOD and
 * SCORE_BAD pull archives ranked by good or bad count; each query sorts in descending order with a
 * minimum count of 1. onCreateView builds the adapter and empty view for the type and starts a
 * first load, onMoreShow fetches the next page, and onRefresh reloads page 1. Every request goes
 * through loadNews, whose callback parses the reply by type and passes rows to initList or
 * initGetList, or falls back to onMoreNews when nothing came back.
 */
package com.obtetix.mindcherish.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.adapter.ScoreListAdapter;
import com.obtetix.mindcherish.adapter.ZDChoiceZhidaAdapter;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.FavoriteListBean;
import com.obtetix.mindcherish.bean.ZDQuestionListBean;
import com.obtetix.mindcherish.bean.rows.FavoriteListRow;
import com.obtetix.mindcherish.bean.rows.ZDQuestionListRow;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_list)
public class ScoreListFragment extends NormalFragment implements RecyclerArrayAdapter.OnMoreListener,SwipeRefreshLayout.OnRefreshListener{

    /**
     * Type values. Only GET_LIST, SCORE_GOOD and SCORE_BAD have a query in loadNews. Any other
     * value, SCORE_GOOD_HIS included, gets a ScoreListAdapter with the default empty view and
     * sends no request.
     */
    public static final String GET_LIST = "getList";
    public static final String SCORE_GOOD = "myGood";
    public static final String SCORE_BAD = "myBAD";
    public static final String SCORE_GOOD_HIS = "hisGood";



    private static final String SELECT_TYPE = "selectType";
    private static final String USER_ID = "userId";
    private String thisType;
    /**
     * Rows of the latest GET_LIST reply; list holds the latest reply for the archive types.
     */
    private List<ZDQuestionListRow> getList;
    private List<FavoriteListRow> list;
    private Map<String, String> map;
    /**
     * Last page requested. Example: after the first load it is 1. Reaching the end of the list
     * raises it to 2 before page 2 is asked for, and a refresh that returns rows sets it back to
     * 1.
     */
    private int page = 1;

    @ViewInject(R.id.easy_list)
    private EasyRecyclerView easy;

    /**
     * Sent as expert_userid for GET_LIST and as author_userid for the two archive types.
     */
    private String userId;
    /**
     * Declared as the base adapter so either concrete adapter fits; the GET_LIST path casts it
     * back to set its type.
     */
    private RecyclerArrayAdapter adapter;

    public static ScoreListFragment newInstance(String type, String userId) {
        ScoreListFragment fragment = new ScoreListFragment();
        Bundle args = new Bundle();
        args.putString(SELECT_TYPE, type);
        args.putString(USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }
    // Action codes: 100 = load more, 102 = first load, 103 = refresh
    public void fetchData() {
        // Always asks for page 1 without changing the page field.
        loadNews(102, 1);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            thisType = getArguments().getString(SELECT_TYPE);
            userId =getArguments().getString(USER_ID);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        easy.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Each type gets its own empty-view text. The view is inflated here so its text can be set
        // before it is handed to the list.
        if(thisType.equals(GET_LIST)){
            adapter =new ZDChoiceZhidaAdapter(getActivity());
            ((ZDChoiceZhidaAdapter) adapter).setType(104);
            View emptyV = View.inflate(getContext(), R.layout.view_empty, null);
            ((TextView) emptyV.findViewById(R.id.empty_text)).setText(R.string.get_empty);
            easy.setEmptyView(emptyV);
        }else {
            adapter =new ScoreListAdapter(getActivity(),thisType);
            if(thisType.equals(SCORE_GOOD)){
                View emptyV = View.inflate(getContext(), R.layout.view_empty, null);
                ((TextView) emptyV.findViewById(R.id.empty_text)).setText(R.string.good_empty);
                easy.setEmptyView(emptyV);
            }else if(thisType.equals(SCORE_BAD)){
                View emptyV = View.inflate(getContext(), R.layout.view_empty, null);
                ((TextView) emptyV.findViewById(R.id.empty_text)).setText(R.string.bad_empty);
                easy.setEmptyView(emptyV);
            }else {
                easy.setEmptyView(R.layout.view_empty);
            }
        }
        // onMoreShow and onMoreClick are called through this footer, and stopMore in onMoreNews
        // swaps it for the no-more footer.
        adapter.setMore(R.layout.view_more, this);
        easy.setRefreshListener(this);
        adapter.setNoMore(R.layout.view_nomore);
        easy.setAdapter(adapter);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                // Retrying from the error footer re-arms the more footer that onError paused.
                adapter.resumeMore();
            }
        });
        SpaceDecoration decoration=new SpaceDecoration(30);
        decoration.setPaddingEdgeSide(false);
        decoration.setPaddingStart(false);
        decoration.setPaddingHeaderFooter(false);
        easy.addItemDecoration(decoration);
        // Starts the first load each time the view is built.
        fetchData();
        return view;
    }

    /**
     * The page parameter shadows the field, so onError names ScoreListFragment.this.page to roll
     * the field back.
     */
    private void loadNews(final int action, int page) {
        String url;
        map = new HashMap<>();
        // Any other type returns before a request is sent, so no callback runs for it.
        if(thisType.equals(GET_LIST)){
            String logUrl = Url.logURL;
            url = logUrl + "/v1/expertquestion/lists" + Url.getLoginUrl();

            map.put("visiter_amount_min", "1");
            map.put("orderby", "visiter_amount");
            map.put("expert_userid",userId);
        }else if(thisType.equals(SCORE_GOOD)){
            String logUrl = Url.logURL;
            url = logUrl + "/v1/archive/lists" + Url.getLoginUrl();

            map.put("good_amount_min", "1");
            map.put("orderby", "good_amount");
            map.put("author_userid",userId);
        }else if(thisType.equals(SCORE_BAD)){
            String logUrl = Url.logURL;
            url = logUrl + "/v1/archive/lists" + Url.getLoginUrl();

            map.put("bad_amount_min","1" );
            map.put("orderby", "bad_amount");
            map.put("author_userid",userId);
        }else {
            return;
        }
        map.put("order", "desc");

        new Myxhttp().GetPage(url,page,map,new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                int resultCode;
                // The reply type depends on the mode: expert question rows for GET_LIST,
                // favorite-list rows for the archive types.
                if(thisType.equals(GET_LIST)){
                    ZDQuestionListBean returnBean = new MyGson().Gson(result, ZDQuestionListBean.class);

                    resultCode = returnBean.getCode();
                    if (resultCode == 0) {
                        getList = returnBean.getData().getRows();

                        // A code 0 reply with no rows is handled like code 2, as the end of the
                        // list.
                        if (getList != null && getList.size() > 0) {
                            initGetList(action, getList);
                        } else {
                            onMoreNews(action);
                        }

                    }
                }else {
                    FavoriteListBean returnBean = new MyGson().Gson(result, FavoriteListBean.class);

                    resultCode = returnBean.getCode();
                    if (resultCode == 0) {
                        list = returnBean.getData().getRows();
                        if (list != null && list.size() > 0) {
                            initList(action, list);
                        } else {
                            onMoreNews(action);
                        }

                    }


                }

                // Code 2 also means no more rows, and any other non-zero code shows the error
                // view; code 0 was handled above.
                if (resultCode == 2) {

                                onMoreNews(action);
                            }else if (resultCode!=0){
                                easy.showError();
                            }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Only load more moved the page forward, so only load more is rolled back.
                if (action == 100) {
                    ScoreListFragment.this.page--;
                }
                adapter.pauseMore();
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success and failure alike, so the refresh spinner stops either way.
                easy.setRefreshing(false);
            }
        });
    }



    /**
     * A refresh replaces the whole list with page 1 and resets the page counter, while load more
     * and first load append. Other action codes change nothing.
     */
    private void initList(int action, List<FavoriteListRow> list) {
        if (action == 100 || action == 102) {
            adapter.addAll(list);
        } else if (action == 103) {
            adapter.clear();
            page = 1;
            easy.scrollToPosition(0);
            adapter.addAll(list);

        }
    }
    /**
     * Same handling as initList, for the expert question rows.
     */
    private void initGetList(int action, List<ZDQuestionListRow> list) {
        if (action == 100 || action == 102) {
            adapter.addAll(list);
        } else if (action == 103) {
            adapter.clear();
            page = 1;
            easy.scrollToPosition(0);
            adapter.addAll(list);
        }
    }
    @Override
    public void onMoreClick() {
        onMoreShow();
    }

    @Override
    public void onMoreShow() {
        // Once rows are shown, the next page is requested; with no rows, a first load runs
        // instead. A failed load-more sets page back, so a retry asks for the same page again.
        if (adapter.getCount() > 0) {
            page++;
            loadNews(100, page);
        } else {
            fetchData();
        }
    }

    public void onMoreNews(int action) {
        if (action == 103) {
            // The reply can arrive after the fragment has left its activity, when getActivity
            // returns null.
            if (getActivity() != null) {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
            }
        } else {
            // A load more that finds nothing stops the footer and shows the no-more view; a first
            // load that finds nothing shows the empty view.
            if (action == 100) {
                adapter.stopMore();

            } else {
                easy.showEmpty();
            }
        }
    }

    @Override
    public void onRefresh() {
        // With rows shown, page 1 is fetched as a refresh, which initList or initGetList use to
        // replace the list. With no rows, it is a plain first load.
        if (adapter != null && adapter.getCount() > 0) {
            loadNews(103, 1);
        } else {
            fetchData();
        }
    }
}
