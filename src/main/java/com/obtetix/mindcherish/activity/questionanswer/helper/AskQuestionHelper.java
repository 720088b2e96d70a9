/*
 * Static view helpers for the question-and-answer screens. They map a question type string to a
 * tab index, show or hide lists, empty views, follow labels and level badges based on the data
 * passed in, and join strings with a '、' separator. The methods keep no fields of their own. The
 * only stored state is the first-open flag kept through SpUtils, so isFirstOpenAsk answers
 * differently after its first call.
 */
package com.obtetix.mindcherish.activity.questionanswer.helper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.questionanswer.bean.ExpertQuestionListsBean;
import com.obtetix.mindcherish.util.SpUtils;

import java.util.List;

public class AskQuestionHelper {
    public static final String ALL_ASK_QUESTION = "zhida";//全部提问
    public static final String EXPERT_ASK_QUESTION = "expert";//问专家
    public static final String FREE_ASK_QUESTION = "FREE";//免费提问
    public static final String RECOMD_ASK_QUESTION = "RECOMD";//推荐提问
    public static final String TALENT_ASK_QUESTION = "talent";//问达人

    /**
     * 获取tab的索引位置
     * = 1，RECOMD
     * = 2，FREE
     * 其他，ALL
     * @param thisType
     * @return
     */
    public static  int setTabPos(String thisType){
        // The index starts at 0 and changes only for two exact, case-sensitive matches: "RECOMD"
        // gives 1 and "FREE" gives 2, while null, empty, "free" or any other value such as
        // "expert" stays 0.
        int pos=0;
        if(!TextUtils.isEmpty(thisType)){
            if(RECOMD_ASK_QUESTION.equals(thisType)){
                pos=1;
            }else if(FREE_ASK_QUESTION.equals(thisType)){
                pos=2;
            }else {
                pos=0;
            }
        }
        return pos;
    }

    /**
     * 设置RecyclerView  是否可见
     *
     * @param nameList
     */
    public static void setClassifyVisibleView(List<String> nameList, RecyclerView recyclerViewClassify) {
        if (recyclerViewClassify != null) {
            // A null list is treated like an empty one, so the classify row is hidden in both
            // cases; a null RecyclerView makes the whole call do nothing.
            if (nameList == null || nameList.size() == 0) {
                recyclerViewClassify.setVisibility(View.GONE);
            } else {
                recyclerViewClassify.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置空view是否可见
     *
     * @param list
     */
    public static void setVisibleView(List<ExpertQuestionListsBean.DataBean.RowsBean> list, LinearLayout view_empty, XRefreshView mXRefreshView) {
        // The empty view and the refresh view always get opposite states, so exactly one of them
        // shows; unlike the list, both views must be non-null.
        if (list == null || list.size() == 0) {
            view_empty.setVisibility(View.VISIBLE);
            mXRefreshView.setVisibility(View.GONE);
        } else {
            view_empty.setVisibility(View.GONE);
            mXRefreshView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置关注 是否可见
     *
     * @param data
     * @param tvAttention
     */
    public static void setVisibleAttention(final ExpertQuestionListsBean.DataBean.RowsBean data, final TextView tvAttention) {
        // A missing expert object counts as not followed and keeps the follow label visible; any
        // non-zero hasAttention hides it, the same rule the int overload applies.
        if (data.getExpert() != null && data.getExpert().getHasAttention() != 0) {
            tvAttention.setVisibility(View.GONE);//已经关注
        } else {
            tvAttention.setVisibility(View.VISIBLE);//未关注
        }
    }

    /**
     * 设置关注 是否可见
     *
     * @param hasAtten
     * @param tvAttention
     */
    public static void setVisibleAttention(int hasAtten, final TextView tvAttention) {
        if (hasAtten != 0) {
            tvAttention.setVisibility(View.GONE);//已经关注
        } else {
            tvAttention.setVisibility(View.VISIBLE);//未关注
        }
    }


    /**
     *   expert	String	专家
     *   talent	String	达人
     *   enterprise	String	机构
     * @param thisLevel
     * @param mContext
     * @param ivIcon
     */
    public static void setIconExpertAskQuestion(String thisLevel,Context mContext,ImageView ivIcon,boolean hasGone){
        if(!TextUtils.isEmpty(thisLevel)){
            // hasGone set to true shows the badge and false hides it, but the drawable is still
            // set below; an empty or unrecognised level hides the icon whatever hasGone says.
            if(hasGone){
                ivIcon.setVisibility(View.VISIBLE);
            }else {
                ivIcon.setVisibility(View.GONE);
            }
            if(EXPERT_ASK_QUESTION.equals(thisLevel)){
                ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.diamond_small));
            }else if(TALENT_ASK_QUESTION.equals(thisLevel)){
                ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.diamond_low_small));
            }else if("enterprise".equals(thisLevel)){
                ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.organization_small));
            }else {
                ivIcon.setVisibility(View.GONE);
            }
        }else {
            ivIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 判断首次进入问答
     */
    public static boolean isFirstOpenAsk(){
        // The stored value defaults to true and the cast unboxes it; false is written before true
        // is returned, so only the first call ever returns true.
        boolean ISFIRST_ASK = (boolean) SpUtils.get("ISFIRST_ASK", true);
        if (ISFIRST_ASK) {
            SpUtils.put("ISFIRST_ASK", false);
            return true;
        }else {
            return false;
        }
    }

    /**
     * Joins items with '、' and no trailing separator: ["a","b","c"] becomes "a、b、c", a single item
     * comes back unchanged, and a null or empty list gives "" because the loop never appends.
     */
    public static String arrayToList(List<String> mList){
        StringBuilder sb =new StringBuilder();
        if(mList!=null){
            if(mList.size()==1){
                sb =new StringBuilder(mList.get(0));
            }else {
                 int last=mList.size()-1;
                for (int i = 0; i < mList.size(); i++) {
                    if(i==last){
                        sb.append(mList.get(i));
                    }else {
                        sb.append(mList.get(i)).append("、");
                    }
                }
            }
        }
       return sb.toString() ;
    }
}
