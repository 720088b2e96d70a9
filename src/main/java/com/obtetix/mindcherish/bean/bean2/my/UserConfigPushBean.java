/*
 * Response model for the user's push settings. data holds five String flags, one each for
 * attention, circle, interaction, recommend and service messages, all read-only here.
 */
package com.obtetix.mindcherish.bean.bean2.my;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

public class UserConfigPushBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each flag is a String, so checks must compare text and handle null; the values a flag
         * can take are not defined here.
         */
        private String app_push_message_attention;
        private String app_push_message_circle;
        private String app_push_message_interaction;
        private String app_push_message_recommend;
        private String app_push_message_service;

        public String getApp_push_message_attention() {
            return app_push_message_attention;
        }

        public String getApp_push_message_circle() {
            return app_push_message_circle;
        }

        public String getApp_push_message_interaction() {
            return app_push_message_interaction;
        }

        public String getApp_push_message_recommend() {
            return app_push_message_recommend;
        }

        public String getApp_push_message_service() {
            return app_push_message_service;
        }
    }
}
