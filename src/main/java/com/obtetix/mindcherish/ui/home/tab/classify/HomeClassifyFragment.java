/*
 * Shows a two-pane category picker: the left list holds top-level categories and the right grid
 * shows the children of the selected one. initView reads the tag argument and asks the presenter
 * for the left list. setLeftData then fills leftList, reserves one slot per entry in rightList and
 * loads entry 0, and setRightData builds or refreshes both adapters when that result arrives.
 * leftPos is the shared selection index into both lists, so the two lists are kept index-aligned.
 * A logged-in user gets an extra id-less "我的关注" entry at index 0, whose rows come from the
 * INDEX_LIST_ATTATION preference and are kept current by sticky EventBus messages.
 */
package com.obtetix.mindcherish.ui.home.tab.classify;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;
import com.obtetix.mindcherish.ui.adapter.ChooseClassifyLeftListAdapter;
import com.obtetix.mindcherish.ui.adapter.ChooseClassifyRightListAdapter;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.SpUtils;
import com.obtetix.mindcherish.util.custom.recycler.FullyGridLayoutManager;
import com.obtetix.mindcherish.util.eventbus.LingYuMSG;
import com.obtetix.mindcherish.util.eventbus.LingYuMyAttentionMSG;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * Des: 首页 : 分类
 */

public class HomeClassifyFragment extends BaseFragmentV4<HomeClassifyPresenter> implements HomeClassifyContract.View {
    @BindView(R.id.irc_left)
    IRecyclerView irc_left;
    @BindView(R.id.irc_right)
    IRecyclerView irc_right;
    @BindView(R.id.my_attention)
    LinearLayout my_attention;

    private ChooseClassifyLeftListAdapter leftListAdapter;
    private ChooseClassifyRightListAdapter rightListAdapter;
    /**
     * Top-level rows, replaced wholesale by setLeftData; when logged in, index 0 is the id-less
     * "我的关注" row.
     */
    private List<HomeClassifyListBean.DataBean.RowsBean> leftList = new ArrayList<>();
    /**
     * One slot per left entry holding that entry's right-hand rows, null until loaded, so slot i
     * always pairs with leftList index i.
     */
    private List<List<HomeClassifyListBean.DataBean.RowsBean>> rightList = new ArrayList<>();
    /**
     * Index of the selected left entry, used by the click handlers, setRightData and the event
     * handlers to pick the rightList slot.
     */
    private int leftPos = 0;
    /**
     * Guards initLeftAdapter so the left adapter is built only once; the attention event clears it
     * so that the next setRightData builds the adapter again.
     */
    private boolean isComed = false;
    private String tag = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_classify;
    }

    private void initEvent() {
        // Tapping the my_attention panel moves the selection one entry down, from the "我的关注" slot
        // at 0 to the first real category at 1.
        my_attention.setOnClickListener(view -> {
            updateLeftData(++leftPos);
        });
    }

    private void initIntent() {
        if (getArguments() != null) {
            tag = getArguments().getString("tag");
        }
    }

    /**
     * Stores the tag in the arguments so it survives fragment recreation; initIntent reads it
     * back.
     */
    public static HomeClassifyFragment newInstance(String inputTag) {
        Bundle args = new Bundle();
        args.putString("tag", inputTag);
        HomeClassifyFragment fragment = new HomeClassifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initLeftAdapter() {
        irc_left.setRefreshEnabled(false);
        irc_left.setLoadMoreEnabled(false);
        irc_left.setLayoutManager(new LinearLayoutManager(getActivity()));
        leftListAdapter = new ChooseClassifyLeftListAdapter(getActivity(), leftList, tag);
        irc_left.setAdapter(leftListAdapter);
    }

    private void initRightAdapter() {
        // Two-column grid for the child rows.
        irc_right.setLayoutManager(new FullyGridLayoutManager(getActivity(), 2));
        // The right adapter is created once and then reused; each call swaps in the selected
        // slot's rows through setRefreshChooseData.
        if (rightListAdapter == null)
            rightListAdapter = new ChooseClassifyRightListAdapter(getActivity(), rightList.get(leftPos), tag);
        irc_right.setAdapter(rightListAdapter);
        rightListAdapter.setRefreshChooseData(rightList.get(leftPos));
    }

    /**
     * 数据集监听 网络请求
     */
    private void initListener() {
        // Adapters exist only after setRightData has run, so listeners are attached from there.
        if (leftListAdapter != null)
            leftListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup viewGroup, View view, Object o, int position) {
                    updateLeftData(position);
                }

                @Override
                public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int position) {
                    return false;
                }
            });

        if (rightListAdapter != null)
            rightListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup viewGroup, View view, Object o, int position) {
                    String id = "";
                    String name = "";
                    // Checks every level for bounds and null; the presenter puts a null row right
                    // after the header, so a tap on that position leaves id empty and does
                    // nothing.
                    if (rightList != null && rightList.size() > leftPos && rightList.get(leftPos) != null && rightList.get(leftPos).size() > position && rightList.get(leftPos).get(position) != null) {
                        id = rightList.get(leftPos).get(position).getId() != null ? rightList.get(leftPos).get(position).getId() : "";

                        name = rightList.get(leftPos).get(position).getName() != null ? rightList.get(leftPos).get(position).getName() : "";
                    }

                    // Only rows with an id open the detail screen; the "我的关注" placeholder row has
                    // none.
                    if (!TextUtils.isEmpty(id)) {
                        SkipHelper.skipZDClassifyActivity(id, name, getActivity());
                    }
                }

                @Override
                public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int position) {
                    return false;
                }
            });
    }

    private void initPresenterLeft() {
        if (getPresenter() != null) {
            getPresenter().requestPresenterLeftData();
        }
    }

    /**
     * Loads the right pane for a left index: a row with an id triggers a network request for its
     * children, and an id-less row (the "我的关注" entry) is served from the saved preference instead.
     */
    private void initPresenterRight(int position) {
        String id = "";
        String name = "";

        if (leftList != null && leftList.size() > position && leftList.get(position) != null) {
            id = leftList.get(position).getId() != null ? leftList.get(position).getId() : "";

            name = leftList.get(position).getName() != null ? leftList.get(position).getName() : "";
        }

        if (!TextUtils.isEmpty(id)) {
            irc_right.setVisibility(View.VISIBLE);
            my_attention.setVisibility(View.GONE);
            if (getPresenter() != null) {
                getPresenter().requestPresenterRightData(id, name);
            }
        } else {
            // When logged out, an id-less entry loads nothing; when logged in, the saved list is
            // shown if present, otherwise a single placeholder row fills the slot and the
            // my_attention panel replaces the grid.
            if (MindApplication.getInstance().isLogin()) {    //已登录的状态
                String leftListString = (String) SpUtils.get("INDEX_LIST_ATTATION", "");
                if (!TextUtils.isEmpty(leftListString)) {
                    // Rebuilds the row list from the JSON that onLingYuMSG writes to the
                    // preference.
                    List<HomeClassifyListBean.DataBean.RowsBean> data = new Gson().fromJson(leftListString, new TypeToken<List<HomeClassifyListBean.DataBean.RowsBean>>(){}.getType());
                    setRightData(data);
                    irc_right.setVisibility(View.VISIBLE);
                    my_attention.setVisibility(View.GONE);
                } else {
                    List<HomeClassifyListBean.DataBean.RowsBean> data = new ArrayList<>();
                    HomeClassifyListBean.DataBean.RowsBean rowsBean = new HomeClassifyListBean.DataBean.RowsBean();
                    rowsBean.setName("我的关注");
                    data.add(rowsBean);
                    setRightData(data);
                    irc_right.setVisibility(View.GONE);
                    my_attention.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 按左边分类数量为右边数据占位
     */
    private void initRightData() {
        // Appends one null slot per left entry; for example, one attention row plus three
        // categories gives slots at indexes 0 to 3.
        if (leftList != null && leftList.size() > 0) {
            for (int i = 0; i < leftList.size(); i++) {
                rightList.add(i, null);
            }
        }
    }

    /**
     * Records the selection and reloads the right pane; the left highlight follows later, in
     * setRightData through setRefreshData.
     */
    private void updateLeftData(int position) {
        //更新 左边的view
        leftPos = position;
        //更新右边的view
        initPresenterRight(position);
    }

    @Override
    protected void initView() {
        // The tag must be read before any adapter is built, because both adapters receive it.
        initIntent();
        initPresenterLeft();
        initEvent();
        // Sticky subscriptions also deliver the last posted messages at registration, possibly
        // before left data exists; the handlers' emptiness checks cover that case.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus stops calling a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLingYuMSG(LingYuMSG msg) {
        if (!MindApplication.getInstance().isLogin()) {    //未登录状态
            return;
        }

        String id = msg.getId();
        String name = msg.getName();
        //0 特列处理 我的关注列表
        if (msg.isAttention()) {
            List<HomeClassifyListBean.DataBean.RowsBean> data = new ArrayList<>();
            Gson gson = new Gson();
            String indexListAtt = (String) SpUtils.get("INDEX_LIST_ATTATION", "");
            if (!TextUtils.isEmpty(indexListAtt)) {
                List<HomeClassifyListBean.DataBean.RowsBean> rowsBeanList = gson.fromJson(indexListAtt, new TypeToken<List<HomeClassifyListBean.DataBean.RowsBean>>(){}.getType());
                data.addAll(rowsBeanList);
            }

            HomeClassifyListBean.DataBean.RowsBean rowsBean = new HomeClassifyListBean.DataBean.RowsBean();
            rowsBean.setId(id);
            rowsBean.setName(name);
            data.add(rowsBean);

            SpUtils.put("INDEX_LIST_ATTATION", gson.toJson(data));
            // An empty rightList means left data has not loaded yet; only the preference changes,
            // and initPresenterRight reads it later.
            if (!rightList.isEmpty()) {
                rightList.set(0, data);
                if (leftPos == 0) {
                    updateLeftData(0);
                }
            }
        } else {
            List<HomeClassifyListBean.DataBean.RowsBean> data = new ArrayList<>();
            Gson gson = new Gson();
            String indexListAtt = (String) SpUtils.get("INDEX_LIST_ATTATION", "");
            if (!TextUtils.isEmpty(indexListAtt)) {
                List<HomeClassifyListBean.DataBean.RowsBean> rowsBeanList = gson.fromJson(indexListAtt, new TypeToken<List<HomeClassifyListBean.DataBean.RowsBean>>(){}.getType());
                data.addAll(rowsBeanList);
            }

            int delPos = -1;
            if (!data.isEmpty()) {
                for (int i = 0; i < data.size(); i++) {
                    // The message id must be non-null here, since equals is called on it.
                    if (id.equals(data.get(i).getId())) {
                        delPos = i;
                        break;
                    }
                }
                if (delPos != -1) {
                    data.remove(delPos);
                }
            }

            if (!data.isEmpty()) {
                SpUtils.put("INDEX_LIST_ATTATION", gson.toJson(data));
            } else {
                // An empty list is stored as "" so the isEmpty checks on read treat it as absent
                // and show the placeholder.
                SpUtils.put("INDEX_LIST_ATTATION", "");
            }
            if (!rightList.isEmpty()) {
                rightList.set(0, data);
                if (leftPos == 0) {
                    updateLeftData(0);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLingYuMyAttentionMSG(LingYuMyAttentionMSG event) {
        // Clearing the flag makes the next setRightData build the left adapter again.
        isComed = false;
        if (event.isShow()) {
            if (leftList != null && !leftList.isEmpty()) {
                List<HomeClassifyListBean.DataBean.RowsBean> data = new ArrayList<>();
                // A copy is passed because setLeftData clears leftList before taking the argument;
                // passing leftList itself would leave nothing to show.
                data.addAll(leftList);
                setLeftData(data);
            }
        } else {
            // Removes index 0 from both lists together so they stay aligned, then selects the new
            // first entry; the name at index 0 must be non-null.
            if (leftList != null && !leftList.isEmpty() && leftList.get(0).getName().equals("我的关注")) {
                leftList.remove(0);
                rightList.remove(0);

                updateLeftData(0);
            }
        }
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    public void setLeftData(List<HomeClassifyListBean.DataBean.RowsBean> listData) {
        if (leftList != null) {
            leftList.clear();
        }

        leftList = listData;
        leftPos = 0;

        if (MindApplication.getInstance().isLogin()) {    //登录后
            HomeClassifyListBean.DataBean.RowsBean rowsBean = new HomeClassifyListBean.DataBean.RowsBean();
            rowsBean.setName("我的关注");
            leftList.add(0, rowsBean);
        }

        initRightData();
        initPresenterRight(leftPos);
    }

    @Override
    public void setLeftDataFailure(String failureMsg) {

    }

    @Override
    public void setRightData(List<HomeClassifyListBean.DataBean.RowsBean> listData) {
        // Only fills a slot that is null or empty, so a later response for an already loaded index
        // does not overwrite it; onLingYuMSG replaces slot 0 directly.
        if (rightList != null && rightList.size() > leftPos) {
            if (rightList.get(leftPos) == null || rightList.get(leftPos).size() <= 0) {  //初始化特殊处理
                rightList.set(leftPos, listData);
            }
        }

        if (!isComed) {
            initLeftAdapter();
            isComed = true;
        }

        // Highlights the selected left entry, then points the grid at that entry's slot and
        // attaches the listeners again.
        leftListAdapter.setRefreshData(leftPos);
        initRightAdapter();
        initListener();
    }

    @Override
    public void setRightDataFailure(String failureMsg) {

    }
}
