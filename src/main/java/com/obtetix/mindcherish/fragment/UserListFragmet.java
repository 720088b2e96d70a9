/*
 * Shows a paged, pull-to-refresh list of attention (follow) relationships from the friend list
 * endpoint, either for the logged-in user or, in the "hisattention" mode, for the user whose id is
 * passed in. onCreateView wires the EasyRecyclerView adapter and listeners. fetchData, onRefresh
 * and onMoreShow all funnel into loadNews with a state code: 102 for the first load, 103 for a
 * refresh and 100 for load-more. That state later selects how initList and onMoreNews apply the
 * response. The page field is shared by load-more and refresh, and it is rolled back when a
 * load-more request fails.
 */
package com.obtetix.mindcherish.fragment;

import android.app.Activity;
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

@ContentView(R.layout.fragment_notify_msg)
public class UserListFragmet extends BasePagerFragment implements RecyclerArrayAdapter.OnMoreListener, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnItemClickListener{
    @ViewInject(R.id.easy_list)
    private EasyRecyclerView easy;
    @ViewInject(R.id.view_line)
    private View view_line;

    private AttentionMsgAdapter adapter;
    public static final String USER_ATTENTION = "hisattention";
    public static final String USER_MY_ATTENTION = "myattention"; //关注列表
    public static final String USERID = "userid"; //用户ID
    public static final String SELECT_TYPE = "selecttype";//列表类型
    private String thistype;//当前类型列表
    private String userid;//用户id
    private Map<String, String> map; //列表请求参数
    private List<FanInfoRows> list;//列表数据
    /**
     * Last page requested by load-more; onMoreShow pre-increments it and onRefresh resets it to 1.
     */
    private int page = 1; //加载更多页数记录
    @Override
    public void fetchData() {
        // Shows the spinner at once; loadNews's onFinished hides it again whether the request
        // succeeds or fails.
        easy.setRefreshing(true);
        loadNews(102,1);
    }

    /**
     * onCreateView reads both arguments, so instances should be made here; uId only affects
     * requests in the "hisattention" mode.
     */
    public static UserListFragmet newInstance(String type, String uId) {
        UserListFragmet fragmentList = new UserListFragmet();
        Bundle args = new Bundle();
        args.putString(SELECT_TYPE, type);
        args.putString(USERID, uId);
        fragmentList.setArguments(args);
        return fragmentList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        thistype=getArguments().getString(SELECT_TYPE);
        userid = getArguments().getString(USERID);
        easy.setLayoutManager(new LinearLayoutManager(getActivity()));
        view_line.setVisibility(View.GONE);
        adapter = new AttentionMsgAdapter(getActivity());
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }

            @Override
            public void onErrorShow() {
            }
        });
        adapter.setType(100);
        easy.setAdapter(adapter);
        easy.setRefreshListener(this);
        // One-pixel divider with no side padding, not drawn under the last item or around header
        // and footer views.
        DividerDecoration dividerDecoration = new DividerDecoration(getResources().getColor(R.color._f3f3f3), 1, 0, 0);
        dividerDecoration.setDrawLastItem(false);
        dividerDecoration.setDrawHeaderFooter(false);
        easy.addItemDecoration(dividerDecoration);
        // Only the own-attention list gets a custom empty message; other types use the stock empty
        // layout.
        if (thistype.equals(UserListFragmet.USER_MY_ATTENTION)){
            View empty = View.inflate(getContext(),R.layout.view_empty, null);
           TextView textView=(TextView) empty.findViewById(R.id.empty_text);
           textView.setText(R.string.attent_empty);
           easy.setEmptyView(empty);
        }else {
            easy.setEmptyView(R.layout.view_empty);
        }

        adapter.setOnItemClickListener(this);
        return view;
    }
    @Override
    public void onItemClick(final int position) {
        // The row comes from the adapter's full data list, so position indexes the adapter items;
        // the friend id it holds opens that user's center screen.
        String friendId=adapter.getAllData().get(position).getFriendid();
        SkipHelper.skipUCenterActivity((Activity) getContext(),friendId);
    }
    private void loadNews(final int state, int pages) {
        String baseUrl = Url.logURL + "/v1/friend/lists" + Url.getLoginUrl() ;
        // A fresh map is built per request; attention_userid is added only for "hisattention",
        // which equals USER_ATTENTION, so other types query the logged-in user's own list.
        map=new HashMap<>();
        map.put("undelet","1");
        if (thistype.equals("hisattention")){
            map.put("attention_userid",userid);
        }
        map.put("action","attention");
        new Myxhttp().GetPage(baseUrl,pages,map, new MyCallBack<String>(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                    FanInfoBean infoBean=new MyGson().Gson(result,FanInfoBean.class);
                    // Code 0 delivers rows, code 2 is handled per state as "no more data" by
                    // onMoreNews, and any other code shows the error view.
                    if (infoBean.getCode()==0){
                        list=infoBean.getData().getRows();
                        initList(state, 110, list);
                    }
                    else if (infoBean.getCode()== 2){
                        onMoreNews(state);
                    }
                    else {
                        easy.showError();
                    }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Only load-more advanced page before sending, so only it is undone: a failure
                // while asking for page 3 leaves page at 2, and the next attempt asks for 3 again.
                if (state == 100) {
                    page--;
                }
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


    /**
     * States 100 and 102 append the page; 103 is a refresh and replaces the contents after
     * scrolling back to the top. A listnum of 111 also stops the load-more footer.
     */
    private void initList(int state, int listnum, List<FanInfoRows> list) {
        switch (state) {
            case 100:
            case 102:
                adapter.addAll(list);
                break;
            case 103:
                adapter.clear();
                easy.scrollToPosition(0);
                adapter.addAll(list);
                break;
        }
        if (listnum == 111) {
            adapter.stopMore();
        }
    }
    @Override
    public void onMoreShow() {
        // With no rows yet, a load-more trigger does a first load instead of asking for page 2.
        list=adapter.getAllData();
        if (list!=null && !list.isEmpty()){
            loadNews(100,++page);
        }else {
            fetchData();
        }
    }

    @Override
    public void onMoreClick() {
        onMoreShow();
    }

    @Override
    public void onRefresh() {
        list=adapter.getAllData();
        if (list!=null && !list.isEmpty()) {
            // Refresh restarts paging at 1, so the next load-more asks for page 2.
            page=1;
            loadNews(103, 1);
        }else {
            fetchData();
        }
    }
    /**
     * Handles an empty page (code 2). On refresh the existing rows stay and a toast reports there
     * is nothing more. On load-more the footer switches to the no-more view. On a first load the
     * empty view is shown.
     */
    public void onMoreNews(int state) {
        switch (state) {
            case 103:
                Toast.makeText(getActivity(),getResources().getString(R.string.nomore_lists),Toast.LENGTH_SHORT).show();
                break;
            case 100:
                adapter.stopMore();
                break;
            default:
                easy.showEmpty();
                break;
        }
    }
}
