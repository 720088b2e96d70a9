/*
 * Models a JSON reply holding one circle post, in the shape Gson reads. The outer object holds one
 * data object, which nests an author, a circle_info object, and inside circle_info an owner and a
 * classifys list. Under Gson's default naming each Java field name is matched to the JSON key of
 * the same spelling, with one override for the super key, so the field names form the wire
 * contract. Nearly every scalar is kept as a String, so counts, flags, fees and times arrive
 * unparsed and callers convert them. The classes hold no logic: getters return what was stored,
 * and absent keys leave fields null.
 */
package com.obtetix.mindcherish.bean.bean2.circle;

import com.google.gson.annotations.SerializedName;
import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

/**
 * Top-level reply type. Whatever BaseBean declares is inherited, and Gson also fills superclass
 * fields, so one parse fills both levels; the only field declared here is data.
 */
public class CircleDynamicGetBean extends BaseBean {

    /**
     * Null when the reply has no data key or carries JSON null there, so callers must check it
     * before reaching into the nested beans.
     */
    private DataBean data;

    /**
     * Hands back the stored DataBean itself, not a copy, so edits made through the result are seen
     * by every other holder of this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference as is; passing null clears the post, and later getData calls then
     * return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One post record. Being static, it can be created without an enclosing CircleDynamicGetBean
     * instance, so Gson can build it as a plain object. Its values are of three kinds: strings,
     * nested beans (author, circle_info) and lists (audios, files, images).
     */
    public static class DataBean {

        /**
         * Every amount field here is a String. Gson reads a JSON number such as 12 into it as the
         * text "12" and a JSON boolean as "true" or "false". Arithmetic therefore needs
         * Integer.parseInt or similar, which throws on null and on non-numeric text.
         */
        private String access_amount;
        private String archive_id;
        /**
         * Parsed from the nested author object into AuthorBean. author_userid below is a separate
         * key, and nothing here checks that it matches author.id.
         */
        private AuthorBean author;
        private String author_userid;
        private String award_amount;
        private String bad_amount;
        private String circle_id;
        /**
         * Parsed from the nested circle_info object. It is the path to the circle's owner and
         * classifys, so it is the root of the deepest chain of null checks in this bean.
         */
        private CircleInfoBean circle_info;
        private String comment_amount;
        private String content;
        /**
         * Time values are kept as raw text. No parsing or validation happens in this class, so
         * whatever text the reply holds is stored unchanged and must be parsed by the caller.
         */
        private String create_at;
        private String edit_at;
        private String favorite_amount;

        private String free_view;

        /**
         * Unlike its neighbours, this name is camelCase, so the JSON key must be exactly
         * hasFavorite for Gson to fill it. Renaming the field to snake_case without a
         * SerializedName override would leave it null on every parse.
         */
        private String hasFavorite;
        private String id;
        /**
         * Flag-like values such as is_free, need_pay, visible_only and is_public are Strings, not
         * booleans. Tests must compare content with equals, because == compares object identity
         * and would not match equal text from the parser.
         */
        private String is_free;
        private String length;
        private String my_score;
        private String need_pay;
        /**
         * Fee held as text. Any conversion for display or payment must handle null, which is what
         * a missing key leaves here.
         */
        private String pay_fee;
        private String payer_amount;
        /**
         * Kept as whatever text the reply sends; this class defines no set of allowed values and
         * accepts any string.
         */
        private String status;
        private String summary;
        // "super" is a Java keyword, so the JSON key is mapped explicitly
        @SerializedName("super")
        private String superX;
        private String text_summary;
        private String title;
        private String type;
        private String unlock_scope;
        private String visible_only;
        /**
         * Declared as List<?>, so Gson has no element type to target and builds generic values:
         * JSON objects become maps, arrays become lists, strings stay String and numbers become
         * Double under default settings. Readers must check and cast each element.
         */
        private List<?> audios;
        /**
         * A single String, unlike files below. A JSON array or object under this key cannot fit a
         * String field, so Gson would throw during parsing rather than convert it.
         */
        private String filenames;
        /**
         * Same generic element handling as audios: with no element type given, each entry is built
         * from its JSON shape alone.
         */
        private List<?> files;
        private String flag;
        private String good_amount;
        private String has_message;
        /**
         * The element type is fixed to String, so each array entry is read as text. A null entry
         * stays null inside the list, and a missing key leaves the whole field null.
         */
        private List<String> images;
        private String is_public;

        /**
         * Returns the raw text. A null result means the key was absent or JSON null, which is not
         * the same as "0".
         */
        public String getAccess_amount() {
            return access_amount;
        }

        public void setAccess_amount(String access_amount) {
            this.access_amount = access_amount;
        }

        public String getArchive_id() {
            return archive_id;
        }

        public void setArchive_id(String archive_id) {
            this.archive_id = archive_id;
        }

        /**
         * Null when the reply had no author object, so chained calls such as
         * getAuthor().getNickname() need a null check on the first step.
         */
        public AuthorBean getAuthor() {
            return author;
        }

        public void setAuthor(AuthorBean author) {
            this.author = author;
        }

        public String getAuthor_userid() {
            return author_userid;
        }

        public void setAuthor_userid(String author_userid) {
            this.author_userid = author_userid;
        }

        public String getAward_amount() {
            return award_amount;
        }

        public void setAward_amount(String award_amount) {
            this.award_amount = award_amount;
        }

        public String getBad_amount() {
            return bad_amount;
        }

        public void setBad_amount(String bad_amount) {
            this.bad_amount = bad_amount;
        }

        public String getCircle_id() {
            return circle_id;
        }

        public void setCircle_id(String circle_id) {
            this.circle_id = circle_id;
        }

        /**
         * Null when circle_info was absent. Reaching the owner takes two steps, getCircle_info()
         * then getOwner(), and each step can be null.
         */
        public CircleInfoBean getCircle_info() {
            return circle_info;
        }

        public void setCircle_info(CircleInfoBean circle_info) {
            this.circle_info = circle_info;
        }

        public String getComment_amount() {
            return comment_amount;
        }

        public void setComment_amount(String comment_amount) {
            this.comment_amount = comment_amount;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public String getEdit_at() {
            return edit_at;
        }

        public void setEdit_at(String edit_at) {
            this.edit_at = edit_at;
        }

        public String getFavorite_amount() {
            return favorite_amount;
        }

        public void setFavorite_amount(String favorite_amount) {
            this.favorite_amount = favorite_amount;
        }

        public String getFree_view() {
            return free_view;
        }

        public void setFree_view(String free_view) {
            this.free_view = free_view;
        }

        /**
         * Returns text rather than a boolean. Callers decide which values count as set, using
         * equals on the string.
         */
        public String getHasFavorite() {
            return hasFavorite;
        }

        public void setHasFavorite(String hasFavorite) {
            this.hasFavorite = hasFavorite;
        }

        /**
         * The post id as text. Matching it against ids held in other beans must use equals, since
         * each parse creates its own String objects.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_free() {
            return is_free;
        }

        public void setIs_free(String is_free) {
            this.is_free = is_free;
        }

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public String getMy_score() {
            return my_score;
        }

        public void setMy_score(String my_score) {
            this.my_score = my_score;
        }

        public String getNeed_pay() {
            return need_pay;
        }

        public void setNeed_pay(String need_pay) {
            this.need_pay = need_pay;
        }

        public String getPay_fee() {
            return pay_fee;
        }

        public void setPay_fee(String pay_fee) {
            this.pay_fee = pay_fee;
        }

        public String getPayer_amount() {
            return payer_amount;
        }

        public void setPayer_amount(String payer_amount) {
            this.payer_amount = payer_amount;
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

        /**
         * Accessor named after the Java field, not the JSON key. Code that wants the super value
         * from the parsed reply reads it here.
         */
        public String getSuperX() {
            return superX;
        }

        public void setSuperX(String superX) {
            this.superX = superX;
        }

        public String getText_summary() {
            return text_summary;
        }

        public void setText_summary(String text_summary) {
            this.text_summary = text_summary;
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

        public String getUnlock_scope() {
            return unlock_scope;
        }

        public void setUnlock_scope(String unlock_scope) {
            this.unlock_scope = unlock_scope;
        }

        public String getVisible_only() {
            return visible_only;
        }

        public void setVisible_only(String visible_only) {
            this.visible_only = visible_only;
        }

        /**
         * Returns the list Gson built, not a copy. Because it is typed List<?>, callers can read
         * elements but cannot add anything other than null without an unchecked cast.
         */
        public List<?> getAudios() {
            return audios;
        }

        /**
         * Keeps the caller's list reference without copying, so later changes the caller makes to
         * that list show through this bean.
         */
        public void setAudios(List<?> audios) {
            this.audios = audios;
        }

        public String getFilenames() {
            return filenames;
        }

        public void setFilenames(String filenames) {
            this.filenames = filenames;
        }

        public List<?> getFiles() {
            return files;
        }

        public void setFiles(List<?> files) {
            this.files = files;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getGood_amount() {
            return good_amount;
        }

        public void setGood_amount(String good_amount) {
            this.good_amount = good_amount;
        }

        public String getHas_message() {
            return has_message;
        }

        public void setHas_message(String has_message) {
            this.has_message = has_message;
        }

        /**
         * Null when the key is absent, but empty when the array is []. Loops over the result
         * should guard against both cases.
         */
        public List<String> getImages() {
            return images;
        }

        /**
         * Stores the reference as given; the list is shared with the caller, not copied.
         */
        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getIs_public() {
            return is_public;
        }

        public void setIs_public(String is_public) {
            this.is_public = is_public;
        }

        /**
         * Profile of the poster, nested under author. Its fields match OwnerBean's one for one,
         * but the two are unrelated types, so one cannot be passed where the other is expected.
         * Display code that serves both must take the strings themselves or copy values across.
         */
        public static class AuthorBean {

            private String id;
            private String nickname;
            private String face;
            private String accid;
            private String honor_medal;
            private String position;
            /**
             * is_expert and is_official are text flags, not booleans. A JSON true arrives as the
             * string "true", and a JSON 1 arrives as "1".
             */
            private String is_expert;
            private String is_official;
            private String company;
            private String allow_trial;
            private String allow_asked;
            private String allow_question;
            private String allow_hided;
            /**
             * Fee kept as text; parse with null in mind, since a missing key leaves this field
             * null.
             */
            private String question_fee;
            private String expert_level_name;
            private String username;
            /**
             * camelCase again, like hasFavorite in DataBean, so the JSON key must be spelled
             * hasAttention exactly for this field to be filled.
             */
            private String hasAttention;

            /**
             * Returns the author's id text. Nothing links it to DataBean.author_userid except what
             * the reply itself sends.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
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

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getAllow_trial() {
                return allow_trial;
            }

            public void setAllow_trial(String allow_trial) {
                this.allow_trial = allow_trial;
            }

            public String getAllow_asked() {
                return allow_asked;
            }

            public void setAllow_asked(String allow_asked) {
                this.allow_asked = allow_asked;
            }

            public String getAllow_question() {
                return allow_question;
            }

            public void setAllow_question(String allow_question) {
                this.allow_question = allow_question;
            }

            public String getAllow_hided() {
                return allow_hided;
            }

            public void setAllow_hided(String allow_hided) {
                this.allow_hided = allow_hided;
            }

            public String getQuestion_fee() {
                return question_fee;
            }

            public void setQuestion_fee(String question_fee) {
                this.question_fee = question_fee;
            }

            public String getExpert_level_name() {
                return expert_level_name;
            }

            public void setExpert_level_name(String expert_level_name) {
                this.expert_level_name = expert_level_name;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getHasAttention() {
                return hasAttention;
            }

            public void setHasAttention(String hasAttention) {
                this.hasAttention = hasAttention;
            }
        }

        /**
         * The circle the post belongs to, as nested under circle_info. Apart from owner, baners
         * and classifys, every value is a String, including ratios, fees, counts and times, so no
         * number or date format is enforced when the reply is parsed.
         */
        public static class CircleInfoBean {

            private String id;
            private String archive_id;
            private String status;
            private String create_at;
            private String update_at;
            private String active_at;
            private String expire_at;
            private String name;
            private String recommend_id;
            /**
             * partners, extra, coupons and managers are plain Strings. Only JSON text, numbers,
             * booleans or null fit such a field; an array or object under any of these keys makes
             * Gson throw for the whole reply.
             */
            private String partners;
            private String summary;
            private String extra;
            private String owner_userid;
            private String owner_sort;
            private String great_amount;
            private String coupons;
            private String is_public;
            private String is_free;
            private String risk_level;
            private String is_searched;
            private String allow_dynamic;
            private String frozen_profit;
            private String dynamic_amount;
            private String follower_amount;
            /**
             * Ratios are held as text. Double.parseDouble throws NullPointerException on null and
             * NumberFormatException on non-numeric text, so both cases must be handled before any
             * math.
             */
            private String renew_ratio;
            private String is_official;
            private String share_ratio;
            private String cover;
            private String image;
            private String multi_tickets;
            private String need_pay;
            /**
             * The two minimum fee fields are independent strings. Nothing here ensures either one
             * is present or that they relate in any way.
             */
            private String min_ticket_fee;
            private String min_ticket_unit;
            private String min_original_fee;
            private String answer_amount;
            private String flag;
            private String managers;
            private String service_cycle;
            private String service_mode;
            private String auditee_amount;
            private String is_member;
            private String is_previewed;
            private String is_commented;
            private String question_amount;
            /**
             * Time values such as dynamic_at and deadline_at are stored unparsed, so comparing
             * them as strings only orders them correctly if the reply uses a fixed-width format.
             */
            private String dynamic_at;
            private String is_audit;
            private String question_mode;
            private String question_fee;
            private String self_ratio;
            private String role;
            private String settlement_mode;
            private String allow_speaker;
            private String pre_upgrade;
            private String deadline_at;
            /**
             * Nested OwnerBean, separate from owner_userid above. Nothing here keeps the two in
             * step.
             */
            private OwnerBean owner;
            /**
             * The field must stay spelled baners. With no SerializedName override, Gson fills it
             * only from a JSON key spelled the same way, and any other spelling leaves it null.
             */
            private List<?> baners;
            /**
             * Typed list, so each entry is built as a ClassifysBean. An empty array gives an empty
             * list, and a missing key leaves the field null.
             */
            private List<ClassifysBean> classifys;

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

            public String getActive_at() {
                return active_at;
            }

            public void setActive_at(String active_at) {
                this.active_at = active_at;
            }

            public String getExpire_at() {
                return expire_at;
            }

            public void setExpire_at(String expire_at) {
                this.expire_at = expire_at;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRecommend_id() {
                return recommend_id;
            }

            public void setRecommend_id(String recommend_id) {
                this.recommend_id = recommend_id;
            }

            public String getPartners() {
                return partners;
            }

            public void setPartners(String partners) {
                this.partners = partners;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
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

            public String getOwner_sort() {
                return owner_sort;
            }

            public void setOwner_sort(String owner_sort) {
                this.owner_sort = owner_sort;
            }

            public String getGreat_amount() {
                return great_amount;
            }

            public void setGreat_amount(String great_amount) {
                this.great_amount = great_amount;
            }

            public String getCoupons() {
                return coupons;
            }

            public void setCoupons(String coupons) {
                this.coupons = coupons;
            }

            public String getIs_public() {
                return is_public;
            }

            public void setIs_public(String is_public) {
                this.is_public = is_public;
            }

            public String getIs_free() {
                return is_free;
            }

            public void setIs_free(String is_free) {
                this.is_free = is_free;
            }

            public String getRisk_level() {
                return risk_level;
            }

            public void setRisk_level(String risk_level) {
                this.risk_level = risk_level;
            }

            public String getIs_searched() {
                return is_searched;
            }

            public void setIs_searched(String is_searched) {
                this.is_searched = is_searched;
            }

            public String getAllow_dynamic() {
                return allow_dynamic;
            }

            public void setAllow_dynamic(String allow_dynamic) {
                this.allow_dynamic = allow_dynamic;
            }

            public String getFrozen_profit() {
                return frozen_profit;
            }

            public void setFrozen_profit(String frozen_profit) {
                this.frozen_profit = frozen_profit;
            }

            public String getDynamic_amount() {
                return dynamic_amount;
            }

            public void setDynamic_amount(String dynamic_amount) {
                this.dynamic_amount = dynamic_amount;
            }

            public String getFollower_amount() {
                return follower_amount;
            }

            public void setFollower_amount(String follower_amount) {
                this.follower_amount = follower_amount;
            }

            public String getRenew_ratio() {
                return renew_ratio;
            }

            public void setRenew_ratio(String renew_ratio) {
                this.renew_ratio = renew_ratio;
            }

            public String getIs_official() {
                return is_official;
            }

            public void setIs_official(String is_official) {
                this.is_official = is_official;
            }

            public String getShare_ratio() {
                return share_ratio;
            }

            public void setShare_ratio(String share_ratio) {
                this.share_ratio = share_ratio;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getMulti_tickets() {
                return multi_tickets;
            }

            public void setMulti_tickets(String multi_tickets) {
                this.multi_tickets = multi_tickets;
            }

            public String getNeed_pay() {
                return need_pay;
            }

            public void setNeed_pay(String need_pay) {
                this.need_pay = need_pay;
            }

            public String getMin_ticket_fee() {
                return min_ticket_fee;
            }

            public void setMin_ticket_fee(String min_ticket_fee) {
                this.min_ticket_fee = min_ticket_fee;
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

            public String getAnswer_amount() {
                return answer_amount;
            }

            public void setAnswer_amount(String answer_amount) {
                this.answer_amount = answer_amount;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getManagers() {
                return managers;
            }

            public void setManagers(String managers) {
                this.managers = managers;
            }

            public String getService_cycle() {
                return service_cycle;
            }

            public void setService_cycle(String service_cycle) {
                this.service_cycle = service_cycle;
            }

            public String getService_mode() {
                return service_mode;
            }

            public void setService_mode(String service_mode) {
                this.service_mode = service_mode;
            }

            public String getAuditee_amount() {
                return auditee_amount;
            }

            public void setAuditee_amount(String auditee_amount) {
                this.auditee_amount = auditee_amount;
            }

            public String getIs_member() {
                return is_member;
            }

            public void setIs_member(String is_member) {
                this.is_member = is_member;
            }

            public String getIs_previewed() {
                return is_previewed;
            }

            public void setIs_previewed(String is_previewed) {
                this.is_previewed = is_previewed;
            }

            public String getIs_commented() {
                return is_commented;
            }

            public void setIs_commented(String is_commented) {
                this.is_commented = is_commented;
            }

            public String getQuestion_amount() {
                return question_amount;
            }

            public void setQuestion_amount(String question_amount) {
                this.question_amount = question_amount;
            }

            public String getDynamic_at() {
                return dynamic_at;
            }

            public void setDynamic_at(String dynamic_at) {
                this.dynamic_at = dynamic_at;
            }

            public String getIs_audit() {
                return is_audit;
            }

            public void setIs_audit(String is_audit) {
                this.is_audit = is_audit;
            }

            public String getQuestion_mode() {
                return question_mode;
            }

            public void setQuestion_mode(String question_mode) {
                this.question_mode = question_mode;
            }

            public String getQuestion_fee() {
                return question_fee;
            }

            public void setQuestion_fee(String question_fee) {
                this.question_fee = question_fee;
            }

            public String getSelf_ratio() {
                return self_ratio;
            }

            public void setSelf_ratio(String self_ratio) {
                this.self_ratio = self_ratio;
            }

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public String getSettlement_mode() {
                return settlement_mode;
            }

            public void setSettlement_mode(String settlement_mode) {
                this.settlement_mode = settlement_mode;
            }

            public String getAllow_speaker() {
                return allow_speaker;
            }

            public void setAllow_speaker(String allow_speaker) {
                this.allow_speaker = allow_speaker;
            }

            public String getPre_upgrade() {
                return pre_upgrade;
            }

            public void setPre_upgrade(String pre_upgrade) {
                this.pre_upgrade = pre_upgrade;
            }

            public String getDeadline_at() {
                return deadline_at;
            }

            public void setDeadline_at(String deadline_at) {
                this.deadline_at = deadline_at;
            }

            /**
             * Null when the circle_info object had no owner; callers reaching for the owner's
             * fields must check this first.
             */
            public OwnerBean getOwner() {
                return owner;
            }

            public void setOwner(OwnerBean owner) {
                this.owner = owner;
            }

            /**
             * Returns the list Gson built from generic values, so entries may be maps, strings or
             * Double and need a type check before use.
             */
            public List<?> getBaners() {
                return baners;
            }

            public void setBaners(List<?> baners) {
                this.baners = baners;
            }

            /**
             * Entries keep the order of the JSON array, and the list returned is the same object
             * that is stored in this bean.
             */
            public List<ClassifysBean> getClassifys() {
                return classifys;
            }

            public void setClassifys(List<ClassifysBean> classifys) {
                this.classifys = classifys;
            }

            /**
             * Pairs an id with a name, both as text. Static nesting lets Gson create each entry
             * without an enclosing CircleInfoBean.
             */
            public static class ClassifysBean {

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
             * Has the same field list as AuthorBean but is declared separately. Adding or renaming
             * a field in one class changes nothing in the other, so each must be edited on its
             * own.
             */
            public static class OwnerBean {

                private String id;
                private String nickname;
                private String face;
                private String accid;
                private String honor_medal;
                private String position;
                private String is_expert;
                private String is_official;
                private String company;
                private String allow_trial;
                private String allow_asked;
                private String allow_question;
                private String allow_hided;
                private String question_fee;
                private String expert_level_name;
                private String username;
                /**
                 * The JSON key must be spelled hasAttention exactly, matching this camelCase field
                 * name.
                 */
                private String hasAttention;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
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

                public String getPosition() {
                    return position;
                }

                public void setPosition(String position) {
                    this.position = position;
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

                public String getCompany() {
                    return company;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

                public String getAllow_trial() {
                    return allow_trial;
                }

                public void setAllow_trial(String allow_trial) {
                    this.allow_trial = allow_trial;
                }

                public String getAllow_asked() {
                    return allow_asked;
                }

                public void setAllow_asked(String allow_asked) {
                    this.allow_asked = allow_asked;
                }

                public String getAllow_question() {
                    return allow_question;
                }

                public void setAllow_question(String allow_question) {
                    this.allow_question = allow_question;
                }

                public String getAllow_hided() {
                    return allow_hided;
                }

                public void setAllow_hided(String allow_hided) {
                    this.allow_hided = allow_hided;
                }

                public String getQuestion_fee() {
                    return question_fee;
                }

                public void setQuestion_fee(String question_fee) {
                    this.question_fee = question_fee;
                }

                public String getExpert_level_name() {
                    return expert_level_name;
                }

                public void setExpert_level_name(String expert_level_name) {
                    this.expert_level_name = expert_level_name;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                /**
                 * Returns raw text. Which values mean set is left to the caller, who should
                 * compare with equals.
                 */
                public String getHasAttention() {
                    return hasAttention;
                }

                public void setHasAttention(String hasAttention) {
                    this.hasAttention = hasAttention;
                }
            }


        }
    }
}
