/*
 * Builds one list of live sessions by fetching every page of /v1/live/lists with live_status 2,
 * then every page with live_status 1, and then showing both groups together. fetchData starts the
 * chain, and loadData calls itself with the next page for as long as the server returns code 0.
 * Code 2 ends a chain: after status 2 it starts the status 1 chain, and after status 1 it
 * assembles mAllDataList into the adapter. Both chains share the page counter mPage, which is
 * reset to 1 when a chain ends. The accumulating lists are emptied only in onCreateView.
 */
package com.obtetix.mindcherish.fragment.column.live;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.adapter.ColumnLiveAdapter;
import com.obtetix.mindcherish.base.BasePagerFragment;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_live_list)
public class ColumnLiveListFragment extends BasePagerFragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads.
     */
    private static final String SELECT_TYPE = "selectType";
    private static final String USER_ID = "userId";
    public static final String TYPE_MY="TYPE_MY";
    public static final String TYPE_LIVING ="TYPE_LIVING";
    public static final String TYPE_PRE ="TYPE_PRE";

    @ViewInject(R.id.easy_list)
    private EasyRecyclerView easy;
    @ViewInject(R.id.progressBar2)
    private ProgressBar progressBar;
    private String selectType;
    private String userId;
    private ColumnLiveAdapter adapter;
    private Map<String,String> map;
    /**
     * Rows from the most recent page; each response replaces it with a subList before it is
     * appended to the living or preview list.
     */
    private List<Object> mTempList = new ArrayList<>();
    private List<Object> mAllLivingList = new ArrayList<>();
    private List<Object> mAllPreLiveList = new ArrayList<>();
    /**
     * Final adapter content: an {arctype: living} marker followed by the status 2 rows, then an
     * {arctype: prelive} marker followed by the status 1 rows, each group included only when it
     * has rows.
     */
    private List<Object> mAllDataList = new ArrayList<>();
    /**
     * Next page to request; it advances on each code 0 reply and goes back to 1 when a chain ends.
     */
    private int mPage = 1;//默认第一页
    private List<Object> _living_list;
    private List<Object> _living_pre;



    public static ColumnLiveListFragment newInstance(String selectType,String userId){
        ColumnLiveListFragment fragment = new ColumnLiveListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SELECT_TYPE,selectType);
        bundle.putString(USER_ID,userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the type is empty and the user defaults to the logged-in user's id.
        if(getArguments()!= null) {
            selectType = getArguments().getString(SELECT_TYPE);
            userId = getArguments().getString(USER_ID);
        }else{
            selectType = "";
            userId = MindApplication.getInstance().getUserid()+"";
        }
    }

    @Override
    public void fetchData() {
        // Runs the whole two-chain load; the adapter is filled only once the status 1 chain ends.
        easy.setRefreshing(true);
        requestAllLivingData(102,mPage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        // The list stays hidden behind the progress bar until the first request finishes.
        progressBar.setVisibility(View.VISIBLE);
        easy.setVisibility(View.GONE);
        initListView(easy);
        adapter = new ColumnLiveAdapter(getActivity());

        adapter.setType(3);
        adapter.setNoMore(R.layout.view_nomore);
        easy.setAdapter(adapter);
        // Clears rows gathered for an earlier view so that a new load does not repeat them.
        if(mAllPreLiveList != null && mAllPreLiveList.size() > 0){
            mAllPreLiveList.clear();
        }
        if(mAllLivingList != null && mAllLivingList.size() > 0){
            mAllLivingList.clear();
        }
        if(mAllDataList != null && mAllDataList.size() > 0){
            mAllDataList.clear();
        }
        return view;
    }



    private void initListView(EasyRecyclerView recylView) {
        recylView.setLayoutManager(new LinearLayoutManager(getContext()));
        SpaceDecoration decoration = new SpaceDecoration(30);
        decoration.setPaddingEdgeSide(true);
        decoration.setPaddingStart(true);
        decoration.setPaddingHeaderFooter(false);
        easy.addItemDecoration(decoration);

        // Custom empty view with its own text, shown by easy.showEmpty when neither chain returned
        // any rows.
        View view = View.inflate(getContext(), R.layout.view_empty, null);
        ((TextView)view.findViewById(R.id.empty_text)).setText("蓝鲸君正在准备直播课程，先看看精彩回顾吧");
        recylView.setEmptyView(view);
    }

    /**
     * Status 2 chain (live_type 0); a new parameter map is made here, and loadData reuses it for
     * every following page.
     */
    private void requestAllLivingData(final int _action,final int _page){

        map=new HashMap<String,String>();
        String url=Url.logURL+ "/v1/live/lists"+new Url().getLoginUrl();
        map.put("live_status","2");
        loadData(_action,map,_page,url,0);

    }

    /**
     * Status 1 chain (live_type 1), started only after the status 2 chain reaches code 2.
     */
    private void loadLivePreData(final int _action,final int _page){
        map=new HashMap<String, String>();
        String url=Url.logURL+"/v1/live/lists"+new Url().getLoginUrl();
        map.clear();
        map.put("live_status","1");
        loadData(_action,map,_page,url,1);
    }

    /**
     * live_type picks which list a page is added to and what happens on code 2. For example, if
     * status 2 has two pages, pages 1 and 2 are appended, page 3 returns code 2, mPage resets to 1
     * and the status 1 chain starts at page 1.
     */
    private void loadData(final int _action,final Map<String,String> map,final int _page,final String url,final int live_type){
        new Myxhttp().GetPage(url, _page, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject json = (JSONObject)JSONValue.parse(result);
                // Any reply other than code 0 or 2 stops the chain and shows the error view.
                if(json.getAsString("code").equals("0")){
                    JSONObject data = (JSONObject)json.get("data");
                    List<Object> list = (JSONArray) data.get("rows");
                    mTempList.clear();
                    mTempList = list.subList(0,list.size());
                    if(live_type == 0){
                        mAllLivingList.addAll(mTempList);
                        // Requests the next page at once with the same map and URL, so the loop
                        // continues until a reply carries a code other than 0.
                        loadData(_action,map,++mPage,url,live_type);
                    }else if(live_type == 1) {
                        mAllPreLiveList.addAll(mTempList);
                        loadData(_action,map,++mPage,url,live_type);
                    }
                }else if(json.getAsString("code").equals("2")) {
                    if(live_type == 0){
                        mPage = 1;
                        loadLivePreData(102, mPage);//请求直播预告
                    }else if(live_type == 1){
                        mPage = 1;
                        if(mAllLivingList.size() > 0){
                            // A marker row holding only an arctype key is inserted ahead of each
                            // group; on an empty list, index 0 puts the living marker first.
                            JSONObject map = new JSONObject();
                            map.put("arctype","living");
                            mAllDataList.add(0,map);
                            mAllDataList.addAll(mAllLivingList);
                        }
                        if(mAllPreLiveList.size() > 0){
                            JSONObject map2 = new JSONObject();
                            map2.put("arctype","prelive");
                            mAllDataList.add(map2);
                            mAllDataList.addAll(mAllPreLiveList);
                        }
                        if(mAllDataList.size() > 0){
                            // Replaces any rows already in the adapter with the assembled list.
                            adapter.clear();
                            adapter.addAll(mAllDataList);
                            adapter.notifyDataSetChanged();
                        }else{
                            easy.showEmpty();
                        }
                        progressBar.setVisibility(View.GONE);
                        easy.setVisibility(View.VISIBLE);
                    }
                }else{
                    easy.showError();
                    progressBar.setVisibility(View.GONE);
                    easy.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A network failure on any page ends the chain, and rows already gathered are not
                // shown, because the adapter is filled only when the status 1 chain completes.
                adapter.pauseMore();
                easy.showError();
                progressBar.setVisibility(View.GONE);
                easy.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after every page request, so the progress bar is hidden after the first
                // reply even while later pages are still loading.
                easy.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                easy.setVisibility(View.VISIBLE);
            }
        });
    }



    /**
     * Applies rows by action: 100 and 102 append, and 103 scrolls to the top and replaces the
     * rows.
     */
    private void initList(int action,List<Object> list) {
        if(action == 100
                || action == 102){
            adapter.addAll(list);
        }else if(action == 103){
            easy.scrollToPosition(0);
            adapter.clear();
            adapter.addAll(list);
        }
    }


    /**
     * Action 103 shows a no-more toast, 100 shows the no-more footer, and any other action shows
     * the empty view.
     */
    public void onMoreNews(int action,List list,int type) {
        if (action == 103) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
        } else if (action == 100) {
            adapter.stopMore();
        } else {
            easy.showEmpty();
        }
    }



}
