/*
 * Shows a paged list of a live channel's documents and, when one is picked, a page-by-page image
 * viewer for it. onCreateView reads the app id, secret and channel id from the arguments, then
 * requests page 1 of the list. Each response goes through setData or setNoMoreData, and
 * pull-to-refresh and load-more change page and repeat the request. Choosing a list item calls
 * showChoosedPPT, which swaps the list container for the viewer container and builds one image URL
 * per page into bannerUrlList for the Banner. The pager, the previous and next buttons and
 * onActivityResult share currentPPTPos, a 1-based page number that also feeds the page counter and
 * the full-screen gallery.
 */
package com.obtetix.mindcherish.ui.live.app.watch.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.live.LiveTorlevoDocListBean;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;
import com.obtetix.mindcherish.ui.adapter.LiveTorlevoDocListAdapter;
import com.obtetix.mindcherish.ui.custom.roundimage.RoundImageView;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.ui.live.TorlevoApi;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_torlevo_ppt_list)
public class TorlevoPPTFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener, ViewPager.OnPageChangeListener {

    @ViewInject(R.id.irc)
    private IRecyclerView irc;

    @ViewInject(R.id.view_bottom)
    private View view_bottom;

    @ViewInject(R.id.viewpager_ppt)
    private Banner mVPager;

    @ViewInject(R.id.tv_name_ppt)
    private TextView tvName;

    @ViewInject(R.id.tv_page_count)
    private TextView tv_page_count;

    @ViewInject(R.id.tv_previous_page)
    private TextView tv_previous_page;

    @ViewInject(R.id.tv_next_page)
    private TextView tv_next_page;

    @ViewInject(R.id.iv_full_screen_icon)
    private ImageView iv_full_screen_icon;

    @ViewInject(R.id.ll_container)
    private LinearLayout llContainer;
    @ViewInject(R.id.ll_container_ppt)
    private LinearLayout llContainerPPT;
    @ViewInject(R.id.iv_close_ppt)
    private ImageView ivClose;

    /**
     * Created once and kept when the view is created again; initAdapter builds it and attaches the
     * header only while it is still null.
     */
    private LiveTorlevoDocListAdapter adapter;
    /**
     * 1-based number of the list page being requested; load-more raises it before the request, and
     * the failure callbacks lower it again so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Page size sent with each request and compared with totalItems in onLoadMore.
     */
    private int size = 10;
    private List<LiveTorlevoDocListBean.DataBean.ContentsBean> mList = new ArrayList<>();
    /**
     * One URL per page of the chosen document, rebuilt by initViewpagerAdapter and handed to both
     * the Banner and the full-screen gallery.
     */
    private List<String> bannerUrlList = new ArrayList<>();

    /**
     * Filled by initArguments; Bundle.getString returns null for a missing key, so these can end
     * up null instead of empty.
     */
    private String appId = "";
    private String appSecret = "";
    private String channelId = "";

    /**
     * Total item count from the latest successful list response; with fewer items than size,
     * onLoadMore stops without requesting, e.g. 7 < 10 ends paging after the first page.
     */
    private int totalItems = 0;
    /**
     * Page count of the document currently shown; both the URL loop and the next-page limit read
     * it.
     */
    private int totalPages = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);     //将view和该类进行关联
        // Arguments are read first because initPresenter signs its request with them, and the
        // adapter must exist before initListener registers the item-choose callback on it.
        initArguments();
        initAdapter();
        initPresenter();
        initListener();
        return view;
    }


    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (adapter == null) {
            // The header is inflated without a parent and added only when the adapter is first
            // built, so it is not attached a second time to the same list.
            View headerView = getLayoutInflater().inflate(R.layout.header_torlevo_live_ppt_list, null);
            irc.addHeaderView(headerView);
            adapter = new LiveTorlevoDocListAdapter(getActivity(), mList, "");
        }
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initArguments() {
        if (getArguments() != null) {
            appId = getArguments().getString("appid");
            appSecret = getArguments().getString("secret");
            channelId = getArguments().getString("channelid");
        }
    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
        adapter.setOnChoosedClickListener(new LiveTorlevoDocListAdapter.ItemChooseClickListener() {
            @Override
            public void onItemChoosedClick(String fileName, String fileType, int totalPages, String previewBigImage) {
                showChoosedPPT(fileName, fileType, totalPages, previewBigImage);
            }
        });
        ivClose.setOnClickListener(this);
        mVPager.setOnPageChangeListener(this);
        tv_previous_page.setOnClickListener(this);
        tv_next_page.setOnClickListener(this);
        iv_full_screen_icon.setOnClickListener(this);
    }

    private void initPresenter() {
        Map<String, String> paramMap = new HashMap<>();
        long ts = System.currentTimeMillis();
        String timestamp = Long.toString(ts);
        // The request parameters include page and size, so refresh and load-more only need to
        // change page before calling this again.
        paramMap = TorlevoApi.getDocList(appId, timestamp, channelId, "normal", String.valueOf(page), String.valueOf(size), "Y");
        // The signature is computed from the map before the sign entry is put into it, so the sign
        // value is not part of what it signs.
        String sign = TorlevoApi.getTorlevoSign(paramMap, appSecret);
        paramMap.put("sign", sign);
        OkGoUtils.GET(0, "http://api.torlevo.net/live/v3/channel/document/doc-list", paramMap, "", new OkGoUtilsInterFace() {
            @Override
            public void onSuccess(Response<String> response, int Fragmenttag) {
                // The response can arrive after the fragment is detached; returning early keeps
                // the callback away from views and resources that are no longer usable.
                if (!isAdded()) {
                    return;
                }
                LiveTorlevoDocListBean bean = new Gson().fromJson(response.body().toString(), new TypeToken<LiveTorlevoDocListBean>() {
                }.getType());
                irc.setRefreshing(false);
                if (bean != null) {
                    // A code of 200 stores the item count and passes the rows on; any other code
                    // with a message goes to setNoMoreData, and a null contents list leaves the
                    // list unchanged.
                    if (bean.getCode() == 200) {
                        if (bean.getData() != null) {
                            totalItems = bean.getData().getTotalItems();
                            if (bean.getData().getContents() != null) {
                                setData(bean.getData().getContents());
                            }
                        }
                    } else {
                        if (bean.getMessage() != null) {
                            setNoMoreData(bean.getMessage());
                        }
                    }
                }
            }

            @Override
            public void Error(Response<String> response) {
                if (!isAdded()) {
                    return;
                }
                irc.setRefreshing(false);
                // A failed load-more undoes its page increment, so the next load-more asks for the
                // same page again, e.g. page 3 fails and page returns to 2.
                if (page > 1) {
                    page--;
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                }
                if (!TextUtils.isEmpty(response.message())) {
                    Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNetWorkError() {
                if (!isAdded()) {
                    return;
                }
                irc.setRefreshing(false);
                if (page > 1) {
                    page--;
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                }
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onFinsh() {

            }
        });
    }

    /**
     * 1-based page of the document viewer; onPageSelected sets it to position + 1, and the
     * previous, next and full-screen buttons read it.
     */
    private int currentPPTPos = 1;

    private void initViewpagerAdapter(String fileType, String previewBigImage) {
        // Old URLs are cleared so pages of a previously shown document don't remain in the pager.
        if (bannerUrlList != null && bannerUrlList.size() > 0) {
            bannerUrlList.clear();
        }
        if (totalPages > 0) {
            for (int i = 0; i < totalPages; i++) {
                // If the preview URL has no dot, nothing is added for that page, and the pager
                // gets an empty list.
                if (previewBigImage.contains(".")) {
                    String viewUrl = "";
                    // Image file types use the same preview URL for every page.
                    if (fileType.equals("png") || fileType.equals("jpeg") || fileType.equals("jpg") || fileType.equals("gif")) {
                        //带后缀的图片
                        viewUrl = previewBigImage;
                    } else {
                        // Other types drop the last 8 characters of the preview URL and append the
                        // page index padded to three digits plus .jpeg, e.g. i = 5 gives prefix +
                        // 005.jpeg, i = 42 gives prefix + 042.jpeg and i = 123 gives prefix +
                        // 123.jpeg.
                        String previewBigImageSubstring = previewBigImage.substring(0, (previewBigImage.length() - 8));
                        if (i < 10) {
                            viewUrl = previewBigImageSubstring + "00" + i + ".jpeg";
                        } else if (i < 100) {
                            viewUrl = previewBigImageSubstring + "0" + i + ".jpeg";
                        } else {
                            viewUrl = previewBigImageSubstring + i + ".jpeg";
                        }
                    }
                    bannerUrlList.add(viewUrl);
                }
            }
        }
        if (mVPager != null) {
            // Auto-play is off, so pages change only by swiping, the buttons or onActivityResult;
            // each page is a new RoundImageView loaded by Glide with a placeholder and an error
            // image.
            mVPager.setImages(bannerUrlList)
                    .setBannerStyle(0)
                    .setImageLoader(new ImageLoader() {
                        @Override
                        public ImageView createImageView(Context context) {
                            return new RoundImageView(context);
                        }

                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            Glide.with(getActivity())
                                    .load(bannerUrlList)
                                    .load(path)
                                    .apply(new RequestOptions().placeholder(R.drawable.shape_back_radius_8)
                                            .error(R.mipmap.img_in_cache)
                                    )
                                    .into(imageView);
                        }
                    })
                    .setDelayTime(2000)
                    .isAutoPlay(false)
                    .start();
        }
    }

    /**
     * Called from the adapter's item-choose callback; totalPages is stored before the URLs are
     * built because initViewpagerAdapter loops that many times.
     */
    private void showChoosedPPT(String fileName, String fileType, int totalPages, String previewBigImage) {
        llContainer.setVisibility(View.GONE);
        llContainerPPT.setVisibility(View.VISIBLE);
        tvName.setText(fileName);
        this.totalPages = totalPages;
        initViewpagerAdapter(fileType,previewBigImage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int pos = 0;
        // A page index is taken from the result only when resultCode is 0, requestCode is 1 and
        // data is present; any other result keeps pos at 0, so the pager moves to item 1 and
        // currentPPTPos becomes 1.
        if (resultCode == 0) {
            if (requestCode == 1) {
                if (data != null) {
                    pos = data.getIntExtra("pos", 0);
                }
            }
        }
        // The pager item is pos + 1 and currentPPTPos is set to the same value, e.g. pos 4 from
        // the result moves to item 5 and sets currentPPTPos to 5.
        if (mVPager != null && mVPager.getViewPager() != null)
            mVPager.getViewPager().setCurrentItem(pos + 1);
        currentPPTPos = pos + 1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closing returns to the list container; the banner and its URLs stay as they are
            // until another document is chosen.
            case R.id.iv_close_ppt:
                llContainer.setVisibility(View.VISIBLE);
                llContainerPPT.setVisibility(View.GONE);
                break;
            case R.id.tv_previous_page:
                // With currentPPTPos at 3 this sets the pager item to 2; at 1 nothing happens.
                if (currentPPTPos > 1) {
                    if (mVPager != null && mVPager.getViewPager() != null)
                        mVPager.getViewPager().setCurrentItem(currentPPTPos - 1);
                }
                break;
            case R.id.tv_next_page:
                // Moves only while currentPPTPos is between 1 and totalPages - 1, e.g. 4 of 10
                // sets the item to 5, and 10 of 10 does nothing.
                if ((currentPPTPos >= 1) && (currentPPTPos < totalPages)) {
                    if (mVPager != null && mVPager.getViewPager() != null)
                        mVPager.getViewPager().setCurrentItem(currentPPTPos + 1);
                }
                break;
            case R.id.iv_full_screen_icon:
                // The gallery receives the same URL list and a 0-based index, so page 1 opens at
                // index 0.
                SkipHelper.skipImageGalleryActivity(getActivity(), bannerUrlList, currentPPTPos - 1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Converts the pager position to the 1-based page number and shows it against totalPages,
        // e.g. position 2 of 10 gives 3 / 10.
        currentPPTPos = position + 1;
        tv_page_count.setText(currentPPTPos + " / " + totalPages);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            // The refresh flag makes setData replace the adapter's rows instead of appending them.
            adapter.getPageBean().setRefresh(true);
        }
        // Refresh hides the footer and turns load-more back on, undoing an earlier end-of-list
        // state, then restarts from page 1.
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        irc.setLoadMoreEnabled(true);
        page = 1;
        initPresenter();
    }

    @Override
    public void onLoadMore(View loadMoretView) {
        // When the last response reported fewer items than one page, no request is made: load-more
        // is disabled and a no-more toast is shown.
        if (totalItems < size) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
        } else {
            if (adapter != null) {
                adapter.getPageBean().setRefresh(false);
            }
            // The footer is set to THE_END and then LOADING, which leaves it in the loading state
            // while the next page is requested.
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            page = page + 1;
            initPresenter();
        }
    }

    public void setData(List<LiveTorlevoDocListBean.DataBean.ContentsBean> data) {
        // Page 1 replaces the stored rows, and later pages append to them.
        if (page == 1) {
            mList.clear();
        }
        mList.addAll(data);
        // An empty first page skips the adapter update and clears the adapter's list; an empty
        // later page marks the end of the list and disables load-more unless the refresh flag is
        // set.
        if (data.size() > 0 || page > 1) {
            // On refresh the adapter gets only this page's rows; otherwise they are added after
            // the existing ones.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(data);
            } else {
                if (data.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(data);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                    irc.setLoadMoreEnabled(false);
                }
            }
        } else {
            if (page == 1) {
                adapter.getAll().clear();
            }
        }
        // The empty or content state is chosen from the adapter's total row count, not from this
        // page, so an empty later page keeps the content view.
        if (adapter.getSize() <= 0) {
            // 请求成功，但暂无数据
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "", "", irc);
        }
    }

    /**
     * Only shows the message, and only when it is non-empty; the page number is left as it is.
     */
    public void setDataFailure(String failureMsg) {
        if (!TextUtils.isEmpty(failureMsg)) {
            Toast.makeText(getActivity(), failureMsg, Toast.LENGTH_SHORT).show();
        }
    }

    public void setNoMoreData(String failureMsg) {

        // Past page 1 the message only decides whether the fixed no-more text is shown; on page 1
        // the list shows its empty state with the no_more_request tag instead.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(failureMsg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            // 没有更多数据
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "", "", irc);
        }
    }

}
