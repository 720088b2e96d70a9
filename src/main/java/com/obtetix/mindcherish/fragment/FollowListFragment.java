/*
 * Shows a paged list of follow relations for one user: the users that user follows or, when the
 * fans flag is set, that user's followers. onCreate reads the flag and user id from the arguments
 * built by newInstance, and onCreateView builds the list and starts the first fetch. Every request
 * goes through loadNews, whose mode code (102 first fetch, 103 refresh, 100 load more) tells
 * initList whether to append rows or insert new ones at the top. Before display, a row whose
 * userid equals the viewed user's id is dropped from the response.
 */
package com.obtetix.mindcherish.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.adapter.AttentionMsgAdapter;
import com.obtetix.mindcherish.base.BasePagerFragment;
import com.obtetix.mindcherish.bean.FanInfoBean;
import com.obtetix.mindcherish.bean.rows.FanInfoRows;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * A simple {@link Fragment} subclass.
 */
@ContentView(R.layout.activity_follow_list)
public class FollowListFragment extends BasePagerFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnMoreListener {

    private final static String TAG = "AttentionMsgFragment";
    @ViewInject(R.id.follow_easy)
    private EasyRecyclerView easy;

    private AttentionMsgAdapter attentionMsgAdapter;
    /**
     * This counter is only raised by onMoreShow and is reset by fetchData. Refresh sends page 1
     * directly without resetting it.
     */
    private int page = 1;
    /**
     * Rows of the latest response. onRefresh points it at the adapter's data, and the refresh
     * branch of initList reads it to find new rows.
     */
    private List<FanInfoRows> fanInfoRowsList;
    private Map<String, String> map;
    /**
     * When false, the list shows whom userid follows (adapter type 100, and a click opens
     * friendid). When true, it shows userid's followers (type 101, a click opens userid, and a
     * custom empty text is used).
     */
    private boolean fans;
    private String userid;

    public FollowListFragment() {
    }

    public static FollowListFragment newInstance(Boolean param1,String userid) {
        FollowListFragment fragment = new FollowListFragment();
        Bundle args = new Bundle();
        args.putBoolean("fans",param1);
        args.putString("userId",userid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void fetchData() {
        // easy stays null until onCreateView has injected the views, so the indicator is only
        // shown once they exist.
        if(easy != null) {
            easy.setRefreshing(true);
        }
        page = 1;
        // Unlike in ActivityFragment, loadNews takes the page first and the mode second.
        loadNews(1,102);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fans = getArguments().getBoolean("fans",false);
            userid = getArguments().getString("userId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Injection fills easy, which every following line needs.
        View view = x.view().inject(this, inflater, container);
        easy.setLayoutManager(new LinearLayoutManager(getActivity()));
        attentionMsgAdapter = new AttentionMsgAdapter(getActivity());
        attentionMsgAdapter.setMore(R.layout.view_more, this);
        attentionMsgAdapter.setNoMore(R.layout.view_nomore);
        /*
          View view,void onclick方法 ---了解，当数据未加载出来，点击出现的效果
         */

        attentionMsgAdapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }
            @Override
            public void onErrorClick() {
                attentionMsgAdapter.resumeMore();
            }
        });
        easy.setAdapter(attentionMsgAdapter);
        easy.setRefreshListener(this);
        DividerDecoration decoration = new DividerDecoration(getResources().getColor(R.color._f3f3f3), 1, 0, 0);
        decoration.setDrawLastItem(false);
        decoration.setDrawHeaderFooter(false);
        easy.addItemDecoration(decoration);
        // The follower list gets its own empty view with the fans_empty text, while the followed
        // list keeps the layout's default.
        if(!fans) {
            attentionMsgAdapter.setType(100);
        }else {
            attentionMsgAdapter.setType(101);
            final View emptyView = View.inflate(getContext(), R.layout.view_empty, null);
            TextView emptyViewText = (TextView) emptyView.findViewById(R.id.empty_text);
            emptyViewText.setText(R.string.fans_empty);
            easy.setEmptyView(emptyView);

        }

        attentionMsgAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if(!fans) {
                    SkipHelper.skipUCenterActivity((Activity) getContext(), attentionMsgAdapter.getAllData().get(position).getFriendid());
                }else {
                    SkipHelper.skipUCenterActivity((Activity)getContext(),attentionMsgAdapter.getAllData().get(position).getUserid());
                }

            }
        });
        // The first fetch starts as soon as the view is built.
        fetchData();
        return view;
    }

    /**
     * Requests 10 rows per page. Followers are requested with action fan and attention_userid,
     * followed users with userid. A null parse or a non-zero code goes to onMoreNews, and a
     * network error pauses load-more and shows the error view.
     */
    private void loadNews(int page, final int updateType) {
        String URL = Url.logURL + "/v1/friend/lists" + new Url().getLoginUrl();

         map = new HashMap<>();
        if(fans) {
            map.put("action","fan");
            map.put("attention_userid",userid);
        }else {
            map.put("userid",userid);
        }
        map.put("rows", "10");


        new Myxhttp().GetPage(URL, page, map, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                FanInfoBean fanInfoBean = new MyGson().Gson(result, FanInfoBean.class);
                if (fanInfoBean == null) {
                    onMoreNews(updateType);
                    return;
                }
                if (fanInfoBean.getCode() == 0) {

                    // Compares the server's total with this page's size after filtering to pick
                    // 111 or 110. For example, a total of 25 against a page of 10 gives 110.
                    int total = Integer.parseInt(fanInfoBean.getData().getTotal());
                    if (fanInfoRowsList != null && fanInfoRowsList.size() > 0) {
                        fanInfoRowsList.clear();
                    }
                    fanInfoRowsList = fanInfoBean.getData().getRows();

                    for(int i = 0; i < fanInfoRowsList.size() ; i ++){
                        if(fanInfoRowsList.get(i)!=null && fanInfoRowsList.get(i).getUserid()!=null && fanInfoRowsList.get(i).getUserid().equals(userid)){
                            fanInfoRowsList.remove(i);
                        }
                    }

                    if (fanInfoRowsList.size() >= total) {
                        initList(updateType, 111, fanInfoRowsList);
                    } else {
                        initList(updateType, 110, fanInfoRowsList);
                    }
                } else {

                    onMoreNews(updateType);

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (updateType == 100) {
                    // Only a failed load-more undoes onMoreShow's page increment, so the retry
                    // requests the same page.
                    FollowListFragment.this.page--;
                }
                attentionMsgAdapter.pauseMore();
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                easy.setRefreshing(false);
            }

        });

    }

    /**
     * Modes 100 and 102 append the rows, mode 103 inserts new rows at the top, and any other mode
     * adds nothing.
     */
    private void initList(int role, int updateDataCode, List<FanInfoRows> rows) {
        switch (role) {
            case 100:
            case 102:
                attentionMsgAdapter.addAll(rows);
                break;
            case 103:
                // On refresh, if the new first row has the same id as the row already at the top,
                // nothing new is inserted. Otherwise the rows above that top row are inserted at the front.
                List<FanInfoRows> fanInfoRowsList = this.fanInfoRowsList;
                Object topId = attentionMsgAdapter.getAllData().get(0).getId();
                int newCount = 0;
                // For example, if the top id is 7 and the response ids are 9, 8, 7, 6, newCount
                // stops at 2 and rows 9 and 8 are inserted at position 0. If 7 is absent, the
                // whole response is inserted.
                while (fanInfoRowsList != null && newCount < fanInfoRowsList.size() &&
                        !fanInfoRowsList.get(newCount).getId().equals(topId)) {
                    newCount++;
                }

                if (newCount > 0) {
                    attentionMsgAdapter.insertAll(fanInfoRowsList.subList(0, newCount), 0);
                    easy.scrollToPosition(0);
                }
                break;
        }
    }

    @Override
    public void onMoreClick() {
        {
            onMoreShow();
        }
    }

    /**
     * Refresh shows a no-more toast and load-more switches to the no-more footer. A first fetch
     * pauses load-more and shows the empty view.
     */
    public void onMoreNews(int UpdateType) {
        if (UpdateType == 103) {
            Toast.makeText(getContext(), getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
        } else if (UpdateType == 100) {
            attentionMsgAdapter.stopMore();
        } else {
            attentionMsgAdapter.pauseMore();
            easy.showEmpty();
        }
    }

    @Override
    public void onMoreShow() {
        // When rows are shown it asks for the next page in append mode. An empty list falls back
        // to a first fetch.
        if (attentionMsgAdapter.getCount() > 0) {
            page += 1;
            loadNews(page, 100);
        } else {
            fetchData();
        }
    }

    @Override
    public void onRefresh() {
        // Reads the adapter's rows to check whether anything is shown. A non-empty list refreshes
        // page 1 in mode 103; an empty one runs a first fetch.
        fanInfoRowsList = attentionMsgAdapter.getAllData();
        if (fanInfoRowsList != null && !fanInfoRowsList.isEmpty()) {
            loadNews(1, 103);
        } else {
            fetchData();
        }
    }

}
