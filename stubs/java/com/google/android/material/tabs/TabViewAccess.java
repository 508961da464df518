package com.google.android.material.tabs;

/* Stand-in for a Material Components internal that the library does not expose: reads the content size of a tab view, which TabLayout.TabView keeps package-private */
public final class TabViewAccess {
    private TabViewAccess() {
    }

    public static int contentWidth(TabLayout.TabView tabView) {
        return tabView.getContentWidth();
    }

    public static int contentHeight(TabLayout.TabView tabView) {
        return tabView.getContentHeight();
    }
}
