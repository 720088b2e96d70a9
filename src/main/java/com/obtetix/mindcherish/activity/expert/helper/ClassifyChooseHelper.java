/*
 * Converts between comma-joined strings and lists of classify entries. The one-argument
 * getListValue splits a string, and getStringValueId and getStringValueName join ids or names back
 * with commas. The two-argument getListValue rebuilds chosen RowsBean entries by pairing ids and
 * names by position.
 */
package com.obtetix.mindcherish.activity.expert.helper;

import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;
import com.obtetix.mindcherish.bean.rows.ClassifyRows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClassifyChooseHelper {

    /**
     * "a,b" gives ["a","b"]. A string with no comma, including the empty string, gives a
     * one-element list holding it unchanged. A null argument throws on length(). String.split
     * drops trailing empties, so "a,b," also gives ["a","b"].
     */
    public static List<String> getListValue(String stringValue) {
        List<String> sList = new ArrayList<>();
        if (stringValue.length() > 0 && stringValue.contains(",")) {
            sList.addAll(Arrays.asList(stringValue.split(",")));
        } else {
            sList.add(stringValue);
        }

        return sList;
    }

    public static String getStringValueId(List<ClassifyRows> listValue) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < listValue.size(); i++) {
            // A comma follows every entry except the last, so ids 3 and 7 give "3,7", and an empty
            // list gives "".
            s.append(i == listValue.size() - 1 ? listValue.get(i).getId() : listValue.get(i).getId() + ",");
        }

        return String.valueOf(s);
    }

    public static String getStringValueName(List<ClassifyRows> listValue) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < listValue.size(); i++) {
            // Same joining as the id version but with names, so the two outputs line up position
            // by position when built from the same list.
            s.append(i == listValue.size() - 1 ? listValue.get(i).getName() : listValue.get(i).getName() + ",");
        }

        return String.valueOf(s);
    }


    /**
     * The i-th id is paired with the i-th name. The name string must split into at least as many
     * parts as the id string, or get(i) throws. Every bean built here is marked chosen. An id
     * string with no comma yields a single bean with both strings taken whole.
     */
    public static List<HomeClassifyListBean.DataBean.RowsBean> getListValue(String stringValue, String stringValue1) {
        List<HomeClassifyListBean.DataBean.RowsBean> sList = new ArrayList<>();

        List<String> stringValues = new ArrayList<>();
        List<String> stringName = new ArrayList<>();

        if (stringValue.length() > 0 && stringValue.contains(",")) {
            stringValues.addAll(Arrays.asList(stringValue.split(",")));
            stringName.addAll(Arrays.asList(stringValue1.split(",")));

            for (int i = 0; i < stringValues.size(); i++) {
                HomeClassifyListBean.DataBean.RowsBean rowsBean = new HomeClassifyListBean.DataBean.RowsBean();
                rowsBean.setName(stringName.get(i));
                rowsBean.setId(stringValues.get(i));
                rowsBean.setChoosed(true);
                sList.add(rowsBean);
            }

        } else {
            HomeClassifyListBean.DataBean.RowsBean rowsBean = new HomeClassifyListBean.DataBean.RowsBean();
            rowsBean.setName(stringValue1);
            rowsBean.setId(stringValue);
            rowsBean.setChoosed(true);
            sList.add(rowsBean);
        }

        return sList;
    }


}
