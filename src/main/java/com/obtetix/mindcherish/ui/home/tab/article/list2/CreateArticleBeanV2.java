/*
 * Holds the parsed response for a feed of creations: a BaseBean whose data block carries one page
 * of rows and a total count. Each row names its kind through tops_type and how a column is drawn
 * through list_style, and carries a Content object whose fields serve both articles and special
 * columns. CreateArticleAdapterV2 reads these rows directly, so a String field that was never set
 * reaches it as null and an int field as 0. Every member is a plain getter or setter with no
 * checks or copying, so a list handed in is stored and returned as the same object.
 */
package com.obtetix.mindcherish.ui.home.tab.article.list2;

import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionBean;
import com.obtetix.mindcherish.ui.qa.tab.recommend.QuestionRecommendListsBean;

import java.util.List;

/**
 * Top-level holder: the status fields come from BaseBean and the payload sits in data.
 */
public class CreateArticleBeanV2 extends BaseBean {

    /**
     * Null until set, and then getData() returns null, so callers must check it before reading
     * rows.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of the feed: its entries plus an overall count.
     */
    public static class DataBean {
        /**
         * Entries of this page in their received order; null until set.
         */
        private List<RowsBean> rows;
        /**
         * Plain int with no link to rows.size(); it stays 0 when never set.
         */
        private int total;

        /**
         * Returns the stored list itself, so changes made through it are seen by every holder of
         * this bean.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One feed entry. tops_type decides whether the adapter treats it as an article or as a
         * column, and content holds the item itself.
         */
        public static class RowsBean {

            /**
             * Kept as a raw string; nothing in this bean parses it.
             */
            private String create_at;
            /**
             * The row's own id, separate from content_id and from the id inside content.
             */
            private String id;
            /**
             * Column display style: the adapter handles "image" and "articles" and treats any
             * other value, including null, as the compact row.
             */
            private String list_style;
            private String archive_id;
            /**
             * Compared with "article_add" and "zone_add" in the adapter; any other value, or null,
             * leaves the row unbound there.
             */
            private String tops_type;
            /**
             * When content is null, the adapter skips all binding for the row even if tops_type is
             * set.
             */
            private Content content;
            /**
             * Uses the list item type from HomeAttentionBean, so the same entries can feed
             * ArticleSpecialAdapter; the adapter copies this list and treats null as empty.
             */
            private List<HomeAttentionBean.DataBean.RowsBean.ListMaterial> list_material;
            /**
             * The adapter passes this id to the article detail route and to the big image card's
             * column route.
             */
            private String content_id;

            public String getArchive_id() {
                return archive_id;
            }

            /**
             * May return null; the adapter checks this before it reads tops_type or any other row
             * field.
             */
            public Content getContent() {
                return content;
            }

            public String getContent_id() {
                return content_id;
            }

            public String getCreate_at() {
                return create_at;
            }

            public String getId() {
                return id;
            }

            public List<HomeAttentionBean.DataBean.RowsBean.ListMaterial> getList_material() {
                return list_material;
            }

            public String getList_style() {
                return list_style;
            }

            /**
             * May return null; the adapter compares from the constant side, so null simply matches
             * neither branch.
             */
            public String getTops_type() {
                return tops_type;
            }

            public void setArchive_id(String archive_id) {
                this.archive_id = archive_id;
            }

            public void setContent(Content content) {
                this.content = content;
            }

            public void setContent_id(String content_id) {
                this.content_id = content_id;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setList_material(List<HomeAttentionBean.DataBean.RowsBean.ListMaterial> list_material) {
                this.list_material = list_material;
            }

            public void setList_style(String list_style) {
                this.list_style = list_style;
            }

            public void setTops_type(String tops_type) {
                this.tops_type = tops_type;
            }

            /**
             * Shared payload for both kinds of entry. Articles use title, cover, publish_at,
             * author, access_amount and flag; columns use id, name, cover or thumb, sign_text,
             * positive_items and latest_at. The other fields are not read by
             * CreateArticleAdapterV2.
             */
            public static class Content {
                private String title;
                /**
                 * The column's own id, used by taps on the compact row and on the arrow of the
                 * articles strip.
                 */
                private String id;
                private String text_summary;
                /**
                 * Typed with Admin_info, the one non-static nested class in this bean.
                 */
                private Admin_info admin_info;
                /**
                 * Column title shown on the column layouts; articles show title instead.
                 */
                private String name;
                private int hasFavorite;
                /**
                 * Image for articles and for the big column card; the adapter passes it through
                 * ImageMethods.getUrl before loading.
                 */
                private String cover;
                private String summary;
                /**
                 * Column update time as a string; the adapter turns it into a timestamp and
                 * compares its year with the current one.
                 */
                private String latest_at;
                private int visiter_amount;
                /**
                 * Article view count as a primitive, so a missing value reaches the adapter as 0.
                 */
                private int access_amount;
                /**
                 * Shown in the author slot of column rows, in place of a nickname.
                 */
                private String sign_text;
                private String userid;
                private int comment_amount;
                /**
                 * The adapter reads only its nickname, and only when both author and nickname are
                 * non-null.
                 */
                private Author author;
                private String status;
                /**
                 * Uses an item type from QuestionRecommendListsBean; the adapter draws it only
                 * when the list is non-null and has entries.
                 */
                private List<QuestionRecommendListsBean.DataBean.Rows.Content.PositiveItems> positive_items;

                private String archive_id;
                private String is_official;
                private String my_score;
                private String arctype;
                private String date;
                private String source;
                /**
                 * Separate from publish_at; the adapter dates articles by publish_at, not by this
                 * field.
                 */
                private String publishdate;
                private int award_amount;

                /**
                 * Image for the compact column row; the adapter loads this instead of cover for
                 * that layout.
                 */
                private String thumb;
                /**
                 * Article publish time; the adapter picks its display pattern by whether the year
                 * matches the current one.
                 */
                private String publish_at;
                private int good_amount;
                private int bad_amount;
                private int thank_amount;
                private int favorite_amount;
                private int hasThank;
                /**
                 * Stored and returned as the same list object.
                 */
                private List<String> files;
                private List<Classifys> classifys;
                /**
                 * A value containing "r" makes the adapter redraw the article title through
                 * CircleHelper.
                 */
                private String flag;


                public int getAccess_amount() {
                    return access_amount;
                }

                public Admin_info getAdmin_info() {
                    return admin_info;
                }

                public String getArchive_id() {
                    return archive_id;
                }

                public String getArctype() {
                    return arctype;
                }

                public Author getAuthor() {
                    return author;
                }

                public int getAward_amount() {
                    return award_amount;
                }

                public int getBad_amount() {
                    return bad_amount;
                }

                public List<Classifys> getClassifys() {
                    return classifys;
                }

                public int getComment_amount() {
                    return comment_amount;
                }

                public String getCover() {
                    return cover;
                }

                public String getDate() {
                    return date;
                }

                public int getFavorite_amount() {
                    return favorite_amount;
                }

                public List<String> getFiles() {
                    return files;
                }

                /**
                 * Null or empty means no decoration; the adapter checks with TextUtils.isEmpty
                 * before it calls contains on it.
                 */
                public String getFlag() {
                    return flag;
                }

                public int getGood_amount() {
                    return good_amount;
                }

                public int getHasFavorite() {
                    return hasFavorite;
                }

                public int getHasThank() {
                    return hasThank;
                }

                public String getId() {
                    return id;
                }

                public String getIs_official() {
                    return is_official;
                }

                /**
                 * Returned unparsed; an empty or null value makes the adapter skip the date line.
                 */
                public String getLatest_at() {
                    return latest_at;
                }

                public String getMy_score() {
                    return my_score;
                }

                public String getName() {
                    return name;
                }

                /**
                 * Returns the stored list or null; callers check both null and empty before
                 * joining it into text.
                 */
                public List<QuestionRecommendListsBean.DataBean.Rows.Content.PositiveItems> getPositive_items() {
                    return positive_items;
                }

                public String getPublish_at() {
                    return publish_at;
                }

                public String getPublishdate() {
                    return publishdate;
                }

                public String getSign_text() {
                    return sign_text;
                }

                public String getSource() {
                    return source;
                }

                public String getStatus() {
                    return status;
                }

                public String getSummary() {
                    return summary;
                }

                public String getText_summary() {
                    return text_summary;
                }

                public int getThank_amount() {
                    return thank_amount;
                }

                /**
                 * May be null; the compact column row passes it to ImageMethods.getUrl as it is.
                 */
                public String getThumb() {
                    return thumb;
                }

                public String getTitle() {
                    return title;
                }

                public String getUserid() {
                    return userid;
                }

                public int getVisiter_amount() {
                    return visiter_amount;
                }

                public void setAccess_amount(int access_amount) {
                    this.access_amount = access_amount;
                }

                public void setAdmin_info(Admin_info admin_info) {
                    this.admin_info = admin_info;
                }

                public void setArchive_id(String archive_id) {
                    this.archive_id = archive_id;
                }

                public void setArctype(String arctype) {
                    this.arctype = arctype;
                }

                public void setAuthor(Author author) {
                    this.author = author;
                }

                public void setAward_amount(int award_amount) {
                    this.award_amount = award_amount;
                }

                public void setBad_amount(int bad_amount) {
                    this.bad_amount = bad_amount;
                }

                public void setClassifys(List<Classifys> classifys) {
                    this.classifys = classifys;
                }

                public void setComment_amount(int comment_amount) {
                    this.comment_amount = comment_amount;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public void setFavorite_amount(int favorite_amount) {
                    this.favorite_amount = favorite_amount;
                }

                public void setFiles(List<String> files) {
                    this.files = files;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public void setGood_amount(int good_amount) {
                    this.good_amount = good_amount;
                }

                public void setHasFavorite(int hasFavorite) {
                    this.hasFavorite = hasFavorite;
                }

                public void setHasThank(int hasThank) {
                    this.hasThank = hasThank;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIs_official(String is_official) {
                    this.is_official = is_official;
                }

                public void setLatest_at(String latest_at) {
                    this.latest_at = latest_at;
                }

                public void setMy_score(String my_score) {
                    this.my_score = my_score;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPositive_items(List<QuestionRecommendListsBean.DataBean.Rows.Content.PositiveItems> positive_items) {
                    this.positive_items = positive_items;
                }

                public void setPublish_at(String publish_at) {
                    this.publish_at = publish_at;
                }

                public void setPublishdate(String publishdate) {
                    this.publishdate = publishdate;
                }

                public void setSign_text(String sign_text) {
                    this.sign_text = sign_text;
                }

                public void setSource(String source) {
                    this.source = source;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                public void setText_summary(String text_summary) {
                    this.text_summary = text_summary;
                }

                public void setThank_amount(int thank_amount) {
                    this.thank_amount = thank_amount;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setUserid(String userid) {
                    this.userid = userid;
                }

                public void setVisiter_amount(int visiter_amount) {
                    this.visiter_amount = visiter_amount;
                }

                /**
                 * Author details held as plain values: int fields are 0 and String fields null
                 * until set.
                 */
                public static class Author {

                    private String id;
                    /**
                     * The only author field the adapter reads; a name longer than four characters
                     * is cut to four plus "...".
                     */
                    private String nickname;
                    private String username;
                    private String face;
                    private String is_official;
                    private String is_expert;
                    private String expert_level_name;
                    private int question_fee;
                    private String company;
                    private String position;

                    private String honor_medal;
                    private int allow_question;
                    private int allow_hided;
                    private int allow_asked;
                    private int allow_trial;
                    private String accid;
                    private int hasAttention;

                    public String getAccid() {
                        return accid;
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

                    public String getCompany() {
                        return company;
                    }

                    public String getExpert_level_name() {
                        return expert_level_name;
                    }

                    public String getFace() {
                        return face;
                    }

                    public int getHasAttention() {
                        return hasAttention;
                    }

                    public String getHonor_medal() {
                        return honor_medal;
                    }

                    public String getId() {
                        return id;
                    }

                    public String getIs_expert() {
                        return is_expert;
                    }

                    public String getIs_official() {
                        return is_official;
                    }

                    /**
                     * Returns null when never set, which the adapter treats as no author name.
                     */
                    public String getNickname() {
                        return nickname;
                    }

                    public String getPosition() {
                        return position;
                    }

                    public int getQuestion_fee() {
                        return question_fee;
                    }

                    public String getUsername() {
                        return username;
                    }

                    public void setAccid(String accid) {
                        this.accid = accid;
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

                    public void setCompany(String company) {
                        this.company = company;
                    }

                    public void setExpert_level_name(String expert_level_name) {
                        this.expert_level_name = expert_level_name;
                    }

                    public void setFace(String face) {
                        this.face = face;
                    }

                    public void setHasAttention(int hasAttention) {
                        this.hasAttention = hasAttention;
                    }

                    public void setHonor_medal(String honor_medal) {
                        this.honor_medal = honor_medal;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setIs_expert(String is_expert) {
                        this.is_expert = is_expert;
                    }

                    public void setIs_official(String is_official) {
                        this.is_official = is_official;
                    }

                    public void setNickname(String nickname) {
                        this.nickname = nickname;
                    }

                    public void setPosition(String position) {
                        this.position = position;
                    }

                    public void setQuestion_fee(int question_fee) {
                        this.question_fee = question_fee;
                    }

                    public void setUsername(String username) {
                        this.username = username;
                    }
                }

                /**
                 * Name and id pair whose id is an int, unlike the String ids elsewhere in this
                 * bean.
                 */
                public static class Classifys {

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
                 * Declared without static, so each instance is bound to an enclosing Content and
                 * cannot be created without one, unlike Author and Classifys beside it.
                 */
                public class Admin_info {

                    private String id;
                    private String nickname;

                    public String getId() {
                        return id;
                    }

                    public String getNickname() {
                        return nickname;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setNickname(String nickname) {
                        this.nickname = nickname;
                    }
                }
            }
        }
    }


}
