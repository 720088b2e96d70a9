/*
 * A two-pane category picker overlay: a left list of top-level categories fetched from
 * classify/lists with pid 0, and a two-column right grid of the children of the selected left row.
 * setVisibility(int, RinkBean, String) stores the previous selection in temp, binds the child
 * views and requests the left data. On success, that request restores leftPos from temp, reserves
 * one null slot per left row in rightList and requests the right data. The right response builds
 * the parent entry, a null spacer and the children, marks entries matching temp, then rebuilds
 * both adapters and their listeners. Closing through setVisibility_Type(GONE, type) cancels both
 * request tags and reports a RinkBean for that close type to the DissMissListener.
 */
package com.obtetix.mindcherish.activity.search.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;
import com.obtetix.mindcherish.ui.adapter.ChooseClassifyLeftListAdapter;
import com.obtetix.mindcherish.ui.adapter.ChooseClassifyRightListAdapter;
import com.obtetix.mindcherish.util.custom.recycler.FullyGridLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyView extends FrameLayout {
    /**
     * Close-type codes passed to setVisibility_Type. viewGone maps each code to a different
     * RinkBean for the listener.
     */
    public final static int ItemCLick = 1;
    public final static int QingKongCLick = 2;
    public final static int BlankCLick = 3;//容器大小点击 
    public final static int OutSideCLick = 4;//外侧点击
    public final static int TwiceItemCLick = 5;//二次点击item 相当于取消
    private static final String TAG = "ClassifyView";
    private TextView qingkong;
    private IRecyclerView irc_left;
    private IRecyclerView irc_right;
    private DissMissListener missListener;
    private View view;
    private List<HomeClassifyListBean.DataBean.RowsBean> leftList = new ArrayList<>();
    /**
     * One child list per left index. Slots start as null from initRightData and are filled once by
     * a successful right response.
     */
    private List<List<HomeClassifyListBean.DataBean.RowsBean>> rightList = new ArrayList<>();
    /**
     * Index of the left row currently shown. It indexes both leftList and rightList.
     */
    private int leftPos = 0;
    private ChooseClassifyLeftListAdapter leftListAdapter;
    private ChooseClassifyRightListAdapter rightListAdapter;
    /**
     * The right-grid entry tapped last. viewGone reads its name and id for ItemCLick.
     */
    private HomeClassifyListBean.DataBean.RowsBean itemBean;
    private String tag = "";
    private String selectType = "";//选择类型
    /**
     * Selection passed in by setVisibility. It restores leftPos, marks the matching entries as
     * chosen, and is returned, modified, on BlankCLick and OutSideCLick.
     */
    private RinkBean temp;
    private Context mContext;
    /**
     * Reused for every right response: it is cleared and refilled each time, and this same
     * instance is what gets stored into rightList.
     */
    private List<HomeClassifyListBean.DataBean.RowsBean> dataList = new ArrayList<>();

    /**
     * Neither mContext nor view is set here. setVisibility(int, RinkBean, String) relies on view,
     * which only the AttributeSet constructor inflates.
     */
    public ClassifyView(Context context) {
        super(context);
    }

    public ClassifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Inflating with this as the root attaches classify_view as children and returns this
        // FrameLayout, so view is the container itself.
        view = inflate(getContext(), R.layout.classify_view, this);

    }

    /**
     * Runs on every setVisibility call and replaces the earlier listeners rather than adding to
     * them.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initEvent() {
        qingkong.setOnClickListener(view -> {
            setVisibility_Type(View.GONE, QingKongCLick);
        });
        irc_right.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The down coordinates are kept in fields because the matching up arrives in a
                // later onTouch call.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    scrollX = event.getX();
                    scrollY = event.getY();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (v.getId() != 0)
                        if (Math.abs(scrollX - event.getX()) <= 5 && Math.abs(scrollY - event.getY()) <= 5) {
                            setVisibility_Type(GONE, BlankCLick);
                        }
                }
                // Returning false leaves the event to the RecyclerView, so scrolling and item taps
                // still work.
                return false;
            }
        });

    }

    float scrollX;
    float scrollY;

    /**
     * 初始化布局
     */
    private void initLayout() {
        qingkong = (TextView) view.findViewById(R.id.qingkong);
        irc_left = (IRecyclerView) view.findViewById(R.id.irc_left);
        irc_right = (IRecyclerView) view.findViewById(R.id.irc_right);
        // The grid stays hidden until a right response succeeds and makes it visible.
        irc_right.setVisibility(View.GONE);
    }

    /**********************************************************************************************
     * ****************************** 初始化 Adapter
     **********************************************************************************************
     */
    private void initLeftAdapter() {
        irc_left.setRefreshEnabled(false);
        irc_left.setLoadMoreEnabled(false);
        irc_left.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built on the first call. Later calls mark leftPos and push the newly
        // fetched leftList into the existing adapter.
        if (leftListAdapter == null) {
            leftListAdapter = new ChooseClassifyLeftListAdapter(mContext, leftList, tag);
        } else {
            leftListAdapter.setRefreshData(leftPos);
            leftListAdapter.setRefreshDataV1(leftList);
        }
        irc_left.setAdapter(leftListAdapter);
    }

    private void initRightAdapter() {
        irc_right.setLayoutManager(new FullyGridLayoutManager(mContext, 2));
        // The adapter is built only once, from the first child list. setRefreshChooseData below
        // pushes the current leftPos's list on every call, so leftPos must be within rightList.
        if (rightListAdapter == null)
            rightListAdapter = new ChooseClassifyRightListAdapter(mContext, rightList.get(leftPos), tag);
        irc_right.setAdapter(rightListAdapter);
        rightListAdapter.setRefreshChooseData(rightList.get(leftPos));
    }
    /**********************************************************************************************
     * ****************************** 添加监听
     **********************************************************************************************
     */
    private void initListener() {
        // Listeners are attached only to adapters that already exist, which is why this runs after
        // each right response.
        if (leftListAdapter != null)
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
        if (rightListAdapter != null) {
            rightListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                    String rightId = "";
                    String rightName = "";
                    if (rightList != null && rightList.size() > leftPos && rightList.get(leftPos) != null && rightList.get(leftPos).size() > position
                            && rightList.get(leftPos).get(position) != null) {
                        if (rightList.get(leftPos).get(position).getId() != null) {
                            rightId = rightList.get(leftPos).get(position).getId();
                        }
                        if (rightList.get(leftPos).get(position).getName() != null) {
                            rightName = rightList.get(leftPos).get(position).getName();
                        }
                    }
                    // Position 1 is the null spacer inserted after the parent entry, so taps on it
                    // are ignored. Entries without an id are also ignored.
                    if (position == 1) {

                    } else if (!TextUtils.isEmpty(rightId)) {
                        itemBean = rightListAdapter.get(position);
                        // Tapping an entry that is already chosen clears it and closes with
                        // TwiceItemCLick. Otherwise the entry becomes chosen and closes with
                        // ItemCLick.
                        if (itemBean.isSearchChoosed()) {
                            itemBean.setSearchChoosed(false);
                            setVisibility_Type(View.GONE, TwiceItemCLick);
                        } else {
                            itemBean.setSearchChoosed(true);
                            setVisibility_Type(View.GONE, ItemCLick);
                        }
                    } else {

                    }
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                    return false;
                }
            });
        }
    }

    /**
     * A position out of range, a null row or a row without an id sends no request, so the right
     * grid keeps its earlier content.
     */
    private void initPresenterRight(int position) {
        String id = "";
        String name = "";
        if (leftList != null && leftList.size() > position && leftList.get(position) != null) {
            if (leftList.get(position).getId() != null) {
                id = leftList.get(position).getId();
            }
            if (leftList.get(position).getName() != null) {
                name = leftList.get(position).getName();
            }
        }
        if (!TextUtils.isEmpty(id)) {
            requestRightData(id, name);
        }
    }

    /**
     * 创建数据，用于存放右边布局，每个左侧分类先占一个空位
     */
    private void initRightData() {
        // Inserts null at each index, so for 3 left rows an empty rightList becomes [null, null,
        // null].
        if (leftList != null && leftList.size() > 0) {
            for (int i = 0; i < leftList.size(); i++) {
                rightList.add(i, null);
            }
        }
    }

    private void updateLeftData(int position) {
        // leftPos is set before the request, so the response writes into this row's slot.
        leftPos = position;
        initPresenterRight(leftPos);
    }

    //view 消失后回传内容
    private void viewGone(int type) {
        // rinkBean stays null for ItemCLick without a tapped entry, or for BlankCLick and
        // OutSideCLick without temp. The listener then receives null.
        RinkBean rinkBean = null;
        if (ItemCLick == type) {
            if (itemBean != null) {
                rinkBean = new RinkBean();
                rinkBean.setName(itemBean.getName());
                rinkBean.setLeftPos(leftPos);
                rinkBean.setId(itemBean.getId());
            }
        } else if (QingKongCLick == type) {
            // Clear and second-tap both send a fresh bean with request true, left index 0, and no
            // id or name.
            rinkBean = new RinkBean();
            rinkBean.setRequest(true); //request
            rinkBean.setLeftPos(0);
        } else if (BlankCLick == type) {
            // Hands back the same object given to setVisibility, with request false and the
            // current left index.
            if (temp != null) {
                rinkBean = temp;
                rinkBean.setRequest(false);
                rinkBean.setLeftPos(leftPos);
            }
        } else if (OutSideCLick == type) {
            if (temp != null) {
                rinkBean = temp;
                rinkBean.setRequest(false);
                rinkBean.setLeftPos(leftPos);
            }
        } else if (TwiceItemCLick == type) {
            rinkBean = new RinkBean();
            rinkBean.setRequest(true); //request
            rinkBean.setLeftPos(0);
        }
        if (missListener != null) missListener.backBean(rinkBean);
    }

    /**********************************************************************************************
     * ****************************** 请求数据
     **********************************************************************************************
     */
    public void requestLeftData() {
        Map<String, String> params = new HashMap<>();
        // pid 0 selects the top-level categories. requestRightData uses the same endpoint with a
        // parent id.
        params.put("pid", String.valueOf(0));
        // The "leftData" tag lets setVisibility_Type cancel this call when the overlay closes.
        OkGoUtils.GET(0, Url.logURL + "/v1/classify/lists", params, "leftData", new OkGoUtilsInterFace() {
            @Override
            public void onSuccess(Response<String> response, int ssoid) {
                HomeClassifyListBean bean = new Gson().fromJson(response.body(), new TypeToken<HomeClassifyListBean>() {
                }.getType());
                if (bean != null) {
                    // Only code 0 with non-null rows counts as success. Any other response shows
                    // its msg when present.
                    if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {
                        if (leftList != null) {
                            leftList.clear();
                        }
                        // The clear above empties the old list object. leftList then points to the
                        // freshly parsed rows.
                        leftList = bean.getData().getRows();
                        // Reopening with a saved selection returns to its left row; otherwise the
                        // first row is used.
                        if (temp == null) {
                            leftPos = 0;
                        } else {
                            leftPos = temp.getLeftPos();
                        }
                        initRightData();
                        initPresenterRight(leftPos);
                    } else {
                        if (bean.getMsg() != null)
                            ToastUtils.showShort(bean.getMsg());
                    }
                } else {
                    ToastUtils.showShort("数据为空");
                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }

            @Override
            public void onNetWorkError() {
                ToastUtils.showShort("网络异常");
            }

            @Override
            public void Error(Response<String> response) {
                ToastUtils.showShort(response.message());
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    public void requestRightData(String id, String name) {
        Map<String, String> params = new HashMap<>();
        params.put("pid", id);
        OkGoUtils.GET(0, Url.logURL + "/v1/classify/lists", params, "rightData", new OkGoUtilsInterFace() {
            @Override
            public void onSuccess(Response<String> response, int ssoid) {
                HomeClassifyListBean bean = new Gson().fromJson(response.body(), new TypeToken<HomeClassifyListBean>() {
                }.getType());
                if (bean != null) {
                    if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {
                        List<HomeClassifyListBean.DataBean.RowsBean> data = bean.getData().getRows();
                        if (dataList != null) {
                            dataList.clear();
                        }
                        // Builds [parent, null, children...]. For parent A with children B and C
                        // the list is [A, null, B, C], which is why index 1 is skipped on tap.
                        if (id != null) {
                            HomeClassifyListBean.DataBean.RowsBean itemBean = new HomeClassifyListBean.DataBean.RowsBean();
                            itemBean.setId(id);
                            itemBean.setName(name);
                            dataList.add(itemBean);
                            dataList.add(null);
                        }
                        if (dataList != null) {

                            // Marks the parent entry when its id equals the saved id. get(0) is
                            // present because initPresenterRight only calls with a non-empty id.
                            if (temp != null && dataList.get(0).getId().equals(temp.getId())) {
                                dataList.get(0).setSearchChoosed(true);
                            }
                            if (data != null && data.size() > 0) {
                                // Children whose id matches temp are marked chosen. Null children
                                // are still appended, so indices stay aligned with the response.
                                for (HomeClassifyListBean.DataBean.RowsBean itemBean : data) {
                                    if (itemBean != null) {
                                        if (temp != null) {
                                            if (itemBean.getId().equals(temp.getId()))
                                                itemBean.setSearchChoosed(true);
                                        }
                                    }
                                    dataList.add(itemBean);
                                }
                            }
                        }
                        // Writes the slot only while it is null or empty, so each left row keeps
                        // its first loaded list.
                        if (rightList != null && rightList.size() > leftPos && (rightList.get(leftPos) == null || (rightList.get(leftPos) != null && rightList.get(leftPos).size() <= 0))) {
                            rightList.set(leftPos, dataList);
                        }
                        // Order matters: initListener needs both adapters to exist, and
                        // leftListAdapter is only non-null after initLeftAdapter.
                        initRightAdapter();
                        initLeftAdapter();
                        leftListAdapter.setRefreshData(leftPos);
                        irc_right.setVisibility(View.VISIBLE);
                        initListener();
                    } else {
                        if (bean.getMsg() != null)
                            ToastUtils.showShort(bean.getMsg());
                    }
                } else {
                    ToastUtils.showShort("数据为空");
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }

            @Override
            public void onNetWorkError() {
                ToastUtils.showShort("网络异常");

            }

            @Override
            public void Error(Response<String> response) {
                ToastUtils.showShort(response.message());
            }

            @Override
            public void onFinsh() {
            }
        });
    }

    /*********************************** 接口 **********************************************/
    public interface DissMissListener {
        public void backBean(RinkBean bean);
    }

    /**
     * 单纯的View消失后调用此监听回传参数
     */
    public void setDissMissListener(DissMissListener missListener) {
        this.missListener = missListener;
    }

    /**********************************************************************************************
     * ****************************** updateView
     **********************************************************************************************
     */
    /**
     * 设置显示状态并初始化布局、请求数据
     */
    public void setVisibility(int visibility, RinkBean bean, String selectType) {
        super.setVisibility(visibility);
        // temp must be set before requestLeftData, because that request's success reads it to pick
        // leftPos.
        this.temp = bean;
        this.selectType = selectType;
        initLayout();
        requestLeftData();
        initEvent();
    }

    /**
     * 修改View的显示隐藏状态
     */
    public void setVisibility_Type(int visibility, int type) {
        super.setVisibility(visibility);
        // Only GONE cancels both in-flight requests and reports to the listener. Other visibility
        // values just change visibility.
        if (visibility == GONE) {
            if (OkGo.getInstance() != null) {
                OkGo.getInstance().cancelTag("leftData");
                OkGo.getInstance().cancelTag("rightData");
                viewGone(type);
            }
        }
    }

    /**********************************************************************************************
     * ****************************** bean
     **********************************************************************************************
     */
    public static class RinkBean implements Serializable {
        private String name;
        private String id;
        private int leftPos;
        private boolean isSelect;
        /**
         * true from the clear and second-tap closes, false from blank and outside taps. ItemCLick
         * leaves the default false.
         */
        private boolean isRequest;

        public RinkBean() {
        }

        public RinkBean(int leftPos) {
            this.leftPos = leftPos;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getLeftPos() {
            return leftPos;
        }

        public void setLeftPos(int leftPos) {
            this.leftPos = leftPos;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isRequest() {
            return isRequest;
        }

        public void setRequest(boolean request) {
            isRequest = request;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
