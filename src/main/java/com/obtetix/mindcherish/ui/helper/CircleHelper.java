/*
 * Helpers for circle screens. They map filter codes and labels to resource strings, style a
 * circle's latest-activity line, and gate circle creation at five owned circles. They also flatten
 * the user's circle lists into one list of rows, each tagged with a type string. For each
 * non-empty section the list builder adds a title row and then one row per item; for an empty
 * section it adds a single empty-marker row.
 */
package com.obtetix.mindcherish.ui.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.bean.bean2.circle.CircleMineResultBean;
import com.obtetix.mindcherish.bean.bean2.circle.RecommendsCircleBean;

import java.util.ArrayList;
import java.util.List;

public class CircleHelper {

    /**
     * 获取圈子筛选类型
     */
    public static String setChooseType(Context mContext, String chooseTypeStr) {
        String result = "";
        // A null or empty code maps to the all-circles label and "0" to the paid label; any other
        // value, such as "1", maps to the free label.
        if(TextUtils.isEmpty(chooseTypeStr)) {
            result = mContext.getResources().getString(R.string.show_all_circle);
        } else if(chooseTypeStr.equals("0")) {
            result = mContext.getResources().getString(R.string.show_get_pay_circle);
        } else {
            result = mContext.getResources().getString(R.string.show_free_circle);
        }
        return result;
    }

    /**
     * 设置已过期 或 有新动态
     */
    public static void setCircleMineContent(Context mContext,int lastest_dynamic_amount, String lastest_dynamic_content, String role,TextView tvContent,View red_point) {
        int colorValue;
        String resultStr = "";

        // The "expirer" role takes precedence over any activity count: the row shows the expired
        // text in the _d45960 color, with the red dot hidden.
        if(!TextUtils.isEmpty(role) && role.equals("expirer")) {
            String hasExpiredStr = mContext.getResources().getString(R.string.has_expired);
            resultStr = hasExpiredStr;
            colorValue = R.color._d45960;
            red_point.setVisibility(View.GONE);
        } else {
            // For example, a count of 3 and content "hi" give "[3条] hi" with the red dot shown; a
            // count of zero or less shows the content alone with the dot hidden.
            if(lastest_dynamic_amount > 0) {
                resultStr = "[" + lastest_dynamic_amount + "条] " + lastest_dynamic_content;
                red_point.setVisibility(View.VISIBLE);
            } else {
                red_point.setVisibility(View.GONE);
                resultStr = lastest_dynamic_content;
            }
            colorValue = R.color._a6a9b6;
        }
        tvContent.setText(resultStr);
        // colorValue holds a color resource id, which is resolved to an actual color here; both
        // branches assign it before this point.
        tvContent.setTextColor(mContext.getResources().getColor(colorValue));
    }

    /**
     * 设置我的圈子数据
     *
     * @param hasJoinCircleData 是否有已加入圈子数据
     */
    public static List<CircleMineResultBean> setCircleMineData(boolean hasJoinCircleData,
                                                               List<BuyCircleBean.DataBean.RowsBean> myTopList,
                                                               List<BuyCircleBean.DataBean.RowsBean> myCreateList,
                                                               List<BuyCircleBean.DataBean.RowsBean> myJoinList,
                                                               List<RecommendsCircleBean.DataBean.RowsBean> myRecommendsList) {
        // results is filled in section order: top, created, joined, then recommended. bean and
        // rowsBean are only reused variables; every add uses a newly created object.
        List<CircleMineResultBean> results = new ArrayList<>();
        CircleMineResultBean bean = null;
        CircleMineResultBean rowsBean = null;
        // Logged-out users get only the login marker and the recommended section; the top, created
        // and joined lists are ignored for them.
        if(MindApplication.getInstance().isLogin()) {
            //顶部
            if(myTopList != null && myTopList.size() > 0) {
                //大标题
                bean = new CircleMineResultBean();
                // A title row carries no data bean; the rows after it each carry one list item,
                // and an empty or null list gets a single empty-marker row instead.
                bean.setType("top_circle_title");
                bean.setTopRowsBean(null);
                results.add(bean);

                for(int i = 0; i < myTopList.size(); i++) {
                    rowsBean = new CircleMineResultBean();
                    rowsBean.setType("top_circle");
                    rowsBean.setTopRowsBean(myTopList.get(i));
                    results.add(rowsBean);
                }
            } else {
                //大标题
                bean = new CircleMineResultBean();
                bean.setType("top_circle_empty");
                bean.setTopRowsBean(null);
                results.add(bean);
            }

            //我创建的
            if(myCreateList != null && myCreateList.size() > 0) {
                //大标题
                bean = new CircleMineResultBean();
                bean.setType("create_circle_title");
                bean.setCreateRowsBean(null);
                results.add(bean);

                for(int i = 0; i < myCreateList.size(); i++) {
                    rowsBean = new CircleMineResultBean();
                    rowsBean.setType("create_circle");
                    rowsBean.setCreateRowsBean(myCreateList.get(i));
                    results.add(rowsBean);
                }
            } else {
                //大标题
                bean = new CircleMineResultBean();
                bean.setType("create_circle_empty");
                bean.setCreateRowsBean(null);
                results.add(bean);
            }

            //我加入的
            if(myJoinList != null && myJoinList.size() > 0) {
                //大标题
                bean = new CircleMineResultBean();
                bean.setType("join_circle_title");
                bean.setJoinRowsBean(null);
                results.add(bean);

                for(int i = 0; i < myJoinList.size(); i++) {
                    rowsBean = new CircleMineResultBean();
                    rowsBean.setType("join_circle");
                    rowsBean.setJoinRowsBean(myJoinList.get(i));
                    results.add(rowsBean);
                }
            } else {
                // When the joined list is empty, hasJoinCircleData picks the marker: true gives
                // join_circle_show_choose_empty, false gives join_circle_empty.
                if(hasJoinCircleData) {
                    //大标题
                    bean = new CircleMineResultBean();
                    bean.setType("join_circle_show_choose_empty");
                    bean.setJoinRowsBean(null);
                    results.add(bean);
                } else {
                    //大标题
                    bean = new CircleMineResultBean();
                    bean.setType("join_circle_empty");
                    bean.setJoinRowsBean(null);
                    results.add(bean);
                }
            }

            // Logged-in users see recommendations only when hasJoinCircleData is false and
            // myJoinList is non-null but empty; a null myJoinList gets the empty marker above but
            // no recommendations. Example: two top items, a null created list, an empty joined
            // list, a false flag and one recommendation give seven rows: top_circle_title, two
            // top_circle, create_circle_empty, join_circle_empty, recommends_circle_title,
            // recommends_circle.
            if(!hasJoinCircleData) {
                if (myJoinList != null && myJoinList.size() == 0) {
                    //推荐圈子
                    if (myRecommendsList != null && myRecommendsList.size() > 0) {
                        //大标题
                        bean = new CircleMineResultBean();
                        bean.setType("recommends_circle_title");
                        bean.setRecommendsRowsBean(null);
                        results.add(bean);

                        for (int i = 0; i < myRecommendsList.size(); i++) {
                            rowsBean = new CircleMineResultBean();
                            rowsBean.setType("recommends_circle");
                            rowsBean.setRecommendsRowsBean(myRecommendsList.get(i));
                            results.add(rowsBean);
                        }
                    }
                }
            }
        } else {
            //empty_login
            //大标题
            bean = new CircleMineResultBean();
            // This marker row carries no data bean; recommended circles follow it only when that
            // list is non-empty.
            bean.setType("empty_login");
            results.add(bean);

            if(myRecommendsList != null && myRecommendsList.size() > 0) {
                //大标题
                bean = new CircleMineResultBean();
                bean.setType("recommends_circle_title");
                bean.setRecommendsRowsBean(null);
                results.add(bean);

                for(int i = 0; i < myRecommendsList.size(); i++) {
                    rowsBean = new CircleMineResultBean();
                    rowsBean.setType("recommends_circle");
                    rowsBean.setRecommendsRowsBean(myRecommendsList.get(i));
                    results.add(rowsBean);
                }
            }
        }
        return results;
    }

    /**
     * 已创建圈子达到5个时提示，否则跳转创建圈子页面
     */
    public static void setCreateCircleAmount(Context mContext,int ownerCircleAmouint) {
        // The limit is inclusive: 5 or more owned circles shows a toast, while 4 opens the
        // creation page, passing the user id converted to a string.
        if(ownerCircleAmouint >= 5) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.create_circle_amount_limit_alarm), Toast.LENGTH_SHORT).show();
        } else
            SkipHelper.skipCreateCircleWebDetail(mContext, "" + MindApplication.getInstance().getUserid(), "");
    }

    /**
     * Applies the same five-circle check as setCreateCircleAmount; only the navigation call
     * differs.
     */
    public static void setCreateCircleAmountByZl(Context mContext,int ownerCircleAmouint) {
        if(ownerCircleAmouint >= 5) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.create_circle_amount_limit_alarm), Toast.LENGTH_SHORT).show();
        } else
            SkipHelper.skipCreateCircleWebDetailByZl(mContext, "" + MindApplication.getInstance().getUserid(), "");
    }

    /**
     * 设置加入圈子的Show
     */
    public static void setJoinCircleEmpty(Context mContext,String chooseTypeStr,TextView tvEmpty) {
        // chooseTypeStr is compared with the display labels that setChooseType returns, not with
        // the raw codes. The all-circles label, any other text, null and empty all fall back to
        // the generic no-content text.
        if(!TextUtils.isEmpty(chooseTypeStr)) {
            if(chooseTypeStr.equals(mContext.getResources().getString(R.string.show_get_pay_circle)))
                tvEmpty.setText(mContext.getResources().getString(R.string.no_join_get_pay_circle));
            else if(chooseTypeStr.equals(mContext.getResources().getString(R.string.show_free_circle)))
                tvEmpty.setText(mContext.getResources().getString(R.string.no_join_free_circle));
            else
                tvEmpty.setText(mContext.getResources().getString(R.string.no_content));
        } else
            tvEmpty.setText(mContext.getResources().getString(R.string.no_content));
    }

}
