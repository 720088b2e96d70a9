/*
 * Shows a paged list of expert question invitations for the logged-in user, filtered by the
 * section number given to newInstance. Sections 1 to 3 list invitations the user was asked to
 * answer, and sections 5 to 9 list questions the user asked. fetchData, onMoreShow and onRefresh
 * all go through loadNews with a mode code and a row id. The mode is 102 for a first load, 100 to
 * append after the last row and 103 to fetch rows newer than the first. The response callback
 * hands parsed rows to initView, which places them in the adapter according to that same code. A
 * RemoveMSG event removes a row from the waiting-to-answer section only.
 */
package com.obtetix.mindcherish.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.adapter.MyAnswerListAdapter;
import com.obtetix.mindcherish.base.BasePagerFragment;
import com.obtetix.mindcherish.bean.ZDQuestionListBean;
import com.obtetix.mindcherish.bean.rows.ZDQuestionListRow;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.util.eventbus.RemoveMSG;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 *我的答题
 */
@ContentView(R.layout.fragment_notify_msg_gray)
public class MyInviteFragment extends BasePagerFragment  implements RecyclerArrayAdapter.OnMoreListener,
        SwipeRefreshLayout.OnRefreshListener,RecyclerArrayAdapter.OnItemClickListener{
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Answer sections 1 to 3 and ask sections 5 to 9 pair by suffix with the same invite_status in
     * loadNews; for example, MY_ANSWER_1 and MY_ASK_1 both query has_answer.
     */
    public static final int MY_ANSWER_0 = 1;
    public static final int MY_ANSWER_1 = 2;
    public static final int MY_ANSWER_2 = 3;
    public static final int MY_ASK_0 = 5;
    public static final int MY_ASK_1 = 6;
    public static final int MY_ASK_2 = 7;
    public static final int MY_ASK_3 = 8;
    public static final int MY_ASK_4 = 9;

    private static final String TAG = "ListFragment";

    @ViewInject(R.id.easy_list)
    private EasyRecyclerView easy;//easyRecyclerView
    @ViewInject(R.id.view_line)
    private View viewLine;
    private MyAnswerListAdapter adapter;
    private List<ZDQuestionListRow> list;
    /**
     * The section read from the arguments; it decides the query parameters, the empty text,
     * whether taps open a detail page and whether RemoveMSG events apply.
     */
    private int thisselectargs;

    /**
     * Mode 100 appends and mode 102 appends with the spinner shown; both return at once. Mode 103
     * inserts the rows at index 0, scrolls to the top and then falls through to the nomore check.
     */
    private void initView(int nomore, List<ZDQuestionListRow> list, int number){
        switch (number) {
            case 100:
                adapter.addAll(list);
                return;
            case 103:
                adapter.insertAll(list, 0);
                easy.scrollToPosition(0);
                break;
            case 102:
                easy.setRefreshing(true);
                adapter.addAll(list);
                return;
        }
        if (nomore==111){
            adapter.stopMore();
        }
    }


    private void loadNews(final int number,String id ) {
        Map<String,String> map=new HashMap<>();
        switch (thisselectargs){
            case MY_ANSWER_0:
            case MY_ANSWER_1:
            case MY_ANSWER_2:
            default:
                // Because default sits in this group, any section outside the five ask constants
                // queries by expert_userid.
                map.put("expert_userid",""+ MindApplication.getInstance().getUserid());
                break;
            case MY_ASK_0:
            case MY_ASK_1:
            case MY_ASK_2:
            case MY_ASK_3:
            case MY_ASK_4:
                map.put("questioner_userid",""+ MindApplication.getInstance().getUserid());
                break;
        }
        // Only the invite status varies here; for example, section 6 (MY_ASK_1) yields
        // questioner_userid plus invite_status has_answer, while a section with no case below
        // sends no status at all.
        switch (thisselectargs){
            case MY_ASK_0:
            case MY_ANSWER_0:
                map.put("invite_status","wait_answer");
                break;
            case MY_ASK_1:
            case MY_ANSWER_1:
                map.put("invite_status","has_answer");
                break;
            case MY_ASK_2:
            case MY_ANSWER_2:
                map.put("invite_status","has_refuse");
                break;
            case MY_ASK_3:
                map.put("invite_status","has_expire");
                break;
            case MY_ASK_4:
                map.put("invite_status","has_close");
                break;
        }

        String url = Url.logURL+"/v1/expertquestion/lists"+ new Url().getLoginUrl();
        // id is the paging cursor: null for a first load, the last row's id for mode 100 and the
        // first row's id for mode 103.
        new   Myxhttp().GetList(url, id, number, map, new MyCallBack<String>() {
           @Override
           public void onError(Throwable ex, boolean isOnCallback) {
               super.onError(ex, isOnCallback);
               // Pausing shows the adapter's error footer; clicking it calls resumeMore in the
               // listener set up in onCreateView.
               adapter.pauseMore();
               easy.showError();
           }

           @Override
           public void onFinished() {
               super.onFinished();
               // Runs after both success and error, so the pull-to-refresh spinner always stops.
               easy.setRefreshing(false);
           }

           @Override
           public void onSuccess(String result) {
               super.onSuccess(result);
               ZDQuestionListBean bean=new MyGson().Gson(result,ZDQuestionListBean.class);
               // A null parse or code 2 means no rows: a refresh only shows a toast, an append
               // stops the more footer, and a first load shows the empty view.
               if (bean==null||bean.getCode()==2){
                   if (number==103){
                       Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
                   }else if (number==100){
                       adapter.stopMore();
                   }else {
                       easy.showEmpty();
                   }
                   return;
               }

               if (bean.getCode()==0){
                   list=bean.getData().getRows();
                   // The nomore argument is always 110 here, so initView's stopMore branch is not
                   // reached from this call.
                   initView(110,list,number);
               }else {
                   easy.showError();
               }
           }
       });
   }


    /**
     * The section number should be one of the constants above; any other value is treated as an
     * answer section with no status filter.
     */
    public static MyInviteFragment newInstance(int sectionNumber) {
        MyInviteFragment fragment = new MyInviteFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void fetchData() {
        easy.setRefreshing(true);
        loadNews(102,null);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first, since easy, viewLine and the content view are only assigned
        // by it.
        View view= x.view().inject(this, inflater, container);

        // Registration here is paired with unregistering in onDestroy, so events can reach this
        // fragment until it is destroyed.
        EventBus.getDefault().register(this);
        thisselectargs=getArguments().getInt(ARG_SECTION_NUMBER);
        viewLine.setVisibility(View.GONE);
        easy.setLayoutManager (new LinearLayoutManager(getContext()));
        adapter = new MyAnswerListAdapter(getActivity());
        // Answer sections and ask sections get different empty-list texts on the same empty
        // layout; a section in neither group keeps the list's default empty view.
        if (thisselectargs==MY_ANSWER_0||thisselectargs==MY_ANSWER_1||thisselectargs==MY_ANSWER_2){
            View view1 = View.inflate(getContext(), R.layout.view_empty, null);
            ((TextView) view1.findViewById(R.id.empty_text)).setText(R.string.answer_empty);
            easy.setEmptyView(view1);
        }
        if (thisselectargs==MY_ASK_0||thisselectargs==MY_ASK_1||thisselectargs==MY_ASK_2||thisselectargs==MY_ASK_3||thisselectargs==MY_ASK_4){
            View view1 = View.inflate(getContext(), R.layout.view_empty, null);
            ((TextView) view1.findViewById(R.id.empty_text)).setText(R.string.ask_empty);
            easy.setEmptyView(view1);
        }
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();

            }
        });
        easy.setRefreshListener(this);
        easy.setAdapter(adapter);
        adapter.setType(thisselectargs);
        // Adds 20 pixels of space between items, with no padding on the edges, at the start or
        // around header and footer.
        SpaceDecoration dividerDecoration = new SpaceDecoration(20);
        dividerDecoration.setPaddingEdgeSide(false);
        dividerDecoration.setPaddingStart(false);
        dividerDecoration.setPaddingHeaderFooter(false);
        easy.addItemDecoration(dividerDecoration);
        adapter.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(int position) {
        // Only sections MY_ANSWER_1 and MY_ASK_1, the answered tabs, open the question detail; taps
        // in other tabs do nothing.
        if (thisselectargs==MY_ANSWER_1||thisselectargs==MY_ASK_1){
            // The row index matches the adapter data because the list has no header offset added
            // in this fragment.
            String id=adapter.getAllData().get(position).getId();
            String name=adapter.getAllData().get(position).getTitle();
            WebDetailActivity.startActivity(getContext(),"/question/content?id=",id,name);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RemoveMSG event) {
        // Only the waiting-to-answer section drops the row; the event's position is used directly
        // as an index into this adapter.
        if (thisselectargs==MY_ANSWER_0){
            int position = event.getPosition();
            adapter.remove(position);
        }
    }

    @Override
    public void onMoreShow() {
        // With no rows there is no cursor, so a full first load runs instead; otherwise the last
        // row's id is the cursor, for example the id at index 19 when 20 rows are shown.
        if (adapter.getAllData() == null || adapter.getAllData().isEmpty()) {
           fetchData();
        } else {
            List<ZDQuestionListRow> list = adapter.getAllData();
            this.list=list;
            loadNews(100, list.get(list.size() - 1).getId());
        }
    }

    @Override
    public void onMoreClick() {

    }

    @Override
    public void onRefresh() {
        // A refresh sends the first row's id with mode 103, so new rows are inserted above the
        // current top.
        if (adapter.getAllData() == null || adapter.getAllData().isEmpty()) {
            fetchData();
        } else {
            List<ZDQuestionListRow> list = adapter.getAllData();
            this.list=list;
            loadNews(103, list.get(0).getId());
        }

    }
    /**
     * Redraws the current rows without contacting the server.
     */
    public void refresAdapterhData(){
        adapter.notifyDataSetChanged();
    }
}
