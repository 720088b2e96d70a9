/*
 * Shows one tab of the user's favourite courses as a list with pull-to-refresh and load-more. The
 * fragment asks the presenter for a page, and the presenter answers through setData, setError or
 * setNoMore. isConnect marks a request in flight, so refresh and load-more never start a second
 * one. page is the only paging state: refresh resets it to 1, load-more raises it first, and a
 * failed load-more lowers it again. The adapter's page bean records whether a reply replaces the
 * list or extends it.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.course.tab1;

import android.annotation.SuppressLint;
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
import com.aspsine.irecyclerview.animation.AlphaInAnimation;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.ui.adapter.FavoriteCourseAdapter;
import com.obtetix.mindcherish.ui.helper.FragmentHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

// 收藏课程fragment
@SuppressLint("ValidFragment")
public class FavoriteCourseFragment extends BaseFragmentV4<FavoriteCoursePresenter> implements FavoriteCourseContract.View, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    @BindView(R.id.irc)
    IRecyclerView irc;

    @BindView(R.id.view_bottom)
    View view_bottom;

    private FavoriteCourseAdapter adapter;
    private String titles = ""; //TabName
    private int tabPos = 0;//TabPositon
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    private String tag = "";
    private List<FavoriteListBean2.DataBean.RowsBean> rowsBeanList = new ArrayList<>();
    /**
     * True from the moment a request is sent until setData, setError or setNoMore runs;
     * initPresenter refuses to send while it is set.
     */
    private boolean isConnect = false;
    private FragmentHelper fh;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    public FavoriteCourseFragment() {
    }

    /**
     * When the fragment has arguments, initIntent (run from initView) overwrites these values.
     */
    public FavoriteCourseFragment(FragmentHelper fh,int pos,String titles,String tag){
        this.fh = fh;
        this.tabPos = pos;
        this.titles = titles;
        this.tag = tag;
    }

    private void initAdapter() {
        //创建线性布局
        LinearLayoutManager ms = new LinearLayoutManager(getActivity());
        //设置布局管理器
        irc.setLayoutManager(ms);
        //rv需要设置适配器才能显示内容,一般是viewholder+bean+data,可进行分装
        if (adapter == null) {
            adapter = new FavoriteCourseAdapter(getActivity(), rowsBeanList, tag);
        }
        adapter.openLoadAnimation(new AlphaInAnimation());
        irc.setAdapter(adapter);
    }

    // 接收tabPosition
    private void initIntent() {
        // When arguments exist, all three fields are overwritten; a missing key yields 0 for pos
        // and null for the strings, as Bundle does.
        if (getArguments() != null) {
            tabPos = getArguments().getInt("pos");
            titles = getArguments().getString("titles");
            tag = getArguments().getString("tag");
        }
    }

    // 初始化监听
    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }

    // 初始化请求
    private void initPresenter() {
        // The flag is set before sending, so a refresh or load-more that arrives while the reply
        // is pending is ignored.
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestPresenterData(tabPos, titles, tag, page);
        }
    }

    public void initLoadMore(){
        if (!isConnect) {
            if (adapter!=null){
                // Marks the coming reply as an append rather than a replace; setData reads this
                // flag.
                adapter.getPageBean().setRefresh(false);
            }
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            // Page is bumped before the request; setError rolls it back if the load-more fails.
            page++;
            initPresenter();
        }
    }

    @Override
    protected void initView() {
        // Order matters: tag must be read before the adapter is built, and the adapter must exist
        // before the first reply reaches setData, which uses it without a null check.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        initLoadMore();
    }

    @Override
    public void onRefresh() {
        // A refresh during a pending request only stops the spinner; the pending request still
        // runs, and its reply is handled as usual.
        if (isConnect) {
            irc.setRefreshing(false);
            return;
        }
        if (adapter!=null) {
            adapter.getPageBean().setRefresh(true);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // Example: after pages 1 to 3 are loaded, a refresh asks for page 1 again, and setData
        // then replaces the whole list.
        page = 1;
        initPresenter();
    }

    @Override
    public void setData(List<FavoriteListBean2.DataBean.RowsBean> data) {
        isConnect = false;
        if (data != null) {
            limit += 10;
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(data);
            } else {
                // In append mode an empty page ends the list with THE_END; a non-empty page hides
                // the footer and is appended.
                if (data.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(data);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else if (page == 1) {
            adapter.getAll().clear();
        }
        // The empty state is chosen only by the adapter's row count after this reply is applied.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "course", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "course", "", irc);
        }
    }

    @Override
    public void setError(String msg) {
        isConnect = false;
        // Example: a load-more for page 3 fails, page drops back to 2, so the next load-more asks
        // for page 3 again; the rows already shown stay.
        if (page > 1) {
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (adapter!=null){
            // A failure on the first page clears the whole list.
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "course", "", irc);
    }

    @Override
    public void setNoMore(String msg) {
        isConnect = false;
        // On a later page, load-more is switched off so no further page is requested; on page 1,
        // the no-more state is shown in place of the list.
        if (page > 1) {
            RecyclerHelper.setUcenterNoRefresh(tag, irc, view_bottom);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "course", "", irc);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
