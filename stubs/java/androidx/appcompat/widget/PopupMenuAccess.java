package androidx.appcompat.widget;

/* Stand-in for an AndroidX internal that the library does not expose: reads the item-click listener of a PopupMenu, which the class keeps package-private */
public final class PopupMenuAccess {
    private PopupMenuAccess() {
    }

    public static PopupMenu.OnMenuItemClickListener listener(PopupMenu menu) {
        return menu.mMenuItemClickListener;
    }
}
