/*
 * Loads a list of friend rows from the friend-list endpoint, sending action "fan" and undelete
 * "1", into a pull-to-refresh, load-more list, and opens a user center page when a row is tapped.
 * Every load goes through loadNews with an action code: 102 for the first load, 100 to append rows
 * after the last item's id, and 103 to fetch rows before the first item's id and put them at the
 * top. A response with rows goes to initList, which places them by action, and an empty one goes
 * to onMoreNews, which reacts by action. onCreateView must run before fetchData, because each load
 * uses the list view and adapter it builds.
 */
package com.obtetix.mindcherish.fragment.message;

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
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.adapter.AttentionMsgAdapter;
import com.obtetix.mindcherish.base.BasePagerFragment;
import com.obtetix.mindcherish.bean.FanInfoBean;
import com.obtetix.mindcherish.bean.rows.FanInfoRows;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 功能：关注消息
 */
@ContentView(R.layout.fragment_notify_msg)
public class AttentionMsgFragment extends BasePagerFragment implements RecyclerArrayAdapter.OnMoreListener ,SwipeRefreshLayout.OnRefreshListener,RecyclerArrayAdapter.OnItemClickListener{
    private Map<String,String> map;
    /**
     * Holds whichever rows were read last, either a fetched page or the adapter's full contents,
     * so its meaning depends on the caller.
     */
    private List<FanInfoRows> list;
    @ViewInject(R.id.easy_list)
    private EasyRecyclerView easy;
    private AttentionMsgAdapter adapter;
    /**
     * Set only at the end of onCreateView, so a visibility change that arrives before the views
     * exist does not call into the activity.
     */
    private boolean isCreate=false;

    @Override
    public void fetchData() {
        // The spinner started here is cleared in onFinished, which runs after both success and
        // error.
        easy.setRefreshing(true);
        loadNews(102,null);
    }

    /**
     * id is the cursor row id and is null for the first load; action is final so the callbacks can
     * pass it on.
     */
    private void loadNews(final int action,String id){
        String url= Url.logURL;
        String attentionUrl=url+"/v1/friend/lists"+ new Url().getLoginUrl();
        map=new HashMap<>();
         map.put("action","fan");
        map.put("undelete","1");
        new Myxhttp().GetList(attentionUrl, id,action , map, new MyCallBack<String>() {


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // pauseMore shows the error footer, and a click on it calls resumeMore to retry
                // the load-more.
                adapter.pauseMore();
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                easy.setRefreshing(false);
            }


            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                FanInfoBean bean=new MyGson().Gson(result,FanInfoBean.class);
                // Code 0 with rows goes to initList, code 0 with no rows and code 2 both go to
                // onMoreNews, and any other code shows the error view.
                if(bean.getCode()==0){
                    list=bean.getData().getRows();
                    if(list!=null&&list.size()>0){
                        initList(action,list);
                    }else{
                        onMoreNews(action);
                    }
                }else if(bean.getCode()==2){
                    onMoreNews(action);
                }else{
                    easy.showError();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= x.view().inject(this,inflater,container);
        easy= (EasyRecyclerView) view.findViewById(R.id.easy_list);
        easy.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AttentionMsgAdapter(getContext());
        // Registering this fragment here means that reaching the footer calls onMoreShow.
        adapter.setMore(R.layout.view_more,this);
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
        adapter.setOnItemClickListener(this);
        easy.setAdapter(adapter);
        easy.setRefreshListener(this);
        easy.setEmptyView(R.layout.view_empty);
        // The divider is 2 pixels high with no left or right padding, and it is not drawn after
        // the last item or around headers and footers.
        DividerDecoration itemDecoration=new DividerDecoration(getResources().getColor(R.color.black8),2,0,0);
        itemDecoration.setDrawLastItem(false);
        itemDecoration.setDrawHeaderFooter(false);
        easy.addItemDecoration(itemDecoration);

        isCreate=true;

        return view;
    }


    @Override
    public void onMoreShow() {
        // With an empty adapter, for example after a failed first load, this falls back to a full
        // first load; otherwise the last row's id is the cursor, so rows A, B, C lead to
        // loadNews(100, C's id).
        list=adapter.getAllData();
        if(list ==null||list.isEmpty()){
            fetchData();
        }else{
            loadNews(100, list.get(list.size() - 1).getId());
        }
    }

    @Override
    public void onMoreClick() {
        onMoreShow();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The cast assumes the hosting activity is MainActivity.
        if(isCreate&&isVisibleToUser){
            ((MainActivity)getActivity()).loadStatus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so the page's visible time is recorded for analytics.
        MobclickAgent.onPageStart("attentionMessage");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("attentionMessage");
    }

    @Override
    public void onItemClick(int position) {
        FanInfoRows fanInfoRows=adapter.getItem(position);
        SkipHelper.skipUCenterActivity((Activity) getContext(),fanInfoRows.getUserid());
    }

    @Override
    public void onRefresh() {
        // The first row's id is the cursor here, so the rows returned are inserted at index 0 by
        // initList.
        list=adapter.getAllData();
        if(list ==null||list.isEmpty()){
            fetchData();
        }else{
            loadNews(103, list.get(0).getId());
        }
    }


    private void initList(int action,List<FanInfoRows> list){
        switch (action){
            case 102://第一次加载
            case 100://加载更多
                adapter.addAll(list);
                break;
            case 103://刷新
                adapter.insertAll(list,0);
                easy.scrollToPosition(0);
                break;
        }
    }
    public void onMoreNews(final int action){
        // An empty refresh shows a toast and keeps the list, an empty load-more shows the no-more
        // footer, and an empty first load shows the empty view.
        if(action== 103) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
        }else if(action== 100) {
            adapter.stopMore();
        }else{
            easy.showEmpty();
        }

    }


}
