/*
 * Handles the two buttons of an agreement screen for the activity passed in. Action 0 opens the
 * URL from the sHelpPrivacyUrl string resource in a viewer. Any other action records acceptance
 * and closes the screen with a result. The action index is fixed at construction, so one class
 * serves both buttons.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import callfilter.app.HelpDefaultApp79;
import callfilter.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class AgreementClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens the link, and every other value takes the accept
     * branch.
     */
    public final int action;
    public final HelpDefaultApp79 activity;

    public AgreementClickListener(HelpDefaultApp79 helpDefaultApp79, int action) {
        this.action = action;
        this.activity = helpDefaultApp79;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        HelpDefaultApp79 helpDefaultApp79 = this.activity;
        switch (i) {
            case 0:
                // reads the activity's static marker; the value is unused
                int marker = HelpDefaultApp79.MARKER;
                // Kotlin-style null check on the captured activity; it throws, naming this$0, if
                // the listener was built with null.
                Intrinsics.checkNotNullParameter(helpDefaultApp79, "this$0");
                helpDefaultApp79.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(helpDefaultApp79.getString(R.string.sHelpPrivacyUrl))));
                return;
            default:
                int marker2 = HelpDefaultApp79.MARKER;
                Intrinsics.checkNotNullParameter(helpDefaultApp79, "this$0");
                // Acceptance is stored as isAgreed=true in the private "agreement" preferences
                // file; if either the preferences or the editor is null, nothing is written but
                // the screen still closes.
                SharedPreferences sharedPreferences = helpDefaultApp79.getSharedPreferences("agreement", 0);
                SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                if (edit != null) {
                    edit.putBoolean("isAgreed", true);
                }
                if (edit != null) {
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the flag is visible before finish() runs.
                    edit.apply();
                }
                Intent intent = new Intent();
                intent.putExtra("result", "ok");
                // A caller that started this screen for a result receives RESULT_OK (-1) together
                // with the extra result=ok.
                helpDefaultApp79.setResult(-1, intent);
                helpDefaultApp79.finish();
                return;
        }
    }
}
