/*
 * Lists expert users for one classify id in a paged list and hands the chosen expert to
 * AskQuestionActivity. fetchData reloads page 1, and onMoreShow requests the next page. loadNews
 * sends the search request and passes the reply to initList, whose mode code decides whether the
 * rows replace, append to or go before the current data. The page field only moves forward after
 * an append succeeds, so a failed load retries the same page number. An item tap first checks
 * whether the expert accepts questions, then copies the expert's id, name and fee into the
 * activity.
 */
package com.obtetix.mindcherish.fragment.ask;

import android.os.Bundle;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.answer.AskQuestionActivity;
import com.obtetix.mindcherish.adapter.AskExpertAdapter;
import com.obtetix.mindcherish.base.BasePagerFragment;
import com.obtetix.mindcherish.bean.UserListBean;
import com.obtetix.mindcherish.bean.entity.AuthorEntity;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.DPUtils;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_list)
public class AskExpertListFragment extends BasePagerFragment
        implements RecyclerArrayAdapter.OnMoreListener, RecyclerArrayAdapter.OnItemClickListener {


    private static final String ID = "id";
    private static final String TAG = "AskExpertListFragment";
    private static final String SELECT_TYPE = "selectType";

    /**
     * Read from the arguments in onCreate and sent as the classify filter on every request.
     */
    private String thisId;
    private int thisType;
    /**
     * Last page appended successfully; starts at 1 and is reset to 1 by fetchData.
     */
    private int page = 1;

    @ViewInject(R.id.easy_list)
    private EasyRecyclerView easy;

    private AskExpertAdapter adapter;

    /**
     * Mode 100 appends, 102 clears and then fills, and 103 inserts at the top. The code argument
     * only stops further loading when it is 111; loadNews passes 110.
     */
    private void initList(int type, int code, List<AuthorEntity> list) {
        switch (type) {
            case 100:
                adapter.addAll(list);
                break;
            case 102:
                adapter.clear();
                adapter.addAll(list);
                break;
            case 103:
                adapter.insertAll(list, 0);
                break;
        }
        if (code == 111)
            adapter.stopMore();
    }

    /**
     * Type and id go into a Bundle so they are still available to onCreate when the fragment is
     * re-created.
     */
    public static AskExpertListFragment newInstance(int selectType, String id) {
        AskExpertListFragment fragment = new AskExpertListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SELECT_TYPE, selectType);
        bundle.putString(ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void fetchData() {
        // Refresh always restarts at page 1 in replace mode, so the list is rebuilt rather than
        // extended.
        page = 1;
        loadNews(thisId, 1, 102);
    }

    public void loadNews(String id, final int p, final int type) {
        String url = Url.logURL + "/v1/user/search" + new Url().getLoginUrl();
        Map<String, String> params = new HashMap<>();
        // Filters to users with is_expert 1 in the given classify, sorted in descending order, and
        // requests the answer_amount and fans_amount stats; the page number goes to GetPage
        // separately.
        params.put("key", "_key_");
        params.put("classify", id);
        params.put("orderby", "is_expert");
        params.put("is_expert", "1");
        params.put("userstat","answer_amount,fans_amount");
        params.put("sort","desc");
        Log.i(TAG, "loadNews: url = "+url);
        new Myxhttp().GetPage(url, p, params, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed refresh replaces the whole list with the error view. A failed load-more
                // only pauses the footer, and a tap on the error footer resumes loading.
                if (type == 102) {
                    easy.showError();
                } else {
                    adapter.pauseMore();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Code 0 means rows came back and code 2 means none did; any other code is handled
                // as a failure.
                UserListBean bean = new MyGson().Gson(result, UserListBean.class);
                if (bean.getCode() == 0) {
                    // Only an append moves page forward, so page always names the last page
                    // actually added, and the next onMoreShow asks for page + 1.
                    if (type == 100)
                        page = p;
                    initList(type, 110, bean.getData().getRows());
                } else if (bean.getCode() == 2) {
                    // With no rows, a top insert or an append only reports that there are no more
                    // lists, and an append also shows the no-more footer. A refresh shows the
                    // empty view instead.
                    if (type == 103) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
                    } else if (type == 100) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
                        adapter.stopMore();
                    } else {
                        easy.showEmpty();
                    }
                } else {
                    // A refresh error shows the error view; other modes keep their rows and only
                    // show a toast.
                    if (type == 102) {
                        easy.showError();
                    } else {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave thisId null and thisType 0.
        if (getArguments() != null) {
            thisType = getArguments().getInt(SELECT_TYPE);
            thisId = getArguments().getString(ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = x.view().inject(this, inflater, container);

        easy.setLayoutManager(new LinearLayoutManager(getContext()));
        // 2px divider with no side padding, drawn between rows only: not after the last row and
        // not around the header.
        DividerDecoration decoration = new DividerDecoration(getResources().getColor(R.color.black8), 2, 0, 0);
        decoration.setDrawLastItem(false);
        decoration.setDrawHeaderFooter(false);
        easy.addItemDecoration(decoration);

        easy.setEmptyView(R.layout.view_empty);

        adapter = new AskExpertAdapter(getContext());
        adapter.setType(102);
        easy.setAdapter(adapter);
        // setMore makes the adapter call onMoreShow when the footer comes into view; view_nomore
        // is shown after stopMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setOnItemClickListener(this);

        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                // Resuming calls onMoreShow again for the same next page.
                adapter.resumeMore();
            }
        });

        // The header is a 10dp grey spacer above the first row and has no data to bind.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                TextView textView = new TextView(getContext());
                textView.setLayoutParams(new ActionMenuView.LayoutParams(ActionMenuView.LayoutParams.MATCH_PARENT, DPUtils.dip2px(getContext(), 10)));
                textView.setBackgroundColor(getResources().getColor(R.color.BackgroundGray));
                return textView;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
        return v;
    }

    @Override
    public void onItemClick(int position) {
        // An expert whose allow_question is "0" only gets a toast. Otherwise the id, nickname and
        // fee are copied into the host AskQuestionActivity and its tag is set to "ask".
        if (adapter.getItem(position).getAllow_question().equals("0"))
            Toast.makeText(getContext(), getString(R.string.expert_cant_ask), Toast.LENGTH_SHORT).show();
        else {
            ((AskQuestionActivity) getActivity()).setExpertId(adapter.getAllData().get(position).getId());
            ((AskQuestionActivity) getActivity()).setExpertName(adapter.getAllData().get(position).getNickname());
            ((AskQuestionActivity) getActivity()).setValue(adapter.getAllData().get(position).getQuestion_fee());
            ((AskQuestionActivity) getActivity()).setTag("ask");
        }
        NormalUtils.HideKeyboard(easy);
    }

    @Override
    public void onMoreClick() {
        onMoreShow();
    }

    @Override
    public void onMoreShow() {
        // An empty adapter has nothing to extend, so load-more then does a full refresh instead.
        if (adapter.getCount() > 0) {
            // The next page is requested; page advances once it loads.
            loadNews(thisId, page + 1, 100);
        } else {
            fetchData();
        }
    }

}
