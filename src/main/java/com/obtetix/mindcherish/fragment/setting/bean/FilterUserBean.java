/*
 * Response for a list of filtered entries: data holds a total and rows, and each row has a
 * filter_type, the filtered_id and a Filtered_infoBean with that user's nickname, face, company,
 * position and expert fields. All fields are private with getters only, so values arrive only by
 * reflective field setting, as a JSON mapper binding by name does; renaming a field then stops it
 * from being read.
 */
package com.obtetix.mindcherish.fragment.setting.bean;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

public class FilterUserBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * total is an int, so it reads 0 when absent, and it is a separate value, not computed
         * from rows.
         */
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            private String filter_type;
            private String filtered_id;
            private Filtered_infoBean filtered_info;

            public String getFilter_type() {
                return filter_type;
            }

            public String getFiltered_id() {
                return filtered_id;
            }

            public Filtered_infoBean getFiltered_info() {
                return filtered_info;
            }

            public static class Filtered_infoBean {

                private String id;
                private String nickname;
                private String face;
                private String company;
                private String position;
                /**
                 * is_expert is a String, so callers compare text rather than test a boolean.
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

                public String getCompany() {
                    return company;
                }

                public String getPosition() {
                    return position;
                }

                public String getIs_expert() {
                    return is_expert;
                }

                public String getExpert_level_name() {
                    return expert_level_name;
                }
            }
        }
    }
}
