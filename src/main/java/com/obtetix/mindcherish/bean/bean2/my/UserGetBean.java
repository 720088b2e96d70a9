/*
 * Response model for one user's profile. data holds identity fields, profile text, expert and
 * identity flags, question settings with a fee, attention state, and a list of classifys. Every
 * value is read-only, and nearly all flags are Strings, so callers compare text and handle null.
 */
package com.obtetix.mindcherish.bean.bean2.my;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

public class UserGetBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String username;
        private String nickname;
        private String face;
        private String company;
        private String position;
        private String description;
        private String is_expert;
        private String is_identity;
        private String expert_level_name;
        /**
         * question_fee is a float, so sums or displays of money carry binary rounding; for
         * example, 0.1f is stored as slightly more than 0.1.
         */
        private float question_fee;
        private String allow_question;
        private String allow_hided;
        /**
         * hasAttention, hasAttentionMe and attentionstep are three separate Strings, and none is
         * derived from another here.
         */
        private String hasAttention;
        private String hasAttentionMe;
        private String attentionstep;
        private String wx_unionid;
        /**
         * getClassifys returns this same list rather than a copy, so a caller's changes to it
         * change the bean.
         */
        private List<ClassifysBean> classifys;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getFace() {
            return face;
        }

        public String getCompany() {
            return company;
        }

        public String getPosition() {
            return position;
        }

        public String getDescription() {
            return description;
        }

        public String getIs_expert() {
            return is_expert;
        }

        public String getIs_identity() {
            return is_identity;
        }

        public String getExpert_level_name() {
            return expert_level_name;
        }

        public float getQuestion_fee() {
            return question_fee;
        }

        public String getAllow_question() {
            return allow_question;
        }

        public String getAllow_hided() {
            return allow_hided;
        }

        public String getHasAttention() {
            return hasAttention;
        }

        public String getHasAttentionMe() {
            return hasAttentionMe;
        }

        public String getAttentionstep() {
            return attentionstep;
        }

        public String getWx_unionid() {
            return wx_unionid;
        }

        public List<ClassifysBean> getClassifys() {
            return classifys;
        }

        /**
         * Each classify holds only an id and a name.
         */
        public static class ClassifysBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
