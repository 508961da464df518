package com.google.android.material.sidesheet;

/* Stand-in for a Material Components internal that the library does not expose: reads the child and parent width, which SideSheetBehavior keeps package-private */
public final class SideSheetAccess {
    private SideSheetAccess() {
    }

    public static int childWidth(SideSheetBehavior behavior) {
        return behavior.getChildWidth();
    }

    public static int parentWidth(SideSheetBehavior behavior) {
        return behavior.getParentWidth();
    }
}
