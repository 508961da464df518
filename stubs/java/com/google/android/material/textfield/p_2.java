package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

/**
 * Stand-in for Material's internal password-toggle end-icon delegate of TextInputLayout (not
 * public in the library): the field and its toggle, which is checked while the password shows.
 */
public final class p_2 {
    public EditText f;
    public final CompoundButton endIcon;

    public p_2(EditText editText, CompoundButton endIcon) {
        this.f = editText;
        this.endIcon = endIcon;
    }

    /** Refreshes the icon state. */
    public void q() {
        endIcon.setChecked(f != null && !(f.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
