/*
 * Holds one record pairing two AuthorEntity objects, fan_userinfo and attention_userinfo, with
 * ids, a time and a status kept as Strings. It only stores and returns values, and nothing here
 * checks that userid, friendid and the embedded entities agree with each other.
 */
package com.obtetix.mindcherish.bean.rows;

import com.obtetix.mindcherish.bean.entity.AuthorEntity;

public class FanInfoRows {

    private String id;
    private String userid;
    private String attentiontime;
    private String attentionstatus;
    /**
     * Either AuthorEntity may be null until set, and the getters return the stored object itself,
     * so edits through it change this record.
     */
    private AuthorEntity fan_userinfo;
    private String friendid;
    private AuthorEntity attention_userinfo;

    public AuthorEntity getAttention_userinfo() {
        return attention_userinfo;
    }

    public String getAttentionstatus() {
        return attentionstatus;
    }

    public String getAttentiontime() {
        return attentiontime;
    }

    public AuthorEntity getFan_userinfo() {
        return fan_userinfo;
    }

    public String getFriendid() {
        return friendid;
    }

    public String getId() {
        return id;
    }

    public String getUserid() {
        return userid;
    }

    public void setAttention_userinfo(AuthorEntity attention_userinfo) {
        this.attention_userinfo = attention_userinfo;
    }

    public void setAttentionstatus(String attentionstatus) {
        this.attentionstatus = attentionstatus;
    }

    public void setAttentiontime(String attentiontime) {
        this.attentiontime = attentiontime;
    }

    public void setFan_userinfo(AuthorEntity fan_userinfo) {
        this.fan_userinfo = fan_userinfo;
    }

    public void setFriendid(String friendid) {
        this.friendid = friendid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        // Embeds both AuthorEntity values through their own toString, so this text depends on how
        // AuthorEntity renders itself, and a null entity prints as null.
        return "FanInfoRows{" +
                "id='" + id + '\'' +
                ", userid='" + userid + '\'' +
                ", attentiontime='" + attentiontime + '\'' +
                ", attentionstatus='" + attentionstatus + '\'' +
                ", fan_userinfo=" + fan_userinfo +
                ", friendid='" + friendid + '\'' +
                ", attention_userinfo=" + attention_userinfo +
                '}';
    }

}
