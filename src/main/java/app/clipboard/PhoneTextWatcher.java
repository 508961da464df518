/*
 * Validates the phone number on the add-entry screen after every edit, and enables or disables
 * that screen's add button. afterTextChanged calls validate, which reads the field and the button
 * through the activity's binding b rather than through this object's own fields. Events must
 * therefore arrive only after the activity has assigned that binding; before that, each access
 * throws UninitializedPropertyAccessException.
 */
package app.clipboard;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import binding.AddBwBinding;

import callfilter.app.R;
import callfilter.app.ui.bwlist.addBWActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Regex;

public final class PhoneTextWatcher implements TextWatcher {
    public final addBWActivity activity;
    public final TextView phoneField;

    public PhoneTextWatcher(addBWActivity activity, EditText editTextPhone) {
        this.activity = activity;
        Intrinsics.checkNotNullExpressionValue(editTextPhone, "editTextPhone");
        this.phoneField = editTextPhone;
    }

    public final void validate(Editable s) {
        AddBwBinding addBwBinding;
        AddBwBinding addBwBinding2;
        AddBwBinding addBwBinding3;
        AddBwBinding addBwBinding4;
        Intrinsics.checkNotNullParameter(s, "s");
        this.phoneField.getText().toString();
        addBWActivity activity = this.activity;
        addBwBinding = activity.b;
        if (addBwBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        // Fewer than two characters, including an empty field, only disables the button and sets
        // no error message.
        if (((EditText) addBwBinding.editTextPhone).length() < 2) {
            addBwBinding2 = activity.b;
            if (addBwBinding2 != null) {
                ((Button) addBwBinding2.addButton).setEnabled(false);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
        }
        // Must match the whole text: an optional leading plus, at least one digit, then any number
        // of asterisks. "+12345" and "123**" pass, while "12-3" and "*12" fail.
        Regex regex = new Regex("\\+?[0-9]+\\**");
        addBwBinding3 = activity.b;
        if (addBwBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        Editable text = ((EditText) addBwBinding3.editTextPhone).getText();
        Intrinsics.checkNotNullExpressionValue(text, "b.editTextPhone.text");
        // A match re-enables the button, lifting the disabled state left by an earlier short or
        // failing entry.
        if (regex.matches(text)) {
            addBwBinding4 = activity.b;
            if (addBwBinding4 != null) {
                ((Button) addBwBinding4.addButton).setEnabled(true);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
        }
        // Text of two or more characters that fails the pattern both disables the button and shows
        // the sBwNumberError message on the field.
        addBwBinding3 = activity.b;
        if (addBwBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        ((Button) addBwBinding3.addButton).setEnabled(false);
        addBwBinding4 = activity.b;
        if (addBwBinding4 != null) {
            ((EditText) addBwBinding4.editTextPhone).setError(activity.getString(R.string.sBwNumberError));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The Editable is only null-checked inside validate; the text that is actually tested is
        // read from the binding.
        validate(editable);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only a null check happens before and during an edit; all validation waits for
        // afterTextChanged.
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
