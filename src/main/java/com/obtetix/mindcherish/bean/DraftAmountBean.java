/*
 * Answer of draft counts. data carries four int totals: questions, answers, circle articles and
 * circle tweets.
 */
package com.obtetix.mindcherish.bean;

public class DraftAmountBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * These are ints rather than strings, so a count missing from the JSON stays 0 instead of
         * null, and no parse is needed before doing arithmetic.
         */
        private int question_amount;
        private int answer_amount;
        private int circle_article_amount;
        private int circle_tweet_amount;

        public int getQuestion_amount() {
            return question_amount;
        }

        public int getAnswer_amount() {
            return answer_amount;
        }

        public int getCircle_article_amount() {
            return circle_article_amount;
        }

        public int getCircle_tweet_amount() {
            return circle_tweet_amount;
        }
    }
}
