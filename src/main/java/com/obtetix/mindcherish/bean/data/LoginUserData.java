package com.obtetix.mindcherish.bean.data;

import net.minidev.json.JSONObject;

/**
 * Login result; login_mode is set only by its setter and is left out of toString.
 */
public class LoginUserData {

    private long expire_time;
    private int user_id;
    private String user_token;
    private String login_mode;


    /**
     * The unboxing casts throw NullPointerException when a key is missing, and ClassCastException
     * when the stored value has a different boxed type; for example, a Long user_id fails
     * the cast to Integer.
     */
    public LoginUserData(JSONObject data) {
        this.user_id = (Integer) data.getAsNumber("user_id");
        this.user_token = data.getAsString("user_token");
        this.expire_time = data.getAsNumber("expire_time").longValue();
    }
    public LoginUserData() {
    }

    public long getExpire_time() {
        return expire_time;
    }

    public String getLogin_mode() {
        return login_mode;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public void setLogin_mode(String login_mode) {
        this.login_mode = login_mode;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    @Override
    public String toString() {
        // Includes user_token, so any log of this string contains the token.
        return "LoginUserData{" +
                "expire_time=" + expire_time +
                ", user_id=" + user_id +
                ", user_token='" + user_token + '\'' +
                '}';
    }
}
