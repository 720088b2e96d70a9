/*
 * Lists one user's answered questions, either those the user answered as expert or those the user
 * asked, as chosen by the "method" extra. Filters go to the expertquestion list endpoint through
 * Myxhttp.GetList, and the returned rows feed an EasyRecyclerView adapter. The first load,
 * pull-to-refresh and scroll-to-end all go through loadList, where the mode number decides whether
 * rows are appended or inserted at the top, or whether an empty or no-more state is shown. Tapping
 * a row opens the question's web detail page.
 */
package com.obtetix.mindcherish.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.adapter.MyAnswerListAdapter;
import com.obtetix.mindcherish.base.NormalActivity;
import com.obtetix.mindcherish.bean.ZDQuestionListBean;
import com.obtetix.mindcherish.bean.rows.ZDQuestionListRow;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Description 他人的回答（method "hisAnswer"）或提问（"hisAsk"）列表，extra "userid" 为该用户
 */
@ContentView(R.layout.activity_my_answer_list)
public class MyAnswerListActivity extends NormalActivity implements RecyclerArrayAdapter.OnMoreListener,
        SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnItemClickListener {

    @ViewInject(R.id.iv_back_my_answer_list)
    private ImageView ivBack;
    @ViewInject(R.id.tv_title_my_answer_list)
    private TextView tvTitle;
    @ViewInject(R.id.easy_list)
    private EasyRecyclerView easy;

    private MyAnswerListAdapter adapter;
    private String userid;
    private String method;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        setStatusTransparent(false);
        userid = getIntent().getStringExtra("userid");
        method = getIntent().getStringExtra("method");
        // Only "hisAsk" shows the questions title; any other value, including a missing extra,
        // shows the answers title.
        tvTitle.setText("hisAsk".equals(method) ? "TA的提问" : "TA的回答");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initAdapter();
        // The spinner stays on until onFinished clears it after the first request.
        easy.setRefreshing(true);
        loadList(102, null);
    }

    private void initAdapter() {
        easy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAnswerListAdapter(this);
        // Types 2 and 6 are the answered rows of the invite lists, shown by ZDZhidaHolder.
        adapter.setType("hisAsk".equals(method) ? 6 : 2);
        // Reaching the end of the list calls onMoreShow, which pages on from the last row.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                // Tapping the error footer resumes paging, which triggers onMoreShow again.
                adapter.resumeMore();
            }
        });
        easy.setRefreshListener(this);
        easy.setAdapter(adapter);
        SpaceDecoration dividerDecoration = new SpaceDecoration(20);
        dividerDecoration.setPaddingEdgeSide(false);
        dividerDecoration.setPaddingStart(false);
        dividerDecoration.setPaddingHeaderFooter(false);
        easy.addItemDecoration(dividerDecoration);
        adapter.setOnItemClickListener(this);
    }

    /**
     * number is the request mode: 100 appends the next page, 103 puts newer rows at the top, 102
     * is the first load; id is the cursor row for 100 and 103.
     */
    private void loadList(final int number, String id) {
        Map<String, String> map = new HashMap<>();
        // "hisAsk" filters by questioner and anything else by expert; both only ask for questions
        // that already have an answer.
        if ("hisAsk".equals(method)) {
            map.put("questioner_userid", userid);
        } else {
            map.put("expert_userid", userid);
        }
        map.put("invite_status", "has_answer");
        String url = Url.logURL + "/v1/expertquestion/lists" + Url.getLoginUrl();
        new Myxhttp().GetList(url, id, number, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Pausing stops further page requests until the error footer is tapped.
                adapter.pauseMore();
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after both success and error, so the refresh spinner always stops.
                easy.setRefreshing(false);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ZDQuestionListBean bean = new MyGson().Gson(result, ZDQuestionListBean.class);
                // A null parse result and code 2 both mean no rows. Refresh then only shows a
                // toast, paging shows the no-more footer, and the first load shows the empty view.
                if (bean == null || bean.getCode() == 2) {
                    if (number == 103) {
                        Toast.makeText(MyAnswerListActivity.this, getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
                    } else if (number == 100) {
                        adapter.stopMore();
                    } else {
                        easy.showEmpty();
                    }
                    return;
                }
                if (bean.getCode() == 0) {
                    List<ZDQuestionListRow> list = bean.getData().getRows();
                    switch (number) {
                        case 103:
                            // Refresh results go above the existing rows, and the list scrolls up
                            // to show them.
                            adapter.insertAll(list, 0);
                            easy.scrollToPosition(0);
                            break;
                        // Modes 100 and 102 both append; for 102 the adapter is empty at this
                        // point, so the first page simply fills it.
                        default:
                            adapter.addAll(list);
                            break;
                    }
                } else {
                    // Any code other than 0 or 2 shows the error view.
                    easy.showError();
                }
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // The tapped row's id and title open the question page, with the id appended to the
        // "/question/content?id=" path.
        String id = adapter.getAllData().get(position).getId();
        String name = adapter.getAllData().get(position).getTitle();
        WebDetailActivity.startActivity(this, "/question/content?id=", id, name);
    }

    @Override
    public void onMoreShow() {
        // With no rows yet, reaching the end repeats the first load; otherwise the last row's id
        // is the cursor for the next page.
        List<ZDQuestionListRow> list = adapter.getAllData();
        if (list == null || list.isEmpty()) {
            loadList(102, null);
        } else {
            loadList(100, list.get(list.size() - 1).getId());
        }
    }

    @Override
    public void onMoreClick() {

    }

    @Override
    public void onRefresh() {
        // Refresh uses the first row's id, the newest one shown, as its cursor; an empty list is
        // reloaded from scratch.
        List<ZDQuestionListRow> list = adapter.getAllData();
        if (list == null || list.isEmpty()) {
            loadList(102, null);
        } else {
            loadList(103, list.get(0).getId());
        }
    }
}
