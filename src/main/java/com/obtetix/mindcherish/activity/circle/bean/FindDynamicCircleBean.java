/*
 * Models a paged list of circle posts. An envelope with code, msg, md5 and sid wraps a DataBean of
 * total plus rows. Each RowsBean holds an id, a title, an AuthorBean, a CircleInfoBean and a list
 * of ImagesBean. Every class in the tree implements Serializable, so a whole response can go
 * through Java serialization, provided the list objects placed in rows and images are themselves
 * serializable. No class computes anything; values come back exactly as set.
 */
package com.obtetix.mindcherish.activity.circle.bean;

import java.io.Serializable;
import java.util.List;

public class FindDynamicCircleBean implements Serializable {

    private int code;
    private DataBean data;
    private String md5;
    private String msg;
    private String sid;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMd5() {
        return md5;
    }

    public String getMsg() {
        return msg;
    }

    public String getSid() {
        return sid;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public static class DataBean  implements Serializable {

        /**
         * total is held apart from rows, so it may exceed rows.size() when only one page of rows
         * is stored.
         */
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean implements Serializable {

            private String id;
            private String title;
            /**
             * author and circle_info are each null until set; code that shows a row must check
             * them before reading nickname, face or name.
             */
            private AuthorBean author;
            private CircleInfoBean circle_info;
            /**
             * Null until setImages is called, and an empty list is also accepted; the list is kept
             * by reference.
             */
            private List<ImagesBean> images;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public AuthorBean getAuthor() {
                return author;
            }

            public CircleInfoBean getCircle_info() {
                return circle_info;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setAuthor(AuthorBean author) {
                this.author = author;
            }

            public void setCircle_info(CircleInfoBean circle_info) {
                this.circle_info = circle_info;
            }

            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }


            /**
             * AuthorBean holds only nickname and face, both Strings that stay null until set.
             */
            public static class AuthorBean implements Serializable {

                private String nickname;
                private String face;

                public String getNickname() {
                    return nickname;
                }

                public String getFace() {
                    return face;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setFace(String face) {
                    this.face = face;
                }
            }

            public static class CircleInfoBean implements Serializable {

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Not static, unlike its sibling classes. Each instance is bound to an enclosing
             * RowsBean and is created as row.new ImagesBean(), and serializing one also writes
             * that enclosing row.
             */
            public class ImagesBean implements Serializable {

                /**
                 * url and src are two separate strings; neither is derived from the other here.
                 */
                private String url;
                private String src;

                public String getUrl() {
                    return url;
                }

                public String getSrc() {
                    return src;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setSrc(String src) {
                    this.src = src;
                }
            }
        }
    }
}
