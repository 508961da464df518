/*
 * Handles the buttons of AskActivity. One listener class serves several buttons, and the action
 * number given at construction decides what a click does. Actions 0 and 2 open the negative and
 * positive review screens. Action 3 passes the asked-about phone number on to addBWActivity, and
 * action 1 stores that number directly through BwDbHelper and closes the activity. Any other value
 * returns to MainActivity. The phone number always comes from the "phone" extra of the intent that
 * started AskActivity.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import callfilter.app.AskActivity;
import callfilter.app.MainActivity;
import callfilter.app.R;
import callfilter.app.addReview_negative;
import callfilter.app.addReview_positive;
import callfilter.app.ui.bwlist.addBWActivity;

import database.BwDbHelper;
import database.BwEntry;
import kotlin.jvm.internal.Intrinsics;

public final class AskClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and read on every click, so each button needs its own instance with
     * its own number.
     */
    public final int action;
    public final AskActivity activity;

    public AskClickListener(AskActivity askActivity, int n) {
        this.action = n;
        this.activity = askActivity;
    }

    @Override
    public final void onClick(View view) {
        AskActivity activity = this.activity;
        switch (this.action) {
            // Reached by every action outside 0 to 3, not by one reserved value.
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openActivity(new MainActivity());
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                new addBWActivity();
                // The number is passed on unchanged, so it is null when AskActivity was started
                // without a "phone" extra.
                String phone = activity.getIntent().getStringExtra("phone");
                Intent intent = new Intent(activity, addBWActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("type", 1);
                activity.startActivity(intent);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openActivity(new addReview_positive());
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                BwDbHelper bwDbHelper = new BwDbHelper(applicationContext);
                Intent intent = activity.getIntent();
                String phone;
                // A missing intent and a missing extra both fall back to an empty number, so an
                // entry is still stored in either case.
                if (intent == null || (phone = intent.getStringExtra("phone")) == null) {
                    phone = "";
                }
                BwEntry bwEntry = new BwEntry(2, phone, "", null);
                Context context = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                bwDbHelper.add(bwEntry, context);
                // Duration 0 is Toast.LENGTH_SHORT. The activity then finishes, because once the
                // entry is stored this button opens no further screen.
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sAskAddedBwToast), 0).show();
                activity.finish();
                return;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openActivity(new addReview_negative());
                return;
            }
        }
    }
}
