/*
 * Models a paged list of circle members as a three-level tree. The outer bean carries a status
 * envelope (code, msg, md5 and sid) and a DataBean. DataBean carries a total count and a list of
 * RowsBean, and each RowsBean carries one membership record plus a nested UserInfoBean for the
 * member's profile. Every class only holds values, so they read back exactly as set, and unset
 * fields read as null for String and 0 for int. Unlike FindDynamicCircleBean, none of these
 * classes implements Serializable.
 */
package com.obtetix.mindcherish.activity.circle.bean;

import java.util.List;

public class CircleUserListsBean {

    /**
     * Stored as a primitive int, so a bean whose code was never set reports 0, and that cannot be
     * told apart from an explicit 0.
     */
    private int code;
    /**
     * Null until setData is called; code that walks data and then rows must check both levels,
     * since either may be null.
     */
    private DataBean data;
    /**
     * md5, msg and sid are opaque strings here; nothing in this class checks or derives them.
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
     * DataBean is static, so it can be created on its own without an outer CircleUserListsBean
     * instance.
     */
    public static class DataBean {
        /**
         * total is stored independently of rows, so it need not equal rows.size(); for example,
         * rows may hold 20 entries while total holds 135.
         */
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        /**
         * Returns the stored list reference itself, so adding or removing through it changes this
         * bean's rows.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Stores the given list as is; passing null leaves rows null, and later changes to the
         * passed list show through getRows.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One membership row; field names keep their underscore form and the accessor names follow
         * them, e.g. getCircle_id and setCircle_id.
         */
        public static class RowsBean {

            /**
             * circle_id, id and user_id are all Strings, so comparing ids must use equals rather
             * than ==.
             */
            private String circle_id;
            private String id;
            private String user_id;
            private String role;
            /**
             * join_at, expire_at, top_at, read_at and payment_at are kept as raw strings; nothing
             * here parses or orders them, so comparing times needs a conversion first.
             */
            private String join_at;
            private String expire_at;
            /**
             * is_top and is_message are Strings rather than booleans, so an absent value reads as
             * null and any test must compare text, not truth.
             */
            private String is_top;
            private String top_at;
            private String is_message;
            /**
             * allower_manager is the only int in this row, so it defaults to 0 when unset, while
             * the String fields around it default to null.
             */
            private int allower_manager;
            /**
             * months and expire are also strings, so any arithmetic on them needs parsing first.
             */
            private String months;
            private String join_mode;
            private String expire;
            private String read_at;
            private String status;
            private String payment_at;
            /**
             * Null until setUser_info is called; the setter keeps the given object by reference.
             */
            private UserInfoBean user_info;

            public String getCircle_id() {
                return circle_id;
            }

            public String getId() {
                return id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getRole() {
                return role;
            }

            public String getJoin_at() {
                return join_at;
            }

            public String getExpire_at() {
                return expire_at;
            }

            public String getIs_top() {
                return is_top;
            }

            public String getTop_at() {
                return top_at;
            }

            public String getIs_message() {
                return is_message;
            }

            public int getAllower_manager() {
                return allower_manager;
            }

            public String getMonths() {
                return months;
            }

            public String getJoin_mode() {
                return join_mode;
            }

            public String getExpire() {
                return expire;
            }

            public String getRead_at() {
                return read_at;
            }

            public String getStatus() {
                return status;
            }

            public String getPayment_at() {
                return payment_at;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public void setCircle_id(String circle_id) {
                this.circle_id = circle_id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public void setJoin_at(String join_at) {
                this.join_at = join_at;
            }

            public void setExpire_at(String expire_at) {
                this.expire_at = expire_at;
            }

            public void setIs_top(String is_top) {
                this.is_top = is_top;
            }

            public void setTop_at(String top_at) {
                this.top_at = top_at;
            }

            public void setIs_message(String is_message) {
                this.is_message = is_message;
            }

            public void setAllower_manager(int allower_manager) {
                this.allower_manager = allower_manager;
            }

            public void setMonths(String months) {
                this.months = months;
            }

            public void setJoin_mode(String join_mode) {
                this.join_mode = join_mode;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }

            public void setRead_at(String read_at) {
                this.read_at = read_at;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setPayment_at(String payment_at) {
                this.payment_at = payment_at;
            }

            /**
             * Replaces the profile reference; passing null clears it, so callers of getUser_info
             * must handle null.
             */
            public void setUser_info(UserInfoBean user_info) {
                this.user_info = user_info;
            }

            /**
             * UserInfoBean is a static nested holder for the member's profile, so it can be built
             * on its own and then attached to a row.
             */
            public static class UserInfoBean {

                private String id;
                private String nickname;
                private String face;
                /**
                 * is_official and is_expert are textual flags and can be null, unlike the int
                 * allow_* fields below.
                 */
                private String is_official;
                private String position;
                private String company;
                private String is_expert;
                private String username;
                private String accid;
                /**
                 * question_fee, allow_question, allow_hided, allow_asked, allow_trial and
                 * hasAttention are primitive ints, so each reads 0 until set and a missing value
                 * looks the same as 0.
                 */
                private int question_fee;
                private int allow_question;
                private int allow_hided;
                private int allow_asked;
                private String expert_level_name;
                private int allow_trial;
                /**
                 * hasAttention is the only camelCase field; its accessors are getHasAttention and
                 * setHasAttention, while the rest keep underscores.
                 */
                private int hasAttention;
                /**
                 * honor_medal and expert_level_name are plain display strings, stored without any
                 * checks.
                 */
                private String honor_medal;

                public String getId() {
                    return id;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getFace() {
                    return face;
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

                public String getUsername() {
                    return username;
                }

                public String getAccid() {
                    return accid;
                }

                public int getQuestion_fee() {
                    return question_fee;
                }

                public int getAllow_question() {
                    return allow_question;
                }

                public int getAllow_hided() {
                    return allow_hided;
                }

                public int getAllow_asked() {
                    return allow_asked;
                }

                public String getExpert_level_name() {
                    return expert_level_name;
                }

                public int getAllow_trial() {
                    return allow_trial;
                }

                public int getHasAttention() {
                    return hasAttention;
                }

                public String getHonor_medal() {
                    return honor_medal;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setFace(String face) {
                    this.face = face;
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

                public void setUsername(String username) {
                    this.username = username;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
                }

                public void setQuestion_fee(int question_fee) {
                    this.question_fee = question_fee;
                }

                public void setAllow_question(int allow_question) {
                    this.allow_question = allow_question;
                }

                public void setAllow_hided(int allow_hided) {
                    this.allow_hided = allow_hided;
                }

                public void setAllow_asked(int allow_asked) {
                    this.allow_asked = allow_asked;
                }

                public void setExpert_level_name(String expert_level_name) {
                    this.expert_level_name = expert_level_name;
                }

                public void setAllow_trial(int allow_trial) {
                    this.allow_trial = allow_trial;
                }

                public void setHasAttention(int hasAttention) {
                    this.hasAttention = hasAttention;
                }

                public void setHonor_medal(String honor_medal) {
                    this.honor_medal = honor_medal;
                }
            }
        }
    }
}
