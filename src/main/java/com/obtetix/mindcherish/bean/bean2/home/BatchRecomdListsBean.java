/*
 * Holds a nested tree of plain mutable holders. BatchRecomdListsBean carries one DataBean, which
 * carries a total and a list of RowsBean. Each row carries separate lists of circle, live,
 * activity, collection, course and user entries, and those entries in turn hold owner, helper,
 * guest, expert and classification holders. No method computes anything: every getter returns its
 * field as stored, and every setter replaces it with the given reference. Object fields stay null
 * and numeric fields stay 0 until a setter runs, and nothing checks that the values agree with one
 * another.
 */
package com.obtetix.mindcherish.bean.bean2.home;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

/**
 * Root of the tree; it adds only the data field to what BaseBean declares. On a fresh instance
 * getData() returns null, so a chain such as getData().getRows() throws NullPointerException until
 * setData has run.
 */
public class BatchRecomdListsBean extends BaseBean {
    /**
     * The single link to the payload. Replacing it through setData swaps the whole subtree at
     * once; nothing is merged with the previous DataBean.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, so a change made through the result, such as setTotal
     * on it, changes this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the argument as given, null included, without copying. Later changes the caller makes
     * through its own reference show up here.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Pairs a count with a list of rows. The count is a separate int that nothing here derives
     * from the list, so total 25 with three rows is accepted as readily as total 3 with three
     * rows; code that pages or stops loading by comparing the two must not assume they match.
     */
    public static class DataBean {

        /**
         * Primitive int, so a value that was never set reads as 0, the same as an explicit zero.
         */
        private int total;
        /**
         * Null until setRows runs. An empty list and null are different states here, and code that
         * loops over the rows must check for null first.
         */
        private List<RowsBean> rows;

        /**
         * Returns the live list rather than a copy, so adding or removing through the result
         * changes this bean and anyone else holding the same list.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Keeps the caller's list object. For example, a caller who passes a list and then clears
         * it leaves this bean with an empty rows list too.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One entry in rows. It holds scalar descriptors as Strings and six typed lists, one per
         * kind of item. Any subset of the lists may be null or empty, and nothing here ties the
         * type field to which list is filled. Code that picks a list by type must still handle
         * that list being null.
         */
        public static class RowsBean {

            /**
             * Raw text with no parsing or time handling. Sorting rows by it compares characters,
             * so the order is chronological only when every value uses the same fixed-width
             * layout.
             */
            private String create_at;
            /**
             * Plain String, compared by whatever reads it. Use equals rather than ==, because two
             * equal texts built separately are usually different objects.
             */
            private String type;
            /**
             * Text, not an int, even where it carries digits. Comparing two such values as Strings
             * puts "9" after "10", because "9".compareTo("10") is positive, so parse them before
             * ordering. Integer.parseInt throws NumberFormatException on null and on text that is
             * not digits.
             */
            private String fixed_index;
            /**
             * Text like fixed_index and parsed the same way if a number is needed; null when never
             * set.
             */
            private String fixed_position;
            private String status;
            /**
             * The row's own id as a String, separate from the ids field and from the id fields
             * inside the nested entries.
             */
            private String id;
            private String name;
            /**
             * One String, distinct from id. If it holds several values, the caller must split
             * them; no method here does.
             */
            private String ids;
            /**
             * This and the next five lists are independent fields. A row can carry several of them
             * at once or none, and each stays null until its own setter runs.
             */
            private List<CircleBean> circle;
            private List<LiveBean> live;
            private List<ActivityBean> activity;
            private List<CollectionBean> collection;
            private List<CourseBean> course;
            /**
             * Its element type, UserBean, keeps hasAttention as a String, while the owner-style
             * holders further down keep it as an int.
             */
            private List<UserBean> user;

            public String getCreate_at() {
                return create_at;
            }

            public String getType() {
                return type;
            }

            public String getFixed_index() {
                return fixed_index;
            }

            public String getFixed_position() {
                return fixed_position;
            }

            public String getStatus() {
                return status;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIds() {
                return ids;
            }

            /**
             * Returns the stored list or null. Elements are CircleBean, reached as
             * data.getRows().get(i).getCircle().get(j).
             */
            public List<CircleBean> getCircle() {
                return circle;
            }

            /**
             * Returns the stored list or null; elements are LiveBean, each with its own owner and
             * helper_users.
             */
            public List<LiveBean> getLive() {
                return live;
            }

            /**
             * Returns the stored list or null; elements are ActivityBean, each with guests,
             * classifys, a linkman and a main guest.
             */
            public List<ActivityBean> getActivity() {
                return activity;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setFixed_index(String fixed_index) {
                this.fixed_index = fixed_index;
            }

            public void setFixed_position(String fixed_position) {
                this.fixed_position = fixed_position;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setIds(String ids) {
                this.ids = ids;
            }

            /**
             * Keeps the reference given, so the bean and the caller share one list afterwards.
             */
            public void setCircle(List<CircleBean> circle) {
                this.circle = circle;
            }

            public void setLive(List<LiveBean> live) {
                this.live = live;
            }

            public void setActivity(List<ActivityBean> activity) {
                this.activity = activity;
            }


            /**
             * Returns the stored list or null; elements are UserBean, the only user holder here
             * whose hasAttention is a String.
             */
            public List<UserBean> getUser() {
                return user;
            }

            /**
             * Stores the reference as given; passing null clears the list back to its initial
             * state.
             */
            public void setUser(List<UserBean> user) {
                this.user = user;
            }


            /**
             * Flat holder for one user entry, reached as row.getUser().get(j). Counts such as
             * geted_amount, fans_amount and answer_amount are Strings, while the four allow_ flags
             * are ints. Numeric checks on the counts therefore need parsing, and an unset allow_
             * flag reads as 0.
             */
            public static class UserBean {

                /**
                 * A String here, while every other holder in this tree that has a hasAttention
                 * field keeps it as an int. Code that copies it between them must convert:
                 * Integer.parseInt("1") gives 1, and parseInt(null) throws NumberFormatException.
                 */
                private String hasAttention;
                /**
                 * Text rather than a number. Summing it with fans_amount by + joins strings, so
                 * "3" + "4" gives "34", not 7.
                 */
                private String geted_amount;
                private String fans_amount;
                private String username;
                private String nickname;
                private String face;
                private String accid;
                private String honor_medal;
                private String is_official;
                /**
                 * Declared among the Strings above the later fields. Its position in the class
                 * body does not matter, because getters and setters can use any field of the class
                 * wherever it is declared.
                 */
                private String id;

                /**
                 * Returns the String form. Testing it with == 1, as the int versions allow, does
                 * not compile here; compare with equals instead.
                 */
                public String getHasAttention() {
                    return hasAttention;
                }

                public void setHasAttention(String hasAttention) {
                    this.hasAttention = hasAttention;
                }

                /**
                 * Placed after the first getter and setter pair. Field order has no effect on
                 * behaviour; it only changes where a reader finds the declaration.
                 */
                private String is_expert;
                /**
                 * A fee held as text, so arithmetic needs parsing. new BigDecimal("9.90") keeps
                 * both decimal places, while Double.parseDouble("9.90") gives 9.9.
                 */
                private String question_fee;
                private String company;
                private String position;
                private String expert_level_name;
                private String answer_amount;
                /**
                 * Primitive int, so absence and 0 cannot be told apart; allow_trial, allow_hided
                 * and allow_asked behave the same way.
                 */
                private int allow_question;
                private int allow_trial;
                private int allow_hided;
                private int allow_asked;
                /**
                 * Wildcard list: elements read back only as Object, and nothing but null can be
                 * added through this reference. CircleBean, ActivityBean and CourseBean, by
                 * contrast, give their classifys a concrete element type.
                 */
                private List<?> classifys;

                /**
                 * Returns the raw text. Sort by the parsed value, not the String, or "9" lands
                 * after "10".
                 */
                public String getGeted_amount() {
                    return geted_amount;
                }

                public String getFans_amount() {
                    return fans_amount;
                }

                public void setGeted_amount(String geted_amount) {
                    this.geted_amount = geted_amount;
                }

                public void setFans_amount(String fans_amount) {
                    this.fans_amount = fans_amount;
                }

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

                public String getAccid() {
                    return accid;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
                }

                public String getHonor_medal() {
                    return honor_medal;
                }

                public void setHonor_medal(String honor_medal) {
                    this.honor_medal = honor_medal;
                }

                public String getIs_official() {
                    return is_official;
                }

                public void setIs_official(String is_official) {
                    this.is_official = is_official;
                }

                public String getIs_expert() {
                    return is_expert;
                }

                public void setIs_expert(String is_expert) {
                    this.is_expert = is_expert;
                }

                public String getQuestion_fee() {
                    return question_fee;
                }

                public void setQuestion_fee(String question_fee) {
                    this.question_fee = question_fee;
                }

                public String getCompany() {
                    return company;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

                public String getPosition() {
                    return position;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public String getExpert_level_name() {
                    return expert_level_name;
                }

                public void setExpert_level_name(String expert_level_name) {
                    this.expert_level_name = expert_level_name;
                }

                public String getAnswer_amount() {
                    return answer_amount;
                }

                public void setAnswer_amount(String answer_amount) {
                    this.answer_amount = answer_amount;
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

                public int getAllow_hided() {
                    return allow_hided;
                }

                public void setAllow_hided(int allow_hided) {
                    this.allow_hided = allow_hided;
                }

                public int getAllow_asked() {
                    return allow_asked;
                }

                public void setAllow_asked(int allow_asked) {
                    this.allow_asked = allow_asked;
                }

                /**
                 * Returns the List<?> as stored. Each element has to be cast before any field of
                 * it can be used.
                 */
                public List<?> getClassifys() {
                    return classifys;
                }

                /**
                 * Accepts a list of any element type, so nothing here checks what the elements
                 * are.
                 */
                public void setClassifys(List<?> classifys) {
                    this.classifys = classifys;
                }
            }

            /**
             * Returns the stored list or null; elements are CollectionBean, each with its own list
             * of course_owners.
             */
            public List<CollectionBean> getCollection() {
                return collection;
            }

            public void setCollection(List<CollectionBean> collection) {
                this.collection = collection;
            }

            /**
             * Returns the stored list or null; elements are CourseBean, each with an OwnerBeanX
             * owner and ClassifysBeanX classifys.
             */
            public List<CourseBean> getCourse() {
                return course;
            }

            public void setCourse(List<CourseBean> course) {
                this.course = course;
            }

            /**
             * Holds one collection entry, reached as row.getCollection().get(j), with counters,
             * payment settings and the owners of its courses. Its price is a double, whereas
             * LiveBean keeps price as a String and CourseBean as an int, so code that treats
             * prices alike must convert for each type. Only access_amount and comment_amount are
             * ints; the other counters are Strings.
             */
            public static class CollectionBean {

                private String id;
                private String name;
                private String summary;
                private String cover;
                private String flag;
                private String recommend_id;
                private String status;
                /**
                 * This and the next three timestamps are plain Strings; nothing parses them or
                 * checks that update_at is not before create_at.
                 */
                private String create_at;
                private String update_at;
                private String content_at;
                /**
                 * int counter, so an unset value reads as 0. comment_amount below works the same
                 * way.
                 */
                private int access_amount;
                private int comment_amount;
                private String contype;
                private String comment_type;
                private String archive_id;
                /**
                 * A single String, not the course_owners list near the end of the class; one
                 * method name differs from the other by a trailing s only.
                 */
                private String course_owner;
                /**
                 * Text, unlike the int counters above it, so both null and an empty string must be
                 * handled before Integer.parseInt, which rejects each.
                 */
                private String course_amount;
                private String split_method;
                private String split_extra;
                /**
                 * A ratio kept as text. Parsing it with Double.parseDouble gives a binary
                 * approximation, so results computed from it may need rounding.
                 */
                private String share_ratio;
                private String need_pay;
                private String read_at;
                private String course_type;
                private String thumb;
                private String pay_mode;
                /**
                 * A double, which cannot hold every decimal fraction exactly: 0.1 + 0.2 evaluates
                 * to 0.30000000000000004. Totals summed from this field may need rounding before
                 * display. Unset reads as 0.0.
                 */
                private double price;
                /**
                 * Text here, while ActivityBean keeps its payer_amount as an int.
                 */
                private String payer_amount;
                /**
                 * Wildcard list, read back only as Object elements.
                 */
                private List<?> classifys;
                /**
                 * Typed list of CourseOwnersBean, null until set and not derived from the single
                 * course_owner String.
                 */
                private List<CourseOwnersBean> course_owners;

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

                public String getSummary() {
                    return summary;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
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

                public String getRecommend_id() {
                    return recommend_id;
                }

                public void setRecommend_id(String recommend_id) {
                    this.recommend_id = recommend_id;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getCreate_at() {
                    return create_at;
                }

                public void setCreate_at(String create_at) {
                    this.create_at = create_at;
                }

                public String getUpdate_at() {
                    return update_at;
                }

                public void setUpdate_at(String update_at) {
                    this.update_at = update_at;
                }

                public String getContent_at() {
                    return content_at;
                }

                public void setContent_at(String content_at) {
                    this.content_at = content_at;
                }

                /**
                 * Returns 0 both for a stored zero and for a value that was never set.
                 */
                public int getAccess_amount() {
                    return access_amount;
                }

                public void setAccess_amount(int access_amount) {
                    this.access_amount = access_amount;
                }

                public int getComment_amount() {
                    return comment_amount;
                }

                public void setComment_amount(int comment_amount) {
                    this.comment_amount = comment_amount;
                }

                public String getContype() {
                    return contype;
                }

                public void setContype(String contype) {
                    this.contype = contype;
                }

                public String getComment_type() {
                    return comment_type;
                }

                public void setComment_type(String comment_type) {
                    this.comment_type = comment_type;
                }

                public String getArchive_id() {
                    return archive_id;
                }

                public void setArchive_id(String archive_id) {
                    this.archive_id = archive_id;
                }

                /**
                 * Returns the single String field, not the list returned by getCourse_owners.
                 */
                public String getCourse_owner() {
                    return course_owner;
                }

                public void setCourse_owner(String course_owner) {
                    this.course_owner = course_owner;
                }

                public String getCourse_amount() {
                    return course_amount;
                }

                public void setCourse_amount(String course_amount) {
                    this.course_amount = course_amount;
                }

                public String getSplit_method() {
                    return split_method;
                }

                public void setSplit_method(String split_method) {
                    this.split_method = split_method;
                }

                public String getSplit_extra() {
                    return split_extra;
                }

                public void setSplit_extra(String split_extra) {
                    this.split_extra = split_extra;
                }

                public String getShare_ratio() {
                    return share_ratio;
                }

                public void setShare_ratio(String share_ratio) {
                    this.share_ratio = share_ratio;
                }

                public String getNeed_pay() {
                    return need_pay;
                }

                public void setNeed_pay(String need_pay) {
                    this.need_pay = need_pay;
                }

                public String getRead_at() {
                    return read_at;
                }

                public void setRead_at(String read_at) {
                    this.read_at = read_at;
                }

                public String getCourse_type() {
                    return course_type;
                }

                public void setCourse_type(String course_type) {
                    this.course_type = course_type;
                }

                public String getThumb() {
                    return thumb;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public String getPay_mode() {
                    return pay_mode;
                }

                public void setPay_mode(String pay_mode) {
                    this.pay_mode = pay_mode;
                }

                /**
                 * Returns 0.0 when never set, the same as a stored zero.
                 */
                public double getPrice() {
                    return price;
                }

                /**
                 * Stores the double as given; negative or NaN values are not rejected.
                 */
                public void setPrice(double price) {
                    this.price = price;
                }

                public String getPayer_amount() {
                    return payer_amount;
                }

                public void setPayer_amount(String payer_amount) {
                    this.payer_amount = payer_amount;
                }

                /**
                 * Returns the wildcard list; elements must be cast before use.
                 */
                public List<?> getClassifys() {
                    return classifys;
                }

                public void setClassifys(List<?> classifys) {
                    this.classifys = classifys;
                }

                /**
                 * Returns the live list or null. Each element is reached as
                 * collection.getCourse_owners().get(k).
                 */
                public List<CourseOwnersBean> getCourse_owners() {
                    return course_owners;
                }

                public void setCourse_owners(List<CourseOwnersBean> course_owners) {
                    this.course_owners = course_owners;
                }

                /**
                 * Holder for one owner, with the same seventeen fields as OwnerBeanXX, OwnerBean,
                 * HelperUsersBean, GuestsBean, ExpertListsBean and OwnerBeanX. These classes share
                 * no supertype beyond Object, so code that handles several of them must be written
                 * per class or copy field by field.
                 */
                public static class CourseOwnersBean {

                    /**
                     * The owner's id as a String, unlike the int ids of the classification
                     * holders.
                     */
                    private String id;
                    private String username;
                    private String nickname;
                    private String face;
                    private String accid;
                    private String honor_medal;
                    private String is_official;
                    private String is_expert;
                    /**
                     * Fee as text; parse it before any arithmetic.
                     */
                    private String question_fee;
                    private String company;
                    private String position;
                    private String expert_level_name;
                    /**
                     * This and the next three flags are ints, so an unset flag reads as 0.
                     */
                    private int allow_question;
                    private int allow_trial;
                    private int allow_hided;
                    private int allow_asked;
                    /**
                     * int here, while UserBean keeps the same name as a String; unset reads as 0.
                     */
                    private int hasAttention;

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

                    public String getAccid() {
                        return accid;
                    }

                    public void setAccid(String accid) {
                        this.accid = accid;
                    }

                    public String getHonor_medal() {
                        return honor_medal;
                    }

                    public void setHonor_medal(String honor_medal) {
                        this.honor_medal = honor_medal;
                    }

                    public String getIs_official() {
                        return is_official;
                    }

                    public void setIs_official(String is_official) {
                        this.is_official = is_official;
                    }

                    public String getIs_expert() {
                        return is_expert;
                    }

                    public void setIs_expert(String is_expert) {
                        this.is_expert = is_expert;
                    }

                    public String getQuestion_fee() {
                        return question_fee;
                    }

                    public void setQuestion_fee(String question_fee) {
                        this.question_fee = question_fee;
                    }

                    public String getCompany() {
                        return company;
                    }

                    public void setCompany(String company) {
                        this.company = company;
                    }

                    public String getPosition() {
                        return position;
                    }

                    public void setPosition(String position) {
                        this.position = position;
                    }

                    public String getExpert_level_name() {
                        return expert_level_name;
                    }

                    public void setExpert_level_name(String expert_level_name) {
                        this.expert_level_name = expert_level_name;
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

                    public int getAllow_hided() {
                        return allow_hided;
                    }

                    public void setAllow_hided(int allow_hided) {
                        this.allow_hided = allow_hided;
                    }

                    public int getAllow_asked() {
                        return allow_asked;
                    }

                    public void setAllow_asked(int allow_asked) {
                        this.allow_asked = allow_asked;
                    }

                    /**
                     * Returns the int, 0 when never set.
                     */
                    public int getHasAttention() {
                        return hasAttention;
                    }

                    public void setHasAttention(int hasAttention) {
                        this.hasAttention = hasAttention;
                    }
                }
            }


            /**
             * Holds one circle entry, reached as row.getCircle().get(j), with descriptive text,
             * counters, fee and ratio settings, a nested owner and a typed classifys list. Only
             * dynamic_amount, follower_amount, need_pay and is_member are ints; every other scalar
             * is a String that is null until set.
             */
            public static class CircleBean {

                private String id;
                private String archive_id;
                /**
                 * This count and question_amount and answer_amount below are Strings, unlike the
                 * int dynamic_amount and follower_amount; both kinds must be converted to one form
                 * before they can be compared.
                 */
                private String auditee_amount;
                private String is_audit;
                private String allow_speaker;
                private String allow_dynamic;
                private String question_amount;
                private String answer_amount;
                private String active_at;
                private String name;
                private String image;
                private String summary;
                private String cover;
                /**
                 * int counter; unset reads as 0. follower_amount below works the same way.
                 */
                private int dynamic_amount;
                private int follower_amount;
                /**
                 * Ratio as text. This class has several ratio fields, self_ratio and renew_ratio
                 * among them, and no method relates them to one another.
                 */
                private String share_ratio;
                private String is_searched;
                private String dynamic_at;
                private String service_mode;
                private String is_commented;
                private String role;
                private String status;
                /**
                 * An int here, but a String in CollectionBean, LiveBean, ActivityBean and
                 * CourseBean. A test such as "1".equals(x) works for those fields but not for this
                 * one, where it would be x == 1.
                 */
                private int need_pay;
                private String multi_tickets;
                private String service_cycle;
                /**
                 * min_ticket_unit, min_original_fee and min_ticket_fee are all Strings; nothing
                 * keeps min_ticket_fee at or below min_original_fee.
                 */
                private String min_ticket_unit;
                private String min_original_fee;
                private String min_ticket_fee;
                private String risk_level;
                private String is_free;
                private String settlement_mode;
                private String question_fee;
                private String question_mode;
                private String recommend_id;
                /**
                 * deadline_at and expire_at are independent raw Strings; their order is not
                 * checked here.
                 */
                private String deadline_at;
                private String expire_at;
                private String owner_sort;
                private String self_ratio;

                /**
                 * Uses frozen_profit, which is declared further down. Java resolves field names
                 * across the whole class body, so this getter works like any other.
                 */
                public String getFrozen_profit() {
                    return frozen_profit;
                }

                public void setFrozen_profit(String frozen_profit) {
                    this.frozen_profit = frozen_profit;
                }

                /**
                 * managers and parters are single Strings, not lists; any values packed inside
                 * them must be split by the caller.
                 */
                private String managers;
                private String parters;
                private String update_at;
                private String is_public;
                private String create_at;
                private String extra;
                /**
                 * Owner id as a String, held apart from the owner object below; nothing checks
                 * that it equals owner.getId().
                 */
                private String owner_userid;
                private String is_official;
                private String renew_ratio;
                private String frozen_profit;
                private String pre_upgrade;
                /**
                 * A single nested OwnerBeanXX, null until set. Check it for null before reading
                 * circle.getOwner().getNickname() or any other field.
                 */
                private OwnerBeanXX owner;


                /**
                 * int, so an unset value and 0 are the same.
                 */
                private int is_member;
                private String flag;
                /**
                 * Typed as ClassifysBeanXX, so elements give back an int id and a String name
                 * without a cast.
                 */
                private List<ClassifysBeanXX> classifys;

                public int getIs_member() {
                    return is_member;
                }

                public void setIs_member(int is_member) {
                    this.is_member = is_member;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getArchive_id() {
                    return archive_id;
                }

                public void setArchive_id(String archive_id) {
                    this.archive_id = archive_id;
                }

                public String getAuditee_amount() {
                    return auditee_amount;
                }

                public void setAuditee_amount(String auditee_amount) {
                    this.auditee_amount = auditee_amount;
                }

                public String getIs_audit() {
                    return is_audit;
                }

                public void setIs_audit(String is_audit) {
                    this.is_audit = is_audit;
                }

                public String getAllow_speaker() {
                    return allow_speaker;
                }

                public void setAllow_speaker(String allow_speaker) {
                    this.allow_speaker = allow_speaker;
                }

                public String getAllow_dynamic() {
                    return allow_dynamic;
                }

                public void setAllow_dynamic(String allow_dynamic) {
                    this.allow_dynamic = allow_dynamic;
                }

                public String getQuestion_amount() {
                    return question_amount;
                }

                public void setQuestion_amount(String question_amount) {
                    this.question_amount = question_amount;
                }

                public String getAnswer_amount() {
                    return answer_amount;
                }

                public void setAnswer_amount(String answer_amount) {
                    this.answer_amount = answer_amount;
                }

                public String getActive_at() {
                    return active_at;
                }

                public void setActive_at(String active_at) {
                    this.active_at = active_at;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getSummary() {
                    return summary;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                public String getCover() {
                    return cover;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public int getDynamic_amount() {
                    return dynamic_amount;
                }

                public void setDynamic_amount(int dynamic_amount) {
                    this.dynamic_amount = dynamic_amount;
                }

                public int getFollower_amount() {
                    return follower_amount;
                }

                public void setFollower_amount(int follower_amount) {
                    this.follower_amount = follower_amount;
                }

                public String getShare_ratio() {
                    return share_ratio;
                }

                public void setShare_ratio(String share_ratio) {
                    this.share_ratio = share_ratio;
                }

                public String getIs_searched() {
                    return is_searched;
                }

                public void setIs_searched(String is_searched) {
                    this.is_searched = is_searched;
                }

                public String getDynamic_at() {
                    return dynamic_at;
                }

                public void setDynamic_at(String dynamic_at) {
                    this.dynamic_at = dynamic_at;
                }

                public String getService_mode() {
                    return service_mode;
                }

                public void setService_mode(String service_mode) {
                    this.service_mode = service_mode;
                }

                public String getIs_commented() {
                    return is_commented;
                }

                public void setIs_commented(String is_commented) {
                    this.is_commented = is_commented;
                }

                public String getRole() {
                    return role;
                }

                public void setRole(String role) {
                    this.role = role;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                /**
                 * Returns the int form; unset reads as 0.
                 */
                public int getNeed_pay() {
                    return need_pay;
                }

                public void setNeed_pay(int need_pay) {
                    this.need_pay = need_pay;
                }

                public String getMulti_tickets() {
                    return multi_tickets;
                }

                public void setMulti_tickets(String multi_tickets) {
                    this.multi_tickets = multi_tickets;
                }

                public String getService_cycle() {
                    return service_cycle;
                }

                public void setService_cycle(String service_cycle) {
                    this.service_cycle = service_cycle;
                }

                public String getMin_ticket_unit() {
                    return min_ticket_unit;
                }

                public void setMin_ticket_unit(String min_ticket_unit) {
                    this.min_ticket_unit = min_ticket_unit;
                }

                public String getMin_original_fee() {
                    return min_original_fee;
                }

                public void setMin_original_fee(String min_original_fee) {
                    this.min_original_fee = min_original_fee;
                }

                public String getMin_ticket_fee() {
                    return min_ticket_fee;
                }

                public void setMin_ticket_fee(String min_ticket_fee) {
                    this.min_ticket_fee = min_ticket_fee;
                }

                public String getRisk_level() {
                    return risk_level;
                }

                public void setRisk_level(String risk_level) {
                    this.risk_level = risk_level;
                }

                public String getIs_free() {
                    return is_free;
                }

                public void setIs_free(String is_free) {
                    this.is_free = is_free;
                }

                public String getSettlement_mode() {
                    return settlement_mode;
                }

                public void setSettlement_mode(String settlement_mode) {
                    this.settlement_mode = settlement_mode;
                }

                public String getQuestion_fee() {
                    return question_fee;
                }

                public void setQuestion_fee(String question_fee) {
                    this.question_fee = question_fee;
                }

                public String getQuestion_mode() {
                    return question_mode;
                }

                public void setQuestion_mode(String question_mode) {
                    this.question_mode = question_mode;
                }

                public String getRecommend_id() {
                    return recommend_id;
                }

                public void setRecommend_id(String recommend_id) {
                    this.recommend_id = recommend_id;
                }

                public String getDeadline_at() {
                    return deadline_at;
                }

                public void setDeadline_at(String deadline_at) {
                    this.deadline_at = deadline_at;
                }

                public String getExpire_at() {
                    return expire_at;
                }

                public void setExpire_at(String expire_at) {
                    this.expire_at = expire_at;
                }

                public String getOwner_sort() {
                    return owner_sort;
                }

                public void setOwner_sort(String owner_sort) {
                    this.owner_sort = owner_sort;
                }

                public String getSelf_ratio() {
                    return self_ratio;
                }

                public void setSelf_ratio(String self_ratio) {
                    this.self_ratio = self_ratio;
                }

                public String getManagers() {
                    return managers;
                }

                public void setManagers(String managers) {
                    this.managers = managers;
                }

                public String getParters() {
                    return parters;
                }

                public void setParters(String parters) {
                    this.parters = parters;
                }

                public String getUpdate_at() {
                    return update_at;
                }

                public void setUpdate_at(String update_at) {
                    this.update_at = update_at;
                }

                public String getIs_public() {
                    return is_public;
                }

                public void setIs_public(String is_public) {
                    this.is_public = is_public;
                }


                public String getCreate_at() {
                    return create_at;
                }

                public void setCreate_at(String create_at) {
                    this.create_at = create_at;
                }

                public String getExtra() {
                    return extra;
                }

                public void setExtra(String extra) {
                    this.extra = extra;
                }

                public String getOwner_userid() {
                    return owner_userid;
                }

                public void setOwner_userid(String owner_userid) {
                    this.owner_userid = owner_userid;
                }

                public String getIs_official() {
                    return is_official;
                }

                public void setIs_official(String is_official) {
                    this.is_official = is_official;
                }

                public String getRenew_ratio() {
                    return renew_ratio;
                }

                public void setRenew_ratio(String renew_ratio) {
                    this.renew_ratio = renew_ratio;
                }

                public String getPre_upgrade() {
                    return pre_upgrade;
                }

                public void setPre_upgrade(String pre_upgrade) {
                    this.pre_upgrade = pre_upgrade;
                }

                /**
                 * Returns the nested owner or null; the object is shared, not copied.
                 */
                public OwnerBeanXX getOwner() {
                    return owner;
                }

                public void setOwner(OwnerBeanXX owner) {
                    this.owner = owner;
                }

                /**
                 * Returns the live typed list or null.
                 */
                public List<ClassifysBeanXX> getClassifys() {
                    return classifys;
                }

                public void setClassifys(List<ClassifysBeanXX> classifys) {
                    this.classifys = classifys;
                }


                public String getFlag() {
                    return flag;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                /**
                 * Pairs an int id with a name. It has the same shape as ClassifysBean and
                 * ClassifysBeanX but is a distinct type, so a List<ClassifysBean> cannot be passed
                 * to setClassifys here.
                 */
                public static class ClassifysBeanXX {

                    /**
                     * Unlike most ids in this tree, which are Strings, this one is an int and
                     * defaults to 0.
                     */
                    private int id;
                    private String name;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }

                /**
                 * Owner holder for a circle, reached as circle.getOwner(). It has the same
                 * seventeen fields as the other owner-style classes but is its own type.
                 */
                public static class OwnerBeanXX {

                    private String id;
                    private String username;
                    private String nickname;
                    private String face;
                    private String accid;
                    private String honor_medal;
                    private String is_official;
                    private String is_expert;
                    private String question_fee;
                    private String company;
                    private String position;
                    private String expert_level_name;
                    private int allow_question;
                    private int allow_trial;
                    private int allow_hided;
                    private int allow_asked;
                    /**
                     * int; unset reads as 0.
                     */
                    private int hasAttention;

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

                    public String getAccid() {
                        return accid;
                    }

                    public void setAccid(String accid) {
                        this.accid = accid;
                    }

                    public String getHonor_medal() {
                        return honor_medal;
                    }

                    public void setHonor_medal(String honor_medal) {
                        this.honor_medal = honor_medal;
                    }

                    public String getIs_official() {
                        return is_official;
                    }

                    public void setIs_official(String is_official) {
                        this.is_official = is_official;
                    }

                    public String getIs_expert() {
                        return is_expert;
                    }

                    public void setIs_expert(String is_expert) {
                        this.is_expert = is_expert;
                    }

                    public String getQuestion_fee() {
                        return question_fee;
                    }

                    public void setQuestion_fee(String question_fee) {
                        this.question_fee = question_fee;
                    }

                    public String getCompany() {
                        return company;
                    }

                    public void setCompany(String company) {
                        this.company = company;
                    }

                    public String getPosition() {
                        return position;
                    }

                    public void setPosition(String position) {
                        this.position = position;
                    }

                    public String getExpert_level_name() {
                        return expert_level_name;
                    }

                    public void setExpert_level_name(String expert_level_name) {
                        this.expert_level_name = expert_level_name;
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

                    public int getAllow_hided() {
                        return allow_hided;
                    }

                    public void setAllow_hided(int allow_hided) {
                        this.allow_hided = allow_hided;
                    }

                    public int getAllow_asked() {
                        return allow_asked;
                    }

                    public void setAllow_asked(int allow_asked) {
                        this.allow_asked = allow_asked;
                    }

                    public int getHasAttention() {
                        return hasAttention;
                    }

                    public void setHasAttention(int hasAttention) {
                        this.hasAttention = hasAttention;
                    }
                }
            }

            /**
             * Holds one live entry, reached as row.getLive().get(j), with schedule and room
             * fields, payment settings, counters, a nested owner and a typed helper list. price,
             * need_pay and payer_amount are all Strings here, while access_amount, comment_amount,
             * favorite_amount and is_auditing are ints.
             */
            public static class LiveBean {

                private String id;
                private String name;
                private String summary;
                private String cover;
                /**
                 * begin_at and close_at are raw Strings; nothing checks that close_at follows
                 * begin_at.
                 */
                private String begin_at;
                /**
                 * A String kept alongside the guest_users list; nothing here keeps the two in
                 * step.
                 */
                private String guest_userids;
                private String thumb;
                private String announcement;
                private String wechat_group;
                /**
                 * Text, so an unset price is null rather than 0. For arithmetic, new
                 * BigDecimal("9.90") keeps both places, while Double.parseDouble gives the nearest
                 * binary double.
                 */
                private String price;
                private String pay_mode;
                private String is_public;
                /**
                 * Text here, compared with equals; CircleBean keeps the same name as an int.
                 */
                private String need_pay;
                private String payer_amount;
                /**
                 * This and the next two counters are ints that read 0 when never set.
                 */
                private int access_amount;
                private int comment_amount;
                private int favorite_amount;
                private String close_at;
                private String status;
                private String update_at;
                private String is_auth;
                /**
                 * A String, while the neighbouring is_auditing is an int; checks on the two must
                 * use different comparisons.
                 */
                private String is_audit;
                private String auditee_amount;
                private String create_at;
                private String room_id;
                private String channel_id;
                /**
                 * int, so a value that was never set reads as 0.
                 */
                private int is_auditing;
                private String need_record;
                private String record_at;
                private String recommend_id;
                private String owner_userid;
                private String share_ratio;
                private String comment_type;
                private String form_key;
                private String form_link;
                private String archive_id;
                private String doc_file;
                private String torlevo_id;
                /**
                 * A String held beside the helper_users list; neither is derived from the other.
                 */
                private String helper_userids;
                private String user_role;
                private String creator_accid;
                /**
                 * Nested OwnerBean, null until set.
                 */
                private OwnerBean owner;
                /**
                 * Typed list of HelperUsersBean; its elements share the seventeen fields of the
                 * owner holders.
                 */
                private List<HelperUsersBean> helper_users;
                /**
                 * guest_users and classifys are wildcard lists, read back only as Object elements.
                 */
                private List<?> guest_users;
                private List<?> classifys;

                /**
                 * Declared after the lists; its position has no effect on behaviour.
                 */
                private String flag;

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

                public String getSummary() {
                    return summary;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                public String getCover() {
                    return cover;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public String getBegin_at() {
                    return begin_at;
                }

                public void setBegin_at(String begin_at) {
                    this.begin_at = begin_at;
                }

                public String getGuest_userids() {
                    return guest_userids;
                }

                public void setGuest_userids(String guest_userids) {
                    this.guest_userids = guest_userids;
                }

                public String getThumb() {
                    return thumb;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public String getAnnouncement() {
                    return announcement;
                }

                public void setAnnouncement(String announcement) {
                    this.announcement = announcement;
                }

                public String getWechat_group() {
                    return wechat_group;
                }

                public void setWechat_group(String wechat_group) {
                    this.wechat_group = wechat_group;
                }

                /**
                 * Returns the text form; it is null, not "0", when never set.
                 */
                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getPay_mode() {
                    return pay_mode;
                }

                public void setPay_mode(String pay_mode) {
                    this.pay_mode = pay_mode;
                }

                public String getIs_public() {
                    return is_public;
                }

                public void setIs_public(String is_public) {
                    this.is_public = is_public;
                }

                public String getNeed_pay() {
                    return need_pay;
                }

                public void setNeed_pay(String need_pay) {
                    this.need_pay = need_pay;
                }

                public String getPayer_amount() {
                    return payer_amount;
                }

                public void setPayer_amount(String payer_amount) {
                    this.payer_amount = payer_amount;
                }

                public int getAccess_amount() {
                    return access_amount;
                }

                public void setAccess_amount(int access_amount) {
                    this.access_amount = access_amount;
                }

                public int getComment_amount() {
                    return comment_amount;
                }

                public void setComment_amount(int comment_amount) {
                    this.comment_amount = comment_amount;
                }

                public int getFavorite_amount() {
                    return favorite_amount;
                }

                public void setFavorite_amount(int favorite_amount) {
                    this.favorite_amount = favorite_amount;
                }

                public String getClose_at() {
                    return close_at;
                }

                public void setClose_at(String close_at) {
                    this.close_at = close_at;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getUpdate_at() {
                    return update_at;
                }

                public void setUpdate_at(String update_at) {
                    this.update_at = update_at;
                }

                public String getIs_auth() {
                    return is_auth;
                }

                public void setIs_auth(String is_auth) {
                    this.is_auth = is_auth;
                }

                public String getIs_audit() {
                    return is_audit;
                }

                public void setIs_audit(String is_audit) {
                    this.is_audit = is_audit;
                }

                public String getAuditee_amount() {
                    return auditee_amount;
                }

                public void setAuditee_amount(String auditee_amount) {
                    this.auditee_amount = auditee_amount;
                }

                public String getCreate_at() {
                    return create_at;
                }

                public void setCreate_at(String create_at) {
                    this.create_at = create_at;
                }

                public String getRoom_id() {
                    return room_id;
                }

                public void setRoom_id(String room_id) {
                    this.room_id = room_id;
                }

                public String getChannel_id() {
                    return channel_id;
                }

                public void setChannel_id(String channel_id) {
                    this.channel_id = channel_id;
                }

                /**
                 * Returns the int form; 0 when never set.
                 */
                public int getIs_auditing() {
                    return is_auditing;
                }

                public void setIs_auditing(int is_auditing) {
                    this.is_auditing = is_auditing;
                }

                public String getNeed_record() {
                    return need_record;
                }

                public void setNeed_record(String need_record) {
                    this.need_record = need_record;
                }

                public String getRecord_at() {
                    return record_at;
                }

                public void setRecord_at(String record_at) {
                    this.record_at = record_at;
                }

                public String getRecommend_id() {
                    return recommend_id;
                }

                public void setRecommend_id(String recommend_id) {
                    this.recommend_id = recommend_id;
                }

                public String getOwner_userid() {
                    return owner_userid;
                }

                public void setOwner_userid(String owner_userid) {
                    this.owner_userid = owner_userid;
                }

                public String getShare_ratio() {
                    return share_ratio;
                }

                public void setShare_ratio(String share_ratio) {
                    this.share_ratio = share_ratio;
                }

                public String getComment_type() {
                    return comment_type;
                }

                public void setComment_type(String comment_type) {
                    this.comment_type = comment_type;
                }


                public String getForm_key() {
                    return form_key;
                }

                public void setForm_key(String form_key) {
                    this.form_key = form_key;
                }

                public String getForm_link() {
                    return form_link;
                }

                public void setForm_link(String form_link) {
                    this.form_link = form_link;
                }

                public String getArchive_id() {
                    return archive_id;
                }

                public void setArchive_id(String archive_id) {
                    this.archive_id = archive_id;
                }

                public String getDoc_file() {
                    return doc_file;
                }

                public void setDoc_file(String doc_file) {
                    this.doc_file = doc_file;
                }


                public String getTorlevo_id() {
                    return torlevo_id;
                }

                public void setTorlevo_id(String torlevo_id) {
                    this.torlevo_id = torlevo_id;
                }

                public String getHelper_userids() {
                    return helper_userids;
                }

                public void setHelper_userids(String helper_userids) {
                    this.helper_userids = helper_userids;
                }

                public String getUser_role() {
                    return user_role;
                }

                public void setUser_role(String user_role) {
                    this.user_role = user_role;
                }

                public String getCreator_accid() {
                    return creator_accid;
                }

                public void setCreator_accid(String creator_accid) {
                    this.creator_accid = creator_accid;
                }

                /**
                 * Returns the owner object or null.
                 */
                public OwnerBean getOwner() {
                    return owner;
                }

                public void setOwner(OwnerBean owner) {
                    this.owner = owner;
                }

                /**
                 * Returns the wildcard list; each element must be cast before use.
                 */
                public List<?> getGuest_users() {
                    return guest_users;
                }

                public void setGuest_users(List<?> guest_users) {
                    this.guest_users = guest_users;
                }

                public List<?> getClassifys() {
                    return classifys;
                }

                public void setClassifys(List<?> classifys) {
                    this.classifys = classifys;
                }

                /**
                 * Returns the live list or null; changes made through it reach this bean.
                 */
                public List<HelperUsersBean> getHelper_users() {
                    return helper_users;
                }

                public void setHelper_users(List<HelperUsersBean> helper_users) {
                    this.helper_users = helper_users;
                }

                /**
                 * Owner holder for a live entry, reached as live.getOwner(). It has the same
                 * seventeen fields as the other owner-style classes but shares no type with them.
                 */
                public static class OwnerBean {

                    private String id;
                    private String username;
                    private String nickname;
                    private String face;
                    private String accid;
                    private String honor_medal;
                    private String is_official;
                    private String is_expert;
                    private String question_fee;
                    private String company;
                    private String position;
                    private String expert_level_name;
                    private int allow_question;
                    private int allow_trial;
                    private int allow_hided;
                    private int allow_asked;
                    /**
                     * int; unset reads as 0.
                     */
                    private int hasAttention;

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

                    public String getAccid() {
                        return accid;
                    }

                    public void setAccid(String accid) {
                        this.accid = accid;
                    }

                    public String getHonor_medal() {
                        return honor_medal;
                    }

                    public void setHonor_medal(String honor_medal) {
                        this.honor_medal = honor_medal;
                    }

                    public String getIs_official() {
                        return is_official;
                    }

                    public void setIs_official(String is_official) {
                        this.is_official = is_official;
                    }

                    public String getIs_expert() {
                        return is_expert;
                    }

                    public void setIs_expert(String is_expert) {
                        this.is_expert = is_expert;
                    }

                    public String getQuestion_fee() {
                        return question_fee;
                    }

                    public void setQuestion_fee(String question_fee) {
                        this.question_fee = question_fee;
                    }

                    public String getCompany() {
                        return company;
                    }

                    public void setCompany(String company) {
                        this.company = company;
                    }

                    public String getPosition() {
                        return position;
                    }

                    public void setPosition(String position) {
                        this.position = position;
                    }

                    public String getExpert_level_name() {
                        return expert_level_name;
                    }

                    public void setExpert_level_name(String expert_level_name) {
                        this.expert_level_name = expert_level_name;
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

                    public int getAllow_hided() {
                        return allow_hided;
                    }

                    public void setAllow_hided(int allow_hided) {
                        this.allow_hided = allow_hided;
                    }

                    public int getAllow_asked() {
                        return allow_asked;
                    }

                    public void setAllow_asked(int allow_asked) {
                        this.allow_asked = allow_asked;
                    }

                    public int getHasAttention() {
                        return hasAttention;
                    }

                    public void setHasAttention(int hasAttention) {
                        this.hasAttention = hasAttention;
                    }
                }

                /**
                 * Holder for one helper, reached as live.getHelper_users().get(k). It has the same
                 * seventeen fields as the owner-style classes.
                 */
                public static class HelperUsersBean {

                    private String id;
                    private String username;
                    private String nickname;
                    private String face;
                    private String accid;
                    private String honor_medal;
                    private String is_official;
                    private String is_expert;
                    private String question_fee;
                    private String company;
                    private String position;
                    private String expert_level_name;
                    private int allow_question;
                    private int allow_trial;
                    private int allow_hided;
                    private int allow_asked;
                    /**
                     * int; unset reads as 0.
                     */
                    private int hasAttention;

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

                    public String getAccid() {
                        return accid;
                    }

                    public void setAccid(String accid) {
                        this.accid = accid;
                    }

                    public String getHonor_medal() {
                        return honor_medal;
                    }

                    public void setHonor_medal(String honor_medal) {
                        this.honor_medal = honor_medal;
                    }

                    public String getIs_official() {
                        return is_official;
                    }

                    public void setIs_official(String is_official) {
                        this.is_official = is_official;
                    }

                    public String getIs_expert() {
                        return is_expert;
                    }

                    public void setIs_expert(String is_expert) {
                        this.is_expert = is_expert;
                    }

                    public String getQuestion_fee() {
                        return question_fee;
                    }

                    public void setQuestion_fee(String question_fee) {
                        this.question_fee = question_fee;
                    }

                    public String getCompany() {
                        return company;
                    }

                    public void setCompany(String company) {
                        this.company = company;
                    }

                    public String getPosition() {
                        return position;
                    }

                    public void setPosition(String position) {
                        this.position = position;
                    }

                    public String getExpert_level_name() {
                        return expert_level_name;
                    }

                    public void setExpert_level_name(String expert_level_name) {
                        this.expert_level_name = expert_level_name;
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

                    public int getAllow_hided() {
                        return allow_hided;
                    }

                    public void setAllow_hided(int allow_hided) {
                        this.allow_hided = allow_hided;
                    }

                    public int getAllow_asked() {
                        return allow_asked;
                    }

                    public void setAllow_asked(int allow_asked) {
                        this.allow_asked = allow_asked;
                    }

                    public int getHasAttention() {
                        return hasAttention;
                    }

                    public void setHasAttention(int hasAttention) {
                        this.hasAttention = hasAttention;
                    }
                }
            }

            /**
             * Holds one activity entry, reached as row.getActivity().get(j), with time windows,
             * counters, a linkman, guests, a main guest and typed classifys. Here payer_amount is
             * an int, whereas CollectionBean, LiveBean and CourseBean keep it as a String.
             * is_form, score_amount and the access, comment, favorite, good and bad counters are
             * ints too.
             */
            public static class ActivityBean {

                /**
                 * The activity's own type String, separate from the row's type field; nothing here
                 * compares the two.
                 */
                private String type;
                private String id;
                private String title;
                private String summary;
                private String banner;
                private String arctype;
                /**
                 * A limit held as text. A check against payer_amount, which is an int, needs
                 * Integer.parseInt first, and that throws on null.
                 */
                private String number_limit;
                /**
                 * int, so an unset value reads as 0.
                 */
                private int is_form;
                private String need_pay;
                /**
                 * int here, unlike the String payer_amount of the other entry holders.
                 */
                private int payer_amount;
                private int access_amount;
                private int comment_amount;
                private int favorite_amount;
                /**
                 * good_amount and bad_amount are separate ints; neither is derived from the other.
                 */
                private int good_amount;
                private int bad_amount;
                private String status;
                private String is_linkman;
                private String linkman_doc;
                private String main_sponsor;
                private String share_ratio;
                /**
                 * int total, while my_score below is a String, so the two need conversion before
                 * comparison.
                 */
                private int score_amount;
                private String activity_site;
                private String address;
                /**
                 * The four time-window fields are free text; nothing checks that a start precedes
                 * its end. Comparing them as Strings orders them correctly only when both use the
                 * same fixed-width format.
                 */
                private String activity_start_time;
                private String activity_end_time;
                private String entry_start_time;
                private String entry_end_time;
                private String form_link;
                private String form_key;
                private String teaching_mode;
                private String entry_mode;
                /**
                 * A String kept beside the guests list; the two are not kept in agreement.
                 */
                private String guest_userids;
                /**
                 * Of type LinkmanBean, which declares no fields, so reading it yields only null or
                 * an object with nothing to get.
                 */
                private LinkmanBean linkman;
                /**
                 * Typed list of GuestsBean, null until set.
                 */
                private List<GuestsBean> guests;
                /**
                 * A single String, not a list.
                 */
                private String forms;
                private String flag;
                private String archive_id;
                private String activity_time;
                private String message_content;
                /**
                 * Of type MainGuestBean, which declares no fields; only its presence or absence
                 * can be observed.
                 */
                private MainGuestBean main_guest;
                private String my_score;
                /**
                 * Typed as ClassifysBean, so each element gives an int id and a name without a
                 * cast.
                 */
                private List<ClassifysBean> classifys;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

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

                public String getSummary() {
                    return summary;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                public String getBanner() {
                    return banner;
                }

                public void setBanner(String banner) {
                    this.banner = banner;
                }

                public String getArctype() {
                    return arctype;
                }

                public void setArctype(String arctype) {
                    this.arctype = arctype;
                }

                public String getNumber_limit() {
                    return number_limit;
                }

                public void setNumber_limit(String number_limit) {
                    this.number_limit = number_limit;
                }

                /**
                 * Returns the int, 0 when never set.
                 */
                public int getIs_form() {
                    return is_form;
                }

                public void setIs_form(int is_form) {
                    this.is_form = is_form;
                }

                public String getNeed_pay() {
                    return need_pay;
                }

                public void setNeed_pay(String need_pay) {
                    this.need_pay = need_pay;
                }

                /**
                 * Returns an int, while the same getter name on CollectionBean, LiveBean and
                 * CourseBean returns a String.
                 */
                public int getPayer_amount() {
                    return payer_amount;
                }

                public void setPayer_amount(int payer_amount) {
                    this.payer_amount = payer_amount;
                }

                public int getAccess_amount() {
                    return access_amount;
                }

                public void setAccess_amount(int access_amount) {
                    this.access_amount = access_amount;
                }

                public int getComment_amount() {
                    return comment_amount;
                }

                public void setComment_amount(int comment_amount) {
                    this.comment_amount = comment_amount;
                }

                public int getFavorite_amount() {
                    return favorite_amount;
                }

                public void setFavorite_amount(int favorite_amount) {
                    this.favorite_amount = favorite_amount;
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

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getIs_linkman() {
                    return is_linkman;
                }

                public void setIs_linkman(String is_linkman) {
                    this.is_linkman = is_linkman;
                }

                public String getLinkman_doc() {
                    return linkman_doc;
                }

                public void setLinkman_doc(String linkman_doc) {
                    this.linkman_doc = linkman_doc;
                }

                public String getMain_sponsor() {
                    return main_sponsor;
                }

                public void setMain_sponsor(String main_sponsor) {
                    this.main_sponsor = main_sponsor;
                }

                public String getShare_ratio() {
                    return share_ratio;
                }

                public void setShare_ratio(String share_ratio) {
                    this.share_ratio = share_ratio;
                }

                public int getScore_amount() {
                    return score_amount;
                }

                public void setScore_amount(int score_amount) {
                    this.score_amount = score_amount;
                }

                public String getActivity_site() {
                    return activity_site;
                }

                public void setActivity_site(String activity_site) {
                    this.activity_site = activity_site;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getActivity_start_time() {
                    return activity_start_time;
                }

                public void setActivity_start_time(String activity_start_time) {
                    this.activity_start_time = activity_start_time;
                }

                public String getActivity_end_time() {
                    return activity_end_time;
                }

                public void setActivity_end_time(String activity_end_time) {
                    this.activity_end_time = activity_end_time;
                }

                public String getEntry_start_time() {
                    return entry_start_time;
                }

                public void setEntry_start_time(String entry_start_time) {
                    this.entry_start_time = entry_start_time;
                }

                public String getEntry_end_time() {
                    return entry_end_time;
                }

                public void setEntry_end_time(String entry_end_time) {
                    this.entry_end_time = entry_end_time;
                }

                public String getForm_link() {
                    return form_link;
                }

                public void setForm_link(String form_link) {
                    this.form_link = form_link;
                }

                public String getForm_key() {
                    return form_key;
                }

                public void setForm_key(String form_key) {
                    this.form_key = form_key;
                }

                public String getTeaching_mode() {
                    return teaching_mode;
                }

                public void setTeaching_mode(String teaching_mode) {
                    this.teaching_mode = teaching_mode;
                }

                public String getEntry_mode() {
                    return entry_mode;
                }

                public void setEntry_mode(String entry_mode) {
                    this.entry_mode = entry_mode;
                }

                public String getGuest_userids() {
                    return guest_userids;
                }

                public void setGuest_userids(String guest_userids) {
                    this.guest_userids = guest_userids;
                }

                /**
                 * Returns the empty LinkmanBean or null.
                 */
                public LinkmanBean getLinkman() {
                    return linkman;
                }

                public void setLinkman(LinkmanBean linkman) {
                    this.linkman = linkman;
                }

                public List<GuestsBean> getGuests() {
                    return guests;
                }

                public void setGuests(List<GuestsBean> guests) {
                    this.guests = guests;
                }

                public String getForms() {
                    return forms;
                }

                public void setForms(String forms) {
                    this.forms = forms;
                }

                public String getFlag() {
                    return flag;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public String getArchive_id() {
                    return archive_id;
                }

                public void setArchive_id(String archive_id) {
                    this.archive_id = archive_id;
                }

                public String getActivity_time() {
                    return activity_time;
                }

                public void setActivity_time(String activity_time) {
                    this.activity_time = activity_time;
                }

                public String getMessage_content() {
                    return message_content;
                }

                public void setMessage_content(String message_content) {
                    this.message_content = message_content;
                }

                /**
                 * Returns the empty MainGuestBean or null.
                 */
                public MainGuestBean getMain_guest() {
                    return main_guest;
                }

                public void setMain_guest(MainGuestBean main_guest) {
                    this.main_guest = main_guest;
                }

                public String getMy_score() {
                    return my_score;
                }

                public void setMy_score(String my_score) {
                    this.my_score = my_score;
                }

                public List<ClassifysBean> getClassifys() {
                    return classifys;
                }

                public void setClassifys(List<ClassifysBean> classifys) {
                    this.classifys = classifys;
                }

                /**
                 * Holder for one guest of an activity, reached as activity.getGuests().get(k). It
                 * has the same seventeen fields as the owner-style classes.
                 */
                public static class GuestsBean {

                    private String id;
                    private String username;
                    private String nickname;
                    private String face;
                    private String accid;
                    private String honor_medal;
                    private String is_official;
                    private String is_expert;
                    private String question_fee;
                    private String company;
                    private String position;
                    private String expert_level_name;
                    private int allow_question;
                    private int allow_trial;
                    private int allow_hided;
                    private int allow_asked;
                    /**
                     * int; unset reads as 0.
                     */
                    private int hasAttention;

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

                    public String getAccid() {
                        return accid;
                    }

                    public void setAccid(String accid) {
                        this.accid = accid;
                    }

                    public String getHonor_medal() {
                        return honor_medal;
                    }

                    public void setHonor_medal(String honor_medal) {
                        this.honor_medal = honor_medal;
                    }

                    public String getIs_official() {
                        return is_official;
                    }

                    public void setIs_official(String is_official) {
                        this.is_official = is_official;
                    }

                    public String getIs_expert() {
                        return is_expert;
                    }

                    public void setIs_expert(String is_expert) {
                        this.is_expert = is_expert;
                    }

                    public String getQuestion_fee() {
                        return question_fee;
                    }

                    public void setQuestion_fee(String question_fee) {
                        this.question_fee = question_fee;
                    }

                    public String getCompany() {
                        return company;
                    }

                    public void setCompany(String company) {
                        this.company = company;
                    }

                    public String getPosition() {
                        return position;
                    }

                    public void setPosition(String position) {
                        this.position = position;
                    }

                    public String getExpert_level_name() {
                        return expert_level_name;
                    }

                    public void setExpert_level_name(String expert_level_name) {
                        this.expert_level_name = expert_level_name;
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

                    public int getAllow_hided() {
                        return allow_hided;
                    }

                    public void setAllow_hided(int allow_hided) {
                        this.allow_hided = allow_hided;
                    }

                    public int getAllow_asked() {
                        return allow_asked;
                    }

                    public void setAllow_asked(int allow_asked) {
                        this.allow_asked = allow_asked;
                    }

                    public int getHasAttention() {
                        return hasAttention;
                    }

                    public void setHasAttention(int hasAttention) {
                        this.hasAttention = hasAttention;
                    }
                }


                /**
                 * Pairs an int id with a name for activity classifications. It is a separate type
                 * from ClassifysBeanXX and ClassifysBeanX, even though the fields match.
                 */
                public static class ClassifysBean {

                    /**
                     * int id, default 0, unlike the String ids elsewhere.
                     */
                    private int id;
                    private String name;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }

                /**
                 * Declares no fields or methods; an instance carries nothing but its identity.
                 */
                public static class MainGuestBean {}

                /**
                 * Declares no fields or methods; like MainGuestBean, it can only be present or
                 * null.
                 */
                public static class LinkmanBean {}

            }

            /**
             * Holds one topic entry with text descriptors and counters as Strings, an int
             * hasAttention and a list of ExpertListsBean. RowsBean declares no field of this type;
             * the class nests here as a static class and can be created on its own.
             */
            public static class TopicBean {

                private String id;
                private String name;
                private String title;
                /**
                 * archive_amount, attention_amount and user_amount are Strings, so sorting topics
                 * by them needs parsing or "9" sorts after "10".
                 */
                private String archive_amount;
                private String attention_amount;
                private String cover;
                private String create_at;
                private String description;
                /**
                 * A single String beside the typed expert_lists; nothing keeps the two consistent.
                 */
                private String experts;
                private String flag;
                /**
                 * Held as a String; nothing here resolves it to another object.
                 */
                private String related_id;
                private String status;
                private String thumb;
                private String type;
                private String vote_id;
                private String update_at;
                private String user_amount;
                /**
                 * int here, as in the owner-style holders.
                 */
                private int hasAttention;
                /**
                 * Typed list of ExpertListsBean, null until set.
                 */
                private List<ExpertListsBean> expert_lists;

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

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getArchive_amount() {
                    return archive_amount;
                }

                public void setArchive_amount(String archive_amount) {
                    this.archive_amount = archive_amount;
                }

                public String getAttention_amount() {
                    return attention_amount;
                }

                public void setAttention_amount(String attention_amount) {
                    this.attention_amount = attention_amount;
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

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public String getExperts() {
                    return experts;
                }

                public void setExperts(String experts) {
                    this.experts = experts;
                }

                public String getFlag() {
                    return flag;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public String getRelated_id() {
                    return related_id;
                }

                public void setRelated_id(String related_id) {
                    this.related_id = related_id;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getThumb() {
                    return thumb;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getVote_id() {
                    return vote_id;
                }

                public void setVote_id(String vote_id) {
                    this.vote_id = vote_id;
                }

                public String getUpdate_at() {
                    return update_at;
                }

                public void setUpdate_at(String update_at) {
                    this.update_at = update_at;
                }

                public String getUser_amount() {
                    return user_amount;
                }

                public void setUser_amount(String user_amount) {
                    this.user_amount = user_amount;
                }

                public int getHasAttention() {
                    return hasAttention;
                }

                public void setHasAttention(int hasAttention) {
                    this.hasAttention = hasAttention;
                }

                /**
                 * Returns the live list or null.
                 */
                public List<ExpertListsBean> getExpert_lists() {
                    return expert_lists;
                }

                public void setExpert_lists(List<ExpertListsBean> expert_lists) {
                    this.expert_lists = expert_lists;
                }

                /**
                 * Holder for one expert of a topic, reached as topic.getExpert_lists().get(k). It
                 * has the same seventeen fields as the owner-style classes.
                 */
                public static class ExpertListsBean {

                    private String id;
                    private String username;
                    private String nickname;
                    private String face;
                    private String accid;
                    private String honor_medal;
                    private String is_official;
                    private String is_expert;
                    private String question_fee;
                    private String company;
                    private String position;
                    private String expert_level_name;
                    private int allow_question;
                    private int allow_trial;
                    private int allow_hided;
                    private int allow_asked;
                    /**
                     * int; unset reads as 0.
                     */
                    private int hasAttention;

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

                    public String getAccid() {
                        return accid;
                    }

                    public void setAccid(String accid) {
                        this.accid = accid;
                    }

                    public String getHonor_medal() {
                        return honor_medal;
                    }

                    public void setHonor_medal(String honor_medal) {
                        this.honor_medal = honor_medal;
                    }

                    public String getIs_official() {
                        return is_official;
                    }

                    public void setIs_official(String is_official) {
                        this.is_official = is_official;
                    }

                    public String getIs_expert() {
                        return is_expert;
                    }

                    public void setIs_expert(String is_expert) {
                        this.is_expert = is_expert;
                    }

                    public String getQuestion_fee() {
                        return question_fee;
                    }

                    public void setQuestion_fee(String question_fee) {
                        this.question_fee = question_fee;
                    }

                    public String getCompany() {
                        return company;
                    }

                    public void setCompany(String company) {
                        this.company = company;
                    }

                    public String getPosition() {
                        return position;
                    }

                    public void setPosition(String position) {
                        this.position = position;
                    }

                    public String getExpert_level_name() {
                        return expert_level_name;
                    }

                    public void setExpert_level_name(String expert_level_name) {
                        this.expert_level_name = expert_level_name;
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

                    public int getAllow_hided() {
                        return allow_hided;
                    }

                    public void setAllow_hided(int allow_hided) {
                        this.allow_hided = allow_hided;
                    }

                    public int getAllow_asked() {
                        return allow_asked;
                    }

                    public void setAllow_asked(int allow_asked) {
                        this.allow_asked = allow_asked;
                    }

                    public int getHasAttention() {
                        return hasAttention;
                    }

                    public void setHasAttention(int hasAttention) {
                        this.hasAttention = hasAttention;
                    }
                }
            }


            /**
             * Holds one course entry, reached as row.getCourse().get(j), with section details,
             * payment settings, counters, an OwnerBeanX owner and typed classifys. Its price and
             * need_join are ints, unlike CollectionBean's double price and LiveBean's String
             * price.
             */
            public static class CourseBean {

                private String id;
                private String name;
                private String summary;
                private String cover;
                private String flag;
                private String recommend_id;
                private String status;
                private String create_at;
                private String update_at;
                /**
                 * access_amount and comment_amount are ints that read 0 when never set.
                 */
                private int access_amount;
                private int comment_amount;
                private String archive_id;
                /**
                 * Owner id as a String, held apart from the owner object; nothing checks that they
                 * match.
                 */
                private String owner_userid;
                private String comment_type;
                private String split_method;
                private String split_extra;
                private String share_ratio;
                /**
                 * Text, compared with equals, while need_join below is an int.
                 */
                private String need_pay;
                private String read_at;
                /**
                 * The four section fields are Strings; section_length and section_amount need
                 * parsing before arithmetic.
                 */
                private String section_type;
                private String section_at;
                private String section_length;
                private String section_amount;
                private String thumb;
                private String pay_mode;
                /**
                 * An int holds whole values only; a fractional amount must be cast, and the cast
                 * drops the fraction, so (int) 9.9 is 9.
                 */
                private int price;
                private String payer_amount;
                private String is_public;
                /**
                 * int, so an unset value and 0 read the same.
                 */
                private int need_join;
                private String doc_file;
                /**
                 * Nested OwnerBeanX, null until set.
                 */
                private OwnerBeanX owner;
                /**
                 * Typed as ClassifysBeanX, giving an int id and a name per element.
                 */
                private List<ClassifysBeanX> classifys;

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

                public String getSummary() {
                    return summary;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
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

                public String getRecommend_id() {
                    return recommend_id;
                }

                public void setRecommend_id(String recommend_id) {
                    this.recommend_id = recommend_id;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getCreate_at() {
                    return create_at;
                }

                public void setCreate_at(String create_at) {
                    this.create_at = create_at;
                }

                public String getUpdate_at() {
                    return update_at;
                }

                public void setUpdate_at(String update_at) {
                    this.update_at = update_at;
                }

                public int getAccess_amount() {
                    return access_amount;
                }

                public void setAccess_amount(int access_amount) {
                    this.access_amount = access_amount;
                }

                public int getComment_amount() {
                    return comment_amount;
                }

                public void setComment_amount(int comment_amount) {
                    this.comment_amount = comment_amount;
                }

                public String getArchive_id() {
                    return archive_id;
                }

                public void setArchive_id(String archive_id) {
                    this.archive_id = archive_id;
                }

                public String getOwner_userid() {
                    return owner_userid;
                }

                public void setOwner_userid(String owner_userid) {
                    this.owner_userid = owner_userid;
                }

                public String getComment_type() {
                    return comment_type;
                }

                public void setComment_type(String comment_type) {
                    this.comment_type = comment_type;
                }

                public String getSplit_method() {
                    return split_method;
                }

                public void setSplit_method(String split_method) {
                    this.split_method = split_method;
                }

                public String getSplit_extra() {
                    return split_extra;
                }

                public void setSplit_extra(String split_extra) {
                    this.split_extra = split_extra;
                }

                public String getShare_ratio() {
                    return share_ratio;
                }

                public void setShare_ratio(String share_ratio) {
                    this.share_ratio = share_ratio;
                }

                public String getNeed_pay() {
                    return need_pay;
                }

                public void setNeed_pay(String need_pay) {
                    this.need_pay = need_pay;
                }

                public String getRead_at() {
                    return read_at;
                }

                public void setRead_at(String read_at) {
                    this.read_at = read_at;
                }

                public String getSection_type() {
                    return section_type;
                }

                public void setSection_type(String section_type) {
                    this.section_type = section_type;
                }

                public String getSection_at() {
                    return section_at;
                }

                public void setSection_at(String section_at) {
                    this.section_at = section_at;
                }

                public String getSection_length() {
                    return section_length;
                }

                public void setSection_length(String section_length) {
                    this.section_length = section_length;
                }

                public String getSection_amount() {
                    return section_amount;
                }

                public void setSection_amount(String section_amount) {
                    this.section_amount = section_amount;
                }

                public String getThumb() {
                    return thumb;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public String getPay_mode() {
                    return pay_mode;
                }

                public void setPay_mode(String pay_mode) {
                    this.pay_mode = pay_mode;
                }

                /**
                 * Returns the int, 0 when never set.
                 */
                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public String getPayer_amount() {
                    return payer_amount;
                }

                public void setPayer_amount(String payer_amount) {
                    this.payer_amount = payer_amount;
                }

                public String getIs_public() {
                    return is_public;
                }

                public void setIs_public(String is_public) {
                    this.is_public = is_public;
                }

                public int getNeed_join() {
                    return need_join;
                }

                public void setNeed_join(int need_join) {
                    this.need_join = need_join;
                }

                public String getDoc_file() {
                    return doc_file;
                }

                public void setDoc_file(String doc_file) {
                    this.doc_file = doc_file;
                }

                /**
                 * Returns the owner object or null; check it before chaining further getters.
                 */
                public OwnerBeanX getOwner() {
                    return owner;
                }

                public void setOwner(OwnerBeanX owner) {
                    this.owner = owner;
                }

                public List<ClassifysBeanX> getClassifys() {
                    return classifys;
                }

                public void setClassifys(List<ClassifysBeanX> classifys) {
                    this.classifys = classifys;
                }

                /**
                 * Owner holder for a course, reached as course.getOwner(). It has the same
                 * seventeen fields as the other owner-style classes.
                 */
                public static class OwnerBeanX {

                    private String id;
                    private String username;
                    private String nickname;
                    private String face;
                    private String accid;
                    private String honor_medal;
                    private String is_official;
                    private String is_expert;
                    private String question_fee;
                    private String company;
                    private String position;
                    private String expert_level_name;
                    private int allow_question;
                    private int allow_trial;
                    private int allow_hided;
                    private int allow_asked;
                    /**
                     * int; unset reads as 0.
                     */
                    private int hasAttention;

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

                    public String getAccid() {
                        return accid;
                    }

                    public void setAccid(String accid) {
                        this.accid = accid;
                    }

                    public String getHonor_medal() {
                        return honor_medal;
                    }

                    public void setHonor_medal(String honor_medal) {
                        this.honor_medal = honor_medal;
                    }

                    public String getIs_official() {
                        return is_official;
                    }

                    public void setIs_official(String is_official) {
                        this.is_official = is_official;
                    }

                    public String getIs_expert() {
                        return is_expert;
                    }

                    public void setIs_expert(String is_expert) {
                        this.is_expert = is_expert;
                    }

                    public String getQuestion_fee() {
                        return question_fee;
                    }

                    public void setQuestion_fee(String question_fee) {
                        this.question_fee = question_fee;
                    }

                    public String getCompany() {
                        return company;
                    }

                    public void setCompany(String company) {
                        this.company = company;
                    }

                    public String getPosition() {
                        return position;
                    }

                    public void setPosition(String position) {
                        this.position = position;
                    }

                    public String getExpert_level_name() {
                        return expert_level_name;
                    }

                    public void setExpert_level_name(String expert_level_name) {
                        this.expert_level_name = expert_level_name;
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

                    public int getAllow_hided() {
                        return allow_hided;
                    }

                    public void setAllow_hided(int allow_hided) {
                        this.allow_hided = allow_hided;
                    }

                    public int getAllow_asked() {
                        return allow_asked;
                    }

                    public void setAllow_asked(int allow_asked) {
                        this.allow_asked = allow_asked;
                    }

                    public int getHasAttention() {
                        return hasAttention;
                    }

                    public void setHasAttention(int hasAttention) {
                        this.hasAttention = hasAttention;
                    }
                }

                /**
                 * Pairs an int id with a name for course classifications. It matches ClassifysBean
                 * and ClassifysBeanXX field for field but is a distinct type.
                 */
                public static class ClassifysBeanX {

                    /**
                     * int id, default 0.
                     */
                    private int id;
                    private String name;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }
        }
    }
}
