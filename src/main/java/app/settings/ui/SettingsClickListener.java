/*
 * Handles clicks on settings controls, with the action code fixed at construction choosing what a
 * click does. Most codes open another activity from the fragment. Code 3 requests contacts
 * permission, 10 reschedules the update job, and 11 ends a temporary disable. Every branch first
 * checks that the fragment is non-null, and branches that touch the fragment's binding throw if it
 * has not been set. Unknown codes go to the default branch rather than being ignored.
 */
package app.settings.ui;

import androidx.core.app.ActivityCompat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.review.UpdateJobScheduler;

import callfilter.app.R;
import callfilter.app.ui.settings.SettingsFragment;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import databinding.SettingsBinding;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsFragment fragment;

    /**
     * The fragment is not null-checked here, so a null fragment fails only when a click arrives,
     * inside the chosen branch.
     */
    public SettingsClickListener(SettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 through 11 have their own branches, and any other value, negative ones included,
        // opens UnsafeSettings.
        switch (this.action) {
            case 0: {
                final int flags = SettingsFragment.NO_FLAGS;
                // Kotlin's checkNotNullParameter throws a NullPointerException naming "this$0" if
                // the fragment is null, before anything else in the branch runs.
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intent intent = new Intent(this.fragment.getContext(),
                        callfilter.app.BlackList.class);
                Bundle bundle = new Bundle();
                // Case 9 opens the same BlackList activity with type 2, so this int extra is the
                // only thing that tells the two screens apart.
                bundle.putInt("type", 1);
                intent.putExtras(bundle);
                this.fragment.startActivity(intent);
                break;
            }
            case 1: {
                final int flags1 = SettingsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Actions 1 and 2 have identical bodies, and both open HelpUsActivity.
                this.fragment
                        .startActivity(new Intent(this.fragment.getContext(),
                                callfilter.app.HelpUsActivity.class));
                break;
            }
            case 2: {
                final int flags2 = SettingsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment
                        .startActivity(new Intent(this.fragment.getContext(),
                                callfilter.app.HelpUsActivity.class));
                break;
            }
            case 3: {
                final int flags3 = SettingsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the contacts permission
                // is already held, and any other value means it must be requested.
                if (ContextCompat.checkSelfPermission(this.fragment.requireContext(),
                        "android.permission.READ_CONTACTS") != 0)
                {
                    // Both branches make the same request, so the rationale check does not change
                    // what happens. Request code 63 is the value the activity's permission result
                    // callback will receive.
                    if (this.fragment.shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS")) {
                        SettingsFragment n = this.fragment;
                        ActivityCompat.requestPermissions(n.requireActivity(), new String[]{"android.permission.READ_CONTACTS"}, 63);
                    } else {
                        SettingsFragment n = this.fragment;
                        ActivityCompat.requestPermissions(n.requireActivity(), new String[]{"android.permission.READ_CONTACTS"}, 63);
                    }
                    // The text and button are hidden right after the request is sent, without
                    // waiting for the user's answer, so they stay hidden even if the user denies
                    // it.
                    SettingsFragment n = this.fragment;
                    SettingsBinding settingsBinding = n.binding;
                    // A null binding throws UninitializedPropertyAccessException naming "b"
                    // instead of being skipped, so this must run only after the fragment's binding
                    // has been set.
                    if (settingsBinding != null) {
                        settingsBinding.textView10.setVisibility(View.GONE);
                    }
                    else
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                    n = this.fragment;
                    settingsBinding = n.binding;
                    if (settingsBinding != null) {
                        settingsBinding.button49.setVisibility(View.GONE);
                    }
                    else
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                } else {
                    // With permission already granted, the same two views are hidden, so after any
                    // click on this control both are gone.
                    SettingsFragment n = this.fragment;
                    SettingsBinding settingsBinding = n.binding;
                    if (settingsBinding != null) {
                        settingsBinding.textView10.setVisibility(View.GONE);
                    }
                    else
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                    n = this.fragment;
                    settingsBinding = n.binding;
                    if (settingsBinding != null) {
                        settingsBinding.button49.setVisibility(View.GONE);
                    }
                    else
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                }
                break;
            }
            case 4: {
                final int flags4 = SettingsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment
                        .startActivity(new Intent(this.fragment.getContext(), callfilter.app.BackupActivity.class));
                break;
            }
            case 5: {
                final int flags5 = SettingsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.startActivity(new Intent(this.fragment.getContext(),
                        callfilter.app.DbUpdateSetActivity.class));
                break;
            }
            case 6: {
                final int flags6 = SettingsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.startActivity(new Intent(this.fragment.getContext(),
                        callfilter.app.PassiveModeActivity.class));
                break;
            }
            case 7: {
                final int flags7 = SettingsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.startActivity(new Intent(this.fragment.getContext(),
                        callfilter.app.SubscriptionManagerActivity.class));
                break;
            }
            case 8: {
                final int flags8 = SettingsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
                // The body and the chooser title are both empty strings.
                Intent email = new Intent(
                        Intent.ACTION_SENDTO, Uri.parse("mailto:" + "support@helpdesk.example"));
                email.putExtra(Intent.EXTRA_SUBJECT,
                        "[Android] Helpdesk support request");
                email.putExtra(Intent.EXTRA_TEXT, "");
                this.fragment.startActivity(Intent.createChooser(email, ""));
                break;
            }
            case 9: {
                final int flags9 = SettingsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intent whitelistInt = new Intent(this.fragment.getContext(), callfilter.app.BlackList.class);
                Bundle whitelistBundle = new Bundle();
                whitelistBundle.putInt("type", 2);
                whitelistInt.putExtras(whitelistBundle);
                this.fragment.startActivity(whitelistInt);
                break;
            }
            case 10: {
                final int flags10 = SettingsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                SettingsFragment n = this.fragment;
                SettingsBinding settingsBinding = n.binding;
                if (settingsBinding != null) {
                    // The cache button is disabled here, and nothing in this branch enables it
                    // again.
                    settingsBinding.buttonCache.setEnabled(false);
                }
                else
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                UpdateJobScheduler updateTimerScheduler = new UpdateJobScheduler();
                Context cacheContext = this.fragment.getContext();
                // pref and settings read the same "Settings" file, and each is null only when the
                // fragment has no context.
                SharedPreferences pref = cacheContext != null
                        ? cacheContext.getSharedPreferences("Settings", 0) : null;
                SharedPreferences settings = cacheContext != null
                        ? cacheContext.getSharedPreferences("Settings", 0) : null;
                Boolean subscribtionQuery = settings != null
                        ?
                        settings.getBoolean("isSubscribed", false) : null;
                // the stored flag is read, but any existing settings count as subscribed
                boolean isSubscribed = subscribtionQuery != null;
                // With a context and a stored updateTime of 3, the interval is 3 hours, and with
                // no stored value it defaults to 1. The value 6 is used only when settings is
                // null, which happens only with a null context.
                Integer updateTimeQuery = isSubscribed ?
                        pref != null ? Integer.valueOf(
                                pref.getInt("updateTime", 1))
                                : null :
                        6;
                Integer updateTimeVal = updateTimeQuery != null ? updateTimeQuery : 1;
                // The current job is cancelled first, and then a new one is scheduled with the
                // recomputed interval.
                updateTimerScheduler.cancelJob(this.fragment.requireContext());
                updateTimerScheduler.schedule(this.fragment.requireContext(),
                        updateTimeVal * 60 * 60 * 1000L);
                Toast.makeText(this.fragment.requireContext(),
                        this.fragment.getString(R.string.sSettingsCacheCleared), Toast.LENGTH_SHORT).show();
                break;
            }
            case 11: {
                final int flags11 = SettingsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // While the temporary disable is in effect, a click ends it here in place.
                // Otherwise the user is sent to DisableSecurityActivity to start one.
                if (this.fragment.isTemporarilyDisabled()) {
                    SharedPreferences pref = null;
                    Context ctx = this.fragment.getContext();
                    if (ctx != null) {
                        pref = ctx.getSharedPreferences("Settings", 0);
                    }
                    SharedPreferences.Editor edit = pref != null ? pref.edit() : null;
                    if (edit != null) {
                        // Writing 0 to "disable" clears the stored value, and apply() saves it
                        // asynchronously. With no context the write is skipped, but the button
                        // text below still changes.
                        edit.putLong("disable", 0);
                    }
                    if (edit != null) {
                        edit.apply();
                    }
                    SettingsFragment n = this.fragment;
                    SettingsBinding settingsBinding = n.binding;
                    if (settingsBinding != null) {
                        // The button label switches back to the disable-security text, matching
                        // the now cleared state.
                        settingsBinding.button26.setText(
                                this.fragment.getString(R.string.sSettingsDisableSec));
                    }
                    else
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                    Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.sSettingsSecEnabledToast),
                            Toast.LENGTH_SHORT).show();

                } else {
                    this.fragment.startActivity(new Intent(this.fragment.getContext(),
                            callfilter.app.DisableSecurityActivity.class));
                }
                break;
            }
            default: {
                final int flags12 = SettingsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.startActivity(new Intent(this.fragment.getContext(),
                        callfilter.app.UnsafeSettings.class));
                break;
            }
        }
    }
}
