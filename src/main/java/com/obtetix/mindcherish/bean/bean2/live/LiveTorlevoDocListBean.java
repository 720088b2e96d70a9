/*
 * Response model for a document list that does not extend BaseBean, so it carries its own code and
 * message. data gives a totalItems count and the contents list. Each entry names a file by id,
 * name and type, with its page count and a preview image.
 */
package com.obtetix.mindcherish.bean.bean2.live;

import java.util.List;

/**
 * Document list of the live platform: message instead of msg, camelCase keys.
 */
public class LiveTorlevoDocListBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Nothing here ties totalItems to the size of contents, so don't use one in place of the
         * other.
         */
        private int totalItems;
        private List<ContentsBean> contents;

        public int getTotalItems() {
            return totalItems;
        }

        public List<ContentsBean> getContents() {
            return contents;
        }

        public static class ContentsBean {

            private String fileId;
            private String fileName;
            private String fileType;
            private int totalPage;
            private String previewBigImage;

            public String getFileId() {
                return fileId;
            }

            public String getFileName() {
                return fileName;
            }

            public String getFileType() {
                return fileType;
            }

            public int getTotalPage() {
                return totalPage;
            }

            public String getPreviewBigImage() {
                return previewBigImage;
            }
        }
    }
}
