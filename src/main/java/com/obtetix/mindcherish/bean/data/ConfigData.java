/*
 * Holds the app-wide configuration as a tree of plain getter/setter beans. It carries host
 * strings, placeholder and help texts, upgrade and version fields, a list of allowed URL schemes,
 * an SMS switch, three category tab lists, a customer-service phone, and a RulesBean of
 * per-content length limits. Nothing here fetches, validates or interprets values: every getter
 * returns the stored reference and every setter stores its argument, so a list passed in is shared
 * with the caller and later changes to it show through. The top class and each nested type used as
 * a field implement Serializable, and no serialVersionUID is declared.
 */
package com.obtetix.mindcherish.bean.data;

import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Field names are snake_case, and the accessors copy them verbatim (getApk_url), so any serializer
 * that matches by field or property name depends on them staying unchanged. Without a declared
 * serialVersionUID, Java derives one from the class shape, so adding or removing a field makes
 * previously serialized instances unreadable.
 */
public class ConfigData implements Serializable {

    private String question_ask_placeholder;
    private String question_answer_placeholder;
    /**
     * Files, images and media each have their own host string; nothing in this class joins a host
     * to a path, so callers build full URLs themselves.
     */
    private String file_host;
    private String image_host;
    private String media_host;
    private String hs;
    private String question_ask_help;
    /**
     * Versions are Strings, so any comparison with the installed version is left to the caller;
     * compared as plain text with compareTo, "1.10" sorts before "1.9".
     */
    private String minimum_version;//最新强制版本号
    /**
     * As a primitive int, this reads 0 when never set, so a missing value looks the same as an
     * explicit 0.
     */
    private int upgrade;//是否需要升级
    private String update_note;//更新说明
    private String latest_version;//最新版本号

    /**
     * Null until set; the list stored here is the same object getScheme_whitelist hands out.
     */
    private List<SchemeWhite> scheme_whitelist;//App加白名单
    /**
     * Null until set, so getSms().getVerify() throws NullPointerException if no sms block was
     * provided.
     */
    private SmsBean sms;//短信验证开关
    private String apk_url;
    private String app_url;

    /**
     * Typed as ArrayList rather than List, so setWx_hosts accepts only an ArrayList.
     */
    private ArrayList<String> wx_hosts;

    //提问分类
    private List<HomeClassifyListBean.DataBean.RowsBean> question_tabs;

    //圈子分类
    private List<HomeClassifyListBean.DataBean.RowsBean> circle_tabs;

    //论坛分类
    private List<HomeClassifyListBean.DataBean.RowsBean> forum_tabs;


    public String getApk_url() {
        return apk_url;
    }

    public String getApp_url() {
        return app_url;
    }

    public List<HomeClassifyListBean.DataBean.RowsBean> getCircle_tabs() {
        return circle_tabs;
    }

    /**
     * customer_service is declared near the end of the class; Java lets methods use a field
     * declared later in the class body.
     */
    public CustomerServiceInfo getCustomer_service() {
        return customer_service;
    }

    public String getFile_host() {
        return file_host;
    }

    public List<HomeClassifyListBean.DataBean.RowsBean> getForum_tabs() {
        return forum_tabs;
    }

    public String getHs() {
        return hs;
    }

    public String getImage_host() {
        return image_host;
    }

    public String getLatest_version() {
        return latest_version;
    }

    public String getMedia_host() {
        return media_host;
    }

    public String getMinimum_version() {
        return minimum_version;
    }

    public String getQuestion_answer_placeholder() {
        return question_answer_placeholder;
    }

    public String getQuestion_ask_help() {
        return question_ask_help;
    }

    public String getQuestion_ask_placeholder() {
        return question_ask_placeholder;
    }

    public List<HomeClassifyListBean.DataBean.RowsBean> getQuestion_tabs() {
        return question_tabs;
    }

    /**
     * Returns null until setRules is called; RulesBean only holds references to its sub-beans, so
     * each level can be null independently and callers must check every step.
     */
    public RulesBean getRules() {
        return rules;
    }

    public List<SchemeWhite> getScheme_whitelist() {
        return scheme_whitelist;
    }

    public SmsBean getSms() {
        return sms;
    }

    public String getUpdate_note() {
        return update_note;
    }

    public int getUpgrade() {
        return upgrade;
    }

    /**
     * Returns the stored list itself, so adding or removing entries changes this config object.
     */
    public ArrayList<String> getWx_hosts() {
        return wx_hosts;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public void setCircle_tabs(List<HomeClassifyListBean.DataBean.RowsBean> circle_tabs) {
        this.circle_tabs = circle_tabs;
    }

    public void setCustomer_service(CustomerServiceInfo customer_service) {
        this.customer_service = customer_service;
    }

    public void setFile_host(String file_host) {
        this.file_host = file_host;
    }

    public void setForum_tabs(List<HomeClassifyListBean.DataBean.RowsBean> forum_tabs) {
        this.forum_tabs = forum_tabs;
    }

    public void setHs(String hs) {
        this.hs = hs;
    }

    public void setImage_host(String image_host) {
        this.image_host = image_host;
    }

    public void setLatest_version(String latest_version) {
        this.latest_version = latest_version;
    }

    public void setMedia_host(String media_host) {
        this.media_host = media_host;
    }

    public void setMinimum_version(String minimum_version) {
        this.minimum_version = minimum_version;
    }

    public void setQuestion_answer_placeholder(String question_answer_placeholder) {
        this.question_answer_placeholder = question_answer_placeholder;
    }

    public void setQuestion_ask_help(String question_ask_help) {
        this.question_ask_help = question_ask_help;
    }

    public void setQuestion_ask_placeholder(String question_ask_placeholder) {
        this.question_ask_placeholder = question_ask_placeholder;
    }

    public void setQuestion_tabs(List<HomeClassifyListBean.DataBean.RowsBean> question_tabs) {
        this.question_tabs = question_tabs;
    }

    public void setRules(RulesBean rules) {
        this.rules = rules;
    }

    public void setScheme_whitelist(List<SchemeWhite> scheme_whitelist) {
        this.scheme_whitelist = scheme_whitelist;
    }

    public void setSms(SmsBean sms) {
        this.sms = sms;
    }

    public void setUpdate_note(String update_note) {
        this.update_note = update_note;
    }

    public void setUpgrade(int upgrade) {
        this.upgrade = upgrade;
    }

    public void setWx_hosts(ArrayList<String> wx_hosts) {
        this.wx_hosts = wx_hosts;
    }

    /**
     * Unlike its sibling nested types, AppUrl does not implement Serializable, so
     * ObjectOutputStream throws NotSerializableException if it reaches an AppUrl while writing.
     */
    public static class AppUrl {
        private String android;

        public String getAndroid() {
            return android;
        }

        public void setAndroid(String android) {
            this.android = android;
        }
    }

    /**
     * One whitelist entry pairing an app name and a scheme string with an int confirm value; this
     * class holds no matching logic against URLs.
     */
    public static class SchemeWhite implements Serializable {

        private String app_name;
        /**
         * Reads 0 when absent, like every primitive field in these beans.
         */
        private int confirm;//是否弹窗
        private String scheme;

        public String getApp_name() {
            return app_name;
        }

        public int getConfirm() {
            return confirm;
        }

        public String getScheme() {
            return scheme;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public void setConfirm(int confirm) {
            this.confirm = confirm;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }
    }

    /**
     * Wraps a single int that stays 0 until set; keeping it as a separate object lets a null sms
     * be told apart from verify being 0.
     */
    public static class SmsBean implements Serializable {
        private int verify;

        public int getVerify() {
            return verify;
        }

        public void setVerify(int verify) {
            this.verify = verify;
        }
    }

    /**
     * Declared after the nested types; field position in the class body has no effect on the
     * accessors above.
     */
    private RulesBean rules;//规则配置

    /**
     * Groups four rule blocks: expert question, expert answer, reward answer and circle dynamic.
     * Each block is built only from LengthData ranges for individual title, text, voice, image or
     * tag parts.
     */
    public static class RulesBean implements Serializable {
        private ExpertQuestionBean expert_question;
        private ExpertAnswerBean expert_answer;
        private RewardAnswerBean reward_answer;
        private CircleDynamicBean circle_dynamic;

        public CircleDynamicBean getCircle_dynamic() {
            return circle_dynamic;
        }

        public ExpertAnswerBean getExpert_answer() {
            return expert_answer;
        }

        public ExpertQuestionBean getExpert_question() {
            return expert_question;
        }

        public RewardAnswerBean getReward_answer() {
            return reward_answer;
        }

        public void setCircle_dynamic(CircleDynamicBean circle_dynamic) {
            this.circle_dynamic = circle_dynamic;
        }

        public void setExpert_answer(ExpertAnswerBean expert_answer) {
            this.expert_answer = expert_answer;
        }

        public void setExpert_question(ExpertQuestionBean expert_question) {
            this.expert_question = expert_question;
        }

        public void setReward_answer(RewardAnswerBean reward_answer) {
            this.reward_answer = reward_answer;
        }

        /**
         * A min/max pair of ints with no check that minLength <= maxLength or that either is
         * non-negative. A block that sets only minLength 5 reads as min 5, max 0.
         */
        public static class LengthData implements Serializable {
            private int minLength;
            private int maxLength;

            public int getMaxLength() {
                return maxLength;
            }

            public int getMinLength() {
                return minLength;
            }

            public void setMaxLength(int maxLength) {
                this.maxLength = maxLength;
            }

            public void setMinLength(int minLength) {
                this.minLength = minLength;
            }
        }

        /**
         * Separate ranges for title, subtitle and tags, each of which may be null on its own.
         */
        public static class ExpertQuestionBean implements Serializable {

            private LengthData title;
            private LengthData subtitle;
            private LengthData tags;

            public LengthData getSubtitle() {
                return subtitle;
            }

            public LengthData getTags() {
                return tags;
            }

            public LengthData getTitle() {
                return title;
            }

            public void setSubtitle(LengthData subtitle) {
                this.subtitle = subtitle;
            }

            public void setTags(LengthData tags) {
                this.tags = tags;
            }

            public void setTitle(LengthData title) {
                this.title = title;
            }
        }

        /**
         * Text and voice limits are separate LengthData objects; the class attaches no unit to
         * either range.
         */
        public static class ExpertAnswerBean implements Serializable {

            private LengthData text;
            private LengthData voice;

            public LengthData getText() {
                return text;
            }

            public LengthData getVoice() {
                return voice;
            }

            public void setText(LengthData text) {
                this.text = text;
            }

            public void setVoice(LengthData voice) {
                this.voice = voice;
            }
        }

        /**
         * Carries only a text range, with no voice counterpart.
         */
        public static class RewardAnswerBean implements Serializable {

            private LengthData text;

            public LengthData getText() {
                return text;
            }

            public void setText(LengthData text) {
                this.text = text;
            }
        }

        /**
         * Six ranges, a title and a content range for each of image, text and voice, each settable
         * and nullable independently.
         */
        public static class CircleDynamicBean implements Serializable {

            private LengthData image_content;
            private LengthData image_title;
            private LengthData text_content;
            private LengthData text_title;
            private LengthData voice_content;
            private LengthData voice_title;

            public LengthData getImage_content() {
                return image_content;
            }

            public LengthData getImage_title() {
                return image_title;
            }

            public LengthData getText_content() {
                return text_content;
            }

            public LengthData getText_title() {
                return text_title;
            }

            public LengthData getVoice_content() {
                return voice_content;
            }

            public LengthData getVoice_title() {
                return voice_title;
            }

            public void setImage_content(LengthData image_content) {
                this.image_content = image_content;
            }

            public void setImage_title(LengthData image_title) {
                this.image_title = image_title;
            }

            public void setText_content(LengthData text_content) {
                this.text_content = text_content;
            }

            public void setText_title(LengthData text_title) {
                this.text_title = text_title;
            }

            public void setVoice_content(LengthData voice_content) {
                this.voice_content = voice_content;
            }

            public void setVoice_title(LengthData voice_title) {
                this.voice_title = voice_title;
            }
        }
    }

    private CustomerServiceInfo customer_service;

    /**
     * As a non-static inner class, every instance holds a hidden reference to an enclosing
     * ConfigData and is created as config.new CustomerServiceInfo(). Java serialization of it also
     * writes that enclosing ConfigData.
     */
    public class CustomerServiceInfo implements Serializable {
        private String tel;

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
