/*
 * Holds a three-level tree of plain mutable objects. The outer bean, which also inherits whatever
 * BaseBean declares, carries a DataBean. That DataBean carries a total count and a list of
 * RowsBean entries, and each row carries scalar fields, a MainGuestBean, and lists of
 * ClassifysBean and GuestsBean. No method computes anything: each getter returns the field as
 * stored and each setter overwrites it, so a value reads back as null or 0 until its setter has
 * run. Callers walk the tree downward through getData, getRows and then a row's getters, and must
 * check for null at each step.
 */
package com.obtetix.mindcherish.bean.bean2.create;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

/**
 * Declares no constructor, so only the implicit no-argument one exists and a fresh instance starts
 * with data set to null. Nothing here overrides anything from BaseBean, so inherited members
 * behave exactly as BaseBean defines them.
 */
public class CreateActivityBean extends BaseBean {

    /**
     * Root of the payload tree. It stays null until setData is called, so getData().getRows() on a
     * fresh instance throws NullPointerException rather than yielding an empty result.
     */
    private DataBean data;


    /**
     * Returns the held DataBean by reference, not a copy, so calling setters on the result changes
     * this bean's contents directly.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole subtree in one step; the previous DataBean is simply dropped from this
     * bean, and passing null puts it back in its initial state.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups a count with the row list. Being a static nested class, it needs no enclosing
     * CreateActivityBean instance and can be built and filled on its own before being handed to
     * setData.
     */
    public static class DataBean {

        /**
         * Set independently of rows, and nothing here keeps it equal to rows.size(). A total of 25
         * next to a list of 10 rows is a state this class accepts, so code that pages or counts
         * must decide which of the two values it relies on.
         */
        private int total;

        /**
         * Null until setRows runs. An empty list and a null list are different states here, and
         * only the empty list can be iterated without a null check.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Hands back the stored list itself, so adding or removing entries through the result
         * alters this DataBean and any other holder of the same list.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Stores the caller's list reference as given, with no copy, null check or emptiness
         * check.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One entry of the rows list. The counts are ints that default to 0, while times, ids,
         * status and several flags are Strings that default to null, so an unset count and a real
         * zero read the same.
         */
        public static class RowsBean {
            private int access_amount;
            /**
             * The activity and entry time fields are all Strings. Nothing here parses or checks
             * them, so any text passes through unchanged, and comparing two of them compares text
             * rather than moments.
             */
            private String activity_end_time;
            private String activity_site;
            private String activity_start_time;
            private String activity_time;
            private String address;
            private String arctype;
            private int bad_amount;
            private String banner;
            /**
             * is_form is an int while is_linkman below is a String. Tests on is_form compare a
             * number that defaults to 0; tests on is_linkman need equals on a String that may be
             * null.
             */
            private int is_form;
            private int comment_amount;
            private String entry_end_time;
            private String entry_start_time;
            private int favorite_amount;
            private String guest_userids;
            /**
             * The row id is a String, unlike the int id in the nested ClassifysBean, so the two
             * cannot be compared or swapped without converting one side.
             */
            private String id;
            private String is_linkman;
            /**
             * Single guest reference kept apart from the guests list. Nothing in this class links
             * the two or keeps one in step with the other.
             */
            private MainGuestBean main_guest;
            private String main_sponsor;
            private String message_content;
            private String my_score;
            /**
             * An int here, so a row whose setter never ran reports 0, the same as a row explicitly
             * set to 0.
             */
            private int need_pay;
            private int payer_amount;
            private int score_amount;
            /**
             * Kept as text with no numeric parsing in this class; a caller doing arithmetic on it
             * must parse it and handle both null and non-numeric input.
             */
            private String share_ratio;
            private String status;
            private String summary;
            private String teaching_mode;
            private String title;
            private String type;
            private String archive_id;
            private String form_link;
            private String form_key;
            private String forms;
            /**
             * Null until setClassifys runs; each element is this file's own ClassifysBean type.
             */
            private List<ClassifysBean> classifys;
            private int good_amount;
            private String flag;
            /**
             * Null until setGuests runs; holds GuestsBean entries, which carry more fields than
             * the row's main_guest type.
             */
            private List<GuestsBean> guests;

            public int getAccess_amount() {
                return access_amount;
            }

            public void setAccess_amount(int access_amount) {
                this.access_amount = access_amount;
            }

            public int getBad_amount() {
                return bad_amount;
            }

            public void setBad_amount(int bad_amount) {
                this.bad_amount = bad_amount;
            }

            public String getActivity_end_time() {
                return activity_end_time;
            }

            public void setActivity_end_time(String activity_end_time) {
                this.activity_end_time = activity_end_time;
            }

            public String getActivity_site() {
                return activity_site;
            }

            public void setActivity_site(String activity_site) {
                this.activity_site = activity_site;
            }

            public String getActivity_start_time() {
                return activity_start_time;
            }

            public void setActivity_start_time(String activity_start_time) {
                this.activity_start_time = activity_start_time;
            }

            public String getActivity_time() {
                return activity_time;
            }

            public void setActivity_time(String activity_time) {
                this.activity_time = activity_time;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getArctype() {
                return arctype;
            }

            public void setArctype(String arctype) {
                this.arctype = arctype;
            }

            public String getBanner() {
                return banner;
            }

            public void setBanner(String banner) {
                this.banner = banner;
            }

            public int getComment_amount() {
                return comment_amount;
            }

            public void setComment_amount(int comment_amount) {
                this.comment_amount = comment_amount;
            }

            public String getEntry_end_time() {
                return entry_end_time;
            }

            public void setEntry_end_time(String entry_end_time) {
                this.entry_end_time = entry_end_time;
            }

            public String getEntry_start_time() {
                return entry_start_time;
            }

            public void setEntry_start_time(String entry_start_time) {
                this.entry_start_time = entry_start_time;
            }

            public int getFavorite_amount() {
                return favorite_amount;
            }

            public void setFavorite_amount(int favorite_amount) {
                this.favorite_amount = favorite_amount;
            }

            public String getGuest_userids() {
                return guest_userids;
            }

            public void setGuest_userids(String guest_userids) {
                this.guest_userids = guest_userids;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public MainGuestBean getMain_guest() {
                return main_guest;
            }

            public void setMain_guest(MainGuestBean main_guest) {
                this.main_guest = main_guest;
            }

            public String getMain_sponsor() {
                return main_sponsor;
            }

            public void setMain_sponsor(String main_sponsor) {
                this.main_sponsor = main_sponsor;
            }

            public String getMessage_content() {
                return message_content;
            }

            public void setMessage_content(String message_content) {
                this.message_content = message_content;
            }

            public String getMy_score() {
                return my_score;
            }

            public void setMy_score(String my_score) {
                this.my_score = my_score;
            }

            /**
             * Gives no way to tell an unset value from an explicit 0; both return 0.
             */
            public int getNeed_pay() {
                return need_pay;
            }

            public void setNeed_pay(int need_pay) {
                this.need_pay = need_pay;
            }

            public int getPayer_amount() {
                return payer_amount;
            }

            public void setPayer_amount(int payer_amount) {
                this.payer_amount = payer_amount;
            }

            public int getScore_amount() {
                return score_amount;
            }

            public void setScore_amount(int score_amount) {
                this.score_amount = score_amount;
            }

            public String getShare_ratio() {
                return share_ratio;
            }

            public void setShare_ratio(String share_ratio) {
                this.share_ratio = share_ratio;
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

            public String getTeaching_mode() {
                return teaching_mode;
            }

            public void setTeaching_mode(String teaching_mode) {
                this.teaching_mode = teaching_mode;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getIs_linkman() {
                return is_linkman;
            }

            public void setIs_linkman(String is_linkman) {
                this.is_linkman = is_linkman;
            }

            public int getIs_form() {
                return is_form;
            }

            public void setIs_form(int is_form) {
                this.is_form = is_form;
            }

            public String getArchive_id() {
                return archive_id;
            }

            public void setArchive_id(String archive_id) {
                this.archive_id = archive_id;
            }


            /**
             * Returns the stored list by reference, so edits through it change this row.
             */
            public List<ClassifysBean> getClassifys() {
                return classifys;
            }

            public void setClassifys(List<ClassifysBean> classifys) {
                this.classifys = classifys;
            }

            public int getGood_amount() {
                return good_amount;
            }

            public void setGood_amount(int good_amount) {
                this.good_amount = good_amount;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            /**
             * Same sharing rule as getClassifys: the list handed back is the one this row holds.
             */
            public List<GuestsBean> getGuests() {
                return guests;
            }

            public void setGuests(List<GuestsBean> guests) {
                this.guests = guests;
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

            public String getForms() {
                return forms;
            }

            public void setForms(String forms) {
                this.forms = forms;
            }

            public static class MainGuestBean {
            }

            /**
             * Pairs an int id with a name. It is a separate type from any ClassifysBean nested in
             * another bean, even one with identical fields, so instances cannot be passed between
             * them without copying field by field.
             */
            public static class ClassifysBean {

                /**
                 * Defaults to 0, so a category read before setId is indistinguishable from one
                 * whose id really is 0.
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
             * Describes one entry of the guests list. Its allow_* fields and hasAttention are ints
             * defaulting to 0, while is_expert and is_official are Strings defaulting to null, so
             * the two groups of flags are tested in different ways.
             */
            public static class GuestsBean {
                private int allow_asked;
                private String accid;
                private int allow_hided;
                private int allow_trial;
                private int allow_question;
                private String company;
                private String face;
                /**
                 * Spelled in camelCase, with accessors getHasAttention and setHasAttention, unlike
                 * the snake_case names around it. A search for an underscored form will miss it.
                 */
                private int hasAttention;
                private String expert_level_name;
                private String honor_medal;
                /**
                 * A String id, compared with equals rather than ==, and null until setId runs.
                 */
                private String id;
                private String is_expert;
                private String is_official;
                private String nickname;
                private String position;
                /**
                 * Kept as a String, so any fee arithmetic needs parsing by the caller, who must
                 * allow for null and for text that is not a number.
                 */
                private String question_fee;
                private String username;

                public int getAllow_asked() {
                    return allow_asked;
                }

                public void setAllow_asked(int allow_asked) {
                    this.allow_asked = allow_asked;
                }

                public String getAccid() {
                    return accid;
                }

                public void setAccid(String accid) {
                    this.accid = accid;
                }

                public int getAllow_hided() {
                    return allow_hided;
                }

                public void setAllow_hided(int allow_hided) {
                    this.allow_hided = allow_hided;
                }

                public int getAllow_trial() {
                    return allow_trial;
                }

                public void setAllow_trial(int allow_trial) {
                    this.allow_trial = allow_trial;
                }

                public int getAllow_question() {
                    return allow_question;
                }

                public void setAllow_question(int allow_question) {
                    this.allow_question = allow_question;
                }

                public String getCompany() {
                    return company;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

                public String getFace() {
                    return face;
                }

                public void setFace(String face) {
                    this.face = face;
                }

                public int getHasAttention() {
                    return hasAttention;
                }

                public void setHasAttention(int hasAttention) {
                    this.hasAttention = hasAttention;
                }

                public String getExpert_level_name() {
                    return expert_level_name;
                }

                public void setExpert_level_name(String expert_level_name) {
                    this.expert_level_name = expert_level_name;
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

                public void setUsername(String username) {
                    this.username = username;
                }
            }
        }
    }
}
