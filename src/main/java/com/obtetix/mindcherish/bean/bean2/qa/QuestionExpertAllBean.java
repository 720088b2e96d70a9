/*
 * Holds a paged set of expert entries as three nested levels of plain mutable objects. The outer
 * bean carries a DataBean, the DataBean carries a total and a list of RowsBean, and each RowsBean
 * wraps one ExpertUserBean with its own stat block and classification list. No method computes
 * anything: each getter hands back exactly the value or reference last given to its setter, so
 * lists and nested objects are shared with whoever set or reads them. Unset object fields read as
 * null and unset numeric fields read as zero, so callers walking the chain down from getData must
 * check each level.
 */
package com.obtetix.mindcherish.bean.bean2.qa;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

/**
 * Adds only the data payload to what BaseBean already carries; getData returns null until setData
 * has been called with a non-null value.
 */
public class QuestionExpertAllBean extends BaseBean {


    /**
     * Sole link to the payload; a null passed to setData is stored and returned unchanged.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances need no enclosing QuestionExpertAllBean and can be created
     * and filled on their own.
     */
    public static class DataBean {

        /**
         * Count kept alongside the rows; nothing here ties it to rows.size(), so the two can
         * differ and code must not use one in place of the other; reads 0 when never set.
         */
        private int total;
        /**
         * Held by reference: getRows returns this same list, so adding to or clearing it changes
         * the bean's state; it is null when never set, which a loop over getRows must guard
         * against.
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
         * One entry of the list, pairing its own identifiers and status strings with the nested
         * expert_user record.
         */
        public static class RowsBean {

            private String userid;
            private String id;
            private String flag;
            private String admin_grade;
            /**
             * Kept as a String here, while ExpertUserBean declares a field of the same name as
             * int; moving a value between the two needs explicit conversion such as
             * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
             */
            private String free_expire_time;
            private String create_at;
            /**
             * May be null, so reading any expert field through getExpert_user() needs a null check
             * first.
             */
            private ExpertUserBean expert_user;

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getAdmin_grade() {
                return admin_grade;
            }

            public void setAdmin_grade(String admin_grade) {
                this.admin_grade = admin_grade;
            }

            public String getFree_expire_time() {
                return free_expire_time;
            }

            public void setFree_expire_time(String free_expire_time) {
                this.free_expire_time = free_expire_time;
            }

            public String getCreate_at() {
                return create_at;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public ExpertUserBean getExpert_user() {
                return expert_user;
            }

            public void setExpert_user(ExpertUserBean expert_user) {
                this.expert_user = expert_user;
            }

            /**
             * Flat record of one expert: mostly String fields, with int fields for counters and
             * switches and a float for the fee; setters and getters pass values through with no
             * range or format checks.
             */
            public static class ExpertUserBean {

                /**
                 * The leading underscore is kept in the accessor names get_label and set_label
                 * rather than becoming getLabel and setLabel.
                 */
                private String _label;
                private UserstatBean userstat;
                private String allow_hided;
                private String username;
                private String position;
                private String ban;
                private String description;
                /**
                 * hasAttentionMe and hasAttention further down are two separate ints; neither
                 * setter touches the other, and both read 0 when never set.
                 */
                private int hasAttentionMe;
                private String id;
                private String is_tester;
                private int allow_asked;
                private String is_official;
                /**
                 * Stored as a float, so 0.1 is held only approximately; widening it to double
                 * yields 0.10000000149011612, and arithmetic on fees inherits that error.
                 */
                private float question_fee;
                private String expert_level_name;
                private String nickname;
                private int hasAttention;
                private String accid;
                private String enterprise_id;
                /**
                 * An int here, unlike the String of the same name in RowsBean; 0 means either an
                 * explicit zero or a value that was never set, since the primitive cannot be null.
                 */
                private int free_expire_time;
                private String company;
                private String top_expire_time;
                private String is_expert;
                private String is_identity;
                private int allow_trial;
                private String face;
                private String allow_question;
                private String flag;
                private String is_columnist;
                /**
                 * Shared list reference like rows above; null when unset, each entry being a
                 * ClassifysBean id and name pair.
                 */
                private List<ClassifysBean> classifys;
                private String guidestep;
                private String attentionstep;
                /**
                 * Another int switch beside String ones such as is_tester, is_official and
                 * is_expert, so comparisons must match the type: an int comparison here but
                 * String.equals for those fields.
                 */
                private int is_newer;
                private String honor_medal;

                public String getAllow_hided() {
                    return allow_hided;
                }

                public void setAllow_hided(String allow_hided) {
                    this.allow_hided = allow_hided;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getPosition() {
                    return position;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public String getBan() {
                    return ban;
                }

                public void setBan(String ban) {
                    this.ban = ban;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public int getHasAttentionMe() {
                    return hasAttentionMe;
                }

                public void setHasAttentionMe(int hasAttentionMe) {
                    this.hasAttentionMe = hasAttentionMe;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getIs_tester() {
                    return is_tester;
                }

                public void setIs_tester(String is_tester) {
                    this.is_tester = is_tester;
                }

                public int getAllow_asked() {
                    return allow_asked;
                }

                public void setAllow_asked(int allow_asked) {
                    this.allow_asked = allow_asked;
                }

                public String getIs_official() {
                    return is_official;
                }

                public void setIs_official(String is_official) {
                    this.is_official = is_official;
                }

                public float getQuestion_fee() {
                    return question_fee;
                }

                public void setQuestion_fee(float question_fee) {
                    this.question_fee = question_fee;
                }

                public String getExpert_level_name() {
                    return expert_level_name;
                }

                public void setExpert_level_name(String expert_level_name) {
                    this.expert_level_name = expert_level_name;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public int getHasAttention() {
                    return hasAttention;
                }

                public void setHasAttention(int hasAttention) {
                    this.hasAttention = hasAttention;
                }

                public String getAccid() {
                    return accid;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
                }

                public String getEnterprise_id() {
                    return enterprise_id;
                }

                public void setEnterprise_id(String enterprise_id) {
                    this.enterprise_id = enterprise_id;
                }


                public int getFree_expire_time() {
                    return free_expire_time;
                }

                public void setFree_expire_time(int free_expire_time) {
                    this.free_expire_time = free_expire_time;
                }

                public String getCompany() {
                    return company;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

                public String getTop_expire_time() {
                    return top_expire_time;
                }

                public void setTop_expire_time(String top_expire_time) {
                    this.top_expire_time = top_expire_time;
                }

                public String getIs_expert() {
                    return is_expert;
                }

                public void setIs_expert(String is_expert) {
                    this.is_expert = is_expert;
                }

                public String getIs_identity() {
                    return is_identity;
                }

                public void setIs_identity(String is_identity) {
                    this.is_identity = is_identity;
                }

                public int getAllow_trial() {
                    return allow_trial;
                }

                public void setAllow_trial(int allow_trial) {
                    this.allow_trial = allow_trial;
                }

                public String getFace() {
                    return face;
                }

                public void setFace(String face) {
                    this.face = face;
                }

                public String getAllow_question() {
                    return allow_question;

                }

                public void setAllow_question(String allow_question) {
                    this.allow_question = allow_question;
                }


                public String getFlag() {
                    return flag;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }


                public String getIs_columnist() {
                    return is_columnist;
                }

                public void setIs_columnist(String is_columnist) {
                    this.is_columnist = is_columnist;
                }


                public String get_label() {
                    return _label;
                }

                public void set_label(String _label) {
                    this._label = _label;
                }

                /**
                 * Returns the nested stat object by reference; null until setUserstat is called.
                 */
                public UserstatBean getUserstat() {
                    return userstat;
                }

                public void setUserstat(UserstatBean userstat) {
                    this.userstat = userstat;
                }

                public List<ClassifysBean> getClassifys() {
                    return classifys;
                }

                public void setClassifys(List<ClassifysBean> classifys) {
                    this.classifys = classifys;
                }

                public String getGuidestep() {
                    return guidestep;
                }

                public void setGuidestep(String guidestep) {
                    this.guidestep = guidestep;
                }

                public String getAttentionstep() {
                    return attentionstep;
                }

                public void setAttentionstep(String attentionstep) {
                    this.attentionstep = attentionstep;
                }

                public int getIs_newer() {
                    return is_newer;
                }

                public void setIs_newer(int is_newer) {
                    this.is_newer = is_newer;
                }

                public String getHonor_medal() {
                    return honor_medal;
                }

                public void setHonor_medal(String honor_medal) {
                    this.honor_medal = honor_medal;
                }

                /**
                 * Counters held as Strings, so sorting or summing them needs parsing first;
                 * compared as text, "9" sorts after "10".
                 */
                public static class UserstatBean {

                    private String geted_amount;
                    private String gooded_amount;
                    private String fans_amount;
                    private String answer_amount;

                    public String getGeted_amount() {
                        return geted_amount;
                    }

                    public void setGeted_amount(String geted_amount) {
                        this.geted_amount = geted_amount;
                    }

                    public String getGooded_amount() {
                        return gooded_amount;
                    }

                    public void setGooded_amount(String gooded_amount) {
                        this.gooded_amount = gooded_amount;
                    }

                    public String getFans_amount() {
                        return fans_amount;
                    }

                    public void setFans_amount(String fans_amount) {
                        this.fans_amount = fans_amount;
                    }

                    public String getAnswer_amount() {
                        return answer_amount;
                    }

                    public void setAnswer_amount(String answer_amount) {
                        this.answer_amount = answer_amount;
                    }
                }

                /**
                 * Plain id and name pair; both are Strings and default to null.
                 */
                public static class ClassifysBean {

                    private String name;
                    private String id;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }
                }
            }
        }
    }


}
