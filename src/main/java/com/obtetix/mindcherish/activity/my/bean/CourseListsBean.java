/*
 * Holds one course list response as nested levels: an envelope with an int code and four strings,
 * a DataBean with a total and a row list, and RowsBean entries. Each row can carry a
 * PlaySectionBean, a single OwnerBean and a list of ClassifysBean. Values pass only through
 * setters and getters, with no checks, copies or derived fields. Any field not set reads as 0,
 * 0.0f or null. The shape parallels CourseCollectionListsBean but the classes are distinct, so
 * code written for one does not accept the other.
 */
package com.obtetix.mindcherish.activity.my.bean;

import java.util.List;

/**
 * The envelope fields match CourseCollectionListsBean's in name and type. Because the types
 * differ, a helper that reads code or msg must be written against each class or through a shared
 * interface.
 */
public class CourseListsBean {

    /**
     * Defaults to 0 and is never checked here. Deciding whether a response succeeded is left to
     * the caller.
     */
    private int code;
    /**
     * Null until setData runs. Walking down with getData().getRows() on an unfilled envelope
     * throws NullPointerException.
     */
    private DataBean data;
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
     * total and rows are stored separately and nothing keeps them in step. For example, total 40
     * with a rows list of 20 is kept as given.
     */
    public static class DataBean {

        private int total;
        /**
         * Null until set, which is distinct from an empty list. Loops over getRows() need a null
         * check first.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        /**
         * Returns the stored list, not a copy. Mutating the result changes what every holder of
         * this DataBean sees.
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
         * Carries more than the collection row: a visibility string, a document string, three
         * section descriptors, a nested play section, one owner object and typed categories.
         * Numeric counts are ints, while section_length and section_amount are Strings.
         */
        public static class RowsBean {

            private String id;
            private String name;
            private String archive_id;
            private String is_public;
            private String thumb;
            private String cover;
            private String summary;
            private String recommend_id;
            private String course_type;
            private String pay_mode;
            /**
             * An int here, while the collection row uses a double. A fractional price has to be
             * converted before setPrice, which drops the fraction: (int) 19.5 gives 19.
             */
            private int price;
            private int comment_amount;
            private int access_amount;
            private String status;
            private String flag;
            private String owner_userid;
            private String read_at;
            private String create_at;
            private String comment_type;
            private String update_at;
            /**
             * The three ints payer_amount, need_pay and need_join each default to 0 and accept any
             * int. No range or allowed set is enforced.
             */
            private int payer_amount;
            private int need_pay;
            private String share_ratio;
            private String doc_file;
            private String split_method;
            private String split_extra;
            private int need_join;
            /**
             * Null until setPlay_section runs. Readers must check it before calling getTitle or
             * getVoice on the result.
             */
            private PlaySectionBean play_section;
            private String section_at;
            /**
             * Held as Strings. Summing or comparing section_length and section_amount needs
             * parsing, and lexical comparison orders "10" before "9".
             */
            private String section_length;
            private String section_amount;
            private String section_notice;
            /**
             * A single object, where the collection row keeps a list of owners. Absence shows up
             * as null rather than as an empty list.
             */
            private OwnerBean owner;
            /**
             * Typed as ClassifysBean, so elements need no cast. This contrasts with the List<?> in
             * CourseCollectionListsBean.
             */
            private List<ClassifysBean> classifys;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getArchive_id() {
                return archive_id;
            }

            public String getIs_public() {
                return is_public;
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

            public int getPrice() {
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

            public String getOwner_userid() {
                return owner_userid;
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

            public String getShare_ratio() {
                return share_ratio;
            }

            public String getDoc_file() {
                return doc_file;
            }

            public String getSplit_method() {
                return split_method;
            }

            public String getSplit_extra() {
                return split_extra;
            }

            public int getNeed_join() {
                return need_join;
            }

            /**
             * Returns the stored reference. Changes made through it affect this row.
             */
            public PlaySectionBean getPlay_section() {
                return play_section;
            }

            public String getSection_at() {
                return section_at;
            }

            public String getSection_length() {
                return section_length;
            }

            public String getSection_amount() {
                return section_amount;
            }

            public String getSection_notice() {
                return section_notice;
            }

            /**
             * May return null when no owner was set. There is no fallback object.
             */
            public OwnerBean getOwner() {
                return owner;
            }

            /**
             * Returns the stored list itself. Adding entries through it changes this row's
             * categories.
             */
            public List<ClassifysBean> getClassifys() {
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

            public void setIs_public(String is_public) {
                this.is_public = is_public;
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

            /**
             * Stores the int as given; negative values are not rejected.
             */
            public void setPrice(int price) {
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

            public void setOwner_userid(String owner_userid) {
                this.owner_userid = owner_userid;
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

            public void setShare_ratio(String share_ratio) {
                this.share_ratio = share_ratio;
            }

            public void setDoc_file(String doc_file) {
                this.doc_file = doc_file;
            }

            public void setSplit_method(String split_method) {
                this.split_method = split_method;
            }

            public void setSplit_extra(String split_extra) {
                this.split_extra = split_extra;
            }

            public void setNeed_join(int need_join) {
                this.need_join = need_join;
            }

            /**
             * Keeps the caller's object, not a copy. Later edits to that object appear through
             * getPlay_section.
             */
            public void setPlay_section(PlaySectionBean play_section) {
                this.play_section = play_section;
            }

            public void setSection_at(String section_at) {
                this.section_at = section_at;
            }

            public void setSection_length(String section_length) {
                this.section_length = section_length;
            }

            public void setSection_amount(String section_amount) {
                this.section_amount = section_amount;
            }

            public void setSection_notice(String section_notice) {
                this.section_notice = section_notice;
            }

            public void setOwner(OwnerBean owner) {
                this.owner = owner;
            }

            public void setClassifys(List<ClassifysBean> classifys) {
                this.classifys = classifys;
            }

            /**
             * All five fields are Strings, including section_no and length, so ordering or
             * arithmetic on them needs parsing first.
             */
            public static class PlaySectionBean {

                /**
                 * A String, so sorting by it is lexical. "10".compareTo("9") is negative, which
                 * places section 10 before section 9 unless it is parsed to a number.
                 */
                private String section_no;
                private String id;
                private String title;
                private String voice;
                /**
                 * Any arithmetic with length requires parsing, and Integer.parseInt throws
                 * NumberFormatException on text that is not a whole number.
                 */
                private String length;

                public String getSection_no() {
                    return section_no;
                }

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getVoice() {
                    return voice;
                }

                public String getLength() {
                    return length;
                }

                public void setSection_no(String section_no) {
                    this.section_no = section_no;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setVoice(String voice) {
                    this.voice = voice;
                }

                public void setLength(String length) {
                    this.length = length;
                }
            }

            /**
             * Field for field identical to CourseOwnersBean in CourseCollectionListsBean. Being a
             * separate type, it needs explicit copying to convert between the two.
             */
            public static class OwnerBean {

                private String id;
                private String username;
                private String nickname;
                private String face;
                private String is_expert;
                private String expert_level_name;
                /**
                 * Defaults to 0.0f. Float arithmetic rounds, so equality tests on fees should
                 * allow a small tolerance.
                 */
                private float question_fee;
                private String company;
                private String position;
                private String honor_medal;
                private String accid;
                /**
                 * An int, while is_expert and is_official are Strings. Each needs its own kind of
                 * comparison.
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

            /**
             * Pairs an int id with a String name. Both are whatever the setters last received,
             * with 0 and null as defaults.
             */
            public static class ClassifysBean {

                /**
                 * An int, unlike the String ids elsewhere in this file. Matching it against one of
                 * those needs a conversion such as String.valueOf(id).
                 */
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                /**
                 * Any int is accepted. An unset id and an id of 0 look the same, since both read
                 * back as 0.
                 */
                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
