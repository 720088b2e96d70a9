/*
 * Answer listing friends with new feed counts. Each entry has an int new_feed_amount and a
 * friend_userinfo block with id, nickname, face and expert_level_name strings. new_feed_amount is
 * the only value with a setter, so a count can be changed on a parsed entry, for example set to 0,
 * without reading the answer again.
 */
package com.obtetix.mindcherish.bean.bean2.home;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

public class FeedVisitsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An int, so it reads 0 when the JSON leaves it out, and no parse is needed before
         * comparing it.
         */
        private int new_feed_amount;
        /**
         * Null when the JSON has no friend_userinfo, so check it before reading the friend's
         * fields.
         */
        private FriendUserinfoBean friend_userinfo;

        public int getNew_feed_amount() {
            return new_feed_amount;
        }

        public void setNew_feed_amount(int new_feed_amount) {
            this.new_feed_amount = new_feed_amount;
        }

        public FriendUserinfoBean getFriend_userinfo() {
            return friend_userinfo;
        }

        public static class FriendUserinfoBean {

            private String id;
            private String nickname;
            private String face;
            private String expert_level_name;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getFace() {
                return face;
            }

            public String getExpert_level_name() {
                return expert_level_name;
            }
        }
    }
}
