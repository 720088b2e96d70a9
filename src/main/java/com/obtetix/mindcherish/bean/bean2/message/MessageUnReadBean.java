package com.obtetix.mindcherish.bean.bean2.message;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

public class MessageUnReadBean extends BaseBean {

    public static class DataBean {
    }
}
