package com.google.android.material.internal;

import android.graphics.Typeface;
import android.view.View;

/* Stand-in for a Material Components internal that the library does not expose (CollapsingTextHelper): the collapsed typeface of a text layout */
public final class b_2 {
    private Typeface collapsedTypeface;
    private final View view;

    public b_2(View view) {
        this.view = view;
    }

    /** Sets the collapsed typeface; returns whether it changed. */
    public boolean m(Typeface typeface) {
        if (typeface == collapsedTypeface) {
            return false;
        }
        collapsedTypeface = typeface;
        return true;
    }

    /** Lays the text out again. */
    public void i(boolean force) {
        view.requestLayout();
    }
}
