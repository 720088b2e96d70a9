/*
 * Lists experts in a paged, pull-to-refresh IRecyclerView with three sort tabs and a category
 * filter chosen in ChooseClassifyActivity. It plays the view role of ExpertAllListContractV1: each
 * refresh, tab click, load-more or filter result sets page, tabPos and classifyIds, then asks the
 * presenter for a page. The presenter answers through setFeedListsData, setError or setNoMore. The
 * adapter's page bean records whether the pending request was a refresh, which decides whether
 * results replace or extend the list. page is the shared cursor: refresh resets it to 1, load-more
 * increments it, and a failed later page steps it back.
 */
package com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.expert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionExpertAllBean;
import com.obtetix.mindcherish.ui.adapter.ExpertAllListAdapter;
import com.obtetix.mindcherish.ui.helper.QAHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.ui.qa.classify.ChooseClassifyActivity;
import com.obtetix.mindcherish.util.DoubleClickUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpertAllListFragmentV1 extends BaseFragmentV4<ExpertAllListPresenterV1> implements ExpertAllListContractV1.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.moren)
    TextView moren;
    @BindView(R.id.last_hot)
    TextView last_hot;
    @BindView(R.id.last_new)
    TextView last_new;
    @BindView(R.id.dazhu_image)
    ImageView dazhu_image;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.irc)
    IRecyclerView irc;
    private ExpertAllListAdapter adapter;
    /**
     * This is a 1-based page. The value held when a response arrives picks the page-1 or
     * later-page branch in setError, setFeedListsData and setNoMore.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    private List<QuestionExpertAllBean.DataBean.RowsBean> mList = new ArrayList<>();
    private int tabPos = 0; //0默认，1最热，2最新
    /**
     * Holds the categories currently chosen; they are sent to the chooser, replaced by its result
     * and then turned into classifyIds.
     */
    private List<HomeClassifyListBean.DataBean.RowsBean> classifyAdapterList = new ArrayList<>();
    /**
     * Empty means no category filter, since the model sends classify_ids only when this is
     * non-empty.
     */
    private String classifyIds = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview_dazhu;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected void initView() {

        // Arguments are read before the first request so it uses the tab and categories given to
        // newInstance, and the adapter exists before any response arrives.
        initIntent();

        initAdapter();

        initPresenter();

        initListener();
    }

    private void initIntent() {

        if (getArguments() != null){
            tabPos = getArguments().getInt("pos");
            // This is null when no id was passed; the model treats null like empty and sends no
            // filter.
            classifyIds = getArguments().getString("id");
        }

    }

    private void initPresenter() {

        // Each call requests whatever page, tabPos and classifyIds hold at that moment, so callers
        // set them first.
        if (getPresenter() != null){
            getPresenter().requestFeedListsData(page,tabPos,classifyIds);
        }
    }

    private void initListener() {

        if (irc != null) {

            irc.setOnRefreshListener(this);//设置刷新监听
            irc.setOnLoadMoreListener(this); //设置加载更多的监听
        }

        // Request code 2 is the code that onActivityResult checks for.
        dazhu_image.setOnClickListener(view ->
                skipChooseClassifyActivity(getActivity(), classifyAdapterList,2));

        moren.setOnClickListener(view -> {
            // Each tab sets its sort order, moves the white highlight to itself and reloads from
            // page 1 through onRefresh.
            tabPos = 0;
            hideAll();
            moren.setBackground(getResources().getDrawable(R.drawable.shape_14_ffffff));
            onRefresh();
        });

        last_hot.setOnClickListener(view -> {
            tabPos = 1;
            hideAll();
            last_hot.setBackground(getResources().getDrawable(R.drawable.shape_14_ffffff));
            onRefresh();
        });

        last_new.setOnClickListener(view -> {
            tabPos = 2;
            hideAll();
            last_new.setBackground(getResources().getDrawable(R.drawable.shape_14_ffffff));
            onRefresh();
        });

    }

    private void hideAll() {

        moren.setBackground(null);
        last_hot.setBackground(null);
        last_new.setBackground(null);

    }

    private void initAdapter() {


        irc.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Built only once over mList and reused on later calls.
        if (adapter == null) {
            adapter = new ExpertAllListAdapter(getActivity(), mList);
        }

        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);

    }

    public static ExpertAllListFragmentV1 newInstance(int pos,String id) {

        ExpertAllListFragmentV1 create = new ExpertAllListFragmentV1();
        Bundle bd = new Bundle();
        bd.putInt("pos",pos);
        bd.putString("id",id);
        // The keys "pos" and "id" must match the ones read in initIntent.
        create.setArguments(bd);

        return create;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the chooser's result (request code 2, result code 0) is handled, and the returned
        // selection replaces the old one instead of merging with it.
        if (requestCode == 2) {

            if (resultCode == 0) {

                if (classifyAdapterList != null) {
                    classifyAdapterList.clear();
                } else {
                    classifyAdapterList = new ArrayList<>();
                }

                //接收返回选择的分类
                ArrayList<HomeClassifyListBean.DataBean.RowsBean> chooseList = new ArrayList<>();
                if (data != null && data.getParcelableArrayListExtra("CHOOSE_CLASSIFY_LIST") != null) {
                    chooseList = data.getParcelableArrayListExtra("CHOOSE_CLASSIFY_LIST");
                }

                // An empty or missing result clears the filter and shows the unselected icon;
                // classifyIds is then rebuilt from the empty list.
                if (chooseList != null && chooseList.size() > 0) {
                    classifyAdapterList.addAll(chooseList);
                    dazhu_image.setImageResource(R.mipmap.dazhu_select);
                } else {
                    dazhu_image.setImageResource(R.mipmap.dazhu_uselect);
                }


                classifyIds = QAHelper.setClassifyIds(classifyAdapterList);

                onRefresh();

            }
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        //加载更多
        if (adapter != null){
            // Marks the pending request as a load-more so that setFeedListsData appends rows
            // instead of replacing them.
            adapter.getPageBean().setRefresh(false);
        }

        // The footer goes to THE_END and then straight to LOADING, so it shows the loading state
        // while the next page is fetched.
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Incremented before the request is sent; setError steps it back if this page fails.
        page++;
        initPresenter();

    }

    //刷新
    @Override
    public void onRefresh() {

        // irc is null once the view bindings are cleared, so a refresh triggered after that does
        // nothing.
        if (irc != null) {

            if (adapter != null){
                adapter.getPageBean().setRefresh(true);
            }

            // Hides any load-more footer left from an earlier page before reloading from page 1.
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            page = 1;
            initPresenter();
        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setError(String msg) {

        // A failed later page keeps the rows already shown and is asked for again on the next
        // scroll.
        if (page > 1) {
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // A failed first page empties the list.
        if (adapter != null){
            adapter.clear();
        }

        RecyclerHelper.setSuccessOrFailure(false,getActivity(),msg,"error_request","qa_question","",irc);


    }

    @Override
    public void setFeedListsData(List<QuestionExpertAllBean.DataBean.RowsBean> rowsBeanList) {

        // A null or empty page takes the else branch, which on page 1 empties the adapter's
        // backing list.
        if (rowsBeanList != null && rowsBeanList.size() > 0) {

            limit += 10;

            // The flag set by onRefresh or onLoadMore picks the branch: a refresh replaces all
            // rows and stops the spinner, while a load-more appends rows.
            if (adapter.getPageBean().isRefresh()) {
                //刷新数据后
                irc.setRefreshing(false);
                //刷新数据
                adapter.replaceAll(rowsBeanList);
            } else {
                //加载数据
                if (rowsBeanList.size() > 0) {
                    //成功了就隐藏 加载更多唱筐
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    //加载更多数据
                    adapter.addAll(rowsBeanList);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }

            }
        } else {

            if (page == 1){
                adapter.getAll().clear();
            }

        }

        // The empty or filled state is chosen from the adapter's row count after the update, not
        // from the size of this response.
        if (adapter.getSize() <= 0){
            RecyclerHelper.setSuccessOrFailure(false,getActivity(),"","success_request","qa_question","",irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true,getActivity(),"","success_request","qa_question","",irc);
        }
    }

    @Override
    public void setNoMore(String msg) {

        // On a later page the rows already shown stay and load-more is switched off. The toast
        // uses the no_more string resource, and msg only decides whether it appears.
        if (page > 1) {
            //如果当前页大于1
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);

            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(),getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }

        } else {
            //数据加载完毕
            if (adapter.getPageBean().isRefresh()) {
                //刷新数据后
                irc.setRefreshing(false);
            }
            // On page 1, having no data empties the list and shows the no-more state in place of
            // rows.
            if(adapter!=null) {
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }

            RecyclerHelper.setSuccessOrFailure(false,getActivity(),"","no_more_request","qa_question","",irc);

        }

    }

    public void skipChooseClassifyActivity(Context mContext, List<HomeClassifyListBean.DataBean.RowsBean> classifyAdapterList, int requestCode) {

        // Ignores a tap that DoubleClickUtils reports as too soon after the last one, so the
        // chooser is not opened twice.
        if (!DoubleClickUtils.isFastDoubleClick()) {

            Intent intent = new Intent();
            intent.setClass(mContext, ChooseClassifyActivity.class);
            // The selection is copied into an ArrayList because the extra takes that type; the
            // chooser gets the current selection under the same key that onActivityResult reads
            // back.
            ArrayList list = new ArrayList();
            list.addAll(classifyAdapterList);
            intent.putParcelableArrayListExtra("CHOOSE_CLASSIFY_LIST", list);
            startActivityForResult(intent, requestCode);

        }

    }
}
