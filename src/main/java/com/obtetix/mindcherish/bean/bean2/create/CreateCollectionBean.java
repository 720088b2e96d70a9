/*
 * Holds a paged listing: an outer object wraps a DataBean whose total and rows sit side by side,
 * and each row carries counters, text attributes and a list of CourseOwnersBean entries. Values
 * enter only through the setters and leave only through the getters, with no checks, defaults or
 * conversions in between. Nothing ties total to rows.size(), so total can exceed the list length,
 * or the list can be null while total is nonzero. The nested types are static, so each can be
 * built and filled on its own without an enclosing instance.
 */
package com.obtetix.mindcherish.bean.bean2.create;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

/**
 * Adds one field, data, to what BaseBean supplies; nothing here reads or overrides inherited
 * members.
 */
public class CreateCollectionBean extends BaseBean{

    /**
     * Stays null until setData is called, so callers must check it before walking to total or
     * rows.
     */
    private DataBean data;

    /**
     * Returns the held DataBean itself, so changes made to it alter this object's state.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested type: creating one needs no CreateCollectionBean, and it keeps no link back to
     * the object that holds it.
     */
    public static class DataBean {
        /**
         * Starts at 0 when never set and is never recomputed from rows, so after setRows with
         * three entries total still reads 0 until setTotal is called.
         */
        private int total;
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

        /**
         * Stores the caller's list reference itself with no copy, so later changes to that list
         * show through getRows; passing null makes getRows return null rather than an empty list.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One entry of rows. Count fields are int and default to 0, while text fields default to
         * null, so an unset count and a real zero look the same, but an unset text field can be
         * told apart from an empty one.
         */
        public static class RowsBean {
            private int access_amount;
            private String archive_id;
            private int comment_amount;
            private String comment_type;
            private String content_at;
            private String contype;
            private int course_amount;
            private String course_owner;
            private String course_type;
            private String cover;
            private String create_at;
            private String flag;
            private String id;
            private String name;
            private String need_pay;
            private String pay_mode;
            private int payer_amount;
            /**
             * Kept as a String like need_pay, pay_mode and share_ratio; nothing here parses it, so
             * any arithmetic on it has to convert first and decide what a null or non-numeric
             * value means.
             */
            private String price;
            private String read_at;
            private String recommend_id;
            private String share_ratio;
            private String split_extra;
            private String split_method;
            private String status;
            private String summary;
            private String thumb;
            private String update_at;
            /**
             * Declared with a wildcard, so elements come back typed as Object and callers must
             * check and cast each one; unlike the rows in CreateLiveBean, no element type is fixed
             * for it here.
             */
            private List<?> classifys;
            /**
             * Owner records for this row, null until set; their order is whatever the list given
             * to the setter holds.
             */
            private List<CourseOwnersBean> course_owners;

            public int getAccess_amount() {
                return access_amount;
            }

            public void setAccess_amount(int access_amount) {
                this.access_amount = access_amount;
            }

            public String getArchive_id() {
                return archive_id;
            }

            public void setArchive_id(String archive_id) {
                this.archive_id = archive_id;
            }

            public int getComment_amount() {
                return comment_amount;
            }

            public void setComment_amount(int comment_amount) {
                this.comment_amount = comment_amount;
            }

            public String getComment_type() {
                return comment_type;
            }

            public void setComment_type(String comment_type) {
                this.comment_type = comment_type;
            }

            public String getContent_at() {
                return content_at;
            }

            public void setContent_at(String content_at) {
                this.content_at = content_at;
            }

            public String getContype() {
                return contype;
            }

            public void setContype(String contype) {
                this.contype = contype;
            }

            public int getCourse_amount() {
                return course_amount;
            }

            public void setCourse_amount(int course_amount) {
                this.course_amount = course_amount;
            }

            public String getCourse_owner() {
                return course_owner;
            }

            public void setCourse_owner(String course_owner) {
                this.course_owner = course_owner;
            }

            public String getCourse_type() {
                return course_type;
            }

            public void setCourse_type(String course_type) {
                this.course_type = course_type;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getCreate_at() {
                return create_at;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNeed_pay() {
                return need_pay;
            }

            public void setNeed_pay(String need_pay) {
                this.need_pay = need_pay;
            }

            public String getPay_mode() {
                return pay_mode;
            }

            public void setPay_mode(String pay_mode) {
                this.pay_mode = pay_mode;
            }

            public int getPayer_amount() {
                return payer_amount;
            }

            public void setPayer_amount(int payer_amount) {
                this.payer_amount = payer_amount;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getRead_at() {
                return read_at;
            }

            public void setRead_at(String read_at) {
                this.read_at = read_at;
            }

            public String getRecommend_id() {
                return recommend_id;
            }

            public void setRecommend_id(String recommend_id) {
                this.recommend_id = recommend_id;
            }

            public String getShare_ratio() {
                return share_ratio;
            }

            public void setShare_ratio(String share_ratio) {
                this.share_ratio = share_ratio;
            }

            public String getSplit_extra() {
                return split_extra;
            }

            public void setSplit_extra(String split_extra) {
                this.split_extra = split_extra;
            }

            public String getSplit_method() {
                return split_method;
            }

            public void setSplit_method(String split_method) {
                this.split_method = split_method;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getUpdate_at() {
                return update_at;
            }

            public void setUpdate_at(String update_at) {
                this.update_at = update_at;
            }

            /**
             * Returns the stored wildcard list; callers cannot add elements other than null
             * through it without a cast, because the type of a List<?> admits nothing else.
             */
            public List<?> getClassifys() {
                return classifys;
            }

            public void setClassifys(List<?> classifys) {
                this.classifys = classifys;
            }

            /**
             * Returns the live list, not a copy, so edits made through it change this row.
             */
            public List<CourseOwnersBean> getCourse_owners() {
                return course_owners;
            }

            public void setCourse_owners(List<CourseOwnersBean> course_owners) {
                this.course_owners = course_owners;
            }

            /**
             * Shape of each owner entry. CreateLiveBean has a separate OwnerBean with the same
             * fields, but because the two are distinct types, a value of one cannot be assigned to
             * the other without copying field by field.
             */
            public static class CourseOwnersBean {
                private String accid;
                /**
                 * allow_asked, allow_hided, allow_question, allow_trial and hasAttention are plain
                 * ints with no range check, so any int value set is kept and read back unchanged.
                 */
                private int allow_asked;
                private int allow_hided;
                private int allow_question;
                private int allow_trial;
                private String company;
                private String expert_level_name;
                private String face;
                private int hasAttention;
                private String honor_medal;
                /**
                 * Kept as a String; nothing here relates it to the row's id or to accid.
                 */
                private String id;
                private String is_expert;
                private String is_official;
                private String nickname;
                private String position;
                /**
                 * Text like the row's price; it is never parsed here.
                 */
                private String question_fee;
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

                /**
                 * Returns 0 both when the field was never set and when it was set to 0.
                 */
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

                public String getQuestion_fee() {
                    return question_fee;
                }

                public void setQuestion_fee(String question_fee) {
                    this.question_fee = question_fee;
                }

                public String getUsername() {
                    return username;
                }

                /**
                 * Last accessor of the owner entry; like every setter here it overwrites the
                 * previous value without checks, so passing null clears it.
                 */
                public void setUsername(String username) {
                    this.username = username;
                }
            }
        }
    }
}
