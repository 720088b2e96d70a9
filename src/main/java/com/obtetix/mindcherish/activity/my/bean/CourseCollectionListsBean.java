/*
 * Holds one list response as three nested levels: an envelope, a DataBean inside it, and RowsBean
 * entries inside that, each row carrying its own list of CourseOwnersBean records. The envelope
 * has an int code, a message and three other strings. The DataBean pairs a total count with the
 * row list. The classes only store and return what their setters receive, with no checks, copies
 * or derived values. Any field whose setter has not run reads as its Java default: 0, 0.0 or null.
 * A reader reaches a row only if whoever filled the object set every level above it.
 */
package com.obtetix.mindcherish.activity.my.bean;

import java.util.List;

/**
 * 课程收藏列表
 */
public class CourseCollectionListsBean {

    /**
     * Defaults to 0 when never set. Nothing in this class compares it to any value, so any success
     * or failure test on the code belongs to the caller.
     */
    private int code;
    /**
     * Null until setData runs. A chained call such as getData().getRows() on an unfilled envelope
     * throws NullPointerException, so check this level before walking down.
     */
    private DataBean data;
    /**
     * The string fields md5, msg and sid are kept exactly as passed, including null. No format or
     * length is checked.
     */
    private String md5;
    private String msg;
    private String sid;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMd5() {
        return md5;
    }

    public String getMsg() {
        return msg;
    }

    public String getSid() {
        return sid;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the reference it is given. Later changes made to that DataBean through another
     * reference are visible here as well.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * The count and the list are set independently and never reconciled. For example, total may be
     * 25 while rows holds 10 entries, and nothing here flags or corrects the gap.
     */
    public static class DataBean {

        private int total;
        /**
         * Null until set. A null list and an empty list are different states, and this class does
         * not turn one into the other.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing through the
         * result changes this bean's rows.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Mixes typed and text values: price is a double and several counts are ints, while
         * course_amount and share_ratio are held as Strings. Every value is whatever the setter
         * last received.
         */
        public static class RowsBean {

            private String id;
            private String name;
            private String archive_id;
            private String thumb;
            private String cover;
            private String summary;
            private String recommend_id;
            private String course_type;
            private String pay_mode;
            /**
             * A double here, but the RowsBean in CourseListsBean declares price as an int. Moving
             * a value across needs a conversion: casting 9.9 to int gives 9.
             */
            private double price;
            private int comment_amount;
            private int access_amount;
            private String status;
            private String flag;
            /**
             * Held as a String, so any arithmetic needs parsing by the caller. Integer.parseInt
             * throws NumberFormatException on non-numeric text.
             */
            private String course_amount;
            private String split_method;
            private String split_extra;
            /**
             * The fields ending in _at are plain Strings. This class neither parses nor orders
             * them, and comparing them as Strings is lexical, not numeric.
             */
            private String read_at;
            private String create_at;
            private String comment_type;
            private String update_at;
            private int payer_amount;
            /**
             * An int with no range limit. Any value passed to setNeed_pay is kept, negative ones
             * included.
             */
            private int need_pay;
            private String course_owner;
            private String content_at;
            private String share_ratio;
            /**
             * Owners come as a list here, whereas CourseListsBean rows hold a single OwnerBean.
             * Code that handles both shapes has to treat this one as zero, one or many entries.
             */
            private List<CourseOwnersBean> course_owners;
            /**
             * The wildcard element type means elements read back only as Object and need a cast.
             * Through the List<?> view nothing but null can be added.
             */
            private List<?> classifys;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getArchive_id() {
                return archive_id;
            }

            public String getThumb() {
                return thumb;
            }

            public String getCover() {
                return cover;
            }

            public String getSummary() {
                return summary;
            }

            public String getRecommend_id() {
                return recommend_id;
            }

            public String getCourse_type() {
                return course_type;
            }

            public String getPay_mode() {
                return pay_mode;
            }

            public double getPrice() {
                return price;
            }

            public int getComment_amount() {
                return comment_amount;
            }

            public int getAccess_amount() {
                return access_amount;
            }

            public String getStatus() {
                return status;
            }

            public String getFlag() {
                return flag;
            }

            public String getCourse_amount() {
                return course_amount;
            }

            public String getSplit_method() {
                return split_method;
            }

            public String getSplit_extra() {
                return split_extra;
            }

            public String getRead_at() {
                return read_at;
            }

            public String getCreate_at() {
                return create_at;
            }

            public String getComment_type() {
                return comment_type;
            }

            public String getUpdate_at() {
                return update_at;
            }

            public int getPayer_amount() {
                return payer_amount;
            }

            public int getNeed_pay() {
                return need_pay;
            }

            public String getCourse_owner() {
                return course_owner;
            }

            public String getContent_at() {
                return content_at;
            }

            public String getShare_ratio() {
                return share_ratio;
            }

            /**
             * Hands back the stored list reference. Edits made through it change this row's
             * owners.
             */
            public List<CourseOwnersBean> getCourse_owners() {
                return course_owners;
            }

            /**
             * Callers get elements typed as Object. This differs from CourseListsBean, where the
             * same-named getter yields ClassifysBean elements.
             */
            public List<?> getClassifys() {
                return classifys;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setArchive_id(String archive_id) {
                this.archive_id = archive_id;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setRecommend_id(String recommend_id) {
                this.recommend_id = recommend_id;
            }

            public void setCourse_type(String course_type) {
                this.course_type = course_type;
            }

            public void setPay_mode(String pay_mode) {
                this.pay_mode = pay_mode;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setComment_amount(int comment_amount) {
                this.comment_amount = comment_amount;
            }

            public void setAccess_amount(int access_amount) {
                this.access_amount = access_amount;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public void setCourse_amount(String course_amount) {
                this.course_amount = course_amount;
            }

            public void setSplit_method(String split_method) {
                this.split_method = split_method;
            }

            public void setSplit_extra(String split_extra) {
                this.split_extra = split_extra;
            }

            public void setRead_at(String read_at) {
                this.read_at = read_at;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public void setComment_type(String comment_type) {
                this.comment_type = comment_type;
            }

            public void setUpdate_at(String update_at) {
                this.update_at = update_at;
            }

            public void setPayer_amount(int payer_amount) {
                this.payer_amount = payer_amount;
            }

            public void setNeed_pay(int need_pay) {
                this.need_pay = need_pay;
            }

            public void setCourse_owner(String course_owner) {
                this.course_owner = course_owner;
            }

            public void setContent_at(String content_at) {
                this.content_at = content_at;
            }

            public void setShare_ratio(String share_ratio) {
                this.share_ratio = share_ratio;
            }

            public void setCourse_owners(List<CourseOwnersBean> course_owners) {
                this.course_owners = course_owners;
            }

            /**
             * Accepts a list of any element type, so nothing at compile time ties the contents of
             * classifys to one class.
             */
            public void setClassifys(List<?> classifys) {
                this.classifys = classifys;
            }

            /**
             * Has the same thirteen fields, with the same names and types, as OwnerBean in
             * CourseListsBean. It is still a separate class, so values move between the two only
             * field by field.
             */
            public static class CourseOwnersBean {

                private String id;
                private String username;
                private String nickname;
                private String face;
                private String is_expert;
                private String expert_level_name;
                /**
                 * A float defaulting to 0.0f. Float precision is limited; 0.1f, for example, is
                 * not exactly 0.1, so compare with a tolerance rather than ==.
                 */
                private float question_fee;
                private String company;
                private String position;
                private String honor_medal;
                private String accid;
                /**
                 * An int, while is_expert and is_official are Strings. A test written for one kind
                 * cannot be reused on the other without converting.
                 */
                private int hasAttention;
                private String is_official;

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

                public String getIs_expert() {
                    return is_expert;
                }

                public String getExpert_level_name() {
                    return expert_level_name;
                }

                public float getQuestion_fee() {
                    return question_fee;
                }

                public String getCompany() {
                    return company;
                }

                public String getPosition() {
                    return position;
                }

                public String getHonor_medal() {
                    return honor_medal;
                }

                public String getAccid() {
                    return accid;
                }

                public int getHasAttention() {
                    return hasAttention;
                }

                /**
                 * Returns null when setIs_official was never called. Comparing with
                 * "x".equals(getIs_official()) style avoids a NullPointerException.
                 */
                public String getIs_official() {
                    return is_official;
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

                public void setIs_expert(String is_expert) {
                    this.is_expert = is_expert;
                }

                public void setExpert_level_name(String expert_level_name) {
                    this.expert_level_name = expert_level_name;
                }

                public void setQuestion_fee(float question_fee) {
                    this.question_fee = question_fee;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public void setHonor_medal(String honor_medal) {
                    this.honor_medal = honor_medal;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
                }

                public void setHasAttention(int hasAttention) {
                    this.hasAttention = hasAttention;
                }

                public void setIs_official(String is_official) {
                    this.is_official = is_official;
                }
            }
        }
    }
}
