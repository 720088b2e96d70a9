/*
 * Shows a user's circles in one list with two modes. The default mode fetches the circles the user
 * created and then pages through the circles they joined, with pull-to-refresh and load more. Type
 * "2" shows only the created circles under a label row. Startup asks for the created circles
 * first; their callback caches them in myCreateData and, outside type "2", sends the
 * joined-circles request with that cache. Search text is debounced through MyHandler and shows
 * results through the second adapter, while page and isConnect are shared by every request path.
 * Tapping a circle either returns its id and name to the caller or opens its detail page,
 * depending on the tag extra.
 */
package com.obtetix.mindcherish.ui.my.circle;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.base.MVPBaseActivity;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.bean.bean2.circle.ChooseCircleBean;
import com.obtetix.mindcherish.ui.adapter.BuyCircleAdapter;
import com.obtetix.mindcherish.ui.adapter.ChooseCircleAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.NetworkUtils;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.custom.SearchEdittext;

import java.util.ArrayList;
import java.util.List;

/**
 * 加入的圈子列表Activity
 */
public class ChooseCircleActivity extends MVPBaseActivity<ChooseCirclePresenter> implements
        ChooseCircleContract.View,
        OnRefreshListener,
        OnLoadMoreListener,
        View.OnKeyListener,
        SearchEdittext.OnEditTextChange,
        BuyCircleAdapter.ItemChooseClickListener,
        ChooseCircleAdapter.ItemChooseClickListener2 {

    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    @BindView(R.id.et_search_at_user_view)
    SearchEdittext searchEdittext;

    @BindView(R.id.irc)
    IRecyclerView irc;

    /**
     * Adapter for created and joined circles, built over rowsBeanList; it also receives tag.
     */
    private BuyCircleAdapter adapter;

    /**
     * Adapter for search results over rowsBeanList2; it is set on irc in place of adapter when
     * search data is shown.
     */
    private ChooseCircleAdapter adapter2;

    /**
     * initIntent overwrites this default with the intent extra, so it becomes null when the extra
     * is absent; each check therefore goes through TextUtils.isEmpty first.
     */
    private String type = "1"; // 页面类型,为"2"时为选择圈子

    private String userId = ""; // 圈子所属用户id

    private boolean isMy = false; // 用于判断是不是自己的圈子

    /**
     * Shared by search and joined-circles requests: reset to 1 on refresh, search and text change,
     * raised in onLoadMore and lowered again when a later page fails.
     */
    private int page = 1; // 当前页码

    private int limit = 10;

    private int count = 0;

    /**
     * Created circles from the last setMyCreateCircleData. They are sent with the joined-circles
     * request and used to rebuild the type "2" list.
     */
    private List<BuyCircleBean.DataBean.RowsBean> myCreateData = new ArrayList<>();

    /**
     * Rows given to adapter; the label row and created circles are appended here when rebuilding a
     * list.
     */
    private List<BuyCircleBean.DataBean.RowsBean> rowsBeanList = new ArrayList<>();

    private List<ChooseCircleBean.DataBean.RowsBean> rowsBeanList2 = new ArrayList<>();

    /**
     * Trimmed search text; when non-empty, refresh and the debounce run the search request instead
     * of reloading created circles.
     */
    private String searchKey = "";

    /**
     * The what code of the debounced search message; onValueChange keeps at most one pending.
     */
    private final static int MSG_TEXT_CONTENT = 1;

    /**
     * Created with no looper argument while the activity is built, so it binds to that thread and
     * handleMessage runs there.
     */
    MyHandler myHandler = new MyHandler();

    // 加入圈子请求进行中,防止重复请求
    private boolean isConnect = false;

    // 来源标记,为from_send_circle_article或from_send_circle_state时返回所选圈子,否则跳转到圈子详情
    private String tag = "";

    /**
     * Fires 500 ms after the last text change: it searches when searchKey is non-empty, else it
     * reloads the created circles, which outside type "2" chains the joined list again.
     */
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == MSG_TEXT_CONTENT) {

                if (!TextUtils.isEmpty(searchKey)) {

                    initPresenterChooseCircleData();
                } else {

                    initPresenterMyCreateData();
                }
            }
        }
    }

    /** 隐藏键盘并搜索 */
    private void checkSearchKey(View view) {

        if (NormalUtils.isKeyBoardShowing(view)) {

            NormalUtils.HideKeyboard(view);
        }

        page = 1; // 搜索从第一页开始

        // searchKey is not checked here, so Enter on an empty box still sends a search with an
        // empty key.
        initPresenterChooseCircleData();
    }

    private void initAdapter() {

        // A new layout manager is set on each call, because the callbacks switch irc between the
        // two adapters many times.
        irc.setLayoutManager(new LinearLayoutManager(this));

        // Created once and reused; later calls only reattach it to irc.
        if (adapter == null) {
            adapter = new BuyCircleAdapter(this, rowsBeanList, tag);
        }

        //设置Item加载动画
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());

        irc.setAdapter(adapter);
    }

    private void initAdapter2() {

        irc.setLayoutManager(new LinearLayoutManager(this));

        if (adapter2 == null) {
            adapter2 = new ChooseCircleAdapter(this, rowsBeanList2);
        }

        //设置Item加载动画
        adapter2.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());

        irc.setAdapter(adapter2);
        // adapter2 is created only here, after initListener found it null at startup, so its click
        // listener is attached at this point.
        adapter2.setOnChoosedClickListener2(this);
    }

    private void initIntent() {

        Intent intent = getIntent();

        // 我的 、 他人的

        if (intent != null) {

            // getStringExtra gives null for a missing extra, so each of these can become null and
            // replace the field default.
            userId = intent.getStringExtra("userId");

            type = intent.getStringExtra("type");

            tag = intent.getStringExtra("tag");
        }
        if (TextUtils.isEmpty(userId)) {

            userId = MindApplication.getInstance().getUserid() + "";
        }

        // isMy decides the toolbar title and whether the new-circle action appears.
        if (userId.equals(MindApplication.getInstance().getUserid() + "")) {
            isMy = true;
        } else {
            isMy = false;
        }
    }

    private void initListener() {

        irc.setOnRefreshListener(this);

        irc.setOnLoadMoreListener(this);

        // 搜索框监听
        searchEdittext.setOnEditTextChange(this);

        // 设置键盘点击事件
        searchEdittext.findViewById(R.id.et_search_input).setOnKeyListener(this);

        // 圈子点击事件

        if (adapter != null) {
            adapter.setOnChoosedClickListener(this);
        }

        if (adapter2 != null) {
            adapter2.setOnChoosedClickListener2(this);
        }
    }

    private void initListener2() {

        if (adapter2 != null) {
            adapter2.setOnChoosedClickListener2(this);
        }
    }

    private void initPresenterChooseCircleData() {

        // When offline, a toast is shown and nothing is sent; page is left unchanged.
        if (!NetworkUtils.isConnected()) {

            Toast.makeText(this, getResources().getString(R.string.please_connect_net_work), Toast.LENGTH_SHORT).show();
        } else {

            if (mPresenter != null) {

                mPresenter.requestPresenterChooseCircleData(userId,page,searchKey,tag);
            }
        }
    }

    private void initPresenterJoinData() {

        if (!NetworkUtils.isConnected()) {

            Toast.makeText(this, getResources().getString(R.string.please_connect_net_work), Toast.LENGTH_SHORT).show();
        } else {

            // isConnect blocks a second joined-circles request until setJoinCircleData,
            // setJoinCircleDataFailure or setNoMore clears it.
            if (mPresenter != null && !isConnect) {

                isConnect = true;

                // Sends myCreateData along with the page; the failure and no-more callbacks
                // receive a created-circles list in return.
                mPresenter.requestPresenterJoinCircleData(userId,page,myCreateData);
            }
        }
    }

    private void initPresenterMyCreateData() {

        if (!NetworkUtils.isConnected()) {

            Toast.makeText(this, getResources().getString(R.string.please_connect_net_work), Toast.LENGTH_SHORT).show();
        } else {

            if (mPresenter != null) {

                // Only the user id is sent; this list has no page.
                mPresenter.requestPresenterMyCreateCircleData(userId);
            }
        }
    }

    /** 返回所选圈子或跳转到圈子详情页 */
    private void initSetResult(String id, String name) {

        // Only these two tags turn the screen into a picker; a null or any other tag opens the
        // detail page.
        if (!TextUtils.isEmpty(tag) && (tag.equals("from_send_circle_article") || tag.equals("from_send_circle_state"))) {

            if (NormalUtils.isKeyBoardShowing(searchEdittext)) {

                NormalUtils.HideKeyboard(searchEdittext);
            }

            Intent i = new Intent();
            i.putExtra("name", name);
            i.putExtra("id", id);
            // The caller reads back result code 103 with the name and id extras.
            setResult(103, i);
            finish();
        } else {

            SkipHelper.skipCircleWebDetail(this, id, "圈子详情");
        }
    }

    private void initUI() {

        // Type "2" always gets the choose title; otherwise the title depends on whether the list
        // belongs to the signed-in user.
        if (!TextUtils.isEmpty(type) && type.equals("2")) {

            mToolBarHelper.setCustomTitle(R.string.choose_circle, R.color.color_black_323232);
        } else {

            if (isMy) {

                mToolBarHelper.setCustomTitle(R.string.my_circle, R.color.color_black_323232);
            } else {

                mToolBarHelper.setCustomTitle(R.string.his_circle, R.color.color_black_323232);
            }
        }

        if (isMy) {

            mToolBarHelper.setRightTitle(getResources().getString(R.string.new_circle),true,R.color._ed742e);
        } else {

            mToolBarHelper.setRightTitle("",false,-1);
        }

        // The hint goes on the inner input of the custom search view, the same view that
        // initListener gives the key listener.
        EditText et = (EditText) searchEdittext.findViewById(R.id.et_search_input);
        et.setHint(getResources().getString(R.string.search_circle));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResource() {

        return R.layout.activity_choose_circle;
    }

    @Override
    protected void initToolbar() {

        mToolBarHelper.setBackImageIcon(R.drawable.ic_black_left);
        // This is only the default title; initUI sets the title from type and isMy.
        mToolBarHelper.setCustomTitle(R.string.choose_circle,R.color.color_black_323232);
        mToolBarHelper.setCustomBackground(R.color.white);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // initIntent must run first because initAdapter passes tag and initUI reads type and isMy;
        // the created-circles request goes out before the listeners are attached.
        initIntent();

        initAdapter();

        initPresenterMyCreateData();

        initUI();

        initListener();
    }

    @Override
    protected BaseView getView() {

        return this;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public void onItemChoosedClick(int position, String circle_id, String circle_name) { // 圈子选择

        initSetResult(circle_id,circle_name);
    }

    @Override
    public void onItemChoosedClick2(int position, String circle_id, String circle_name) { // 圈子选择

        initSetResult(circle_id,circle_name);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Only the release of Enter triggers a search, so one press searches once rather than on
        // both key down and key up.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {

            checkSearchKey(v);
        }

        // Returning false lets the input handle the key as usual.
        return false;
    }

    @Override
    public void onLoadMore(View loadMoreView) {

        if (adapter != null) {
            adapter.getPageBean().setRefresh(false);
        }

        if (adapter2 != null) {
            adapter2.getPageBean().setRefresh(false);
        }

        // The footer is set to THE_END and then LOADING right away, so it ends up showing LOADING.
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);

        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);

        // Load more pages the joined-circles list (search results turn load more off). The page
        // only advances when a joined-circles request will actually be sent.
        if (!isConnect && NetworkUtils.isConnected() && mPresenter != null) {
            // For example, page 2 becomes 3 and page 3 is requested; if that fails,
            // setJoinCircleDataFailure puts it back to 2.
            page++;
        }

        // Load more always asks for joined circles, even while search results are shown; the
        // guards inside skip the call when offline or a request is in flight.
        initPresenterJoinData();
    }

    @Override
    public void onRefresh() {

        if (adapter != null) {
            adapter.getPageBean().setRefresh(true);
        }

        if (adapter2 != null) {
            adapter2.getPageBean().setRefresh(true);
        }

        // 初始化更新界面
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);

        // Refresh restarts at the first page in both modes.
        page = 1;

        if (TextUtils.isEmpty(searchKey)) {

            // With no search, the created circles are reloaded first, and outside type "2" their
            // callback then fetches the joined list.
            initPresenterMyCreateData();
        } else {

            initPresenterChooseCircleData();
        }
    }

    @Override
    public void onValueChange(String value) {

        // Trimmed, so a search of only spaces counts as empty.
        searchKey = value.trim();

        // Rows of the created and joined list are dropped right away, before the debounced request
        // is sent.
        if (rowsBeanList != null) {

            rowsBeanList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        page = 1;

        // Removing the pending message restarts the 500 ms wait: typing "a" then "b" 200 ms apart
        // sends one request, 500 ms after "b".
        if (myHandler.hasMessages(MSG_TEXT_CONTENT)) {

            myHandler.removeMessages(MSG_TEXT_CONTENT);
        }

        Message message = new Message();
        message.what = MSG_TEXT_CONTENT;
        myHandler.sendMessageDelayed(message, 500);
    }

    @Override
    public void setChooseCircleData(List<ChooseCircleBean.DataBean.RowsBean> data) {

        // Both adapters are emptied before either is refilled.
        if (adapter != null) {

            adapter.clear();
        }

        if (adapter2 != null) {

            adapter2.clear();
        }

        if (!TextUtils.isEmpty(type) && type.equals("2")) {

            // A row with circle_info null and only a label is placed before the created circles.
            BuyCircleBean.DataBean.RowsBean rowsBean = new BuyCircleBean.DataBean.RowsBean();

            rowsBean.setCircle_info(null);

            if (isMy) {

                rowsBean.setLabel("我创建的圈子");
            } else {

                rowsBean.setLabel("Ta创建的圈子");
            }

            // In a picker opened from one of the two send sources with a non-empty search, the
            // search results are shown. Otherwise type "2" shows the label row and cached created
            // circles, and the search data is not displayed.
            if (!TextUtils.isEmpty(tag) && (tag.equals("from_send_circle_article") || tag.equals("from_send_circle_state")) && !TextUtils.isEmpty(searchKey)) {
                rowsBeanList2.addAll(data);
                initAdapter2();
            } else {
                rowsBeanList.add(rowsBean);

                rowsBeanList.addAll(myCreateData);

                initAdapter();
            }

            // Type "2" turns off both refresh and load more.
            irc.setRefreshEnabled(false);
            irc.setLoadMoreEnabled(false);
        }else {
            // Outside type "2", search results always use adapter2 and its paging flag.
            initAdapter2();

            initListener2();

            if (data != null && data.size() > 0) {

                limit += 10;

                // The refresh flag set by onRefresh or onLoadMore decides between replacing and
                // appending.
                if (adapter2.getPageBean().isRefresh()) {

                    irc.setRefreshing(false);

                    adapter2.replaceAll(data);

                } else {

                    if (data.size() > 0) {

                        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);

                        adapter2.addAll(data);
                    } else {

                        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                    }
                }
            } else {

                // An empty result on page 1 clears the list; on later pages the rows already shown
                // are kept.
                if (page == 1) {

                    irc.setRefreshing(false);
                    adapter2.getAll().clear();
                    adapter2.notifyDataSetChanged();
                }
            }

            // An empty list passes tag to the helper. Rows shown during a search pass false with
            // no tag, and only rows with no search pass true.
            if (adapter2.getSize() <= 0) {

                RecyclerHelper.setSuccessOrFailure(false, this, "", "success_request", "choose_circle", tag, irc);
            } else {

                if (!TextUtils.isEmpty(searchKey)) {

                    RecyclerHelper.setSuccessOrFailure(false, this, "", "success_request", "choose_circle", "", irc);
                } else {

                    RecyclerHelper.setSuccessOrFailure(true, this, "", "success_request", "choose_circle", tag, irc);
                }
            }
        }
    }

    @Override
    public void setChooseCircleDataFailure(String msg) {

        if (adapter != null) {

            adapter.clear();
        }

        if (adapter2 != null) {

            adapter2.clear();
        }

        // Both lists are cleared before the helper shows msg.
        RecyclerHelper.setSuccessOrFailure(false, this, msg, "failure_request", "choose_circle", "", irc);
    }

    @Override
    public void setChooseNoMore(String msg) {

        // Past the first page, no more disables load more but keeps refresh; the toast shows the
        // fixed no_more text whenever msg is non-empty.
        if (page > 1) {

            irc.setRefreshEnabled(true);

            irc.setLoadMoreEnabled(false);

            if (!TextUtils.isEmpty(msg)) {

                Toast.makeText(this, getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {

            // On page 1 the helper gets the no_more_request state.
            RecyclerHelper.setSuccessOrFailure(false, this, "", "no_more_request", "choose_circle", "", irc);
        }
    }

    @Override
    public void setJoinCircleData(List<BuyCircleBean.DataBean.RowsBean> data) {

        // Clears the in-flight guard so the next load more can send.
        isConnect = false;

        if (adapter2 != null) {

            adapter2.clear();
        }

        // On page 1 adapter is reattached, replacing adapter2 if search results were shown.
        if (page == 1) {
            initAdapter();
        }

        if (data != null && data.size() > 0) {

            limit += 10;

            if (adapter.getPageBean().isRefresh()) {

                irc.setRefreshing(false);

                adapter.replaceAll(data);
            } else {

                if (data.size() > 0) {

                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);

                    adapter.addAll(data);
                } else {

                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {

            if (page == 1) {

                irc.setRefreshing(false);
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }

        // The helper receives true only when adapter holds at least one row.
        if (adapter.getSize() <= 0) {

            RecyclerHelper.setSuccessOrFailure(false, this, "", "success_request", "choose_circle", "", irc);
        } else {

            RecyclerHelper.setSuccessOrFailure(true, this, "", "success_request", "choose_circle", "", irc);
        }
    }

    @Override
    public void setJoinCircleDataFailure(String msg, List<BuyCircleBean.DataBean.RowsBean> myCreateData) {

        isConnect = false;

        irc.setRefreshing(false);

        // The failed page was not loaded, so the next load more asks for it again; the rows
        // already shown stay.
        if (page > 1) {
            // For example, a failed page 3 leaves page at 2, so the next onLoadMore asks for page
            // 3 again.
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            return;
        }

        // On page 1 the returned created circles decide the outcome: if there are none, the list
        // is cleared and the failure is shown; otherwise they are appended so the screen still
        // lists them.
        if (myCreateData == null || myCreateData.size() == 0) {

            if (adapter != null) {

                adapter.clear();
            }

            RecyclerHelper.setSuccessOrFailure(false, this, msg, "failure_request", "choose_circle", "", irc);
        } else {

            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);

            adapter.addAll(myCreateData);
        }
    }

    @Override
    public void setMyCreateCircleData(List<BuyCircleBean.DataBean.RowsBean> data) {

        if (adapter != null) {

            adapter.clear();
        }

        if (adapter2 != null) {

            adapter2.clear();
        }

        // The cache is replaced, not merged, so a reload drops circles that are no longer
        // returned.
        if (myCreateData != null && myCreateData.size() > 0) {

            myCreateData.clear();
        }

        if (myCreateData != null && data != null && data.size() > 0) {

            myCreateData.addAll(data);
        }

        // Type "2" stops here with the label row and created circles; other types go on to fetch
        // joined circles with the refreshed cache.
        if (!TextUtils.isEmpty(type) && type.equals("2")) {

            BuyCircleBean.DataBean.RowsBean rowsBean = new BuyCircleBean.DataBean.RowsBean();

            rowsBean.setCircle_info(null);

            if (isMy) {

                rowsBean.setLabel("我创建的圈子");
            } else {

                rowsBean.setLabel("Ta创建的圈子");
            }

            rowsBeanList.add(rowsBean);

            rowsBeanList.addAll(myCreateData);

            initAdapter();

            RecyclerHelper.setSuccessOrFailure(false,this,"","success_request","choose_circle",tag,irc);
        }else {

            initPresenterJoinData();
        }
    }

    @Override
    public void setMyCreateCircleDataFailure(String msg) {

        // Outside type "2", a failure still goes on to the joined circles, with myCreateData as
        // the last success left it.
        if (TextUtils.isEmpty(type) || !type.equals("2")) {

            initPresenterJoinData();
        }
    }

    @Override
    public void setNoMore(String msg, List<BuyCircleBean.DataBean.RowsBean> myCreateData) {

        isConnect = false;

        // Past the first page this matches setChooseNoMore: load more is turned off, refresh stays
        // on, and a toast appears when msg is non-empty.
        if (page > 1) {

            irc.setRefreshEnabled(true);

            irc.setLoadMoreEnabled(false);

            if (!TextUtils.isEmpty(msg)) {

                Toast.makeText(ChooseCircleActivity.this, getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {

            // On page 1 with created circles, only type "1" rebuilds the list from them; any other
            // type, null included, shows nothing new here.
            if (myCreateData == null || myCreateData.size() == 0) {

                RecyclerHelper.setSuccessOrFailure(false, this, "", "no_more_request", "choose_circle", "", irc);
            } else {

                if (!TextUtils.isEmpty(type) && type.equals("1")) {

                    BuyCircleBean.DataBean.RowsBean rowsBean = new BuyCircleBean.DataBean.RowsBean();

                    rowsBean.setCircle_info(null);

                    if (isMy) {

                        rowsBean.setLabel("我创建的圈子");
                    } else {

                        rowsBean.setLabel("Ta创建的圈子");
                    }

                    rowsBeanList.add(rowsBean);

                    rowsBeanList.addAll(myCreateData);

                    initAdapter();

                    RecyclerHelper.setSuccessOrFailure(false,this,"","no_more_request","choose_circle",tag,irc);
                }
            }
        }
    }
}
