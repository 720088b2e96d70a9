/*
 * A RecyclerView adapter for a page of sections. Each section is a MultSearchBean, and its item
 * type (1 to 10) picks which of its lists is shown and which child adapter shows it. Every type
 * uses the same layout. For each section, convert builds a vertical nested RecyclerView with a new
 * child adapter, shows or hides the toMoreList link from the item's needShowMore flag, and wires
 * ll_show_more to clear that flag in the child. After the type switch, the last section is
 * stretched to at least the screen height minus 42dp and topHeight, so it can scroll to the top.
 * All other sections are reset to wrap content. setToBottomByTabClick asks for a one-time scroll
 * to the last section once it has been stretched.
 */
package com.obtetix.mindcherish.activity.special;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.SizeUtils;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.circle.bean.FindCircleListsBean;
import com.obtetix.mindcherish.activity.search.fragment.MultSearchBean;
import com.obtetix.mindcherish.activity.search.fragment.SearchBuyCircleDynamicAdapter;
import com.obtetix.mindcherish.bean.bean2.buy.BuyActivityBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleDynamicBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCollectionBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCourseBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyLiveBean;
import com.obtetix.mindcherish.bean.bean2.create.CreateArticleBean;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionExpertAllBean;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionListResultBean;
import com.obtetix.mindcherish.ui.adapter.BuyActivityAdapter;
import com.obtetix.mindcherish.ui.adapter.BuyCollectionAdapter;
import com.obtetix.mindcherish.ui.adapter.BuyCourseAdapter;
import com.obtetix.mindcherish.ui.adapter.BuyLiveAdapter;
import com.obtetix.mindcherish.ui.adapter.CircleFindListAdapter;
import com.obtetix.mindcherish.ui.adapter.CreateArticleAdapter;
import com.obtetix.mindcherish.ui.adapter.ExpertAllListAdapter;
import com.obtetix.mindcherish.ui.adapter.QAquestionAdapter;
import com.obtetix.mindcherish.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecialDetailAdapter extends BaseMultiItemQuickAdapter<MultSearchBean, BaseViewHolder> {
    /**
     * Type 10 (SEACHER_YongHu) is registered but binds no content of its own in convert.
     */
    public static final int SEACHER_DAZhu = 1 ;
    public static final int SEACHER_WenDa = 2 ;
    public static final int SEACHER_WenZhang = 3 ;
    public static final int SEACHER_ZhuTi = 4;
    public static final int SEACHER_Circle = 5;

    public static final int SEACHER_ZhiBo = 6;
    public static final int SEACHER_KeCheng = 7;
    public static final int SEACHER_ZhuanLan = 8;
    public static final int SEACHER_Activity = 9;

    public static final int SEACHER_YongHu = 10;

    /**
     * Each field holds only the child adapter created most recently for its type, because convert
     * replaces it on every bind. The show-more listeners read recycler0.getAdapter() instead, so
     * they act on their own section's adapter.
     */
    SearchBuyCircleDynamicAdapter mSearchBuyCircleDynamicAdapter;
    ExpertAllListAdapter mDaZhuAdapter;
    QAquestionAdapter mWenDaAdapter;
    CircleFindListAdapter mCircleAdapter;
    CreateArticleAdapter mArticleAdapter;
    BuyLiveAdapter mZhiBoAdapter;
    BuyCourseAdapter mKeChengAdapter;
    BuyCollectionAdapter mZhuanLanAdapter;
    BuyActivityAdapter mActivityAdapter;
    /**
     * Passed to the SEACHER_DAZhu and SEACHER_WenDa child adapters in convert, so it must be set
     * before those sections bind.
     */
    String special_Id;
    /**
     * One-shot flag. setToBottomByTabClick sets it, and the posted check in convert clears it when
     * it scrolls.
     */
    private boolean isBottomByTabClick = false;
    public void setSpecial_Id(String special_Id) {
        this.special_Id = special_Id;
    }
    /**
     * Pixels subtracted, together with 42dp, from the screen height when the last section is
     * stretched. It is 0 until setTopHeight is called.
     */
    private int topHeight;

    public static final int SHOW_COUNT = 3;

    public void setToBottomByTabClick() {
        this.isBottomByTabClick = true;
    }

    public void setTopHeight(int topHeight) {
        this.topHeight = topHeight;
    }

    /**
     * Every type maps to first_search_item2, so the view ids looked up in convert exist in every
     * section.
     */
    public SpecialDetailAdapter(List<MultSearchBean> datas) {
        super(datas);
        addItemType(SEACHER_DAZhu, R.layout.first_search_item2);
        addItemType(SEACHER_WenDa, R.layout.first_search_item2);
        addItemType(SEACHER_WenZhang, R.layout.first_search_item2);
        addItemType(SEACHER_ZhuTi, R.layout.first_search_item2);
        addItemType(SEACHER_Circle, R.layout.first_search_item2);
        addItemType(SEACHER_ZhiBo, R.layout.first_search_item2);
        addItemType(SEACHER_KeCheng, R.layout.first_search_item2);
        addItemType(SEACHER_ZhuanLan, R.layout.first_search_item2);
        addItemType(SEACHER_Activity, R.layout.first_search_item2);
        addItemType(SEACHER_YongHu, R.layout.first_search_item2);
    }

    /**
     * Overwritten on every bind, so it only refers to the manager of the last section bound.
     */
    LinearLayoutManager talkManager;

    /**
     * Looks up the platform dimen status_bar_height by name. If no such resource exists the id is
     * 0 and the method returns -1; otherwise it returns the size in pixels.
     */
    public int getStatusBarHeight(Context context) {
        int result = -1;
        int resourceId = context.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        Log.e("WangJ", "状态栏-方法1:" + result);
        return result;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultSearchBean item) {
        RecyclerView recycler0 = helper.getView(R.id.recycler00);
        LinearLayout partbottom = helper.getView(R.id.part1111);
        RelativeLayout textPart = helper.getView(R.id.text_part);
        // A layout manager can belong to only one RecyclerView at a time, so each bind makes a new
        // one for the holder's nested list.
        talkManager = new LinearLayoutManager(mContext);
        talkManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler0.setLayoutManager(talkManager);
        recycler0.setHasFixedSize(true);
        // With nested scrolling off, the child list does not scroll on its own; it moves along
        // with the outer list.
        recycler0.setNestedScrollingEnabled(false);
        // The cast requires the default item animator, which is a SimpleItemAnimator. With change
        // animations off, changed child rows redraw in place without a cross-fade.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) (recycler0.getItemAnimator());
        simpleItemAnimator.setSupportsChangeAnimations(false);
        // A tap on toMoreList goes to this adapter's item-child click listener, which the screen
        // handles.
        helper.addOnClickListener(R.id.toMoreList);
        // isOne is static, so it holds the section count check of whichever instance bound most
        // recently.
        if (mData.size() == 1) {
            isOne = true;
        } else {
            isOne = false;
        }


        switch (helper.getItemViewType()) {
            case SEACHER_DAZhu:
                helper.setText(R.id.text_name, item.getKeyWord());
                List<QuestionExpertAllBean.DataBean.RowsBean> allList = item.getmDaZhu();
                List<QuestionExpertAllBean.DataBean.RowsBean> showList = new ArrayList<>();
                int allCount = item.getmDaZhu().size();
                RelativeLayout tomoreDaZhu = helper.getView(R.id.toMoreList);
                // The 'more' link is visible only while needShowMore is true. Every case below
                // repeats this step for its own type.
                if (item.isNeedShowMore()) {
                    tomoreDaZhu.setVisibility(View.VISIBLE);
                } else {
                    tomoreDaZhu.setVisibility(View.GONE);
                }


                mDaZhuAdapter = new ExpertAllListAdapter(mContext, allList);
                mDaZhuAdapter.setFromWhere("special");
                mDaZhuAdapter.setSpecial_Id(special_Id);
                mDaZhuAdapter.setNeedShowMore11(item.isNeedShowMore());
                recycler0.setAdapter(mDaZhuAdapter);
                View show_more = helper.getView(R.id.ll_show_more);
                // The tap clears needShowMore on the item itself, so the state survives rebinding:
                // later binds hide the link and pass false to the new child adapter. The child is
                // read from recycler0, not from mDaZhuAdapter, so the right adapter is changed
                // even if another section of the same type was bound later.
                show_more.setOnClickListener(v -> {
                    item.setNeedShowMore(false);
                    tomoreDaZhu.setVisibility(View.GONE);
                    ((ExpertAllListAdapter) recycler0.getAdapter()).setNeedShowMore11(item.isNeedShowMore());

                });
                break;
            case SEACHER_WenDa:
                helper.setText(R.id.text_name, item.getKeyWord());
                RelativeLayout tomoreList = helper.getView(R.id.toMoreList);
                List<QuestionListResultBean> list = item.getmWenDa();
                if (item.isNeedShowMore()) {
                    tomoreList.setVisibility(View.VISIBLE);
                } else {
                        tomoreList.setVisibility(View.GONE);
                }
                mWenDaAdapter = new QAquestionAdapter(mContext, list, "qa_question");
                mWenDaAdapter.setFromWhere("search");
                mWenDaAdapter.setSpecial_Id(special_Id);
                mWenDaAdapter.setNeedShowMoreWenDa(item.isNeedShowMore());
                recycler0.setAdapter(mWenDaAdapter);
                View show_moreWenDa = helper.getView(R.id.ll_show_more);
                show_moreWenDa.setOnClickListener(v -> {
                    item.setNeedShowMore(false);
                    tomoreList.setVisibility(View.GONE);
                    ((QAquestionAdapter) recycler0.getAdapter()).setNeedShowMoreWenDa(item.isNeedShowMore());


                });
                break;
            case SEACHER_WenZhang:
                helper.setText(R.id.text_name, item.getKeyWord());
                List<CreateArticleBean.DataBean.RowsBean> acticleList = item.getmActicle();
                RelativeLayout tomoreList1 = helper.getView(R.id.toMoreList);

                if (item.isNeedShowMore()) {
                    tomoreList1.setVisibility(View.VISIBLE);
                } else {
                        tomoreList1.setVisibility(View.GONE);
                }
                mArticleAdapter = new CreateArticleAdapter(mContext, acticleList, "from_home_article");
                mArticleAdapter.setFromWhere("search");
                mArticleAdapter.setNeedShowMoreActicle(item.isNeedShowMore());
                recycler0.setAdapter(mArticleAdapter);
                View show_moreActicle = helper.getView(R.id.ll_show_more);
                show_moreActicle.setOnClickListener(v -> {
                    item.setNeedShowMore(false);
                    tomoreList1.setVisibility(View.GONE);
                    ((CreateArticleAdapter) recycler0.getAdapter()).setNeedShowMoreActicle(item.isNeedShowMore());


                });


                break;
            case SEACHER_ZhuTi:
                helper.setText(R.id.text_name, item.getKeyWord());
                List<BuyCircleDynamicBean.DataBean.RowsBean> acticleList1 = item.getWikis();

                RelativeLayout tomoreList2 = helper.getView(R.id.toMoreList);
                if (item.isNeedShowMore()) {
                    tomoreList2.setVisibility(View.VISIBLE);
                } else {
                        tomoreList2.setVisibility(View.GONE);
                }
                mSearchBuyCircleDynamicAdapter = new SearchBuyCircleDynamicAdapter(mContext, acticleList1, "from_circle_topic");
                mSearchBuyCircleDynamicAdapter.setFromWhere("search");
                mSearchBuyCircleDynamicAdapter.setNeedShowMoreZhuTi(item.isNeedShowMore());
                recycler0.setAdapter(mSearchBuyCircleDynamicAdapter);
                View show_more2 = helper.getView(R.id.ll_show_more);
                show_more2.setOnClickListener(v -> {
                    item.setNeedShowMore(false);
                    tomoreList2.setVisibility(View.GONE);
                    ((SearchBuyCircleDynamicAdapter) recycler0.getAdapter()).setNeedShowMoreZhuTi(item.isNeedShowMore());


                });
                break;
            case SEACHER_Circle:
                helper.setText(R.id.text_name, item.getKeyWord());
                List<FindCircleListsBean.DataBean.RowsBean> acticleList2 = item.getmCircle();

                RelativeLayout tomoreList3 = helper.getView(R.id.toMoreList);
                if (item.isNeedShowMore()) {
                    tomoreList3.setVisibility(View.VISIBLE);
                } else {
                        tomoreList3.setVisibility(View.GONE);
                }
                mCircleAdapter = new CircleFindListAdapter(mContext, acticleList2);
                recycler0.setAdapter(mCircleAdapter);
                mCircleAdapter.setNeedShowMoreCircle(item.isNeedShowMore());
                View show_more3 = helper.getView(R.id.ll_show_more);
                show_more3.setOnClickListener(v -> {
                    item.setNeedShowMore(false);
                    tomoreList3.setVisibility(View.GONE);
                    // Unlike the other cases, this listener calls notifyDataSetChanged itself
                    // after changing the flag.
                    CircleFindListAdapter circleAdapter = (CircleFindListAdapter) recycler0.getAdapter();
                    circleAdapter.setNeedShowMoreCircle(item.isNeedShowMore());
                    circleAdapter.notifyDataSetChanged();

                });
                break;
            case SEACHER_ZhiBo:
                helper.setText(R.id.text_name, item.getKeyWord());

                List<BuyLiveBean.DataBean.RowsBean> allList1 = item.getmZhiBo();

                RelativeLayout tomoreList4 = helper.getView(R.id.toMoreList);
                if (item.isNeedShowMore()) {
                    tomoreList4.setVisibility(View.VISIBLE);
                } else {
                        tomoreList4.setVisibility(View.GONE);
                }
                mZhiBoAdapter = new BuyLiveAdapter(mContext, allList1, "from_classroom_live");
                mZhiBoAdapter.setNeedShowMoreZhiBo(item.isNeedShowMore());
                recycler0.setAdapter(mZhiBoAdapter);
                View show_more4 = helper.getView(R.id.ll_show_more);
                show_more4.setOnClickListener(v -> {
                    item.setNeedShowMore(false);
                    tomoreList4.setVisibility(View.GONE);
                    ((BuyLiveAdapter) recycler0.getAdapter()).setNeedShowMoreZhiBo(item.isNeedShowMore());


                });
                break;
            case SEACHER_KeCheng:
                helper.setText(R.id.text_name, item.getKeyWord());
                List<BuyCourseBean.DataBean.RowsBean> allList2 = item.getmKeCheng();

                RelativeLayout tomoreList5 = helper.getView(R.id.toMoreList);
                if (item.isNeedShowMore()) {
                    tomoreList5.setVisibility(View.VISIBLE);
                } else {
                        tomoreList5.setVisibility(View.GONE);
                }
                // The assignment inside the call both stores the field and attaches the adapter.
                recycler0.setAdapter(mKeChengAdapter = new BuyCourseAdapter(mContext, allList2, "from_classroom_course"));
                mKeChengAdapter.setNeedShowMoreKeCheng(item.isNeedShowMore());
                View show_more5 = helper.getView(R.id.ll_show_more);
                show_more5.setOnClickListener(v -> {
                    item.setNeedShowMore(false);
                    tomoreList5.setVisibility(View.GONE);
                    ((BuyCourseAdapter) recycler0.getAdapter()).setNeedShowMoreKeCheng(item.isNeedShowMore());


                });
                break;
            case SEACHER_ZhuanLan:
                helper.setText(R.id.text_name, item.getKeyWord());
                List<BuyCollectionBean.DataBean.RowsBean> allList3 = item.getmZhuanTi();

                RelativeLayout tomoreList6 = helper.getView(R.id.toMoreList);
                if (item.isNeedShowMore()) {
                    tomoreList6.setVisibility(View.VISIBLE);
                } else {
                        tomoreList6.setVisibility(View.GONE);
                }
                mZhuanLanAdapter = new BuyCollectionAdapter(mContext, allList3, "from_classroom_live");
                mZhuanLanAdapter.setNeedShowMoreZhuanLan(item.isNeedShowMore());
                recycler0.setAdapter(mZhuanLanAdapter);
                View show_more6 = helper.getView(R.id.ll_show_more);
                show_more6.setOnClickListener(v -> {
                    item.setNeedShowMore(false);
                    tomoreList6.setVisibility(View.GONE);
                    ((BuyCollectionAdapter) recycler0.getAdapter()).setNeedShowMoreZhuanLan(item.isNeedShowMore());
                });
                break;
            case SEACHER_Activity:
                helper.setText(R.id.text_name, item.getKeyWord());
                List<BuyActivityBean.DataBean.RowsBean> allList4 = item.getmActivity();

                RelativeLayout tomoreList7 = helper.getView(R.id.toMoreList);
                if (item.isNeedShowMore()) {
                    tomoreList7.setVisibility(View.VISIBLE);
                } else {
                        tomoreList7.setVisibility(View.GONE);
                }
                mActivityAdapter = new BuyActivityAdapter(mContext, allList4, "from_classroom_activity");
                mActivityAdapter.setNeedShowMoreActivity(item.isNeedShowMore());
                recycler0.setAdapter(mActivityAdapter);
                View show_more7 = helper.getView(R.id.ll_show_more);
                show_more7.setOnClickListener(v -> {
                    item.setNeedShowMore(false);
                    tomoreList7.setVisibility(View.GONE);
                    ((BuyActivityAdapter) recycler0.getAdapter()).setNeedShowMoreActivity(item.isNeedShowMore());

                });
                break;
            // This type and unknown types set no adapter and no title, so recycler0 keeps whatever
            // adapter the reused holder already had.
            case SEACHER_YongHu:

                break;
            default:
                break;

        }

        // the last item is stretched to fill the remaining screen height
        if (helper.getAdapterPosition() == mData.size() - 1) {
            // When there is only one section, its header and more link are hidden and its height
            // is reset to wrap content, so nothing is stretched.
            if (mData.size() == 1) {
                textPart.setVisibility(View.GONE);
                helper.getView(R.id.toMoreList).setVisibility(View.GONE);
                resetPartHeight(partbottom);
            } else {
                textPart.setVisibility(View.VISIBLE);
                // Example: a screen 2000px tall, 42dp = 126px at density 3, and topHeight 300 give
                // 2000 - 126 - 300 = 1574px. A section measuring 900px is set to 1574px; one
                // already 1800px tall is left as it is.
                int currentHeight2 = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(42) - topHeight;
                // post waits until after layout, so getMeasuredHeight reflects the content just
                // bound and not a stale or zero value.
                partbottom.post(() -> {
                    Log.e("tag", "最后一项的高度V3是 " + partbottom.getMeasuredHeight() + " 剩余高度是 " + currentHeight2);
                    if (partbottom.getMeasuredHeight() < currentHeight2) {
                        // New params with match-parent width and the computed height replace
                        // part1111's params.
                        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        layout.height = currentHeight2;
                        partbottom.setLayoutParams(layout);
                        // The scroll only happens when the section needed stretching. If the
                        // section was already tall enough, the flag stays set until a later bind
                        // stretches it.
                        if (isBottomByTabClick) {
                            isBottomByTabClick = false;
                            LinearLayoutManager layoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
                            // An offset of 0 puts the top of the last section at the top of the
                            // outer list.
                            layoutManager.scrollToPositionWithOffset(helper.getAdapterPosition(), 0);
                        }
                    }
                });

            }

        } else {
            // The reset is needed because a holder that once held the stretched last section may
            // be reused for another position.
            resetPartHeight(partbottom);
        }
    }

    /**
     * Sets the height back to wrap content only when it differs, since setLayoutParams triggers a
     * new layout pass. Null params are left alone.
     */
    private void resetPartHeight(LinearLayout part) {
        ViewGroup.LayoutParams params = part.getLayoutParams();
        if (params != null && params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            part.setLayoutParams(params);
        }
    }

    /**
     * Public and static, so it is shared by every instance and rewritten on each convert call. It
     * is true only when the data holds exactly one section.
     */
    public static boolean isOne;

}
