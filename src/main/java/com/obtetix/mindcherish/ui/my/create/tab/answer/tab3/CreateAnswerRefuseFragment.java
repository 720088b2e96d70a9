package com.obtetix.mindcherish.ui.my.create.tab.answer.tab3;

import android.annotation.SuppressLint;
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
import com.obtetix.mindcherish.bean.bean2.create.CreateAnswerRefuseBean;
import com.obtetix.mindcherish.ui.adapter.CreateAnswerRefuseAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class CreateAnswerRefuseFragment extends BaseFragmentV4<com.obtetix.mindcherish.ui.my.create.tab.answer.tab3.CreateAnswerRefusePresenter> implements CreateAnswerRefuseContract.View, OnRefreshListener,OnLoadMoreListener {

    @BindView(R.id.irc)
    IRecyclerView irc;


    private int page = 1;
    private int limit = 10;
    private CreateAnswerRefuseAdapter adapter;
    private String url = "";
    private List<CreateAnswerRefuseBean.DataBean.RowsBean> rowsBeanList = new ArrayList<>();


    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (adapter == null) {
            adapter = new CreateAnswerRefuseAdapter(getActivity(), rowsBeanList, "1");
        }
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initIntent() {
        if (getArguments()!=null){
            url = getArguments().getString("url");
        }
    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);

    }

    private void initPresenter() {
        if (getPresenter() != null) {
            getPresenter().requestPresenterData(url,page);
        }
    }





    @Override
    protected void initView() {
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }



    @Override
    public void onLoadMore(View loadMoreView) {
        if (adapter != null) {
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        page++;
        initPresenter();
    }


    @Override
    public void onRefresh() {
        if (adapter != null) {
            adapter.getPageBean().setRefresh(true);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        initPresenter();
    }


    @Override
    protected BaseView getViewImp() {
        return this;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }


    @Override
    public void setData(List<CreateAnswerRefuseBean.DataBean.RowsBean> data) {
        if (data != null && data.size() > 0) {
            limit = limit + 10;
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(data);//替换所有数据，包括清除功能
            } else if (data.size() > 0) {
                irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                adapter.addAll(data);
            } else {
                irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        } else {

            if (page == 1) {
                irc.setRefreshing(false);
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }
        if (adapter.getSize() > 0) {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "answer", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "answer", "", irc);
        }

    }




    @Override
    public void setError(String msg) {
        irc.setRefreshing(false);
        // A failed later page keeps the rows already shown and can be loaded again.
        if (page > 1) {
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (adapter != null) {
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "answer", "", irc);
    }

    @Override
    public void setNoMore(String msg) {

        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }

        } else {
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
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "answer", "", irc);

            irc.setRefreshEnabled(true);
        }
    }

    public static CreateAnswerRefuseFragment newInstance(String param) {
        CreateAnswerRefuseFragment fragment = new CreateAnswerRefuseFragment();
        Bundle args = new Bundle();
        args.putString("url", param);
        fragment.setArguments(args);
        return fragment;
    }

}
