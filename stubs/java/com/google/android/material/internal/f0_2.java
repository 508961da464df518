package com.google.android.material.internal;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.m0_2;
import view.WindowInsetsData;

/* Stand-in for a Material Components internal that the library does not expose (ViewUtils.OnApplyWindowInsetsListener, which R8 merged with the wrap-content Size of ExtendedFloatingActionButton) */
public interface f0_2 {
    WindowInsetsData h(View view, WindowInsetsData insets, m0_2 padding);

    int getExtraOffsetValue();

    int getTrailingOffsetValue();

    int getTotalWidth();

    int getTotalHeight();

    ViewGroup.LayoutParams createLayoutParams();
}
