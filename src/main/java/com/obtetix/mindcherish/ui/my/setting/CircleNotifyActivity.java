/*
 * Shows the circle message push setting and a paged list of the user's circles, and lets the user
 * flip that setting and each circle's message setting. initView runs initIntent, initAdapter,
 * initUI, initPresenter and initListener in that order. The intent supplies the switch state, and
 * the adapter must exist before the first load and before initListener attaches its choose
 * listener. The presenter answers through the View callbacks, which read the shared page and
 * PUSH_CIRCLE_MESSAGE state. Leaving through onBack hands the current switch value back to the
 * caller under the same extra key it arrived with.
 */
package com.obtetix.mindcherish.ui.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.base.MVPBaseActivity;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.ui.adapter.BuyCircleAdapter;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the MVP view, the list's refresh and load-more listener, and the adapter's item-choose
 * listener, so every callback of this screen lands on this one instance.
 */
public class CircleNotifyActivity extends MVPBaseActivity<CircleNotifyPresenter> implements CircleNotifyContract.View, OnRefreshListener, OnLoadMoreListener, BuyCircleAdapter.ItemChooseClickListener {

    @BindView(R.id.rl_circle_message)
    RelativeLayout rlCircleMessage;
    @BindView(R.id.tv_content_circle_message)
    TextView tvContentCircleMessage;
    @BindView(R.id.switch_compat_circle_message)
    SwitchCompat switchCompatCircleMessage;
    @BindView(R.id.irc)
    IRecyclerView irc;

    /**
     * Set in initIntent from BuyHelper and passed unchanged to every list request.
     */
    private String url = "";
    /**
     * The 1-based page of the next list request: onRefresh resets it to 1 and onLoadMore
     * increments it, while setError and setNoMore test it to tell the first page from a later one.
     */
    private int page = 1;
    private int limit = 10;
    private BuyCircleAdapter adapter;
    /**
     * Given to the adapter when it is built; setNoMore clears it when the first page comes back
     * empty.
     */
    private List<BuyCircleBean.DataBean.RowsBean> rowsBeanList = new ArrayList<BuyCircleBean.DataBean.RowsBean>();
    /**
     * Static, so every instance of this activity shares it; a click flips it before the server
     * call and a failed call flips it back.
     */
    private static String PUSH_CIRCLE_MESSAGE = "0";//圈子消息 0 关闭，1 开启

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_circle_notify;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void initToolbar() {
        mToolBarHelper.setBackImageIcon(R.drawable.ic_black_left);//返回按钮
        mToolBarHelper.setCustomTitle(R.string.circle_message_set, R.color.color_black_323232);
        mToolBarHelper.setCustomBackground(R.color.white);
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //接收返回的参数
        initIntent();
        //设置适配器
        initAdapter();
        //初始化UI
        initUI();
        //请求网络数据  米圈数据
        initPresenter();
        //初始化监听滚动刷新
        initListener();

    }

    //获取请求地址和传入的推送开关状态
    private void initIntent() {
        // initPresenter sends the same buy_circle string along with this url.
        url = BuyHelper.getRequestUrl(this, getResources().getString(R.string.buy_circle));
        if (getIntent() != null) {
            // Replaces the static value with the caller's extra, which initUI then calls equals
            // on, so the caller must supply it.
            PUSH_CIRCLE_MESSAGE = getIntent().getStringExtra("app_push_message_circle");
        }
    }

    //判断 圈子消息是打开或关闭
    private void initUI() {
        // Any value other than "1" counts as off: the switch unchecks, the list hides and the text
        // view shows instead.
        switchCompatCircleMessage.setChecked(PUSH_CIRCLE_MESSAGE.equals("1") ? true : false);
        if (PUSH_CIRCLE_MESSAGE.equals("1")) {
            irc.setVisibility(View.VISIBLE);
            tvContentCircleMessage.setVisibility(View.GONE);
        } else {
            irc.setVisibility(View.GONE);
            tvContentCircleMessage.setVisibility(View.VISIBLE);
        }
    }


    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(this));
        // Guarded so that a repeated call keeps the existing adapter and the rows it already
        // holds.
        if (adapter == null) {
            adapter = new BuyCircleAdapter(this, rowsBeanList, "from_circle_notify");
        }
        //设置动画效果
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());

        irc.setAdapter(adapter);
    }

    //初始化网络数据
    private void initPresenter() {
        if (mPresenter != null) {
            // Always asks for tab 0 at the current page; the answer arrives later in setData,
            // setNoMore or setError.
            mPresenter.requestPresenterData(0, getResources().getString(R.string.buy_circle), url, page);

        }
    }

    //开关点击，请求网络接口
    private void initListener() {
        //下拉刷新和上拉加载
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);

        //开关点击
        rlCircleMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value flips before the request is sent, but the switch and list only change
                // in setUserConfigEditData, and setUserConfigEditFailure flips the value back.
                if (PUSH_CIRCLE_MESSAGE.equals("1")) {
                    PUSH_CIRCLE_MESSAGE = "0";
                } else {
                    PUSH_CIRCLE_MESSAGE = "1";
                }
                //请求网络
                initUserConfigPushPresenter();
            }
        });

        //点击返回事件
        mToolBarHelper.getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back icon goes through onBack, so it returns the switch value just
                // as the hardware back key does.
                onBack();
            }
        });

        //单项选择
        adapter.setOnChoosedClickListener(this);
    }

    //请求网络接口
    private void initUserConfigPushPresenter() {
        if (mPresenter != null) {
            mPresenter.requestPresenterUserConfigEditData(PUSH_CIRCLE_MESSAGE);
        }
    }

    //请求网络接口 米圈订阅
    private void initCircleUserConfigPresenter(int position, String isAdd, String id) {
        if (mPresenter != null) {
            mPresenter.requestPresenterCircleUserConfigData(position, isAdd, id);
        }
    }

    /**
     * Returns the switch value, changed or not, with result code 0 and then finishes.
     */
    private void onBack() {
        Intent intent = new Intent();
        intent.putExtra("app_push_message_circle", PUSH_CIRCLE_MESSAGE);
        setResult(0, intent);
        this.finish();
    }


    @Override
    public void onBackPressed() {
        onBack();
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        if (adapter != null) {
            // Marks the next setData as a refresh, so it replaces the list instead of appending to
            // it.
            adapter.getPageBean().setRefresh(true);
        }
        //隐藏上拉加载
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);

        page = 1;

        //请求网络接口
        initPresenter();
    }

    //上拉加载
    @Override
    public void onLoadMore(View loadMoreView) {
        // Marks the next setData as an append.
        if (adapter != null)
            adapter.getPageBean().setRefresh(false);

        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);

        //显示上拉加载
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page is advanced before the request; setError rolls it back if the load fails.
        page++;

        //请求网络接口
        initPresenter();

    }

    //米圈请求成功
    @Override
    public void setData(List<BuyCircleBean.DataBean.RowsBean> data) {
        // An empty page ends a refresh, or shows the end after a load-more.
        if (data != null) {
            // limit grows by 10 for each result, but requests always ask for 10 rows.
            limit = limit + 10;

            // A refresh stops the spinner and replaces the rows; otherwise a non-empty page is
            // appended, e.g. a page 2 of 10 circles adds those 10 plus any label rows the
            // presenter inserted.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(data);
            } else {
                if (data.size() > 0) {
                    //设置上拉加载状态复位
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(data);
                } else {
                    //设置上拉加载没有更多
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }

        } else if (page == 1) {
            // A null result on the first page empties the adapter's data.
            adapter.getAll().clear();
        }

        // The empty or filled state is chosen from the adapter's final size, not from the size of
        // this page.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, this, "", "success_request", "circle", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, this, "", "success_request", "circle", "", irc);
        }
    }


    //请求失败
    @Override
    public void setError(String failureMsg) {
        // A failure on a later page only rolls page back and shows a toast, keeping the rows
        // already shown; e.g. a failed load of page 3 sets page to 2, so the next load-more asks
        // for page 3 again.
        if (page > 1) {
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!TextUtils.isEmpty(failureMsg)) {
                Toast.makeText(CircleNotifyActivity.this, failureMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (adapter != null) {
            // A failure on the first page clears the whole list.
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false, this, failureMsg, "error_request", "circle", "", irc);
    }

    //没有更多了
    @Override
    public void setNoMore(String msg) {

        // On a later page, load-more is turned off while pull-to-refresh stays on; the toast shows
        // the no_more resource, and msg only decides whether it appears.
        if (page > 1) {
            irc.setRefreshEnabled(true);//可以下拉刷新
            irc.setLoadMoreEnabled(false);//不可以上拉加载
            if (!TextUtils.isEmpty(msg))
                Toast.makeText(CircleNotifyActivity.this, getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
        } else {
            // On the first page, both rowsBeanList and the adapter's list are cleared and the
            // no-more state is shown.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
            }
            if (rowsBeanList != null) {
                rowsBeanList.clear();
            }
            if (adapter != null) {
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
            RecyclerHelper.setSuccessOrFailure(false, this, "", "no_more_request", "circle", "", irc);
        }

    }

    //单项选择点击回调
    @Override
    public void onItemChoosedClick(int position, String id, String isAdd) {
        //请求接口
        initCircleUserConfigPresenter(position, isAdd, id);
    }

    //米圈订阅成功
    @Override
    public void setCircleUserConfigData(int position, String isAdd) {
        // Only isAdd is passed on; the adapter applies it through setRefreshData.
        adapter.setRefreshData(isAdd);
    }

    //米圈订阅失败
    @Override
    public void setCircleUserConfigFailure(String failureMsg) {

    }

    //接收推送消息请求成功
    @Override
    public void setUserConfigEditData() {
        // The switch and list follow the new value only now that the server has accepted it.
        initUI();
    }

    //接收推送消息请求失败
    @Override
    public void setUserConfigEditFailure(String failureMsg) {
        // Undoes the flip made on click, so the value again matches the switch on screen and what
        // onBack reports.
        PUSH_CIRCLE_MESSAGE = PUSH_CIRCLE_MESSAGE.equals("1") ? "0" : "1";
        if (!TextUtils.isEmpty(failureMsg))
            Toast.makeText(CircleNotifyActivity.this, failureMsg, Toast.LENGTH_SHORT).show();

    }


}
