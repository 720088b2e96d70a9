package com.obtetix.mindcherish.ui.message.tab.msg;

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
import com.obtetix.mindcherish.activity.ListDetailActivity;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.message.MessageUnReadBean;
import com.obtetix.mindcherish.bean.bean2.message.MsgMessageBean;
import com.obtetix.mindcherish.ui.adapter.MsgMessageAdapter;
import com.obtetix.mindcherish.ui.helper.MessageHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */
public class MsgMessageFragment extends BaseFragmentV4<MsgMessagePresenter> implements MsgMessageContract.View, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.irc)
    IRecyclerView irc;
    LinearLayout ll_message_container;
    LinearLayout llAtUser;
    TextView tvAtUserMsg;
    ImageView ivAtUserBack;
    LinearLayout llComment;
    TextView tvCommentMsg;
    ImageView ivCommentBack;
    LinearLayout llThumb;
    TextView tvThumbMsg;
    ImageView ivThumbBack;
    LinearLayout llAward;
    TextView tvAwardMsg;
    ImageView ivAwardBack;

    private MsgMessageAdapter adapter;
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    private List<MsgMessageBean.DataBean.RowsBean> mList = new ArrayList<>();

    /**
     * The header must be inflated and bound before initHeadListener runs, or its views are still
     * null.
     */
    private void initAdapter() {
        View head_view = getLayoutInflater().inflate(R.layout.layout_head_message, null);
        irc.addHeaderView(head_view);
        initBindHeadView(head_view);
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (adapter == null) adapter = new MsgMessageAdapter(getActivity(), mList);
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }


    /**
     * 绑定头部视图
     */
    private void initBindHeadView(View view) {
        ll_message_container = (LinearLayout) view.findViewById(R.id.ll_message_container);
        //AT用户
        llAtUser = (LinearLayout) view.findViewById(R.id.ll_at_user_container);
        tvAtUserMsg = (TextView) view.findViewById(R.id.tv_at_user_msg);
        ivAtUserBack = (ImageView) view.findViewById(R.id.iv_at_user_back);
        //评论
        llComment = (LinearLayout) view.findViewById(R.id.ll_comment_container);
        tvCommentMsg = (TextView) view.findViewById(R.id.tv_comment_msg);
        ivCommentBack = (ImageView) view.findViewById(R.id.iv_comment_back);
        //点赞
        llThumb = (LinearLayout) view.findViewById(R.id.ll_thumb_container);
        tvThumbMsg = (TextView) view.findViewById(R.id.tv_thumb_msg);
        ivThumbBack = (ImageView) view.findViewById(R.id.iv_thumb_back);
        //奖励
        llAward = (LinearLayout) view.findViewById(R.id.ll_award_container);
        tvAwardMsg = (TextView) view.findViewById(R.id.tv_award_msg);
        ivAwardBack = (ImageView) view.findViewById(R.id.iv_award_back);
    }

    /**
     * 点击事件
     */
    private void initHeadListener() {
        llAtUser.setOnClickListener(this);
        llComment.setOnClickListener(this);
        llThumb.setOnClickListener(this);
        llAward.setOnClickListener(this);
    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
        if (adapter != null) {
            adapter.setListener(new MsgMessageAdapter.ChatItemListener() {
                @Override
                public void setItem(int position, String nameStr, String id) {
                    SkipHelper.skipMessageWebDetail(getActivity(), nameStr, id);
                    // The local row is marked read at once so the badge clears without a reload;
                    // position indexes mList, which the adapter was built on.
                    mList.get(position).setUnread_amount("0");
                    adapter.notifyItemChanged(position);
                }
            });
        }
    }

    private void initPresenter() {
        if (getPresenter() != null) {
            getPresenter().requestPresenterData(page);
        }
    }

    /**
     * 初始化
     */
    public static MsgMessageFragment newInstance() {
        MsgMessageFragment fragment = new MsgMessageFragment();
        return fragment;
    }

    @Override
    protected void initView() {
        initAdapter();
        // The first page is requested before the listeners are attached, so a quick reply reaches
        // setData before row clicks are wired.
        initPresenter();
        initHeadListener();
        initListener();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_at_user_container:
                // Each header row opens the list screen with its own type code.
                ListDetailActivity.startListActivity(ListDetailActivity.AT_USER_MESSAGE, getActivity());
                break;
            case R.id.ll_comment_container:
                ListDetailActivity.startListActivity(ListDetailActivity.COMMENT_MESSAGE, getActivity());
                break;
            case R.id.ll_thumb_container:
                ListDetailActivity.startListActivity(ListDetailActivity.THUMB_MESSAGE, getActivity());
                break;
            case R.id.ll_award_container:
                ListDetailActivity.startListActivity(ListDetailActivity.AWARD_MESSAGE, getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (adapter != null) {
            // The page bean's flag records whether the next result should replace the list
            // (refresh) or be appended (load more); setData reads it back.
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page advances before the request; a failed load steps it back in setError.
        page++;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            adapter.getPageBean().setRefresh(true);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // Refresh restarts from the first page; setNoMore and setData use page == 1 to tell a
        // first load from a later one.
        page = 1;
        initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setData(List<MsgMessageBean.DataBean.RowsBean> data) {
        if (data != null && data.size() > 0) {
            // limit grows by 10 for each non-empty batch but no request reads it; the model always
            // sends rows=10.
            limit = limit + 10;
            // A refresh replaces the whole list and stops the spinner, while load more appends.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(data);
            } else {
                // This branch is only reached with a non-empty list, so the THE_END case below
                // never runs.
                if (data.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(data);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            if (page == 1) {
                // An empty first page drops the old rows so the empty state below is shown.
                adapter.getAll().clear();
            }
        }

        // The success or empty state follows the adapter's total size, not this batch, so an empty
        // later page still counts as success.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "msg_message", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "msg_message", "", irc);
        }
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
        // A failed first page clears every row already shown.
        if (adapter != null) {
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "msg_message", "", irc);
    }

    @Override
    public void setNoMore(String msg) {
        // On later pages, only load more is switched off and the rows stay; on the first page the
        // no-more state replaces the list.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            // The toast shows the fixed no-more string, not msg; msg only decides whether it
            // appears.
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "msg_message", "", irc);
        }
    }

    /**
     * 消息数据
     */
    public void setRedDotData(MessageUnReadBean.DataBean rowsBean) {
        MessageHelper.setTvMsg(getActivity(), rowsBean, ll_message_container, tvAtUserMsg, tvCommentMsg, tvThumbMsg, tvAwardMsg, ivAtUserBack, ivCommentBack, ivThumbBack, ivAwardBack);
    }
}
