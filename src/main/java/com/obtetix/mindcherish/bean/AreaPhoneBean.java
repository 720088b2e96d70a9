/*
 * Holds one area phone-code entry in public string fields, with a comparator that orders entries
 * by name_py.
 */
package com.obtetix.mindcherish.bean;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 地区电话号码实体类
 */
public class AreaPhoneBean implements Serializable{
    /**
     * code : 852
     * locale : HK
     * name : 中国香港(+852)
     * en_name : CHINAHONGKONG
     * fisrtSpell : Z
     * name_py : ZHONGGUOXIANGGANG
     */

    public String code;
    public String locale;
    public String name;
    public String en_name;
    public String fisrtSpell;
    public String name_py;

    // 按姓名全拼排序
    public static class ComparatorPY implements Comparator<AreaPhoneBean> {
        @Override
        public int compare(AreaPhoneBean o1, AreaPhoneBean o2) {
            // Compares case-insensitively, char by char: ZHONGGUOXIANGGANG against aomen meets z
            // versus a first and returns a positive number, so aomen sorts first. A null name_py
            // on either side throws NullPointerException.
            return o1.name_py.compareToIgnoreCase(o2.name_py);
        }
    }

}
