/*
 * Groups an expiry value, two ids and a token string with plain accessors and a toString that
 * prints all four fields. The three numeric fields read 0 until set, and user_token reads null.
 */
package com.obtetix.mindcherish.bean.data;

public class SignData {

    /**
     * expire_time is a long, so it can hold values beyond the int range, unlike id and user_id.
     */
    private long expire_time;
    private int id;
    private int user_id;
    private String user_token;

    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    @Override
    public String toString() {
        return "SignData{" +
                "expire_time=" + expire_time +
                ", id=" + id +
                ", user_id=" + user_id +
                ", user_token='" + user_token + '\'' +
                '}';
    }
}
