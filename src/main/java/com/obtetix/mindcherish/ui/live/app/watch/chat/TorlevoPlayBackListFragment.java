/*
 * Shows a paged, pull-to-refresh list of articles loaded from the app's article-list endpoint.
 * onCreateView builds the adapter, requests page 1 and then registers the refresh and load-more
 * listeners, which change page and call initPresenter again. A response with code 0 goes to
 * setData, code 2 goes to setNoMoreData, and any other code or a null parse result goes to
 * setDataFailure. The page number, the adapter's refresh flag and the footer state tie each
 * request to how its result is shown.
 */
package com.obtetix.mindcherish.ui.live.app.watch.chat;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.create.CreateArticleBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;
import com.obtetix.mindcherish.ui.adapter.CreateArticleAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_torlevo_playback_list)
public class TorlevoPlayBackListFragment extends Fragment implements OnRefreshListener,OnLoadMoreListener{

    @ViewInject(R.id.irc)
    private IRecyclerView irc;

    @ViewInject(R.id.view_bottom)
    private View view_bottom;

    @ViewInject(R.id.ll_container)
    private LinearLayout llContainer;

    private CreateArticleAdapter adapter;
    /**
     * 1-based page sent as the page parameter; load-more raises it first, and every failure path
     * lowers it again so the same page is retried.
     */
    private int page = 1;
    /**
     * Sent as rows, the number of articles asked for per page.
     */
    private int size = 10;
    private List<CreateArticleBean.DataBean.RowsBean> mList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);     //将view和该类进行关联
        initAdapter();
        initPresenter();
        initListener();
        return view;
    }


    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built once and reused when the view is created again.
        if (adapter == null) {
            adapter = new CreateArticleAdapter(getActivity(), mList, "");
        }
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }

    private void initPresenter() {
        Map<String, String> params = new HashMap<String, String>();
        // Only page changes between calls; the other parameters stay fixed.
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(size));
        params.put("flag_order", "t");
        params.put("flag","ia");
        OkGoUtils.GET(0, Url.logURL + "/v1/article/lists", params, "", new OkGoUtilsInterFace() {
            @Override
            public void onSuccess(Response<String> response, int Fragmenttag) {
                // Skips handling once the fragment is detached, since its views and activity may
                // no longer be usable.
                if (!isAdded()) {
                    return;
                }
                CreateArticleBean bean = new Gson().fromJson(response.body(), new TypeToken<CreateArticleBean>() {
                }.getType());
                irc.setRefreshing(false);
                if (bean != null) {
                    // Code 0 passes the rows to setData, code 2 means no more rows, and other
                    // codes show the message; a body Gson parses to null calls setDataFailure with
                    // an empty message, which rolls back a load-more page without a toast.
                    if (bean.getCode() == 0) {
                        if (bean.getData() != null) {
                            if (bean.getData() != null) {
                                setData(bean.getData().getRows());
                            }
                        }
                    } else if (bean.getCode() == 2) {
                        if (bean.getMsg() != null) {
                            setNoMoreData(bean.getMsg());
                        }
                    } else {
                        if (bean.getMsg() != null) {
                            setDataFailure(bean.getMsg());
                        }
                    }
                } else {
                    setDataFailure("");
                }
            }

            @Override
            public void Error(Response<String> response) {
                if (!isAdded()) {
                    return;
                }
                irc.setRefreshing(false);
                // A failed load-more gives back its page, e.g. page 4 fails and returns to 3, and
                // the footer is hidden.
                if (page > 1) {
                    page--;
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                }
                Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetWorkError() {
                if (!isAdded()) {
                    return;
                }
                irc.setRefreshing(false);
                if (page > 1) {
                    page--;
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                }
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onFinsh() {

            }
        });
    }


    @Override
    public void onRefresh() {
        if (adapter != null) {
            adapter.getPageBean().setRefresh(true);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        irc.setLoadMoreEnabled(true);
        page = 1;
        initPresenter();
    }

    @Override
    public void onLoadMore(View loadMoretView) {
        // Unlike refresh, load-more always requests the next page; paging stops only when the
        // server answers with code 2, which setNoMoreData handles.
        if (adapter != null) {
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        page = page + 1;
        initPresenter();
    }

    public void setData(List<CreateArticleBean.DataBean.RowsBean> data) {
        if (page == 1) {
            mList.clear();
        }
        mList.addAll(data);
        // Only a non-empty page updates the adapter, replacing its rows on refresh and appending
        // otherwise; an empty page 1 clears the adapter's list, and an empty later page leaves it
        // as it is.
        if (data.size() > 0) {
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
        } else {
            if (page == 1) {
                adapter.getAll().clear();
            }
        }
        // The empty state depends on the adapter's total rows, so an empty later page still shows
        // the content view.
        if (adapter.getSize() <= 0) {
            // 请求成功，但暂无数据
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "", "", irc);
        }
    }

    public void setDataFailure(String failureMsg) {
        // Besides the toast, this undoes the load-more increment so the failed page is asked for
        // again.
        if (page > 1) {
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
        if (!TextUtils.isEmpty(failureMsg)) {
            Toast.makeText(getActivity(), failureMsg, Toast.LENGTH_SHORT).show();
        }
    }

    public void setNoMoreData(String failureMsg) {

        // After page 1, the no-more answer turns load-more off and shows the fixed no-more text if
        // a message came; on page 1 it shows the empty state with the no_more_request tag.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(failureMsg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            // 没有更多数据
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "", "", irc);
        }
    }

}
