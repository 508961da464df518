package com.google.android.material.internal;

import android.view.ViewGroup;

/* Stand-in for a Material Components internal that the library does not expose (the wrap-content Size of ExtendedFloatingActionButton, an interface the library keeps package-private) */
public interface f0_2 {
    int getExtraOffsetValue();

    int getTrailingOffsetValue();

    int getTotalWidth();

    int getTotalHeight();

    ViewGroup.LayoutParams createLayoutParams();
}
