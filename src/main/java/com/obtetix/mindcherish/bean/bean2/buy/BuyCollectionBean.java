/*
 * Holds a second response shape with the same outer layout as BuyCircleBean: BuyCollectionBean
 * carries a DataBean whose rows list holds RowsBean entries, and each RowsBean carries a
 * course_owners list of CourseOwnersBean. Every method is a plain getter or setter that stores or
 * returns its value as given, with no defaults, checks or copies. Unset Strings and lists
 * therefore read as null and unset ints as 0, and a caller walking from getData to
 * getCourse_owners must handle null at each level.
 */
package com.obtetix.mindcherish.bean.bean2.buy;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

/**
 * Top level of the response; it adds only the data field to what it inherits from BaseBean.
 */
public class BuyCollectionBean extends BaseBean {
    /**
     * Null until setData is called, so getData can return null.
     */
    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }
    /**
     * Page of rows plus an int total, with the same fields as BuyCircleBean.DataBean but an
     * unrelated class, so neither can be assigned to the other. Nothing keeps total equal to
     * rows.size().
     */
    public static class DataBean {

        /**
         * Null until setRows is called; getRows returns this same list, not a copy.
         */
        private List<RowsBean> rows;
        /**
         * Reads 0 when never set, so it gives no sign of whether the value was supplied.
         */
        private int total;

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotal() {
            return total;
        }

        /**
         * One collection entry. Five fields (need_pay, access_amount, comment_amount,
         * payer_amount, course_amount) are ints and everything else is a String, including price
         * and share_ratio, so any arithmetic on those two needs the caller to parse them.
         * course_owner, a single String, and course_owners, a list, are stored separately, and
         * nothing keeps them in step.
         */
        public static class RowsBean {
            private String id;
            private String archive_id;
            private String name;
            private String summary;
            private String course_type;
            private String status;
            private int need_pay;
            private String pay_mode;
            private String price;
            private String share_ratio;
            private String split_method;
            private String split_extra;
            private String course_owner;
            private int access_amount;
            private int comment_amount;
            private int payer_amount;
            private String recommend_id;
            private String cover;
            private String thumb;
            private String read_at;
            private String content_at;
            private String flag;
            private int course_amount;
            private String create_at;
            private String update_at;
            private String comment_type;
            private String contype;
            /**
             * Declared with an unknown element type, so elements read from it are plain Objects
             * that the caller must cast or inspect. This differs from the typed ClassifysBean list
             * in BuyCircleBean.
             */
            private List<?> classifys;
            /**
             * Null until setCourse_owners is called. The getter returns the stored list, so
             * changes made through it change this bean.
             */
            private List<CourseOwnersBean> course_owners;
            public void setId(String id) {
                this.id = id;
            }

            public String getId() {
                return id;
            }

            public void setArchive_id(String archive_id) {
                this.archive_id = archive_id;
            }

            public String getArchive_id() {
                return archive_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getSummary() {
                return summary;
            }

            public void setCourse_type(String course_type) {
                this.course_type = course_type;
            }

            public String getCourse_type() {
                return course_type;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStatus() {
                return status;
            }

            public void setNeed_pay(int need_pay) {
                this.need_pay = need_pay;
            }

            public int getNeed_pay() {
                return need_pay;
            }

            public void setPay_mode(String pay_mode) {
                this.pay_mode = pay_mode;
            }

            public String getPay_mode() {
                return pay_mode;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPrice() {
                return price;
            }

            public void setShare_ratio(String share_ratio) {
                this.share_ratio = share_ratio;
            }

            public String getShare_ratio() {
                return share_ratio;
            }

            public void setSplit_method(String split_method) {
                this.split_method = split_method;
            }

            public String getSplit_method() {
                return split_method;
            }

            public void setSplit_extra(String split_extra) {
                this.split_extra = split_extra;
            }

            public String getSplit_extra() {
                return split_extra;
            }

            public void setCourse_owner(String course_owner) {
                this.course_owner = course_owner;
            }

            public String getCourse_owner() {
                return course_owner;
            }

            public void setAccess_amount(int access_amount) {
                this.access_amount = access_amount;
            }

            public int getAccess_amount() {
                return access_amount;
            }

            public void setComment_amount(int comment_amount) {
                this.comment_amount = comment_amount;
            }

            public int getComment_amount() {
                return comment_amount;
            }

            public void setPayer_amount(int payer_amount) {
                this.payer_amount = payer_amount;
            }

            public int getPayer_amount() {
                return payer_amount;
            }

            public void setRecommend_id(String recommend_id) {
                this.recommend_id = recommend_id;
            }

            public String getRecommend_id() {
                return recommend_id;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getCover() {
                return cover;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getThumb() {
                return thumb;
            }

            public void setRead_at(String read_at) {
                this.read_at = read_at;
            }

            public String getRead_at() {
                return read_at;
            }

            public void setContent_at(String content_at) {
                this.content_at = content_at;
            }

            public String getContent_at() {
                return content_at;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getFlag() {
                return flag;
            }

            public void setCourse_amount(int course_amount) {
                this.course_amount = course_amount;
            }

            public int getCourse_amount() {
                return course_amount;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public String getCreate_at() {
                return create_at;
            }

            public void setUpdate_at(String update_at) {
                this.update_at = update_at;
            }

            public String getUpdate_at() {
                return update_at;
            }

            public void setComment_type(String comment_type) {
                this.comment_type = comment_type;
            }

            public String getComment_type() {
                return comment_type;
            }

            public void setContype(String contype) {
                this.contype = contype;
            }

            public String getContype() {
                return contype;
            }

            /**
             * Accepts a list of any element type; a List<String> and a List<Integer> are both
             * taken and stored as they are.
             */
            public void setClassifys(List<?> classifys) {
                this.classifys = classifys;
            }

            public List<?> getClassifys() {
                return classifys;
            }

            /**
             * Stores the caller's list reference, so the caller and this bean share one list
             * afterwards.
             */
            public void setCourse_owners(List<CourseOwnersBean> course_owners) {
                this.course_owners = course_owners;
            }

            public List<CourseOwnersBean> getCourse_owners() {
                return course_owners;
            }

            /**
             * Declares the same fields with the same types as BuyCircleBean's OwnerBean, but the
             * two are unrelated classes. An object of one cannot be passed where the other is
             * expected, and code handling both must copy the values field by field.
             */
            public static class CourseOwnersBean {
                private String id;
                private String nickname;
                private String username;
                private String face;
                private String position;
                private String company;
                private String is_expert;
                private String expert_level_name;
                private String question_fee;
                /**
                 * These five ints read 0 when unset, while the String fields read null, so absence
                 * checks differ by field type.
                 */
                private int allow_question;
                private int allow_asked;
                private int allow_trial;
                private int allow_hided;
                private int hasAttention;
                private String honor_medal;
                private String is_official;
                private String accid;

                /**
                 * accid is accessed like every other field: stored and returned as is, with no
                 * default when it is missing.
                 */
                public String getAccid() {
                    return accid;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
                }
                /**
                 * An id is a String here, so code matching owners by id compares text, not
                 * numbers.
                 */
                public void setId(String id) {
                    this.id = id;
                }

                public String getId() {
                    return id;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getUsername() {
                    return username;
                }

                public void setFace(String face) {
                    this.face = face;
                }

                public String getFace() {
                    return face;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public String getPosition() {
                    return position;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

                public String getCompany() {
                    return company;
                }

                public void setIs_expert(String is_expert) {
                    this.is_expert = is_expert;
                }

                public String getIs_expert() {
                    return is_expert;
                }

                public void setExpert_level_name(String expert_level_name) {
                    this.expert_level_name = expert_level_name;
                }

                public String getExpert_level_name() {
                    return expert_level_name;
                }

                public void setQuestion_fee(String question_fee) {
                    this.question_fee = question_fee;
                }

                public String getQuestion_fee() {
                    return question_fee;
                }

                public void setAllow_question(int allow_question) {
                    this.allow_question = allow_question;
                }

                public int getAllow_question() {
                    return allow_question;
                }

                public void setAllow_asked(int allow_asked) {
                    this.allow_asked = allow_asked;
                }

                public int getAllow_asked() {
                    return allow_asked;
                }

                public void setAllow_trial(int allow_trial) {
                    this.allow_trial = allow_trial;
                }

                public int getAllow_trial() {
                    return allow_trial;
                }

                public void setAllow_hided(int allow_hided) {
                    this.allow_hided = allow_hided;
                }

                public int getAllow_hided() {
                    return allow_hided;
                }

                public void setHasAttention(int hasAttention) {
                    this.hasAttention = hasAttention;
                }

                public int getHasAttention() {
                    return hasAttention;
                }

                public void setHonor_medal(String honor_medal) {
                    this.honor_medal = honor_medal;
                }

                public String getHonor_medal() {
                    return honor_medal;
                }

                public void setIs_official(String is_official) {
                    this.is_official = is_official;
                }

                public String getIs_official() {
                    return is_official;
                }

            }
        }
    }
}
