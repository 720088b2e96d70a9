/*
 * Models a nested response as plain getters and setters. The class adds a data field to what it
 * inherits from BaseBean, and data points to a DataBean. DataBean holds identifiers and status
 * text, single owner, user and live objects, and lists of guests and helpers. No method computes,
 * converts or validates anything: each getter returns the reference or text its setter last
 * stored, and every field is null until set. The four person classes repeat one set of seventeen
 * String fields without sharing a type. Field and accessor names are snake_case and must stay
 * matched to the keys that fill them.
 */
package com.obtetix.mindcherish.bean.bean2.live;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

/**
 * Adds only data to the inherited state; getData returns null until setData runs.
 */
public class LiveTorlevoInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every scalar here is a String, including need_pay, status and user_role. Flags and codes
     * therefore stay as text, and any comparison or parsing happens in the caller.
     */
    public static class DataBean {

        /**
         * A single String, not a List, so several ids, if sent, arrive as one text that the caller
         * must split.
         */
        private String advert_ids;
        private String channel_id;
        private String need_pay;
        /**
         * The three torlevo_ fields are independent strings; nothing here checks that they are set
         * together or are non-empty.
         */
        private String torlevo_appid;
        private String torlevo_appsecret;
        private String torlevo_userid;
        private String rtc_scene;
        private String status;
        private String user_role;
        /**
         * owner, user and live are single objects, each null until its setter runs. A chained read
         * such as getOwner().getNickname() throws NullPointerException when owner was never set.
         */
        private OwnerBean owner;
        private UserBean user;
        private LiveBean live;
        /**
         * guest and helper hold the List reference passed to their setters, not a copy. A later
         * change to that list, or to the list a getter returns, shows through this bean. Both read
         * null, not empty, until set.
         */
        private List<GuestBean> guest;
        private List<HelperBean> helper;

        /**
         * Its accessors do not share one name: the getter is getPlayback_video_id and the setter
         * is setPlayback_video_Id with a capital I. By JavaBeans naming they describe two
         * properties, a read-only playback_video_id and a write-only playback_video_Id. Renaming
         * either changes which key it matches.
         */
        private String playback_video_id;

        public String getPlayback_video_id() {
            return playback_video_id;
        }

        /**
         * The parameter is called id, but the assignment still writes playback_video_id, so
         * getPlayback_video_id reads back what this stores.
         */
        public void setPlayback_video_Id(String id) {
            this.playback_video_id = id;
        }

        public String getAdvert_ids() {
            return advert_ids;
        }

        public void setAdvert_ids(String advert_ids) {
            this.advert_ids = advert_ids;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        public String getNeed_pay() {
            return need_pay;
        }

        public void setNeed_pay(String need_pay) {
            this.need_pay = need_pay;
        }

        public String getTorlevo_appid() {
            return torlevo_appid;
        }

        public void setTorlevo_appid(String torlevo_appid) {
            this.torlevo_appid = torlevo_appid;
        }

        public String getTorlevo_appsecret() {
            return torlevo_appsecret;
        }

        public void setTorlevo_appsecret(String torlevo_appsecret) {
            this.torlevo_appsecret = torlevo_appsecret;
        }

        public String getTorlevo_userid() {
            return torlevo_userid;
        }

        public void setTorlevo_userid(String torlevo_userid) {
            this.torlevo_userid = torlevo_userid;
        }

        public String getRtc_scene() {
            return rtc_scene;
        }

        public void setRtc_scene(String rtc_scene) {
            this.rtc_scene = rtc_scene;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Role comes back as raw text. This class defines no set of allowed roles, and it does not
         * link the role to owner, guest or helper.
         */
        public String getUser_role() {
            return user_role;
        }

        public void setUser_role(String user_role) {
            this.user_role = user_role;
        }

        public OwnerBean getOwner() {
            return owner;
        }

        public void setOwner(OwnerBean owner) {
            this.owner = owner;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public LiveBean getLive() {
            return live;
        }

        public void setLive(LiveBean live) {
            this.live = live;
        }

        public List<GuestBean> getGuest() {
            return guest;
        }

        public void setGuest(List<GuestBean> guest) {
            this.guest = guest;
        }

        public List<HelperBean> getHelper() {
            return helper;
        }

        public void setHelper(List<HelperBean> helper) {
            this.helper = helper;
        }

        /**
         * HelperBean is one of four classes, with GuestBean, OwnerBean and UserBean, that have the
         * same seventeen String fields and accessors. None of them extends another, so an instance
         * of one cannot be passed where another is expected. A field added to one stays out of the
         * other three unless it is added to each by hand.
         */
        public static class HelperBean {

            private String accid;
            private String allow_asked;
            private String allow_hided;
            private String allow_question;
            private String allow_trial;
            private String company;
            private String expert_level_name;
            private String face;
            /**
             * hasAttention is camelCase while its neighbours are snake_case, so its key and
             * accessors follow a different pattern. Renaming it to has_attention would change the
             * accessors to getHas_attention and setHas_attention.
             */
            private String hasAttention;
            private String honor_medal;
            /**
             * id is a String, so two ids must be compared with equals rather than ==, because
             * equal texts can be different objects.
             */
            private String id;
            /**
             * is_expert and is_official are Strings, so their getters are getIs_expert and
             * getIs_official rather than boolean is-getters, and callers test the text themselves.
             */
            private String is_expert;
            private String is_official;
            private String nickname;
            private String position;
            /**
             * A fee held as text. Arithmetic needs a parse in the caller, and a null, empty or
             * non-numeric value fails there, since nothing here checks it.
             */
            private String question_fee;
            private String username;

            public String getAccid() {
                return accid;
            }

            public void setAccid(String accid) {
                this.accid = accid;
            }

            public String getAllow_asked() {
                return allow_asked;
            }

            public void setAllow_asked(String allow_asked) {
                this.allow_asked = allow_asked;
            }

            public String getAllow_hided() {
                return allow_hided;
            }

            public void setAllow_hided(String allow_hided) {
                this.allow_hided = allow_hided;
            }

            public String getAllow_question() {
                return allow_question;
            }

            public void setAllow_question(String allow_question) {
                this.allow_question = allow_question;
            }

            public String getAllow_trial() {
                return allow_trial;
            }

            public void setAllow_trial(String allow_trial) {
                this.allow_trial = allow_trial;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getExpert_level_name() {
                return expert_level_name;
            }

            public void setExpert_level_name(String expert_level_name) {
                this.expert_level_name = expert_level_name;
            }

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public String getHasAttention() {
                return hasAttention;
            }

            public void setHasAttention(String hasAttention) {
                this.hasAttention = hasAttention;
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

            /**
             * Returns the stored username, which is separate from nickname and accid; none of the
             * three is derived from another.
             */
            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * Same fields as HelperBean. DataBean keeps guests in a List, so a response may carry
         * zero, one or many, while owner and user are single objects.
         */
        public static class GuestBean {

            private String accid;
            private String allow_asked;
            private String allow_hided;
            private String allow_question;
            private String allow_trial;
            private String company;
            private String expert_level_name;
            private String face;
            private String hasAttention;
            private String honor_medal;
            private String id;
            private String is_expert;
            private String is_official;
            private String nickname;
            private String position;
            private String question_fee;
            private String username;

            public String getAccid() {
                return accid;
            }

            public void setAccid(String accid) {
                this.accid = accid;
            }

            /**
             * The allow_ fields are four separate text flags; nothing here combines them or gives
             * one priority over another.
             */
            public String getAllow_asked() {
                return allow_asked;
            }

            public void setAllow_asked(String allow_asked) {
                this.allow_asked = allow_asked;
            }

            public String getAllow_hided() {
                return allow_hided;
            }

            public void setAllow_hided(String allow_hided) {
                this.allow_hided = allow_hided;
            }

            public String getAllow_question() {
                return allow_question;
            }

            public void setAllow_question(String allow_question) {
                this.allow_question = allow_question;
            }

            public String getAllow_trial() {
                return allow_trial;
            }

            public void setAllow_trial(String allow_trial) {
                this.allow_trial = allow_trial;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getExpert_level_name() {
                return expert_level_name;
            }

            public void setExpert_level_name(String expert_level_name) {
                this.expert_level_name = expert_level_name;
            }

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public String getHasAttention() {
                return hasAttention;
            }

            public void setHasAttention(String hasAttention) {
                this.hasAttention = hasAttention;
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

            /**
             * As in HelperBean, the fee comes back unparsed, possibly null.
             */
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

        /**
         * Held singly in DataBean.owner. Its fields mirror UserBean exactly, so whose data a
         * caller gets depends only on which getter it calls, getOwner or getUser, not on the
         * shape.
         */
        public static class OwnerBean {

            private String accid;
            private String allow_asked;
            private String allow_hided;
            private String allow_question;
            private String allow_trial;
            private String company;
            private String expert_level_name;
            private String face;
            private String hasAttention;
            private String honor_medal;
            private String id;
            private String is_expert;
            private String is_official;
            private String nickname;
            private String position;
            private String question_fee;
            private String username;

            public String getAccid() {
                return accid;
            }

            public void setAccid(String accid) {
                this.accid = accid;
            }

            public String getAllow_asked() {
                return allow_asked;
            }

            public void setAllow_asked(String allow_asked) {
                this.allow_asked = allow_asked;
            }

            public String getAllow_hided() {
                return allow_hided;
            }

            public void setAllow_hided(String allow_hided) {
                this.allow_hided = allow_hided;
            }

            public String getAllow_question() {
                return allow_question;
            }

            public void setAllow_question(String allow_question) {
                this.allow_question = allow_question;
            }

            public String getAllow_trial() {
                return allow_trial;
            }

            public void setAllow_trial(String allow_trial) {
                this.allow_trial = allow_trial;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getExpert_level_name() {
                return expert_level_name;
            }

            public void setExpert_level_name(String expert_level_name) {
                this.expert_level_name = expert_level_name;
            }

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public String getHasAttention() {
                return hasAttention;
            }

            public void setHasAttention(String hasAttention) {
                this.hasAttention = hasAttention;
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

            /**
             * Returns raw text or null; no boolean conversion happens here.
             */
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

        /**
         * The current user's record, held in DataBean.user. Because its field set matches
         * OwnerBean, code that compares the two, for example by id, must do so field by field,
         * since the classes share no common method for it.
         */
        public static class UserBean {

            private String accid;
            private String allow_asked;
            private String allow_hided;
            private String allow_question;
            private String allow_trial;
            private String company;
            private String expert_level_name;
            private String face;
            private String hasAttention;
            private String honor_medal;
            private String id;
            private String is_expert;
            private String is_official;
            private String nickname;
            private String position;
            private String question_fee;
            private String username;

            public String getAccid() {
                return accid;
            }

            public void setAccid(String accid) {
                this.accid = accid;
            }

            public String getAllow_asked() {
                return allow_asked;
            }

            public void setAllow_asked(String allow_asked) {
                this.allow_asked = allow_asked;
            }

            public String getAllow_hided() {
                return allow_hided;
            }

            public void setAllow_hided(String allow_hided) {
                this.allow_hided = allow_hided;
            }

            public String getAllow_question() {
                return allow_question;
            }

            public void setAllow_question(String allow_question) {
                this.allow_question = allow_question;
            }

            public String getAllow_trial() {
                return allow_trial;
            }

            public void setAllow_trial(String allow_trial) {
                this.allow_trial = allow_trial;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getExpert_level_name() {
                return expert_level_name;
            }

            public void setExpert_level_name(String expert_level_name) {
                this.expert_level_name = expert_level_name;
            }

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            /**
             * Same camelCase field as in the other person classes, so a rename must be made in all
             * four to keep them alike.
             */
            public String getHasAttention() {
                return hasAttention;
            }

            public void setHasAttention(String hasAttention) {
                this.hasAttention = hasAttention;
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

        /**
         * The one nested class with its own shape: eight String fields about the live item. Its id
         * is separate from DataBean.channel_id, and nothing links the two.
         */
        public static class LiveBean {

            /**
             * archive_id and id are independent strings; setting one never fills the other.
             */
            private String archive_id;
            /**
             * cover and thumb are separate fields, so one can be null while the other is set.
             */
            private String cover;
            private String id;
            /**
             * The fields mini_path2 and mini_user2 end in 2, but their accessors are
             * getMini_path/setMini_path and getMini_user/setMini_user. Binding through accessors
             * uses the names mini_path and mini_user, while binding straight to fields uses
             * mini_path2 and mini_user2. A rename on either side changes which key fills them.
             */
            private String mini_path2;
            private String mini_user2;
            private String name;
            private String summary;
            private String thumb;

            public String getArchive_id() {
                return archive_id;
            }

            public void setArchive_id(String archive_id) {
                this.archive_id = archive_id;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Reads mini_path2 even though the getter name drops the 2.
             */
            public String getMini_path() {
                return mini_path2;
            }

            public void setMini_path(String mini_path) {
                this.mini_path2 = mini_path;
            }

            public String getMini_user() {
                return mini_user2;
            }

            /**
             * Writes mini_user2, the field with the 2 suffix, under the accessor name mini_user.
             */
            public void setMini_user(String mini_user) {
                this.mini_user2 = mini_user;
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

            /**
             * Returns the stored thumbnail text or null; it does not fall back to cover.
             */
            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }
    }
}
