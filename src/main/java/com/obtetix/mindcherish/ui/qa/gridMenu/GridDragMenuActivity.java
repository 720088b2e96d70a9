/*
 * Lets the user pick and order a set of category entries. A top grid shows the chosen entries, a
 * tab strip lists groups fetched by the presenter, and a lower grid shows the entries of the
 * selected group. Startup either restores a JSON list saved in SpUtils, under a key chosen by the
 * "type" intent extra, or asks the presenter for a default selection. It then puts three fixed
 * entries in front and requests the groups, then the entries of one group. The isConnect flag lets
 * only one group or entry request run at a time and blocks tab switches while it is set. Leaving
 * writes the chosen list, without the three fixed entries, back as JSON and finishes with a result
 * code.
 */
package com.obtetix.mindcherish.ui.qa.gridMenu;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.base.MVPBaseActivity;
import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;
import com.obtetix.mindcherish.bean.rows.ClassifyRows;
import com.obtetix.mindcherish.ui.adapter.GridDragMenuRightListAdapter;
import com.obtetix.mindcherish.ui.adapter.QAChooseClassifyAdapter;
import com.obtetix.mindcherish.ui.helper.CommonHelper;
import com.obtetix.mindcherish.util.SpUtils;
import com.obtetix.mindcherish.util.custom.recycler.FullyGridLayoutManager;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GridDragMenuActivity extends MVPBaseActivity<GridDragMenuPresenter> implements GridDragMenuContract.View {

    /**
     * Top grid of chosen entries; long-press dragging is switched on only in edit mode by
     * initTopChoosedAdapter.
     */
    @BindView(R.id.irc_choosed)
    SwipeMenuRecyclerView irc_choosed;
    private QAChooseClassifyAdapter topClassifyAdapter;
    @BindView(R.id.tv_edit_or_finish)
    TextView tv_edit_or_finish;

    //左边
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Groups shown as tabs; setLeftData replaces this reference with the presenter's list, and tab
     * i is leftList.get(i).
     */
    private List<HomeClassifyListBean.DataBean.RowsBean> leftList = new ArrayList<>(); //tab list

    //右边
    @BindView(R.id.irc_right)
    IRecyclerView irc_right;
    /**
     * Entry lists indexed by leftPos: slots 0 to 2 each hold one fixed entry, and later slots stay
     * null until their entries arrive. After that setRightData never replaces a filled slot, so
     * chosen flags survive tab switches.
     */
    private List<List<HomeClassifyListBean.DataBean.RowsBean>> rightList = new ArrayList<>();//右侧内容
    private GridDragMenuRightListAdapter rightListAdapter;

    /**
     * Index into rightList of the slot the lower grid shows: updateLeftData sets it to tab
     * position plus 3 to skip the fixed slots, and setLeftData resets it to 0.
     */
    private int leftPos = 0;
    /**
     * Makes the tabs get built only on the first setRightData.
     */
    private boolean isComed = false;

    /**
     * Chosen entries in display order. Positions 0 to 2 are the fixed entries from initListData;
     * entries added by a tap carry pos, the rightList slot they came from.
     */
    private List<HomeClassifyListBean.DataBean.RowsBean> intentList = new ArrayList<>();
    /**
     * Edit mode, toggled by tv_edit_or_finish. Only in this mode can top entries be deleted or
     * dragged.
     */
    private boolean showFinish = false;

    private String type;
    private String tabString = "";
    /**
     * Read with default true, so a missing preference counts as first run and the default
     * selection is fetched from the presenter.
     */
    private boolean isFirstR;//第一次安装
    /**
     * Set when a group or entry request is sent and cleared by its success or failure callback;
     * while set, further requests and tab switches are dropped.
     */
    private boolean isConnect = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_grid_drag_menu;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void initToolbar() {
        mToolBarHelper.setBackImageIcon(R.drawable.ic_black_left);
        mToolBarHelper.setCustomTitle(R.string.change_menu, R.color.color_black_323232);
        mToolBarHelper.setCustomBackground(R.color.white);
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Any other or missing type leaves tabString "" and isFirstR false, which takes the branch
        // that adds only the fixed entries and loads groups.
        type = getIntent().getStringExtra("type");
        if ("wenda".equals(type)) {
            tabString = (String) SpUtils.get("INFORMATIONG_LIST_TABS3", "");
            isFirstR = (boolean) SpUtils.get("INFORMATIONG_LIST_TABS3_FIRST", true);
        } else if ("dazhu".equals(type)) {
            tabString = (String) SpUtils.get("INFORMATIONG_LIST_TABS_DAZhu", "");
            isFirstR = (boolean) SpUtils.get("INFORMATIONG_LIST_TABS_DAZhu_FIRST", true);
        }


        // Three paths: nothing saved on first run fetches the default selection; nothing saved
        // later starts with just the fixed entries; a saved list is parsed and appended.
        if (TextUtils.isEmpty(tabString)) {
            if (isFirstR) {
                initPresenterChoosed();
            } else {
                initListData();
                initPresenterLeft();
                initListener();
            }
        } else {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type so Gson builds
            // RowsBean objects, not maps.
            Type typeRefresh = new TypeToken<List<HomeClassifyListBean.DataBean.RowsBean>>() {
            }.getType();
            ArrayList<HomeClassifyListBean.DataBean.RowsBean> refreshOrLoadmore = gson.fromJson(tabString, typeRefresh);
            initListData();
            // Added after the fixed entries so those stay at positions 0 to 2; onBack saves only
            // the part after them, so they are never stored twice.
            intentList.addAll(refreshOrLoadmore);
            initPresenterLeft();
            initListener();
        }
    }

    private void initPresenterChoosed() {
        if (mPresenter != null) {
            mPresenter.requestPresenterChoosedData();
        }
    }

    private void initListData() {
        // Inserts by index, so it expects an empty list; setChoosedData clears the list before
        // calling it. Fixed entries have an empty id and pos -1.
        intentList.add(0, new HomeClassifyListBean.DataBean.RowsBean("", "最新", -1));
        intentList.add(1, new HomeClassifyListBean.DataBean.RowsBean("", "推荐", -1));
        intentList.add(2, new HomeClassifyListBean.DataBean.RowsBean("", "免费", -1));
    }

    private void initPresenterLeft() {
        if (mPresenter != null) {
            // A call while a request is pending is dropped, not queued.
            if (!isConnect) {
                isConnect = true;
                mPresenter.requestPresenterLeftData();
            }
        }
    }

    @Override
    public void setLeftData(List<HomeClassifyListBean.DataBean.RowsBean> rows) {
        // Cleared before initPresenterRight so that the entry request for the first group can be
        // sent.
        isConnect = false;
        if (leftList != null) {
            leftList.clear();
        }
        this.leftList = rows;
        leftPos = 0;
        // Appends leftList.size() + 3 slots to rightList before the first entry request needs a
        // slot.
        initRightData();
        initPresenterRight(leftPos);
    }

    @Override
    public void setLeftDataFailure(String msg) {
        isConnect = false;
    }

    /**
     * position indexes leftList directly; nothing is requested if it is out of range or the group
     * id is empty.
     */
    private void initPresenterRight(int position) {

        String id = "";
        String title = "";

        if (leftList != null &&
                leftList.size() > position &&
                leftList.get(position) != null) {
            id = leftList.get(position).getId() != null ? leftList.get(position).getId() : "";
            title = leftList.get(position).getName() != null ? leftList.get(position).getName() : "";
        }

        if (!TextUtils.isEmpty(id)) {
            if (mPresenter != null) {
                if (!isConnect) {
                    isConnect = true;
                    mPresenter.requestPresenterRightData(id, title);
                }
            }
        }
    }

    private void initRightData() {
        ArrayList<HomeClassifyListBean.DataBean.RowsBean> list3;
        // Example: with 2 groups this appends 5 slots, slots 0 to 2 each holding one fixed entry
        // and slots 3 and 4 null.
        for (int i = 0; i < leftList.size() + 3; i++) {
            if (i == 0) {
                list3 = new ArrayList<>();
                list3.add(new HomeClassifyListBean.DataBean.RowsBean("", "最新", -1));
                rightList.add(i, list3);
            } else if (i == 1) {
                list3 = new ArrayList<>();
                list3.add(new HomeClassifyListBean.DataBean.RowsBean("", "推荐", -1));
                rightList.add(i, list3);
            } else if (i == 2) {
                list3 = new ArrayList<>();
                list3.add(new HomeClassifyListBean.DataBean.RowsBean("", "免费", -1));
                rightList.add(i, list3);
            } else {
                // null marks a group not yet loaded; setRightData fills only null or empty slots.
                rightList.add(i, null);

            }
        }
    }


    @Override
    public void setRightData(List<HomeClassifyListBean.DataBean.RowsBean> rows) {
        isConnect = false;
        // Only an empty slot takes the new rows; a loaded slot keeps its own list and chosen
        // flags.
        if (rightList != null && rightList.size() > leftPos &&
                (rightList.get(leftPos) == null || rightList.get(leftPos).size() <= 0)) {
            rightList.set(leftPos, rows);
        }
        // Marks an entry as chosen when its name equals the name of any top entry, so entries
        // restored from JSON show as chosen.
        if (intentList != null && intentList.size() > 0) {//上方已选的内容 和 右侧进行对比  有相同的内容 设置为已选中
            for (int i = 0; i < intentList.size(); i++) {
                String name = intentList.get(i).getName();

                if (rightList != null &&
                        rightList.size() > leftPos &&
                        rightList.get(leftPos) != null) {

                    for (int j = 0; j < rightList.get(leftPos).size(); j++) {
                        if (rightList.get(leftPos).get(j) != null &&
                                rightList.get(leftPos).get(j).getName() != null &&
                                rightList.get(leftPos).get(j).getName().equals(name)) {
                            rightList.get(leftPos).get(j).setChoosed(true);
                        }
                    }
                }
            }
            initTopChoosedAdapter();
            initListener();
        }

        // Tabs are added once; later calls only refresh the lower grid.
        if (!isComed) {
            initTabLayout();
            isComed = true;
        }
        initRightAdapter();

        initListener();
    }

    @Override
    public void setRightDataFailure(String msg) {
        isConnect = false;
    }

    @Override
    public void setChoosedData(List<HomeClassifyListBean.DataBean.RowsBean> list) {
        // Rebuilds the selection: the three fixed entries first, then the default list, then the
        // group request starts.
        if (intentList != null) {
            intentList.clear();
        } else {
            intentList = new ArrayList<>();
        }
        initListData();
        if (list != null && list.size() > 0) {
            intentList.addAll(list);
        }
        initPresenterLeft();
        initListener();
    }

    @Override
    public void setChoosedDataFailure(String msg) {

    }


    private void initTabLayout() {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        if (leftList != null && leftList.size() > 0) {
            for (int i = 0; i < leftList.size(); i++) {
                // Each tab's tag is its index in leftList.
                tabLayout.addTab(tabLayout.newTab().setText(leftList.get(i).getName()).setTag(i));
            }
        }
    }

    private void initRightAdapter() {
        irc_right.setRefreshEnabled(false);
        irc_right.setLoadMoreEnabled(false);
        // Three columns.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 3);
        irc_right.setLayoutManager(layoutManager);
        // The adapter is created once; later calls pass the current slot's list through
        // setRefreshChooseData.
        if (rightListAdapter == null) {
            rightListAdapter = new GridDragMenuRightListAdapter(this, rightList.get(leftPos), "from_grid_drag_menu");
        }
        irc_right.setAdapter(rightListAdapter);
        rightListAdapter.setRefreshChooseData(rightList.get(leftPos));
    }

    /**
     * Run after each data change so that adapters created since the last run get their listeners;
     * set-style calls replace the previous listener.
     */
    private void initListener() {
        if (tabLayout != null) {
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // While a request is pending the tab change is ignored, and leftPos stays on
                    // the previous group.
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
        if (rightListAdapter != null) {
            rightListAdapter.setListener(new GridDragMenuRightListAdapter.ChoosedClickListener() {
                @Override
                public void setChoosedClick(int i) {
                    updateRightData(i);
                }
            });
        }
        if (mToolBarHelper != null) {
            mToolBarHelper.getIvBack().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBack();
                }
            });
        }
        if (tv_edit_or_finish != null) {
            tv_edit_or_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // CommonHelper returns the new edit state; the top grid is rebuilt so it shows
                    // or hides the delete controls.
                    showFinish = CommonHelper.setShowFinish(GridDragMenuActivity.this, showFinish, tv_edit_or_finish);
                    initTopChoosedAdapter();
                }
            });
        }
        if (topClassifyAdapter != null) {
            topClassifyAdapter.setListener(new QAChooseClassifyAdapter.ChoosedClickListener() {
                @Override
                public void setDeleteChoosedClick(int position) {
                    // Deletion needs edit mode and a valid index.
                    if (showFinish &&
                            intentList != null &&
                            intentList.size() > position &&
                            intentList.get(position) != null) {
                        //编辑状态下，前三个固定项不可删除
                        if (position <3){
                            return;
                        }
                        //拿到id，从对应的数据position的数据进行比对，
                        int pos = intentList.get(position).getPos();
                        String id = intentList.get(position).getId();
                        if (rightList != null &&
                                rightList.size() > pos &&
                                rightList.get(pos) != null) {
                            for (int i = 0; i < rightList.get(pos).size(); i++) {
                                if (rightList.get(pos).get(i) != null &&
                                        rightList.get(pos).get(i).getId() != null &&
                                        rightList.get(pos).get(i).getId().equals(id)) {
                                    rightList.get(pos).get(i).setChoosed(false);
                                    break;
                                }
                            }
                        }
                        // The lower grid is redrawn only if it is showing the slot that was
                        // changed.
                        if (pos == leftPos) {//和当前右侧是同一位置，所以刷新右侧数据
                            if (rightList != null &&
                                    rightList.size() > leftPos &&
                                    rightList.get(leftPos) != null) {
                                rightListAdapter.setRefreshChooseData(rightList.get(leftPos));
                            }
                        }
                        // Removed only after pos and id have been read from it.
                        intentList.remove(position);
                        initTopChoosedAdapter();
                        initListener();
                    }

                }
            });
        }
        if (irc_choosed != null) {
            irc_choosed.setOnItemMoveListener(new OnItemMoveListener() {
                @Override
                public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                    int srcPosition = srcHolder.getAdapterPosition();
                    int targetPosition = targetHolder.getAdapterPosition();
                    if (showFinish) {
                        // The three fixed entries can neither move nor be displaced: dragging
                        // position 4 onto 2 returns false and nothing changes.
                        if (srcPosition<3 ||
                                targetPosition<3){
                            return false;
                        }
                        // Swapping intentList keeps the data order the same as the screen order,
                        // and onBack saves that order.
                        Collections.swap(intentList, srcPosition, targetPosition);
                        topClassifyAdapter.notifyItemMoved(srcPosition, targetPosition);
                        return true;
                    } else {
                        return false;
                    }
                }

                @Override
                public void onItemDismiss(RecyclerView.ViewHolder holder) {

                }
            });
        }
    }

    /**
     * Example: with 5 entries only elements 3 and 4 are saved; with 3 or fewer, "" is stored,
     * which initView treats as nothing saved.
     */
    private void onBack() {
        List<HomeClassifyListBean.DataBean.RowsBean> list = new ArrayList<>();
        list.addAll(intentList);
        Gson gson = new Gson();
        Type type = new TypeToken<List<ClassifyRows>>() {
        }.getType();
        String json = "";
        if (list.size()>3){
            json = gson.toJson(list.subList(3,list.size()), type);
        }
        if ("wenda".equals(this.type)) {
            SpUtils.put("INFORMATIONG_LIST_TABS3",json);
        } else if ("dazhu".equals(this.type)) {
            SpUtils.put("INFORMATIONG_LIST_TABS_DAZhu",json);
        }
        // ForwardUtils.LABLE_SETTING is sent as the result code so the caller can tell the
        // selection may have changed.
        setResult(ForwardUtils.LABLE_SETTING);
        finish();
    }

    /**
     * The system back button and the toolbar back icon both save the selection before closing.
     */
    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * leftPos is offset by 3 to skip the fixed slots in rightList, while the request uses the raw
     * tab position as a leftList index. Example: tab 0 gives leftPos 3 and requests
     * leftList.get(0).
     */
    private void updateLeftData(int position) {
        leftPos = position + 3;
        initPresenterRight(position);
    }

    private void updateRightData(int position) {

        if (rightList != null &&
                rightList.size() > leftPos &&
                rightList.get(leftPos) != null &&
                rightList.get(leftPos).size() > position) {
            if (rightList.get(leftPos).get(position) != null) {
                // Tapping an entry that is already chosen does not add it again; the lower grid is
                // only redrawn.
                if (!rightList.get(leftPos).get(position).isChoosed()) {
                    initSaveOrDeleteChoosedData(position, true);
                }
            }
            rightListAdapter.setRefreshChooseData(rightList.get(leftPos));
        }
        initTopChoosedAdapter();
        initListener();
    }


    /**
     * Rebuilds the layout manager on each call but keeps one adapter, which gets the current list
     * and edit flag through setData.
     */
    private void initTopChoosedAdapter() {
        irc_choosed.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        if (topClassifyAdapter == null) {
            topClassifyAdapter = new QAChooseClassifyAdapter(this, intentList, "from_grid_drag_menu");
        }
        irc_choosed.setAdapter(topClassifyAdapter);
        topClassifyAdapter.setData(intentList, showFinish);
        if (showFinish) {
            irc_choosed.setLongPressDragEnabled(true);
        } else {
            irc_choosed.setLongPressDragEnabled(false);
        }
    }

    /**
     * isSave true marks the tapped entry and appends a copy tagged with pos = leftPos. false
     * unmarks it and removes the first top entry with the same id.
     */
    private void initSaveOrDeleteChoosedData(int position, boolean isSave) {
        if (isSave) {//右侧点击选中
            rightList.get(leftPos).get(position).setChoosed(true);
            HomeClassifyListBean.DataBean.RowsBean rowsBean = new HomeClassifyListBean.DataBean.RowsBean();
            rowsBean.setChoosed(true);
            rowsBean.setId(rightList.get(leftPos).get(position).getId());
            rowsBean.setName(rightList.get(leftPos).get(position).getName());
            rowsBean.setPos(leftPos);
            // Appended at the end, so the fixed entries stay in front.
            intentList.add(rowsBean);
        } else {//取消选中 ,并从上侧list中删除
            rightList.get(leftPos).get(position).setChoosed(false);
            if (intentList != null && intentList.size() > 0) {
                for (int i = 0; i < intentList.size(); i++) {

                    if (intentList.get(i).getId() != null &&
                            rightList.get(leftPos).get(position).getId() != null &&
                            intentList.get(i).getId().equals(rightList.get(leftPos).get(position).getId())) {
                        intentList.remove(i);
                        // Returns right after the removal, so no shifted index is read again.
                        return;
                    }
                }
            }
        }
    }


}
