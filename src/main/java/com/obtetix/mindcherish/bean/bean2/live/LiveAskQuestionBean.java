package com.obtetix.mindcherish.bean.bean2.live;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

/**
 * Model types for questions asked in a live session. RowsBean holds a question's id, title, asker
 * and creation time, the answer text, answerer and answer time, plus a follow count and a follow
 * state. Nothing is settable, and all values are read through getters.
 */
public class LiveAskQuestionBean extends BaseBean {

    public static class DataBean {

        public static class RowsBean {

            private String id;
            private String question_title;
            private Question_userBean question_user;
            private String create_at;
            private String answer_content;
            private Answer_userBean answer_user;
            private String answer_at;
            /**
             * follow_amount is a String while hasFollow is an int, so the count needs parsing but
             * the follow state can be compared directly as a number.
             */
            private String follow_amount;
            private int hasFollow;

            public String getId() {
                return id;
            }

            public String getQuestion_title() {
                return question_title;
            }

            public Question_userBean getQuestion_user() {
                return question_user;
            }

            public String getCreate_at() {
                return create_at;
            }

            public String getAnswer_content() {
                return answer_content;
            }

            public Answer_userBean getAnswer_user() {
                return answer_user;
            }

            public String getAnswer_at() {
                return answer_at;
            }

            public String getFollow_amount() {
                return follow_amount;
            }

            public int getHasFollow() {
                return hasFollow;
            }

            /**
             * The asker carries a nickname and a face, while the answerer type below carries only
             * a nickname, so no face is available for answers.
             */
            public static class Question_userBean {

                private String nickname;
                private String face;

                public String getNickname() {
                    return nickname;
                }

                public String getFace() {
                    return face;
                }
            }

            public static class Answer_userBean {

                private String nickname;

                public String getNickname() {
                    return nickname;
                }
            }
        }
    }
}
