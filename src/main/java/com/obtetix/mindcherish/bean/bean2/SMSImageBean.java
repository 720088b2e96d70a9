/*
 * Answer whose data holds code_base64, a Base64 string. Decoding it into image bytes is left to
 * the caller.
 */
package com.obtetix.mindcherish.bean.bean2;

public class SMSImageBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String code_base64;

        public String getCode_base64() {
            return code_base64;
        }
    }
}
