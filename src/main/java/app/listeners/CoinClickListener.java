/*
 * Handles the buttons of CoinActivity. The default action checks the shape of an order id typed by
 * the user. If the id passes, it stores the isSubscribed flag, a "coin" token and the order id in
 * the "Settings" preferences, notifies SubscriptionHelper and confirms on screen. Action 1 opens
 * an email draft about activation problems. Action 0 opens a store search, falling back to the web
 * store when no app handles the market link.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.subscription.SubscriptionHelper;
import callfilter.app.CoinActivity;
import callfilter.app.R;
import databinding.CoinBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CoinClickListener implements View.OnClickListener {
    public final int action;
    public final CoinActivity activity;

    public CoinClickListener(CoinActivity coinActivity, int n) {
        this.action = n;
        this.activity = coinActivity;
    }

    @Override
    public final void onClick(View view) {
        CoinActivity activity = this.activity;
        switch (this.action) {
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // If the activity has not yet set binding, the lateinit check throws
                // UninitializedPropertyAccessException.
                CoinBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                String order = ((EditText) binding.orderInput).getText().toString();
                // More than 22 characters guarantees that index 18 exists, so none of the
                // substrings below can throw.
                if (order.length() > 22) {
                    // Order ids look like "GPA.xxxx-xxxx-xxxx-xxxxx".
                    String prefix = order.substring(0, 4);
                    Intrinsics.checkNotNullExpressionValue(prefix, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    // Indices 8, 13 and 18 are the three dash positions. For example,
                    // "GPA.1234-5678-9012-34567" has 24 characters, starts with "GPA." and has '-'
                    // at each of those indices, so it passes.
                    String firstDash = order.substring(8, 9);
                    Intrinsics.checkNotNullExpressionValue(firstDash, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    String secondDash = order.substring(13, 14);
                    Intrinsics.checkNotNullExpressionValue(secondDash, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    String thirdDash = order.substring(18, 19);
                    Intrinsics.checkNotNullExpressionValue(thirdDash, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    // Only the prefix and the three dash positions are checked; the other
                    // characters may be anything. An input over 22 characters that fails this test
                    // leaves the screen unchanged and shows no message.
                    if (Intrinsics.areEqual(prefix, "GPA.") & Intrinsics.areEqual(firstDash, secondDash)
                            & Intrinsics.areEqual(secondDash, thirdDash) & Intrinsics.areEqual(thirdDash, "-")) {
                        Context applicationContext = activity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                        SubscriptionHelper subscriptionHelper = new SubscriptionHelper(applicationContext, 0);
                        // Mode 0 is Context.MODE_PRIVATE. The same "Settings" file holds the
                        // isSubscribed flag that SettingsCheckListener reads for the online-mode
                        // switch.
                        SharedPreferences sharedPreferences = subscriptionHelper.context.getSharedPreferences("Settings", 0);
                        SharedPreferences.Editor editor;
                        if (sharedPreferences != null) {
                            editor = sharedPreferences.edit();
                        } else {
                            editor = null;
                        }
                        if (editor != null) {
                            editor.putBoolean("isSubscribed", true);
                        }
                        if (editor != null) {
                            editor.putString("token", "coin");
                        }
                        if (editor != null) {
                            editor.putString("coinOrder", order);
                        }
                        if (editor != null) {
                            editor.putString("order", order);
                        }
                        if (editor != null) {
                            // apply() commits all four values as one edit, and the write to disk
                            // happens asynchronously.
                            editor.apply();
                        }
                        // The local preferences are updated before SubscriptionHelper is notified
                        // with the "coin" type and the order id.
                        SubscriptionHelper.notifySubscription(subscriptionHelper, "coin", order);
                        CoinBinding savedBinding = activity.binding;
                        if (savedBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        ((TextView) savedBinding.resultText).setText(activity.getString(R.string.coin_id_enteres_and_saved));
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.coin_id_enteres_and_saved),
                                0).show();
                    }
                } else {
                    // An input of 22 characters or fewer is rejected, and the invalid-id message
                    // is shown both in the result text and as a toast.
                    CoinBinding invalidBinding = activity.binding;
                    if (invalidBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    ((TextView) invalidBinding.resultText).setText(activity.getString(R.string.coin_order_id_is_not_valid));
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.coin_order_id_is_not_valid), 0)
                            .show();
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Opens a SENDTO draft with a fixed subject and an empty body; the chooser has an
                // empty title.
                Uri uri = Uri.parse("mailto:support@mailhost.example");
                Intent intent = new Intent("android.intent.action.SENDTO", uri);
                intent.putExtra("android.intent.extra.SUBJECT", "[Android] Coin activation issue");
                intent.putExtra("android.intent.extra.TEXT", "");
                activity.startActivity(Intent.createChooser(intent, ""));
                return;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    // The market scheme needs a store app. Without one, startActivity throws
                    // ActivityNotFoundException and the same search is opened over https instead.
                    Uri uri = Uri.parse("market://search?q=pub:SamplePublisher");
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException activityNotFoundException) {
                    Uri uri = Uri.parse("https://play.google.com/store/search?q=pub:SamplePublisher");
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                }
            }
        }
    }
}
