/*
 * Holds one section of a mixed search result list for a multi-type adapter. getItemType tells the
 * adapter which layout to use, keyWord and needShowMore travel with the section, and one of the
 * typed lists holds the rows. Nothing in the class ties itemType to a list, so whoever builds the
 * bean must fill the list that matches the type, and the other lists stay null. All setters keep
 * the caller's list by reference.
 */
package com.obtetix.mindcherish.activity.search.fragment;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtetix.mindcherish.activity.circle.bean.FindCircleListsBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyActivityBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleDynamicBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCollectionBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCourseBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyLiveBean;
import com.obtetix.mindcherish.bean.bean2.create.CreateArticleBean;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionExpertAllBean;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionListResultBean;
import com.obtetix.mindcherish.bean.entity.AuthorEntity;

import java.util.List;

/**
 * One section of the search-all list; itemType picks the list that is filled.
 */
public class MultSearchBean implements MultiItemEntity {

    /**
     * Returned through MultiItemEntity.getItemType. It stays 0 until setItemType is called, so an
     * unset section reports type 0.
     */
    private int itemType;
    /**
     * The search text that produced this section. It is kept as given and may be null.
     */
    private String keyWord;
    /**
     * False by default, so a section shows no "more" entry unless the flag is set to true.
     */
    private boolean needShowMore;
    /**
     * Rows of QuestionExpertAllBean. Like the other lists, it is null until its setter runs.
     */
    private List<QuestionExpertAllBean.DataBean.RowsBean> mDaZhu;
    /**
     * Unlike the neighbouring lists, these elements are whole QuestionListResultBean objects
     * rather than nested row types.
     */
    private List<QuestionListResultBean> mWenDa;
    private List<CreateArticleBean.DataBean.RowsBean> mActicle;
    /**
     * Rows of BuyCircleDynamicBean.
     */
    private List<BuyCircleDynamicBean.DataBean.RowsBean> wikis;
    /**
     * Rows of FindCircleListsBean.
     */
    private List<FindCircleListsBean.DataBean.RowsBean> mCircle;
    private List<BuyLiveBean.DataBean.RowsBean> mZhiBo;
    private List<BuyCourseBean.DataBean.RowsBean> mKeCheng;
    private List<BuyCollectionBean.DataBean.RowsBean> mZhuanTi;
    /**
     * Rows of BuyActivityBean.
     */
    private List<BuyActivityBean.DataBean.RowsBean> mActivity;
    /**
     * These are AuthorEntity objects, not rows of a response bean.
     */
    private List<AuthorEntity> mYongHu;
    /**
     * The same row type that LingYuListAdapter binds.
     */
    private List<LingYuSearchBean.DataBean.RowsBean> mLingYu;

    public int getItemType() {
        return itemType;
    }

    /**
     * Must be set before the bean reaches the adapter, since the adapter picks the layout from
     * this value.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public boolean isNeedShowMore() {
        return needShowMore;
    }

    /**
     * Only stores the flag; acting on it is left to the code that binds the section.
     */
    public void setNeedShowMore(boolean needShowMore) {
        this.needShowMore = needShowMore;
    }

    public List<QuestionExpertAllBean.DataBean.RowsBean> getmDaZhu() {
        return mDaZhu;
    }

    public void setmDaZhu(List<QuestionExpertAllBean.DataBean.RowsBean> mDaZhu) {
        this.mDaZhu = mDaZhu;
    }

    public List<QuestionListResultBean> getmWenDa() {
        return mWenDa;
    }

    public void setmWenDa(List<QuestionListResultBean> mWenDa) {
        this.mWenDa = mWenDa;
    }

    public List<CreateArticleBean.DataBean.RowsBean> getmActicle() {
        return mActicle;
    }

    public void setmActicle(List<CreateArticleBean.DataBean.RowsBean> mActicle) {
        this.mActicle = mActicle;
    }

    public List<BuyCircleDynamicBean.DataBean.RowsBean> getWikis() {
        return wikis;
    }

    public void setWikis(List<BuyCircleDynamicBean.DataBean.RowsBean> wikis) {
        this.wikis = wikis;
    }

    public List<FindCircleListsBean.DataBean.RowsBean> getmCircle() {
        return mCircle;
    }

    public void setmCircle(List<FindCircleListsBean.DataBean.RowsBean> mCircle) {
        this.mCircle = mCircle;
    }

    public List<BuyLiveBean.DataBean.RowsBean> getmZhiBo() {
        return mZhiBo;
    }

    public void setmZhiBo(List<BuyLiveBean.DataBean.RowsBean> mZhiBo) {
        this.mZhiBo = mZhiBo;
    }

    public List<BuyCourseBean.DataBean.RowsBean> getmKeCheng() {
        return mKeCheng;
    }

    public void setmKeCheng(List<BuyCourseBean.DataBean.RowsBean> mKeCheng) {
        this.mKeCheng = mKeCheng;
    }

    public List<BuyCollectionBean.DataBean.RowsBean> getmZhuanTi() {
        return mZhuanTi;
    }

    public void setmZhuanTi(List<BuyCollectionBean.DataBean.RowsBean> mZhuanTi) {
        this.mZhuanTi = mZhuanTi;
    }

    public List<BuyActivityBean.DataBean.RowsBean> getmActivity() {
        return mActivity;
    }

    public void setmActivity(List<BuyActivityBean.DataBean.RowsBean> mActivity) {
        this.mActivity = mActivity;
    }

    public List<AuthorEntity> getmYongHu() {
        return mYongHu;
    }

    public void setmYongHu(List<AuthorEntity> mYongHu) {
        this.mYongHu = mYongHu;
    }

    public List<LingYuSearchBean.DataBean.RowsBean> getmLingYu() {
        return mLingYu;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show in this section.
     */
    public void setmLingYu(List<LingYuSearchBean.DataBean.RowsBean> mLingYu) {
        this.mLingYu = mLingYu;
    }
}
