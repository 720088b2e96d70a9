/*
 * Shows three answer lists (pending, answered, refused) in a pager and switches between them
 * through three label views. The arguments carry a titles string, and initView turns it into one
 * request URL that every child fragment receives. tabPos holds the selected index and is shared by
 * the methods: onClick updates it, setTabBg colors the labels from it, the pager shows that page,
 * and onActivityResult passes results only to the child at that index. The child order (0 wait, 1
 * finished, 2 refuse) must match the tabPos values and the casts in onActivityResult.
 */
package com.obtetix.mindcherish.ui.my.create.tab.answer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.ui.adapter.TabAdapter;
import com.obtetix.mindcherish.ui.helper.CreateHelper;
import com.obtetix.mindcherish.ui.my.create.tab.answer.tab1.CreateAnswerWaitFragment;
import com.obtetix.mindcherish.ui.my.create.tab.answer.tab2.CreateAnswerFinishedFragment;
import com.obtetix.mindcherish.ui.my.create.tab.answer.tab3.CreateAnswerRefuseFragment;
import com.obtetix.mindcherish.util.custom.NoScrollViewPager;

import java.util.ArrayList;

public class CreateAnswerTabFragment extends BaseFragmentV4<BasePresenter> implements BaseView {

    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.tv_wait)
    TextView tv_wait;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;
    /**
     * Created on the first initAdapter call and reused if initAdapter runs again.
     */
    private TabAdapter mAdapter;
    private String titles = "";
    private int tabPos = 0; //tab index, 0为待回答，1为已回答，2为已拒绝
    /**
     * Built in initIntent from titles and stays empty until then; each of the three children gets
     * the same value.
     */
    private String url = "";
    /**
     * Only titles goes into the arguments; the first page shown comes from tabPos, which starts at
     * 0.
     */
    public static CreateAnswerTabFragment newInstance(int pos, String titles) {
        CreateAnswerTabFragment f = new CreateAnswerTabFragment();
        Bundle b = new Bundle();
        b.putString("titles", titles);
        f.setArguments(b);
        return f;
    }

    /**
     * Reads titles from the arguments if there are any, then derives url through CreateHelper; it
     * must run before initFragment, which passes url to the children.
     */
    private void initIntent() {
        Bundle bundle = getArguments();
        if(bundle != null){
            titles = bundle.getString("titles");
        }
        url = CreateHelper.getCreateRequestUrl(getActivity(), titles);
    }

    /**
     * Child pages in pager order; index i matches tabPos value i and the label mTitles[i].
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"待回答", "已回答", "已拒绝"};

    private void initAdapter() {
        // Puts the pager in no-scroll mode; onClick then changes pages with setCurrentItem.
        mViewPager.setNoScroll(true);

        if (mAdapter == null) {
            mAdapter = new TabAdapter(getChildFragmentManager(), mFragments, mTitles);

        }

        mViewPager.setAdapter(mAdapter);
        // The limit equals the page count (3), so the ViewPager keeps all three children created
        // while another page is shown.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setCurrentItem(tabPos);
    }

    /**
     * Clears the list before adding, so a second call still leaves exactly three children rather
     * than six.
     */
    private void initFragment() {
        if(mFragments != null){
            mFragments.clear();
        }else{
            mFragments = new ArrayList<>();
        }
        mFragments.add(CreateAnswerWaitFragment.newInstance(url));
        mFragments.add(CreateAnswerFinishedFragment.newInstance("", "", "", url));
        mFragments.add(CreateAnswerRefuseFragment.newInstance(url));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview_create_answer;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    /**
     * Order matters: url must exist before the children are built, and the children must exist
     * before the adapter and the offscreen limit read the list; setTabBg then colors the label for
     * the starting tabPos.
     */
    @Override
    protected void initView() {
        initIntent();
        initFragment();
        initAdapter();
        setTabBg(tabPos);
    }

    /**
     * Passes the result only to the child at the selected index; for example, with tabPos 2 the
     * refused page gets it and the other two do not. Each cast depends on the order set in
     * initFragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(tabPos == 0){
            if(mFragments != null && mFragments.get(0) != null){
                ((CreateAnswerWaitFragment)mFragments.get(0)).onActivityResult(requestCode, resultCode, data);
            }
        }else if(tabPos == 1){
            if(mFragments != null && mFragments.get(1) != null){
                ((CreateAnswerFinishedFragment)mFragments.get(1)).onActivityResult(requestCode, resultCode, data);
            }
        }else if(tabPos == 2){
            if(mFragments != null && mFragments.get(2) != null){
                ((CreateAnswerRefuseFragment)mFragments.get(2)).onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    /**
     * Sets tabPos from the tapped label (wait 0, finish 1, refuse 2), recolors the labels, and
     * then moves the pager to that page.
     */
    @OnClick({R.id.tv_wait, R.id.tv_finish, R.id.tv_refuse})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wait://待回答
                tabPos = 0;
                break;
            case R.id.tv_finish:
                tabPos = 1;
                break;
            case R.id.tv_refuse:
                tabPos = 2;
                break;
        }
        setTabBg(tabPos);
        mViewPager.setCurrentItem(tabPos);
    }

    /**
     * Highlights one label with the ed742e shape and Primary text and sets the other two to the
     * f5f6f8 shape and dark text; 0 picks wait, 1 picks finish, and any other value picks refuse.
     */
    private void setTabBg(int tag) {
        if(tag == 0){
            tv_wait.setBackground(getResources().getDrawable(R.drawable.shape_16_ed742e));
            tv_wait.setTextColor(getResources().getColor(R.color.Primary));
            tv_finish.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_finish.setTextColor(getResources().getColor(R.color.color_black_333333));
            tv_refuse.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_refuse.setTextColor(getResources().getColor(R.color.color_black_333333));
        }else if(tag == 1){
            tv_wait.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_wait.setTextColor(getResources().getColor(R.color.color_black_333333));
            tv_finish.setBackground(getResources().getDrawable(R.drawable.shape_16_ed742e));
            tv_finish.setTextColor(getResources().getColor(R.color.Primary));
            tv_refuse.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_refuse.setTextColor(getResources().getColor(R.color.color_black_333333));
        }else{
            tv_wait.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_wait.setTextColor(getResources().getColor(R.color.color_black_333333));
            tv_finish.setBackground(getResources().getDrawable(R.drawable.shape_16_f5f6f8));
            tv_finish.setTextColor(getResources().getColor(R.color.color_black_333333));
            tv_refuse.setBackground(getResources().getDrawable(R.drawable.shape_16_ed742e));
            tv_refuse.setTextColor(getResources().getColor(R.color.Primary));
        }
    }

}
