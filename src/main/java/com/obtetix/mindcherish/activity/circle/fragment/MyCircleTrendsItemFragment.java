/*
 * Loads and shows one paged list of circle trends, and the type argument picks which user-id
 * filter the request carries. onCreate reads type and id, and onCreateView sets up the recycler
 * adapter with more, no-more and error footers and a refresh listener. Loads go through loadNews
 * with an action code: 102 is the first load from fetchData, 100 is load-more from onMoreShow, and
 * 103 is pull refresh. Responses are parsed there and passed to setList or, at the last page, to
 * onMoreNews. onResume shows the data or the login view by login state, and fetches once per login
 * through firstTag.
 */
package com.obtetix.mindcherish.activity.circle.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.circle.adapter.CircleTrendsAdapter;
import com.obtetix.mindcherish.activity.circle.helper.CircleHelper;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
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

/*
   我的圈子中的新鲜动态的子fragment（被 MyCircleTrendsFragment 所调用）
 */

@ContentView(R.layout.fragment_notify_msg_gray)
public class MyCircleTrendsItemFragment extends BasePagerFragment implements RecyclerArrayAdapter.OnMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument key for the list type, written by newInstance and read by initIntent.
     */
    private static final String SELECT_TYPE = "selectType";
    @ViewInject(R.id.btn_tologin)
    private Button btnToLogin;

    @ViewInject(R.id.easy_list)
    private EasyRecyclerView easy;
    //未登录容器
    @ViewInject(R.id.rl_fragment_login_jump_container)
    private LinearLayout llNoLoginContainer;
    @ViewInject(R.id.view_line)
    private View view_line;
    @ViewInject(R.id.view_empty)
    private LinearLayout view_empty;

    private CircleTrendsAdapter adapter;
    /**
     * Starting value only; initIntent and onResume overwrite it.
     */
    private String userId = MindApplication.getInstance().getUserid()+"";
    public static final String NEWS_TYPE = "news_type";
    public static final String PURCHASED_TYPE = "purchased_type";//已购动态
    public static final String PUBLISH_TYPE = "publish_type";//我的发布
    private String type = NEWS_TYPE;
    /**
     * Holds only the rows of the latest response, not everything on screen; onResume passes it to
     * CircleHelper.setVisibleView to pick the visible view.
     */
    private List<Object> list = new ArrayList<>();
    /**
     * Page number starting at 1; page 1 clears the adapter before rows are added.
     */
    private int page = 1;
    /**
     * 0 until the first automatic fetch after a login in onResume, then 1.
     */
    private int firstTag = 0;//标记标签

    public static MyCircleTrendsItemFragment newInstance(String type, String userId) {
        MyCircleTrendsItemFragment fragment = new MyCircleTrendsItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SELECT_TYPE, type);
        bundle.putString("id", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * An id argument that is empty or "0" falls back to the logged-in user's id.
     */
    private void initIntent() {
        if(getArguments() != null){
            type = getArguments().getString(SELECT_TYPE);
            userId = getArguments().getString("id");
        }
        if(TextUtils.isEmpty(userId) || userId.equals("0")){
            userId = MindApplication.getInstance().getUserid()+"";
        }
    }

    private void initListener() {
        // Guarded because the injected button may be absent from the layout.
        if(btnToLogin != null)
        btnToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SignActivityV1.startLogin(getActivity(),"login");
            }
        });
    }

    /**
     * Footer wiring: reaching view_more calls onMoreShow, stopMore shows view_nomore, pauseMore
     * shows view_error, and tapping the error view resumes loading.
     */
    private void initRecyclerAdapter() {
        easy.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CircleTrendsAdapter(getActivity());
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setMore(R.layout.view_more, this);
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
        // Adds a spacing of 20 between items only, with no padding at the edges, start, or header
        // and footer.
        SpaceDecoration dec = new SpaceDecoration(20);
        dec.setPaddingEdgeSide(false);
        dec.setPaddingStart(false);
        dec.setPaddingHeaderFooter(false);
        easy.addItemDecoration(dec);
        easy.setRefreshListener(this);
        easy.setEmptyView(R.layout.view_empty);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = x.view().inject(this,inflater,container);
        initRecyclerAdapter();
        initListener();
        return view;
    }

    @Override
    public void fetchData() {
        // Fetches only when logged in; otherwise onResume shows the login container instead.
        if(MindApplication.getInstance().isLogin()) {
            easy.setRefreshing(true);
            page = 1;
            // The action code picks the branch later taken in setList, onError and onMoreNews.
            loadNews(1, 102);
        }
    }

    /*
        获取我的圈子列表(新鲜事)
     */
    public void loadNews(int p, final int action) {
        String logURL = Url.logURL;
        String mainUrl= logURL+"/v1/circle_dynamic/lists"+Url.getLoginUrl();
        Map<String , String > map = new HashMap<>();
        // Asks for 10 rows per page; the page number p goes to GetPage separately.
        map.put("rows",10+"");
        // At most one filter key is sent, matching the type; an empty userId or an unmatched type
        // sends only rows.
        if(!TextUtils.isEmpty(userId)) {
            if (type.equals(NEWS_TYPE)) {
                map.put("circle_userid", userId);//1－控制参数->「新鲜事」
            } else if(type.equals(PURCHASED_TYPE)) {//已购动态
                map.put("payer_userid", userId);//2－控制参数->「已购动态」
            }else if(type.equals(PUBLISH_TYPE)) {//我的发布
                map.put("author_userid", userId);//3－控制参数->「我的发布」
            }
        }

        Myxhttp myxhttp = new Myxhttp();
        myxhttp.GetPage(mainUrl, p, map, new MyCallBack<String>(){
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Only load-more raises page before the request, so only it is rolled back; e.g. a
                // failed request for page 3 sets page back to 2, so the next onMoreShow asks for 3
                // again.
                if (action == 100) {
                    page--;
                }
                adapter.pauseMore();
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after both success and error, so the refresh spinner always stops.
                easy.setRefreshing(false);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if(result!=null) {
                    try {
                        if(result.length()>0){
                            JSONObject jsonObject = (JSONObject) JSONValue.parse(result);
                            // Code "0" carries data.rows and code "2" means there are no more
                            // pages; other codes change nothing. Any parse or cast failure falls
                            // into the empty catch and leaves the list as it was.
                            if(jsonObject.getAsString("code").equals("0")) {
                                JSONObject data=(JSONObject) jsonObject.get("data");
                                ArrayList resultList=(JSONArray)data.get("rows");
                                if (resultList != null) {
                                    // For page 1 the adapter is emptied first, so a first load or
                                    // a refresh replaces the rows instead of appending.
                                    if(p == 1){//刷新
                                        adapter.clear();
                                        if(list != null) {
                                            list.clear();
                                        }
                                    }
                                    // subList returns a view of this response's rows, so list
                                    // never accumulates rows across pages.
                                    list = resultList.subList(0, resultList.size());
                                    // An empty rows array adds nothing and leaves easy's
                                    // visibility unchanged.
                                    if(list!=null&&list.size()>0){
                                        easy.setVisibility(View.VISIBLE);
                                        setList(list, action);
                                    }
                                }
                            } else if(jsonObject.getAsString("code").equals("2")) {//已经最后一页
                                onMoreNews(action);
                            }
                        }

                    }catch (Exception e){
                    }
                }
            }
        });
    }

    /**
     * Actions 100 and 102 append; 103 also clears and scrolls to the top before appending. Any
     * other action adds nothing.
     */
    private void setList(List<Object> result, int action) {
        switch (action) {
            case 100://更多
                adapter.addAll(result);
                break;
            case 103://刷新
                adapter.clear();
                easy.scrollToPosition(0);
                adapter.addAll(result);
                break;
            case 102:
                adapter.addAll(result);
                break;
        }
    }

    //加载更多的时对异常的处理
    public void onMoreNews(int lo) {
        // 103 shows a toast that everything is loaded; 100 turns the footer into the no-more view;
        // any other action, such as a first load of 102, pauses loading and shows the empty view.
        if(lo == 103) {//下拉刷新
            String tip = getActivity().getResources().getString(R.string.nomore_lists);
            Toast.makeText(getActivity(),tip,Toast.LENGTH_SHORT).show();//已经加载全部
        } else if(lo == 100){//加载更多
            //停止旋转
            adapter.stopMore();
        }else {
            adapter.pauseMore();//加载出错
            easy.showEmpty();//显示空视图
        }
    }

//  继承OnMoreListener方法
    @Override
    public void onMoreShow() {//加载等待
        // A non-empty adapter means the footer was reached after data, so the next page is loaded;
        // an empty one means nothing is loaded yet, so it starts over from page 1.
        if(adapter.getCount() > 0){//更多
            // page is incremented before the request, and it is rolled back if the request
            // fails.
            loadNews(++page,100);
        } else {//初始化请求
            fetchData();
        }
    }

    @Override
    public void onMoreClick() {//暂未使用

    }

//    继承 SwipeRefreshLayout.OnRefreshListener 方法
    @Override
    public void onRefresh() {
        // Reloads page 1 with action 103 when rows are shown, otherwise runs the first-load path.
        if(adapter.getCount() > 0){//刷新
            page = 1;
            loadNews(1,103);
        }else{//初始化获取
            fetchData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on each resume so a change of account is picked up; this replaces any id that
        // came from the arguments.
        userId = MindApplication.getInstance().getUserid()+"";
        if(MindApplication.getInstance().isLogin()){
            // The automatic fetch runs once per login, not on every resume; later loads come from
            // refresh and load-more.
            if(firstTag == 0) {
                page = 1;
                fetchData();
                firstTag = 1;
            }
            // The fetch is asynchronous, so list may still hold the previous rows when the visible
            // view is picked here.
            CircleHelper.setVisibleView(list, getActivity(), view_empty, easy, llNoLoginContainer);
        } else {
            // Logging out clears the cached rows so the login view shows instead of stale data.
            // firstTag is reset, so the next resume after a login fetches again.
            firstTag = 0;
            if(list != null) {
                list.clear();
                CircleHelper.setVisibleView(list, getActivity(), view_empty, easy, llNoLoginContainer);
            }
        }
    }
}
