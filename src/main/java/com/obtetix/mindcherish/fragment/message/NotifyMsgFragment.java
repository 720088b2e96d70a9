/*
 * Shows one category of notifications, chosen by the selectType argument, in a list with
 * page-number paging, pull-to-refresh, tap-to-open and per-row delete. loadNews turns selectType
 * into a type filter and requests a page, tagged with an action code: 102 for the first load, 100
 * for the next page, and 103 for a refresh of page 1 that replaces the adapter contents. The page
 * field holds the last page requested; onMoreShow advances it, a failed load-more steps it back,
 * and a refresh resets it. Deletes go through loadNewsDelete, and isConnect lets only one run at a
 * time. onResume starts one automatic refresh once the user is logged in, tracked by noStart.
 */
package com.obtetix.mindcherish.fragment.message;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.adapter.NotifyMsgAdapter;
import com.obtetix.mindcherish.base.BasePagerFragment;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.NotifyListBean;
import com.obtetix.mindcherish.bean.rows.NotifyListRows;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.jpush.NotifyUtils;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.util.custom.recycler.FullyLinearLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 功能：通知消息列表
 */
@ContentView(R.layout.fragment_notify_msg)
public class NotifyMsgFragment extends BasePagerFragment implements RecyclerArrayAdapter.OnMoreListener ,SwipeRefreshLayout.OnRefreshListener,RecyclerArrayAdapter.OnItemClickListener{
    /**
     * Values for selectType; any other value, including the empty string used when there are no
     * arguments, lists every type except the four named ones, since NOTIFY has no branch of its
     * own in loadNews.
     */
    public static final String NOTIFY = "NOTIFY";
    public static final String COMMENT = "COMMENT";
    public static final String THUMB = "THUMB";
    public static final String AWARD = "AWARD";
    public static final String AT_USER = "AT_USER";
    private static final String SELECT_TYPE = "selectType";
    private List<NotifyListRows> list;
    @ViewInject(R.id.easy_list)
    private EasyRecyclerView easy;
    private NotifyMsgAdapter adapter;
    private boolean isCreate=false;
    /**
     * 1-based number of the last page requested.
     */
    private int page=1;
    /**
     * Becomes true after the first automatic refresh in onResume, so later resumes do not reload.
     */
    private boolean noStart=false;
    /**
     * True while a delete request is in flight.
     */
    private boolean isConnect = false;
    private String selectType;
    @ViewInject(R.id.ll_comment_and_thumb_message_container)
    private LinearLayout linearLayout;
    /**
     * The type is stored in the arguments bundle and read back in onCreateView.
     */
    public static NotifyMsgFragment newInstance(String selectType) {
        NotifyMsgFragment fragment = new NotifyMsgFragment();
        Bundle args = new Bundle();
        args.putString(SELECT_TYPE, selectType);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void fetchData() {
        easy.setRefreshing(true);
        loadNews(102,1);
    }

    /**
     * The page parameter shadows the field; only the callbacks and the callers change the field.
     */
    private void loadNews(final int action,int page){
        String url= Url.logURL;
        String loadNewsUrl=url+"/v1/notification/lists"+ new Url().getLoginUrl();
        Map<String,String> map=new HashMap<>();
        // AT_USER maps to atuser, COMMENT to comment, THUMB to score and AWARD to award; any other
        // value excludes all four through untypes instead.
        if (selectType.equals(AT_USER)){
            map.put("types","atuser");
        }else if(selectType.equals(COMMENT)){
            map.put("types","comment");
        }else if(selectType.equals(THUMB)){
            map.put("types","score");
        }else if(selectType.equals(AWARD)){
            map.put("types","award");
        }else{
            map.put("untypes","award,score,comment,atuser");
        }

        new Myxhttp().GetPage(loadNewsUrl, page, map, new MyCallBack<String>() {


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Only a load-more advanced the page, so only that action steps it back.
                if (action == 100) {
                    NotifyMsgFragment.this.page--;
                }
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
                NotifyListBean bean=new MyGson().Gson(result,NotifyListBean.class);
                // Code 0 with rows goes to initList, code 0 with no rows and code 2 go to
                // onMoreNews, and any other code shows the error view.
                if(bean.getCode()==0){
                    list=bean.getData().getRows();
                    if(list!=adapter.getAllData()){
                        if(list!=null&&list.size()>0){
                            initList(action,list);
                        }else{
                            onMoreNews(action);
                        }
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
        if (getArguments() != null) {
            selectType = getArguments().getString(SELECT_TYPE);
        }else{
            selectType="";
        }

        // This list does not use the comment and thumb container in the shared layout, so it is
        // hidden.
        linearLayout.setVisibility(View.GONE);

        easy.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        adapter = new NotifyMsgAdapter(getContext());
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
        easy.setAdapter(adapter);
        easy.setRefreshListener(this);
        DividerDecoration itemDecoration=new DividerDecoration(getResources().getColor(R.color.black8),2,0,0);
        itemDecoration.setDrawLastItem(false);
        itemDecoration.setDrawHeaderFooter(false);
        easy.addItemDecoration(itemDecoration);
        easy.setEmptyView(R.layout.view_empty);
        adapter.setOnItemClickListener(this);
        // The row's id and adapter position go to loadNewsDelete; a row with no id is ignored.
        adapter.setOnItemDeleteClickListener(new NotifyMsgAdapter.ItemDeleteListen() {
            @Override
            public void onItemDeleteListener(final NotifyListRows data,final int adapterPosition) {
                if (data!=null&&data.getId()!=null){
                    //删除数据
                    loadNewsDelete(data.getId(),adapterPosition);
                }
            }
        });
        isCreate=true;
        return view;
    }

    @Override
    public void onItemClick(int position) {
        // The position is used as an index into the adapter data, and the share id passed on is
        // always empty.
        NotifyListRows data=adapter.getAllData().get(position);
        String type=data.getMetadata().getType();
        String id =data.getMetadata().getId();
        String content = data.getData().getContent();
        String shareID="";
        // Rapid repeat taps are dropped so the notification target opens only once.
        if (!DoubleClickUtils.isFastDoubleClick()) {
            new NotifyUtils().setNotify(getContext(),type,content,id,shareID);
        }
    }

    @Override
    public void onMoreShow() {
        // With no rows there is no page to follow, so the list restarts from page 1 through
        // fetchData.
        if(adapter.getCount()>0){
            // page is advanced before the request. If the request fails, it is stepped back so the
            // next attempt retries this one.
            page++;
            loadNews(100, page);
        }else{
            fetchData();
        }
    }

    @Override
    public void onMoreClick() {
            onMoreShow();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isCreate&&isVisibleToUser){
            ((MainActivity)getActivity()).loadStatus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once noStart is true nothing happens; if the user is not logged in, noStart stays false,
        // so the next resume checks again.
        if(noStart){
        }else if(MindApplication.getInstance().isLogin()){
            onRefresh();
            noStart=true;
        }
    }

    @Override
    public void onRefresh() {
        // The adapter is null before onCreateView; with no rows a full first load runs so the
        // empty view can appear, and otherwise page 1 is fetched and replaces the list.
        if(adapter==null||adapter.getCount()<=0){
            fetchData();
        }else{
            loadNews(103, 1);
        }
    }


    private void initList(int action,List<NotifyListRows> list){
        switch (action){
            case 102://第一次加载
            case 100://加载更多
                adapter.addAll(list);
                break;
            case 103://刷新
                // Resetting to 1 makes the next load-more request page 2, matching the freshly
                // loaded first page.
                page=1;
                adapter.clear();
                easy.scrollToPosition(0);
                adapter.addAll(list);
                break;
        }
    }
    public void onMoreNews(final int action){
        // An empty refresh keeps the current rows, shows a toast and stops further load-more.
        if(action== 103) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
            adapter.stopMore();
        }else if(action== 100) {
            adapter.stopMore();
        }else{
            easy.showEmpty();
        }
    }
    private void loadNewsDelete(String id,final int adapterPosition) {

        // A second delete made while one is pending is dropped, not queued.
        if (isConnect) {
            return;
        }
        isConnect = true;
        String url = Url.logURL;
        String DeleteNewsUrl = url + "/v1/notification/delete" + new Url().getLoginUrl();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        new Myxhttp().Get(DeleteNewsUrl, map, new MyCallBack<String>() {


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                easy.showError();
            }

            @Override

            public void onFinished() {
                super.onFinished();
                // Cleared in onFinished, so the guard resets after both success and error.
                isConnect = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code code = new MyGson().Gson(result, Code.class);
                if (code.getCode() == 0) {
                    // The local list is only trimmed when adapterPosition > 0. That list is the
                    // last fetched page, not the whole adapter contents, so the row is removed
                    // from it by value rather than by the adapter's index.
                    if (list != null && list.size() > 0&& adapterPosition>0) {
                        list.remove(adapter.getItem(adapterPosition-adapter.getHeaderCount()));
                    }
                    // The adapter position counts header rows, so the header count is subtracted
                    // to get the data index; with one header, position 3 removes item 2.
                    adapter.remove(adapterPosition-adapter.getHeaderCount());
                    adapter.notifyDataSetChanged();

                } else {
                    // On a non-zero code the row stays and the server's message is shown.
                    Toast.makeText(getActivity(), code.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
