/*
 * Shows one status of the user's coupons (available, used or expired) as a paged list with swipe
 * refresh and load-more. newInstance stores the status in the arguments, and onCreate reads it
 * back; onCreateView then uses it to set the empty text and the adapter type. Refresh, load-more
 * and error callbacks all end in loadNews with a page number and a load-type code. fetchData picks
 * 102 (first load into an empty list) or 103 (refresh that replaces items), and onMoreShow uses
 * 100 (next page). loadNews maps the status to a code_status filter, and setList merges the
 * returned rows according to the same code. The page field is shared state: it is reset on refresh
 * and rolled back when a next-page request fails.
 */
package com.obtetix.mindcherish.fragment.wallet;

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
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.adapter.CouponAdapter;
import com.obtetix.mindcherish.base.BasePagerFragment;
import com.obtetix.mindcherish.bean.CouponBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.widget.EmptyView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_list)
public class CouponListFragment extends BasePagerFragment
        implements RecyclerArrayAdapter.OnErrorListener,
        RecyclerArrayAdapter.OnMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle key under which newInstance stores the status and onCreate reads it back.
     */
    public static final String THIS_TYPE = "thisType";
    @ViewInject(R.id.easy_list)
    private EasyRecyclerView easy;
    /**
     * Number of the last requested page. It starts at 1, goes back to 1 on a refresh (type 103),
     * is raised by onMoreShow and is lowered again when that request fails.
     */
    private int page = 1;
    private CouponAdapter adapter;
    private List<CouponBean.CouponData.CouponRow> list;
    private String thisType;

    /**
     * The three status values thisType can hold. Each one selects the code_status sent to the
     * server, the header and empty-view text, and the adapter type.
     */
    public static final String USED = "used";
    public static final String EXPIRE = "expire";
    public static final String AVAILABLE = "available";

    private Map<String, String> map;

    /**
     * 添加头
     */
    private void addHead(final String text) {
        // The header view is inflated whenever the adapter creates it, and the text is taken from
        // the captured argument.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(final ViewGroup parent) {
                View convertView = getActivity().getLayoutInflater().inflate(R.layout.view_coupon_head, null);
                TextView head_text = convertView.findViewById(R.id.coupon_head_text);
                head_text.setText(text);
                return convertView;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
    }

    /**
     * mPage is the page to request, and type decides how the reply is merged: 102 adds a count
     * header and appends, 103 clears and replaces, and 100 appends the next page. Used maps to
     * code_status 1, expire to 2 and available to 0; any other thisType sends no code_status at
     * all.
     */
    private void loadNews(final int mPage, final int type) {
        String url = Url.logURL + "/v1/coupon_code/lists" + new Url().getLoginUrl();
        map = new HashMap<>();
        if (thisType.equals(USED)) {
            map.put("code_status", "1");
        } else if (thisType.equals(EXPIRE)) {
            map.put("code_status", "2");
        } else if (thisType.equals(AVAILABLE)) {
            map.put("code_status", "0");
        }
        map.put("use_range", "all,ask,visit,activity,reward");

        new Myxhttp().GetPage(url, mPage, map, new MyCallBack<String>() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Only next-page loads roll back page, because onMoreShow raised it before the
                // call. First loads and refreshes ask for page 1 and leave page alone. For
                // example, if page goes from 2 to 3 and the request fails, page is back at 2.
                if (type == 100) {
                    page--;
                }
                adapter.pauseMore();
                easy.showError();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CouponBean couponBean = new MyGson().Gson(result, CouponBean.class);
                // Code 0 carries rows, code 2 is treated as no data, and any other code shows the
                // server message as a toast.
                if (couponBean.getCode() == 0) {
                    list = couponBean.getData().getRows();
                    String total = couponBean.getData().getTotal();
                    // The header is added only on a first load and shows the server total. For
                    // example, a total of "3" gives a label starting with 3, followed by the
                    // status-specific wording.
                    if (type == 102) {
                        if (thisType.equals(AVAILABLE)) {
                            String textss = total + "张可用优惠券";
                            addHead(textss);
                        } else if (thisType.equals(USED)) {
                            String textss = total + "张已用优惠券";
                            addHead(textss);
                        } else if (thisType.equals(EXPIRE)) {
                            String textss = total + "张过期优惠券";
                            addHead(textss);
                        }
                    }
                    setList(list, type);
                } else if (couponBean.getCode() == 2) {
                    if (103 == type) {
                        adapter.clear();
                        page = 1;
                    }
                    if (102 == type || 103 == type) {
                        adapter.pauseMore();
                        easy.showEmpty();
                    } else {
                        adapter.stopMore();
                    }
                } else {
                    adapter.pauseMore();
                    Toast.makeText(getActivity(), couponBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Stores the status in the fragment arguments, so onCreate can read it even when the fragment
     * is recreated by the system.
     */
    public static CouponListFragment newInstance(String thisType) {
        Bundle bundle = new Bundle();
        bundle.putString(THIS_TYPE, thisType);
        CouponListFragment couponListFragment = new CouponListFragment();
        couponListFragment.setArguments(bundle);
        return couponListFragment;
    }


    /**
     * Types 102 and 100 both append. Type 103 clears the list and resets page before adding. Any
     * other type adds nothing.
     */
    private void setList(List<CouponBean.CouponData.CouponRow> data, int type) {
        switch (type) {
            case 102:
                adapter.addAll(data);
                break;
            case 100:
                adapter.addAll(data);
                break;
            case 103:
                adapter.clear();
                page = 1;
                adapter.addAll(data);
                break;

        }
    }

    /**
     * Both branches request page 1. The list only counts as a refresh (103) when it already holds
     * items; otherwise it is a first load (102).
     */
    @Override
    public void fetchData() {
        if (adapter.getCount() > 0) {
            loadNews(1, 103);
        } else {
            loadNews(1, 102);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mArguments = getArguments();
        if (mArguments != null) {
            thisType = mArguments.getString(THIS_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The xUtils injection fills the @ViewInject field easy, so it must run before any of the
        // calls below use it.
        View view = x.view().inject(this, inflater, container);

        easy.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CouponAdapter(getActivity());

        /**
         * 设置空布局
         */
        EmptyView emptyView = new EmptyView(getActivity());
        // The status also sets the adapter type: 1 for available, 2 for used, 3 for expired. An
        // unknown status leaves the empty view without text and the adapter type unset.
        if (thisType.equals(AVAILABLE)) {
            emptyView.setText("暂无可用优惠券");
            adapter.setType(1);
        } else if (thisType.equals(USED)) {
            emptyView.setText("暂无已用优惠券");
            adapter.setType(2);
        } else if (thisType.equals(EXPIRE)) {
            emptyView.setText("暂无过期优惠券");
            adapter.setType(3);
        }
        easy.setEmptyView(emptyView);

        adapter.setError(R.layout.view_error, this);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        easy.setRefreshListener(this);
        easy.setAdapter(adapter);
        //加载错误页，可覆盖默认的错误页
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        // Items are spaced 30 pixels apart, with space added before the first item but not on the
        // side edges or around headers and footers.
        SpaceDecoration wrapper = new SpaceDecoration(30);
        wrapper.setPaddingEdgeSide(false);
        wrapper.setPaddingStart(true);
        wrapper.setPaddingHeaderFooter(false);
        easy.addItemDecoration(wrapper);

        return view;
    }


    @Override
    public void onErrorClick() {
        onMoreShow();
    }

    @Override
    public void onErrorShow() {
        // With items already shown, the next page is tried; an empty list starts over with a first
        // load.
        if (adapter.getCount() > 0) {
            onMoreShow();
        } else {
            fetchData();
        }
    }

    @Override
    public void onMoreClick() {
        onMoreShow();
    }

    @Override
    public void onMoreShow() {
        // page is increased before the request and is rolled back on error, so a failed page
        // is requested again on retry. For example, page 2 fails, then the retry asks for page 2.
        if (adapter.getCount() > 0) {
            page++;
            loadNews(page, 100);
        } else {
            fetchData();
        }
    }

    @Override
    public void onRefresh() {
        // A swipe refresh reloads page 1 through fetchData.
        fetchData();
    }
}
