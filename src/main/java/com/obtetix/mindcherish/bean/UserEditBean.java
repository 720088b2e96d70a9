package com.obtetix.mindcherish.bean;

/**
 * The user edit answer carries the same JSON as MyInfoBean (data is the MyInfoData of the user).
 */
public class UserEditBean extends MyInfoBean {
}
