/*
 * Has no members, so an instance carries no content at all.
 */
package com.obtetix.mindcherish.bean.recomd;

public class ExpertRankContent {
}
