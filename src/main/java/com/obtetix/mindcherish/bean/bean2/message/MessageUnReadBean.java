/*
 * Model of unread notification counts: DataBean holds four amounts, for at-user, comment, score
 * and award notifications.
 */
package com.obtetix.mindcherish.bean.bean2.message;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

public class MessageUnReadBean extends BaseBean {

    public static class DataBean {

        /**
         * Primitive ints, so a missing count reads as 0, never null.
         */
        private int atuser_notification_amount;
        private int comment_notification_amount;
        private int score_notification_amount;
        private int award_notification_amount;

        public int getAtuser_notification_amount() {
            return atuser_notification_amount;
        }

        public int getComment_notification_amount() {
            return comment_notification_amount;
        }

        public int getScore_notification_amount() {
            return score_notification_amount;
        }

        public int getAward_notification_amount() {
            return award_notification_amount;
        }
    }
}
