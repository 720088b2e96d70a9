/*
 * Gives each row of a nested structure one name, readable through getName but with no setter.
 */
package com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.question;

public class QATabBean {

    public static class DataBean {

        public static class RowsBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
