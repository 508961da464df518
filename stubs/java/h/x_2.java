package h;

import android.content.Context;
import androidx.appcompat.view.menu.ActionMenuItem;
import androidx.core.internal.view.SupportMenuItem;

/* Stand-in for an AndroidX internal that the library does not expose (MenuItemWrapperICS): a framework menu item with the id, group, order and title of a support menu item */
public final class x_2 extends ActionMenuItem {
    public x_2(Context context, SupportMenuItem item) {
        super(context, item.getGroupId(), item.getItemId(), 0, item.getOrder(), item.getTitle());
    }
}
