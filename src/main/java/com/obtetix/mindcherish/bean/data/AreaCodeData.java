/*
 * Area code entry with code, Chinese and English names; select starts false and is the only field
 * with a setter, so it is the one value callers change after loading.
 */
package com.obtetix.mindcherish.bean.data;

public class AreaCodeData {

    private String code;
    private String name_cn;
    private String name_en;
    private boolean select;

    public String getCode() {
        return code;
    }

    public String getName_cn() {
        return name_cn;
    }

    public String getName_en() {
        return name_en;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
