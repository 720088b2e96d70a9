/*
 * Lists gift exchange codes from /v1/exchange_code/lists in two modes, switched by the tv_buy and
 * tv_rec tabs. TYPE_BUY matches the signed-in user as payer and TYPE_GET as recipient, and both
 * are ordered by exchange_status ascending. The tab clicks and the refresh, load-more and resume
 * hooks all go through loadNews(page, action). Its callback hands rows to setList by action (102
 * replace, 100 append), or sends the response code on to onMoreNews, noValue or showError.
 * selectType decides both the query and the empty-state text, and every onResume reloads page 1.
 */
package com.obtetix.mindcherish.fragment.column.live;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.ListDetailActivity;
import com.obtetix.mindcherish.adapter.GiveAdapter;
import com.obtetix.mindcherish.base.BasePagerFragment;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_list_tab)
public class LiveGiveFragment extends BasePagerFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnMoreListener {


    @ViewInject(R.id.easy_list)
    private EasyRecyclerView easy;

    @ViewInject(R.id.tv_rec)
    private TextView tv_rec;

    @ViewInject(R.id.tv_buy)
    private TextView tv_buy;

    @ViewInject(R.id.btn_tobook)
    private Button btnBook;


    @ViewInject(R.id.iv_backg1)
    private ImageView iv_backg1;


    @ViewInject(R.id.tv_why1)
    private TextView tv_why1;

    @ViewInject(R.id.rl_tobook)
    private LinearLayout rlBook;


    public static final String TYPE_BUY = "TYPE_BUY";
    public static final String TYPE_GET = "TYPE_GET";

    private GiveAdapter adapter;
    /**
     * Stays empty until arguments or a tab click set it; loadNews only builds a url for TYPE_BUY
     * and TYPE_GET.
     */
    private String selectType = "";
    private String userId = "";
    private Map<String, String> map;
    /**
     * Page of the last appended rows; only setList's action 100 advances it, while tab clicks and
     * refresh put it back to 1.
     */
    private int page = 1;


    /**
     * Rows of the latest successful response, as a subList view over the parsed JSON array.
     */
    private List<Object> list;

    /**
     * With a null type no arguments are set, so selectType stays empty.
     */
    public static LiveGiveFragment newInstance(String type) {
        LiveGiveFragment quanziFragment = new LiveGiveFragment();
        if (type != null) {
            Bundle args = new Bundle();
            args.putString("type", type);
            quanziFragment.setArguments(args);
        }

        return quanziFragment;
    }
    public static LiveGiveFragment newInstance(String type, String userId) {
        LiveGiveFragment quanziFragment = new LiveGiveFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("id", userId);
        quanziFragment.setArguments(args);

        return quanziFragment;
    }

    /**
     * Swaps the list for the empty panel with a message for the current type and the button
     * hidden; for any other type it changes nothing.
     */
    private void noValue() {
        if (selectType.equals(TYPE_BUY)) {
            rlBook.setVisibility(View.VISIBLE);
            easy.setVisibility(View.GONE);
            btnBook.setVisibility(View.GONE);
            iv_backg1.setVisibility(View.VISIBLE);

            tv_why1.setText("你还没有购买赠礼");
        } else if (selectType.equals(TYPE_GET)) {
            rlBook.setVisibility(View.VISIBLE);
            easy.setVisibility(View.GONE);
            btnBook.setVisibility(View.GONE);
            iv_backg1.setVisibility(View.VISIBLE);
            tv_why1.setText("你还没有收到赠礼");
        }
    }

    @Override
    public void fetchData() {
        easy.setRefreshing(true);
        loadNews(1, 102);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        // Arguments are read each time the view is built, so a rebuilt view goes back to the
        // argument type even if a tab was clicked before.
        if (getArguments() != null) {
            selectType = getArguments().getString("type");
            userId = getArguments().getString("id");
        }
        easy.setVisibility(View.VISIBLE);
        easy.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts in TYPE_BUY mode, matching the tv_buy tab highlighted below; only the
        // tab clicks change its type.
        adapter = new GiveAdapter(getActivity(),TYPE_BUY);//TYPE_BUY
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setMore(R.layout.view_more, this);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        easy.setAdapter(adapter);
        SpaceDecoration decoration = new SpaceDecoration(20);
        decoration.setPaddingEdgeSide(false);
        decoration.setPaddingStart(false);
        decoration.setPaddingHeaderFooter(false);
        easy.addItemDecoration(decoration);
        easy.setRefreshListener(this);
        easy.setEmptyView(R.layout.view_empty);
        btnBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListDetailActivity.startListActivity(ListDetailActivity.LIST_DETAIL_ALL_COLUMN, getActivity());
            }
        });

        // 设置默认颜色背景
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // View.setBackground exists from API 16 (JELLY_BEAN) on; on older devices only the
            // text colour changes.
            tv_buy.setBackground(getContext().getResources().getDrawable(R.drawable.shape_90_primary));
        }
        tv_buy.setTextColor(getContext().getResources().getColor(R.color.White));
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tv_buy.setBackground(getContext().getResources().getDrawable(R.drawable.shape_90_primary));
                    tv_rec.setBackground(getContext().getResources().getDrawable(R.drawable.shape_90_white));
                }
                tv_buy.setTextColor(getContext().getResources().getColor(R.color.White));
                tv_rec.setTextColor(getContext().getResources().getColor(R.color.black));
                // Switching tabs resets paging and reloads page 1 as action 102, so setList clears
                // the previous tab's rows once the new rows arrive.
                selectType = TYPE_BUY;
                page = 1;
                loadNews(page, 102);
                adapter.setType(selectType);
            }
        });
        tv_rec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tv_rec.setBackground(getContext().getResources().getDrawable(R.drawable.shape_90_primary));
                    tv_buy.setBackground(getContext().getResources().getDrawable(R.drawable.shape_90_white));
                }
                tv_rec.setTextColor(getContext().getResources().getColor(R.color.White));
                tv_buy.setTextColor(getContext().getResources().getColor(R.color.black));
                selectType = TYPE_GET;
                adapter.setType(selectType);
                page = 1;
                loadNews(page, 102);
            }
        });
        return view;
    }

    @Override
    public void onMoreClick() {
        onMoreShow();
    }

    @Override
    public void onMoreShow() {
        if (adapter.getCount() > 0) {
            // Arguments are (page, action); the page counter advances only once the next page's
            // rows are added.
            loadNews(page + 1, 100);
        } else {
            fetchData();
        }
    }

    /**
     * Refresh reloads page 1 and replaces the current rows.
     */
    @Override
    public void onRefresh() {
        // Both branches load page 1 as action 102; fetchData also shows the refresh spinner.
        if (adapter.getCount() > 0) {
            page = 1;
            loadNews(page, 102);
        } else {
            fetchData();
        }
    }

    /**
     * 加载更多完成
     *
     * @param action
     */
    public void onMoreNews(int action) {
        // Reacts to a code "2" response: 103 only toasts, 100 stops paging with the no-more
        // footer, and any other action, such as a first load (102), pauses paging and shows the
        // empty panel.
        if (action == 103) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nomore_lists), Toast.LENGTH_SHORT).show();
        } else if (action == 100) {
            adapter.stopMore();
        } else {
            adapter.pauseMore();
            noValue();
        }
    }


    public void loadNews(int page, int action) {
        if (map == null) {
            map = new HashMap<>();
        } else {
            map.clear();
        }
        String url = "";
        // Both modes hit the same endpoint with the same ordering; they differ only in whether the
        // user is matched as payer_userid or transfer_userid.
        if (selectType.equals(TYPE_BUY)) {
            map.put("payer_userid", "" + MindApplication.getInstance().getUserid());
            map.put("sort", "asc");
            map.put("orderby", "exchange_status");
            map.put("sort", "asc");
            url = Url.logURL + "/v1/exchange_code/lists" + Url.getLoginUrl();
        } else if (selectType.equals(TYPE_GET)) {
            map.put("transfer_userid", "" + MindApplication.getInstance().getUserid());
            map.put("sort", "asc");
            map.put("orderby", "exchange_status");
            map.put("sort", "asc");
            url = Url.logURL + "/v1/exchange_code/lists" + Url.getLoginUrl();
        }
        // Copied into a final local so the anonymous callback can capture it.
        final int finalAction = action;
        Myxhttp myxhttp = new Myxhttp();
        myxhttp.GetPage(url, page, map, new MyCallBack<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Pausing paging shows the error footer; on an empty list noValue also swaps in
                // the empty panel.
                adapter.pauseMore();
                easy.showError();
                if (adapter.getCount() == 0) {
                    noValue();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                easy.setRefreshing(false);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null or empty body, an unknown code, or any exception while casting or reading
                // the JSON all end in showError.
                try {
                    if (result != null && result.length() > 0) {
                        JSONObject rs = (JSONObject) JSONValue.parse(result);
                        if (rs.getAsString("code").equals("0")) {
                            JSONObject data = (JSONObject) rs.get("data");
                            JSONArray a = (JSONArray) data.get("rows");
                            // With code "0" but missing or empty rows, only onFinished runs
                            // afterwards to stop the spinner, and the rows already shown stay.
                            if (a != null) {
                                list = a.subList(0, a.size());
                                if (list != null && list.size() > 0) {
                                    // Non-empty rows hide any panel noValue showed earlier and
                                    // bring the list back.
                                    rlBook.setVisibility(View.GONE);
                                    easy.setVisibility(View.VISIBLE);
                                    setList(list, finalAction);
                                }
                            }
                        } else if (rs.getAsString("code").equals("2")) {
                            onMoreNews(finalAction);
                        } else if (rs.getAsString("code").equals("404")) {
                            noValue();
                        } else {
                            showError();
                        }
                    } else {
                        showError();
                    }
                } catch (Exception e) {
                    showError();
                }
            }


        });
    }


    /**
     * Example: with page at 2, a load-more calls loadNews(3, 100), so here page becomes 3 and the
     * rows are appended; 102 clears first, and 103 inserts at the top without changing page.
     */
    private void setList(List<Object> list, int action) {
        switch (action) {
            case 100:
                page++;
                adapter.addAll(list);
                break;
            case 103:
                adapter.insertAll(list, 0);
                easy.scrollToPosition(0);
                break;
            case 102:
                adapter.clear();
                adapter.addAll(list);
                break;
        }
    }

    /**
     * The paused adapter shows its error footer, whose click resumes loading through onMoreShow.
     */
    private void showError() {
        adapter.pauseMore();
        easy.showError();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment resumes.
        onRefresh();
    }
}
