/*
 * Shows a paged, pull-to-refresh list of course rows for one user in one tab. The arguments from
 * newInstance give the tab position, title, tag and user id, and the title decides the request
 * URL. Refresh and load-more both go through initPresenter, which sends the current page to the
 * presenter; the presenter then calls back setData, setError or setNoMore. The isConnect flag is
 * set when a request starts and cleared by each of those callbacks, so one request runs at a time.
 * The adapter's refresh flag tells setData whether to replace or append rows.
 */
package com.obtetix.mindcherish.ui.my.create.tab.course;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.animation.ScaleInAnimation;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCourseBean;
import com.obtetix.mindcherish.ui.adapter.BuyCourseAdapter;
import com.obtetix.mindcherish.ui.helper.CreateHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class CreateCourseTabFragment extends BaseFragmentV4<CreateCourseTabPresenter> implements CreateCourseTabContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    private String titles = "";
    private int tabPos = 0;
    /**
     * Page number sent to the server, starting at 1; reset to 1 on refresh and raised by one
     * before each load-more.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    private String url = "";
    private String userId = "";

    private BuyCourseAdapter adapter;

    private List<BuyCourseBean.DataBean.RowsBean> rowsBeanList = new ArrayList<>();

    /**
     * True while a request is outstanding; refresh and load-more do nothing until a view callback
     * clears it.
     */
    private boolean isConnect = false;
    /**
     * "from_ucenter" makes the list load once in initView; any other value, empty included,
     * reloads on every onResume.
     */
    private String  tag      = "";

    @BindView(R.id.irc)   IRecyclerView irc;
    @BindView(R.id.view_bottom)
    View                                view_bottom;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }


    //从视图里配置presenter
    private void initPresenter() {
        // With no presenter nothing is sent and isConnect stays false, so a later refresh or
        // load-more can try again.
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestPresenterData(tabPos, titles, url, page, userId, tag);
        }
    }

    //网络加载更多
    public void initLoadMore() {
        if (!isConnect) {
            if (adapter != null) {
                // Marks the request as an append, so setData adds the new rows after the current
                // ones instead of replacing them.
                adapter.getPageBean().setRefresh(false);
            }
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            // The page advances before the request; for example, after page 1 has loaded this asks
            // for page 2.
            page = page + 1;
            initPresenter();
        }
    }

    @Override
    protected void initView() {
        // initIntent must run first, because the adapter takes tag and the request needs the url
        // and userId it sets.
        initIntent();
        initAdapter();
        //个人中心进入时在此请求，其余情况在onResume中刷新
        if (!TextUtils.isEmpty(tag) && "from_ucenter".equals(tag)) {
            initPresenter();
        }
        initListener();
    }

    private void initIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabPos = bundle.getInt("pos");
            titles = bundle.getString("titles");
            tag = bundle.getString("tag");
            userId = bundle.getString("userId");
        }
        // A missing or empty userId falls back to the application's logged-in user id, turned into
        // a string.
        if (TextUtils.isEmpty(userId)) {
            userId = MindApplication.getInstance().getUserid() + "";
        }
        url = CreateHelper.getCreateRequestUrl(getActivity(), titles);
    }

    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // An existing adapter is kept, so its rows survive if the view is built again; it is then
        // attached to the new list view.
        if (adapter == null) {
            adapter = new BuyCourseAdapter(getActivity(), rowsBeanList, tag);
        }
        adapter.openLoadAnimation(new ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }

    @Override
    public void setData(List<BuyCourseBean.DataBean.RowsBean> data) {
        isConnect = false;
        // A non-empty page replaces all rows in refresh mode; in load-more mode it hides the
        // footer and appends.
        if (data != null && data.size() > 0) {
            limit = limit + 10;
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(data);//最新数据
            } else {
                if (data.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(data);//加载数据
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            // An empty page after page 1 leaves the rows already shown as they are.
            if (page == 1) {
                //只有第一次获取的时候为空才清空
                irc.setRefreshing(false);
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }
        //头部视图(加载成功)
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "course", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "course", "", irc);
        }
    }

    @Override
    public void setError(String msg) {
        isConnect = false;
        irc.setRefreshing(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        if (adapter != null && adapter.getPageBean().isRefresh()) {
            // A failed refresh wipes all rows; a failed load-more keeps the pages already shown.
            adapter.clear();
        }
        //头部视图(加载失败)
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "course", "", irc);
    }

    @Override
    public void setNoMore(String msg) {
        isConnect = false;
        // Past page 1 the end of the list was reached, so load-more is turned off; the toast shows
        // only when the server sent a message, but its text comes from the no_more resource.
        if (page > 1) {
            RecyclerHelper.setUcenterNoRefresh(tag,irc,view_bottom);
            irc.setLoadMoreEnabled(false);//不能加载更多
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            // On page 1 there are no rows at all, so the backing list and the adapter's list are
            // both emptied before the empty header is shown.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);//停止装载
            }
            if (rowsBeanList != null) {
                rowsBeanList.clear();
            }
            if (adapter != null) {
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "course", "", irc);
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        initLoadMore();
    }

    @Override
    public void onRefresh() {
        // A refresh during a running request only hides the spinner and leaves that request to
        // finish.
        if (isConnect) {
            irc.setRefreshing(false);
            return;
        }
        if (adapter != null) {
            adapter.getPageBean().setRefresh(true);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // A refresh always starts again from page 1.
        page = 1;
        initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        //Fragment 切换调用。 当tag不等于个人中心的时候
        if (TextUtils.isEmpty(tag) || !"from_ucenter".equals(tag)) {
            onRefresh();
        }
    }

    /**
     * 创建实例
     * @param pos         视图的位置
     * @param titles      视图的标题
     * @param tag         视图的标记
     * @param ucenter_id  个人中心Id
     */
    public static CreateCourseTabFragment newInstance(int pos, String titles,String tag,String ucenter_id){
        // These keys must match the ones read in initIntent; ucenter_id is stored under "userId".
        CreateCourseTabFragment writeTabFragment = new CreateCourseTabFragment();
        Bundle bundle= new Bundle();
        bundle.putInt("pos", pos);
        bundle.putString("titles", titles);
        bundle.putString("tag",tag);
        bundle.putString("userId",ucenter_id);
        writeTabFragment.setArguments(bundle);
        return writeTabFragment;
    }


}
