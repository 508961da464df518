/*
 * Serves as a checked-change listener in two modes chosen at construction. In mode 0 the target is
 * DbUpdateSetActivity, and the listener guards the online-mode switch. Turning the switch on is
 * stored only when the "Settings" preferences mark the user as subscribed; otherwise the switch is
 * turned back off and a toast is shown. Turning it off is always stored. In any other mode the
 * target is a Chip, and the event is passed to the chip's group listener and then to its user
 * listener.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.Toast;

import callfilter.app.DbUpdateSetActivity;
import callfilter.app.R;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipAccess;
import com.google.android.material.internal.MaterialCheckable;
import com.google.android.material.switchmaterial.SwitchMaterial;

import databinding.DbUpdateBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * Typed as KeyEvent.Callback so that both a View and an Activity fit. onCheckedChanged casts
     * it according to mode, so a mismatched pair throws ClassCastException.
     */
    public final KeyEvent.Callback target;

    public SettingsCheckListener(KeyEvent.Callback callback, int n) {
        this.mode = n;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean bl) {
        switch (this.mode) {
            default: {
                Chip chip = (Chip) this.target;
                // The internal listener is the one a CheckableGroup gives its chips: it checks or
                // unchecks the chip in the group and tells the group when that changed its state.
                MaterialCheckable.OnCheckedChangeListener<Chip> stateListener = ChipAccess.internalListener(chip);
                // The group listener runs first, so the group has already handled the change when
                // the user's listener is called.
                if (stateListener != null) {
                    stateListener.onCheckedChanged(chip, bl);
                }
                CompoundButton.OnCheckedChangeListener listener = ChipAccess.userListener(chip);
                if (listener != null) {
                    // The user listener receives the button that fired the event, while the group
                    // listener receives the chip held as target.
                    listener.onCheckedChanged(button, bl);
                }
                return;
            }
            case 0: {
                DbUpdateSetActivity dbUpdateSetActivity = (DbUpdateSetActivity) this.target;
                Intrinsics.checkNotNullParameter(dbUpdateSetActivity, "this$0");
                SharedPreferences settings = dbUpdateSetActivity.getApplicationContext()
                        .getSharedPreferences("Settings", 0);
                boolean subscribed;
                if (settings != null) {
                    // A missing preferences file counts as not subscribed.
                    subscribed = settings.getBoolean("isSubscribed", false);
                } else {
                    subscribed = false;
                }
                SharedPreferences.Editor editor = null;
                if (bl) {
                    if (subscribed) {
                        SharedPreferences preferences = dbUpdateSetActivity.getSharedPreferences("Settings", 0);
                        if (preferences != null) {
                            editor = preferences.edit();
                        }
                        if (editor != null) {
                            editor.putBoolean("onlineMode", true);
                        }
                        if (editor != null) {
                            editor.apply();
                        }
                    } else {
                        // Rejects the change: the switch is set back to unchecked, and onlineMode
                        // is not written in this branch.
                        Toast.makeText(dbUpdateSetActivity.getApplicationContext(),
                                dbUpdateSetActivity.getString(R.string.db_toast_only_sponsors_error), 0).show();
                        DbUpdateBinding binding = dbUpdateSetActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bi");
                            throw null;
                        }
                        ((SwitchMaterial) binding.onlineSwitch).setChecked(false);
                    }
                } else {
                    SharedPreferences preferences = dbUpdateSetActivity.getSharedPreferences("Settings", 0);
                    if (preferences != null) {
                        editor = preferences.edit();
                    }
                    if (editor != null) {
                        editor.putBoolean("onlineMode", false);
                    }
                    if (editor != null) {
                        editor.apply();
                    }
                }
            }
        }
    }
}
