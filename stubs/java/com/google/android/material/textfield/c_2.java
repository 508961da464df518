package com.google.android.material.textfield;

import android.view.View;
import android.widget.EditText;

/**
 * Stand-in for Material's internal clear-text end-icon delegate of TextInputLayout (not public in
 * the library): the field and its end icon; the icon shows only while there is text to clear.
 */
public final class c_2 {
    public EditText i;
    public final View endIcon;

    public c_2(EditText editText, View endIcon) {
        this.i = editText;
        this.endIcon = endIcon;
    }

    /** Refreshes the icon state. */
    public void q() {
        // Only text length decides here; Material's clear-text icon also needs the field or the
        // icon focused.
        endIcon.setVisibility(i != null && i.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
