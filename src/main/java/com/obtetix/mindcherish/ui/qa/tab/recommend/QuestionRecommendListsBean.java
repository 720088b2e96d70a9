/*
 * Models one recommended-question list response as a tree of plain value objects. The root holds
 * code, sid, msg, md5 and a DataBean; DataBean holds a total and a list of Rows; each Rows wraps
 * one Content; and Content links to people (Questioner, Expert, UserBean), tags (Classifys,
 * PositiveItems), a CircleBean, an Answer, a TimeQuestionInfo and a Score. No method computes,
 * checks or converts anything: each getter returns the field as last set and each setter
 * overwrites it, so the tree holds exactly what its caller put in. Until set, object and list
 * fields are null and number fields are 0 or 0.0, so readers need a null check at every level they
 * step through. Every type implements Serializable, so the tree can go through Java serialization
 * as long as every object actually reachable from it is serializable too.
 */
package com.obtetix.mindcherish.ui.qa.tab.recommend;

import com.obtetix.mindcherish.bean.entity.ImageCircleEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Root object whose code, sid, msg, md5 and data are independent fields. Nothing here ties any
 * value of code or msg to whether data is present, so readers of getData() must handle null
 * whatever code holds. No serialVersionUID is declared here or in the nested classes, so Java
 * derives one from each class's shape. Adding, removing or retyping a field changes that value,
 * and bytes written before the change then fail to read back with InvalidClassException.
 */
public class QuestionRecommendListsBean implements Serializable {

    /**
     * An int, so an unset code reads 0 and cannot be told apart from a code of 0 that was set. For
     * example, a fresh bean and one after setCode(0) both return 0 from getCode().
     */
    private int code;
    /**
     * Null until setSid is called; getSid hands back that same reference, so callers comparing it
     * should use equals and allow for null.
     */
    private String sid;
    private String msg;
    /**
     * The only link from the root to the listed items. On a bean whose data was never set,
     * getData().getRows() throws NullPointerException.
     */
    private DataBean data;
    /**
     * Stored as given; nothing in these classes computes it, checks it or compares it against the
     * rest of the object.
     */
    private String md5;


    public int getCode() {
        return code;
    }

    public String getSid() {
        return sid;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the held DataBean itself rather than a copy, so changes made through the returned
     * object, such as setRows on it, show up in this bean too.
     */
    public DataBean getData() {
        return data;
    }

    public String getMd5() {
        return md5;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Replaces the whole subtree in one step; the previous DataBean is left unchanged and stays
     * reachable by anyone still holding it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * Questioner is a non-static inner class, so each instance needs an enclosing
     * QuestionRecommendListsBean to be created, as in outer.new Questioner(), and keeps a hidden
     * reference to it. Serializing a Questioner therefore also writes that enclosing bean with all
     * its data. Content is a static class with no enclosing bean of its own, so its questioner
     * must be built against some root instance elsewhere.
     */
    public class Questioner implements Serializable {

        private String id;
        private String nickname;
        private String username;
        private String face;
        private String honor_medal;
        /**
         * Held as an int here, while Expert keeps question_fee as a float and UserBean keeps it as
         * a String. Moving a value between them needs a conversion: an Expert fee of 9.9f cast to
         * int becomes 9, and a UserBean fee of "9" needs Integer.parseInt to become 9.
         */
        private int question_fee;
        private String company;
        private String position;
        /**
         * An int here but a String in UserBean, so a check written against one type cannot be
         * reused on the other without conversion.
         */
        private int hasAttention;
        /**
         * The allow_ fields are raw ints with no range check; any int is stored, and an unset one
         * reads 0.
         */
        private int allow_asked;
        private int allow_hided;
        private int allow_question;
        private int allow_trial;
        /**
         * Unlike the int allow_ fields, is_official and is_expert are Strings. Tests on them must
         * compare text with equals and cope with null, which they hold until set.
         */
        private String is_official;
        private String expert_level_name;
        private String is_expert;
        private String accid;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUsername() {
            return username;
        }

        public String getFace() {
            return face;
        }

        public String getHonor_medal() {
            return honor_medal;
        }

        public int getQuestion_fee() {
            return question_fee;
        }

        public String getCompany() {
            return company;
        }

        public String getPosition() {
            return position;
        }

        public int getHasAttention() {
            return hasAttention;
        }

        public int getAllow_asked() {
            return allow_asked;
        }

        public int getAllow_hided() {
            return allow_hided;
        }

        public int getAllow_question() {
            return allow_question;
        }

        public int getAllow_trial() {
            return allow_trial;
        }

        public String getIs_official() {
            return is_official;
        }

        public String getExpert_level_name() {
            return expert_level_name;
        }

        public String getIs_expert() {
            return is_expert;
        }

        public String getAccid() {
            return accid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public void setHonor_medal(String honor_medal) {
            this.honor_medal = honor_medal;
        }

        public void setQuestion_fee(int question_fee) {
            this.question_fee = question_fee;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setHasAttention(int hasAttention) {
            this.hasAttention = hasAttention;
        }

        public void setAllow_asked(int allow_asked) {
            this.allow_asked = allow_asked;
        }

        public void setAllow_hided(int allow_hided) {
            this.allow_hided = allow_hided;
        }

        public void setAllow_question(int allow_question) {
            this.allow_question = allow_question;
        }

        public void setAllow_trial(int allow_trial) {
            this.allow_trial = allow_trial;
        }

        public void setIs_official(String is_official) {
            this.is_official = is_official;
        }

        public void setExpert_level_name(String expert_level_name) {
            this.expert_level_name = expert_level_name;

        }

        public void setIs_expert(String is_expert) {
            this.is_expert = is_expert;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }
    }

    /**
     * Another non-static inner class, so it also needs an enclosing root bean to be created and
     * carries a reference to it when serialized. Its id is an int, unlike CircleBean's String id,
     * so only whole numbers in int range can be held. Content keeps these in a typed
     * List<Classifys>, while UserBean keeps its classifys as List<?>.
     */
    public class Classifys implements Serializable {
        /**
         * id : 102
         * name : 天使投资
         */

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A non-static inner class, created only against an enclosing root bean. Content also keeps
     * good_amount and bad_amount as plain ints, and nothing links them to good and bad here. For
     * example, setGood(5) on the Score leaves Content.getGood_amount() at whatever it held.
     */
    public class Score implements Serializable {
        private int good;
        private int bad;

        public int getGood() {
            return good;
        }

        public void setGood(int good) {
            this.good = good;
        }

        public int getBad() {
            return bad;
        }

        public void setBad(int bad) {
            this.bad = bad;
        }
    }

    /**
     * A static nested class, so it can be created on its own with new DataBean() and needs no root
     * instance. total and rows are set separately and never compared, so total need not equal
     * rows.size(). A DataBean with total 40 and ten rows is as valid to this code as one with
     * total 10.
     */
    public static class DataBean implements Serializable {

        private int total;
        /**
         * Null until setRows is called. There is no empty-list default, so iterating getRows() on
         * a fresh DataBean throws NullPointerException.
         */
        private List<Rows> rows;

        public int getTotal() {
            return total;
        }

        /**
         * Returns the stored list itself, so adding or removing through it changes this DataBean's
         * rows directly.
         */
        public List<Rows> getRows() {
            return rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes the caller makes
         * to that list show up here.
         */
        public void setRows(List<Rows> rows) {
            this.rows = rows;
        }

        /**
         * One entry of the list, static so it needs no outer instance. It wraps a single Content
         * and keeps its own archive_id and create_at. These are separate fields from Content's
         * fields of the same names, and setting one pair never updates the other.
         */
        public static class Rows implements Serializable {

            /**
             * Ids here are Strings, so using one as a number needs parsing. Integer.parseInt("12")
             * gives 12, while a non-numeric or null value makes parseInt throw
             * NumberFormatException.
             */
            private String id;
            private String content_id;
            private String archive_id;
            private String create_at;
            /**
             * Kept as free text with no set of allowed values enforced, so any string, or null,
             * can be stored and read back.
             */
            private String list_style;
            private String tops_type;
            /**
             * Null until setContent is called, so check getContent() before reading any field of
             * the wrapped item.
             */
            private Content content;

            public String getId() {
                return id;
            }

            public String getContent_id() {
                return content_id;
            }

            public String getArchive_id() {
                return archive_id;
            }

            public String getCreate_at() {
                return create_at;
            }

            public String getList_style() {
                return list_style;
            }

            public String getTops_type() {
                return tops_type;
            }

            public Content getContent() {
                return content;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setContent_id(String content_id) {
                this.content_id = content_id;
            }

            public void setArchive_id(String archive_id) {
                this.archive_id = archive_id;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public void setList_style(String list_style) {
                this.list_style = list_style;
            }

            public void setTops_type(String tops_type) {
                this.tops_type = tops_type;
            }

            public void setContent(Content content) {
                this.content = content;
            }

            /**
             * Static holder of one item's details. It mixes int and String for similar counts, so
             * check each field's type before doing arithmetic. For example, access_amount is an
             * int that can be incremented directly, while addition_amount is a String that must be
             * parsed first. All its object and list fields start null.
             */
            public static class Content implements Serializable {

                private String id;
                private String title;
                private String summary;
                private String ids;
                private String type;
                private String name;
                private String extra;
                private String flag;
                private String remind_time;
                private String date;
                private String cover;
                /**
                 * The declared type is the non-static inner Questioner, so a value for this field
                 * must be created from some root bean instance, for example root.new Questioner().
                 * Serializing this Content then also writes that root bean through the
                 * Questioner's hidden reference.
                 */
                private Questioner questioner;
                /**
                 * An int fee, unlike Expert's float question_fee, so fractional amounts cannot be
                 * kept here.
                 */
                private int fee;
                private int allow_trial;
                /**
                 * The access, comment and award counts are ints that default to 0, so to readers
                 * an unset count and a real 0 look the same.
                 */
                private int access_amount;
                private int comment_amount;
                private int award_amount;
                /**
                 * A String among int counts, so Integer.parseInt is needed before adding it to
                 * anything. For example, "3" becomes 3, and null or non-digit text throws
                 * NumberFormatException.
                 */
                private String addition_amount;
                /**
                 * A list of ImageCircleEntity objects, null until set. Java serialization of this
                 * Content succeeds only if the list object and every element are serializable.
                 */
                private List<ImageCircleEntity> images;
                private Expert expert;
                /**
                 * Holds a list of UserBean and is null until set. An empty list and null are
                 * different states to a reader that calls size().
                 */
                private List<UserBean> user;
                private List<Classifys> classifys;
                private String answer_id;
                private String answer_date;
                private String is_hide;
                /**
                 * is_free and need_pay are ints, while is_hide, is_public and is_refuse are
                 * Strings, so tests on these fields differ: the int ones read 0 when unset and the
                 * String ones read null.
                 */
                private int is_free;
                private String fixed_index;
                private String fixed_position;
                private int need_pay;
                private int good_amount;
                private int bad_amount;
                /**
                 * A Score object kept separately from good_amount and bad_amount and from
                 * my_score, which is a String; no code here derives any of these from another.
                 */
                private Score score;
                private int get_fee;
                private String expert_hide;
                private String latest_at;
                private int favorite_amount;
                private String my_score;
                /**
                 * A list of PositiveItems, each holding an amount and a text; null until set.
                 */
                private List<PositiveItems> positive_items;
                private String sign_text;
                private String pid;
                /**
                 * A single CircleBean, null until set. Its id is a String even though Classifys
                 * ids are ints.
                 */
                private CircleBean circle;

                /**
                 * These fields are all Strings except can_ask_again, which is an int. None is
                 * checked against another, so refuse_reason can hold text while is_refuse is null.
                 */
                private String is_public;
                private String is_refuse;
                private String refuse_time;
                private String refuse_reason;
                private int can_ask_again;
                private String arctype;
                private String role;

                /**
                 * A list of plain Strings rather than nested objects, null until set.
                 */
                private List<String> childs_question;
                /**
                 * This Answer object is kept apart from answer_id and answer_date on this Content.
                 * Nothing copies between them, so Answer.getDate() and getAnswer_date() can hold
                 * different values.
                 */
                private Answer answer;
                /**
                 * Null until set; a TimeQuestionInfo keeps its own geted_amount and answer_amount
                 * as Strings.
                 */
                private TimeQuestionInfo time_question_info;

                /**
                 * visiter_amount and trial_amount are ints, while custom_amount next to them is a
                 * String, so any sum across them needs custom_amount parsed first.
                 */
                private int visiter_amount;
                private int trial_amount;
                private String custom_amount;
                private String status;
                /**
                 * These share names with fields on the enclosing Rows but are stored separately,
                 * so setArchive_id here leaves Rows.getArchive_id() unchanged.
                 */
                private String archive_id;
                private String create_at;
                /**
                 * extra_image and thumb are single Strings, separate from cover and from the
                 * images list; setting one does not fill the others.
                 */
                private String extra_image;
                private String thumb;


                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getSummary() {
                    return summary;
                }

                public String getIds() {
                    return ids;
                }

                public String getType() {
                    return type;
                }

                public String getName() {
                    return name;
                }

                public String getExtra() {
                    return extra;
                }

                public String getFlag() {
                    return flag;
                }

                public String getRemind_time() {
                    return remind_time;
                }

                public String getDate() {
                    return date;
                }

                public String getCover() {
                    return cover;
                }

                public Questioner getQuestioner() {
                    return questioner;
                }

                public int getFee() {
                    return fee;
                }

                public int getAllow_trial() {
                    return allow_trial;
                }

                public int getAccess_amount() {
                    return access_amount;
                }

                public int getComment_amount() {
                    return comment_amount;
                }

                public int getAward_amount() {
                    return award_amount;
                }

                public String getAddition_amount() {
                    return addition_amount;
                }

                public Expert getExpert() {
                    return expert;
                }

                public List<UserBean> getUser() {
                    return user;
                }

                public List<Classifys> getClassifys() {
                    return classifys;
                }

                /**
                 * Returns the live list, so adding an image through it changes this Content.
                 */
                public List<ImageCircleEntity> getImages() {
                    return images;
                }


                public void setId(String id) {
                    this.id = id;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                public void setIds(String ids) {
                    this.ids = ids;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setExtra(String extra) {
                    this.extra = extra;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public void setRemind_time(String remind_time) {
                    this.remind_time = remind_time;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public void setQuestioner(Questioner questioner) {
                    this.questioner = questioner;
                }

                public void setFee(int fee) {
                    this.fee = fee;
                }

                public void setAllow_trial(int allow_trial) {
                    this.allow_trial = allow_trial;
                }

                public void setAccess_amount(int access_amount) {
                    this.access_amount = access_amount;
                }

                public void setComment_amount(int comment_amount) {
                    this.comment_amount = comment_amount;
                }

                public void setAward_amount(int award_amount) {
                    this.award_amount = award_amount;
                }

                public void setAddition_amount(String addition_amount) {
                    this.addition_amount = addition_amount;
                }

                public void setExpert(Expert expert) {
                    this.expert = expert;
                }

                public void setUser(List<UserBean> user) {
                    this.user = user;
                }

                public void setClassifys(List<Classifys> classifys) {
                    this.classifys = classifys;
                }

                public void setImages(List<ImageCircleEntity> images) {
                    this.images = images;
                }

                public String getAnswer_id() {
                    return answer_id;
                }

                public void setAnswer_id(String answer_id) {
                    this.answer_id = answer_id;
                }

                public String getAnswer_date() {
                    return answer_date;
                }

                public void setAnswer_date(String answer_date) {
                    this.answer_date = answer_date;
                }

                public String getIs_hide() {
                    return is_hide;
                }

                public void setIs_hide(String is_hide) {
                    this.is_hide = is_hide;
                }

                public int getIs_free() {
                    return is_free;
                }

                public void setIs_free(int is_free) {
                    this.is_free = is_free;
                }

                public String getFixed_index() {
                    return fixed_index;
                }

                public void setFixed_index(String fixed_index) {
                    this.fixed_index = fixed_index;
                }

                public String getFixed_position() {
                    return fixed_position;
                }

                public void setFixed_position(String fixed_position) {
                    this.fixed_position = fixed_position;
                }

                public int getNeed_pay() {
                    return need_pay;
                }

                public void setNeed_pay(int need_pay) {
                    this.need_pay = need_pay;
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

                public Score getScore() {
                    return score;
                }

                public void setScore(Score score) {
                    this.score = score;
                }

                public int getGet_fee() {
                    return get_fee;
                }

                public void setGet_fee(int get_fee) {
                    this.get_fee = get_fee;
                }

                public String getExpert_hide() {
                    return expert_hide;
                }

                public void setExpert_hide(String expert_hide) {
                    this.expert_hide = expert_hide;
                }

                public String getLatest_at() {
                    return latest_at;
                }

                public void setLatest_at(String latest_at) {
                    this.latest_at = latest_at;
                }

                public int getFavorite_amount() {
                    return favorite_amount;
                }

                public void setFavorite_amount(int favorite_amount) {
                    this.favorite_amount = favorite_amount;
                }

                public String getMy_score() {
                    return my_score;
                }

                public void setMy_score(String my_score) {
                    this.my_score = my_score;
                }

                public List<PositiveItems> getPositive_items() {
                    return positive_items;
                }

                public void setPositive_items(List<PositiveItems> positive_items) {
                    this.positive_items = positive_items;
                }

                public String getSign_text() {
                    return sign_text;
                }

                public void setSign_text(String sign_text) {
                    this.sign_text = sign_text;
                }

                public String getPid() {
                    return pid;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public CircleBean getCircle() {
                    return circle;
                }

                public void setCircle(CircleBean circle) {
                    this.circle = circle;
                }


                public String getIs_public() {
                    return is_public;
                }

                public void setIs_public(String is_public) {
                    this.is_public = is_public;
                }

                public String getIs_refuse() {
                    return is_refuse;
                }

                public void setIs_refuse(String is_refuse) {
                    this.is_refuse = is_refuse;
                }

                public String getRefuse_time() {
                    return refuse_time;
                }

                public void setRefuse_time(String refuse_time) {
                    this.refuse_time = refuse_time;
                }

                public String getRefuse_reason() {
                    return refuse_reason;
                }

                public void setRefuse_reason(String refuse_reason) {
                    this.refuse_reason = refuse_reason;
                }

                public int getCan_ask_again() {
                    return can_ask_again;
                }

                public void setCan_ask_again(int can_ask_again) {
                    this.can_ask_again = can_ask_again;
                }

                public String getArctype() {
                    return arctype;
                }

                public void setArctype(String arctype) {
                    this.arctype = arctype;
                }

                public String getRole() {
                    return role;
                }

                public void setRole(String role) {
                    this.role = role;
                }

                public List<String> getChilds_question() {
                    return childs_question;
                }

                public void setChilds_question(List<String> childs_question) {
                    this.childs_question = childs_question;
                }

                public Answer getAnswer() {
                    return answer;
                }

                public void setAnswer(Answer answer) {
                    this.answer = answer;
                }

                public TimeQuestionInfo getTime_question_info() {
                    return time_question_info;
                }

                public void setTime_question_info(TimeQuestionInfo time_question_info) {
                    this.time_question_info = time_question_info;
                }


                public int getVisiter_amount() {
                    return visiter_amount;
                }

                public void setVisiter_amount(int visiter_amount) {
                    this.visiter_amount = visiter_amount;
                }

                public int getTrial_amount() {
                    return trial_amount;
                }

                public void setTrial_amount(int trial_amount) {
                    this.trial_amount = trial_amount;
                }

                public String getCustom_amount() {
                    return custom_amount;
                }

                public void setCustom_amount(String custom_amount) {
                    this.custom_amount = custom_amount;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getArchive_id() {
                    return archive_id;
                }

                public void setArchive_id(String archive_id) {
                    this.archive_id = archive_id;
                }

                public String getCreate_at() {
                    return create_at;
                }

                public void setCreate_at(String create_at) {
                    this.create_at = create_at;
                }

                public String getExtra_image() {
                    return extra_image;
                }

                public void setExtra_image(String extra_image) {
                    this.extra_image = extra_image;
                }

                public String getThumb() {
                    return thumb;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                /**
                 * Static, so it can be created without an outer instance. amount is an int, so a
                 * fractional amount cannot be held and an unset one reads 0.
                 */
                public static class PositiveItems implements Serializable {
                    /**
                     * amount : 20
                     * text : 谈话不抽水
                     */

                    private int amount;
                    private String text;

                    public int getAmount() {
                        return amount;
                    }

                    public String getText() {
                        return text;
                    }

                    public void setAmount(int amount) {
                        this.amount = amount;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }
                }

                /**
                 * A static person record used in Content's user list. It shares many field names
                 * with Questioner and Expert, but here question_fee, hasAttention and the three
                 * amount fields are Strings while the allow_ fields stay ints. Values copied
                 * between these classes therefore need per-field conversion.
                 */
                public static class UserBean implements Serializable {

                    private String id;
                    private String nickname;
                    private String username;
                    private String face;
                    private String honor_medal;
                    /**
                     * A String fee; compare it with Questioner's int fee and Expert's float fee
                     * before moving values between them.
                     */
                    private String question_fee;
                    private String company;
                    private String position;
                    private String hasAttention;
                    /**
                     * Counts held as Strings, so parse before doing arithmetic:
                     * Integer.parseInt("7") + 1 gives 8, while "7" + 1 concatenates to "71".
                     */
                    private String answer_amount;
                    private String fans_amount;
                    private String geted_amount;
                    private int allow_asked;
                    private int allow_hided;
                    private int allow_question;
                    private int allow_trial;
                    private String is_official;
                    private String expert_level_name;
                    private String is_expert;
                    private String accid;
                    /**
                     * Elements of unknown type: reading one as a Classifys needs a cast, which
                     * throws ClassCastException if the element is something else.
                     */
                    private List<?> classifys;

                    public String getId() {
                        return id;
                    }

                    public String getNickname() {
                        return nickname;
                    }

                    public String getUsername() {
                        return username;
                    }

                    public String getFace() {
                        return face;
                    }

                    public String getHonor_medal() {
                        return honor_medal;
                    }

                    public String getQuestion_fee() {
                        return question_fee;
                    }

                    public String getCompany() {
                        return company;
                    }

                    public String getPosition() {
                        return position;
                    }

                    public String getHasAttention() {
                        return hasAttention;
                    }

                    public String getAnswer_amount() {
                        return answer_amount;
                    }

                    public String getFans_amount() {
                        return fans_amount;
                    }

                    public String getGeted_amount() {
                        return geted_amount;
                    }

                    public int getAllow_asked() {
                        return allow_asked;
                    }

                    public int getAllow_hided() {
                        return allow_hided;
                    }

                    public int getAllow_question() {
                        return allow_question;
                    }

                    public int getAllow_trial() {
                        return allow_trial;
                    }

                    public String getIs_official() {
                        return is_official;
                    }

                    public String getExpert_level_name() {
                        return expert_level_name;
                    }

                    public String getIs_expert() {
                        return is_expert;
                    }

                    public String getAccid() {
                        return accid;
                    }

                    /**
                     * Returns List<?>, so callers cannot add any element through it except null.
                     * To change the contents, build a new list and pass it to setClassifys.
                     */
                    public List<?> getClassifys() {
                        return classifys;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setNickname(String nickname) {
                        this.nickname = nickname;
                    }

                    public void setUsername(String username) {
                        this.username = username;
                    }

                    public void setFace(String face) {
                        this.face = face;
                    }

                    public void setHonor_medal(String honor_medal) {
                        this.honor_medal = honor_medal;
                    }

                    public void setQuestion_fee(String question_fee) {
                        this.question_fee = question_fee;
                    }

                    public void setCompany(String company) {
                        this.company = company;
                    }

                    public void setPosition(String position) {
                        this.position = position;
                    }

                    public void setHasAttention(String hasAttention) {
                        this.hasAttention = hasAttention;
                    }

                    public void setAnswer_amount(String answer_amount) {
                        this.answer_amount = answer_amount;
                    }

                    public void setFans_amount(String fans_amount) {
                        this.fans_amount = fans_amount;
                    }

                    public void setGeted_amount(String geted_amount) {
                        this.geted_amount = geted_amount;
                    }

                    public void setAllow_asked(int allow_asked) {
                        this.allow_asked = allow_asked;
                    }

                    public void setAllow_hided(int allow_hided) {
                        this.allow_hided = allow_hided;
                    }

                    public void setAllow_question(int allow_question) {
                        this.allow_question = allow_question;
                    }

                    public void setAllow_trial(int allow_trial) {
                        this.allow_trial = allow_trial;
                    }

                    public void setIs_official(String is_official) {
                        this.is_official = is_official;
                    }

                    public void setExpert_level_name(String expert_level_name) {
                        this.expert_level_name = expert_level_name;
                    }

                    public void setIs_expert(String is_expert) {
                        this.is_expert = is_expert;
                    }

                    public void setAccid(String accid) {
                        this.accid = accid;
                    }

                    public void setClassifys(List<?> classifys) {
                        this.classifys = classifys;
                    }
                }

                /**
                 * A static record for the expert on a Content. Its fields match Questioner's,
                 * except that question_fee is a float here.
                 */
                public static class Expert implements Serializable {

                    private String id;
                    private String nickname;
                    private String username;
                    private String face;
                    private String honor_medal;
                    /**
                     * A float, so decimal fees are stored approximately. For example, 0.1f is not
                     * exactly 0.1, so round or format before showing or comparing amounts.
                     */
                    private float question_fee;
                    private String company;
                    private String position;
                    private int hasAttention;
                    private int allow_asked;
                    private int allow_hided;
                    private int allow_question;
                    private int allow_trial;
                    private String is_official;
                    private String expert_level_name;
                    private String is_expert;
                    private String accid;

                    public String getId() {
                        return id;
                    }

                    public String getNickname() {
                        return nickname;
                    }

                    public String getUsername() {
                        return username;
                    }

                    public String getFace() {
                        return face;
                    }

                    public String getHonor_medal() {
                        return honor_medal;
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

                    public int getHasAttention() {
                        return hasAttention;
                    }

                    public int getAllow_asked() {
                        return allow_asked;
                    }

                    public int getAllow_hided() {
                        return allow_hided;
                    }

                    public int getAllow_question() {
                        return allow_question;
                    }

                    public int getAllow_trial() {
                        return allow_trial;
                    }

                    public String getIs_official() {
                        return is_official;
                    }

                    public String getExpert_level_name() {
                        return expert_level_name;
                    }

                    public String getIs_expert() {
                        return is_expert;
                    }

                    public String getAccid() {
                        return accid;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setNickname(String nickname) {
                        this.nickname = nickname;
                    }

                    public void setUsername(String username) {
                        this.username = username;
                    }

                    public void setFace(String face) {
                        this.face = face;
                    }

                    public void setHonor_medal(String honor_medal) {
                        this.honor_medal = honor_medal;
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

                    public void setHasAttention(int hasAttention) {
                        this.hasAttention = hasAttention;
                    }

                    public void setAllow_asked(int allow_asked) {
                        this.allow_asked = allow_asked;
                    }

                    public void setAllow_hided(int allow_hided) {
                        this.allow_hided = allow_hided;
                    }

                    public void setAllow_question(int allow_question) {
                        this.allow_question = allow_question;
                    }

                    public void setAllow_trial(int allow_trial) {
                        this.allow_trial = allow_trial;
                    }

                    public void setIs_official(String is_official) {
                        this.is_official = is_official;
                    }

                    public void setExpert_level_name(String expert_level_name) {
                        this.expert_level_name = expert_level_name;
                    }

                    public void setIs_expert(String is_expert) {
                        this.is_expert = is_expert;
                    }

                    public void setAccid(String accid) {
                        this.accid = accid;
                    }
                }

                /**
                 * Static. Its id is a String, so a numeric use must parse it first; for example,
                 * Integer.parseInt("12") gives 12.
                 */
                public static class CircleBean implements Serializable {
                    /**
                     * id : 30
                     * name : 圈管泥沼
                     */

                    private String id;
                    private String name;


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
                }

                /**
                 * Static, and every field, the flags included, is a String with no check on its
                 * contents.
                 */
                public static class Answer implements Serializable {
                    private String content_flag;
                    private String date;
                    /**
                     * Text rather than a number, so use Integer.parseInt before measuring or
                     * comparing it: "45" gives 45, and null or non-digit text throws
                     * NumberFormatException.
                     */
                    private String length;
                    private String is_hide;
                    /**
                     * is_voice and is_hide are text flags, null until set. Readers should call
                     * equals on a constant with the field as the argument, rather than calling
                     * methods on the field itself.
                     */
                    private String is_voice;

                    public String getContent_flag() {
                        return content_flag;
                    }

                    public void setContent_flag(String content_flag) {
                        this.content_flag = content_flag;
                    }

                    public String getDate() {
                        return date;
                    }

                    public void setDate(String date) {
                        this.date = date;
                    }

                    public String getLength() {
                        return length;
                    }

                    public void setLength(String length) {
                        this.length = length;
                    }

                    public String getIs_hide() {
                        return is_hide;
                    }

                    public void setIs_hide(String is_hide) {
                        this.is_hide = is_hide;
                    }

                    public String getIs_voice() {
                        return is_voice;
                    }

                    public void setIs_voice(String is_voice) {
                        this.is_voice = is_voice;
                    }
                }

                /**
                 * Static. begin_at and end_at are Strings, and nothing here orders or checks them.
                 * Comparing them as text follows character order, not number size:
                 * "10".compareTo("9") is negative, so such comparisons give time order only when
                 * both strings share one fixed-width format.
                 */
                public static class TimeQuestionInfo implements Serializable {
                    private String id;
                    private String title;
                    private String begin_at;
                    private String end_at;
                    /**
                     * Amounts held as Strings, as in UserBean, so parse them before doing
                     * arithmetic.
                     */
                    private String geted_amount;
                    private String answer_amount;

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

                    public String getBegin_at() {
                        return begin_at;
                    }

                    public void setBegin_at(String begin_at) {
                        this.begin_at = begin_at;
                    }

                    public String getEnd_at() {
                        return end_at;
                    }

                    public void setEnd_at(String end_at) {
                        this.end_at = end_at;
                    }

                    public String getGeted_amount() {
                        return geted_amount;
                    }

                    public void setGeted_amount(String geted_amount) {
                        this.geted_amount = geted_amount;
                    }

                    public String getAnswer_amount() {
                        return answer_amount;
                    }

                    public void setAnswer_amount(String answer_amount) {
                        this.answer_amount = answer_amount;
                    }
                }
            }
        }
    }
}
