/*
 * Wraps a code and a ConfigData payload. Unlike most answers here, it has no msg field.
 */
package com.obtetix.mindcherish.bean;

import com.obtetix.mindcherish.bean.data.ConfigData;

public class ConfigBean {

    private int code;
    private ConfigData data;

    public int getCode() {
        return code;
    }

    public ConfigData getData() {
        return data;
    }
}
