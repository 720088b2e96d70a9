/*
 * Draft row with id, content_id, title, summary, create_at and a json_data block holding qid,
 * circleId, title, text, content, is_hide, image strings, audios and tags. Every class here is
 * Serializable because serializing a row writes the whole nested graph, and a field of a
 * non-Serializable type would make that write fail. All values are read through getters only.
 */
package com.obtetix.mindcherish.bean.rows;

import com.obtetix.mindcherish.activity.circle.bean.AudiosBean;

import java.io.Serializable;
import java.util.List;

public class DraftListRow implements Serializable {

    private String id;
    private String content_id;
    private String title;
    private String summary;
    private String create_at;
    /**
     * json_data has its own title besides the row's title, so the two fields can hold different
     * text.
     */
    private Json_dataBean json_data;

    public String getId() {
        return id;
    }

    public String getContent_id() {
        return content_id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getCreate_at() {
        return create_at;
    }

    public Json_dataBean getJson_data() {
        return json_data;
    }

    public static class Json_dataBean implements Serializable {

        private String qid;
        private String circleId;
        private String title;
        private String text;
        private String content;
        /**
         * is_hide is a String, so callers compare text rather than test a boolean.
         */
        private String is_hide;
        private List<String> images;
        /**
         * AudiosBean comes from another package and must stay Serializable for a row to serialize.
         */
        private List<AudiosBean> audios;
        private List<TagsBean> tags;

        public String getQid() {
            return qid;
        }

        public String getCircleId() {
            return circleId;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getContent() {
            return content;
        }

        public String getIs_hide() {
            return is_hide;
        }

        public List<String> getImages() {
            return images;
        }

        public List<AudiosBean> getAudios() {
            return audios;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        /**
         * Same id and name shape as TagEntity, but a separate Serializable type, so the two are
         * not interchangeable.
         */
        public static class TagsBean implements Serializable {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
