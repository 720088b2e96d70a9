package com.obtetix.mindcherish.activity.questionanswer.bean;

/**
 * The question add answer carries the charge like WalletPayBean; data is sent on to the payment
 * as it came.
 */
public class ExpertQuestionAddBean extends WalletPayBean {
}
