package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

/**
 * Stand-in for Material's internal dropdown end-icon delegate of TextInputLayout (not public in
 * the library): its icon opens or closes the field's dropdown.
 */
public final class h_2 {
    public final AutoCompleteTextView field;

    public h_2(AutoCompleteTextView field) {
        this.field = field;
    }

    /** Shows the dropdown, or hides it when it shows. */
    public void u() {
        if (field.isPopupShowing()) {
            field.dismissDropDown();
        } else {
            field.showDropDown();
        }
    }
}
