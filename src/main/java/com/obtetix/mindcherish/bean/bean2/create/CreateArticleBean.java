/*
 * Holds the result of creating or listing articles as a plain object tree with no logic of its
 * own: CreateArticleBean adds a data payload to what BaseBean already carries, DataBean pairs a
 * total count with a list of RowsBean entries, and each RowsBean nests one AuthorBean. Data only
 * moves through the getters and setters, which read or assign a field directly with no checks,
 * copies or conversions. Every reference field starts as null and every int field starts as 0, so
 * a caller walking data, then rows, then author must null-check at each level.
 */
package com.obtetix.mindcherish.bean.bean2.create;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

/**
 * Everything BaseBean declares is inherited unchanged; this subclass only adds the data field and
 * its two accessors.
 */
public class CreateArticleBean extends BaseBean{

    /**
     * Stays null until setData is called, so getData().getRows() throws NullPointerException on an
     * instance that was never filled.
     */
    private DataBean data;

    /**
     * Returns the stored DataBean itself, so changes made through the returned object show up in
     * this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the reference as passed, including null, and does no copying or validation.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static so it can be created on its own with new CreateArticleBean.DataBean(), with
     * no enclosing CreateArticleBean instance.
     */
    public static class DataBean {

        /**
         * Nothing here ties total to rows.size(). The code accepts total 25 while rows holds 10
         * entries, and a caller that sizes paging or loops by total must not assume rows is that
         * long.
         */
        private int total;
        /**
         * Stays null when never set, which differs from an empty list, so callers iterating rows
         * need a null check first.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Hands out the live list, so adding or removing through the returned reference changes
         * this bean's rows.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One entry of rows. Every field is a private value with a direct getter and setter, and
         * the entry holds no reference back to DataBean or to the other entries.
         */
        public static class RowsBean {

            /**
             * Kept as a String, so comparing two ids needs equals rather than ==.
             */
            private String id;
            private String title;
            /**
             * date, publishdate and publish_at are all plain Strings that are never parsed here,
             * so any ordering or formatting is up to the caller.
             */
            private String date;
            private String cover;
            private String flag;
            private String publishdate;
            private String source;
            private String publish_at;
            private String text_summary;
            /**
             * Stays null until setAuthor is called, so getAuthor().getNickname() can throw on an
             * entry without an author.
             */
            private AuthorBean author;
            /**
             * Unset int counters read as 0, so a zero from favorite_amount or the other amount
             * fields cannot be told apart from a value that was never set.
             */
            private int favorite_amount;
            private int comment_amount;
            private String userid;
            private int access_amount;
            private int visiter_amount;
            private int award_amount;
            private String status;
            private int good_amount;
            private int bad_amount;
            private String my_score;
            private String archive_id;
            private String arctype;
            private String is_official;
            /**
             * Held as int rather than boolean, so callers compare the number themselves; unset
             * reads as 0.
             */
            private int hasFavorite;
            private int hasThank;
            private int thank_amount;
            /**
             * The wildcard leaves the element type open: callers can read elements only as Object
             * and must cast them, and setFiles accepts a list of any element type.
             */
            private List<?> files;
            /**
             * Also typed List<?>, unlike the List<ClassifysBean> field in CreateCircleBean, so
             * elements here carry no id or name accessors without a cast.
             */
            private List<?> classifys;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getPublishdate() {
                return publishdate;
            }

            public void setPublishdate(String publishdate) {
                this.publishdate = publishdate;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getPublish_at() {
                return publish_at;
            }

            public void setPublish_at(String publish_at) {
                this.publish_at = publish_at;
            }

            public String getText_summary() {
                return text_summary;
            }

            public void setText_summary(String text_summary) {
                this.text_summary = text_summary;
            }

            public AuthorBean getAuthor() {
                return author;
            }

            public void setAuthor(AuthorBean author) {
                this.author = author;
            }

            public int getFavorite_amount() {
                return favorite_amount;
            }

            public void setFavorite_amount(int favorite_amount) {
                this.favorite_amount = favorite_amount;
            }

            public int getComment_amount() {
                return comment_amount;
            }

            public void setComment_amount(int comment_amount) {
                this.comment_amount = comment_amount;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public int getAccess_amount() {
                return access_amount;
            }

            public void setAccess_amount(int access_amount) {
                this.access_amount = access_amount;
            }

            public int getVisiter_amount() {
                return visiter_amount;
            }

            public void setVisiter_amount(int visiter_amount) {
                this.visiter_amount = visiter_amount;
            }

            public int getAward_amount() {
                return award_amount;
            }

            public void setAward_amount(int award_amount) {
                this.award_amount = award_amount;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getGood_amount() {
                return good_amount;
            }

            public void setGood_amount(int good_amount) {
                this.good_amount = good_amount;
            }

            public int getBad_amount() {
                return bad_amount;
            }

            public void setBad_amount(int bad_amount) {
                this.bad_amount = bad_amount;
            }

            public String getMy_score() {
                return my_score;
            }

            public void setMy_score(String my_score) {
                this.my_score = my_score;
            }

            public String getArchive_id() {
                return archive_id;
            }

            public void setArchive_id(String archive_id) {
                this.archive_id = archive_id;
            }

            public String getArctype() {
                return arctype;
            }

            public void setArctype(String arctype) {
                this.arctype = arctype;
            }

            public String getIs_official() {
                return is_official;
            }

            public void setIs_official(String is_official) {
                this.is_official = is_official;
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

            public int getThank_amount() {
                return thank_amount;
            }

            public void setThank_amount(int thank_amount) {
                this.thank_amount = thank_amount;
            }

            /**
             * Returns the stored list reference, not a copy.
             */
            public List<?> getFiles() {
                return files;
            }

            public void setFiles(List<?> files) {
                this.files = files;
            }

            public List<?> getClassifys() {
                return classifys;
            }

            public void setClassifys(List<?> classifys) {
                this.classifys = classifys;
            }

            /**
             * Holds the same field names and types as OwnerBean in CreateCircleBean but is a
             * separate class, and nothing converts one into the other.
             */
            public static class AuthorBean {

                private String id;
                private String username;
                private String nickname;
                private String face;
                private String is_expert;
                private String is_official;
                private String honor_medal;
                private String expert_level_name;
                private String accid;
                private String question_fee;
                /**
                 * The allow_* values, hasAttention and allow_trial are ints that read as 0 when
                 * unset, while is_expert and is_official in this class are Strings that read as
                 * null.
                 */
                private int allow_question;
                private int allow_asked;
                private int allow_hided;
                private int hasAttention;
                private int allow_trial;
                private String company;
                private String position;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getFace() {
                    return face;
                }

                public void setFace(String face) {
                    this.face = face;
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

                public String getHonor_medal() {
                    return honor_medal;
                }

                public void setHonor_medal(String honor_medal) {
                    this.honor_medal = honor_medal;
                }

                public String getExpert_level_name() {
                    return expert_level_name;
                }

                public void setExpert_level_name(String expert_level_name) {
                    this.expert_level_name = expert_level_name;
                }

                public String getAccid() {
                    return accid;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
                }

                public String getQuestion_fee() {
                    return question_fee;
                }

                public void setQuestion_fee(String question_fee) {
                    this.question_fee = question_fee;
                }

                public int getAllow_question() {
                    return allow_question;
                }

                public void setAllow_question(int allow_question) {
                    this.allow_question = allow_question;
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

                public int getHasAttention() {
                    return hasAttention;
                }

                public void setHasAttention(int hasAttention) {
                    this.hasAttention = hasAttention;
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

                /**
                 * Like company, this String stays null when unset, and nothing replaces it with a
                 * default.
                 */
                public String getPosition() {
                    return position;
                }

                public void setPosition(String position) {
                    this.position = position;
                }
            }
        }
    }
}
