/*
 * Shows a paged list of activities loaded from the server, which can be narrowed by a horizontal
 * row of labels. onCreate reads the list type and user id from the arguments. onCreateView injects
 * the views, starts the label download unless the type is mySign, and wires up the list adapter.
 * Every list request goes through loadNews, whose mode code (102 first fetch, 103 refresh, 100
 * load more) tells setList whether to replace or append rows. A label click, a refresh or a
 * load-more first changes the current_page, chosenId and map fields, and loadNews then reads them
 * to build its request.
 */
package com.obtetix.mindcherish.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.adapter.ActivityAdapter;
import com.obtetix.mindcherish.adapter.LabelAdapter;
import com.obtetix.mindcherish.base.BasePagerFragment;
import com.obtetix.mindcherish.bean.ActiveBean;
import com.obtetix.mindcherish.bean.rows.ActiveRows;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.MyGson;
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

/**
 * A simple {@link Fragment} subclass.
 */
@ContentView(R.layout.fragment_list_with_tab)
public class ActivityFragment extends BasePagerFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnMoreListener, RecyclerArrayAdapter.OnItemClickListener {


    /**
     * Injected by the xUtils view injector in onCreateView; it stays null until x.view().inject(this,
     * inflater, container) has run.
     */
    @ViewInject(R.id.easy_list)
    private EasyRecyclerView easy;
    /**
     * Holds the activity rows shown in easy. setList clears it or appends to it, and its item
     * count decides whether onRefresh and onMoreShow fall back to a first fetch.
     */
    private ActivityAdapter adapter;
    /**
     * Rows of the latest successful page, which are only passed on to setList.
     */
    private List<ActiveRows> list;

    /**
     * Page number sent to GetPage. It is reset to 1 on a first fetch, a refresh or a label change,
     * raised by onMoreShow, and lowered again when a load-more request fails.
     */
    private int current_page = 1;
    private LabelAdapter labeladapter;
    /**
     * Label entries from the label download. After initLabelView it holds the rebuilt maps, with
     * the id -1 entry first, and the label click looks entries up in it by adapter position.
     */
    List<Object> labelList;

    /**
     * The values mySign and myJoin make loadNews filter by userId instead of by label, and mySign
     * also hides the label row.
     */
    private String selectType = "";
    private String userId = "";
    @ViewInject(R.id.easy_list_tabs)
    private EasyRecyclerView easy_list_tabs;

    /**
     * Request parameters shared by successive loadNews calls. Each call clears the map first, so a
     * filter from an earlier request does not carry over.
     */
    private Map<String, String> map;


    /**
     * Returns at once when no labels arrived. Otherwise it sets up the label row and replaces
     * labelList's contents with modyData's output. This keeps labelList and the label adapter in
     * the same order, which the click handler relies on when it looks up an entry by position.
     */
    private void initLabelView() {
        if (labelList == null || labelList.size() <= 0) {
            return;
        }
        setEasyList();
        //这个方法是处理数据的，目的是给响应的位置加上isSelected属性
        ArrayList list = modyData();

        labelList.clear();
        labelList.addAll(list);
        labeladapter.clear();
        labeladapter.addAll(labelList);
        labeladapter.notifyDataSetChanged();
    }

    /**
     * Id of the selected label, starting at the id -1 of the entry that modyData puts first. In
     * the default list mode, loadNews sends it as label_id whenever it is non-empty.
     */
    String chosenId = "-1";

    @NonNull
    private ArrayList modyData() {
        ArrayList<Map> list = new ArrayList<Map>();

        Map<String, Object> item = new JSONObject();
        item.put("name", "全部");
        item.put("id", "-1");
        item.put("isSelected", "1");
        list.add(0, item);

        for (Object o : labelList) {
            Map<String, Object> modyItem = new JSONObject();
            JSONObject oItem = (JSONObject) o;
            modyItem.put("name", oItem.getAsString("name"));
            modyItem.put("id", oItem.getAsString("id"));
            modyItem.put("isSelected", "0");
            list.add(modyItem);
        }
        return list;
    }


    /**
     * With a null type no arguments are set, so onCreate falls back to an empty type and the
     * application's current user id.
     */
    public static ActivityFragment newInstance(String type) {

        ActivityFragment home = new ActivityFragment();
        if (type != null) {
            Bundle args = new Bundle();
            args.putString("type", type);
            home.setArguments(args);
        }
        return home;
    }

    /**
     * Always stores both values, so onCreate takes the mode and the user to filter by from these
     * arguments.
     */
    public static ActivityFragment newInstance(String type, String userId) {

        ActivityFragment home = new ActivityFragment();

        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("id", userId);
        home.setArguments(args);

        return home;
    }


    /**
     * Makes the label row visible as a horizontal list with spacing of 30 and attaches the label
     * adapter. The adapter and its click handler are created only on the first call.
     */
    private void setEasyList() {
        easy_list_tabs.setVisibility(View.VISIBLE);
        //设置RecycleView 样式为横向滚动
        final LinearLayoutManager manger = new LinearLayoutManager(getActivity());
        manger.setOrientation(LinearLayoutManager.HORIZONTAL);
        easy_list_tabs.setLayoutManager(manger);
        //设置间隔
        SpaceDecoration itemDecoration = new SpaceDecoration(30);
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(false);
        easy_list_tabs.addItemDecoration(itemDecoration);
        //调整适配器
        if (labeladapter == null) {
            labeladapter = new LabelAdapter(getActivity());
            labeladapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    //处理点击事件
                    JSONObject object = (JSONObject) labelList.get(position);
                    chosenId =object.getAsString("id");

                    adapter.clear();
                    current_page = 1;
                    loadNews(102, current_page);

                    List<Map> list = new ArrayList<Map>();
                    for (Object o : labelList) {
                        Map<String, Object> item = new JSONObject();
                        JSONObject oItem = (JSONObject) o;
                        item.put("name", oItem.getAsString("name"));
                        String id =  oItem.getAsString("id");
                        item.put("id", id);
                        if (id.equals(chosenId)) {
                            item.put("isSelected", "1");
                        } else {
                            item.put("isSelected", "0");
                        }
                        list.add(item);
                    }
                    labelList.clear();
                    labelList.addAll(list);
                    labeladapter.clear();

                    labeladapter.addAll(labelList);
                    labeladapter.notifyDataSetChanged();
                }
            });
        }
        easy_list_tabs.setAdapter(labeladapter);

    }

    /**
     * Mode 100 (load more) appends rows. Mode 102 (first fetch) and mode 103 (refresh) scroll to
     * the top and replace the contents. Any other code drops the rows.
     */
    private void setList(List<ActiveRows> list, int codwMode) {

        switch (codwMode) {
            case 100:
                break;
            case 102:
            case 103:
                // Modes 102 and 103 move to the top before clearing, so the replacement rows are
                // shown from their start.
                easy.scrollToPosition(0);
                adapter.clear();
                break;
            default:
                return;
        }
        adapter.addAll(list);
    }


    public void downloadLabel() {
        // Requests up to 100 activity labels in ascending sort order. Only code 0 with at least
        // one row stores the labels, builds the label row and calls onRefresh to reload the list.
        // A missing code or data, or empty rows, leave the labels unchanged.
        String spiritURL = Url.logURL + "/v1/label/lists" + new Url().getLoginUrl();

        Map<String, String> map = new HashMap<>();
        map.put("arctype", "activity");
        map.put("rows", "100");
        map.put("orderby", "sort");
        map.put("sort", "asc");


        new Myxhttp().Get(spiritURL, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                JSONObject jsonObj = (JSONObject) JSONValue.parse(result);
                String statusCode = jsonObj.getAsString("code");
                Map<String,Object> data = (JSONObject) jsonObj.get("data");
                if (statusCode == null || statusCode.isEmpty() || data == null) {
                    return;
                }
                List<Object> rows = (JSONArray) data.get("rows");
                if (statusCode.equals("0")) {
                    if (rows == null || rows.size() <= 0) {
                        return;
                    }
                    // subList over the whole array is a view backed by the parsed JSONArray, so
                    // the later clear and addAll in initLabelView go through to that array.
                    labelList = rows.subList(0,rows.size());

                    initLabelView();

                    onRefresh();
                }

            }
        });

    }

    /**
     * 下载活动列表数据
     */
    @Override
    public void fetchData() {
        // The indicator shown here is hidden again by loadNews's onFinished, and mode 102 makes
        // setList replace the current rows.
        easy.setRefreshing(true);
        current_page = 1;
        loadNews(102, current_page);
    }


    /**
     * Requests a page of 10 activity rows. mySign filters by member_userid and myJoin by
     * join_userid; any other type filters by the chosen label and adds flag_order. Code 0 passes
     * the rows to setList. Code 2 means no rows: a toast on refresh, the no-more footer on
     * load-more, and the empty view otherwise. Any other code shows the error view.
     */
    public void loadNews(final int updateType, int page) {
        if (map == null) {
            map = new HashMap<>();
        } else {
            map.clear();
        }
        String spiritURL = Url.logURL + "/v1/activity/lists" + new Url().getLoginUrl();
        if (selectType.equals("mySign")) {
            map.put("member_userid", userId);
        } else if (selectType.equals("myJoin")) {
            map.put("join_userid", userId);
        } else {
            if (chosenId != null && !chosenId.isEmpty()) {
                map.put("label_id", chosenId);
            }
            map.put("flag_order","t");
        }
        map.put("rows", "10");
        new Myxhttp().GetPage(spiritURL, page, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Only a failed load-more undoes the page increment made in onMoreShow, so
                // retrying asks for the same page.
                if (updateType == 100) {
                    current_page -= 1;
                }
                adapter.pauseMore();
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Clears the refresh indicator once the request ends, whether it succeeded or
                // failed.
                easy.setRefreshing(false);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ActiveBean info = new MyGson().Gson(result, ActiveBean.class);
                if (info.getCode() == 0) {

                    list = info.getData().getRows();
                    setList(list, updateType);
                } else if (info.getCode() == 2) {
                    if (updateType == 103) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
                    } else if (updateType == 100) {
                        adapter.stopMore();
                    } else {
                        easy.showEmpty();
                    }
                } else {
                    easy.showError();
                }
            }


        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments from newInstance set the list mode and the user. Without arguments the mode is
        // empty and the user id comes from the application.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectType = getArguments().getString("type");
            userId = getArguments().getString("id");
        } else {
            selectType = "";
            userId = "" + MindApplication.getInstance().getUserid();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Injection must run first, because it inflates the layout and fills easy and
        // easy_list_tabs, which the following lines use.
        View view = x.view().inject(this, inflater, container);

        //设置标签数据
        if (!selectType.equals("mySign")) {
            // mySign lists are never filtered by label, so for them the label row is hidden
            // instead of downloaded.
            downloadLabel();
        } else {
            if (easy_list_tabs != null) {
                easy_list_tabs.setVisibility(View.GONE);
            }
        }
        //设置EasyRecyclerView样式为LinearLayout
        easy.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置RecycleView的子项 布局样式
        adapter = new ActivityAdapter(getContext());
        // The adapter calls onMoreShow through this listener when the more footer appears, and
        // that drives paging.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                // Tapping the error footer resumes load-more, which requests the current page
                // again.
                adapter.resumeMore();
            }
        });

        easy.setAdapter(adapter);
        easy.setEmptyView(R.layout.view_empty);

        SpaceDecoration itemDecoration = new SpaceDecoration(30);
        itemDecoration.setPaddingEdgeSide(false);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(false);
        easy.addItemDecoration(itemDecoration);
        adapter.setOnItemClickListener(this);
        easy.setRefreshListener(this);


        return view;
    }

    @Override
    public void onItemClick(int position) {

        // Opens the web detail page for the tapped activity's id. Fast repeated taps are ignored,
        // so a double tap opens one page.
        String title = adapter.getAllData().get(position).getTitle();
        if (!DoubleClickUtils.isFastDoubleClick()) {
            WebDetailActivity.startActivity(getContext(), "/activity/", adapter.getAllData().get(position).getId(), title);
        }
    }

    @Override
    public void onMoreClick() {
        // Tapping the more footer runs the same load as when the footer scrolls into view.
        onMoreShow();
    }

    /**
     * Mirrors loadNews's code 2 handling. For mySign and myJoin lists that have no empty view yet,
     * it first installs one whose text is the myinfo_no_enroll_activity string.
     */
    public void onMoreNews(int loadNewsCode) {
        if (loadNewsCode == 103) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
        } else if (loadNewsCode == 100) {
            adapter.stopMore();
        } else {
            if (easy.getEmptyView() == null) {
                if (selectType.equals("mySign") || selectType.equals("myJoin")) {
                    final View emptyView = View.inflate(getContext(), R.layout.view_empty, null);
                    TextView emptyViewText = (TextView) emptyView.findViewById(R.id.empty_text);
                    emptyViewText.setText(R.string.myinfo_no_enroll_activity);
                    easy.setEmptyView(emptyView);
                }
            }
            easy.showEmpty();
        }
    }

    @Override
    public void onMoreShow() {
        // When rows are present it asks for the next page in append mode. When there are none it
        // falls back to a first fetch from page 1.
        if (adapter.getCount() > 0) {
            current_page += 1;
            loadNews(100, current_page);
        } else {
            fetchData();
        }
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 in mode 103, which replaces the rows. An empty list goes through
        // fetchData instead, so it gets the first-fetch indicator and empty-view handling.
        if (adapter.getCount() > 0) {
            current_page = 1;
            loadNews(103, current_page);
        } else {
            fetchData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the list through onRefresh.
        onRefresh();
    }
}
