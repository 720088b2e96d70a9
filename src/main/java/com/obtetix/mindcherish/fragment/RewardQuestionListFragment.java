/*
 * Shows a paged list of reward questions in an EasyRecyclerView, fetched from the reward_question
 * lists endpoint with id cursors: load more sends the last shown row's id and refresh sends the
 * first row's id. The selectType argument picks the query. In DEFAULT mode a first load fetches
 * rows with reward_status 1, and when that request finishes it chains a fetch of reward_status 0
 * rows appended after them. The other types filter by a user id from the arguments and send
 * index_status 1. The action code passed into each request decides whether rows are appended or
 * inserted at the top, and tapping a row opens its detail page.
 */
package com.obtetix.mindcherish.fragment;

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
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.adapter.RewardQuestionAdapter;
import com.obtetix.mindcherish.base.BasePagerFragment;
import com.obtetix.mindcherish.bean.RewardQuestionBean;
import com.obtetix.mindcherish.bean.rows.RewardQuestionRow;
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
public class RewardQuestionListFragment extends BasePagerFragment implements RecyclerArrayAdapter.OnMoreListener, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnItemClickListener {


    /**
     * Holds the rows of the latest response, or the adapter's data when onMoreShow and onRefresh
     * read a cursor id from it.
     */
    private List<RewardQuestionRow> list;
    /**
     * Query parameters, rebuilt by each load method before it sends its request.
     */
    private Map<String, String> map;
    /**
     * Argument keys for newInstance: SELECT_TYPE takes one of the type constants below, and
     * LIST_ID takes a user id that is sent as a query filter.
     */
    public static final String SELECT_TYPE = "selectType";
    public static final String LIST_ID = "listId";



    /**
     * Mode values. ANSWER_REWARD and ANSWER_REWARD_TA filter by answer_userid and GET_REWARD by
     * payer_userid. DEFAULT sends no user filter and loads two reward_status groups.
     * ANSWER_REWARD_TA and DEFAULT also load as soon as the view is built.
     */
    public static final String ANSWER_REWARD = "answerReward";
    public static final String ANSWER_REWARD_TA = "answerRewardTa";
    public static final String GET_REWARD = "getReward";
    public static final String DEFAULT = "default";

    private String thisType;
    /**
     * Set only for the three user-filtered types; it stays null in DEFAULT mode, where it is never
     * sent.
     */
    private String thisId;

    @ViewInject(R.id.easy_list)
    private EasyRecyclerView easy;

    private RewardQuestionAdapter adapter;


    /**
     * Builds the fragment for a type with no user id, which fits DEFAULT.
     */
    public static RewardQuestionListFragment newInstance(String type) {
        RewardQuestionListFragment fragment = new RewardQuestionListFragment();
        Bundle args = new Bundle();
        args.putString(SELECT_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The id is read back in onCreate only for ANSWER_REWARD, GET_REWARD and ANSWER_REWARD_TA.
     */
    public static RewardQuestionListFragment newInstance(String type, String id) {
        RewardQuestionListFragment fragment = new RewardQuestionListFragment();
        Bundle args = new Bundle();
        args.putString(SELECT_TYPE, type);
        args.putString(LIST_ID,id);
        fragment.setArguments(args);
        return fragment;
    }

    // Action codes: 100 = load more, 102 = first load, 103 = refresh
    @Override
    public void fetchData() {
        // Shows the refresh spinner. The load's onFinished hides it, and in DEFAULT mode only the
        // chained second request does so.
        easy.setRefreshing(true);
        if(thisType.equals(DEFAULT)){
           loadRewarding(102,null);
        }else {
            loadReward(102,null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // thisType is read with equals in onCreateView and in the load methods, so the fragment is
        // expected to come from newInstance with a type set.
        if (getArguments() != null) {
            thisType = getArguments().getString(SELECT_TYPE);
            if(
                     thisType.equals(ANSWER_REWARD)
                    || thisType.equals(GET_REWARD)
                    || thisType.equals(ANSWER_REWARD_TA)){
                thisId = getArguments().getString(LIST_ID);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the layout from @ContentView and fills the @ViewInject fields, so easy
        // can only be used after this call.
        View view = x.view().inject(this, inflater, container);

        easy.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter =new RewardQuestionAdapter(getContext());
        // Reaching the more footer calls onMoreShow and clicking it calls onMoreClick; the no-more
        // footer appears after stopMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                // Tapping the error footer re-arms loading more after pauseMore stopped it.
                adapter.resumeMore();
            }
        });



        easy.setAdapter(adapter);
        easy.setRefreshListener(this);
        adapter.setOnItemClickListener(this);

        // Spaces items 30 apart, with no padding at the edges, at the start or around headers and
        // footers.
        SpaceDecoration decoration = new SpaceDecoration(30);
        decoration.setPaddingEdgeSide(false);
        decoration.setPaddingStart(false);
        decoration.setPaddingHeaderFooter(false);
        easy.addItemDecoration(decoration);

        easy.setEmptyView(R.layout.view_empty);

        // Only these two types load here; other types load when fetchData is called later, or
        // through onMoreShow or onRefresh when there are no rows.
        if(thisType.equals(DEFAULT)|| thisType.equals(ANSWER_REWARD_TA)){
            fetchData();
        }
        return view;
    }




    /**
     * Fetches the reward_status 1 rows. A refresh (103) inserts new rows at the top and any other
     * action appends them. A reply with a non-zero code or no rows adds nothing. This callback
     * overrides no onError, so onFinished handles both outcomes.
     */
    private void loadRewarding(final int action, String listId) {
        String logUrl = Url.logURL;
        String url = logUrl + "/v1/reward_question/lists" + Url.getLoginUrl();
        map = new HashMap<>();
        map.put("reward_status", "1");
        // listId is the cursor: null for a first load and the first row's id for a refresh.
        new Myxhttp().GetList(url, listId, action, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                int resultCode;
                RewardQuestionBean returnBean = new MyGson().Gson(result, RewardQuestionBean.class);
                resultCode = returnBean.getCode();
                if (resultCode == 0) {
                    list = returnBean.getData().getRows();
                    if (list != null && list.size() > 0) {
                        if(action == 103){
                            adapter.insertAll(list,0);
                        }else {
                            adapter.addAll(list);
                        }
                    }
                }
            }
            // Runs after success or failure, so in DEFAULT mode the second list still loads when
            // this request fails. A refresh also lands here but only ends the refresh indicator.
            @Override
            public void onFinished() {
                super.onFinished();
                if(thisType.equals(DEFAULT) && action != 103){
                    loadReward(102,null);
                } else {
                    easy.setRefreshing(false);
                }
            }
        });
    }
    /**
     * Fetches the reward_status 0 rows in DEFAULT mode, or the user-filtered rows otherwise. It
     * pages by nextId: null on a first load, the last row's id when loading more, and the first
     * row's id on refresh. Code 0 hands the rows to setList, and any code other than 0 or 2, or a
     * network error, shows the error view.
     */
    private void loadReward(final int action, String nextId) {
        String logUrl = Url.logURL;
        String url = logUrl + "/v1/reward_question/lists" + Url.getLoginUrl();

        map = new HashMap<>();

        // Example: GET_REWARD with id 42 sends payer_userid=42 and index_status=1, while DEFAULT
        // sends only reward_status=0.
        if(thisType.equals(ANSWER_REWARD)|| thisType.equals(ANSWER_REWARD_TA)){
            map.put("answer_userid",thisId);
        }else if(thisType.equals(GET_REWARD)){
            map.put("payer_userid",thisId);
        }
        if(thisType.equals(DEFAULT)){
            map.put("reward_status", "0");
        }else {
            map.put("index_status", "1");
        }

        new Myxhttp().GetList(url, nextId, action, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                int resultCode;
                RewardQuestionBean returnBean = new MyGson().Gson(result, RewardQuestionBean.class);
                resultCode = returnBean.getCode();
                if (resultCode == 0) {
                    list = returnBean.getData().getRows();
                    // On a first load in DEFAULT mode the first row of this page is flagged as a
                    // head, so the adapter can set it apart from the reward_status 1 rows added
                    // before it. An empty row list is left unflagged.
                    if(action == 102){
                        if(thisType.equals(DEFAULT) && list != null && !list.isEmpty()){
                            list.get(0).setIsHead("1");
                        }
                    }
                    // actionType 110 never stops the more footer, so loading more ends only when a
                    // later request returns code 2.
                    setList(list,action, 110);
                } else if (resultCode == 2) {
                    if (action == 103) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
                    } else {
                        if (action == 100) {
                            adapter.stopMore();

                        } else {
                            easy.showEmpty();
                        }
                    }
                } else {
                    easy.showError();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Pausing the more footer keeps it from requesting again until the error footer is
                // tapped.
                adapter.pauseMore();
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                easy.setRefreshing(false);
            }
        });
    }

    // actionType 111 means there is nothing more to load
    private void setList(List<RewardQuestionRow> newsList, int action, int actionType) {
        // Load more and first load append. A refresh puts the new rows above the current ones and
        // scrolls to them.
        if (action == 100 || action == 102) {
            adapter.addAll(newsList);
        } else if (action == 103) {
            adapter.insertAll(newsList, 0);
            easy.scrollToPosition(0);
        }
        if (actionType == 111) {
            adapter.stopMore();
        }
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the adapter's data, which onRefresh and onMoreShow also read their
        // cursors from.
        String title = adapter.getAllData().get(position).getTitle();

        // The detail page gets the question path prefix, the row id to append to it, and the
        // title.
        WebDetailActivity.startActivity(getContext(),"/reward/question?id=",
                adapter.getAllData().get(position).getId(),title);
    }

    @Override
    public void onMoreClick() {
        onMoreShow();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onMoreShow() {
        // Uses the last shown row's id as the cursor. In DEFAULT mode this pages the reward_status
        // 0 rows, which are the ones appended last.
        if (adapter.getAllData() != null&&!adapter.getAllData().isEmpty()) {
            list = adapter.getAllData();
            loadReward(100, list.get(list.size() - 1).getId());
        } else {
            // With no rows, DEFAULT mode does nothing here, because its first load is the two-step
            // chain started from onCreateView.
            if(!thisType.equals(DEFAULT)){
                fetchData();
            }
            }
    }

    @Override
    public void onRefresh() {
        if (adapter.getAllData() != null&&!adapter.getAllData().isEmpty()) {
            list = adapter.getAllData();
            // The newest shown id is the cursor, so the rows the server returns above it are
            // inserted at position 0.
            String firstId = list.get(0).getId();
            if(thisType.equals(DEFAULT)){
                loadRewarding(103, firstId);
            }else {
                loadReward(103, firstId);
            }

        } else {
            fetchData();
        }
    }
}
