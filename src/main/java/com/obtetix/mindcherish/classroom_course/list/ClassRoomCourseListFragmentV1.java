/*
 * Shows a course list for one label id that loads more pages as the user scrolls, sorted and
 * filtered by tags that arrive over EventBus. initView reads the label id, builds the adapter,
 * requests page 1, wires the listeners and registers for CourseTagEvent. The fields page, orderby
 * and subscribe_state are shared state: onRefresh and onLoadMore change page before each request.
 * The result callbacks read page to decide whether to replace rows, append them, roll back or
 * clear. The refresh flag on the adapter's page bean tells setData whether to replace or append.
 */
package com.obtetix.mindcherish.classroom_course.list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCourseBean;
import com.obtetix.mindcherish.classroom_course.CourseTagEvent;
import com.obtetix.mindcherish.classroom_course.adapter.BuyCourseAdapterV2;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.obtetix.mindcherish.webviewcache.utils.LogUtils;

public class ClassRoomCourseListFragmentV1 extends BaseFragmentV4<ClassRoomCourseListPresenter> implements ClassRoomCourseListContract.View, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.irc)
    IRecyclerView irc;
    /**
     * Read from the "id" argument. When it is empty, the model sends no label_id filter.
     */
    private String labelId = ""; //当前传进来的id
    private int page = 1;
    private int limit = 10;
    private BuyCourseAdapterV2 adapter;
    private int count = 0;
    private List<BuyCourseBean.DataBean.RowsBean> mList = new ArrayList<>();

    /////////////////////////本地记录tab
    private String tag = "moren";
    private String tag_dingyue = "buxian";
    /**
     * Both values go out with every request, and setStatusText rewrites them from the labels in
     * each event.
     */
    private String orderby = "default";
    private String subscribe_state = "";


    private void initAdapter() {
        // Pull-to-refresh is switched off here, so refreshes reach onRefresh through tag events.
        irc.setRefreshEnabled(false);
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built only once. The tag "from_classroom_course" makes it show prices for
        // paid rows.
        if (adapter == null)
            adapter = new BuyCourseAdapterV2(getActivity(), mList, "from_classroom_course");
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initIntent() {
        Bundle args = getArguments();
        if (args != null) {
            labelId = args.getString("id");
        }
    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }

    private void initPresenter() {
        if (getPresenter() != null)
            getPresenter().requestPresenterData(page, labelId,orderby,subscribe_state);
    }

    /**
     * Stores the label under "id", the key that initIntent reads back.
     */
    public static ClassRoomCourseListFragmentV1 newInstance(String labelId) {
        ClassRoomCourseListFragmentV1 newFragment = new ClassRoomCourseListFragmentV1();
        Bundle bundle = new Bundle();
        bundle.putString("id", labelId);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_course_list;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected void initView() {
        // The order matters: labelId must be read before the first request, and the adapter must
        // exist before setData can run.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseTagEvent(CourseTagEvent event) {
        String etag = event.getTag();
        String etag_dingyue = event.getTag_dingyue();

        // A change to either the sort label or the subscription label triggers one refresh, and an
        // event with identical labels is ignored.
        if (!tag.equals(etag) || !tag_dingyue.equals(etag_dingyue)) {
            setStatusText(etag, etag_dingyue);
            onRefresh();
        }
    }

    private void setStatusText(String etag, String etag_dingyue) {
        // Maps display labels to request values. For example, "最热" gives orderby "member_desc" and
        // "已订阅" gives subscribe_state "1". An unrecognised label keeps the previous value.
        if (etag.equals("默认")) {
            orderby = "default";
        } else if (etag.equals("最新")) {
            orderby = "time_desc";
        } else if (etag.equals("最热")) {
            orderby = "member_desc";
        }

        if (etag_dingyue.equals("不限")){
            subscribe_state = "";
        }else if (etag_dingyue.equals("已订阅")){
            subscribe_state = "1";
        }else if (etag_dingyue.equals("未订阅")){
            subscribe_state = "2";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so a destroyed fragment receives no more
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Marking the page bean as not refreshing makes setData append the next page instead of
        // replacing the list.
        if (adapter != null)
            adapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // page is advanced before the request, and setDataFailure steps it back if the request
        // fails.
        page++;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        LogUtils.log("tag","orderby  "+orderby+" subscribe_state "+subscribe_state);
        if (irc != null) {
            if (adapter != null)
                adapter.getPageBean().setRefresh(true);
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            irc.setLoadMoreEnabled(true);
            // Restarts at page 1 and turns load-more back on, because setNoMoreData may have
            // switched it off.
            page = 1;
            initPresenter();
        }
    }

    @Override
    public void setData(List<BuyCourseBean.DataBean.RowsBean> mList) {
        // The parameter hides the field mList, so only the adapter changes here. An empty page 1
        // clears the adapter, and an empty later page changes nothing.
        if (mList != null && mList.size() > 0) {
            //第一页时滚动到顶部
            if (page == 1 && irc.getLayoutManager() != null)
                ((LinearLayoutManager) irc.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            limit += 10;
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(mList);
            } else {
                if (mList.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(mList);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            if (page == 1) {
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }

        // The success state or the empty state is chosen from the adapter's total size. An empty
        // later page still counts as success when earlier rows exist.
        if (adapter.getSize() > 0) {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "", "from_classroom", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "", "from_classroom", irc);
        }
    }

    @Override
    public void setDataFailure(String failureMsg) {
        // Example: if loading page 3 fails, page goes back to 2 and the next load-more asks for
        // page 3 again. A failed page 1 stays at 1.
        if (page > 1) {
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
        if (!TextUtils.isEmpty(failureMsg))
            Toast.makeText(getActivity(), failureMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setNoMoreData(String failureMsg) {
        // After page 1, the end of data only stops loading more and shows the no_more string, and
        // only when the message is non-empty. On page 1 it clears both the field list and the
        // adapter and shows the empty state.
        if (page > 1) {
            irc.setRefreshEnabled(false);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(failureMsg))
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
        } else {
            if (page == 1 && irc.getLayoutManager() != null) {
                ((LinearLayoutManager) irc.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            }
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
            }
            if (mList != null)
                mList.clear();
            if (adapter != null) {
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "", "from_classroom", irc);
        }
    }

}
