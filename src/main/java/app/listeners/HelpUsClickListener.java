package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import callfilter.app.HelpUsActivity;
import callfilter.app.SubscriptionInfoActivity;
import callfilter.app.SubscriptionManagerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HelpUsClickListener implements View.OnClickListener {
    /**
     * 0 opens the subscription manager, 1 the web store, 2 the listing, 3 the share sheet and 4
     * the publisher page; any other value opens subscription info.
     */
    public final int action;
    public final HelpUsActivity activity;

    public HelpUsClickListener(HelpUsActivity helpUsActivity, int action) {
        this.action = action;
        this.activity = helpUsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        HelpUsActivity helpUsActivity = this.activity;
        switch (i) {
            case 0:
                // reads the activity's static marker; the value is unused
                int marker = HelpUsActivity.MARKER;
                Intrinsics.checkNotNullParameter(helpUsActivity, "this$0");
                helpUsActivity.startActivity(new Intent(helpUsActivity, SubscriptionManagerActivity.class));
                return;
            case 1:
                int marker2 = HelpUsActivity.MARKER;
                Intrinsics.checkNotNullParameter(helpUsActivity, "this$0");
                // Reads "key" from the private "Security" preferences. A missing file or key
                // yields an empty string, so the URL then ends in "app_id=" with nothing after it.
                SharedPreferences sharedPreferences = helpUsActivity.getSharedPreferences("Security", 0);
                String string = sharedPreferences != null ? sharedPreferences.getString("key", "") : null;
                if (string == null) {
                    string = "";
                }
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://shop.example/store/ru?app_id=".concat(string)));
                // Starts the viewer from the clicked view's context, whereas the other branches
                // use the activity field.
                view.getContext().startActivity(intent);
                return;
            case 2:
                int marker3 = HelpUsActivity.MARKER;
                Intrinsics.checkNotNullParameter(helpUsActivity, "this$0");
                Uri uri = Uri.parse("market://details?id=callfilter.app");
                Intrinsics.checkNotNullExpressionValue(uri, "parse(\"market://details?id=callfilter.app\")");
                Intent intent2 = new Intent("android.intent.action.VIEW", uri);
                intent2.addFlags(1208483840);
                try {
                    helpUsActivity.startActivity(intent2);
                    return;
                } catch (ActivityNotFoundException e) {
                    helpUsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=callfilter.app")));
                    return;
                }
            case 3:
                int marker4 = HelpUsActivity.MARKER;
                Intrinsics.checkNotNullParameter(helpUsActivity, "this$0");
                // An ACTION_SEND intent of type text/plain lets the user pick any app that accepts
                // shared text; the listing URL is the shared text.
                Intent intent3 = new Intent();
                intent3.setAction("android.intent.action.SEND");
                intent3.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=callfilter.app");
                intent3.setType("text/plain");
                helpUsActivity.startActivity(intent3);
                return;
            case 4:
                int marker5 = HelpUsActivity.MARKER;
                Intrinsics.checkNotNullParameter(helpUsActivity, "this$0");
                // Uses the same market-then-https fallback as case 2, but for a publisher search
                // and without extra flags.
                try {
                    helpUsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:ExampleApps")));
                    return;
                } catch (ActivityNotFoundException e) {
                    helpUsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/search?q=pub:ExampleApps")));
                    return;
                }
            default:
                int marker6 = HelpUsActivity.MARKER;
                Intrinsics.checkNotNullParameter(helpUsActivity, "this$0");
                helpUsActivity.startActivity(new Intent(helpUsActivity, SubscriptionInfoActivity.class));
                return;
        }
    }
}
