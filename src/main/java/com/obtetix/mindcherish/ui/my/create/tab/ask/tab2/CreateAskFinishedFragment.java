/*
 * Shows a paged list of question rows in an IRecyclerView and lets a logged-in user toggle a
 * "good" score on a row. initView reads the arguments, builds the adapter, requests page 1 and
 * then attaches listeners. Pull-to-refresh resets page to 1 and load-more increments it, and each
 * sends the same url, user id and tag to the presenter. The presenter calls back into setData,
 * setNoMore or setError, which use the adapter's page bean refresh flag and the page counter to
 * replace, append or clear rows. The isConnect flag lets one score request run at a time.
 */
package com.obtetix.mindcherish.ui.my.create.tab.ask.tab2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.animation.ScaleInAnimation;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.create.CreateAskFinishedBean;
import com.obtetix.mindcherish.ui.adapter.CreateAskFinishedAdapter;
import com.obtetix.mindcherish.ui.helper.CreateHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class CreateAskFinishedFragment extends BaseFragmentV4<CreateAskFinishedPresenter> implements CreateAskFinishedContract.View, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.view_bottom)
    View view_bottom;
    private CreateAskFinishedAdapter adapter;
    /**
     * Page number sent to the server; page 1 means a first load or refresh, higher means
     * load-more, and the callbacks branch on it.
     */
    private int page = 1;
    private int limit = 10;
    private String url ="";
    private List<CreateAskFinishedBean.DataBean.RowsBean> rowsBeanList = new ArrayList<>();
    private String titles = "";
    private String userId = "";
    private String tag = "";
    /**
     * True while a score request is in flight; setScoreData, setScoreDataFailure and setError
     * clear it.
     */
    private boolean isConnect = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected void initView() {
        // Order matters: the arguments must be read before the adapter receives tag and before the
        // first request uses url and userId, and the listener needs the adapter to exist already.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    private void initAdapter() {
        // Drops rows left in the field by an earlier initView before the list goes to a new
        // adapter.
        if(rowsBeanList != null){
            rowsBeanList.clear();
        }


        irc.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new CreateAskFinishedAdapter(getActivity(), rowsBeanList,tag);


        adapter.openLoadAnimation(new ScaleInAnimation());

        irc.setAdapter(adapter);
    }

    private void initIntent() {
        if(getArguments() != null){
            titles = getArguments().getString("titles");
            tag = getArguments().getString("tag");
            userId = getArguments().getString("userId");
            url = getArguments().getString("url");
        }
        // An empty or missing userId falls back to the logged-in user's id, and an empty url falls
        // back to one derived from titles.
        if(TextUtils.isEmpty(userId)){
            userId = "" + MindApplication.getInstance().getUserid();
        }

        if(TextUtils.isEmpty(url)){
            url = CreateHelper.getCreateRequestUrl(getActivity(),titles);
        }
    }



    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);

        if (adapter != null) {
            adapter.setListener(new CreateAskFinishedAdapter.BottomGoodClickListener() {
                @Override
                public void setGoodClick(String myScore, String identify) {
                    if(MindApplication.getInstance().isLogin()){
                        initPresenterScore(myScore,identify);
                    }else{
                        SkipHelper.login3(getActivity(), 0);
                    }
                }
            });
        }
    }

    private void initPresenter() {
        if (getPresenter() != null) {
            // Sends whatever page holds now; refresh and load-more set page before calling this.
            getPresenter().requestPresenterData(url, page, userId,tag);
        }


    }

    private void initPresenterScore(String myScore, String identify) {
        if (getPresenter() != null) {
            // ignore further clicks while a score request is running
            if(!isConnect){
              isConnect = true;
                getPresenter().requestPresenterScoreData(myScore,identify);
            }
        }
    }


    /**
     * The values travel in the arguments Bundle and are read back in initIntent, where an empty
     * userIds or urls is replaced by a default.
     */
    public static CreateAskFinishedFragment newInstance(String titles, String tag,String userIds,String urls) {
        CreateAskFinishedFragment fragment = new CreateAskFinishedFragment();

        Bundle bundle = new Bundle();
        bundle.putString("titles",titles);
        bundle.putString("tag",tag);
        bundle.putString("userId",userIds);
        bundle.putString("url",urls);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Clears the refresh flag so setData appends rather than replaces, then requests the next
     * page; if that request fails, setError steps page back.
     */
    public void initLoadMore(){
        irc.setLoadMoreEnabled(true);
        if (adapter != null)adapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        page++;
        initPresenter();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        initLoadMore();
    }

    @Override
    public void onRefresh() {
        if (irc != null) {

            if (adapter != null) {
                adapter.getPageBean().setRefresh(true);
            }
            // Sets the refresh flag and resets page to 1 so setData replaces every row instead of
            // appending.
            irc.scrollToPosition(0);
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            page = 1;
            initPresenter();

        }
    }


    @Override
    public void setData(List<CreateAskFinishedBean.DataBean.RowsBean> data) {
        if (data != null && data.size() > 0) {
            limit+=10;

            // The refresh flag set by onRefresh or initLoadMore decides between replacing and
            // appending.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(data);

            } else if(data.size() > 0){
                irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);

                adapter.addAll(data);
            }

            else{
                irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        } else {
            // An empty page 1 clears the list, while an empty later page leaves the shown rows
            // untouched.
            if (page == 1) {
                irc.setRefreshing(false);
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }

        // Whichever branch ran, the empty or filled state is then taken from the adapter's size.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "ask","" ,irc);
        }else{
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "ask","" ,irc);
        }
    }


    /**
     * Any list failure also releases the score click guard; a failed later page keeps the rows, any
     * other failure empties the list before showing the error state.
     */
    @Override
    public void setError(String msg) {
        isConnect = false;
        irc.setRefreshing(false);
        // A failed later page keeps the rows already shown and can be loaded again.
        if (page > 1) {
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if(!TextUtils.isEmpty(msg)){
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if(adapter != null){
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "ask","" ,irc);
    }

    @Override
    public void setNoMore(String msg) {
        // On a later page, load-more is switched off and a fixed no-more text is toasted if the
        // server sent any message; on page 1 every row is cleared and the empty state is shown.
        if (page > 1) {
            RecyclerHelper.setUcenterNoRefresh(tag, irc, view_bottom);
            irc.setLoadMoreEnabled(false);
            if(!TextUtils.isEmpty(msg)){
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more),Toast.LENGTH_SHORT).show();
            }
        } else {
            if (adapter.getPageBean().isRefresh()) irc.setRefreshing(false);
            if(rowsBeanList != null){
                rowsBeanList.clear();
            }

            if (adapter != null) {
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "ask","" ,irc);

            // Refresh stays on so the user can pull to try again.
            irc.setRefreshEnabled(true);

        }

    }


    @Override
    public void setScoreData(String finalGoodTag) {
        // Releases the click guard, then gives the adapter the new tag: "1" after an add, "0"
        // after a delete.
        isConnect = false;
        adapter.setRefreshScoreData(finalGoodTag);
    }


    @Override
    public void setScoreDataFailure(String msg) {
        isConnect = false;
        if(!TextUtils.isEmpty(msg)){
            Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
