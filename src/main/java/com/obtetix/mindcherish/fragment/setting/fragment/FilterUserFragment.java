/*
 * Shows the user's paged list of filtered users, with pull-to-refresh, automatic load-more and
 * per-row removal. List and delete requests go to the presenter, and results come back through the
 * contract's view callbacks. The fields page, total and isConnect carry paging state between those
 * callbacks; isConnect is set before a list request and cleared by setFilterUserData or
 * setNoMoreData, so only one list request is out at a time. filterUserList is the list the adapter
 * displays, and it is cleared and refilled in place rather than replaced.
 */
package com.obtetix.mindcherish.fragment.setting.fragment;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.SettingActivity;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.fragment.setting.adapter.FilterUserAdapter;
import com.obtetix.mindcherish.fragment.setting.bean.FilterUserBean;
import com.obtetix.mindcherish.fragment.setting.contract.FilterUserContract;
import com.obtetix.mindcherish.fragment.setting.helper.FilterUserHelper;
import com.obtetix.mindcherish.fragment.setting.presenter.FilterUserPresenter;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.NetworkUtils;
import com.obtetix.mindcherish.util.custom.refresh.FooterView;
import com.obtetix.mindcherish.util.custom.refresh.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class FilterUserFragment extends BaseFragmentV4<FilterUserPresenter> implements FilterUserContract.View {

    @BindView(R.id.filter_user_set_toolbar)
    Toolbar toolbar;
    @BindView(R.id.xrefresh_view_filter_user)
    XRefreshView mXRefreshView;
    @BindView(R.id.recyclerView_filter_user)
    RecyclerView recyclerView;

    @BindView(R.id.view_empty)
    LinearLayout view_empty;

    private FilterUserAdapter adapter;
    /**
     * One-based number of the last list page requested; a refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Total from the most recent list response; 0 makes load-more mark the list complete and show
     * the no-more toast.
     */
    private int total = 0;
    private SpaceDecoration itemDecoration;
    /**
     * True while a list request is outstanding; while set, initRequestFilterUser sends nothing.
     */
    private boolean isConnect = false;

    /**
     * Same instance handed to the adapter and back through setData, so it is cleared in place
     * whenever non-null.
     */
    private List<FilterUserBean.DataBean.RowsBean> filterUserList= new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_filter_user_setting;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected void initView() {
        ((SettingActivity)getActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SettingActivity)getActivity()).setFra("setting");
            }
        });

        // The adapter must exist before initListener runs, because the row click listener is
        // attached only to a non-null adapter.
        initAdapter();

        initRequestFilterUser(page);

        initListener();
    }

    private void initAdapter() {
        if (adapter == null)
            adapter = new FilterUserAdapter(getActivity(),filterUserList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        mXRefreshView.setCustomHeaderView(new HeaderView(getActivity()));
        mXRefreshView.setCustomFooterView(new FooterView(getActivity()));
        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setAutoLoadMore(true);
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                page = 1;
                // After a 1000 ms delay the list is cleared and page 1 requested; offline, the old
                // rows are kept and nothing is sent.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkUtils.isConnected()){
                            if (filterUserList != null)
                                filterUserList.clear();
                            else
                                filterUserList = new ArrayList<>();
                        }
                        initRequestFilterUser(page);
                        // The refresh header is stopped as soon as the request is issued, not when
                        // the response arrives.
                        mXRefreshView.stopRefresh();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page advances only when the request below is actually sent, not when another
                // one is in flight or the network is down.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with page 2 and no request in flight, page becomes 3 and page 3
                        // is requested.
                        int next = page + 1;
                        if (NetworkUtils.isConnected() && getPresenter() != null && !isConnect)
                            page = next;
                        initRequestFilterUser(next);
                        mXRefreshView.stopLoadMore();
                        // This total comes from the previous response, because the request just
                        // issued has not answered yet.
                        mXRefreshView.setLoadComplete(total == 0);
                        if (total == 0){
                            Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.no_more),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        if (adapter != null){
            adapter.setOnItemClickListener(new FilterUserAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int position, FilterUserBean.DataBean.RowsBean list) {
                    // Opens the user center only when the row and its filtered_info are present,
                    // using that info's id.
                    if (list != null && list.getFiltered_info() != null)
                        SkipHelper.skipUCenterActivity(getActivity(),list.getFiltered_info().getId());
                }

                @Override
                public void onRemoveItemClick(int position, FilterUserBean.DataBean.RowsBean list) {
                    // Fast repeated taps are ignored, so one tap does not send two delete requests
                    // for the same row.
                    if (!DoubleClickUtils.isFastDoubleClick()){
                        removeData(position,list);
                    }
                }
            });
        }
    }

    /**
     * For page 1 it empties the list and notifies the adapter before requesting, so old rows
     * vanish at once. Offline, only pages above 1 show the no-network toast; page 1 fails
     * silently.
     */
    private void initRequestFilterUser(int page) {
        if (NetworkUtils.isConnected()){
            if (page == 1){
                if (filterUserList == null)
                    filterUserList = new ArrayList<>();
                else
                    filterUserList.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }

            if (getPresenter() != null && !isConnect){
                isConnect = true;
                getPresenter().requestFilterUserData(page);
            }
        } else {
            if (page >1){
                Toast.makeText(getContext(),getContext().getResources().getString(R.string.no_available_network),Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    /**
     * Delete requests have no in-flight guard; position travels with the request so the callback
     * knows which row to drop.
     */
    private void initRequestFilterUserDelete(String filter_id, String filter_type,int position){
        if (NetworkUtils.isConnected()){
            if (getPresenter() != null){
                getPresenter().requestFilterUserDeleteData(filter_id,filter_type,position);
            }
        }
    }

    private void removeData(int position, FilterUserBean.DataBean.RowsBean list){
        // Nothing is sent unless both the filtered id and the filter type are non-null.
        if (list != null && list.getFiltered_id() != null && list.getFilter_type() != null){
            String filter_id = list.getFiltered_id();
            String filter_type = list.getFilter_type();
            initRequestFilterUserDelete(filter_id,filter_type,position);
        }
    }

    @Override
    public void setError() {

    }

    @Override
    public void setFilterUserData(List<FilterUserBean.DataBean.RowsBean> list, int total1) {
        isConnect = false;
        this.total = total1;
        // Rows are appended, so pages accumulate; page 1 starts from the list emptied in
        // initRequestFilterUser.
        filterUserList.addAll(list);

        if (adapter != null)
            adapter.setData(filterUserList);
    }

    @Override
    public void setFilterUserDeleteData(Code data, int position) {
        if (adapter != null){
            // The size check keeps a position that is out of range, for example after a refresh
            // shrank the list, from throwing.
            if (filterUserList != null && filterUserList.size() > position){
                filterUserList.remove(position);
                adapter.setData(filterUserList);
            }
        }

        // This unbraced if governs only the next statement: the empty view is shown once the last
        // row is removed.
        if (filterUserList == null || filterUserList.size() == 0)
        FilterUserHelper.setVisibleView(filterUserList, view_empty, mXRefreshView);
    }

    @Override
    public void setNoMoreData(int total) {
        isConnect = false;
        this.total = total;

        // If the adapter shows no rows, any leftover entries are cleared so the empty view is
        // chosen below.
        if (adapter.getItemCount() <= 0){
            if (filterUserList != null && filterUserList.size() >0)
                filterUserList.clear();
        }
        FilterUserHelper.setVisibleView(filterUserList, view_empty, mXRefreshView);
    }

}
