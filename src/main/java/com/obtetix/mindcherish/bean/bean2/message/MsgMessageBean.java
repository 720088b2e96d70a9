/*
 * Response model for a chat message list. data holds rows, each with content, msgtime, an unread
 * count and a ChaterBean holding an id, nickname, face and expert fields. Only the unread count
 * can be changed after loading.
 */
package com.obtetix.mindcherish.bean.bean2.message;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

public class MsgMessageBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            private String content;
            private String msgtime;
            /**
             * unread_amount is a String, so reading it as a count needs parsing and a plan for
             * null.
             */
            private String unread_amount;
            private ChaterBean chater;

            public String getContent() {
                return content;
            }

            public String getMsgtime() {
                return msgtime;
            }

            public String getUnread_amount() {
                return unread_amount;
            }

            /**
             * Changes the count in place, so a list already showing this row sees the new value on
             * its next read.
             */
            public void setUnread_amount(String unread_amount) {
                this.unread_amount = unread_amount;
            }

            public ChaterBean getChater() {
                return chater;
            }

            public static class ChaterBean {

                private String id;
                private String nickname;
                private String face;
                /**
                 * is_expert is a String flag, not a boolean, and its accepted values are not
                 * defined here.
                 */
                private String is_expert;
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

                public String getIs_expert() {
                    return is_expert;
                }

                public String getExpert_level_name() {
                    return expert_level_name;
                }
            }
        }
    }
}
