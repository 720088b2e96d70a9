/*
 * Holds one response of news items as a two-level tree: the outer bean carries a DataBean, which
 * carries a total and a list of RowsBean items. Each item may list ExpertUsersBean entries for the
 * users linked to it. Every member is a plain field with a getter and setter that store and return
 * the same reference without copying or validation. Counts and flags are split between int and
 * String fields, so unset ints read as 0 while unset Strings read as null. Reading an item goes
 * getData(), getRows(), then the list index, and each step can give null if nothing was set.
 */
package com.obtetix.mindcherish.bean.bean2.home;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

public class HomeFastNewsBean extends BaseBean {

    /**
     * Null until setData runs, so check it before calling getRows.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an enclosing HomeFastNewsBean instance.
     */
    public static class DataBean {

        /**
         * Stored apart from rows and not compared with rows.size(). A total of 120 beside a page
         * of 20 rows is kept as given.
         */
        private int total;
        /**
         * Null when unset. The setter stores the caller's list, so edits made to that list
         * afterwards are seen through getRows.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One news item. Its counters are not all of one type, which matters when comparing or
         * adding to them.
         */
        public static class RowsBean {

            private String archive_id;
            /**
             * award_amount, bad_amount and favorite_amount are int and read 0 when unset.
             * comment_amount and good_amount are String and read null, so they must be parsed
             * before arithmetic. For example, raising good_amount from "5" means parsing to 5,
             * adding 1 and storing "6" back as text.
             */
            private int award_amount;
            private int bad_amount;
            private String belong_to;
            private String comment_amount;
            private String content;
            private String create_at;
            /**
             * A single String kept beside the expert_users list. Nothing here keeps the two
             * consistent with each other.
             */
            private String expert_userids;
            private int favorite_amount;
            private String good_amount;
            /**
             * hasFavorite and hasThank are int values stored as given. No range is enforced, so
             * any int is kept, not just 0 or 1.
             */
            private int hasFavorite;
            private int hasThank;
            private String id;
            private String is_hot;
            private String key_word;
            private String my_score;
            /**
             * news_id and id are separate String fields, and nothing here relates one to the
             * other.
             */
            private String news_id;
            private String news_status;
            private String source_from;
            private String source_media;
            private String summary;
            /**
             * time_line and time_line_at are stored as text with no parsing or format check.
             */
            private String time_line;
            private String time_line_at;
            /**
             * Null when unset. Each element is an ExpertUsersBean as declared below.
             */
            private List<ExpertUsersBean> expert_users;
            /**
             * Declared as List<?>, so the element type is unspecified. Through this reference,
             * callers can read elements only as Object and cannot add anything but null.
             */
            private List<?> images;

            public String getArchive_id() {
                return archive_id;
            }

            public void setArchive_id(String archive_id) {
                this.archive_id = archive_id;
            }

            public int getAward_amount() {
                return award_amount;
            }

            public void setAward_amount(int award_amount) {
                this.award_amount = award_amount;
            }

            public int getBad_amount() {
                return bad_amount;
            }

            public void setBad_amount(int bad_amount) {
                this.bad_amount = bad_amount;
            }

            public String getBelong_to() {
                return belong_to;
            }

            public void setBelong_to(String belong_to) {
                this.belong_to = belong_to;
            }

            public String getComment_amount() {
                return comment_amount;
            }

            public void setComment_amount(String comment_amount) {
                this.comment_amount = comment_amount;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreate_at() {
                return create_at;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public String getExpert_userids() {
                return expert_userids;
            }

            public void setExpert_userids(String expert_userids) {
                this.expert_userids = expert_userids;
            }

            public int getFavorite_amount() {
                return favorite_amount;
            }

            public void setFavorite_amount(int favorite_amount) {
                this.favorite_amount = favorite_amount;
            }

            public String getGood_amount() {
                return good_amount;
            }

            public void setGood_amount(String good_amount) {
                this.good_amount = good_amount;
            }

            public int getHasFavorite() {
                return hasFavorite;
            }

            public void setHasFavorite(int hasFavorite) {
                this.hasFavorite = hasFavorite;
            }

            public int getHasThank() {
                return hasThank;
            }

            public void setHasThank(int hasThank) {
                this.hasThank = hasThank;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIs_hot() {
                return is_hot;
            }

            public void setIs_hot(String is_hot) {
                this.is_hot = is_hot;
            }

            public String getKey_word() {
                return key_word;
            }

            public void setKey_word(String key_word) {
                this.key_word = key_word;
            }

            public String getMy_score() {
                return my_score;
            }

            public void setMy_score(String my_score) {
                this.my_score = my_score;
            }

            public String getNews_id() {
                return news_id;
            }

            public void setNews_id(String news_id) {
                this.news_id = news_id;
            }

            public String getNews_status() {
                return news_status;
            }

            public void setNews_status(String news_status) {
                this.news_status = news_status;
            }

            public String getSource_from() {
                return source_from;
            }

            public void setSource_from(String source_from) {
                this.source_from = source_from;
            }

            public String getSource_media() {
                return source_media;
            }

            public void setSource_media(String source_media) {
                this.source_media = source_media;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getTime_line() {
                return time_line;
            }

            public void setTime_line(String time_line) {
                this.time_line = time_line;
            }

            public String getTime_line_at() {
                return time_line_at;
            }

            public void setTime_line_at(String time_line_at) {
                this.time_line_at = time_line_at;
            }

            public List<ExpertUsersBean> getExpert_users() {
                return expert_users;
            }

            public void setExpert_users(List<ExpertUsersBean> expert_users) {
                this.expert_users = expert_users;
            }

            /**
             * Returns the wildcard list as stored. Callers must cast elements to whatever type
             * they expect, and a wrong cast fails at runtime with ClassCastException.
             */
            public List<?> getImages() {
                return images;
            }

            /**
             * Accepts a list of any element type, so both a List<String> and a List<Object> are
             * taken.
             */
            public void setImages(List<?> images) {
                this.images = images;
            }

            /**
             * One linked user on a news item. It shares many field names with the RowsBean in
             * HomeAttentionNewUserBean but not all of their types, so the same typed code cannot
             * read both without conversion.
             */
            public static class ExpertUsersBean {

                private String accid;
                private int allow_asked;
                private int allow_hided;
                private int allow_question;
                private int allow_trial;
                private String company;
                private String expert_level_name;
                private String face;
                /**
                 * An int here, so an unset value reads as 0. HomeAttentionNewUserBean keeps the
                 * same name as a String that reads null.
                 */
                private int hasAttention;
                private String honor_medal;
                private String id;
                /**
                 * is_expert and is_official are Strings and read null when unset, while the allow_
                 * fields above are int and read 0.
                 */
                private String is_expert;
                private String is_official;
                private String nickname;
                private String position;
                /**
                 * An int here that reads 0 when unset, unlike the String question_fee in
                 * HomeAttentionNewUserBean, which reads null.
                 */
                private int question_fee;
                private String username;

                public String getAccid() {
                    return accid;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
                }

                public int getAllow_asked() {
                    return allow_asked;
                }

                public void setAllow_asked(int allow_asked) {
                    this.allow_asked = allow_asked;
                }

                public int getAllow_hided() {
                    return allow_hided;
                }

                public void setAllow_hided(int allow_hided) {
                    this.allow_hided = allow_hided;
                }

                public int getAllow_question() {
                    return allow_question;
                }

                public void setAllow_question(int allow_question) {
                    this.allow_question = allow_question;
                }

                public int getAllow_trial() {
                    return allow_trial;
                }

                public void setAllow_trial(int allow_trial) {
                    this.allow_trial = allow_trial;
                }

                public String getCompany() {
                    return company;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

                public String getExpert_level_name() {
                    return expert_level_name;
                }

                public void setExpert_level_name(String expert_level_name) {
                    this.expert_level_name = expert_level_name;
                }

                public String getFace() {
                    return face;
                }

                public void setFace(String face) {
                    this.face = face;
                }

                public int getHasAttention() {
                    return hasAttention;
                }

                public void setHasAttention(int hasAttention) {
                    this.hasAttention = hasAttention;
                }

                public String getHonor_medal() {
                    return honor_medal;
                }

                public void setHonor_medal(String honor_medal) {
                    this.honor_medal = honor_medal;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getIs_expert() {
                    return is_expert;
                }

                public void setIs_expert(String is_expert) {
                    this.is_expert = is_expert;
                }

                public String getIs_official() {
                    return is_official;
                }

                public void setIs_official(String is_official) {
                    this.is_official = is_official;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getPosition() {
                    return position;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public int getQuestion_fee() {
                    return question_fee;
                }

                public void setQuestion_fee(int question_fee) {
                    this.question_fee = question_fee;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }
            }
        }
    }
}
