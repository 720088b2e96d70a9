/*
 * Shows a paged list of classify rows from "/v1/expertclassify/lists" in a mode chosen by the
 * selectType argument: DEFULT orders the rows with flag_order, and ATTENTION filters them by the
 * attention_userid taken from the arguments. The reply is parsed through MyGson into a
 * ClassifyBean, and its rows go to initView. Tapping a row opens ZDClassifyActivity with that
 * row's id and name. page is shared state: loadNews raises it before a load more, and onError
 * lowers it again on failure. In DEFULT mode the first load starts inside onCreateView; in other
 * modes it waits for fetchData or the refresh and more listeners.
 */
package com.obtetix.mindcherish.fragment.zhidao;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.ZDClassifyActivity;
import com.obtetix.mindcherish.adapter.ZDTagsAdapter;
import com.obtetix.mindcherish.base.BasePagerFragment;
import com.obtetix.mindcherish.bean.ClassifyBean;
import com.obtetix.mindcherish.bean.rows.ClassifyRows;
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

@ContentView(R.layout.fragment_swipe_easy)
public class ZhiDaoTagFragment extends BasePagerFragment implements RecyclerArrayAdapter.OnMoreListener, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnItemClickListener {

    /**
     * Argument key for the user id used in ATTENTION mode; the two-argument newInstance writes the
     * same string as a literal.
     */
    public static final String USERID = "userid";
    /**
     * DEFULT and ATTENTION are the selectType values that loadNews and onCreateView check; any
     * other value sends no new parameters.
     */
    public static final String DEFULT = "defult";
    public static final String ATTENTION = "attention";
    public static final String SELECT_TYPE = "selectType";
    @ViewInject(R.id.swipe_easy)
    private EasyRecyclerView easy;
    @ViewInject(R.id.swipe_swipe)
    private SwipeRefreshLayout swipe;
    @ViewInject(R.id.view_line)
    private View view_line;

    private Map<String, String> map;
    private List<ClassifyRows> list;


    private String thistype;
    private String userid;
    private Url url = new Url();

    /**
     * Page number of the latest load-more request; it starts at 1 and is never reset in this
     * class.
     */
    private int page = 1;


    private ZDTagsAdapter adapter;

    private static final String TAG = "ZhiDaoTagFragment";

    // action: 100 = load more, 102 = first load, 103 = refresh
    private void initView(int nomore, List<ClassifyRows> list, int action) {
        // Only a refresh (103) clears the list and scrolls to the top; unknown codes add nothing,
        // and with nomore 111 they also stop the more footer.
        switch (action) {
            case 100:
                break;
            case 102:
                break;
            case 103:
                adapter.clear();
                easy.scrollToPosition(0);
                break;
            default:
                if (nomore == 111) {
                    adapter.stopMore();
                }
                return;
        }
        adapter.addAll(list);
    }

    private void loadNews(final int action, String id) {
        String url = Url.logURL + "/v1/expertclassify/lists" + Url.getLoginUrl();
        // For a selectType other than DEFULT or ATTENTION, map keeps whatever it held before this
        // call.
        if (thistype.equals(DEFULT)) {
            map = new HashMap<>();
            map.put("flag_order", "t");
        }
        if (thistype.equals(ATTENTION)) {
            map = new HashMap<>();
            map.put("attention_userid", userid);
        }

        // First loads send page 1; a load more raises page and sends it. For example, page 1
        // becomes 2 and page 2 is requested; if that fails, onError puts page back to 1, so the
        // retry asks for 2 again.
        int i=1;
        if (action==100){
            Log.i(TAG, "loadNews: up");
            page=page+1;
            i = page;
        }
        else if (action==102){
            Log.i(TAG, "loadNews: default");
        }

        Log.i(TAG, "loadNews: i = "+ i);
        new Myxhttp().GetPage(url, i, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (action == 100) {
                    page = page - 1;
                }
                adapter.pauseMore();
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                swipe.setRefreshing(false);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ClassifyBean classifyBean = new MyGson().Gson(result, ClassifyBean.class);
                // Code 0 adds the returned rows; unlike the other list screens, no empty-rows
                // check is made here.
                if (classifyBean.getCode() == 0) {
                    list = classifyBean.getData().getRows();
                    initView(110, list, action);
                } else if (classifyBean.getCode() == 2) {
                    // Code 2 means no rows: a refresh shows a toast, a load more shows a toast and
                    // stops the footer, and a first load shows the empty view.
                    if (action == 103) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
                        }
                    } else if (action == 100) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
                        }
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

    public static ZhiDaoTagFragment newInstance(String selectType) {
        ZhiDaoTagFragment fragment = new ZhiDaoTagFragment();
        Bundle args = new Bundle();
        args.putString("selectType", selectType);
        fragment.setArguments(args);
        return fragment;
    }

    public static ZhiDaoTagFragment newInstance(String selectType, String userid) {
        ZhiDaoTagFragment fragment = new ZhiDaoTagFragment();
        Bundle args = new Bundle();
        args.putString("selectType", selectType);
        args.putString("userid", userid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void fetchData() {
        swipe.setRefreshing(true);
        loadNews(102, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inject = x.view().inject(this, inflater, container);
        // Both newInstance methods always set selectType, and onCreateView reads it before setting
        // anything else up.
        thistype = getArguments().getString("selectType");
        if (thistype.equals(DEFULT)) {
            // The first load is issued here, before the adapter and listeners below are created,
            // and only for DEFULT.
            fetchData();
        } else {
            userid = getArguments().getString(USERID);
        }
        easy.setLayoutManager(new LinearLayoutManager(getContext()));
        view_line.setVisibility(View.GONE);
        adapter = new ZDTagsAdapter(getContext());
        // ATTENTION mode builds its own empty view so that it can show the attent_empty text
        // instead of the default layout.
        if (thistype.equals(ATTENTION)) {
            View view = View.inflate(getContext(), R.layout.view_empty, null);
            TextView empty_text = (TextView) view.findViewById(R.id.empty_text);
            empty_text.setText(R.string.attent_empty);
            easy.setEmptyView(view);
        } else {
            easy.setEmptyView(R.layout.view_empty);
        }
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
        swipe.setOnRefreshListener(this);
        easy.setAdapter(adapter);
        // One-pixel divider in the _f3f3f3 colour with no side padding, drawn neither after the
        // last row nor around the header and footer.
        DividerDecoration build = new DividerDecoration(getResources().getColor(R.color._f3f3f3), 1, 0, 0);
        build.setDrawLastItem(false);
        build.setDrawHeaderFooter(false);
        easy.addItemDecoration(build);
        adapter.setOnItemClickListener(this);
        return inject;
    }


    @Override
    public void onItemClick(int position) {
        // The clicked position indexes straight into the adapter's data list.
        ClassifyRows classifyRows = adapter.getAllData().get(position);
        ZDClassifyActivity.startActivity(classifyRows.getId(),
                classifyRows.getName(), getActivity());
    }

    @Override
    public void onMoreClick() {
        onMoreShow();
    }

    @Override
    public void onMoreShow() {
        if (adapter.getAllData() != null && !adapter.getAllData().isEmpty()) {
            list = adapter.getAllData();
            // The last row's id is passed, but loadNews pages by the page counter, not by this id.
            loadNews(100, list.get(list.size() - 1).getId());
        } else {
            fetchData();
        }

    }

    @Override
    public void onRefresh() {
        // Once rows exist, pull-to-refresh only hides the spinner; a reload happens only when the
        // list is empty.
        if (adapter.getAllData() != null && !adapter.getAllData().isEmpty()) {
            swipe.setRefreshing(false);
        } else {
            fetchData();
        }
    }

}
