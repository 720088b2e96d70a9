/*
 * Lists circles in one of three modes chosen by the "type" argument: the current user's circles,
 * circles of a member or the default ordered list, or circles under one label. onCreate reads type
 * and id, and onCreateView builds the adapter and empty view for that mode and starts the first
 * load. loadNews picks the endpoint and query for the mode and passes the parsed rows to setMyList
 * or setList. Initial load (102), load-more (100) and pull-to-refresh (103) share that path, with
 * refresh inserting only rows newer than the first one shown. Tapping an item opens that circle's
 * content page by id.
 */
package com.obtetix.mindcherish.fragment.circle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.obtetix.mindcherish.activity.ListDetailActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.adapter.PKCircleAdapter;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.PKCircleListBean;
import com.obtetix.mindcherish.bean.PKCircleListMyBean;
import com.obtetix.mindcherish.bean.rows.PKCircleListMyRows;
import com.obtetix.mindcherish.bean.rows.PKCircleListRows;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.widget.EmptyView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 圈子
 */
@ContentView(R.layout.fragment_list)
public class PKCircleFragment extends NormalFragment implements RecyclerArrayAdapter.OnMoreListener, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnItemClickListener {

    /**
     * Mode values compared against thisType; MY_CIRCLE changes the endpoint, the parsed row type
     * and the id used on item click.
     */
    public static final String MY_CIRCLE = "myCircle";

    public static final String CIRCLE = "circle";

    public static final String CIRCLE_SQUARE = "CIRCLE_SQUARE";


    @ViewInject(R.id.easy_list)
    private EasyRecyclerView easy;
    @ViewInject(R.id.ll_fragment_pk_circle_container)
    private LinearLayout ll_fragment_pk_circle_container;

    private PKCircleAdapter adapter;

    /**
     * Both are set in onCreate from the arguments; without arguments they are empty strings, and
     * an id that was never passed reads as null.
     */
    private String thisId;
    private String thisType;

    /**
     * Replaced with a fresh map on every loadNews call, one branch per mode.
     */
    private Map<String, String> map;
    /**
     * Each points at the rows of the latest successful response for its row type; only one of the
     * two is used, depending on the mode.
     */
    private List<PKCircleListRows> list;
    private List<PKCircleListMyRows> mylist;

    /**
     * Load-more page counter; onMoreShow pre-increments it before requesting.
     */
    private int page = 1;

    private void fetchData(){
        // The spinner is set only when the list view is bound; the request is sent either way.
        if (easy != null) {
            easy.setRefreshing(true);
        }
        loadNews(102, 1);
    }

    private void loadNews(final int action,int page) {
        // Default endpoint for every mode except MY_CIRCLE, which replaces it below.
        String url = Url.logURL + "/v1/circle/lists" + new Url().getLoginUrl();
        // Relies on thisType being set by onCreate; an empty string matches none of the modes and
        // falls through to the last branch.
        if (thisType.equals(MY_CIRCLE)){
            url = Url.logURL + "/v1/circle_user/circles" + new Url().getLoginUrl();
            map = new HashMap<>();
            // Queries by the signed-in user's id, eight rows per page ordered by top_at, with
            // get_lastest_dynamic_amount set to 1.
            map.put("member_userid",""+ MindApplication.getInstance().getUserid());
            map.put("get_lastest_dynamic_amount","1");
            map.put("orderby","top_at");
            map.put("rows","8");

        }
        else if (thisType.equals(CIRCLE)){
            // With an id, circles are filtered by member_userid and no flag_order is sent; without
            // one, only flag_order is sent.
            if (thisId != null && !thisId.isEmpty()){
                map = new HashMap<>();
                map.put("member_userid", thisId);
            } else {
                map = new HashMap<>();
                map.put("flag_order", "t");
            }

        }else if (thisType.equals(CIRCLE_SQUARE)){
            // With an id, circles are limited to that label; both branches send flag_order.
            if (thisId!=null&&!thisId.isEmpty()){
                map = new HashMap<>();
                map.put("label_id", thisId);
                map.put("flag_order", "t");
            } else {
                map = new HashMap<>();
                map.put("flag_order", "t");
            }
        } else {
            // Any other type, including the empty one, sends only flag_order to the default
            // endpoint.
            map = new HashMap<>();
            map.put("flag_order", "t");
        }

        new Myxhttp().GetPage(url, page, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // The mode decides which bean the response is parsed into, so the row type here
                // must match what setList or setMyList casts the adapter items to.
                if (thisType.equals(MY_CIRCLE)){
                    PKCircleListMyBean pkCircleListBean = new MyGson().Gson(result, PKCircleListMyBean.class);
                    if (pkCircleListBean.getCode()==0){
                        // The previous rows are cleared before the field is pointed at the new
                        // response's rows.
                        if (mylist != null && !mylist.isEmpty()){
                            mylist.clear();
                        }

                        mylist = pkCircleListBean.getData().getRows();

                        setMyList(mylist, action);
                    } else {
                        // A non-zero code takes the no-more path for this action.
                        onMoreNews(action);
                    }
                }else {
                    PKCircleListBean pkCircleListBean = new MyGson().Gson(result, PKCircleListBean.class);
                    if (pkCircleListBean.getCode()==0){
                        if (list != null && !list.isEmpty()){
                            list.clear();
                        }

                        list = pkCircleListBean.getData().getRows();

                        setList(list, action);
                    } else {
                        onMoreNews(action);
                    }
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showError();
            }


            @Override
            public void onFinished() {
                // Runs after either onSuccess or onError, so the spinner stops in every case.
                super.onFinished();
                easy.setRefreshing(false);
            }
        });
    }

    /**
     * Load-more and the initial load append the response. Refresh compares ids against the first
     * row shown, and MY_CIRCLE rows never reach the refresh branch here.
     */
    private void setList(List<PKCircleListRows> list, int action) {
        switch (action) {
            case 100:
            case 102:
                adapter.addAll(list);
                break;
            case 103:
                if (!thisType.equals(MY_CIRCLE)) {
                    // Refresh only inserts when the newest row differs from the first row shown,
                    // and adds only the rows above that shown row. Assumes the adapter is
                    // non-empty, which onRefresh checks before using action 103.
                    if (list != null && !list.isEmpty() && !list.get(0).getId().equals(((PKCircleListRows) adapter.getItem(0)).getId())) {
                        // Example: the adapter starts with id A and the response is [X, Y, A, B].
                        // count stops at 2, so X and Y are inserted at the top.
                        String firstId = ((PKCircleListRows) adapter.getItem(0)).getId();
                        int count = 0;
                        while (count < list.size() && !list.get(count).getId().equals(firstId)) {
                            count++;
                        }
                        // If firstId never appears in the response, count reaches list.size() and
                        // the whole response is inserted.
                        adapter.insertAll(list.subList(0, count), 0);
                        easy.scrollToPosition(0);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same rules as setList for PKCircleListMyRows, except that the first shown row is read
     * through getAllData.
     */
    private void setMyList(List<PKCircleListMyRows> list, int action) {
        switch (action) {
            case 100:
            case 102:
                adapter.addAll(list);
                break;
            case 103:
                // Mirrors setList: a matching first id means nothing new; a differing id inserts
                // only the rows above the first row shown.
                if (list != null && !list.isEmpty() && !list.get(0).getId().equals(((PKCircleListMyRows) adapter.getAllData().get(0)).getId())) {
                    String firstId = ((PKCircleListMyRows) adapter.getAllData().get(0)).getId();
                    int count = 0;
                    while (count < list.size() && !list.get(count).getId().equals(firstId)) {
                        count++;
                    }
                    adapter.insertAll(list.subList(0, count),0);
                    easy.scrollToPosition(0);
                }
                break;
            default:
                break;
        }
    }

    //更多刷新.下拉刷新开始
    @Override
    public void onMoreShow() {
        // With items shown, this requests the next page and appends it; with none, it reruns the
        // initial load.
        if (adapter.getCount() > 0) {
            loadNews(100,++page);
        } else {
            fetchData();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh always asks for page 1; page is left unchanged, and an empty adapter gets the
        // initial load instead.
        if (adapter.getCount() > 0) {
            loadNews(103,1);
        } else {
            fetchData();
        }
    }

    public void onMoreNews(int action) {
        // The activity check skips the toast when the response arrives after the fragment has lost
        // its activity.
        if (action == 103) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
            }
        }else if (action == 100) {
            // Load-more with a non-zero code ends the footer; the initial load pauses load-more
            // and shows the empty view.
            adapter.stopMore();
        }
        else {
            adapter.pauseMore();
            easy.showEmpty();
        }
    }

    @Override
    public void onMoreClick() {
        // Tapping the more footer runs the same path as the footer coming into view.
        onMoreShow();
    }

    private void showError() {
        // Pausing load-more keeps the footer from firing until the error view is tapped, which
        // calls resumeMore.
        adapter.pauseMore();
        easy.showError();
    }
    //更多刷新.下拉刷新 结束

    public static PKCircleFragment newInstance(String thistype) {
        // No id is stored, so in CIRCLE and CIRCLE_SQUARE modes loadNews sends only flag_order.
        Bundle args = new Bundle();
        PKCircleFragment fragment = new PKCircleFragment();
        args.putString("type", thistype);
        fragment.setArguments(args);
        return fragment;
    }

    public static PKCircleFragment newInstance(String thistype,String id) {
        Bundle args = new Bundle();
        PKCircleFragment fragment = new PKCircleFragment();
        args.putString("type", thistype);
        args.putString("id",id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before super.onCreate, so thisType is set before onCreateView and
        // loadNews compare it.
        if (getArguments()!=null) {
            thisType=getArguments().getString("type");
            thisId=getArguments().getString("id");
        } else {
            thisType="";
            thisId="";
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        easy.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built per view, and its setType value (2, 1 or 3) follows the mode.
        adapter = new PKCircleAdapter(getContext());
        adapter.setMore(R.layout.view_more, this);
        EmptyView mEmptyView = new EmptyView(getContext());
        if (thisType.equals(CIRCLE)){
            mEmptyView.setText(getString(R.string.empty_circle));
            adapter.setType(2);
        }else if (thisType.equals(MY_CIRCLE)){
            View mempty;
            // Login state is checked once, when the view is built. Signed-in users get a button
            // that opens the circle list screen, and others get a button that starts login.
            if (MindApplication.getInstance().isLogin()){
                mempty = View.inflate(getContext(),R.layout.view_empty,null);
                mempty.findViewById(R.id.empty_linear).setVisibility(View.VISIBLE);
                mempty.findViewById(R.id.empty_text).setVisibility(View.GONE);
                mempty.findViewById(R.id.empty_linear_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ListDetailActivity.startListActivity(ListDetailActivity.LIST_DETAIL_CIRCLE,getActivity());
                    }
                });
            } else {
                mempty = View.inflate(getContext(), R.layout.fragment_login_jump,null);
                mempty.findViewById(R.id.btn_tologin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SignActivityV1.startLogin(getActivity(),"login");
                    }
                });
            }
            easy.setEmptyView(mempty);
            adapter.setType(1);
        } else if (thisType.equals(CIRCLE_SQUARE)){
            mEmptyView.setText(getString(R.string.empty_circle));
            adapter.setType(3);
            easy.setEmptyView(mEmptyView);
        }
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
        easy.setRefreshListener(this);
        easy.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Divider in the black8 color, 2 in height with zero padding, not drawn after the last
        // item or around the header and footer.
        DividerDecoration decoration = new DividerDecoration(getResources().getColor(R.color.black8), 2, 0, 0);
        decoration.setDrawLastItem(false);
        decoration.setDrawHeaderFooter(false);
        easy.addItemDecoration(decoration);

        // The first load starts only after the adapter, listeners and empty view are in place.
        fetchData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches whatever fragment the activity's manager holds under the
        // ll_fragment_pk_circle_container id, allowing the commit even after the state has been
        // saved.
        Fragment f = getActivity().getSupportFragmentManager().findFragmentById(R.id.ll_fragment_pk_circle_container);
        if (null != f) {
            getActivity().getSupportFragmentManager().beginTransaction().detach(f).commitAllowingStateLoss();
        }
    }

    @Override
    public void onItemClick(int position) {
        // My-circle rows hold the circle inside getCircle_info, so the id comes from there; rows
        // in the other modes are circles themselves. Both open the same content path with that id.
        if (thisType.equals(MY_CIRCLE)){
            String id = ((PKCircleListMyRows) adapter.getItem(position)).getCircle_info().getId();
            WebDetailActivity.startActivity(getContext(),"/circle/content?id=",id);
        } else {
            String id = ((PKCircleListRows) adapter.getItem(position)).getId();
            WebDetailActivity.startActivity(getContext(),"/circle/content?id=",id);
        }
    }


}
