/*
 * Response model for the home tabs, delivered under data.index_tabs instead of the rows key the
 * other beans use. Each tab carries name, type, content, image, activation and is_default, and
 * only name and type can be changed after loading.
 */
package com.obtetix.mindcherish.bean.bean2.home;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

public class HomeTabBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<IndexTabsBean> index_tabs;

        public List<IndexTabsBean> getIndex_tabs() {
            return index_tabs;
        }

        public static class IndexTabsBean {

            private String name;
            private String type;
            private String content;
            private String image;
            private String activation;
            private int is_default;

            public String getName() {
                return name;
            }

            /**
             * Name and type are the only settable fields, so a caller can rename or retype a tab
             * in place while the rest stay as loaded.
             */
            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getContent() {
                return content;
            }

            public String getImage() {
                return image;
            }

            public String getActivation() {
                return activation;
            }

            public int getIs_default() {
                return is_default;
            }
        }
    }
}
