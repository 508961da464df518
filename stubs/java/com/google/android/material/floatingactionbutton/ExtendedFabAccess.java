package com.google.android.material.floatingactionbutton;

import java.lang.reflect.Field;

/* Stand-in for a Material Components internal that the library does not expose: reads the extended paddings and the collapsed padding, which ExtendedFloatingActionButton keeps private */
public final class ExtendedFabAccess {
    private ExtendedFabAccess() {
    }

    public static int collapsedPadding(ExtendedFloatingActionButton button) {
        return button.getCollapsedPadding();
    }

    public static int paddingStart(ExtendedFloatingActionButton button) {
        return field(button, "extendedPaddingStart");
    }

    public static int paddingEnd(ExtendedFloatingActionButton button) {
        return field(button, "extendedPaddingEnd");
    }

    private static int field(ExtendedFloatingActionButton button, String name) {
        try {
            Field field = ExtendedFloatingActionButton.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.getInt(button);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
