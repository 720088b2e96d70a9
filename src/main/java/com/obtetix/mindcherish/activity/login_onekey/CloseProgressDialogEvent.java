/*
 * Has no fields; its type alone is the whole message.
 */
package com.obtetix.mindcherish.activity.login_onekey;

/**
 * 关闭登录loading
 */
public class CloseProgressDialogEvent {
    public CloseProgressDialogEvent() {
    }
}
