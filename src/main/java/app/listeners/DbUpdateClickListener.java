/*
 * Handles the buttons of the database update settings screen. The default action opens a web store
 * page for the app id stored under "key" in the "Security" preferences. Action 1 opens
 * CoinActivity, and action 0 opens the help link from the string resources.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import callfilter.app.CoinActivity;
import callfilter.app.DbUpdateSetActivity;
import callfilter.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class DbUpdateClickListener implements View.OnClickListener {
    public final int action;
    public final DbUpdateSetActivity activity;

    public DbUpdateClickListener(DbUpdateSetActivity dbUpdateSetActivity, int n) {
        this.action = n;
        this.activity = dbUpdateSetActivity;
    }

    @Override
    public final void onClick(View view) {
        DbUpdateSetActivity activity = this.activity;
        switch (this.action) {
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SharedPreferences sharedPreferences = activity.getSharedPreferences("Security", 0);
                String string3 = "";
                String key;
                if (sharedPreferences != null) {
                    key = sharedPreferences.getString("key", "");
                } else {
                    key = null;
                }
                // A missing preferences file and a missing key both yield an empty id, so the link
                // then ends in "app_id=" with nothing after it.
                String appId = key != null ? key : string3;
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://shop.example/store/ru?app_id=".concat(appId)));
                // This branch starts the activity from the clicked view's context, so it needs a
                // non-null view, unlike the other branches.
                view.getContext().startActivity(intent);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity.getApplicationContext(), CoinActivity.class));
                return;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse(activity.getString(R.string.db_help_link))));
            }
        }
    }
}
