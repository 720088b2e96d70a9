/*
 * Shows circle labels, each followed by its circles. One paged request (rows set to 5) fetches
 * labels, then a chain of requests (rows set to 10) fetches circles for one label at a time. The
 * collected groups go to the adapter in a single setList call once the last label has answered.
 * Initial load, pull-to-refresh and load-more all go through loadNews with an action code (102,
 * 103, 100) that setList and onMoreNews use to choose between appending, replacing, or showing the
 * no-more or empty state. The nested callbacks share list, currentTime, circlelist_id and
 * circlelist_name, and loadSerial lets a newer load silence callbacks from an older one.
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
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.adapter.CircleSquareAdapter;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.widget.EmptyView;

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

/**
 * 圈子广场
 */
@ContentView(R.layout.fragment_notify_msg)
public class CircleSquareFragment extends NormalFragment implements RecyclerArrayAdapter.OnMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @ViewInject(R.id.easy_list)
    private EasyRecyclerView easy;
    @ViewInject(R.id.ll_fragment_pk_circle_container)
    private LinearLayout ll_fragment_pk_circle_container;

    /**
     * Created in onCreateView before any load starts; setList, onMoreNews and showError all act on
     * it.
     */
    private CircleSquareAdapter adapter;
    public static final int NEED_CREATE = 1;

    /**
     * Read from the "type" argument in onCreateView and compared with NEED_CREATE; being static,
     * it keeps the last value set by any instance when a later instance has no arguments.
     */
    private static int mType;

    /**
     * Replaced with a fresh map for every request, first for the label query and then for each
     * per-label circle query.
     */
    private Map<String, String> map;
    /**
     * Groups collected during one load chain, each a JSONObject with id, name and content (that
     * label's circle rows); created on first use and cleared, not replaced, on later loads.
     */
    private List<Object> list;
    /**
     * Id and name of the label being requested; set just before its circle request and read in
     * that request's onSuccess, which runs before onFinished moves on to the next label, so they
     * still match.
     */
    String circlelist_id;
    String circlelist_name;

    boolean isEnableCreate = true;
    /**
     * Index of the next label to request in the chain; reset to 0 by loadNews and advanced only
     * after a circle response with code "0".
     */
    int currentTime = 0;

    /**
     * Page number for the label request; onMoreShow pre-increments it and onRefresh puts it back
     * to 1.
     */
    private int page = 1;

    /**
     * Bumped by every loadNews call; callbacks of an older chain see a different value and stop.
     */
    private int loadSerial;

    public static CircleSquareFragment newInstance() {
        CircleSquareFragment fragment = new CircleSquareFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and binds the @ViewInject fields, so easy can only be used after
        // this call.
        View view = x.view().inject(this, inflater, container);
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
        if (mType == NEED_CREATE) {
            adapter = new CircleSquareAdapter(getActivity());
        } else {
            adapter = new CircleSquareAdapter(getActivity());
        }
        easy.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setMore(R.layout.view_more, this);
        EmptyView mEmptyView = new EmptyView(getContext());
        mEmptyView.setText(getString(R.string.empty_circle));
        easy.setEmptyView(mEmptyView);
        adapter.setNoMore(R.layout.view_nomore);
        // Tapping the error view resumes the adapter's load-more footer, which showError had
        // paused.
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
        easy.setEmptyView(R.layout.view_empty);

        // Starts the first load with the refresh spinner already showing.
        fetchData();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Looks up the fragment the activity's manager holds under the
        // ll_fragment_pk_circle_container id and detaches it; commitAllowingStateLoss lets the
        // commit proceed even after the activity state has been saved.
        Fragment f = getActivity().getSupportFragmentManager().findFragmentById(R.id.ll_fragment_pk_circle_container);
        if (null != f) {
            getActivity().getSupportFragmentManager().beginTransaction().detach(f).commitAllowingStateLoss();
        }
    }


    /**
     * Initial load uses action 102 and page 1, so a successful result is appended and a result
     * without labels shows the empty view.
     */
    private void fetchData() {
        easy.setRefreshing(true);
        loadNews(102, 1);
    }


    private void loadNews(final int action, int page) {
        // currentTime and the new serial are set before any request, so the chain starts at the
        // first label and callbacks still pending from an earlier chain fail the serial check.
        currentTime = 0;
        final int serial = ++loadSerial;

        String url = Url.logURL + "/v1/label/lists" + new Url().getLoginUrl();

        // Label query: five rows per page, sorted ascending by sort, limited to arctype circle.
        map = new HashMap<String, String>();
        map.put("rows", "5");
        map.put("orderby","sort");
        map.put("sort","asc");
        map.put("arctype","circle");


        new Myxhttp().GetPage(url, page, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Responses from a superseded load stop here, and every nested callback repeats
                // the same check.
                if (serial != loadSerial) return;
                // A null parse result or non-"0" code goes to onMoreNews; a successful response
                // with zero labels stops the refresh spinner and goes to onMoreNews too.
                JSONObject jm = (JSONObject) JSONValue.parse(result);
                if (jm != null && jm.getAsString("code").equals("0")) {
                    JSONObject dataMap = (JSONObject) jm.get("data");
                    JSONArray ja = (JSONArray) dataMap.get("rows");
                    int count = ja.size();
                    if (count > 0) {
                        //标签列表
                        List circleTypeList = ja.subList(0, ja.size());

                        JSONObject template1JsonMap = new JSONObject();

                        // The group list is emptied before the chain starts, so setList receives
                        // only this load's groups.
                        if (list == null) {
                            list = new ArrayList<>();
                        } else {
                            list.clear();
                        }

                        // count becomes the chain's target: the chain ends when currentTime equals
                        // it.
                        getCircleList(action, count, circleTypeList);
                    } else {
                        easy.setRefreshing(false);
                        onMoreNews(action);
                    }


                } else {
                    onMoreNews(action);
                }
            }

            // 逐个请求每个标签下的圈子，全部完成后再刷新列表
            private void getCircleList(final int action, final int size, final List templist) {
                // With three labels, label 0 succeeds and currentTime becomes 1. onFinished sees 1
                // != 3 and calls back here for label 1, and so on until currentTime reaches 3,
                // when setList receives every non-empty group at once.
                JSONObject typeJSON = (JSONObject) templist.get(currentTime);
                circlelist_id = typeJSON.getAsString("id");
                circlelist_name = typeJSON.getAsString("name");

                // A circle request is sent only for a label whose id is non-empty.
                if (circlelist_id!=null&&!circlelist_id.isEmpty()){
                    String url = Url.logURL + "/v1/circle/lists" + new Url().getLoginUrl();

                    map = new HashMap<String, String>();
                    map.put("label_id", circlelist_id);
                    map.put("rows","10");
                    map.put("flag_order", "t");
                    new Myxhttp().GetList(url, null, 102, map, new MyCallBack<String>() {
                        // Set by a non-"0" response or a network error, so that onFinished stops
                        // the spinner instead of moving to the next label.
                        private boolean failed;

                        @Override
                        public void onSuccess(String result) {
                            super.onSuccess(result);
                            if (serial != loadSerial) return;
                            JSONObject jm = (JSONObject) JSONValue.parse(result);
                            if (jm != null && jm.getAsString("code").equals("0")) {
                                JSONObject dataMap = (JSONObject) jm.get("data");
                                JSONArray ja = (JSONArray) dataMap.get("rows");
                                if (ja.size() > 0) {
                                    // A label whose circle rows are empty adds no group, so the
                                    // list can hold fewer groups than there are labels.
                                    JSONObject templateJsonMap = new JSONObject();
                                    templateJsonMap.put("id", circlelist_id);
                                    templateJsonMap.put("name", circlelist_name);
                                    templateJsonMap.put("content", ja);
                                    list.add(templateJsonMap);
                                }
                                // Only advanced when the response parses with code "0"; an error
                                // or a non-zero code ends the chain in onFinished.
                                currentTime++;
                            } else {
                                failed = true;
                                showError();
                            }

                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            super.onError(ex, isOnCallback);
                            if (serial != loadSerial) return;
                            failed = true;
                            showError();
                        }

                        @Override
                        public void onFinished() {
                            // Runs after onSuccess or onError, so it sees currentTime and failed
                            // already updated; this is the only place that ends the chain or
                            // requests the next label.
                            super.onFinished();
                            if (serial != loadSerial) return;
                            if (failed) {
                                easy.setRefreshing(false);
                            } else if (currentTime == size) {
                                // For action 103 the adapter is cleared first; for 100 and 102 the
                                // groups are appended.
                                setList(list, action);
                                easy.setRefreshing(false);
                            } else {
                                getCircleList(action, size, templist);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // When the label request itself fails, the error view is shown and no circle
                // request is made.
                if (serial != loadSerial) return;
                showError();
            }


            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * Any action other than 100, 102 or 103 leaves the adapter untouched.
     */
    private void setList(List<Object> list, int action) {
        switch (action) {
            case 100:
            case 102:
                adapter.addAll(list);
                break;
            case 103:
                adapter.clear();
                easy.scrollToPosition(0);
                adapter.addAll(list);
                break;
            default:
                break;
        }
    }


    //更多刷新.下拉刷新开始
    @Override
    public void onMoreShow() {
        // When items are shown, this fetches the next label page and appends it; when none are
        // shown, it reruns the initial load.
        if (adapter.getCount() > 0) {
            loadNews(100, ++page);
        } else {
            fetchData();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from page 1 with action 103, so a full chain replaces the adapter
        // contents; an empty adapter gets the initial load instead.
        if (adapter.getCount() > 0) {
            page = 1;
            loadNews(103, 1);
        } else {
            fetchData();
        }
    }

    public void onMoreNews(int action) {
        // Called when the label request yields no usable labels. Refresh only tells the user there
        // is nothing new, load-more stops the footer, and the initial load pauses load-more and
        // shows the empty view.
        if (action == 103) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
        } else if (action == 100) {
            adapter.stopMore();
        } else {
            adapter.pauseMore();
            easy.showEmpty();
        }
    }

    @Override
    public void onMoreClick() {

    }

    private void showError() {
        // Pausing load-more keeps the footer from triggering onMoreShow again until the error view
        // is tapped.
        adapter.pauseMore();
        easy.showError();
    }
    //更多刷新.下拉刷新 结束


    public static CircleSquareFragment newInstance(int type) {
        // The type stored here is read back in onCreateView and compared with NEED_CREATE, which
        // is 1.
        CircleSquareFragment fragment = new CircleSquareFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

}
