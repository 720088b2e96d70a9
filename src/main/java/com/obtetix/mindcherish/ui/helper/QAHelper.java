/*
 * Static helpers that turn classification lists into joined strings and tab-title arrays, and
 * toggle classify-picker views by page position and selection state. The joiners skip null or
 * empty names and add a separator after each kept item whose index is not the last. They use ","
 * for ids and home names and "、" for expert and author names. Tab titles keep list order after any
 * fixed leading tabs, so subtracting that fixed count from a tab position gives the item's place
 * among the kept names. Each visibility helper derives view state from its arguments alone.
 */
package com.obtetix.mindcherish.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionExpertAllBean;
import com.obtetix.mindcherish.bean.entity.AuthorEntity;
import com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.question.QATabBean;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class QAHelper {
    /**
     * Joins ids with commas; for example, ids [3, 7, 9] give "3,7,9". A null id is left out, but
     * the comma still depends on the index, so [3, 7, null] gives "3,7,". A null or empty list
     * gives "".
     */
    public static String setClassifyIds(List<HomeClassifyListBean.DataBean.RowsBean> mList) {
        String result = "";
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getId() != null) {
                    result += mList.get(i).getId();
                    // For a one-item list both tests agree, since index 0 is then the last index;
                    // either keeps the separator off the final item.
                    if (!(mList.size() == 1) && mList.size() - 1 != i) {
                        result += ",";
                    }
                }
            }
        }
        return result;
    }

    /**
     * Joins expert classify names with "、", so [A, B] gives "A、B"; null names follow the same
     * index rule as setClassifyIds.
     */
    public static String setClassifyName(List<QuestionExpertAllBean.DataBean.RowsBean.ExpertUserBean.ClassifysBean> mList) {
        String result = "";
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getName() != null) {
                    result += mList.get(i).getName();
                    if (!(mList.size() == 1) && mList.size() - 1 != i) {
                        result += "、";
                    }
                }
            }
        }
        return result;
    }

    /**
     * Same joining as setClassifyName, applied to author classify beans.
     */
    public static String setClassifyName2(List<AuthorEntity.ClassifysBean> mList) {
        String result = "";
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getName() != null) {
                    result += mList.get(i).getName();
                    if (!(mList.size() == 1) && mList.size() - 1 != i) {
                        result += "、";
                    }
                }
            }
        }
        return result;
    }
    
    /**
     * Each element must be a JSONObject, or the cast throws ClassCastException. mListParams must not
     * be null. Empty names are skipped, but the separator still follows the index, so an empty
     * name in the last position leaves a trailing "、".
     */
    public static String setClassifyName3(JSONArray mListParams) {
        List<Object> mList = new ArrayList<>();
        int size = mListParams.size();
        // subList(0, size) covers every element and is a view backed by mListParams, not a
        // separate list.
        mList = mListParams.subList(0, size);
        
        String result = "";
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                JSONObject jsonMap = (JSONObject) mList.get(i);
                String name = "";
                // A null from getAsString counts as an empty name and is then skipped.
                if (jsonMap.getAsString("name") != null) {
                    name = jsonMap.getAsString("name");
                }
                if (!TextUtils.isEmpty(name)) {
                    result += name;
                    if (!(mList.size() == 1) && mList.size() - 1 != i) {
                        result += "、";
                    }
                }
            }
        }
        return result;
        
    }

    /**
     * Like setClassifyIds but joins names, so [A, B] gives "A,B".
     */
    public static String setClassifyNames(List<HomeClassifyListBean.DataBean.RowsBean> mList) {
        String result = "";
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getName() != null) {
                    result += mList.get(i).getName();
                    if (!(mList.size() == 1) && mList.size() - 1 != i) {
                        result += ",";
                    }
                }
            }
        }
        return result;
    }

    /**
     * Three fixed tabs come first, so the kept name at position k ends up at title index k + 3.
     * Rows with null names are dropped, which shifts later titles relative to mList.
     */
    public static String[] setTabTitles(Context mContext, ArrayList<HomeClassifyListBean.DataBean.RowsBean> mList) {
        List<String> titleTemps = new ArrayList<>();
        titleTemps.add("最新");
        titleTemps.add("推荐");
        titleTemps.add("免费");

        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getName() != null) {
                    titleTemps.add(mList.get(i).getName());
                }
            }
        }
        return titleTemps.toArray(new String[titleTemps.size()]);
    }
    /**
     * No fixed tabs: titles are the non-null names in list order, and a null or empty list gives
     * an empty array.
     */
    public static String[] setTabTitlesByZl(Context mContext, ArrayList<QATabBean.DataBean.RowsBean> mList) {
        List<String> titleTemps = new ArrayList<>();

        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getName() != null) {
                    titleTemps.add(mList.get(i).getName());
                }
            }
        }
        return titleTemps.toArray(new String[titleTemps.size()]);
    }

    /**
     * Same as setTabTitles, with a different fixed prefix of three tabs.
     */
    public static String[] setTabTitlesDaZhu(Context mContext, ArrayList<HomeClassifyListBean.DataBean.RowsBean> mList) {
        List<String> titleTemps = new ArrayList<>();
        titleTemps.add("全部");
        titleTemps.add("推荐");
        titleTemps.add("热门");

        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getName() != null) {
                    titleTemps.add(mList.get(i).getName());
                }
            }
        }
        return titleTemps.toArray(new String[titleTemps.size()]);
    }


    /**
     * The floating image shows only on page 0; a null view is ignored.
     */
    public static void setFloatVisible(int pos, ImageView iv_float) {
        if (iv_float != null) {
            if (pos == 0) {
                iv_float.setVisibility(View.VISIBLE);
            } else {
                iv_float.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The chooser list shows only when selections exist and page 0 is current. ircChooseClassify
     * must be non-null.
     */
    public static void setExpertChooseClassifyVisible(Context mContext,
                                                      IRecyclerView ircChooseClassify,
                                                      List<HomeClassifyListBean.DataBean.RowsBean>
                                                              chooseClassifyAdapterDataList,
                                                      int pos) {
        if (chooseClassifyAdapterDataList != null && chooseClassifyAdapterDataList.size() > 0) {
            if (pos == 0) {
                ircChooseClassify.setVisibility(View.VISIBLE);
            } else {
                ircChooseClassify.setVisibility(View.GONE);
            }
        } else {
            ircChooseClassify.setVisibility(View.GONE);
        }
    }

    /**
     * Any non-empty id string such as "3,7" shows the label; null or "" hides it.
     */
    public static void setExpertAllClassifyVisible(Context mContext,
                                                   String expertAllClassifyIds,
                                                   TextView tvClassifyVived) {
        if (tvClassifyVived != null) {
            if (!TextUtils.isEmpty(expertAllClassifyIds)) {
                tvClassifyVived.setVisibility(View.VISIBLE);
            } else {
                tvClassifyVived.setVisibility(View.GONE);
            }
        }
    }

    /**
     * circleRole must be non-null. Roles "0" and "1" get the menu icon, _323232 text and no hint
     * on every page. Any other role hides the view on page 1 and shows the hint. The icon then
     * switches to the selected drawable and _ffa42f text when chooseClassifyAdapterDataList has
     * items.
     */
    public static void setTvChooseVisible(Context mContext,
                                          String circleRole,
                                          TextView tvChooseVisible,
                                          int pos,
                                          List<HomeClassifyListBean.DataBean.RowsBean> chooseClassifyAdapterDataList) {
        if (tvChooseVisible != null) {
            Drawable destCircle;
            int tvChooseClassifyColor;
            String tvChooseClassifyHint;
            if (circleRole.equals("0") || circleRole.equals("1")) {
                tvChooseVisible.setVisibility(View.VISIBLE);
                destCircle = mContext.getResources().getDrawable(R.drawable.qa_tab_menu);
                tvChooseClassifyColor = mContext.getResources().getColor(R.color._323232);
                tvChooseClassifyHint = "";
            } else {
                if (pos == 1) {
                    tvChooseVisible.setVisibility(View.GONE);
                } else {
                    tvChooseVisible.setVisibility(View.VISIBLE);
                }
                if (chooseClassifyAdapterDataList != null && chooseClassifyAdapterDataList.size() > 0) {
                    destCircle = mContext.getResources().getDrawable(R.drawable.choose_classify_selected);
                    tvChooseClassifyColor = mContext.getResources().getColor(R.color._ffa42f);
                } else {
                    destCircle = mContext.getResources().getDrawable(R.drawable.choose_classify);
                    tvChooseClassifyColor = mContext.getResources().getColor(R.color._323232);
                }
                tvChooseClassifyHint = mContext.getResources().getString(R.string.choose_circle_state);

            }
            // setCompoundDrawables draws using the drawable's own bounds, so they must be set
            // first; here they are its minimum width and height.
            destCircle.setBounds(0, 0, destCircle.getMinimumWidth(), destCircle.getMinimumHeight());
            tvChooseVisible.setCompoundDrawablePadding(4);
            tvChooseVisible.setCompoundDrawables(destCircle, null, null, null);
            tvChooseVisible.setText(tvChooseClassifyHint);
            tvChooseVisible.setTextColor(tvChooseClassifyColor);
        }
    }


    /**
     * A non-empty selection shows the list, hides the placeholder text and makes the toolbar
     * button clickable in _ffa42f. A null or empty selection reverses all of this and greys the
     * button with _999999. Every view argument must be non-null.
     */
    public static void setChooseClassifyContentVisibleAndSureBtnTextColor(Activity mActivity,
                                                                          List<HomeClassifyListBean.DataBean.RowsBean>
                                                                                  chooseClassifyAdapterDataList,
                                                                          TextView tvChooseClassifyContent,
                                                                          IRecyclerView ircChooseClassify,
                                                                          TextView tvRightToolbar) {
        if (chooseClassifyAdapterDataList != null && chooseClassifyAdapterDataList.size() > 0) {
            tvChooseClassifyContent.setVisibility(View.GONE);
            ircChooseClassify.setVisibility(View.VISIBLE);
            tvRightToolbar.setTextColor(mActivity.getResources().getColor(R.color._ffa42f));
            tvRightToolbar.setClickable(true);
        } else {
            tvChooseClassifyContent.setVisibility(View.VISIBLE);
            ircChooseClassify.setVisibility(View.GONE);
            tvRightToolbar.setTextColor(mActivity.getResources().getColor(R.color._999999));
            tvRightToolbar.setClickable(false);
        }
    }
}
