/*
 * Holds a response carrying a charge record: the code, msg, md5 and sid envelope wraps a DataBeanX
 * with an id, puoke_charge_id, amount, free, channel and a DetailBean. DetailBean in turn holds a
 * nested DataBean of question fields and a tags_id list of Integers. Every class is a plain
 * mutable holder that stores and returns references without copying or validation, and unset
 * fields stay null or zero.
 */
package com.obtetix.mindcherish.activity.questionanswer.bean;

import java.util.List;

public class WalletPayBean {
    private int code;
    private String msg;
    private String md5;
    private String sid;
    /**
     * Typed as DataBeanX, which is unrelated to DetailBean.DataBean further in.
     */
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMd5() {
        return md5;
    }

    public String getSid() {
        return sid;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private String id;
        private String puoke_charge_id;
        /**
         * amount and free are ints, so they cannot hold fractional values, whereas RowsBean in the
         * list bean stores its fee as a float.
         */
        private int amount;
        private int free;
        private String channel;
        private DetailBean detail;

        public String getId() {
            return id;
        }

        public String getPuoke_charge_id() {
            return puoke_charge_id;
        }

        public int getAmount() {
            return amount;
        }

        public int getFree() {
            return free;
        }

        public String getChannel() {
            return channel;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPuoke_charge_id(String puoke_charge_id) {
            this.puoke_charge_id = puoke_charge_id;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setFree(int free) {
            this.free = free;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public static class DetailBean {

            /**
             * Inside DetailBean the simple name DataBean resolves to the class nested below.
             */
            private DataBean data;
            /**
             * Holds boxed Integer elements; unboxing a null element to int throws
             * NullPointerException.
             */
            private List<Integer> tags_id;

            public DataBean getData() {
                return data;
            }

            public List<Integer> getTags_id() {
                return tags_id;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public void setTags_id(List<Integer> tags_id) {
                this.tags_id = tags_id;
            }

            public static class DataBean {

                /**
                 * expert_userid is a String while questioner_userid is an int, so comparing the
                 * two ids requires converting one of them.
                 */
                private String expert_userid;
                private int fee;
                /**
                 * is_hide and is_public are ints here but Strings on ExpertQuestionListsBean rows,
                 * so values cannot be copied between the two without conversion.
                 */
                private int is_hide;
                private int is_public;
                private int questioner_userid;
                private String title;

                public String getExpert_userid() {
                    return expert_userid;
                }

                public int getFee() {
                    return fee;
                }

                public int getIs_hide() {
                    return is_hide;
                }

                public int getIs_public() {
                    return is_public;
                }

                public int getQuestioner_userid() {
                    return questioner_userid;
                }

                public String getTitle() {
                    return title;
                }

                public void setExpert_userid(String expert_userid) {
                    this.expert_userid = expert_userid;
                }

                public void setFee(int fee) {
                    this.fee = fee;
                }

                public void setIs_hide(int is_hide) {
                    this.is_hide = is_hide;
                }

                public void setIs_public(int is_public) {
                    this.is_public = is_public;
                }

                public void setQuestioner_userid(int questioner_userid) {
                    this.questioner_userid = questioner_userid;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
