/*
 * Searches for experts by keyword with paged requests and shows the results in a list; tapping an
 * expert who accepts questions passes their id, nickname and fee to AskQuestionActivity and sets
 * its tag to "ask". Each text change calls fetchData, which resets page to 1 and requests with
 * code 102 to replace the list. When the load-more footer appears, onMoreShow increments page and
 * requests with code 100 to append. In loadNews the response code and the request's who value
 * together choose between filling the list, showing the empty or error view, stopping load-more
 * and showing a toast. The clear button empties the text and the list and sets the tag to
 * "expert".
 */
package com.obtetix.mindcherish.fragment.ask;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.answer.AskQuestionActivity;
import com.obtetix.mindcherish.adapter.AskExpertAdapter;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.UserListBean;
import com.obtetix.mindcherish.bean.entity.AuthorEntity;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_input_search_expert)
public class InputSearchExpertFragment extends NormalFragment implements RecyclerArrayAdapter.OnMoreListener, RecyclerArrayAdapter.OnItemClickListener {

    @ViewInject(R.id.input_search_expert_toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.input_search_expert_easy)
    private EasyRecyclerView easy;
    @ViewInject(R.id.input_search_expert_edit)
    private EditText editText;

    private AskExpertAdapter adapter;
    /**
     * Snapshot of the adapter's items, read in onMoreShow to choose between a first load and the
     * next page.
     */
    private List<AuthorEntity> qList;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every keystroke, so each character starts a new page-1 search, and each
            // response replaces the list when it arrives.
            fetchData(s.toString());
        }
    };

    private View.OnClickListener backClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getActivity().onBackPressed();
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = x.view().inject(this, inflater, container);
        ((AskQuestionActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(backClick);
        easy.setLayoutManager(new LinearLayoutManager(getContext()));
        // A 2-pixel divider with no side insets, skipped after the last item and around header and
        // footer.
        DividerDecoration divider = new DividerDecoration(getResources().getColor(R.color.black8), 2, 0, 0);
        divider.setDrawLastItem(false);
        divider.setDrawHeaderFooter(false);
        easy.addItemDecoration(divider);

        adapter = new AskExpertAdapter(getContext());
        easy.setAdapter(adapter);
        // Passing this as the more listener routes the footer's appearance to onMoreShow and its
        // click to onMoreClick.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setOnItemClickListener(this);

        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // Resuming load-more shows the footer again, which triggers onMoreShow and retries
                // the failed load.
                adapter.resumeMore();
            }
        });
        // The watcher is attached last, once the adapter exists, because the search callbacks
        // write into it.
        editText.addTextChangedListener(textWatcher);

        return v;
    }


    /**
     * Current result page: 1 after a fresh search, +1 per load-more, and -1 when a load-more
     * request fails.
     */
    private int page = 0;

    @Override
    public void onItemClick(int position) {
        // An allow_question value of "0" blocks asking this expert and shows a toast; any other
        // value forwards the expert to the activity.
        if (adapter.getItem(position).getAllow_question().equals("0")) {
            Toast.makeText(getContext(), getString(R.string.expert_cant_ask), Toast.LENGTH_SHORT).show();
        } else {
            ((AskQuestionActivity) getActivity()).setExpertId(adapter.getAllData().get(position).getId());
            ((AskQuestionActivity) getActivity()).setExpertName(adapter.getAllData().get(position).getNickname());
            ((AskQuestionActivity) getActivity()).setValue(adapter.getAllData().get(position).getQuestion_fee());
            ((AskQuestionActivity) getActivity()).setTag("ask");
        }
        // The keyboard is hidden in both branches.
        NormalUtils.HideKeyboard(editText);

    }

    @Override
    public void onMoreClick() {
        onMoreShow();
    }


    /**
     * who picks how rows merge: 102 replaces the list, 100 appends and 103 inserts at the top; any
     * other value leaves the list unchanged. Only a flag of 111 stops load-more.
     */
    private void initList(int who, int flag, List<AuthorEntity> cList) {
        //检测调用源 更新数据
        switch (who) {
            case 102:
                adapter.clear();
                adapter.addAll(cList);
                break;
            case 100:
                adapter.addAll(cList);
                break;
            case 103:
                adapter.insertAll(cList, 0);
                break;
        }
        switch (flag) {
            case 111: //停止加载更多
                adapter.stopMore();
                break;
        }
    }

    @Event(R.id.input_search_expert_clear)
    private void onEvent(View v) {
        editText.setText("");
        // Clearing the text triggers the watcher's search first; clearing the adapter afterwards
        // empties the visible list at once.
        adapter.clear();
        ((AskQuestionActivity) getActivity()).setTag("expert");
        NormalUtils.HideKeyboard(v);
    }

    @Override
    public void onMoreShow() {
        qList = adapter.getAllData();
        // With no rows yet, load-more falls back to a page-1 search; otherwise, for example after
        // page 3, it requests page 4 with append code 100.
        if (qList == null || qList.isEmpty()) {
            fetchData(editText.getText().toString());
        } else {
            page++;
            loadNews(editText.getText().toString(), page, 100);
        }
    }

    public void fetchData(String key) {
        page = 1;
        loadNews(key, page, 102);
    }

    /**
     * 分页搜索专家
     */
    public void loadNews(String key, int pages, final int who) {

        // The endpoint is the logURL base, the search path and the string returned by getLoginUrl.
        String url = Url.logURL + "/v1/user/search" + new Url().getLoginUrl();
        Map<String, String> params = new HashMap<>();
        params.put("key", key);
        // Only experts are requested, sorted descending on the orderby field, with answer and fan
        // counts asked for through userstat.
        params.put("orderby", "is_expert");
        params.put("is_expert", "1");
        params.put("userstat", "answer_amount,fans_amount");
        params.put("sort", "desc");

        // The page number goes to GetPage separately from the query map.
        new Myxhttp().GetPage(url, pages, params, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                UserListBean listBean = new MyGson().Gson(result, UserListBean.class);
                // Callers pass 110, which matches no case in initList, so a successful load leaves
                // load-more active.
                int flag = 110;
                if (listBean.getCode() == 0) {
                    initList(who, flag, listBean.getData().getRows());
                } else if (listBean.getCode() == 2) {
                    switch (who) {
                        case 100:
                            Toast toast = Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT);
                            toast.show();
                            adapter.stopMore();
                            break;
                        case 103:
                            Toast toasts = Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT);
                            toasts.show();
                            break;
                        default:
                            easy.showEmpty();
                            break;

                    }

                } else {
                    // Other codes replace the list with the error view only for a fresh search;
                    // for other loads the existing rows stay and a toast is shown.
                    if (who == 102) {
                        easy.showError();
                    } else {
                        Toast toast = Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.error), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (who == 100) {
                    // Only a failed append steps page back, so a retry asks for the same page; for
                    // example, a failed page 4 resets page to 3, and the retry raises it to 4
                    // again.
                    page--;
                }
                // Pausing load-more turns the footer into the error view, whose click resumes
                // loading.
                adapter.pauseMore();
                easy.showError();
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });

    }


}
