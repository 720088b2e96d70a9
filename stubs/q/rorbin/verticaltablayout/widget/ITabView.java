// Stand-in for q.rorbin.verticaltablayout.widget.ITabView (VerticalTabLayout, not served): a tab
// and the title, icon and badge descriptions it is built from.
package q.rorbin.verticaltablayout.widget;

public interface ITabView {

    ITabView setTitle(TabTitle title);

    class TabBadge {
    }

    /**
     * TabIcon is empty here and its builder takes no settings, unlike the library, whose TabIcon
     * carries the selected and normal icon resources and the icon size and gravity given to its
     * builder.
     */
    class TabIcon {

        public static class Builder {

            public TabIcon build() {
                return new TabIcon();
            }
        }
    }

    class TabTitle {
        private final int colorSelected;
        private final int colorNormal;
        private final int titleTextSize;
        private final String content;

        private TabTitle(Builder builder) {
            colorSelected = builder.colorSelected;
            colorNormal = builder.colorNormal;
            titleTextSize = builder.titleTextSize;
            content = builder.content;
        }

        public int getColorSelected() {
            return colorSelected;
        }

        public int getColorNormal() {
            return colorNormal;
        }

        public int getTitleTextSize() {
            return titleTextSize;
        }

        public String getContent() {
            return content;
        }

        public static class Builder {
            private int colorSelected = 0xFFFF4081;
            private int colorNormal = 0xFF757575;
            private int titleTextSize = 16;
            private String content = "";

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextSize(int sp) {
                this.titleTextSize = sp;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }
}
