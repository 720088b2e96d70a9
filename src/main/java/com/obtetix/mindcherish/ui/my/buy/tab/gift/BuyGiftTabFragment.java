/*
 * Shows two gift lists behind a pair of text-view tabs by swapping one child fragment inside a
 * single content frame. newInstance stores a position and a titles string in the arguments.
 * initView then reads them, turns titles into a request URL through BuyHelper, adds the first list
 * and marks the first tab as selected. Each tab click repaints both tabs and replaces the frame
 * content with a new list fragment built with the same helper and URL, so every switch loads that
 * list again from the start.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.gift;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.FragmentHelper;
import com.obtetix.mindcherish.ui.my.buy.tab.gift.tab1.BuyMyGiftFragment;
import com.obtetix.mindcherish.ui.my.buy.tab.gift.tab2.BuyMyReceiveGiftFragment;

public class BuyGiftTabFragment extends BaseFragmentV4<BasePresenter> implements BaseView {


    @BindView(R.id.content_frame)
    FrameLayout content_frame;

    @BindView(R.id.tv_buy)
    TextView tv_buy;

    @BindView(R.id.tv_rec)
    TextView tv_rec;

    /**
     * These defaults stay in place when getArguments() returns null, and url is still built from
     * titles in that case.
     */
    private String titles = "";
    private FragmentHelper ctf;
    private int tabPos = 0;
    private String url = "";
    //tab切换标志  0->我购买的  1->我收到的
    private int tag = 0;

    /**
     * The keys "pos" and "titles" written here must match the ones initIntent reads back.
     */
    public static BuyGiftTabFragment newInstance(int position, String titles) {
        BuyGiftTabFragment buyTabFragment = new BuyGiftTabFragment();
        Bundle args = new Bundle();
        args.putInt("pos", position);
        args.putString("titles", titles);
        buyTabFragment.setArguments(args);
        return buyTabFragment;
    }

    //碎片切换帮助类
    private void initFragment() {
        // This helper is created on each initView and the same instance is handed to every child
        // list fragment built here and in onClick.
        ctf = new FragmentHelper(getActivity());
        // The first list is added under tag "1" with the child fragment manager, and onClick
        // replaces through getChildFragmentManager() as well.
        ctf.add(R.id.content_frame, new BuyMyGiftFragment(ctf,url), getChildFragmentManager(), "1");
    }

    private void initIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabPos = bundle.getInt("pos");
            titles = bundle.getString("titles");
        }
        // url is derived even when no arguments arrived, so BuyHelper then receives the empty
        // default titles.
        url=BuyHelper.getRequestUrl(getActivity(),titles);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview_gift;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected void initView() {
        // Order matters: url must be set before initFragment builds the first list with it, and
        // setTabBg dereferences tv_buy and tv_rec.
        initIntent();
        initFragment();
        setTabBg(0);
    }


    /**
     * Position 0 highlights tv_buy and greys tv_rec; any other value does the reverse, so
     * setTabBg(1) highlights tv_rec.
     */
    private void setTabBg(int position) {
        if (position == 0) {
            tv_buy.setBackground(getResources().getDrawable(R.drawable.shape_16_ed742e));
            tv_buy.setTextColor(getResources().getColor(R.color.Primary));
            tv_rec.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_rec.setTextColor(getResources().getColor(R.color.color_black_333333));
        } else {
            tv_rec.setBackground(getResources().getDrawable(R.drawable.shape_16_ed742e));
            tv_rec.setTextColor(getResources().getColor(R.color.Primary));
            tv_buy.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_buy.setTextColor(getResources().getColor(R.color.color_black_333333));
        }
    }

    @OnClick({R.id.tv_buy, R.id.tv_rec})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                tag = 0;

                setTabBg(tag);

                // Tags "1" and "2" identify the two lists. A new fragment is created on every
                // click, even when that tab is already showing.
                ctf.replace(R.id.content_frame, new BuyMyGiftFragment(ctf,url), getChildFragmentManager(), "1");
                break;
            case R.id.tv_rec:
                tag = 1;

                setTabBg(tag);
                ctf.replace(R.id.content_frame, new BuyMyReceiveGiftFragment(ctf,url), getChildFragmentManager(), "2");
                break;
            default:
                break;
        }

    }
}
