/*
 * Notification row in three parts: notifier holds a person's id, nickname, face and expert fields,
 * data holds title, content and date text, and metadata holds an id, type and action. Each part is
 * its own nested type read through getters, and any of them is null when absent.
 */
package com.obtetix.mindcherish.bean.rows;

public class NotifyListRows {

    private String id;
    private NotifierBean notifier;
    private DataBean data;
    private MetadataBean metadata;

    public String getId() {
        return id;
    }

    public NotifierBean getNotifier() {
        return notifier;
    }

    public DataBean getData() {
        return data;
    }

    public MetadataBean getMetadata() {
        return metadata;
    }

    public static class NotifierBean {

        private String id;
        private String nickname;
        private String face;
        /**
         * is_expert is a String, not a boolean, so test it by comparing text.
         */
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

    public static class DataBean {

        private String title;
        private String content;
        /**
         * date is kept as text and is not parsed here.
         */
        private String date;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }
    }

    public static class MetadataBean {

        /**
         * This id is separate from the row's own id and the notifier's id.
         */
        private String id;
        private String type;
        private String action;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getAction() {
            return action;
        }
    }
}
