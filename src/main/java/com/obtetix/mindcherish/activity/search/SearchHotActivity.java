/*
 * Runs the search landing screen. It shows saved history and a ranked hot-word list, swaps them
 * for suggestions while the user types, and sends a chosen keyword to SearchActivity or to a
 * promoted URL. initView loads the promoted hint, reads history from DbController, asks the
 * presenter for hot words and then wires listeners. The presenter answers through
 * setSearchHotData, setSearchExpandedData, setNoMoreData or setError, and each ends in
 * setChangeVisible. Every entry point writes the shared searchKey field before calling a skip
 * method, which may save the keyword before leaving.
 */
package com.obtetix.mindcherish.activity.search;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.helper.ForwardUtils;
import com.obtetix.mindcherish.activity.search.activity.SearchActivity;
import com.obtetix.mindcherish.activity.search.adapter.SearchExpandedAdapter;
import com.obtetix.mindcherish.activity.search.contract.SearchHotContract;
import com.obtetix.mindcherish.activity.search.fragment.LinearItemDecoration;
import com.obtetix.mindcherish.activity.search.greendao.DbController;
import com.obtetix.mindcherish.activity.search.greendao.HistorySearchBean;
import com.obtetix.mindcherish.activity.search.presenter.SearchHotPresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.base.MVPBaseActivity;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.URL.UrlUtils;
import com.obtetix.mindcherish.util.custom.FlowLayout;
import com.obtetix.mindcherish.util.custom.SearchEdittext;
import com.obtetix.mindcherish.util.custom.recycler.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, the text-change listener of the custom search box, and the key
 * listener of its inner EditText.
 */
public class  SearchHotActivity extends MVPBaseActivity<SearchHotPresenter> implements SearchHotContract.View, SearchEdittext.OnEditTextChange, View.OnKeyListener {

    /**
     * Created on the first setExpandedListView call and reused after that.
     */
    private SearchExpandedAdapter adapter;

    @BindView(R.id.hot_recyclerview)
    RecyclerView hot_recyclerview;

    /**
     * Built once in initHotLayout; a non-null value means the grid is already attached to
     * hot_recyclerview.
     */
    private RinkAdapter rinkAdapter;
    /**
     * This same list instance is handed to RinkAdapter, so hot words must be added to it in place
     * for the grid to see them.
     */
    private List<String> hotLists = new ArrayList<>();
    /**
     * Suggestions for the current input; whether it is empty decides, in setChangeVisible, between
     * the suggestion panel and the hot/history panels.
     */
    private List<String> hotThinkingLists = new ArrayList<>();
    @BindView(R.id.et_search_hot_view)
    SearchEdittext searchEdittext;

    @BindView(R.id.tv_choose_search_hot)
    TextView tvCancel;
    @BindView(R.id.recyclerView_search_expanded)
    RecyclerView recyclerView;
    @BindView(R.id.ll_search_history)
    LinearLayout llSearchHistory;
    @BindView(R.id.iv_delete_search_history)
    ImageView ivDeleteHistory;
    @BindView(R.id.fl_search_history)
    FlowLayout tagFlowHistory;

    @BindView(R.id.ll_search_hot)
    LinearLayout llSearchHot;
    @BindView(R.id.fl_search_hot)
    FlowLayout tagFlowHot;

    /**
     * The keyword about to be searched, written by typing, tag taps, ranked rows and suggestion
     * rows before a skip method reads it.
     */
    private String searchKey = "";
    private boolean hasRepeatSearchKey;
    private List<HistorySearchBean> historySearchBeanList = new ArrayList<>();
    private DbController mDbController;
    /**
     * History keys in reverse database order, rebuilt by initHistoryView and fed to
     * tagFlowHistory.
     */
    private String[] historyStr = null;
    /**
     * Promoted hint text and its URL from MindApplication; a non-empty header is added as the
     * first hot word, and tapping or submitting it can open the URL.
     */
    private String searchPosterHeader;
    private String searchPosterUrl;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_hot_search;
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    /**
     * initData must run first, because history loading needs mDbController and the hot-word
     * response reads searchPosterHeader.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        initData();
        initHistoryView();
        initRequestSearchHot();
        initListener();
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void initToolbar() {

    }

    private void initData() {

        mDbController = DbController.getInstance(this);

        searchPosterHeader = MindApplication.getInstance().getSearchHintText();
        searchPosterUrl = MindApplication.getInstance().getSearchHintUrl();
        if (!TextUtils.isEmpty(searchPosterHeader)) {
            // The hint is prefixed with the promoted text only on API 26 and above; older devices
            // keep the layout's own hint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                EditText searchText = searchEdittext.findViewById(R.id.et_search_input);
                searchText.setHint(getResources().getString(R.string.everyone_search)+searchPosterHeader);
            }
        }

    }

    /**
     * Reloads history from the database and reverses it; e.g. searchAll returning [a, b, c] gives
     * tags c, b, a. With no stored rows the tag view is left untouched, so clearing it falls to
     * setChangeVisible.
     */
    private void initHistoryView() {
        if (historySearchBeanList != null) {
            historySearchBeanList.clear();
        } else {
            historySearchBeanList = new ArrayList<>();
        }
        if (mDbController != null) {
            // The result replaces the list cleared above, so that clear only has an effect when
            // mDbController is null.
            historySearchBeanList = mDbController.searchAll();
        }
        historyStr = new String[historySearchBeanList.size()];

        if (historySearchBeanList.size() > 0) {
            for (int i = 0; i < historySearchBeanList.size(); i++) {
                // Index size-i-1 walks the list from its end; with size 3, i = 0 reads element 2.
                historyStr[i] = historySearchBeanList.get(historySearchBeanList.size() - i - 1).getHistoryKey();
            }
            if (tagFlowHistory != null) {
                tagFlowHistory.cleanTag();
                tagFlowHistory.setData(historyStr);
            }
        }
    }

    private void initHotLayout() {
        // Builds the adapter and item decoration once; later calls only refresh the existing
        // adapter, which shares the hotLists field.
        if (rinkAdapter != null) {
            rinkAdapter.notifyDataSetChanged();
            return;
        }
        hot_recyclerview.setLayoutManager(new GridLayoutManager(this,2));
        rinkAdapter = new RinkAdapter(hotLists);
        hot_recyclerview.setAdapter(rinkAdapter);
        hot_recyclerview.addItemDecoration(new LinearItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable
                .gray_line, true));
        hot_recyclerview.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Copies hotLists into an array and replaces the hot tag cloud's contents with it.
     */
    private void initHotView() {
        String[] hotArray = new String[hotLists.size()];
        hotLists.toArray(hotArray);
        tagFlowHot.cleanTag();
        tagFlowHot.setData(hotArray);
    }

    private void initListener() {
        searchEdittext.setOnEditTextChange(this);
        // The key listener sits on the inner EditText so Enter reaches onKey; text changes arrive
        // through the SearchEdittext callback instead.
        searchEdittext.findViewById(R.id.et_search_input).setOnKeyListener(this);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalUtils.HideKeyboard(v);
                finish();
            }
        });
        ivDeleteHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalUtils.HideKeyboard(v);
                // After deleteAll the reload leaves historySearchBeanList empty, so
                // setChangeVisible hides the history section and clears its tags.
                mDbController.deleteAll();
                initHistoryView();
                setChangeVisible();
            }
        });
        tagFlowHistory.setOnTagClickListener(new FlowLayout.OnTagClickListener() {
            @Override
            public void TagClick(String text) {
                // A history tag goes through the same save-and-forward path as typed input.
                searchKey = text;
                checkSearchKeyAndSkip(tagFlowHistory);
            }
        });
        tagFlowHot.setOnTagClickListener(new FlowLayout.OnTagClickListener() {
            @Override
            public void TagClick(String text) {
                // A hot tag equal to the promoted header opens the promoted URL instead of
                // SearchActivity.
                searchKey = text;
                checkSearchKeyAndSkip(tagFlowHistory);
            }
        });
    }

    private void initRequestSearchHot() {
        if (mPresenter != null) {
            mPresenter.requestSearchHotData();
        }
    }

    private void initRequestSearchExpanded() {
        if (mPresenter != null) {
            mPresenter.requestSearchExpandedData(searchKey);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (hotThinkingLists != null && hotThinkingLists.size() > 0) {
            hotThinkingLists.clear();
        }
        searchKey = "";
        if (searchEdittext != null) {
            EditText inputText = searchEdittext.findViewById(R.id.et_search_input);
            inputText.getText().clear();
        }
        initHistoryView();
        setChangeVisible();
    }

    /**
     * Adds to hotLists instead of replacing it, keeping the list the adapter holds. With a
     * promoted header, the header takes rank 1 and the server list is cut to 9, so 15 server words
     * give 10 rows; without a header all server words are kept.
     */
    @Override
    public void setSearchHotData(List<String> hotLists) {
        if (!TextUtils.isEmpty(searchPosterHeader)) {
            this.hotLists.add(searchPosterHeader);
        }
        if (hotLists != null && hotLists.size() > 0) {
            if (!TextUtils.isEmpty(searchPosterHeader) && hotLists.size()>9) {
                // subList is a view of the presenter's list, but addAll below copies its items, so
                // only the 9 entries reach hotLists.
                hotLists = hotLists.subList(0, 9);
            }
            this.hotLists.addAll(hotLists);
        }
        initHotLayout();
        setChangeVisible();
    }

    @Override
    public void setSearchExpandedData(List<String> hotLists) {
        if (hotThinkingLists != null) {
            hotThinkingLists.clear();
        } else {
            hotThinkingLists = new ArrayList<>();
        }
        if (hotLists != null && hotLists.size() > 0) {
            hotThinkingLists.addAll(hotLists);
        }
        setExpandedListView(hotThinkingLists);
        setChangeVisible();
    }

    @Override
    public void setNoMoreData() {
        if (hotThinkingLists != null) {
            hotThinkingLists.clear();
        } else {
            hotThinkingLists = new ArrayList<>();
        }
        setChangeVisible();
    }

    @Override
    public void setError() {
        setChangeVisible();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * With suggestions present only recyclerView shows. Otherwise the suggestion list hides, hot
     * words show if hotLists has items, and history shows if the last loaded history list has
     * items. The history branch calls initHistoryView, which rereads the database on every call.
     */
    private void setChangeVisible() {
        if (hotThinkingLists != null && hotThinkingLists.size() > 0) {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            if (llSearchHot != null) {
                llSearchHot.setVisibility(View.GONE);
            }
            if (llSearchHistory != null) {
                llSearchHistory.setVisibility(View.GONE);
            }
            if (tagFlowHot != null) {
                tagFlowHot.setVisibility(View.GONE);
            }
            if (tagFlowHistory != null) {
                tagFlowHistory.setVisibility(View.GONE);
            }
            if (hot_recyclerview != null) {
                hot_recyclerview.setVisibility(View.GONE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            if (hotLists != null && hotLists.size() > 0) {
                if (llSearchHot != null) {
                    llSearchHot.setVisibility(View.VISIBLE);
                }
                if (hot_recyclerview != null) {
                    hot_recyclerview.setVisibility(View.VISIBLE);
                    // Builds the grid on the first call and only refreshes it afterwards.
                    initHotLayout();
                }
            } else {
                if (llSearchHot != null) {
                    llSearchHot.setVisibility(View.GONE);
                }
                if (tagFlowHot != null) {
                    tagFlowHot.cleanTag();
                }
            }

            if (historySearchBeanList != null && historySearchBeanList.size() > 0) {
                if (llSearchHistory != null) {
                    llSearchHistory.setVisibility(View.VISIBLE);
                }
                if (tagFlowHistory != null) {
                    tagFlowHistory.setVisibility(View.VISIBLE);
                }
                initHistoryView();
            } else {
                if (llSearchHistory != null) {
                    llSearchHistory.setVisibility(View.GONE);
                }
                if (tagFlowHistory != null) {
                    tagFlowHistory.cleanTag();
                }
            }
        }
    }

    /**
     * Keeps one adapter but sets a fresh layout manager and reattaches the adapter on every call;
     * setData passes searchKey along with the list. The row listener reads the list passed in,
     * which is the field hotThinkingLists at both call sites.
     */
    private void setExpandedListView(List<String> hotThinkingLists) {
        if (adapter == null) {
            adapter = new SearchExpandedAdapter(this, hotThinkingLists, searchKey);
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
            adapter.setData(hotThinkingLists, searchKey);
            recyclerView.setAdapter(adapter);
        }
        if (adapter != null) {
            adapter.setOnItemClickListener(new SearchExpandedAdapter.ItemClickListener() {
                @Override
                public void searchListener(int position, View view) {
                    if (hotThinkingLists != null && hotThinkingLists.size() > 0) {
                        searchKey = hotThinkingLists.get(position);
                        checkSearchKeyAndSkip(view);
                    }
                }
            });
        }
    }

    /**
     * Does nothing for an empty key. Otherwise it saves the key unless a stored entry equals it
     * exactly (case-sensitive), then opens the promoted URL when the key equals the promoted
     * header and a URL is set. In every other case it starts SearchActivity with the key under
     * extra "searchKey" and request code 1, which leads back to onActivityResult.
     */
    private void checkSearchKeyAndSkip(View view) {
        if (NormalUtils.isKeyBoardShowing(view)) {
            NormalUtils.HideKeyboard(view);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            hasRepeatSearchKey = false;
            // Rereads the database instead of the cached list, which may be out of date after an
            // earlier search.
            historySearchBeanList = mDbController.searchAll();
            for (int i = 0; i < historySearchBeanList.size(); i++) {
                if (historySearchBeanList.get(i).getHistoryKey().equals(searchKey)) {
                    hasRepeatSearchKey = true;
                    break;
                }
            }
            if (!hasRepeatSearchKey) {
                mDbController.insert(new HistorySearchBean(null, searchKey));
                hasRepeatSearchKey = false;
            }
            // Both header and URL must match and be non-empty; a header without a URL is searched
            // like any other word.
            if (!TextUtils.isEmpty(searchKey) && searchKey.equals(searchPosterHeader)
                    && !TextUtils.isEmpty(searchPosterUrl)){
                UrlUtils.parseUrl(SearchHotActivity.this, searchPosterUrl);
            }else {
                Intent intent = new Intent();
                intent.putExtra("searchKey", searchKey);
                ForwardUtils.toSkipActivity(SearchHotActivity.this, SearchActivity.class, intent, true, 1);
            }
        }
    }

    /**
     * 回车搜索：有推广词时直接跳转（不记录历史），否则记录历史后跳转到搜索页
     */
    private void checkSearchKeyAndSkipByZl(View view) {
        if (NormalUtils.isKeyBoardShowing(view)) {
            NormalUtils.HideKeyboard(view);
        }
        // With a promoted header and URL, pressing Enter on an empty box opens the URL, since the
        // hint is what the box shows.
        if (!TextUtils.isEmpty(searchPosterHeader) && !TextUtils.isEmpty(searchPosterUrl)) {
            if (TextUtils.isEmpty(searchKey)){
                UrlUtils.parseUrl(SearchHotActivity.this, searchPosterUrl);
            }else {
                Intent intent = new Intent();
                intent.putExtra("searchKey", searchKey);
                ForwardUtils.toSkipActivity(SearchHotActivity.this, SearchActivity.class, intent, true, 1);
            }
        } else {
            // Without a promoted hint this follows checkSearchKeyAndSkip minus the URL branch; an
            // empty key does nothing.
            if (!TextUtils.isEmpty(searchKey)) {
                hasRepeatSearchKey = false;
                historySearchBeanList = mDbController.searchAll();
                for (int i = 0; i < historySearchBeanList.size(); i++) {
                    if (historySearchBeanList.get(i).getHistoryKey().equals(searchKey)) {
                        hasRepeatSearchKey = true;
                        break;
                    }
                }
                if (!hasRepeatSearchKey) {
                    mDbController.insert(new HistorySearchBean(null, searchKey));
                    hasRepeatSearchKey = false;
                }
                Intent intent = new Intent();
                intent.putExtra("searchKey", searchKey);
                ForwardUtils.toSkipActivity(SearchHotActivity.this, SearchActivity.class, intent, true,1);
            }
        }
    }

    @Override
    public void onValueChange(String str) {
        // Trimming makes whitespace-only input count as empty, e.g. "  " returns to hot words and
        // history instead of requesting suggestions.
        searchKey = str.trim();
        if (hotThinkingLists != null) {
            // Old suggestions are cleared before the new request, so a later setNoMoreData or
            // setError finds an empty list.
            hotThinkingLists.clear();
        }
        if (!TextUtils.isEmpty(searchKey)) {
            initRequestSearchExpanded();
        } else {
            setChangeVisible();
        }
    }

    /**
     * 监听输入框的键盘事件，回车抬起时执行搜索跳转
     */
    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_ENTER) {
            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                checkSearchKeyAndSkipByZl(view);
            }
        }
        // Returning false leaves the key event unconsumed, so the EditText still receives Enter.
        return false;
    }

    /**
     * Shows hotLists as ranked rows in the two-column grid.
     */
    class RinkAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
        public RinkAdapter(@Nullable List<String> data) {
            super(R.layout.search_hot_item_view, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView textView = helper.getView(R.id.rink_pos);
            // The rank is the adapter position plus one, so the first row shows 1.
            textView.setText((helper.getAdapterPosition()+1)+"");
            TextView txt = helper.getView(R.id.text);
            txt.setText(item);
            // Ranks 1 to 3 get white text on red, brown and yellow badges; the rest get black text
            // on the shape_2_f5f6f8 background. Each branch sets both values, so a recycled row
            // never keeps a top-three style.
            if (helper.getAdapterPosition() == 0){
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.drawable.shape_4_red);
            }else if (1 == helper.getAdapterPosition()){
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.drawable.shape_4_brown);
            }else if (2 == helper.getAdapterPosition()){
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.drawable.shape_4_yellow);
            }else {
                textView.setTextColor(Color.BLACK);
                textView.setBackgroundResource(R.drawable.shape_2_f5f6f8);
            }

            helper.itemView.setOnClickListener(view -> {
                // A row tap uses the same save-and-forward path as tags; when a promoted header is
                // set it holds rank 1, so tapping that row opens its URL.
                searchKey = item;
                checkSearchKeyAndSkip(tagFlowHistory);
            });
        }
    }
}
