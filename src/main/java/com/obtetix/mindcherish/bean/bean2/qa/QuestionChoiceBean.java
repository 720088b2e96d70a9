/*
 * Response model for a question choice list. data holds rows, each with id, name, image, content,
 * introduction and creation time, three int counts for answers, experts and geted, and user_lists.
 * All fields are read-only.
 */
package com.obtetix.mindcherish.bean.bean2.qa;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

public class QuestionChoiceBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            private String id;
            private String name;
            private String image;
            private String content;
            private String introduction;
            private String create_at;
            /**
             * The counts are primitive ints, so a missing value reads as 0 and cannot be told
             * apart from a real zero.
             */
            private int answer_amount;
            private int expert_amount;
            private int geted_amount;
            /**
             * getUser_lists returns this same list, so a caller's changes to it change the row;
             * each entry carries only a face String.
             */
            private List<User_listsBean> user_lists;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getContent() {
                return content;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getCreate_at() {
                return create_at;
            }

            public int getAnswer_amount() {
                return answer_amount;
            }

            public int getExpert_amount() {
                return expert_amount;
            }

            public int getGeted_amount() {
                return geted_amount;
            }

            public List<User_listsBean> getUser_lists() {
                return user_lists;
            }

            public static class User_listsBean {

                private String face;

                public String getFace() {
                    return face;
                }
            }
        }
    }
}
