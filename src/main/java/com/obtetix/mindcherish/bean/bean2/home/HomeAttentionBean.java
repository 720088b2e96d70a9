/*
 * Feed answer for followed content. data.rows is a list of feed entries, each naming its type,
 * arctype and archive_id, a time_line_date and list_style, the actor behind it, a content block
 * and a list_material list. Because ContentBean covers all feed kinds, any given row fills only
 * some of its fields and leaves the rest null or 0. Two of its members reuse nested types of
 * QuestionRecommendListsBean, tying this feed to that bean's shape. Only my_score, good_amount and
 * the author's hasAttention have setters, so those are the only values that can change on a parsed
 * row.
 */
package com.obtetix.mindcherish.bean.bean2.home;

import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.ui.qa.tab.recommend.QuestionRecommendListsBean;

import java.util.List;

public class HomeAttentionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * One feed entry. type and arctype are plain strings with no fixed set of values in this
         * code, so code that picks a layout from them meets values this class does not limit.
         */
        public static class RowsBean {

            private String id;
            private String type;
            private String arctype;
            /**
             * archive_id and id are both strings kept side by side. Nothing here links the two, so
             * use each as the JSON gives it.
             */
            private String archive_id;
            /**
             * time_line_date is the string as sent, not a parsed date, so any sorting or
             * formatting needs a parse that can fail on bad text.
             */
            private String time_line_date;
            /**
             * list_style is text too. No values are fixed here, so any code that switches on it
             * needs a branch for values it does not expect.
             */
            private String list_style;
            /**
             * actor, content and list_material are null when the JSON omits them. The getters
             * return the field as is, so check before use.
             */
            private ActorBean actor;
            private ContentBean content;
            private List<ListMaterial> list_material;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getArctype() {
                return arctype;
            }

            public String getArchive_id() {
                return archive_id;
            }

            public String getTime_line_date() {
                return time_line_date;
            }

            public String getList_style() {
                return list_style;
            }

            public ActorBean getActor() {
                return actor;
            }

            public ContentBean getContent() {
                return content;
            }

            public List<ListMaterial> getList_material() {
                return list_material;
            }

            /**
             * The person behind the feed entry: id, nickname, face, is_expert and
             * expert_level_name, all strings. is_expert is a flag kept as text.
             */
            public static class ActorBean {

                private String id;
                private String nickname;
                private String face;
                private String is_expert;
                private String expert_level_name;

                public String getId() {
                    return id;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getFace() {
                    return face;
                }

                public String getIs_expert() {
                    return is_expert;
                }

                public String getExpert_level_name() {
                    return expert_level_name;
                }
            }

            /**
             * Content of a feed row; one shape for every feed type (article, question, circle, live,
             * course, activity, ad, special).
             */
            public static class ContentBean {

                /**
                 * This id and type belong to the content item and are separate from the row's own
                 * id and type.
                 */
                private String id;
                private String type;
                /**
                 * Several fields overlap in role, such as title and name, or image, icon, cover,
                 * thumb and banner. Which ones a row fills is not fixed here, so display code
                 * should not assume any single one is set.
                 */
                private String title;
                private String name;
                private String summary;
                private String content;
                private String introduction;
                private String remark;
                private String keyword;
                private String image;
                private String icon;
                private String cover;
                private String thumb;
                private String banner;
                private String url;
                private String btn;
                private String ad_tip;
                private String first;
                /**
                 * The time fields create_at, publishdate, latest_at, begin_at and
                 * activity_start_time are all strings as sent, and none is parsed here.
                 */
                private String create_at;
                private String publishdate;
                private String latest_at;
                private String begin_at;
                private String activity_start_time;
                private String address;
                private String sign_text;
                private String author_userid;
                /**
                 * is_free and need_pay are flags kept as strings. pay_fee and get_fee are amounts
                 * kept as strings, so turning them into numbers needs a parse.
                 */
                private String is_free;
                private String need_pay;
                private String pay_fee;
                private String get_fee;
                private String my_score;
                private String good_amount;
                /**
                 * Most counts are strings, but answer_amount and geted_amount are ints. An absent
                 * int reads as 0 while an absent string reads as null, so the two groups need
                 * different checks.
                 */
                private String comment_amount;
                private String visiter_amount;
                private String payer_amount;
                private int answer_amount;
                private int geted_amount;
                private String expert_amount;
                private String follower_amount;
                private String dynamic_amount;
                private String course_amount;
                private String section_amount;
                /**
                 * time_question_info and positive_items reuse nested types of
                 * QuestionRecommendListsBean, so a change to those classes changes what this feed
                 * parses.
                 */
                private QuestionRecommendListsBean.DataBean.Rows.Content.TimeQuestionInfo time_question_info;
                /**
                 * author, expert, answer, circle and circle_info each come back null when the JSON
                 * leaves them out.
                 */
                private AuthorBean author;
                private ExpertBean expert;
                private AnswerBean answer;
                private CircleBean circle;
                /**
                 * circle and circle_info are separate classes with the same id and name fields.
                 * Nothing here says which one a row fills, so code reading the circle may need to
                 * check both.
                 */
                private CircleInfoBean circle_info;
                /**
                 * images, audios and files are null rather than empty when absent, so check before
                 * iterating.
                 */
                private List<ImagesBean> images;
                private List<AudiosBean> audios;
                private List<FileBean> files;
                private List<QuestionRecommendListsBean.DataBean.Rows.Content.PositiveItems> positive_items;

                public String getId() {
                    return id;
                }

                public String getType() {
                    return type;
                }

                public String getTitle() {
                    return title;
                }

                public String getName() {
                    return name;
                }

                public String getSummary() {
                    return summary;
                }

                public String getContent() {
                    return content;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public String getRemark() {
                    return remark;
                }

                public String getKeyword() {
                    return keyword;
                }

                public String getImage() {
                    return image;
                }

                public String getIcon() {
                    return icon;
                }

                public String getCover() {
                    return cover;
                }

                public String getThumb() {
                    return thumb;
                }

                public String getBanner() {
                    return banner;
                }

                public String getUrl() {
                    return url;
                }

                public String getBtn() {
                    return btn;
                }

                public String getAd_tip() {
                    return ad_tip;
                }

                public String getFirst() {
                    return first;
                }

                public String getCreate_at() {
                    return create_at;
                }

                public String getPublishdate() {
                    return publishdate;
                }

                public String getLatest_at() {
                    return latest_at;
                }

                public String getBegin_at() {
                    return begin_at;
                }

                public String getActivity_start_time() {
                    return activity_start_time;
                }

                public String getAddress() {
                    return address;
                }

                public String getSign_text() {
                    return sign_text;
                }

                public String getAuthor_userid() {
                    return author_userid;
                }

                public String getIs_free() {
                    return is_free;
                }

                public String getNeed_pay() {
                    return need_pay;
                }

                public String getPay_fee() {
                    return pay_fee;
                }

                public String getGet_fee() {
                    return get_fee;
                }

                public String getMy_score() {
                    return my_score;
                }

                /**
                 * Replaces the score on this content. The string is stored as given, null
                 * included.
                 */
                public void setMy_score(String my_score) {
                    this.my_score = my_score;
                }

                public String getGood_amount() {
                    return good_amount;
                }

                /**
                 * good_amount is a String, so a changed count must be written back as text. For
                 * example, a count of "12" raised by one is parsed to 12, incremented to 13 and
                 * stored as "13"; a null or non-numeric value fails that parse.
                 */
                public void setGood_amount(String good_amount) {
                    this.good_amount = good_amount;
                }

                public String getComment_amount() {
                    return comment_amount;
                }

                public String getVisiter_amount() {
                    return visiter_amount;
                }

                public String getPayer_amount() {
                    return payer_amount;
                }

                public int getAnswer_amount() {
                    return answer_amount;
                }

                public int getGeted_amount() {
                    return geted_amount;
                }

                public String getExpert_amount() {
                    return expert_amount;
                }

                public String getFollower_amount() {
                    return follower_amount;
                }

                public String getDynamic_amount() {
                    return dynamic_amount;
                }

                public String getCourse_amount() {
                    return course_amount;
                }

                public String getSection_amount() {
                    return section_amount;
                }

                public QuestionRecommendListsBean.DataBean.Rows.Content.TimeQuestionInfo getTime_question_info() {
                    return time_question_info;
                }

                public AuthorBean getAuthor() {
                    return author;
                }

                public ExpertBean getExpert() {
                    return expert;
                }

                public AnswerBean getAnswer() {
                    return answer;
                }

                public CircleBean getCircle() {
                    return circle;
                }

                public CircleInfoBean getCircle_info() {
                    return circle_info;
                }

                public List<ImagesBean> getImages() {
                    return images;
                }

                public List<AudiosBean> getAudios() {
                    return audios;
                }

                public List<FileBean> getFiles() {
                    return files;
                }

                public List<QuestionRecommendListsBean.DataBean.Rows.Content.PositiveItems> getPositive_items() {
                    return positive_items;
                }

                /**
                 * Author reference with an id and an int hasAttention flag. The int defaults to 0
                 * when absent, and setHasAttention lets the flag change on the parsed row.
                 */
                public static class AuthorBean {

                    private String id;
                    private int hasAttention;

                    public String getId() {
                        return id;
                    }

                    public int getHasAttention() {
                        return hasAttention;
                    }

                    /**
                     * Changes only this object. Other rows by the same author were parsed into
                     * their own AuthorBean and keep their own value.
                     */
                    public void setHasAttention(int hasAttention) {
                        this.hasAttention = hasAttention;
                    }
                }

                /**
                 * This ExpertBean holds only nickname, unlike the fuller ExpertBean of the
                 * finished question list, and the two are separate types.
                 */
                public static class ExpertBean {

                    private String nickname;

                    public String getNickname() {
                        return nickname;
                    }
                }

                /**
                 * Has the same four string fields as the answer block of CreateAskFinishedBean but
                 * is a separate class, so one cannot be passed where the other is expected.
                 */
                public static class AnswerBean {

                    private String date;
                    private String content_flag;
                    private String is_voice;
                    private String length;

                    public String getDate() {
                        return date;
                    }

                    public String getContent_flag() {
                        return content_flag;
                    }

                    public String getIs_voice() {
                        return is_voice;
                    }

                    public String getLength() {
                        return length;
                    }
                }

                public static class CircleBean {

                    private String id;
                    private String name;

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }
                }

                public static class CircleInfoBean {

                    private String id;
                    private String name;

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }
                }

                /**
                 * Each image has a src and a url, both strings, and either may be null.
                 */
                public static class ImagesBean {

                    private String src;
                    private String url;

                    public String getSrc() {
                        return src;
                    }

                    public String getUrl() {
                        return url;
                    }
                }

                /**
                 * An audio entry keeps only length, as a string, so using it as a duration needs a
                 * parse.
                 */
                public static class AudiosBean {

                    private String length;

                    public String getLength() {
                        return length;
                    }
                }

                /**
                 * File entry with name, extension and size, all strings. size is text, so any size
                 * arithmetic needs a parse first.
                 */
                public static class FileBean {

                    private String name;
                    private String extension;
                    private String size;

                    public String getName() {
                        return name;
                    }

                    public String getExtension() {
                        return extension;
                    }

                    public String getSize() {
                        return size;
                    }
                }
            }

            /**
             * One list_material item with id, title and image strings. The list keeps the JSON
             * array's order.
             */
            public static class ListMaterial {

                private String id;
                private String title;
                private String image;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getImage() {
                    return image;
                }
            }
        }
    }
}
