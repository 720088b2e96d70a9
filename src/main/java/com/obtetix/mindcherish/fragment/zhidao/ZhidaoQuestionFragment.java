/*
 * Shows a paged, pull-to-refresh list of expert questions whose query depends on the type passed
 * in the fragment arguments. Every network load goes through loadNews, which picks the endpoint
 * and parameters from thisType and specString. Its action code decides how results reach the
 * adapter: 102 appends a first page, 103 clears and replaces, and 100 appends the next page and
 * advances current_page. The isConnect flag lets only one request run at a time, and requestSeq
 * makes callbacks from a request started before fetchSpecData be ignored. Load-more, error-retry
 * and swipe gestures all route back into fetchData or loadNews.
 */
package com.obtetix.mindcherish.fragment.zhidao;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pingplusplus.android.Pingpp;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.ZDChoiceActivity;
import com.obtetix.mindcherish.adapter.ZDChoiceZhidaAdapter;
import com.obtetix.mindcherish.base.BasePagerFragment;
import com.obtetix.mindcherish.bean.ZDQuestionBean;
import com.obtetix.mindcherish.bean.ZDQuestionListBean;
import com.obtetix.mindcherish.bean.rows.ZDQuestionListRow;
import com.obtetix.mindcherish.bean.rows.ZDQuestionRows;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The layout is inflated and the easy and swipe fields are bound by x.view().inject in
 * onCreateView; the class implements the load-more and swipe-refresh listeners so both gestures
 * call back into it.
 */
@ContentView(R.layout.fragment_swipe_easy)
public class ZhidaoQuestionFragment extends BasePagerFragment implements RecyclerArrayAdapter.OnMoreListener, SwipeRefreshLayout.OnRefreshListener {

    //智道
    public static final String ZHIDA = "zhida";
    /**
     * This type loads as soon as the view is created, with the same answer_id ordering as ZHIDA;
     * plain ZHIDA waits until fetchData, a refresh or a load-more triggers it.
     */
    public static final String ZHIDA_LOADED = "zhida_load";

    //精选
    public static final String ZHIXUAN = "zhixuan";
    /**
     * Argument key for the list type; onCreate reads it into thisType, which must be non-null
     * because onCreateView and loadNews call equals on it.
     */
    public static final String SELECT_TYPE = "selectType";

    //推荐
    public static final String RECOMD = "RECOMD";
    //免费
    public static final String FREE = "FREE";

    /**
     * This type lists one category's questions, sending thisId as classifyid to the category
     * endpoint.
     */
    public static final String CLASSIFY = "classify";

    private static final String TAG = "ZhidaoQuestionFragment";
    private String thisType;
    /**
     * onCreate overwrites this with the "id" argument whenever arguments exist, so it becomes null
     * when the one-argument newInstance was used.
     */
    private String thisId="";    //id
    /**
     * Category ids set by fetchSpecData and sent as classify_ids only when non-empty.
     */
    private String specString = "";     //指定智道选择的类别
    @ViewInject(R.id.swipe_easy)
    private EasyRecyclerView easy;
    @ViewInject(R.id.swipe_swipe)
    private SwipeRefreshLayout swipe;
    private ZDChoiceZhidaAdapter adapter;
    /**
     * Last page loaded through paging; load-more asks for current_page + 1, and a refresh resets
     * it to 1.
     */
    int current_page = 1;
    private List<ZDQuestionListRow> list;
    /**
     * True while a request is in flight; loadNews drops any call made while it is set, such as a
     * load-more fired during a refresh.
     */
    private boolean isConnect = false;
    /**
     * Each request captures this counter; fetchSpecData bumps it so replies from older requests
     * are discarded instead of mixing into the new list.
     */
    private int requestSeq = 0;

    public static ZhidaoQuestionFragment newInstance(String type) {

        Bundle args = new Bundle();
        args.putString(SELECT_TYPE, type);
        ZhidaoQuestionFragment fragment = new ZhidaoQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ZhidaoQuestionFragment newInstance(String type, String id) {

        Bundle args = new Bundle();
        args.putString(SELECT_TYPE, type);
        args.putString("id", id);
        ZhidaoQuestionFragment fragment = new ZhidaoQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            thisType = bundle.getString(SELECT_TYPE);
            thisId = bundle.getString("id");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        easy.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ZDChoiceZhidaAdapter(getActivity());
        easy.setEmptyView(R.layout.view_empty);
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

        // The choice list uses adapter type 103 and a header, and the host here must be a
        // ZDChoiceActivity or the cast throws.
        if (thisType.equals(ZHIXUAN)) {
            adapter.setType(103);
            addChoiceHead(((ZDChoiceActivity) getActivity()).getShareTitle());
            fetchData();
        }

        if (thisType.equals(ZHIDA_LOADED)) {
            fetchData();
        }
        Pingpp.enableDebugLog(true);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        onRefreshData();
    }

    /**
     * With rows showing, page 1 is reloaded with action 103 so it replaces the list: three loaded
     * pages shrink back to the first and current_page becomes 1. With no rows, a normal first load
     * runs.
     */
    private void onRefreshData() {
        if (adapter.getCount() > 0) {
            current_page = 1;
            loadNews(103, current_page);
        } else {
            fetchData();
        }

    }

    /**
     * Adds the HTML description as a list header at most once; an empty description or an existing
     * header leaves the adapter unchanged. From API 24 on, the flags form of fromHtml is used, and
     * the one-argument form below that.
     */
    public void addChoiceHead(final String description) {
        if (TextUtils.isEmpty(description)) {
            return;
        }
        if (adapter.getHeaderCount() == 0) {
            adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
                @Override
                public View onCreateView(ViewGroup parent) {
                    TextView view = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.view_choice_head, null);
                    view.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                            Html.fromHtml(description, 0) : Html.fromHtml(description));
                    return view;
                }

                @Override
                public void onBindView(View headerView) {

                }
            });
        }
    }

    @Override
    public void fetchData() {
        // The spinner is switched off again in the request's onFinished.
        swipe.setRefreshing(true);
        loadNews(102, 1);
    }

    /**
     * Restarts the list for a new category filter: the page and the in-flight flag are reset so
     * the guard in loadNews cannot drop this call, and the sequence bump makes any older reply
     * ignored. The adapter is then cleared, because action 102 only appends and the old rows must
     * go.
     */
    public void fetchSpecData(String classify_ids) {
        specString = classify_ids;
        current_page = 1;
        requestSeq++;
        isConnect = false;
        fetchData();
        adapter.clear();
    }

    @Override
    public void onMoreShow() {
        // Paging uses action 100, which appends. For example, after page 1, page 2 is requested
        // and current_page becomes 2 once it loads.
        if (adapter.getCount() > 0) {
            loadNews(100, current_page + 1);
        } else {
            // An empty list has nothing to page from, so a full first load runs instead.
            fetchData();
        }

    }

    @Override
    public void onMoreClick() {
        onMoreShow();
    }

    //加载数据
    public void loadNews(final int action, final int page) {
        // Calls made while another request runs return without doing anything.
        if (!isConnect) {
            isConnect = true;
            final int seq = requestSeq;

            Map<String, String> params = new HashMap<>();
            String BaseUrl ;
            // Category and choice types use their own endpoints keyed by thisId. Every other type
            // uses the general question list, where RECOMD and FREE add flag filters and FREE
            // limits rows to 10.
            if (thisType.equals(CLASSIFY)) {
                params.put("classifyid", thisId);
                BaseUrl = Url.logURL + "/v1/expertclassifyquestion/lists" + Url.getLoginUrl();
            }else if (thisType.equals(ZHIXUAN)) {
                BaseUrl = Url.logURL + "/v1/expertfinequestion/lists" + Url.getLoginUrl();
                params.put("fineid", thisId);
            } else {
                BaseUrl = Url.logURL + "/v1/expertquestion/lists" + Url.getLoginUrl();
                if (thisType.equals(RECOMD)) {
                    params.put("flag", "r");
                    params.put("flag_order", "t");
                } else if (thisType.equals(FREE)) {
                    params.put("flag", "f");
                    params.put("orderby", "answer_id");
                    params.put("flag_order", "t");
                    params.put("rows","10");
                }
            }

            // ZHIDA and ZHIDA_LOADED order by answer_id, but filter=1 goes only to ZHIDA, RECOMD
            // and FREE, so ZHIDA_LOADED is sent without it.
            if (thisType.equals(ZHIDA) || thisType.equals(ZHIDA_LOADED)) {
                params.put("orderby", "answer_id");
                params.put("flag_order", "t");
            }

            if (thisType.equals(ZHIDA) || thisType.equals(RECOMD)|| thisType.equals(FREE)) {
                params.put("filter", "1");
            }

            // The category filter from fetchSpecData applies to every type.
            if (specString != null && specString.length() > 0) {
                params.put("classify_ids", specString);
            }
            //http请求回调
            new Myxhttp().GetPage(BaseUrl, page, params, new MyCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    // Replies from a request started before the last fetchSpecData are dropped
                    // without touching any state.
                    if (seq != requestSeq) {
                        return;
                    }
                    isConnect = false;
                    int codes;
                    // These two endpoints wrap each question in a row. The row's own id is copied
                    // into the question through setListId, so the adapter receives the same row
                    // type as for the other endpoints.
                    if(thisType.equals(CLASSIFY)||thisType.equals(ZHIXUAN)){
                        ZDQuestionBean bean;
                        bean = new MyGson().Gson(result, ZDQuestionBean.class);
                        codes = bean.getCode();
                        if (codes == 0) {
                            list = new ArrayList<>();
                            List<ZDQuestionRows> rows = bean.getData().getRows();
                            for (int i = 0; i < rows.size(); i++) {
                                //把列表项id存到问题信息里
                                rows.get(i).getQuestion_info().setListId(rows.get(i).getId());
                                list.add(rows.get(i).getQuestion_info());
                            }
                        }
                    }else{
                        ZDQuestionListBean bean;
                        bean = new MyGson().Gson(result, ZDQuestionListBean.class);
                        codes = bean.getCode();
                        if (codes == 0) {
                            list = bean.getData().getRows();
                        }
                    }

                    // Code 0 shows rows, code 2 means no data, and anything else shows the error
                    // view. Only paging moves current_page: a successful action 100 for page 3
                    // sets it to 3, while a failed one leaves it at 2 so the next scroll retries
                    // page 3.
                    if (codes == 0) {
                        if (action == 100) {
                            current_page = page;
                        }
                        initView(110, list, action);
                    } else if (codes == 2) {
                        // For paging or refresh the existing rows stay and a no-more toast
                        // appears; on a first load the empty view is shown.
                        if (action == 100 || action == 103) {
                            Toast.makeText(x.app(),x.app().getResources().getString(R.string.nomore_lists),Toast.LENGTH_SHORT).show();
                        } else {
                            easy.showEmpty();
                        }
                    } else {
                        showError();
                    }

                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    // A stale request must not clear isConnect or the spinner, which now belong to
                    // the newer request.
                    if (seq != requestSeq) {
                        return;
                    }
                    isConnect = false;
                    swipe.setRefreshing(false);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    if (seq != requestSeq) {
                        return;
                    }
                    showError();
                }
            });
        }
    }


    /**
     * Pausing load-more stops the footer from requesting further pages; the error view's click
     * handler calls resumeMore to retry.
     */
    public void showError() {
        isConnect = false;
        adapter.pauseMore();
        easy.showError();
    }

    //为 页面 加载listview
    private void initView(int code, List<ZDQuestionListRow> list, int action) {
        // Actions 100 and 102 append. 103 scrolls to the top and clears first, so its page
        // replaces the list. Any other action adds nothing.
        switch (action) {
            case 100:
                break;
            case 102:
                break;
            case 103:
                easy.scrollToPosition(0);
                adapter.clear();
                break;
            default:
                return;
        }
        adapter.addAll(list);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


}
