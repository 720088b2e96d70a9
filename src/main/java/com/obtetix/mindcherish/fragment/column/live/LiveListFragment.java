/*
 * Shows the live sessions for one label, loaded page by page from the /v1/live/lists endpoint into
 * an EasyRecyclerView. The label comes in as a JSON argument and its id becomes the label_id
 * filter, and a review selectType also adds live_status=3. The sort order is read from the parent
 * LiveTabFragment on every refresh. loadNews takes a type code that decides how the rows reach the
 * adapter: 102 for a first load, 100 to append the next page, and 103 for a pull refresh that
 * replaces the rows. The list's load-more and refresh callbacks move page and call loadNews, and a
 * "2" response code goes to onMoreNews.
 */
package com.obtetix.mindcherish.fragment.column.live;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.adapter.ColumnLiveAdapter;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.LiveLabelBean;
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

@ContentView(R.layout.fragment_notify_msg_gray)
public class LiveListFragment extends NormalFragment implements  SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnMoreListener {

    private List<Object> list;
    private ColumnLiveAdapter adapter;

    private static final String TAG = "LiveListFragment";

    /**
     * Sent as label_id. It stays "-1" when the label JSON is missing or has no id, and because it
     * is non-empty it is still sent for both the review and the tab-list types.
     */
    String chosenId = "-1";

    /**
     * USER_ID ,SELECT_TYPE
     */
    private static final String USER_ID = "userId";
    private static final String SELECT_TYPE = "selectType";
    private static final String SELECT_LABEL_JSON = "json";
    private static final String SELECT_POSITION = "pos";
    private static final String CHOOSE_TYPE = "chooseType";

    private String userId;
    //默认页数 1
    private int page = 1;

    @ViewInject(R.id.easy_list)
    private EasyRecyclerView easy;

    /**
     * 选择状态：回顾/标签
     */
    private String selectType = "";
    private String labelJsonStr = "";
    /**
     * Parsed from labelJsonStr in initIntent. It is null when no label JSON was passed.
     */
    private LiveLabelBean.DataBean.RowsBean labelBean ;
    public static final String TYPE_REVIEW = "TYPE_REVIEW";
    public static final String TYPE_TAB_LIST = "TYPE_TAB_LIST";
    /**
     * Overwritten from the parent fragment at the start of each onRefresh, so this default only
     * matters until then.
     */
    private String chooseType = "top_at";

    /**
     * @param selectType 类型 TYPE_REVIEW / TYPE_TAB_LIST
     * @param chooseType 选择的分类  top_at默认 / begin_at最新 / payer_amount最热
     * @param labelBeansJson 标签 json
     */
    public static LiveListFragment newInstance(String selectType, String chooseType, String labelBeansJson) {
        LiveListFragment fragment = new LiveListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SELECT_TYPE,selectType);
        bundle.putString(CHOOSE_TYPE,chooseType);
        bundle.putString(SELECT_LABEL_JSON,labelBeansJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the values newInstance stored. With no arguments, userId falls back to the
     * application's user id, labelBean stays null and chosenId keeps "-1". The label JSON is
     * parsed by Gson as a single RowsBean.
     */
    private void initIntent() {
        if (getArguments() != null) {
            this.selectType = getArguments().getString(SELECT_TYPE);
            this.labelJsonStr = getArguments().getString(SELECT_LABEL_JSON);
            this.userId = getArguments().getString(USER_ID);
        }else{
            this.userId = MindApplication.getInstance().getUserid() + "";
        }
        if(!TextUtils.isEmpty(labelJsonStr)){
            labelBean = new Gson().fromJson(labelJsonStr,new TypeToken<LiveLabelBean.DataBean.RowsBean>(){}.getType());
        }
        if(labelBean != null && labelBean.getId() != null){
            chosenId = labelBean.getId();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView starts the first load, because loadNews reads selectType and
        // chosenId.
        initIntent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout and binds easy here, so easy is usable in the
        // next two calls.
        View v = x.view().inject(this, inflater, container);
        // adapter is still null at this point, so onRefresh takes the fetchData branch. Its
        // network callback later fills the adapter that initListAdapter creates next.
        onRefresh();
        initListAdapter();
        return v;
    }

    /**
     * Types 100 and 102 both append. Type 103 scrolls to the top and clears first, so a refresh
     * replaces the rows instead of adding page 1 again after them.
     */
    private void initList(int type,List<Object> list) {
        switch (type) {
            case 100: //addAll
                adapter.addAll(list);
                break;
            case 102: //all
                adapter.addAll(list);
                break;
            case 103://clear
                easy.scrollToPosition(0);
                adapter.clear();
                adapter.addAll(list);
                break;
        }

    }

    /**
     * 设置并创建List
     */
    private void initListAdapter() {

        easy.setLayoutManager(new LinearLayoutManager(getActivity()));

        //live
        adapter = new ColumnLiveAdapter(getActivity());
        adapter.setType(3);
        easy.setRefreshListener(this);
        // Registers this fragment as the OnMoreListener, so reaching the footer calls onMoreShow.
        // The no-more layout is shown after stopMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // Tapping the error footer restarts load-more, so onMoreShow fires again.
                adapter.resumeMore();
            }
        });

        // Adds 2 of spacing between items only, with edge, start and header/footer padding turned
        // off.
        SpaceDecoration decoration = new SpaceDecoration(2);
        decoration.setPaddingEdgeSide(false);
        decoration.setPaddingStart(false);
        decoration.setPaddingHeaderFooter(false);

        easy.addItemDecoration(decoration);

        easy.setAdapter(adapter);
    }

    /**
     * Shows the spinner and loads page 1 as type 102, so the rows are appended. onFinished hides
     * the spinner again.
     */
    public void fetchData() {
        easy.setRefreshing(true);
        loadNews(102, 1);
    }

    /**
     * The page parameter is what GetPage sends, not the field. Example: TYPE_REVIEW with label id
     * "7" and chooseType begin_at sends live_status=3, label_id=7, flag_order=t and
     * orderby=begin_at.
     */
    private void loadNews(final int type, int page) {
        Map<String, String> params = new HashMap<>();
        String url = Url.logURL + "/v1/live/lists" + new Url().getLoginUrl();
        if (selectType.equals(TYPE_REVIEW)) {
            params.put("live_status", "3");
            if (chosenId != null && !chosenId.isEmpty())
                params.put("label_id", chosenId);
        }

        if (selectType.equals(TYPE_TAB_LIST)) {
            if (chosenId != null && !chosenId.isEmpty())
                params.put("label_id", chosenId);
        }
        params.put("flag_order", "t");
        params.put("orderby", chooseType);

        new Myxhttp().GetPage(url, page, params, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                JSONObject jsonMap = (JSONObject) JSONValue.parse(result);
                String code = jsonMap.getAsString("code");

                // On "0" the whole rows array is taken as a subList and handed to initList with
                // the caller's type.
                if (code.equals("0")) {
                    JSONObject data = (JSONObject) jsonMap.get("data");
                    JSONArray srcArray = (JSONArray) data.get("rows");
                    list = srcArray.subList(0, srcArray.size());
                    initList(type, list);
                } else if (code.equals("2")) { //No more news
                    // What "no more" looks like depends on whether this was a first load, an
                    // append or a refresh.
                    onMoreNews(type);
                } else { //any other code
                    easy.showError();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Pauses load-more until the error footer is tapped.
                adapter.pauseMore();
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after both success and error, so the spinner never stays on.
                easy.setRefreshing(false);
            }
        });
    }

    @Override
    public void onMoreShow() {
        // With rows present, the next page is requested and appended. After a refresh sets page to
        // 1, the first load-more asks for page 2. With an empty adapter it starts over from page 1
        // instead.
        if (adapter.getCount() > 0) {
            page += 1;
            loadNews(100, page);
        } else {
            fetchData();
        }
    }

    /**
     * 103 only toasts and keeps the current rows. 100 shows the no-more footer. Otherwise, which
     * here is a first load, it shows an empty view that is built once and reused.
     */
    public void onMoreNews(int type) {
        // show nomore
        if (type == 103) {
            Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
        } else if (type == 100) {
            adapter.stopMore();
        } else {
            if(easy.getEmptyView() == null && (selectType.equals(TYPE_REVIEW) || selectType.equals(TYPE_TAB_LIST))){
                View emptyView = View.inflate(getContext(), R.layout.view_empty,null);
                TextView emptyText = (TextView) emptyView.findViewById(R.id.empty_text);
                emptyText.setText(R.string.course_review_empty);
                easy.setEmptyView(emptyView);
            }
            easy.showEmpty();
        }
    }

    @Override
    public void onMoreClick() {
        // Tapping the more footer behaves the same as reaching it.
        onMoreShow();
    }

    @Override
    public void onRefresh() {
        // This requires the parent to be a LiveTabFragment, otherwise the cast throws
        // ClassCastException. Reading the order here picks up whatever was chosen in the sort
        // popup.
        chooseType = ((LiveTabFragment)(getParentFragment())).getChooseType();
        if (adapter != null && adapter.getCount() > 0) {
            // Reloads page 1 and replaces the rows. page is reset here, so later load-more
            // calls continue from page 2.
            page = 1;
            loadNews(103, 1);
        } else {
            // With no rows yet, a full first load is done instead.
            fetchData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
