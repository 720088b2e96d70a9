/*
 * Lets the user edit an ordered list of chosen channels: a grid of chosen entries on top, a row of
 * category tabs, and a three-column grid of the current category's items below. Startup either
 * restores the chosen list from a saved JSON preference or asks the presenter for it, then
 * requests the categories, then the first category's items. Each response callback rebuilds the
 * adapters and re-attaches the listeners. The isConnect flag allows one request at a time, and the
 * leading entries passed in by the caller stay fixed. Leaving the screen saves the chosen list
 * back to preferences and finishes with a result code.
 */
package com.obtetix.mindcherish.ui.qa.gridMenuV1;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.helper.ForwardUtils;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.base.MVPBaseActivity;
import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;
import com.obtetix.mindcherish.bean.rows.ClassifyRows;
import com.obtetix.mindcherish.ui.adapter.GridDragMenuRightListAdapter;
import com.obtetix.mindcherish.ui.helper.BaiduStatServiceEventHelper;
import com.obtetix.mindcherish.ui.helper.CommonHelper;
import com.obtetix.mindcherish.ui.helper.ToolBarHelper;
import com.obtetix.mindcherish.util.SpUtils;
import com.obtetix.mindcherish.util.custom.recycler.FullyGridLayoutManager;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import com.obtetix.mindcherish.webviewcache.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the contract's view callbacks. The presenter answers each request through a matching
 * set...Data or set...DataFailure method, and every one of those clears isConnect first.
 */
public class GridDragMenuActivityV1 extends MVPBaseActivity<GridDragMenuPresenterV1> implements GridDragMenuContractV1.View {
    @BindView(R.id.tv_edit_or_finish)
    TextView tv_edit_or_finish;
    @BindView(R.id.irc_choosed)
    SwipeMenuRecyclerView irc_choosed;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.irc_right)
    IRecyclerView irc_right;

    /**
     * Categories shown as tabs, in the order the presenter returned them; each setLeftData
     * replaces the whole list.
     */
    private List<HomeClassifyListBean.DataBean.RowsBean> leftList = new ArrayList<>();
    /**
     * One slot per category, parallel to leftList. A slot stays null until that category's items
     * arrive and is then kept as a cache.
     */
    private List<List<HomeClassifyListBean.DataBean.RowsBean>> rightList = new ArrayList<>();
    private GridDragMenuRightListAdapter rightListAdapter;
    /**
     * Index of the selected tab. It picks both the leftList entry to request and the rightList
     * slot to fill and show.
     */
    private int leftPos = 0;
    /**
     * Set after the first items response so that the tabs are added only once.
     */
    private boolean isComed = false;
    /**
     * The chosen list shown in the top grid and saved on exit. When it is loaded through the
     * presenter, its first noNeedModifyList.size() entries are the fixed ones.
     */
    private List<HomeClassifyListBean.DataBean.RowsBean> intentList = new ArrayList<>();
    private QAChooseClassifyAdapterV1 topClassifyAdapter;
    /**
     * Edit mode. When true, top entries can be deleted and dragged; when false, tapping one
     * returns it to the caller.
     */
    private boolean showFinish = false;
    private String type;
    private String tabString = "";

    /**
     * True while a categories or items request is in flight. New requests and tab switches are
     * ignored until a callback clears it.
     */
    private boolean isConnect = false;
    /**
     * Entries passed in by the caller. Their count marks the leading positions of intentList that
     * cannot be deleted or moved.
     */
    private List<HomeClassifyListBean.DataBean.RowsBean> noNeedModifyList = new ArrayList<>();
    /**
     * Result code returned when a chosen entry is tapped outside edit mode.
     */
    public static int ITEM_CLICK = 4;

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_grid_drag_menu;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void initToolbar() {
        mToolBarHelper.setBackImageIcon(R.drawable.ic_black_left);
        mToolBarHelper.setCustomTitle(R.string.change_menu, R.color.color_black_323232);
        mToolBarHelper.setCustomBackground(R.color.white);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        // Only the type "wenda" reads the saved list. Any other type leaves tabString empty and
        // falls back to the presenter.
        if ("wenda".equals(type)) {
            tabString = (String) SpUtils.get("WENDA_LIST_TABS3", "");
        }
        // Fixed entries are collected first so that setChoosedData can put them ahead of the
        // presenter's list.
        initIntent();
        if (TextUtils.isEmpty(tabString)) {
            // With no saved list, the presenter supplies the chosen list, and setChoosedData
            // continues the startup chain.
            initPresenterChoosed();
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<List<HomeClassifyListBean.DataBean.RowsBean>>() {
            }.getType();
            ArrayList<HomeClassifyListBean.DataBean.RowsBean> rowsBeans = gson.fromJson(tabString, type);
            // A saved list that parses to null or empty starts no request, so no tabs or items are
            // loaded.
            if (null != rowsBeans && !rowsBeans.isEmpty()) {
                // On this path the saved list becomes the whole chosen list; the fixed entries are
                // not put in front of it again.
                intentList.addAll(rowsBeans);
                initListData();
                initPresenterLeft();
                initListener();
            }
        }
    }



    @Override
    public void onBackPressed() {
        // System back saves and finishes the same way as the toolbar back icon.
        onBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setChoosedData(List<HomeClassifyListBean.DataBean.RowsBean> res) {
        if (intentList != null) {
            intentList.clear();
        } else {
            intentList = new ArrayList<>();
        }

        if (null != noNeedModifyList && !noNeedModifyList.isEmpty()) {
            intentList.addAll(noNeedModifyList);
        }

        if (res != null && res.size() > 0) {
            intentList.addAll(res);
        }
        initListData();
        initPresenterLeft();
        initListener();
    }

    @Override
    public void setChoosedDataFailure(String msg) {

    }

    /**
     * Clears the id of each entry whose type is one of the six built-in kinds. Other entries keep
     * their ids, which deletion and deselection match against.
     */
    private void initListData() {
        for (HomeClassifyListBean.DataBean.RowsBean bean : intentList) {
            String type = bean.getType();
            if ("latest".equals(type)) {
                bean.setId("");
            } else if ("recommend".equals(type)) {
                bean.setId("");
            } else if ("fine".equals(type)) {
                bean.setId("");
            } else if ("expert".equals(type)) {
                bean.setId("");
            } else if ("free".equals(type)) {
                bean.setId("");
            } else if ("iframe".equals(type)) {
                bean.setId("");
            }
        }
    }

    @Override
    public void setLeftData(List<HomeClassifyListBean.DataBean.RowsBean> res) {
        isConnect = false;
        if (null != leftList) {
            leftList.clear();
        }
        leftList = res;
        leftPos = 0;
        initRightData();
        initPresenterRight(leftPos);
    }

    @Override
    public void setLeftDataFailure(String msg) {
        isConnect = false;
    }

    @Override
    public void setRightData(List<HomeClassifyListBean.DataBean.RowsBean> res) {
        isConnect = false;
        // Fills the current slot only when it is empty. A category's items are therefore cached
        // once, and later responses leave the cached objects and their choosed flags untouched.
        if (rightList != null && rightList.size() > leftPos && (rightList.get(leftPos) == null || rightList.get(leftPos).size() <= 0)) {
            rightList.set(leftPos, res);
        }
        if (intentList != null && intentList.size() > 0) {
            // Marks each item of the current category whose name equals a chosen entry's name.
            // Matching here is by name, while deletion matches by id.
            for (int i = 0; i < intentList.size(); i++) {
                //已经选中的对应项设置为true
                String msg = intentList.get(i).getName();
                if (rightList == null || rightList.size() <= leftPos || rightList.get(leftPos) == null) {
                    continue;
                }
                for (int j = 0; j < rightList.get(leftPos).size(); j++) {
                    if (rightList.get(leftPos).get(j) != null &&
                            rightList.get(leftPos).get(j).getName() != null &&
                            rightList.get(leftPos).get(j).getName().equals(msg)) {
                        rightList.get(leftPos).get(j).setChoosed(true);
                    }
                }
            }
            // The top grid is built here only when there is at least one chosen entry.
            initTopChoosedAdapter();
            initListener();
        }
        // Tabs are created from leftList on the first items response; after that, isComed stops
        // them from being added again.
        if (!isComed) {
            initTabLayout();
            isComed = true;
        }
        // Shows the current category's slot in the right grid.
        initRightAdapter();
        initListener();
    }

    @Override
    public void setRightDataFailure(String msg) {
        isConnect = false;
    }

    private void initIntent() {
        Intent intent = getIntent();

        if (null != intent) {
            ArrayList<HomeClassifyListBean.DataBean.RowsBean> choosedList = new ArrayList<>();
            // Entries under CHOOSE_CLASSIFY_LIST become the fixed prefix; a missing extra leaves
            // the prefix empty.
            if (intent.getParcelableArrayListExtra("CHOOSE_CLASSIFY_LIST") != null) {
                choosedList = intent.getParcelableArrayListExtra("CHOOSE_CLASSIFY_LIST");
            }
            if (null != choosedList && choosedList.size() > 0) {
                noNeedModifyList.addAll(choosedList);
            }
        }
    }

    /**
     * Attaches listeners to whichever views and adapters exist at the time of the call. It is
     * called again after each adapter rebuild so that newly created adapters also get their click
     * listeners.
     */
    private void initListener() {
        if (null != tabLayout) {
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // A tab chosen while a request is in flight neither scrolls nor loads.
                    if (!isConnect) {
                        irc_right.scrollToPosition(tab.getPosition());
                        updateLeftData(tab.getPosition());
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }

        if (null != rightListAdapter) {
            rightListAdapter.setListener(new GridDragMenuRightListAdapter.ChoosedClickListener() {
                @Override
                public void setChoosedClick(int pos) {
                    // A tap on a right-grid item goes to updateRightData with its position in the
                    // current category.
                    updateRightData(pos);
                }
            });
        }

        if (null != mToolBarHelper) {
            mToolBarHelper.getIvBack().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBack();
                }
            });
        }
        if (null != tv_edit_or_finish) {
            tv_edit_or_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The helper receives the old edit-mode state and returns the new one, which
                    // the top grid then redraws with.
                    showFinish = CommonHelper.setShowFinish(GridDragMenuActivityV1.this, showFinish, tv_edit_or_finish);
                    //显示编辑或者完成后重新加载一遍适配器
                    initTopChoosedAdapter();
                }
            });
        }
        if (null != topClassifyAdapter) {
            topClassifyAdapter.setListener(new QAChooseClassifyAdapterV1.ChoosedClickListener() {
                @Override
                public void setDeleteChoosedClick(int pos) {
                    // In edit mode a tap deletes the entry; otherwise it returns the tapped entry
                    // to the caller.
                    if (showFinish) {
                        // Only positions past the fixed prefix are deleted. With two fixed
                        // entries, pos 1 is ignored and pos 3 is removed.
                        if (intentList != null && intentList.size() > pos && intentList.get(pos) != null) {
                            //需要调整的频道，最终数据可以修改使用
                            if (pos > noNeedModifyList.size() - 1) {
                                //从列表中移除，右侧选中状态恢复为没有选中状态
                                //当前需要改变右侧选中状态的id
                                int curLeftPos = intentList.get(pos).getPos();
                                // The entry's stored pos names the category it was picked from, so
                                // the matching item in that category's slot is unchecked by id.
                                String curId = intentList.get(pos).getId() + "";
                                if (rightList == null || rightList.size() <= curLeftPos || rightList.get(curLeftPos) == null) {

                                } else {
                                    for (int i = 0; i < rightList.get(curLeftPos).size(); i++) {
                                        if (rightList.get(curLeftPos).get(i) == null ||
                                                rightList.get(curLeftPos).get(i).getId() == null ||
                                                !rightList.get(curLeftPos).get(i).getId().equals(curId)) {
                                            continue;
                                        }
                                        rightList.get(curLeftPos).get(i).setChoosed(false);
                                        break;
                                    }
                                }

                                // The right grid is refreshed only when that category is the one
                                // on screen; other cached slots show the change when their tab is
                                // selected.
                                if (curLeftPos == leftPos) {
                                    //如果当前切换的分类和删除的频道的索引不同，就不需要管
                                    if (rightList == null || rightList.size() <= leftPos || rightList.get(leftPos) == null) {

                                    } else {
                                        rightListAdapter.setRefreshChooseData(rightList.get(leftPos));
                                    }
                                }

                                // Removal comes after the category lookup because the lookup reads
                                // pos and id from this entry.
                                intentList.remove(pos);
                                initTopChoosedAdapter();
                                initListener();
                            }
                        }
                    } else {
                        // Saves and finishes first; the entry is still read below because finish
                        // does not end this method.
                        onBackV1(pos);

                        String type = intentList.get(pos).getType();
                        String name = intentList.get(pos).getName();
                        LogUtils.log("tag", "type " + type + " name " + name);
                        // Sends an analytics event chosen by the entry's type. The iframe type and
                        // unknown types also send the entry's name.
                        if ("latest".equals(type)) {
                            BaiduStatServiceEventHelper.statService(GridDragMenuActivityV1.this, "PK_Event_WenDaZuiXin");
                        } else if ("recommend".equals(type)) {
                            BaiduStatServiceEventHelper.statService(GridDragMenuActivityV1.this, "PK_Event_WenDaTuiJian");
                        } else if ("fine".equals(type)) {
                            BaiduStatServiceEventHelper.statService(GridDragMenuActivityV1.this, "PK_Event_WenDaJingXuan");
                        } else if ("expert".equals(type)) {
                            BaiduStatServiceEventHelper.statService(GridDragMenuActivityV1.this, "PK_Event_WenDaDaZhu");
                        } else if ("free".equals(type)) {
                            BaiduStatServiceEventHelper.statService(GridDragMenuActivityV1.this, "PK_Event_WenDaMianFei");
                        } else if ("free".equals(type)) {
                            BaiduStatServiceEventHelper.statService(GridDragMenuActivityV1.this, "PK_Event_WenDaMianFei");
                        } else if ("iframe".equals(type)) {
                            BaiduStatServiceEventHelper.statServiceWithName(GridDragMenuActivityV1.this, "PK_Event_WenDaCustomize", name);
                        } else {
                            BaiduStatServiceEventHelper.statServiceWithName(GridDragMenuActivityV1.this, "PK_Event_WenDaLinyu", name);
                        }
                    }
                }
            });
        }
        if (null != irc_choosed) {
            irc_choosed.setOnItemMoveListener(new OnItemMoveListener() {
                @Override
                public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder dstHolder) {
                    // Swaps only in edit mode and only when both positions lie past the fixed
                    // prefix. With two fixed entries, moving 3 to 2 is allowed and 2 to 1 is
                    // refused; returning false keeps the item in place.
                    int srcPosition = srcHolder.getAdapterPosition();
                    int dstPosition = dstHolder.getAdapterPosition();
                    LogUtils.log("tag", "noNeedModifyList size " + noNeedModifyList.size());
                    if (showFinish && srcPosition >= noNeedModifyList.size() && dstPosition >= noNeedModifyList.size()) {
                        // The backing list is swapped before notifying the grid, so it keeps the
                        // order the grid shows, which onBack saves.
                        Collections.swap(intentList, srcPosition, dstPosition);
                        topClassifyAdapter.notifyItemMoved(srcPosition, dstPosition);
                        return true;
                    }
                    return false;
                }

                @Override
                public void onItemDismiss(RecyclerView.ViewHolder holder) {

                }
            });
        }
    }


    private void initPresenterChoosed() {
        if (null != mPresenter) {
            // The answer arrives in setChoosedData or setChoosedDataFailure.
            mPresenter.requestPresenterChoosedData();
        }
    }

    private void initPresenterLeft() {
        // isConnect is set before the request, so a second call made before the response does
        // nothing.
        if (null != mPresenter && !isConnect) {
            isConnect = true;
            mPresenter.requestPresenterLeftData();
        }
    }

    /**
     * Requests the items of category pos by its id and name. A missing or null id sends nothing
     * and leaves isConnect unchanged.
     */
    private void initPresenterRight(int pos) {
        String id = "";
        String name = "";
        if (leftList != null && leftList.size() > pos && leftList.get(pos) != null) {
            id = leftList.get(pos).getId() == null ? "" : leftList.get(pos).getId();
            name = leftList.get(pos).getName() == null ? "" : leftList.get(pos).getName();
        }
        if (!TextUtils.isEmpty(id) && !isConnect) {
            if (null != mPresenter) {
                isConnect = true;
                mPresenter.requestPresenterRightData(id, name);
            }
        }
    }

    /**
     * Appends one null slot per category. For four categories, rightList becomes [null, null,
     * null, null], and setRightData then fills slot leftPos.
     */
    private void initRightData() {
        for (int i = 0; i < leftList.size(); i++) {
            rightList.add(i, null);
        }
    }

    /**
     * Creates the adapter once and afterwards only pushes the current category's slot into it, so
     * switching tabs swaps the data rather than the adapter.
     */
    private void initRightAdapter() {
        irc_right.setRefreshEnabled(false);
        irc_right.setLoadMoreEnabled(false);
        irc_right.setLayoutManager(new FullyGridLayoutManager(this, 3));
        if (rightListAdapter == null) {
            rightListAdapter = new GridDragMenuRightListAdapter(this, rightList.get(leftPos), "from_grid_drag_menu");
        }
        irc_right.setAdapter(rightListAdapter);
        rightListAdapter.setRefreshChooseData(rightList.get(leftPos));
    }


    /**
     * Each tab's tag is its index, which matches the leftList and rightList index the tab listener
     * uses.
     */
    private void initTabLayout() {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);//设置tab模式为可滚动
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        if (leftList != null && leftList.size() > 0) {
            for (int i = 0; i < leftList.size(); i++) {
                tabLayout.addTab(tabLayout.newTab().setText(leftList.get(i).getName()).setTag(i));
            }
        }
    }

    /**
     * Creates the adapter once over intentList and then refreshes it through setData, which also
     * passes edit mode. Long-press drag is enabled only in edit mode.
     */
    private void initTopChoosedAdapter() {
        irc_choosed.setLayoutManager(new FullyGridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        if (topClassifyAdapter == null) {
            topClassifyAdapter = new QAChooseClassifyAdapterV1(GridDragMenuActivityV1.this, intentList, "from_grid_drag_menu");
        }
        irc_choosed.setAdapter(topClassifyAdapter);
        topClassifyAdapter.setData(intentList, showFinish);


        if (showFinish) {
            irc_choosed.setLongPressDragEnabled(true); // 开启拖拽。
        } else {
            irc_choosed.setLongPressDragEnabled(false);
        }
    }

    /**
     * With true, adds a copy of the tapped item to the chosen list and records the current tab in
     * pos, so deletion can find its category later. With false, unchecks the item and removes the
     * first chosen entry with the same id.
     */
    private void initSaveOrDeleteChoosedData(int pos, boolean isChoosed) {
        if (isChoosed) {
            rightList.get(leftPos).get(pos).setChoosed(true);
            // A new bean is built rather than adding the item itself, so the chosen entry carries
            // only id, name, choosed and the category index.
            HomeClassifyListBean.DataBean.RowsBean rowsBean = new HomeClassifyListBean.DataBean.RowsBean();
            rowsBean.setChoosed(true);
            rowsBean.setId(rightList.get(leftPos).get(pos).getId());
            rowsBean.setName(rightList.get(leftPos).get(pos).getName());
            rowsBean.setPos(leftPos);
            intentList.add(rowsBean);
        } else {
            rightList.get(leftPos).get(pos).setChoosed(false);
            if (intentList == null || intentList.size() <= 0) {
                return;
            }
            for (int i = 0; i < intentList.size(); i++) {
                if (intentList.get(i).getId() == null || rightList.get(leftPos).get(pos).getId() == null) {
                    continue;
                }
                if (intentList.get(i).getId().equals(rightList.get(leftPos).get(pos).getId())) {
                    intentList.remove(i);
                    return;
                }
            }
        }
    }

    /**
     * Saves the chosen list as JSON under the preference key that initView reads, then finishes
     * with the label-setting result code.
     */
    private void onBack() {
        ArrayList<HomeClassifyListBean.DataBean.RowsBean> lists = new ArrayList<>();
        lists.addAll(intentList);
        Gson gson = new Gson();
        //重新赋值后叠加保存
        Type type = new TypeToken<List<ClassifyRows>>() {
        }.getType();
        // The copy and its sublist cover the whole list, so all of intentList is written, fixed
        // entries included.
        SpUtils.put("WENDA_LIST_TABS3", gson.toJson(lists.subList(0, intentList.size()), type));

        setResult(ForwardUtils.LABLE_SETTING);
        finish();
    }

    /**
     * Saves like onBack, but returns the tapped position under pos_click with ITEM_CLICK as the
     * result code.
     */
    private void onBackV1(int pos) {
        ArrayList<HomeClassifyListBean.DataBean.RowsBean> lists = new ArrayList<>();
        lists.addAll(intentList);
        Gson gson = new Gson();
        //重新赋值后叠加保存
        Type type = new TypeToken<List<ClassifyRows>>() {
        }.getType();
        SpUtils.put("WENDA_LIST_TABS3", gson.toJson(lists.subList(0, intentList.size()), type));

        Intent intent = new Intent();
        intent.putExtra("pos_click", pos);
        setResult(ITEM_CLICK, intent);
        finish();
    }

    /**
     * Items are requested on every tab switch. For a category already cached, setRightData keeps
     * the cached slot and only marks and redisplays it.
     */
    private void updateLeftData(int pos) {
        leftPos = pos;
        //从网络加载数据
        initPresenterRight(pos);
    }

    /**
     * A right-grid tap only adds: an item already chosen is left as it is, and removal happens
     * through the top grid. The right grid and the top grid are redrawn either way.
     */
    private void updateRightData(int pos) {
        if (rightList != null && rightList.size() > leftPos && rightList.get(leftPos) != null && rightList.get(leftPos).size() > pos) {

            if (rightList.get(leftPos).get(pos) != null) {
                if (!rightList.get(leftPos).get(pos).isChoosed()) {
                    initSaveOrDeleteChoosedData(pos, true);
                }
            }
            rightListAdapter.setRefreshChooseData(rightList.get(leftPos));
        }
        initTopChoosedAdapter();
        initListener();
    }
}
