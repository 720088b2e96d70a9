// Stand-in for q.rorbin.verticaltablayout.adapter.TabAdapter (VerticalTabLayout, not served):
// what a VerticalTabLayout asks of each tab, including the icon URL this build adds.
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

public interface TabAdapter {

    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    int getBackground(int position);

    String getIconUrl(int position);
}
