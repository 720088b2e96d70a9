/*
 * Pairs a userid string with an AuthorEntity read from expert_user; either getter returns null
 * when unset.
 */
package com.obtetix.mindcherish.bean.rows;

import com.obtetix.mindcherish.bean.entity.AuthorEntity;

public class ZhiKaRows {

    private String userid;
    private AuthorEntity expert_user;

    public String getUserid() {
        return userid;
    }

    public AuthorEntity getExpert_user() {
        return expert_user;
    }
}
