/*
 * Carries one search response: an envelope of code, msg, md5 and sid around DataBean, which pairs
 * a reported total with a list of RowsBean entries. Each RowsBean describes one user record with
 * identity strings, status values, a question fee and a nested UserstatBean of counters. The types
 * are mixed: several values that are 0 or 1 in the sample are strings while others are ints, and
 * every UserstatBean counter is a string, so callers must read each field with its own type. No
 * class here validates, converts or derives anything; each getter returns exactly what its setter
 * stored.
 */
package com.obtetix.mindcherish.bean;

import java.util.List;

public class SearchZhikaBean {


    /**
     * code : 1
     * msg : success
     * md5 : 3611d18022fac5a9951f09cd6d31e936
     */

    private int code;
    private String msg;
    /**
     * Null until setData runs, so getData().getRows() needs a null check first.
     */
    private DataBean data;
    private String md5;
    /**
     * Stored beside md5 and returned as is; nothing in this file reads it.
     */
    private String sid;


    /**
     * Returns 0 if setCode was never called, since that is the int default.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * total is kept as sent (121 in the sample) and is not derived from rows, so total and
     * rows.size() can differ, for example a total of 121 with a shorter list.
     */
    public static class DataBean {
        /**
         * total : 121
         */

        private int total;
        private List<RowsBean> rows;


        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this bean. It is null until setRows runs.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show through getRows.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One entry of rows. All String fields default to null and all int and float fields to 0
         * until set, so an absent allow_question reads 0, just like a sent 0.
         */
        public static class RowsBean {
            /**
             * ban :
             * description : 啊
             * is_expert : 1
             * is_columnist : 0
             * question_fee : 0.0
             * enterprise_id : 0
             * is_tester : 1
             * userstat : {"geted_amount":"11","fans_amount":"4","answer_amount":"15","gooded_amount":"5"}
             * honor_medal : 440301
             * company :
             * guidestep : 1
             * is_official : 1
             * expert_level_name : 实习
             * position : 程序媛
             * attentionstep : 1
             * allow_question : 1
             * allow_asked : 0
             * flag : M
             * hasAttention : 1
             * hasAttentionMe : 0
             * free_expire_time : 0
             * top_expire_time :
             * allow_hided : 0
             * is_identity :
             * classify :
             * allow_trial : 0
             */

            private String ban;
            /**
             * id, username, fans_amount, face, nickname and accid are not in the sample above, so
             * when they are absent they stay null.
             */
            private String id;
            private String username;
            private String description;
            /**
             * A separate field from UserstatBean.fans_amount; setting one does not change the
             * other.
             */
            private String fans_amount;
            private String face;
            /**
             * A string holding 0 in the sample; test it with "1".equals(...), since == on strings
             * compares references.
             */
            private String is_columnist;
            /**
             * Held as a float, so the sample 0.0 arrives as 0.0f, and a fee like 9.9 is held as
             * the nearest float, 9.8999996185...
             */
            private float question_fee;
            /**
             * A string even though the sample value 0 is numeric, so compare it as text.
             */
            private String enterprise_id;
            private String is_tester;
            /**
             * Null when the record carries no userstat, so check getUserstat() before reading its
             * counters.
             */
            private UserstatBean userstat;
            /**
             * Kept as a string, so a value such as 440301 is held as text and any leading zeros
             * are kept.
             */
            private String honor_medal;
            private String company;
            private String guidestep;
            private String nickname;
            private String is_official;
            private String expert_level_name;
            private String position;
            private String attentionstep;
            /**
             * allow_question, allow_asked, allow_hided and allow_trial are ints (1 and 0 in the
             * sample), unlike the string flags, so test them with == 1.
             */
            private int allow_question;
            private int allow_asked;
            private String flag;
            private String accid;
            /**
             * hasAttention and hasAttentionMe are separate ints, 1 and 0 in the sample, so either
             * can be set without the other.
             */
            private int hasAttention;
            private int hasAttentionMe;
            /**
             * An int, while top_expire_time below is a string that is empty in the sample. Parse
             * that string only after checking it is non-empty, since Integer.parseInt("") throws
             * NumberFormatException.
             */
            private int free_expire_time;
            private String top_expire_time;
            private int allow_hided;
            /**
             * is_identity and classify are empty strings in the sample and stay null when never
             * set.
             */
            private String is_identity;
            private String classify;
            private int allow_trial;
            /**
             * A string (1 in the sample), read with the same equals test as the other string
             * flags.
             */
            private String is_expert;

            /**
             * ban is empty in the sample. An empty string and null are different values here, so
             * check for both when testing whether it holds something.
             */
            public String getBan() {
                return ban;
            }

            public void setBan(String ban) {
                this.ban = ban;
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

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getFans_amount() {
                return fans_amount;
            }

            public void setFans_amount(String fans_amount) {
                this.fans_amount = fans_amount;
            }

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public String getIs_columnist() {
                return is_columnist;
            }

            public void setIs_columnist(String is_columnist) {
                this.is_columnist = is_columnist;
            }

            public float getQuestion_fee() {
                return question_fee;
            }

            public void setQuestion_fee(float question_fee) {
                this.question_fee = question_fee;
            }

            public String getEnterprise_id() {
                return enterprise_id;
            }

            public void setEnterprise_id(String enterprise_id) {
                this.enterprise_id = enterprise_id;
            }

            public String getIs_tester() {
                return is_tester;
            }

            public void setIs_tester(String is_tester) {
                this.is_tester = is_tester;
            }

            public UserstatBean getUserstat() {
                return userstat;
            }

            public void setUserstat(UserstatBean userstat) {
                this.userstat = userstat;
            }

            public String getHonor_medal() {
                return honor_medal;
            }

            public void setHonor_medal(String honor_medal) {
                this.honor_medal = honor_medal;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getGuidestep() {
                return guidestep;
            }

            public void setGuidestep(String guidestep) {
                this.guidestep = guidestep;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getIs_official() {
                return is_official;
            }

            public void setIs_official(String is_official) {
                this.is_official = is_official;
            }

            public String getExpert_level_name() {
                return expert_level_name;
            }

            public void setExpert_level_name(String expert_level_name) {
                this.expert_level_name = expert_level_name;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getAttentionstep() {
                return attentionstep;
            }

            public void setAttentionstep(String attentionstep) {
                this.attentionstep = attentionstep;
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

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getAccid() {
                return accid;
            }

            public void setAccid(String accid) {
                this.accid = accid;
            }

            public int getHasAttention() {
                return hasAttention;
            }

            public void setHasAttention(int hasAttention) {
                this.hasAttention = hasAttention;
            }

            public int getHasAttentionMe() {
                return hasAttentionMe;
            }

            public void setHasAttentionMe(int hasAttentionMe) {
                this.hasAttentionMe = hasAttentionMe;
            }

            public int getFree_expire_time() {
                return free_expire_time;
            }

            public void setFree_expire_time(int free_expire_time) {
                this.free_expire_time = free_expire_time;
            }

            public String getTop_expire_time() {
                return top_expire_time;
            }

            public void setTop_expire_time(String top_expire_time) {
                this.top_expire_time = top_expire_time;
            }

            public int getAllow_hided() {
                return allow_hided;
            }

            public void setAllow_hided(int allow_hided) {
                this.allow_hided = allow_hided;
            }

            public String getIs_identity() {
                return is_identity;
            }

            public void setIs_identity(String is_identity) {
                this.is_identity = is_identity;
            }

            public String getClassify() {
                return classify;
            }

            public void setClassify(String classify) {
                this.classify = classify;
            }

            public int getAllow_trial() {
                return allow_trial;
            }

            public void setAllow_trial(int allow_trial) {
                this.allow_trial = allow_trial;
            }

            public String getIs_expert() {
                return is_expert;
            }

            public void setIs_expert(String is_expert) {
                this.is_expert = is_expert;
            }

            /**
             * Four counters held as strings, e.g. geted_amount "11". Integer.parseInt turns "11"
             * into 11, and an empty or non-numeric value throws NumberFormatException.
             */
            public static class UserstatBean {
                /**
                 * geted_amount : 11
                 * fans_amount : 4
                 * answer_amount : 15
                 * gooded_amount : 5
                 */

                private String geted_amount;
                /**
                 * Distinct from the fans_amount on the enclosing RowsBean.
                 */
                private String fans_amount;
                private String answer_amount;
                private String gooded_amount;



                public String getGeted_amount() {
                    return geted_amount;
                }

                public void setGeted_amount(String geted_amount) {
                    this.geted_amount = geted_amount;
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

                public String getGooded_amount() {
                    return gooded_amount;
                }

                public void setGooded_amount(String gooded_amount) {
                    this.gooded_amount = gooded_amount;
                }
            }
        }
    }
}
