package com.obtetix.mindcherish.bean.data;

import com.obtetix.mindcherish.activity.questionanswer.bean.WalletPayBean;

/**
 * The charge answered by a pay call (channel, id, ...), as in WalletPayBean.
 */
public class ChargeData extends WalletPayBean.DataBeanX {
}
