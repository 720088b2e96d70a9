/*
 * Lets the user pick up to three third-level categories for a question. A left list shows
 * second-level categories, a right grid shows the third-level ones under the highlighted left
 * item, and a top strip shows the current picks. Data arrives from the presenter through
 * setLeftData and setRightData. Clicks on any list go through updateLeftData, updateRightData or
 * the top-strip listener; each edits the shared intentList and the choose flags in rightList, then
 * redraws the top strip. Picks passed in by the caller are shown again and marked in the right
 * grid, and the final picks go back through the result intent when the page closes.
 */
package com.obtetix.mindcherish.ui.qa.classify;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.base.MVPBaseActivity;
import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;
import com.obtetix.mindcherish.ui.adapter.ChooseClassifyLeftListAdapter;
import com.obtetix.mindcherish.ui.adapter.ChooseClassifyRightListAdapter;
import com.obtetix.mindcherish.ui.adapter.QAChooseClassifyAdapter;
import com.obtetix.mindcherish.ui.helper.QAHelper;
import com.obtetix.mindcherish.util.custom.recycler.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/*
    选择所属分类 - ChooseClassifyActivity
 */
public class ChooseClassifyActivity extends MVPBaseActivity<ChooseClassifyPresenter> implements ChooseClassifyContract.View, View.OnClickListener {

    /*标题*/
    @BindView(R.id.tv_title_toolbar)
    TextView tv_title_toolbar;
    /*返回*/
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /*确定*/
    @BindView(R.id.tv_right_toolbar)
    TextView tv_right_toolbar;
    /*已选择的内容*/
    @BindView(R.id.tv_choose_classify_content)
    TextView tv_choose_classify_content;
    @BindView(R.id.irc_choose_classify)
    IRecyclerView irc_choose_classify;
    @BindView(R.id.irc_left)
    IRecyclerView irc_left;
    @BindView(R.id.irc_right)
    IRecyclerView irc_right;

    /**
     * Second-level categories shown on the left; setLeftData replaces the whole list.
     */
    private List<HomeClassifyListBean.DataBean.RowsBean> leftList = new ArrayList<>();
    /**
     * One slot per left entry, indexed like leftList; a slot holds that entry's third-level list
     * once loaded, so choose flags set there survive switching between left entries.
     */
    private List<List<HomeClassifyListBean.DataBean.RowsBean>> rightList = new ArrayList<>();
    private ChooseClassifyLeftListAdapter leftListAdapter;
    private ChooseClassifyRightListAdapter rightListAdapter;
    /**
     * Index into leftList and rightList of the left entry whose children fill the right grid.
     */
    private int leftPos = 0;
    /**
     * Becomes true once the left adapter is first set up, so later right-data responses do not
     * rebuild it.
     */
    private boolean isComed = false;
    private QAChooseClassifyAdapter topClassifyAdapter;
    /**
     * Current picks, seeded from the incoming intent and returned on close; each bean's pos
     * records which left entry it came from.
     */
    private List<HomeClassifyListBean.DataBean.RowsBean> intentList = new ArrayList<>();
    /**
     * Passed to the top-strip adapter as its tag.
     */
    private String tag = "from_qa_choose_classify";

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_choose_classify;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Order matters: initData draws the picked area from intentList, and the follow-up to the
        // left request marks items matching intentList, so intentList must be filled first.
        initIntent();
        initData();
        initPresenterLeft();
    }

    /**
     * 必须在二级分类已经获取后才能设置已选中项的adapter
     */
    @Override
    public void setLeftData(List<HomeClassifyListBean.DataBean.RowsBean> data) {
        if (leftList != null) {
            leftList.clear();
        }
        // Keeps the given list itself as the new left data and resets the shown entry to the first
        // one.
        leftList = data;
        leftPos = 0;
        /*必须先初始化二级分类，并且保证二级分类已经初始化完成后再获取三级分类*/
        initRightData();
        // Requests the children of the first left entry; nothing is requested if leftList is empty
        // or that entry has no id.
        initPresenterRight(leftPos);
    }

    @Override
    public void setLeftDataFailure(String failureMsg) {

    }

    @Override
    public void setRightData(List<HomeClassifyListBean.DataBean.RowsBean> data) {
        /*分类 :   1 头部是已经选择的分类
                  2 下面是二级分类 并且默认选中第一个二级分类
                  3 下面的三级分类需要根据上面选择的二级分类显示
         */
        /*rightList中根据leftpos是否有数据*/
        if (rightList != null && rightList.size() > leftPos && (rightList.get(leftPos) == null || rightList.get(leftPos).size() <= 0)) {
            // Only a null or empty slot is filled, so a repeat response for an entry already
            // loaded keeps the old list and its flags; e.g. pick item 2 under entry 0, switch to
            // entry 1 and back, and item 2 still shows as chosen.
            rightList.set(leftPos, data);
        }
        /*如果是回显，则判断当前的二级分类ID是否有数据*/
        if (this.intentList != null && this.intentList.size() > 0) {
            // For each pick in intentList, any item in the current slot with the same id gets its
            // choose flag set; ids from other left entries match nothing here.
            for (int i = 0; i < intentList.size(); i++) {
                String intentID = this.intentList.get(i).getId();
                if (this.rightList != null && this.rightList.size() > leftPos && this.rightList.get(leftPos) != null) {
                    for (int j = 0; j < this.rightList.get(leftPos).size(); j++) {
                        if (this.rightList.get(leftPos).get(j) != null && this.rightList.get(leftPos).get(j).getId() != null && this.rightList.get(leftPos).get(j).getId().equals(intentID)) {
                            this.rightList.get(leftPos).get(j).setChoosed(true);
                        }
                    }
                }
            }
            // Hands the picks and the top views to QAHelper, the same call made after every change
            // to intentList.
            QAHelper.setChooseClassifyContentVisibleAndSureBtnTextColor(
                    this,
                    this.intentList,
                    tv_choose_classify_content,
                    irc_choose_classify,
                    tv_right_toolbar
            );
            initTopChoosedAdapter();
            initListener();
        }

        // The left adapter is built only on the first response; later ones just move its
        // highlight.
        if (!isComed) {
            initLeftAdapter();
            isComed = true;
        }
        // Tells the left adapter which position is current.
        leftListAdapter.setRefreshData(leftPos);
        // The right adapter is created once from the first loaded slot; later calls only feed it
        // the current slot.
        initRightAdapter();
        // Listeners are set after the adapters exist, because initListener skips any adapter that
        // is still null.
        initListener();
    }

    @Override
    public void setRightDataFailure(String failureMsg) {

    }

    @Override
    public void onBackPressed() {
        // Back returns the picks the same way the OK button does, rather than closing without a
        // result.
        setIntentData();
    }

    @OnClick({R.id.iv_back, R.id.tv_right_toolbar})
    @Override
    public void onClick(View v) {
        // The back icon and OK both finish with the picks.
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_right_toolbar:
                setIntentData();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Copies any picks the caller passed under CHOOSE_CLASSIFY_LIST into intentList; a missing
     * extra or an empty list leaves it empty.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            ArrayList<HomeClassifyListBean.DataBean.RowsBean> interList = new ArrayList<>();
            if (intent.getParcelableArrayListExtra("CHOOSE_CLASSIFY_LIST") != null) {
                interList = intent.getParcelableArrayListExtra("CHOOSE_CLASSIFY_LIST");
            }
            if (interList != null && interList.size() > 0) {
                if (intentList != null) {
                    intentList.addAll(interList);
                }
            }
        }
    }

    /**
     * 初始化视图控件
     */
    private void initData() {
        /*初始化控件显示*/
        iv_back.setImageResource(R.drawable.ic_black_left);
        iv_back.setVisibility(View.VISIBLE);
        tv_right_toolbar.setVisibility(View.VISIBLE);
        tv_title_toolbar.setText(getResources().getString(R.string.choose_circle_state));
        tv_title_toolbar.setTextColor(getResources().getColor(R.color.color_black_323232));
        tv_right_toolbar.setText(getResources().getString(R.string.ok));
        tv_right_toolbar.setTextColor(getResources().getColor(R.color._999999));

        // Draws the picked area from the incoming picks before any category data has arrived.
        QAHelper.setChooseClassifyContentVisibleAndSureBtnTextColor(
                this,
                intentList,
                tv_choose_classify_content,
                irc_choose_classify,
                tv_right_toolbar);

    }

    /**
     * 初始化左侧的二级分类
     */
    private void initLeftAdapter() {
        /*不允许刷新和加载*/
        irc_left.setRefreshEnabled(false);
        irc_left.setLoadMoreEnabled(false);
        // Left entries in a single vertical column.
        irc_left.setLayoutManager(new LinearLayoutManager(this));
        if (leftListAdapter == null) {
            leftListAdapter = new ChooseClassifyLeftListAdapter(this, leftList, "");
        }
        irc_left.setAdapter(leftListAdapter);
    }

    /**
     * 初始化右侧的三级分类，必须要在二级分类初始化完成后进行初始化
     */
    private void initRightAdapter() {
        /*不允许刷新和加载*/
        irc_right.setRefreshEnabled(false);
        irc_right.setLoadMoreEnabled(false);
        // Third-level items laid out two per row.
        irc_right.setLayoutManager(new FullyGridLayoutManager(this, 2));
        if (rightListAdapter == null) {
            // Built once with the current slot, which setRightData has just filled.
            rightListAdapter = new ChooseClassifyRightListAdapter(this, rightList.get(leftPos), "");
        }
        irc_right.setAdapter(rightListAdapter);
        // Pushes the current slot's list, so switching left entries swaps the grid content without
        // a new adapter.
        rightListAdapter.setRefreshChooseData(rightList.get(leftPos));
    }

    /**
     * 初始化顶部已选择的分类
     */
    private void initTopChoosedAdapter() {
        // Picks shown three per row.
        irc_choose_classify.setLayoutManager(new FullyGridLayoutManager(this, 3, OrientationHelper.VERTICAL, false));
        if (topClassifyAdapter == null) {
            topClassifyAdapter = new QAChooseClassifyAdapter(this, intentList, tag);
        }
        irc_choose_classify.setAdapter(topClassifyAdapter);
        // Re-feeds intentList after every add or remove so the strip matches it.
        topClassifyAdapter.setData(intentList, true);
    }

    /**
     * 点击二级分类后，记录选中的位置并请求对应的三级分类
     *
     * @param leftPos
     */
    private void updateLeftData(int leftPos) {
        // Records the clicked position before requesting, because setRightData reads this.leftPos
        // when the response arrives.
        this.leftPos = leftPos;
        initPresenterRight(leftPos);
    }

    /**
     * 请求二级分类
     */
    private void initPresenterLeft() {
        if (mPresenter != null) {
            mPresenter.requestPresenterLeftData();
        }
    }

    /**
     * 根据左侧选择的二级分类，再进行请求
     *
     * @param leftPos
     */
    private void initPresenterRight(int leftPos) {
        // Both stay empty when the index is out of range or the entry has no id, and an empty id
        // skips the request entirely.
        String left_id = "";
        String child_name = "";
        if (leftList != null && leftList.size() > leftPos && leftList.get(leftPos) != null) {
            left_id = leftList.get(leftPos).getId() != null ? leftList.get(leftPos).getId() : "";
            child_name = leftList.get(leftPos).getName() != null ? leftList.get(leftPos).getName() : "";
        }
        if (!TextUtils.isEmpty(left_id)) {
            if (mPresenter != null) {
                mPresenter.requestPresenterRightData(left_id, child_name);
            }
        }
    }

    /**
     * 根据右侧的选择 将其存入到不同的容器中去
     *
     * @param rightPos
     */
    private void updateRightData(int rightPos) {
        // Limit of three picks: below three, any tap toggles; e.g. with two picks, a tap on an
        // unchosen item adds a third.
        if (intentList != null && intentList.size() < 3) {
            if (rightList != null && rightList.size() > leftPos && rightList.get(leftPos) != null && rightList.get(leftPos).size() > rightPos) {
                if (rightList.get(leftPos).get(rightPos) != null) {
                    if (rightList.get(leftPos).get(rightPos).isChoosed()) {
                        initSaveOrDeleteChoosedData(rightPos, false);
                    } else {
                        initSaveOrDeleteChoosedData(rightPos, true);
                    }
                }
                rightListAdapter.setRefreshChooseData(rightList.get(leftPos));
            }
        } else if (rightList.get(leftPos).get(rightPos) != null && rightList.get(leftPos).get(rightPos).isChoosed()) {
            initSaveOrDeleteChoosedData(rightPos, false);
            rightListAdapter.setRefreshChooseData(rightList.get(leftPos));
        } else {
            Toast.makeText(this, getResources().getString(R.string.choose_classify_more_three), Toast.LENGTH_SHORT).show();
        }
        // The picked area, top strip and listeners are redrawn after each tap, even when the limit
        // toast was shown.
        QAHelper.setChooseClassifyContentVisibleAndSureBtnTextColor(
                this,
                intentList,
                tv_choose_classify_content,
                irc_choose_classify,
                tv_right_toolbar);
        initTopChoosedAdapter();
        initListener();
    }

    /**
     * 初始化右侧几个三级分类list数组多少
     */
    private void initRightData() {
        // Appends one null slot per left entry so rightList.get(leftPos) is a valid index, and
        // setRightData's null check treats the slot as not yet loaded.
        if (leftList != null && leftList.size() > 0) {
            for (int i = 0; i < leftList.size(); i++) {
                rightList.add(i, null);
            }
        }
    }

    /**
     * 保存或者删除前三项选中的数据
     */
    private void initSaveOrDeleteChoosedData(int rightPos, boolean isAdd) {
        if (isAdd) {
            // Adding sets the flag on the grid item and stores a separate bean holding the id, the
            // name and the left index as pos.
            rightList.get(leftPos).get(rightPos).setChoosed(true);
            /*保存*/
            HomeClassifyListBean.DataBean.RowsBean bean2 = new HomeClassifyListBean.DataBean.RowsBean();
            bean2.setChoosed(true);
            bean2.setId(rightList.get(leftPos).get(rightPos).getId());
            bean2.setName(rightList.get(leftPos).get(rightPos).getName());
            bean2.setPos(leftPos);
            intentList.add(bean2);
        } else {
            // Removing clears the flag and deletes only the first pick whose id matches; picks
            // with a null id never match.
            rightList.get(leftPos).get(rightPos).setChoosed(false);
            /*删除*/
            if (intentList != null && intentList.size() > 0) {
                for (int i = 0; i < intentList.size(); i++) {
                    if (intentList.get(i).getId() != null
                            && rightList.get(leftPos).get(rightPos).getId() != null
                            && intentList.get(i).getId().equals(rightList.get(leftPos).get(rightPos).getId())) {
                        intentList.remove(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 通过intent将数据传递出去
     */
    private void setIntentData() {
        Intent intent = new Intent();
        // Copies the picks into an ArrayList because putParcelableArrayListExtra takes that type.
        ArrayList<HomeClassifyListBean.DataBean.RowsBean> classifyList = new ArrayList<>();
        /*已选择的分类*/
        classifyList.addAll(intentList);
        intent.putParcelableArrayListExtra("CHOOSE_CLASSIFY_LIST", classifyList);
        // Finishes with result code 0 and the picks under the same CHOOSE_CLASSIFY_LIST key the
        // activity reads on entry.
        setResult(0, intent);
        finish();
    }


    /**
     * Called after each adapter set-up or change; it registers fresh listeners on every adapter
     * that exists, so an adapter created later still gets one.
     */
    private void initListener() {
        if (leftListAdapter != null) {
            leftListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                    updateLeftData(position);
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                    return false;
                }
            });
        }
        if (rightListAdapter != null) {
            rightListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                    updateRightData(position);
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                    return false;
                }
            });
        }
        if (topClassifyAdapter != null) {
            topClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                    if (intentList != null && intentList.size() > position && intentList.get(position) != null) {
                        // pos names the left entry the pick came from, so its grid item is
                        // unmarked even when another left entry is on screen.
                        int pos = intentList.get(position).getPos();
                        String id = intentList.get(position).getId();
                        /*1. 找到数据源删除指定数据 2. 找到adapter里面的数据源，将指定的id的数据的状态设置为false rightListadapter.setRefreshChooseData(rightpos中的集合)*/
                        if (rightList != null && rightList.size() > pos && rightList.get(pos) != null) {
                            for (int i = 0; i < rightList.get(pos).size(); i++) {
                                if (rightList.get(pos).get(i) != null && rightList.get(pos).get(i).getId() != null && rightList.get(pos).get(i).getId().equals(id)) {
                                    rightList.get(pos).get(i).setChoosed(false);
                                    break;
                                }
                            }
                        }
                        /*更新三级列表*/
                        if (pos == leftPos && rightList != null && rightList.size() > leftPos && rightList.get(leftPos) != null) {
                            rightListAdapter.setRefreshChooseData(rightList.get(leftPos));
                        }
                        // Removed only after the lookups above, which read id and pos from this
                        // bean.
                        intentList.remove(position);
                        QAHelper.setChooseClassifyContentVisibleAndSureBtnTextColor(
                                ChooseClassifyActivity.this,
                                intentList,
                                tv_choose_classify_content,
                                irc_choose_classify,
                                tv_right_toolbar);
                        initTopChoosedAdapter();
                        initListener();
                    }
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                    return false;
                }
            });
        }

    }

}
