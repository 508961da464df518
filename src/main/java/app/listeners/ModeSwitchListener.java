/*
 * Persists two toggles of the passive-mode screen into the private "Settings" preferences. Kind 0
 * writes the switch state to passiveMode, and any other kind writes it to hybridMode. Each change
 * touches only its own key, so one switch never alters the other's stored flag. Readers of the
 * file see the new value as soon as apply() updates the in-memory preferences.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import callfilter.app.PassiveModeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 binds the switch to the passiveMode key, and every other value binds it to hybridMode.
     */
    public final int kind;
    public final PassiveModeActivity activity;

    public ModeSwitchListener(PassiveModeActivity passiveModeActivity, int kind) {
        this.kind = kind;
        this.activity = passiveModeActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.kind;
        // Held as Object and cast twice: to PassiveModeActivity for the null check and to Context
        // for the preferences lookup.
        Object owner = this.activity;
        // Shared by both unchecked paths; it stays null when getSharedPreferences returns null,
        // and then nothing is written.
        SharedPreferences.Editor editor = null;
        switch (i) {
            case 0:
                // reads the activity's static marker; the value is unused
                int marker = PassiveModeActivity.MARKER;
                Intrinsics.checkNotNullParameter((PassiveModeActivity) owner, "this$0");
                // The checked and unchecked paths differ only in the boolean stored; for example,
                // turning the switch off leaves passiveMode=false.
                if (isChecked) {
                    SharedPreferences sharedPreferences = ((Context) owner).getSharedPreferences("Settings", 0);
                    SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                    if (edit != null) {
                        edit.putBoolean("passiveMode", true);
                    }
                    if (edit != null) {
                        // apply() commits to memory at once and writes to disk in the background,
                        // so the change handler does not block on file I/O.
                        edit.apply();
                        return;
                    }
                    return;
                }
                SharedPreferences sharedPreferences2 = ((Context) owner).getSharedPreferences("Settings", 0);
                if (sharedPreferences2 != null) {
                    editor = sharedPreferences2.edit();
                }
                if (editor != null) {
                    editor.putBoolean("passiveMode", false);
                }
                if (editor != null) {
                    editor.apply();
                    return;
                }
                return;
            default:
                int marker2 = PassiveModeActivity.MARKER;
                Intrinsics.checkNotNullParameter((PassiveModeActivity) owner, "this$0");
                // Same layout as case 0 but for hybridMode. Both switches edit the same
                // preferences file, and each editor writes one key.
                if (isChecked) {
                    SharedPreferences sharedPreferences3 = ((Context) owner).getSharedPreferences("Settings", 0);
                    SharedPreferences.Editor edit2 = sharedPreferences3 != null ? sharedPreferences3.edit() : null;
                    if (edit2 != null) {
                        edit2.putBoolean("hybridMode", true);
                    }
                    if (edit2 != null) {
                        edit2.apply();
                        return;
                    }
                    return;
                }
                SharedPreferences sharedPreferences4 = ((Context) owner).getSharedPreferences("Settings", 0);
                if (sharedPreferences4 != null) {
                    editor = sharedPreferences4.edit();
                }
                if (editor != null) {
                    editor.putBoolean("hybridMode", false);
                }
                if (editor != null) {
                    editor.apply();
                    return;
                }
                return;
        }
    }
}
