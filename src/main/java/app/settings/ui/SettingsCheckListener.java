/*
 * Sends a compound button's checked state to one of four setters on the SettingsFragment, chosen
 * by the mode fixed at construction: 0 sets notify-if-blocking, 1 sets block-hidden, 2 sets
 * ignore-contacts, and any other value sets show-contacts. The checked state passes through
 * unchanged, so the setter receives true exactly when the button is checked.
 */
package app.settings.ui;

import android.widget.CompoundButton;

import callfilter.app.ui.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final SettingsFragment fragment;

    /**
     * The fragment is not null-checked here, so a null fragment only fails when a check event
     * arrives.
     */
    public SettingsCheckListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Any mode outside 0 to 2, including a negative one, goes to the default branch and
        // toggles show-contacts.
        switch (this.mode) {
            case 0:
                final int flags = SettingsFragment.NO_FLAGS;
                // Kotlin's checkNotNullParameter throws a NullPointerException naming "this$0" if
                // the fragment is null, before any setter runs.
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (isChecked) {
                    this.fragment.setNotifyIfBlocking(true);

                } else {
                    this.fragment.setNotifyIfBlocking(false);

                }
                break;
            case 1:
                final int flags1 = SettingsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (isChecked) {
                    this.fragment.setBlockHiddenSet(true);
                } else {
                    this.fragment.setBlockHiddenSet(false);
                }
                break;
            case 2:
                final int flags2 = SettingsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (isChecked) {
                    this.fragment.setIgnoreContacts(true);
                } else {
                    this.fragment.setIgnoreContacts(false);
                }
                break;
            default:
                final int flags3 = SettingsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (isChecked) {
                    this.fragment.setShowContacts(true);
                } else {
                    this.fragment.setShowContacts(false);
                }
                break;
        }
    }
}
