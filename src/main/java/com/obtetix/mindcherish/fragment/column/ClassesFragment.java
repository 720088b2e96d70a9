/*
 * Shows a paged list of courses from the course list endpoint, with the request parameters picked
 * by the mode string passed in the fragment arguments. onCreateView reads the mode and user id,
 * builds the adapter with load-more, no-more and error footers, then calls fetchData for page 1.
 * Initial load, pull-to-refresh and load-more all go through loadNews with request codes 102, 103
 * and 100. The response callback uses that code to append, replace, stop paging or show an empty
 * placeholder. current_page is the shared page counter, and a clicked position is kept so the list
 * can scroll back to it.
 */
package com.obtetix.mindcherish.fragment.column;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.ListDetailActivity;
import com.obtetix.mindcherish.activity.ListTabDetailActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.main.helper.RecyclerViewDecorationHelper;
import com.obtetix.mindcherish.adapter.holder.ClassesHolder;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * xUtils inflates this layout and binds the ViewInject fields when onCreateView calls
 * x.view().inject.
 */
@ContentView(R.layout.fragment_list)
public class ClassesFragment extends NormalFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnMoreListener, RecyclerArrayAdapter.OnItemClickListener {

    /**
     * The adapter's switch matches these same literals in its case labels, so a changed value here
     * also needs a changed case label there.
     */
    public static String TYPE_ALL = "TYPE_ALL";//全部
    public static String TYPE_ALL_SEARCH = "TYPE_ALL_SEARCH";//专属搜索，实际等于全部
    public static String TYPE_FREE = "TYPE_FREE";//免费
    public static String TYPE_MY = "TYPE_MY";//我的
    public static String TYPE_TA = "TYPE_TA";//ta

    @ViewInject(R.id.ll_fragment_pk_circle_container)
    private LinearLayout llContainer;

    /**
     * While no arguments are set this stays empty and matches no mode, so loadNews leaves
     * requestUrl empty.
     */
    private String selectType = "";
    @ViewInject(R.id.easy_list)
    private EasyRecyclerView easy;

    private ClassesAdapter mAdapter;

    /**
     * -1 means no saved position; onItemClick sets it and the next setList uses it once, then
     * resets it.
     */
    private int mLastPosition = -1;
    /**
     * Only the TYPE_TA request sends this id, as member_userid.
     */
    private String userId = "";//点击他人时的item对应的id
    /**
     * This field is static, so every instance shares it; only the three-argument factory assigns
     * it.
     */
    private static ListTabDetailActivity mActivity;


    @ViewInject(R.id.tv_why1)
    private TextView tv_why1;
    @ViewInject(R.id.rl_tobook)
    private LinearLayout rlBook;
    @ViewInject(R.id.btn_tobook)
    private Button btnBook;
    /**
     * Created and replaced only in onResume; onDestroy removes it through the helper when both it
     * and the list exist.
     */
    SpaceDecoration itemDecoration;
    LinearLayoutManager llManager;

    /**
     * Both factories put the mode and user id into the arguments, which onCreateView reads back
     * under the keys "type" and "id".
     */
    public static ClassesFragment newInstance(ListTabDetailActivity mactivity, String type, String userid) {
        ClassesFragment fragment = new ClassesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", userid);
        fragment.setArguments(bundle);
        mActivity = mactivity;
        return fragment;
    }

    public static ClassesFragment newInstance(String type, String userid) {
        ClassesFragment fragment = new ClassesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", userid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Code 100 (load-more) and 102 (initial load) append; 103 (refresh) jumps to the top and
     * replaces the contents. Any other code adds nothing but still restores a saved position.
     */
    private void setList(List<Object> list, int what) {
        if (what == 100) {
            //有更多的内容
            mAdapter.addAll(list);
        } else if (what == 102) {
            mAdapter.addAll(list);
        } else if (what == 103) {
            //下拉刷新
            easy.scrollToPosition(0);
            // Clearing before adding makes a refreshed page replace the old rows instead of
            // stacking on top of them.
            mAdapter.clear();
            mAdapter.addAll(list);
        }
        // For example, if the user tapped item 7 and a later page arrives, the list scrolls to 7
        // and the saved value goes back to -1.
        if (mLastPosition != -1) {
            easy.scrollToPosition(mLastPosition);
            mLastPosition = -1;
        }

    }

    /**
     * Holds the rows of the most recent non-empty page.
     */
    private List<Object> list;


    /**
     * Starts the refresh spinner, resets paging and loads page 1 with code 102, which appends.
     * onRefresh and onMoreShow also route here when the adapter is empty, so there is nothing to
     * clear.
     */
    public void fetchData() {
        easy.setRefreshing(true);
        current_page = 1;
        loadNews(102, 1);
    }

    /**
     * Reused on every request and cleared first, so it holds only the current call's parameters.
     */
    private Map<String, String> map;

    public void loadNews(final int what, int page) {
        if (map == null) {
            map = new HashMap<>();
        } else {
            map.clear();
        }
        String requestUrl = "";
        // Every mode calls the same endpoint and differs only in its filters; TYPE_ALL_SEARCH
        // sends exactly what TYPE_ALL sends.
        if (selectType.equals(TYPE_ALL) || selectType.equals(TYPE_ALL_SEARCH)) {//全部
            // 取公开的和星标的
            map.put("is_public", "1");
            map.put("flag_order", "t");
            requestUrl = Url.logURL + "/v1/course/lists" + Url.getLoginUrl();
        } else if (selectType.equals(TYPE_MY)) {//我的
            //获取我订阅的
            map.put("member_userid", MindApplication.getInstance().getUserid() + "");
            map.put("get_play_section", "1");//要把每一课时的信息都给取了
            map.put("owner_order", "1");
            requestUrl = Url.logURL + "/v1/course/lists" + Url.getLoginUrl();
        } else if (selectType.equals(TYPE_TA)) {//ta
            //获取Ta订阅的
            map.put("member_userid", userId);
            requestUrl = Url.logURL + "/v1/course/lists" + Url.getLoginUrl();
        } else if (selectType.equals(TYPE_FREE)) {//免费
            // 取价格为0的和星标的
            map.put("max_price", "0");
            map.put("flag_order", "t");
            requestUrl = Url.logURL + "/v1/course/lists" + Url.getLoginUrl();
        }
        Myxhttp http;
        http = new Myxhttp();
        // The request code and page are captured here, and the callbacks below use the code to
        // decide how the response changes the list.
        http.GetPage(requestUrl, page, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed load-more rolls back the increment made in onMoreShow. For example,
                // page 3 fails, current_page returns to 2, and the next onMoreShow asks for 3
                // again.
                if (what == 100) {
                    current_page = current_page - 1;
                }
                // pauseMore shows the error footer, whose click handler calls resumeMore to retry.
                mAdapter.pauseMore();
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Turns off the spinner started by fetchData, whether the request succeeded or
                // failed.
                easy.setRefreshing(false);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    if (result.length() > 0) {
                        try {
                            JSONObject jsonmap = (JSONObject) JSONValue.parse(result);
                            // Code "0" carries rows under data.rows and code "2" means nothing was
                            // returned; other codes change nothing. A parse or cast exception is
                            // caught and the response is dropped.
                            if (jsonmap.getAsString("code").equals("0")) {
                                JSONObject mapdata = (JSONObject) jsonmap.get("data");
                                JSONArray list = (JSONArray) mapdata.get("rows");
                                if (list != null) {
                                    // A sublist over the whole array; an empty array leaves the
                                    // list and placeholder as they were.
                                    ClassesFragment.this.list = list.subList(0, list.size());
                                    if (ClassesFragment.this.list != null && ClassesFragment.this.list.size() > 0) {
                                        rlBook.setVisibility(View.GONE);
                                        easy.setVisibility(View.VISIBLE);
                                        setList(ClassesFragment.this.list, what);
                                    }
                                }

                            } else if (jsonmap.getAsString("code").equals("2")) {
                                // With no results, a refresh keeps the current rows and shows a
                                // toast, and a load-more shows the no-more footer. An initial load
                                // shows the empty view plus a mode-specific message; TYPE_FREE
                                // gets only the empty view.
                                if (what == 103) {
                                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
                                } else if (what == 100) {
                                    mAdapter.stopMore();
                                } else {
                                    easy.showEmpty();
                                    if (selectType.equals(TYPE_MY)) {
                                        rlBook.setVisibility(View.VISIBLE);
                                        easy.setVisibility(View.GONE);
                                        // Only the subscribed-courses mode offers the button that
                                        // opens the full course list.
                                        btnBook.setVisibility(View.VISIBLE);
                                        tv_why1.setText("你还没有订阅任何精品课");
                                    } else if (selectType.equals(TYPE_TA)) {
                                        rlBook.setVisibility(View.VISIBLE);
                                        easy.setVisibility(View.GONE);
                                        btnBook.setVisibility(View.GONE);
                                        tv_why1.setText("Ta还没有订阅任何精品课");
                                    } else if (selectType.equals(TYPE_ALL) || selectType.equals(TYPE_ALL_SEARCH)) {
                                        rlBook.setVisibility(View.VISIBLE);
                                        easy.setVisibility(View.GONE);
                                        btnBook.setVisibility(View.GONE);
                                        tv_why1.setText("书页君正在努力打造大宗金融领域的精\n品课程，请各位亲爱的书页用户耐心等待");

                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * The page number of the last request: reset to 1 on refresh and fetch, and raised by one
     * before each load-more.
     */
    int current_page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must run first, because every ViewInject field used below is null until it
        // does.
        View view = x.view().inject(this, inflater, container);
        if (getArguments() != null) {
            selectType = getArguments().getString("type");
            userId = getArguments().getString("id");
        }
        easy.setVisibility(View.VISIBLE);

        llManager = new LinearLayoutManager(getContext());
        easy.setLayoutManager(llManager);
        getFragmentManager();
        // Only the subscribed-courses mode gets a clickable no-more footer, which opens the full
        // course list.
        if (selectType.equals(TYPE_MY)) {
            mAdapter = new ClassesAdapter(getContext(), TYPE_MY);
            mAdapter.setNoMore(R.layout.view_column_findmore, new RecyclerArrayAdapter.OnNoMoreListener() {
                @Override
                public void onNoMoreShow() {

                }

                @Override
                public void onNoMoreClick() {
                    ListDetailActivity.startListActivity(ListDetailActivity.LIST_DETAIL_ALL_COLUMNCLASSES, getActivity());
                }
            });
        } else {
            // An empty type leaves the adapter's mType at -1, so its rows use the TYPE_ALL holder.
            mAdapter = new ClassesAdapter(getContext(), "");
            mAdapter.setNoMore(R.layout.view_nomore);
        }
        // Registers this fragment so onMoreShow runs when the load-more footer comes into view.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // resumeMore shows the load-more footer again, which triggers onMoreShow and
                // retries the page.
                mAdapter.resumeMore();
            }
        });
        easy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        easy.setRefreshListener(this);


        easy.setEmptyView(R.layout.view_empty);
        btnBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListDetailActivity.startListActivity(ListDetailActivity.LIST_DETAIL_ALL_COLUMNCLASSES, getActivity());
            }
        });
        if (selectType.equals(TYPE_ALL) || selectType.equals(TYPE_MY)) {
            RecyclerViewDecorationHelper.addRecyclerDecoration(itemDecoration, easy, 2);
        }
        // Runs last because the response callback uses mAdapter, the footers and the placeholder
        // views set up above.
        fetchData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (itemDecoration != null && easy != null) {
            RecyclerViewDecorationHelper.removeRecyclerDecoration(itemDecoration, easy);
        }
    }

    @Override
    public void onItemClick(int position) {
        // Saved so that setList scrolls back to this row when the next page arrives.
        mLastPosition = position;
        Object obj = mAdapter.getAllData().get(position);
        if (obj != null) {
            JSONObject json = (JSONObject) obj;
            // Each row is a JSONObject from data.rows, and its id is passed with the course
            // content path to the web detail screen.
            WebDetailActivity.startActivity(getContext(), "/course/content?id=", json.getAsString("id"), getContext().getResources().getString(R.string.goodclasses));
        }

    }

    @Override
    public void onMoreShow() {
        // For example, with 10 rows loaded on page 1, this requests page 2 with code 100; with no
        // rows it starts again from page 1.
        if (mAdapter.getCount() > 0) {
            current_page = current_page + 1;
            loadNews(100, current_page);
        } else {
            fetchData();
        }

    }

    @Override
    public void onMoreClick() {

    }


    @Override
    public void onRefresh() {
        // With rows present, code 103 replaces them with page 1; otherwise fetchData does the
        // first load.
        if (mAdapter.getCount() > 0) {
            current_page = 1;
            loadNews(103, 1);
        } else {
            fetchData();
        }
    }

    /**
     * Maps the mode string to mType: FREE 0, ALL 1, MY 2, ALL_SEARCH 3, and -1 for anything else.
     * This fragment only passes TYPE_MY or an empty string.
     */
    public class ClassesAdapter extends RecyclerArrayAdapter<Object> {
        int mType = -1;

        public ClassesAdapter(Context context, String type) {
            super(context);
            switch (type) {
                case "TYPE_ALL":
                    mType = 1;
                    break;
                case "TYPE_ALL_SEARCH":
                    mType = 3;
                    break;
                case "TYPE_MY":
                    mType = 2;
                    break;
                case "TYPE_FREE":
                    mType = 0;
                    break;
            }
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            // Modes 0, 1 and -1 all get the TYPE_ALL holder; only 2 and 3 get their own holder
            // types.
            if (mType == 0) {
                return new ClassesHolder(parent, TYPE_ALL, null, "");
            } else if (mType == 2) {
                // mHolder keeps only the most recently created holder, since each new one
                // overwrites it.
                mHolder = new ClassesHolder(parent, TYPE_MY, null, "");
                return mHolder;
            } else if (mType == 3) {
                return new ClassesHolder(parent, TYPE_ALL_SEARCH, null, "");
            } else {
                return new ClassesHolder(parent, TYPE_ALL, null, "");
            }
        }

        /**
         * Resets the enclosing fragment's mLastClickedPos to -1; it stores no position.
         */
        public void setLastClickedPos() {
            mLastClickedPos = -1;
        }
    }

    /**
     * Reset to -1 here, by onResume and by the adapter's setLastClickedPos.
     */
    public int mLastClickedPos = -1;
    ClassesHolder mHolder;

    @Override
    public void onResume() {
        super.onResume();
        mLastClickedPos = -1;
        // onResume runs on every return to the screen. In the modes not listed here, this replaces
        // the previous 30px spacing decoration with a fresh one each time.
        if (selectType.equals(ClassesFragment.TYPE_ALL) || selectType.equals(ClassesFragment.TYPE_MY) || selectType.equals(TYPE_TA)) {
            // In these modes any earlier decoration is removed and none is added back.
            if (itemDecoration != null)
                easy.removeItemDecoration(itemDecoration);
        } else {
            if (itemDecoration != null)
                easy.removeItemDecoration(itemDecoration);
            // The 30-unit spacing has no edge or header/footer padding and is applied on the start
            // side only.
            itemDecoration = new SpaceDecoration(30);
            /** RecyclerView的item间留白*/
            itemDecoration.setPaddingEdgeSide(false);
            itemDecoration.setPaddingStart(true);
            itemDecoration.setPaddingHeaderFooter(false);
            easy.addItemDecoration(itemDecoration);
        }
    }


}
