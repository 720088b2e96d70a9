/*
 * Lists organizations from the enterprise list endpoint, either all of them (DEFAULT) or those a
 * given user follows (ATTENTION). onCreate reads the type and, for ATTENTION, the user id from the
 * arguments. onCreateView builds the adapter and empty view, and starts a load for DEFAULT;
 * onResume calls fetchData on every resume. loadNews sends a mode code and cursor id, and setList
 * places the returned rows: 102 clears the list before adding, 100 appends and 103 inserts at the
 * top. Tapping a row opens its organization detail page.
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
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.adapter.OriginalAdapter;
import com.obtetix.mindcherish.base.BasePagerFragment;
import com.obtetix.mindcherish.bean.OriginalBean;
import com.obtetix.mindcherish.bean.rows.OriginalRows;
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

@ContentView(R.layout.fragment_notify_msg)
public class OriginalFragment extends BasePagerFragment  implements RecyclerArrayAdapter.OnMoreListener,
        SwipeRefreshLayout.OnRefreshListener,RecyclerArrayAdapter.OnItemClickListener{
    /**
     * Argument key for the list type, whose value is expected to be ATTENTION or DEFAULT.
     */
    public static final String SELECT_TYPE = "selectType";
    public static final String ATTENTION = "attention";
    public static final String DEFAULT = "default";

    private String thisType;
    @ViewInject(R.id.easy_list)
    private EasyRecyclerView easy;
    private OriginalAdapter adapter;
    private List<OriginalRows> list;
    private String userId;
    /**
     * Only assigned for ATTENTION, where it carries attention_userid; for DEFAULT it stays null
     * and GetList receives null.
     */
    private Map<String,String> map;

    private void loadNews(final int number,String id) {
        // A new map is built on every call, so the filter always uses the current userId.
        if (thisType.equals(ATTENTION)){
            map=new HashMap<>();
            map.put("attention_userid",userId);
            //关注
        }
        // id is the paging cursor: null for a first load, the last row's id for mode 100 and the
        // first row's id for mode 103.
        String url= Url.logURL+"/v1/enterprise/lists"+new Url().getLoginUrl();
        new Myxhttp().GetList(url, id, number, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Pausing shows the error footer; clicking it resumes loading through the listener
                // set in onCreateView.
                adapter.pauseMore();
                easy.showError();

            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success and error alike, so the refresh spinner always stops.
                easy.setRefreshing(false);

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                OriginalBean bean=new MyGson().Gson(result,OriginalBean.class);
                // Code 0 carries rows; code 2 means no rows, and its handling depends on the mode:
                // a toast on refresh, a stopped footer on append, the empty view on a first load.
                // Any other code shows the error view.
                if (bean.getCode()==0){
                    list=bean.getData().getRows();
                    setList(list, number, 110);
                }else if (bean.getCode()==2){
                    if (number==103){
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
                    }else if (number==100){
                        adapter.stopMore();
                    }else {
                        easy.showEmpty();
                    }
                }else {
                    easy.showError();
                }
            }

        });

    }
    /**
     * This overload stores no user id, so it suits DEFAULT; ATTENTION needs the two-argument
     * newInstance below.
     */
    public static OriginalFragment newInstance(String type) {
        OriginalFragment fragment = new OriginalFragment();
        Bundle args = new Bundle();
        args.putString(SELECT_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Clearing before adding on mode 102 keeps repeated full loads, such as the one run on each
     * resume, from duplicating rows.
     */
    private void setList(List<OriginalRows> list, int number,int nomore){
        switch (number){
            case 100:
                adapter.addAll(list);
                break;
            case 102:
                adapter.clear();
                adapter.addAll(list);
                break;
            case 103:
                adapter.insertAll(list,0);
                easy.scrollToPosition(0);
                break;
        }

        // Callers in this class always pass 110, so stopMore here is not reached from loadNews.
        if (nomore==111){
            adapter.stopMore();
        }
    }
    @Override
    public void fetchData() {
        easy.setRefreshing(true);
        loadNews(102,null);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            thisType=getArguments().getString(SELECT_TYPE);
            // The user id is only read for ATTENTION, since only that type filters by a user.
            if (thisType.equals(ATTENTION)){
                userId=getArguments().getString("userId");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=x.view().inject(this,inflater,container);
        easy.setLayoutManager (new LinearLayoutManager(getContext()));
        adapter=new OriginalAdapter(getContext());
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
        easy.setAdapter(adapter);
        easy.setRefreshListener(this);
        // Draws 2-pixel dividers in the black8 color with no side padding, skipping the last item
        // and the header and footer.
        DividerDecoration dividerDecoration=new DividerDecoration(getResources().getColor(R.color.black8),2,0,0);
        dividerDecoration.setDrawLastItem(false);
        dividerDecoration.setDrawHeaderFooter(false);
        easy.addItemDecoration(dividerDecoration);
        // ATTENTION gets its own empty-list text; every other type uses the plain empty layout.
        if (thisType.equals(ATTENTION)){
            View view1 = View.inflate(getContext(), R.layout.view_empty, null);
            ((TextView) view1.findViewById(R.id.empty_text)).setText(R.string.attent_empty);
            easy.setEmptyView(view1);
        }else {
            easy.setEmptyView(R.layout.view_empty);
        }
        // Only DEFAULT starts loading here; onResume also calls fetchData, so every type loads
        // once it resumes.
        if (thisType.equals(DEFAULT)){
            fetchData();
        }
        adapter.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(int position) {
        String name = adapter.getAllData().get(position).getName();
        // The row's name becomes the detail page title, and its id is appended to the content
        // path.
        WebDetailActivity.startActivity(getContext(),"/organization/content?id=",adapter.getAllData().get(position).getId(),name);
    }

    @Override
    public void onMoreShow() {
        // With no rows there is no cursor, so a full first load runs; otherwise the last row's id
        // is sent with mode 100 to fetch the next page.
        if (adapter.getAllData()==null||adapter.getAllData().isEmpty()){
            fetchData();
        }else {
            List<OriginalRows> list= adapter.getAllData();
            this.list=list;
            loadNews(100,list.get(list.size()-1).getId());

        }

    }

    @Override
    public void onMoreClick() {

    }

    @Override
    public void onRefresh() {
        // A refresh sends the first row's id with mode 103, so newer rows are inserted above the
        // current top.
        if (adapter.getAllData()==null||adapter.getAllData().isEmpty()){
            fetchData();
        }else {
            List<OriginalRows> list= adapter.getAllData();
            this.list=list;
            loadNews(103,list.get(0).getId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means the list is refetched from scratch, with mode 102, when
        // returning from the detail page.
        fetchData();
    }

    /**
     * Needed for ATTENTION, since onCreate reads the userId argument for that type.
     */
    public static OriginalFragment newInstance(String type, String userId) {
        OriginalFragment fragment = new OriginalFragment();
        Bundle args = new Bundle();
        args.putString(SELECT_TYPE, type);
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }
}
