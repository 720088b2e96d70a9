/*
 * Lists the members of one circle so the user can pick one, with paging and a search box, and
 * hands the picked member's nickname and id back to the screen that opened it. initView reads the
 * circle id, builds the list, sends the first request and wires listeners. Requests go through the
 * presenter, whose replies arrive in setCircleUserListsData, setNoMoreData or setError. Search
 * edits, pull-to-refresh, load-more, the Enter key and taps on the error view all reset or advance
 * the shared page field before requesting. Page 1 replaces the list and later pages append to it.
 */
package com.obtetix.mindcherish.activity.circle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.circle.adapter.AtUserAdapter;
import com.obtetix.mindcherish.activity.circle.bean.CircleUserListsBean;
import com.obtetix.mindcherish.activity.circle.contract.AtUserContract;
import com.obtetix.mindcherish.activity.circle.helper.CircleHelper;
import com.obtetix.mindcherish.activity.circle.presenter.AtUserPresenter;
import com.obtetix.mindcherish.activity.main.helper.RecyclerViewDecorationHelper;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.base.MVPBaseActivity;
import com.obtetix.mindcherish.util.NetworkUtils;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.custom.SearchEdittext;
import com.obtetix.mindcherish.util.custom.recycler.FullyLinearLayoutManager;
import com.obtetix.mindcherish.util.custom.refresh.FooterView;
import com.obtetix.mindcherish.util.custom.refresh.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择Circle成员界面
 */


public class AtUserActivity extends MVPBaseActivity<AtUserPresenter> implements View.OnClickListener, SearchEdittext.OnEditTextChange, View.OnKeyListener, AtUserAdapter.ItemClickListener, AtUserContract.View {
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.et_search_at_user_view)
  SearchEdittext searchEdittext;
  @BindView(R.id.view_empty)
  LinearLayout view_empty;
  @BindView(R.id.empty_text)
  TextView empty_text;
  @BindView(R.id.ll_view_error)
  LinearLayout view_error;
  @BindView(R.id.recyclerView_at_user)
  RecyclerView recyclerView;

  @BindView(R.id.xrefresh_view_at_user)
  XRefreshView mXRefreshView;

  /**
   * Created once in initAdapter, and must exist before initListener sets the item click listener
   * on it.
   */
  private AtUserAdapter mAdapter;
  private SpaceDecoration itemDecoration;
  private String circleId = "";
  private boolean isConnect = false;
  /**
   * The page sent with every request. initRequest ignores its argument and reads this field, so
   * callers must set it first.
   */
  private int page = 1;
  /**
   * Row total from the latest reply; load-more treats 0 as no further data.
   */
  private int total = 0;
  private String searchKey = "";
  private static final int MSG_TEXT_CONTENT = 1;
  private String nickName = "";
  private String id = "";
  /**
   * Shared with the adapter and cleared on page 1 or on new search text, so the adapter must be
   * notified after each change.
   */
  private List<CircleUserListsBean.DataBean.RowsBean> circleUserLists = new ArrayList<>();
  /**
   * Turns true once a reply leaves more than one row in the list and is never reset, so emptying
   * the list by a later search still passes true to CircleHelper.
   */
  private boolean hasCircleMember = false;

  MyHandler myHandler = new MyHandler();

  /**
   * Runs a request when the delayed search message fires; onValueChange posts that message.
   */
  class MyHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == MSG_TEXT_CONTENT) {
        initRequest(page);
      }
    }
  }

  private void checkSearchKey(View view) {
    if (NormalUtils.isKeyBoardShowing(view)) {
      NormalUtils.HideKeyboard(view);
    }
    // Enter restarts the search from page 1 so results for the new key are not appended to old
    // pages.
    page = 1;
    initRequest(1);
  }

  private void initAdapter() {
    if (mAdapter == null) {
      mAdapter = new AtUserAdapter(this, circleUserLists);
    }
    // Rebuilds the layout manager and decoration on every call, but keeps one adapter over the
    // same list.
    recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
    recyclerView.setAdapter(mAdapter);
    RecyclerViewDecorationHelper.addRecyclerDecoration(itemDecoration, recyclerView, 2);
  }

  private void initData() {
    Intent intent = getIntent();
    if (intent != null) {
      // If the extra is absent, circleId becomes null; initRequest's TextUtils.isEmpty check then
      // blocks every request.
      circleId = intent.getStringExtra("circle_id");
    }
  }

  private void initListener() {
    ivBack.setOnClickListener(this);
    searchEdittext.setOnEditTextChange(this);

    // The search box is a compound view, so the Enter listener goes on its inner input view rather
    // than on the wrapper.
    View view = searchEdittext.findViewById(R.id.et_search_input);
    //设置enter键操作
    view.setOnKeyListener(this);
    //刷新加载
    mXRefreshView.setCustomHeaderView(new HeaderView(this));
    mXRefreshView.setCustomFooterView(new FooterView(this));
    mXRefreshView.setPullRefreshEnable(true);
    mXRefreshView.setPullLoadEnable(true);
    mXRefreshView.setAutoLoadMore(true);
    mXRefreshView.setMoveForHorizontal(true);
    // Each callback changes page before requesting, because initRequest sends the field, not its
    // argument.
    mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
      @Override
      public void onLoadMore(boolean isSilence) {
        // Advances before the request; for example, after page 1, the next load asks for page 2
        // and its rows are appended.
        page++;
        new Handler().post(new Runnable() {
          @Override
          public void run() {
            initRequest(page);
            mXRefreshView.stopLoadMore();
            // Reads the total stored by the most recent reply, so a total of 0 ends loading and
            // shows the no-more toast.
            mXRefreshView.setLoadComplete(total == 0);
            //判断是否有更多数据了
            if (total == 0) {
              Toast.makeText(AtUserActivity.this, getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
          }
        });
      }

      @Override
      public void onRefresh(boolean isPullDown) {
        page = 1;
        // Waits 1000 ms before requesting page 1 and closing the refresh header.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            initRequest(page);
            mXRefreshView.stopRefresh();
          }
        }, 1000);
      }
    });
    //处理请求失败的点击事件
    view_error.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Tapping the error view retries from page 1.
        page = 1;
        initRequest(page);
      }
    });
    // Needs mAdapter to be non-null, which is why initView calls initAdapter before initListener.
    mAdapter.setOnItemClickListener(this);
  }

  private void initRequest(int page) {
    // Without a network connection it only shows a toast and returns, and page keeps whatever
    // value the caller set.
    if (!NetworkUtils.isConnected()) {
      Toast.makeText(this, getResources().getString(R.string.please_connect_net_work), Toast.LENGTH_SHORT).show();
      return;
    }
    if (!TextUtils.isEmpty(circleId)) {
      if (mPresenter != null) {
        isConnect = true;
        // Sends the page field with the circle id and current search key; isConnect stays true
        // until one of the three reply methods clears it.
        mPresenter.requestCircleUserListsData(this.page, circleId, searchKey);
      }
    }
  }

  private void initUI() {
    EditText editText = (EditText) searchEdittext.findViewById(R.id.et_search_input);
    editText.setHint(getResources().getString(R.string.search_member));
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // initData must run first so circleId is set when the first request is made.
    initData();
    initAdapter();
    initRequest(page);
    initUI();
    initListener();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_back:
        finish();
        break;
    }
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.activity_at_user;
  }

  @Override
  protected void initToolbar() {

  }

  @Override
  protected boolean isShowToolbar() {
    return false;
  }

  @Override
  protected BaseView getView() {
    return this;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (itemDecoration != null && recyclerView != null) {
      RecyclerViewDecorationHelper.removeRecyclerDecoration(itemDecoration, recyclerView);
    }
  }


  /**
   * Hides the keyboard before leaving so it does not stay open over the returning screen.
   */
  @Override
  public void onItemClick(int position, List<CircleUserListsBean.DataBean.RowsBean> rowsBeans) {
    if (NormalUtils.isKeyBoardShowing(searchEdittext)) {
      NormalUtils.HideKeyboard(searchEdittext);
    }
    Intent intent = new Intent();
    if (rowsBeans != null) {
      // If the row or its user info or nickname is null, nickName keeps the value from an earlier
      // pick or its initial value; the id lookup below works the same way.
      if (rowsBeans.get(position) != null &&
              rowsBeans.get(position).getUser_info() != null &&
              rowsBeans.get(position).getUser_info().getNickname() != null)
        nickName = rowsBeans.get(position).getUser_info().getNickname();
      if (rowsBeans.get(position) != null &&
              rowsBeans.get(position).getUser_info() != null &&
              rowsBeans.get(position).getUser_info().getId() != null)
        id = rowsBeans.get(position).getUser_info().getId();
      // Both extras are sent with result code 102 even if a lookup failed, and finish returns them
      // to the starting activity if it asked for a result.
      intent.putExtra("nickname", nickName);
      intent.putExtra("id", id);
      /**
       * at某人的回调结果码为102
       */
      setResult(102, intent);
      finish();
    }
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    // Only the key-up of Enter triggers a search, so one press sends one request rather than one
    // for each action.
    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
      checkSearchKey(v);
    }

    // Returns false so the Enter event still reaches the input view's own handling.
    return false;
  }

  @Override
  public void onValueChange(String value) {
    // Trims the text, so a key of only spaces searches as empty.
    searchKey = value.trim();
    //清空以前的数据
    if (circleUserLists != null) {
      // Clears shown rows at once so results for the old key do not stay visible during the delay.
      circleUserLists.clear();
      if (mAdapter != null) {
        mAdapter.notifyDataSetChanged();
      }
    }
    page = 1;
    // Debounces typing: each change cancels the pending message and schedules a new one for 500 ms
    // later. Typing three letters within that time sends one request, for the final text.
    if (myHandler.hasMessages(MSG_TEXT_CONTENT)) {
      myHandler.removeMessages(MSG_TEXT_CONTENT);
    }
    Message message = new Message();
    message.what = MSG_TEXT_CONTENT;
    myHandler.sendMessageDelayed(message, 500);
  }

  @Override
  public void setCircleUserListsData(List<CircleUserListsBean.DataBean.RowsBean> userListsBeans, int total) {
    isConnect = false;
    this.total = total;
    // Page 1 replaces the list and later pages append, so a refresh or new search starts from an
    // empty list.
    if (page == 1) {
      if (circleUserLists == null) {
        circleUserLists = new ArrayList<>();
      } else {
        circleUserLists.clear();
      }
      if (mAdapter != null) {
        mAdapter.notifyDataSetChanged();
      }
    }
    circleUserLists.addAll(userListsBeans);
    if (!hasCircleMember) {
      if (circleUserLists != null && circleUserLists.size() > 1) {
        hasCircleMember = true;
      }
    }
    // Hands the list to the adapter, then CircleHelper chooses among the empty, error and list
    // views from its contents and hasCircleMember.
    mAdapter.setCircleUserList(circleUserLists);
    CircleHelper.setCircleUserListsVisibleView(circleUserLists, this, view_empty, empty_text, mXRefreshView, view_error, hasCircleMember);
  }

  @Override
  public void setNoMoreData(int total) {
    isConnect = false;
    this.total = total;
    CircleHelper.setCircleUserListsVisibleView(circleUserLists, this, view_empty, empty_text, mXRefreshView, view_error, hasCircleMember);
  }

  @Override
  public void setError() {
    isConnect = false;
  }
}
