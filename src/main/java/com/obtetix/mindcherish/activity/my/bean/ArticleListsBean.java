/*
 * Holds a paged list of articles as nested plain data holders: the outer envelope carries code,
 * msg, md5 and sid next to a DataBean, the DataBean carries a total and a list of RowsBean
 * entries, and each RowsBean may hold one AuthorBean. Every member is a private field paired with
 * a getter and a setter that read or write it directly, with no checks, copies or derived values.
 * Callers fill or read the tree top down, and any object level that was never set stays null.
 */
package com.obtetix.mindcherish.activity.my.bean;

import java.util.List;

/**
 * Top-level envelope: code reads as 0 until set, while msg, data, md5 and sid read as null, so a
 * caller reaching into getData().getRows() has to handle a null data first.
 */
public class ArticleListsBean {

    /**
     * code is a primitive int, so a value that was never set cannot be told apart from an explicit
     * 0.
     */
    private int code;
    private String msg;
    private DataBean data;
    private String md5;
    private String sid;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored DataBean reference itself, not a copy, so changes made through it show up
     * in this envelope too.
     */
    public DataBean getData() {
        return data;
    }

    public String getMd5() {
        return md5;
    }

    public String getSid() {
        return sid;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * Page-level holder; total and rows are set independently, and nothing here keeps total equal
     * to rows.size(), so the two can differ.
     */
    public static class DataBean {

        private int total;
        /**
         * rows stays null until setRows is called; a null list and an empty list are different
         * states for any caller that iterates over it.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        /**
         * Hands back the same list instance that was set, so adding or removing rows through it
         * changes this bean.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Stores the caller's list by reference; later edits to that list are seen through
         * getRows.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One article entry: identifiers, dates, summaries and most flags are kept as strings
         * exactly as set, with no parsing or trimming, and the nested author is a separate object.
         */
        public static class RowsBean {

            private String id;
            private String title;
            private String archive_id;
            private String userid;
            private String status;
            private String source;
            /**
             * date, publishdate and publish_at are three separate String fields with no link or
             * conversion between them, so setting one leaves the others as they were.
             */
            private String date;
            private String arctype;
            private String cover;
            private String thumb;
            private String summary;
            private String publishdate;
            /**
             * author stays null when setAuthor was never called, so reading author details needs a
             * null check on getAuthor first.
             */
            private AuthorBean author;
            private String publish_at;
            /**
             * The counters from comment_amount to visiter_amount are primitive ints: they cannot
             * be null, and a missing value reads as 0, the same as a real count of 0.
             */
            private int comment_amount;
            private int favorite_amount;
            private int thank_amount;
            private int bad_amount;
            private int good_amount;
            private int access_amount;
            private int visiter_amount;
            private String text_summary;
            private String my_score;
            private String flag;
            /**
             * is_official is a String while hasThank and hasFavorite below are ints, so checks on
             * the first compare text and checks on the others compare numbers.
             */
            private String is_official;
            private int hasThank;
            private int hasFavorite;
            /**
             * files and classifys use the wildcard List<?>, so elements come out only as Object
             * and nothing but null can be added through these references; a caller that needs a
             * concrete element type has to cast.
             */
            private List<?> files;
            private List<?> classifys;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getArchive_id() {
                return archive_id;
            }

            public String getUserid() {
                return userid;
            }

            public String getStatus() {
                return status;
            }

            public String getSource() {
                return source;
            }

            public String getDate() {
                return date;
            }

            public String getArctype() {
                return arctype;
            }

            public String getCover() {
                return cover;
            }

            public String getThumb() {
                return thumb;
            }

            public String getSummary() {
                return summary;
            }

            public String getPublishdate() {
                return publishdate;
            }

            public AuthorBean getAuthor() {
                return author;
            }

            public String getPublish_at() {
                return publish_at;
            }

            public int getComment_amount() {
                return comment_amount;
            }

            public int getFavorite_amount() {
                return favorite_amount;
            }

            public int getThank_amount() {
                return thank_amount;
            }

            public int getBad_amount() {
                return bad_amount;
            }

            public int getGood_amount() {
                return good_amount;
            }

            public int getAccess_amount() {
                return access_amount;
            }

            public int getVisiter_amount() {
                return visiter_amount;
            }

            public String getText_summary() {
                return text_summary;
            }

            public String getMy_score() {
                return my_score;
            }

            public String getFlag() {
                return flag;
            }

            public String getIs_official() {
                return is_official;
            }

            public int getHasThank() {
                return hasThank;
            }

            public int getHasFavorite() {
                return hasFavorite;
            }

            /**
             * Returns the stored wildcard list as is; this class fixes no element type for it.
             */
            public List<?> getFiles() {
                return files;
            }

            public List<?> getClassifys() {
                return classifys;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setArchive_id(String archive_id) {
                this.archive_id = archive_id;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setArctype(String arctype) {
                this.arctype = arctype;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setPublishdate(String publishdate) {
                this.publishdate = publishdate;
            }

            public void setAuthor(AuthorBean author) {
                this.author = author;
            }

            public void setPublish_at(String publish_at) {
                this.publish_at = publish_at;
            }

            public void setComment_amount(int comment_amount) {
                this.comment_amount = comment_amount;
            }

            public void setFavorite_amount(int favorite_amount) {
                this.favorite_amount = favorite_amount;
            }

            public void setThank_amount(int thank_amount) {
                this.thank_amount = thank_amount;
            }

            public void setBad_amount(int bad_amount) {
                this.bad_amount = bad_amount;
            }

            public void setGood_amount(int good_amount) {
                this.good_amount = good_amount;
            }

            public void setAccess_amount(int access_amount) {
                this.access_amount = access_amount;
            }

            public void setVisiter_amount(int visiter_amount) {
                this.visiter_amount = visiter_amount;
            }

            public void setText_summary(String text_summary) {
                this.text_summary = text_summary;
            }

            public void setMy_score(String my_score) {
                this.my_score = my_score;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public void setIs_official(String is_official) {
                this.is_official = is_official;
            }

            public void setHasThank(int hasThank) {
                this.hasThank = hasThank;
            }

            public void setHasFavorite(int hasFavorite) {
                this.hasFavorite = hasFavorite;
            }

            public void setFiles(List<?> files) {
                this.files = files;
            }

            public void setClassifys(List<?> classifys) {
                this.classifys = classifys;
            }

            /**
             * Author details attached to one row, with the same direct getter and setter pattern;
             * hasAttention is an int that defaults to 0 and every other field except question_fee
             * is a String that defaults to null.
             */
            public static class AuthorBean {

                private String id;
                private String username;
                private String nickname;
                private String face;
                private String accid;
                private String is_official;
                private String position;
                private String company;
                private String is_expert;
                private String expert_level_name;
                private String honor_medal;
                private int hasAttention;
                /**
                 * question_fee is a float, so it follows binary floating-point rounding and a
                 * decimal amount such as 0.1 is held only approximately.
                 */
                private float question_fee;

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

                public String getAccid() {
                    return accid;
                }

                public String getIs_official() {
                    return is_official;
                }

                public String getPosition() {
                    return position;
                }

                public String getCompany() {
                    return company;
                }

                public String getIs_expert() {
                    return is_expert;
                }

                public String getExpert_level_name() {
                    return expert_level_name;
                }

                public String getHonor_medal() {
                    return honor_medal;
                }

                public int getHasAttention() {
                    return hasAttention;
                }

                public float getQuestion_fee() {
                    return question_fee;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setFace(String face) {
                    this.face = face;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
                }

                public void setIs_official(String is_official) {
                    this.is_official = is_official;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

                public void setIs_expert(String is_expert) {
                    this.is_expert = is_expert;
                }

                public void setExpert_level_name(String expert_level_name) {
                    this.expert_level_name = expert_level_name;
                }

                public void setHonor_medal(String honor_medal) {
                    this.honor_medal = honor_medal;
                }

                public void setHasAttention(int hasAttention) {
                    this.hasAttention = hasAttention;
                }

                public void setQuestion_fee(float question_fee) {
                    this.question_fee = question_fee;
                }

            }
        }
    }
}
