/*
 * Lists users from the expertclassifyuser endpoint in a mode chosen by the SELECT_TYPE and
 * SHOW_TYPE arguments read in onCreate. The modes are expert level, talent level, one classify id,
 * or a plain ordered list, each optionally narrowed by classify_ids from fetchSpecData.
 * onCreateView picks the adapter and layout manager for the mode and starts the first load.
 * loadNews builds a fresh query map, requests the page held in page, and passes rows to
 * initGetList, while onMoreNews handles the nothing-returned cases. With the attentiton show type,
 * the refresh, load-more and footer-click handlers do nothing. Tapping a row passes its user id to
 * SkipHelper.skipUCenterActivity.
 */
package com.obtetix.mindcherish.fragment.zhidao;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.adapter.ZhiKaAdapter;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.ZhiKaBean;
import com.obtetix.mindcherish.bean.rows.ZhiKaRows;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 专家、达人或分类用户列表，根据传递的类型选择请求参数和适配器
 */
@ContentView(R.layout.fragment_swipe_easy)
public class ZhidaoExpertFragment extends NormalFragment implements RecyclerArrayAdapter.OnMoreListener,SwipeRefreshLayout.OnRefreshListener,RecyclerArrayAdapter.OnItemClickListener {
    /**
     * SELECT_TYPE and SHOW_TYPE are argument keys. DAZHU_TALENT, DAZHU_TALENT_ASK, ZHIKA_EXPERT,
     * ZHIKA_EXPERT_ASK and CLASSIFY are mode values compared with thistype and showtype.
     */
    public static final String SELECT_TYPE = "selecttype";
    public static final String CLASSIFY_TAG = "classify_tag";
    public static final String DAZHU_TALENT = "DAZHU_TALENT";
    public static final String DAZHU_TALENT_ASK = "DAZHU_TALENT_ASK";
    public static final String ZHIKA_EXPERT = "ZHIKA_EXPERT";
    public static final String ZHIKA_EXPERT_ASK = "ZHIKA_EXPERT_ASK";
    public static final String SHOW_TYPE = "showtype";
    public static final String CLASSIFY = "classify";
    public static final String ZHIKA = "zhika";
    @ViewInject(R.id.swipe_easy)
    private  EasyRecyclerView easy;
    @ViewInject(R.id.swipe_swipe)
    private  SwipeRefreshLayout swipe;
    private  ZhiKaAdapter adapter;
    private  List<ZhiKaRows> getList;
    /**
     * Query parameters for the current request; loadNews replaces it with a new map on every call.
     */
    private  Map<String, String> map;
    private  String showtype;

    /**
     * 1-based page of the last request. fetchData and a refresh reset it to 1. onMoreShow and the
     * filtered-empty path in loadNews raise it, and a failed kind-100 request lowers it.
     */
    private int page = 1;
    private static final String TAG = "ZhidaoExpertFragment";
    /**
     * Empty until onCreate reads SELECT_TYPE. An empty value matches no mode, so loadNews takes
     * the plain flag_order branch.
     */
    private String thistype ="";
    private String thisId;//分类id

    public ZhidaoExpertFragment() {
        // 构造函数
    }
    /**
     * Sets both mode and show type. The newInstance variants leave SHOW_TYPE unset, so showtype
     * stays null and the attentiton paths are never taken.
     */
    public static ZhidaoExpertFragment newSimplyInstance(String param1 , String param2) {
        ZhidaoExpertFragment fragment = new ZhidaoExpertFragment();
        Bundle args = new Bundle();
        args.putString(SELECT_TYPE, param1);
        args.putString(SHOW_TYPE, param2);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 103 clears, scrolls to the top and falls through to append. 100 and 102 only append, and any
     * other kind adds nothing.
     */
    private void initGetList(int kind, List<ZhiKaRows> list) {
        switch (kind) {
            case 103:
                // refresh: clear old rows first, then append
                adapter.clear();
                easy.scrollToPosition(0);
            case 100:
            case 102:
                adapter.addAll(list);
                break;
        }

    }

    /**
     * 加载新闻列表
     *
     */
    private void loadNews(final int kind, int current) {
        String url= Url.logURL + "/v1/expertclassifyuser/lists" + Url.getLoginUrl();
        // Expert and talent modes differ only in the level value. Both request user stats, and the
        // attentiton show type caps a page at 5 rows.
        if (thistype.equals(ZHIKA_EXPERT) || thistype.equals(ZHIKA_EXPERT_ASK)) {
            map = new HashMap<>();
            map.put("level", "expert");
            map.put("flag_order", "t");
            map.put("get_userstat", "1");
            if (showtype!=null&&!showtype.isEmpty()&&showtype.equals("attentiton")){
                map.put("rows", "5");
            }

        } else {
            if (thistype.equals(DAZHU_TALENT) || thistype.equals(DAZHU_TALENT_ASK)) {
                map = new HashMap<>();
                map.put("level", "talent");
                map.put("flag_order", "t");
                map.put("get_userstat", "1");
                if (showtype!=null&&!showtype.isEmpty()&&showtype.equals("attentiton")){
                    map.put("rows", "5");
                }
            }else{
                // CLASSIFY mode filters by thisId from the id argument at 10 rows per page and
                // also requests classify data. Any other mode sends only flag_order=t.
                if (thistype.equals(CLASSIFY)) {
                    map = new HashMap<>();
                    map.put("classifyid", thisId);
                    map.put("rows", "10");
                    map.put("get_userstat", "1");
                    map.put("get_classifys", "1");
                }else{
                    map = new HashMap<>();
                    map.put("flag_order", "t");
                }

            }

        }
        // The classify_ids filter is added on top of whichever mode map was built. It stays in
        // force for every later request until fetchSpecData replaces it.
        if (specString!=null&&specString.length()>0){
            map.put("classify_ids",specString);
        }



        Myxhttp myxhttp = new Myxhttp();
        myxhttp.GetPage(url, current,map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed load-more steps page back, so the retry after resumeMore asks for the
                // same page.
                if (kind == 100) {
                    page--;
                }
                adapter.pauseMore();
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                easy.setRefreshing(false);
                // Both the list's own indicator and the SwipeRefreshLayout started by fetchData
                // are cleared.
                swipe.setRefreshing(false);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ZhiKaBean zhiKaBean = new MyGson().Gson(result, ZhiKaBean.class);
                int code = zhiKaBean.getCode();

                if (code == 0) {
                    getList = zhiKaBean.getData().getRows();
                    // Counted before filtering, so it can tell rows that were all filtered out
                    // apart from a response with no rows.
                    int fetched = getList == null ? 0 : getList.size();
                    // A page emptied by the filtering asks for the next page; code 0 with no rows
                    // at all falls into onMoreNews, the same as code 2.
                    if(thistype.equals(ZHIKA_EXPERT_ASK)&&getList!=null&&getList.size()>0){
                        // drop experts who don't accept questions
                        for (int i = 0; i <getList.size() ; i++) {
                            // Stepping i back after a removal keeps the index on the row that
                            // shifted into slot i. Example: allow_question values [1, 0, 0, 1]
                            // leave rows one and four.
                            if (getList.get(i)!=null&&getList.get(i).getExpert_user()!=null&&getList.get(i).getExpert_user().getAllow_question()!=null&&Integer.parseInt(getList.get(i).getExpert_user().getAllow_question())==0){
                                getList.remove(i);
                                i--;
                            }
                        }
                    }
                    if(getList!=null&&getList.size()>0){
                        initGetList(kind, getList);
                    }else if(fetched>0){
                        // Example: page 3 returns 5 experts, all with allow_question 0. The list
                        // is emptied, fetched is 5, page becomes 4 and loadNews runs again with
                        // the same kind. This repeats until a page keeps a row, returns none, gets
                        // another code or fails.
                        loadNews(kind, ++page);
                    }else{
                        onMoreNews(kind);
                    }


                }
                // Checked after the code-0 block. Code 2 goes to onMoreNews, and codes other than
                // 0 and 2 show the error view.
                if (code == 2) {
                    onMoreNews(kind);

                }else if(code!=0){
                    easy.showError();
                }
            }
        });
    }
    /**
     * A refresh that gets nothing only toasts and keeps the old rows. Load-more stops the footer
     * without a toast, and a first load shows the empty view.
     */
    public void onMoreNews(int kind){
        if (kind == 103) {
            Toast.makeText(getActivity(),
                    getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
        } else if (kind == 100) {
            adapter.stopMore();
        } else {
            easy.showEmpty();
        }
    }
    public static ZhidaoExpertFragment newInstance(String param1 ) {
        ZhidaoExpertFragment fragment = new ZhidaoExpertFragment();
        Bundle args = new Bundle();
        args.putString(SELECT_TYPE, param1);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The id argument becomes thisId, which is sent as classifyid in CLASSIFY mode.
     */
    public static ZhidaoExpertFragment newInstance(String param1,String id) {
        ZhidaoExpertFragment fragment = new ZhidaoExpertFragment();
        Bundle args = new Bundle();
        args.putString(SELECT_TYPE, param1);
        args.putString("id", id);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With rows present, page 1 is reloaded as kind 103 so the old rows are replaced. An empty
     * list goes through fetchData instead.
     */
    private void onRefreshData() {
        if (adapter.getCount() > 0) {
            page = 1;
            loadNews(103, page);
        } else {
            fetchData();
        }
    }

    /**
     * Always page 1, and page itself is reset, so a later "more" goes on from page 2.
     */
    public void fetchData() {
        // The swipe indicator started here is cleared in the load callback's onFinished.
        swipe.setRefreshing(true);
        page = 1;
        loadNews(102, 1);
    }
    private String specString = "";
    /**
     * The filter is stored before fetchData so the request carries it. Kind 102 never clears, so
     * the clear here is what drops rows from the previous filter.
     */
    public void fetchSpecData(String classify_ids) {
        specString = classify_ids;
        fetchData();
        adapter.clear();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stay: thistype empty, showtype and thisId null.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            thistype = bundle.getString(SELECT_TYPE);
            showtype = bundle.getString(SHOW_TYPE);
            thisId = bundle.getString("id");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = x.view().inject(this, inflater, container);
        // In attentiton mode the list does not scroll by itself. API 21 and later turn off nested
        // scrolling, and older versions get a layout manager that refuses vertical scrolling.
        if(showtype!=null&&!showtype.isEmpty()&&showtype.equals("attentiton")){

        if (Build.VERSION.SDK_INT >= 21) {
            easy.setNestedScrollingEnabled(false);
            easy.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically () {
                    return false;
                }
            };
            easy.setLayoutManager(layoutManager);
        }
        adapter = new ZhiKaAdapter(getContext(), Boolean.TRUE);

        }else if ((showtype!=null&&!showtype.isEmpty())&&(showtype.equals(ZHIKA_EXPERT_ASK)||showtype.equals(DAZHU_TALENT_ASK))||thistype.equals(CLASSIFY)) {
            adapter = new ZhiKaAdapter(getContext(), 1);
            easy.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        else{
            easy.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new ZhiKaAdapter(getContext(), Boolean.FALSE);
        }
        // Set up the same in every mode. The error view's click calls resumeMore to retry the
        // paused load.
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
       // Divider of height 2 with zero side padding, drawn neither after the last item nor around
       // header and footer.
       DividerDecoration headerDivider1 = new DividerDecoration(getResources().getColor(R.color.black8), 2, 0, 0);
        headerDivider1.setDrawLastItem(false);
        headerDivider1.setDrawHeaderFooter(false);
        easy.addItemDecoration(headerDivider1);
        adapter.setOnItemClickListener(this);
        // The first load starts only after injection and adapter setup, because the load callbacks
        // use easy, swipe and adapter.
        fetchData();
        return view;
    }
    @Override
    public void onItemClick(int position) {
        // The row's user id is the only value passed on to the user-centre screen.
        String id = adapter.getAllData().get(position).getUserid();
        SkipHelper.skipUCenterActivity((Activity)getContext(),id);
    }

    /**
     * Outside attentiton mode, a footer click behaves the same as the footer being shown.
     */
    @Override
    public void onMoreClick() {
            if(showtype!=null&&!showtype.isEmpty()&&showtype.equals("attentiton")){

            }
            else{
                onMoreShow();
            }
    }
    @Override
    public void onMoreShow() {
        // In attentiton mode, reaching the footer loads nothing, so no page past the first is
        // requested here.
        if(showtype!=null&&!showtype.isEmpty()&&showtype.equals("attentiton")){

        }else{
        if (adapter.getCount() > 0) {
            loadNews(100, ++page);
        } else {
            fetchData();
        }
    }
    }
    @Override
    public void onRefresh() {
        if(showtype!=null&&!showtype.isEmpty()&&showtype.equals("attentiton")){

        }else {
            onRefreshData();
        }
    }






}
