/*
 * Shows a paged feed of recommended questions, user batches and zone entries fetched from the
 * quality list endpoint, with pull-to-refresh and load-more. Refresh resets the page to 1 and
 * replaces the rows; load-more bumps the page and appends, stepping the page back on failure. A
 * single isConnect flag keeps one feed or follow request in flight at a time. Each result handler
 * clears the flag before touching the view. Adapter callbacks drive follow/unfollow and a filter
 * popup, and their successes either update adapter rows in place or reload the whole list.
 */
package com.obtetix.mindcherish.ui.qa.tab.recommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BasePagerFragment;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;
import com.obtetix.mindcherish.ui.custom.headerRecyclerview.RecyclerViewNoBugLinearLayoutManager;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.StringUtil;
import com.obtetix.mindcherish.util.popup.CustomFilterPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The layout comes from the ContentView annotation, and the fields marked ViewInject are filled
 * when onCreateView calls the xUtils inject.
 */
@ContentView(R.layout.fragment_recyclerview)
public class QuestionRecommendListFragment extends BasePagerFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Stays null until the inject call in onCreateView has run.
     */
    @ViewInject(R.id.irc)
    IRecyclerView irc;
    View view;
    private QAquestionRecommendAdapter adapter;
    /**
     * One-based page number of the last requested page. It is raised before a load-more request
     * and lowered again when that page fails.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    /**
     * Set before a feed or follow request and cleared by every handler of its result. While it is
     * true, refresh and load-more do nothing and new feed or follow requests are dropped.
     */
    private boolean isConnect = false;
    /**
     * Handed to the adapter only when the adapter is first built.
     */
    private List<QuestionRecommendListsBean.DataBean.Rows> mList = new ArrayList<>();
    private int tabPos = 0;
    private CustomFilterPopupWindow popupWindow;
    /**
     * Holds the type string from the latest follow click, so the follow success handler can pick
     * which adapter update to run.
     */
    private String attentionType = "0";

    /**
     * Anchor view for the filter popup.
     */
    @ViewInject(R.id.ll_container)
    LinearLayout ll_container;

    /**
     * Both values go into the arguments bundle, but only "pos" is read back, by initIntent.
     */
    public static QuestionRecommendListFragment newInstance(int tabPos, String id) {
        QuestionRecommendListFragment fragmentSteps = new QuestionRecommendListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", tabPos);
        bundle.putString("id", id);
        fragmentSteps.setArguments(bundle);
        return fragmentSteps;
    }


    /**
     * Nothing happens here; the first page is requested from initView when the view is created.
     */
    @Override
    public void fetchData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inject must run before initView, because initAdapter and initListener use irc.
        view = x.view().inject(this, inflater, container);
        initView();

        return view;

    }

    /**
     * The order matters: tabPos must be read before the adapter gets it, and initPresenter sends
     * the first request with page still 1.
     */
    protected void initView() {
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    private void initAdapter() {
        irc.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));
        // When the view is recreated, the existing adapter and its rows are reattached to the new
        // list instead of being rebuilt.
        if (adapter == null) {
            adapter = new QAquestionRecommendAdapter(getActivity(), mList, "qa_question");
        }
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
        adapter.setTabPos(tabPos);
    }

    private void initIntent() {
        // Without arguments, tabPos stays 0.
        if (getArguments() != null) {
            tabPos = getArguments().getInt("pos");
        }
    }

    private void initListener() {
        if (irc != null) {
            irc.setOnRefreshListener(this);
            irc.setOnLoadMoreListener(this);
        }

        if (adapter != null) {
            adapter.setListener(new QAquestionRecommendAdapter.BottomGoodClickListener() {
                @Override
                public void addAttentionClick(int hasAttention, String authorId, String type) {
                    if (MindApplication.getInstance().isLogin()) {
                        // Recorded even when a request is already in flight and this click is
                        // dropped by initPresenterAddAttention.
                        attentionType = type;
                        initPresenterAddAttention(hasAttention, authorId);
                    } else {
                        SkipHelper.login3(getActivity(), 1);
                    }
                }

                @Override
                public void setGoodClick(String myScore, String id) {

                }

                @Override
                public void setShowFilter(final String expertId, final String archiveId, String nickName) {
                    if (MindApplication.getInstance().isLogin()) {
                        showChoosePopupWindow(expertId, archiveId, nickName);
                    } else {
                        SkipHelper.login3(getActivity(), 1);
                    }
                }

            });
        }

    }


    /**
     * If a request is in flight, the spinner is stopped and nothing else happens. Otherwise the
     * refresh flag makes setFeedListsData replace the rows instead of appending. The footer is
     * hidden and load-more turned back on, undoing what setNoMore switched off.
     */
    @Override
    public void onRefresh() {
        if (irc != null) {
            if (isConnect) {
                irc.setRefreshing(false);
                return;
            }
            if (adapter != null) {
                adapter.getPageBean().setRefresh(true);
            }
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            irc.setLoadMoreEnabled(true);
            page = 1;
            initPresenter();
        }
    }

    /**
     * Unlike onRefresh, irc is used here without a null check.
     */
    @Override
    public void onLoadMore(View loadMoreView) {
        if (isConnect) {
            return;
        }
        if (adapter != null) {
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page is raised before the request. For example, page 2 becomes 3; if page 3 fails,
        // setError brings it back to 2.
        page++;
        initPresenter();
    }

    /**
     * The flag is set before the request is sent, so a second call made before the result arrives
     * is ignored.
     */
    private void initPresenter() {
        if (!isConnect) {
            isConnect = true;
            requestFeedListsData(page);
        }
    }

    private void initPresenterAddAttention(int hasAttention, String authorId) {
        if (!isConnect) {
            isConnect = true;
            requestAddAttentionData(hasAttention, authorId);
        }
    }

    public void requestAddAttentionData(final int hasAttention, String authorId) {
        Map<String, String> params = new HashMap<>();
        String url = "";
        // A value of 1 unfollows through the delete endpoint; any other value follows through the
        // add endpoint.
        if (hasAttention == 1) {
            url = "/v1/attention/delete";
        } else {
            url = "/v1/attention/add";
        }
        params.put("id", authorId);
        params.put("type", "user");
        OkGoUtils.POST(0, Url.logURL + url, params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                // A null or empty body parses to null and takes the "数据为空" branch.
                final Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean respanse = gson.fromJson(response.body(), type);
                if (respanse != null) {
                    if (respanse.getCode() == 0) {
                        // The new state is the inverse of the old one. For example, hasAttention 1
                        // sends delete and passes state 0; hasAttention 0 sends add and passes
                        // state 1.
                        int state = (hasAttention > 0 ? 0 : 1);
                        setAddAttentionData(state);
                    } else {
                        // A non-zero code with no message ends without a toast; isConnect is
                        // still cleared on that path.
                        if (respanse.getMsg() != null) {
                            setAddAttentionErrorData(respanse.getMsg());
                        } else {
                            isConnect = false;
                        }
                    }
                } else {
                    setAddAttentionErrorData("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                setAddAttentionErrorData(response.message());
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {
                setAddAttentionErrorData("网络异常");
            }
        });

    }

    /**
     * The parameter shadows the field, which is why the null-message branch below uses the
     * qualified field.
     */
    public void requestFeedListsData(int page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // Each request asks for a fixed 10 rows.
        params.put("rows", String.valueOf(10));
        params.put("types", "expert_question_recommend,user_batch_recommend,zone_add");
        OkGoUtils.GET(0, Url.logURL + "/v1/quality/lists", params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                final Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<QuestionRecommendListsBean>() {
                }.getType();
                QuestionRecommendListsBean respanse = gson.fromJson(response.body(), type);
                if (respanse != null) {
                    // Code 0 carries rows, code 2 is treated as the end of the list, and any other
                    // code counts as an error.
                    if (respanse.getCode() == 0) {
                        if (respanse.getData() != null && respanse.getData().getRows() != null) {
                            setFeedListsData(respanse.getData().getRows());
                        }
                    } else if (respanse.getCode() == 2) {
                        setNoMore(respanse.getMsg());
                    } else {
                        // A failing code with a null message leaves the view unchanged and does
                        // not reach setError; isConnect is cleared and the page number restored.
                        if (respanse.getMsg() != null) {
                            setError(respanse.getMsg());
                        } else {
                            isConnect = false;
                            if (QuestionRecommendListFragment.this.page > 1) {
                                QuestionRecommendListFragment.this.page--;
                            }
                        }
                    }
                } else {
                    setError("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                setError(response.message());
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {
                setError("网络异常");
            }
        });
    }

    /**
     * Sent without checking or setting isConnect. A failing code with a null message shows
     * nothing.
     */
    public void requestFilterArchiveData(String archive_id) {
        Map<String, String> params = new HashMap<>();
        params.put("filtered_id", archive_id);
        OkGoUtils.POST(0, Url.logURL + "/v1/filter_archive/add", params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                final Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean respanse = gson.fromJson(response.body(), type);
                if (respanse != null) {
                    if (respanse.getCode() == 0) {
                        // On success, the archive id is handed to the adapter to update its rows
                        // in place.
                        setFilterArchiveAddData(archive_id);
                    } else {
                        if (respanse.getMsg() != null) {
                            setFilterArchiveAddFailure(respanse.getMsg());
                        }
                    }
                } else {
                    setFilterArchiveAddFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                setFilterArchiveAddFailure(response.message());
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {
                setFilterArchiveAddFailure("网络异常");
            }
        });
    }

    /**
     * Sent without checking or setting isConnect. On success, the whole list is reloaded from page
     * 1 through setFilterUserAddData.
     */
    public void requestFilterUserData(String expert_id) {
        Map<String, String> params = new HashMap<>();
        params.put("filtered_id", expert_id);
        params.put("filter_type", "expert_question");
        OkGoUtils.POST(0, Url.logURL + "/v1/filter_user/add", params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                final Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean respanse = gson.fromJson(response.body(), type);
                if (respanse != null) {
                    if (respanse.getCode() == 0) {
                        setFilterUserAddData();
                    } else {
                        if (respanse.getMsg() != null) {
                            setFilterUserAddFailure(respanse.getMsg());
                        }
                    }
                } else {
                    setFilterUserAddFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                setFilterUserAddFailure(response.message());
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {
                setFilterUserAddFailure("网络异常");
            }
        });
    }


    /**
     * 点击弹出框
     */
    private void showChoosePopupWindow(final String expertId, final String archiveId, String nickName) {
        // A new popup is built on each call and shown at the bottom centre over ll_container.
        popupWindow = new CustomFilterPopupWindow(getActivity(), expertId, archiveId, nickName);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(ll_container, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // 菜单item的点击事件
        popupWindow.setOnPopupClickListener(new CustomFilterPopupWindow.OnPopupClickListener() {
            @Override
            public void setSkipClickListener(int type) {
                // Type 0 filters the archive, type 1 filters the expert, and any other value opens
                // the report page for the archive.
                if (type == 0) {
                    requestFilterArchiveData(archiveId);
                } else if (type == 1) {
                    requestFilterUserData(expertId);
                } else {

                    SkipHelper.skipReportAddWebDetail(getActivity(), archiveId);
                }
            }
        });
    }

    /**
     * 初始化IRecyclerView数据
     *
     */
    public void setFeedListsData(List<QuestionRecommendListsBean.DataBean.Rows> data) {
        // The flag is cleared first, so a refresh or load-more triggered by this update is not
        // blocked.
        isConnect = false;
        if (data != null && data.size() > 0) {
            limit += 10;
            // 刷新时替换全部数据
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(data);
            } else {
                if (data.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(data);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }

            }

        } else if (page == 1) {
            irc.setRefreshing(false);
            adapter.getAll().clear();
        } else {
            // An empty later page only shows the end footer; the page number is not stepped back.
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }

        // The state view depends on the adapter's row count after the update, not on this response
        // alone.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "qa_question", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "qa_question", "", irc);
        }
    }

    /**
     * 初始化没有更多数据
     */
    public void setNoMore(String msg) {
        // For code 2, the page is not stepped back. Load-more stays off until onRefresh turns it
        // back on.
        isConnect = false;
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            // The toast shows the no_more string resource, not the server message, and only when
            // the message is non-empty.
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (adapter != null && irc != null) {
                adapter.getPageBean().setRefresh(false);
                irc.setRefreshing(false);
                // An empty first page also disables pull-to-refresh. Only a direct onRefresh call,
                // such as after a user filter, reloads it.
                irc.setRefreshEnabled(false);
                irc.setLoadMoreEnabled(false);
            }
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "qa_question", "", irc);
        }
    }

    public void setError(String msg) {
        isConnect = false;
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
        // A failed first page wipes the rows already shown before the error view is set.
        if (adapter != null) {
            adapter.clear();
        }
        // The server or network message is passed to the error view.
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "qa_question", "", irc);
    }

    public void setAddAttentionData(int state) {
        isConnect = false;
        // Rows from user batch recommendations use a separate adapter update from single-author
        // rows.
        if (attentionType.equals("user_batch_recommend")) {
            adapter.setRefreshBatchRecomdUserAttentionData(state);
        } else {
            adapter.setRefreshAddAttentionData(state);
        }
    }

    public void setAddAttentionErrorData(String msg) {
        isConnect = false;
        // Empty or null messages are dropped without a toast.
        if (!TextUtils.isEmpty(msg)) {
            StringUtil.showCenterToast(msg);
        }
    }

    public void setFilterArchiveAddData(String archive_id) {
        isConnect = false;
        if (adapter != null) {
            adapter.setRefreshFilterArchiveAddData(archive_id);
        }
    }

    public void setFilterArchiveAddFailure(String msg) {
        isConnect = false;
        if (!TextUtils.isEmpty(msg)) {
            StringUtil.showCenterToast(msg);
        }
    }

    public void setFilterUserAddData() {
        isConnect = false;
        // isConnect is cleared first so the guard in onRefresh does not return early. onRefresh
        // then resets page to 1 and reloads the list.
        onRefresh();
    }

    public void setFilterUserAddFailure(String msg) {
        isConnect = false;
        if (!TextUtils.isEmpty(msg)) {
            StringUtil.showCenterToast(msg);
        }
    }

}
