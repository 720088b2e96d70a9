/*
 * Finished question list answer. Each row holds a question's ids, title, fee and flag strings, its
 * counts and my_score, plus nested expert, answer, circle, classifys and images blocks. Only
 * good_amount and my_score have setters, so only those two can change on a row after parsing; the
 * rest stay as read. The nested types are defined here rather than shared, so they are distinct
 * from the same-named classes in the feed beans.
 */
package com.obtetix.mindcherish.bean.bean2.create;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

public class CreateAskFinishedBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * One finished question. Every object and list field can be null when the JSON leaves it
         * out, so check before dereferencing or iterating.
         */
        public static class RowsBean {

            /**
             * Identifiers stay strings, so comparing two rows needs equals, not ==.
             */
            private String id;
            private String pid;
            private String title;
            private String archive_id;
            /**
             * is_free, need_pay and is_hide are flags sent as strings, not booleans. No set of
             * allowed values is fixed here, so compare them as text.
             */
            private String is_free;
            private String need_pay;
            /**
             * get_fee is an amount kept as a string. Turning it into a number needs a parse, which
             * fails on an empty or non-numeric value.
             */
            private String get_fee;
            private String is_hide;
            /**
             * addition_amount and visiter_amount are strings, while comment_amount and good_amount
             * are ints. So an absent value reads as null for the first pair and 0 for the second.
             */
            private String addition_amount;
            private String can_ask_again;
            private String visiter_amount;
            private int comment_amount;
            private int good_amount;
            private String my_score;
            private ExpertBean expert;
            private AnswerBean answer;
            private CircleBean circle;
            private List<ClassifysBean> classifys;
            private List<ImagesBean> images;

            public String getId() {
                return id;
            }

            public String getPid() {
                return pid;
            }

            public String getTitle() {
                return title;
            }

            public String getArchive_id() {
                return archive_id;
            }

            public String getIs_free() {
                return is_free;
            }

            public String getNeed_pay() {
                return need_pay;
            }

            public String getGet_fee() {
                return get_fee;
            }

            public String getIs_hide() {
                return is_hide;
            }

            public String getAddition_amount() {
                return addition_amount;
            }

            public String getCan_ask_again() {
                return can_ask_again;
            }

            public String getVisiter_amount() {
                return visiter_amount;
            }

            public int getComment_amount() {
                return comment_amount;
            }

            public int getGood_amount() {
                return good_amount;
            }

            /**
             * Overwrites the parsed good count on this row only. Nothing here sends the change
             * anywhere.
             */
            public void setGood_amount(int good_amount) {
                this.good_amount = good_amount;
            }

            public String getMy_score() {
                return my_score;
            }

            /**
             * Replaces my_score on this row. It is a string, so any value, null included, is
             * stored as given.
             */
            public void setMy_score(String my_score) {
                this.my_score = my_score;
            }

            public ExpertBean getExpert() {
                return expert;
            }

            public AnswerBean getAnswer() {
                return answer;
            }

            public CircleBean getCircle() {
                return circle;
            }

            public List<ClassifysBean> getClassifys() {
                return classifys;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            /**
             * Expert block of a row. Every field is a string, including is_expert and allow_asked,
             * which are flags kept as text.
             */
            public static class ExpertBean {

                private String id;
                private String nickname;
                private String face;
                private String is_expert;
                private String expert_level_name;
                private String allow_asked;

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

                public String getAllow_asked() {
                    return allow_asked;
                }
            }

            /**
             * Answer details: date, content_flag, is_voice and length, all strings. length is
             * text, so using it as a number needs a parse first.
             */
            public static class AnswerBean {

                private String date;
                private String content_flag;
                private String is_voice;
                private String length;

                public String getDate() {
                    return date;
                }

                public String getContent_flag() {
                    return content_flag;
                }

                public String getIs_voice() {
                    return is_voice;
                }

                public String getLength() {
                    return length;
                }
            }

            /**
             * circle is a single id and name pair. classifys below is a list of the same shape but
             * in a separate class, so the two are not interchangeable.
             */
            public static class CircleBean {

                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }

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

            /**
             * Each image has a src and a url, both strings, and either may be null.
             */
            public static class ImagesBean {

                private String src;
                private String url;

                public String getSrc() {
                    return src;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
