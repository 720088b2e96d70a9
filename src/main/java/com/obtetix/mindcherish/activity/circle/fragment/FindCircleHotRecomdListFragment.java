/*
 * Shows, in one adapter, the hot recommended circles for a single label together with a list of
 * circle dynamics. newInstance stores the label id and a JSON list of dynamics as arguments.
 * onCreate reads and parses them. initView binds the adapter, shows the parsed dynamics and, when
 * the network is up, asks the presenter for that label's hot circle list. Presenter callbacks
 * refill the held lists in place and hand them to the adapter, and the dynamics go with a page
 * value kept by the application object.
 */
package com.obtetix.mindcherish.activity.circle.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.circle.adapter.FindCircle2ListAdapter;
import com.obtetix.mindcherish.activity.circle.bean.FindCircleListsBean;
import com.obtetix.mindcherish.activity.circle.bean.FindDynamicCircleBean;
import com.obtetix.mindcherish.activity.circle.contract.FindCircleHotRecomdContract;
import com.obtetix.mindcherish.activity.circle.presenter.FindCircleHotRecomdPresenter;
import com.obtetix.mindcherish.activity.main.helper.RecyclerViewDecorationHelper;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.util.NetworkUtils;
import com.obtetix.mindcherish.util.custom.recycler.FullyLinearLayoutManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FindCircleHotRecomdListFragment extends
        BaseFragmentV4<FindCircleHotRecomdPresenter> implements
        FindCircleHotRecomdContract.View {
    public static final String LABEL_ID = "label_id";
    public static final String DYNAMIC_LIST = "dynamic_list";
    /**
     * Only read by the no-network branch, where a value above 1 allows the toast; it starts at 1.
     */
    private int page = 1;
    private boolean isConnect = false;
    private String labelId = "";
    //热门圈子推荐列表
    private List<FindCircleListsBean.DataBean.RowsBean> circleList = new ArrayList<>();
    //圈子动态
    private String dynamicJson = "";
    private List<FindDynamicCircleBean.DataBean.RowsBean> circleDynamicList = new ArrayList<>();
    private FindCircle2ListAdapter mAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private void initCircleAdapter() {
        if (mAdapter == null) {
            mAdapter = new FindCircle2ListAdapter(getActivity());
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
            recyclerView.setAdapter(mAdapter);
            //此方法用来设置recyclerView 是否支持滑动  后者支持滑动
            RecyclerViewDecorationHelper.setNestedScrolling(recyclerView);
        }
        // Pushes the dynamics parsed in onCreate before any network reply, so they show at once;
        // with no JSON argument this is the field's empty list.
        if (mAdapter != null && circleDynamicList != null) {
            mAdapter.setCircleDynamicList(circleDynamicList, MindApplication
                    .getInstance().getFindDynamicCirclePage());
        }
    }

    private void initCircleListsRequest() {
        boolean networkConnected = NetworkUtils.isConnected();
        if (networkConnected) {
            if (getPresenter() != null) {
                getPresenter().requestHotCircleRecomdListsData(labelId);
            }
        } else {
            //网络总加载失败状态不进行提示
            if (page > 1) {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.no_available_network), Toast.LENGTH_SHORT).show();
            }
        }

    }

    private void initData() {
        if (getArguments() != null) {
            labelId = getArguments().getString(LABEL_ID);
            dynamicJson = getArguments().getString(DYNAMIC_LIST);
        }
        // Null or empty JSON skips parsing and leaves the field's initial empty list in place.
        if (!TextUtils.isEmpty(dynamicJson)) {
            try {
                Gson gson = new Gson();
                // The TypeToken keeps the generic element type, so Gson builds RowsBean objects
                // for each element.
                Type type = new TypeToken<List<FindDynamicCircleBean.DataBean.RowsBean>>() {
                }.getType();
                circleDynamicList = gson.fromJson(dynamicJson, type);
            } catch (Exception e) {
                // If fromJson throws, the assignment never happens, so this clears the list the
                // field already held.
                if (circleDynamicList != null) {
                    circleDynamicList.clear();
                }
            }
        }
    }

    /**
     * Arguments go in a Bundle so the label id and JSON survive the fragment being recreated by
     * the system.
     */
    public static FindCircleHotRecomdListFragment newInstance(String id, String dynamicJson) {
        FindCircleHotRecomdListFragment mFind = new FindCircleHotRecomdListFragment();
        Bundle args = new Bundle();
        args.putString(LABEL_ID, id);
        args.putString(DYNAMIC_LIST, dynamicJson);
        mFind.setArguments(args);
        return mFind;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_find_circle_hot_recomd;
    }

    @Override
    protected void initView() {
        initCircleAdapter();
        initCircleListsRequest();
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsing the arguments here, once per instance creation, fills labelId and
        // circleDynamicList for later use by initView.
        initData();
    }


    @Override
    public void setCircleDynamicListsData(List<FindDynamicCircleBean.DataBean.RowsBean> list) {
        isConnect = false;
        // Refills the existing list instead of swapping it, so the adapter and this fragment keep
        // sharing one list object; a null or empty reply leaves it empty.
        if (circleDynamicList == null) {
            circleDynamicList = new ArrayList<>();
        } else {
            circleDynamicList.clear();
        }
        if (list != null && list.size() > 0) {
            circleDynamicList.addAll(list);
        }
        if (mAdapter != null && circleDynamicList != null) {
            mAdapter.setCircleDynamicList(circleDynamicList, MindApplication
                    .getInstance().getFindDynamicCirclePage());
        }
    }

    @Override
    public void setError() {
        isConnect = false;
    }

    @Override
    public void setHotCircleRecomdListsData(List<FindCircleListsBean.DataBean.RowsBean> list) {
        isConnect = false;
        // Same in-place refill as the dynamics callback; the adapter receives the cleared list
        // even when the reply is null or empty.
        if (circleList == null) {
            circleList = new ArrayList<>();
        } else {
            circleList.clear();
        }
        if (list != null && list.size() > 0) {
            circleList.addAll(list);
        }
        if (mAdapter != null && circleList != null) {
            mAdapter.setCircleList(circleList);
        }
    }
}
