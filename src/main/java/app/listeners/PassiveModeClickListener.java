/*
 * Handles two buttons of the passive-mode screen. Action 0 opens a help URL from string resources.
 * Any other action asks for the draw-over-apps and phone-state permissions that are not yet
 * granted, then calls the activity's refreshState.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import callfilter.app.PassiveModeActivity;
import callfilter.app.R;

import androidx.core.app.ActivityCompat;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

public final class PassiveModeClickListener implements View.OnClickListener {
    public final int action;
    public final PassiveModeActivity activity;

    public PassiveModeClickListener(PassiveModeActivity passiveModeActivity, int action) {
        this.action = action;
        this.activity = passiveModeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        PassiveModeActivity passiveModeActivity = this.activity;
        switch (i) {
            case 0:
                // reads the activity's static marker; the value is unused
                int marker = PassiveModeActivity.MARKER;
                Intrinsics.checkNotNullParameter(passiveModeActivity, "this$0");
                passiveModeActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(passiveModeActivity.getString(R.string.db_help_link))));
                return;
            default:
                int marker2 = PassiveModeActivity.MARKER;
                Intrinsics.checkNotNullParameter(passiveModeActivity, "this$0");
                // Without the draw-over-other-apps permission, the user is sent to the system
                // overlay settings page for this package; request code 68 tags the result
                // delivered back to the activity.
                if (!Settings.canDrawOverlays(passiveModeActivity)) {
                    // setIntent replaces the activity's own intent with this settings intent,
                    // which getIntent then reads back for the launch.
                    passiveModeActivity.setIntent(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + passiveModeActivity.getPackageName())));
                    passiveModeActivity.startActivityForResult(passiveModeActivity.getIntent(), 68);
                }
                // Checked independently of the overlay step, so both requests can be pending
                // together. A value of 0 is PERMISSION_GRANTED, and request code 67 tags the
                // permission callback.
                if (ContextCompat.checkSelfPermission(passiveModeActivity, "android.permission.READ_PHONE_STATE") != 0) {
                    // Both outcomes of the rationale check issue the same request, so the
                    // rationale state does not change the behavior.
                    if (passiveModeActivity.shouldShowRequestPermissionRationale("android.permission.READ_PHONE_STATE")) {
                        ActivityCompat.requestPermissions(passiveModeActivity, new String[]{"android.permission.READ_PHONE_STATE"}, 67);
                    } else {
                        ActivityCompat.requestPermissions(passiveModeActivity, new String[]{"android.permission.READ_PHONE_STATE"}, 67);
                    }
                }
                if (Settings.canDrawOverlays(passiveModeActivity)) {
                    ContextCompat.checkSelfPermission(passiveModeActivity, "android.permission.READ_PHONE_STATE");
                }
                // Runs right after the requests are issued, before the user has answered either
                // one, so it sees the permission state as it was at click time.
                passiveModeActivity.refreshState();
                return;
        }
    }
}
