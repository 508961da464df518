/*
 * Handles the two buttons of the default-app help screen. One records the user's agreement and
 * closes the screen with an OK result; the other opens the privacy page whose address is a string
 * resource.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import callfilter.app.HelpDefaultApp10;
import callfilter.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class HelpClickListener implements View.OnClickListener {
    public final int action;
    public final HelpDefaultApp10 activity;

    public HelpClickListener(HelpDefaultApp10 helpDefaultApp10, int n) {
        this.action = n;
        this.activity = helpDefaultApp10;
    }

    @Override
    public final void onClick(View view) {
        HelpDefaultApp10 activity = this.activity;
        switch (this.action) {
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SharedPreferences sharedPreferences = activity.getSharedPreferences("agreement", 0);
                // Mode 0 is MODE_PRIVATE. The isAgreed flag is stored in the "agreement" group,
                // which BackupClickListener also saves as Aa.zbf.
                SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
                if (editor != null) {
                    editor.putBoolean("isAgreed", true);
                }
                if (editor != null) {
                    editor.apply();
                }
                Intent intent = new Intent();
                intent.putExtra("result", "ok");
                // -1 is Activity.RESULT_OK. The caller receives the "result" extra with the value
                // "ok" in its activity result.
                activity.setResult(-1, intent);
                activity.finish();
                return;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse(activity.getString(R.string.sHelpPrivacyUrl))));
            }
        }
    }
}
