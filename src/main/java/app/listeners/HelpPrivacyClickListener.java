/*
 * Routes the three buttons of a privacy-help screen by an index fixed at construction. Actions 0
 * and 1 open URLs from string resources. Any other action moves on to a default-app help screen
 * chosen by API level and then closes this one.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import callfilter.app.HelpDefaultApp10;
import callfilter.app.HelpDefaultApp79;
import callfilter.app.HelpPrivacy;
import callfilter.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class HelpPrivacyClickListener implements View.OnClickListener {
    /**
     * 0 opens sHelpPrivacyUrl, 1 opens sHelpRulesUrl, and every other value advances to the next
     * screen.
     */
    public final int action;
    public final HelpPrivacy activity;

    public HelpPrivacyClickListener(HelpPrivacy helpPrivacy, int action) {
        this.action = action;
        this.activity = helpPrivacy;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        HelpPrivacy helpPrivacy = this.activity;
        switch (i) {
            case 0:
                // reads the activity's static marker; the value is unused
                int marker = HelpPrivacy.MARKER;
                Intrinsics.checkNotNullParameter(helpPrivacy, "this$0");
                helpPrivacy.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(helpPrivacy.getString(R.string.sHelpPrivacyUrl))));
                return;
            case 1:
                int marker2 = HelpPrivacy.MARKER;
                Intrinsics.checkNotNullParameter(helpPrivacy, "this$0");
                helpPrivacy.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(helpPrivacy.getString(R.string.sHelpRulesUrl))));
                return;
            default:
                int marker3 = HelpPrivacy.MARKER;
                Intrinsics.checkNotNullParameter(helpPrivacy, "this$0");
                // API 29 (Android 10) and later get HelpDefaultApp10, and earlier releases get
                // HelpDefaultApp79; for example, SDK_INT 28 picks HelpDefaultApp79.
                Intent intent = Build.VERSION.SDK_INT < 29 ? new Intent(helpPrivacy, HelpDefaultApp79.class) : new Intent(helpPrivacy, HelpDefaultApp10.class);
                helpPrivacy.startActivity(intent);
                // Calling finish() after startActivity removes this screen from the back stack, so
                // Back from the next screen does not return here.
                helpPrivacy.finish();
                return;
        }
    }
}
