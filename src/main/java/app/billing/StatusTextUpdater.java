package app.billing;

import android.view.View;
import android.widget.TextView;

import app.databinding.SettingsViewHolder;
import callfilter.app.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Posted to the UI thread to show an update status; viewType 0 means an error during update, and
 * any other value means no connection.
 */
public final class StatusTextUpdater implements Runnable {
    public final int viewType;
    public final SettingsFragment2 owner;

    public StatusTextUpdater(SettingsFragment2 settingsFragment2, int viewType) {
        this.viewType = viewType;
        this.owner = settingsFragment2;
    }

    @Override
    public final void run() {
        View view;
        int viewType = this.viewType;
        SettingsFragment2 settingsFragment2 = this.owner;
        TextView textView = null;
        // Every view access is null-checked because the binding is gone once the fragment's view
        // is destroyed.
        switch (viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(settingsFragment2, "this$0");
                SettingsViewHolder errorBinding = settingsFragment2.binding;
                if (errorBinding != null) {
                    textView = errorBinding.textStatus;
                }
                if (textView != null) {
                    textView.setText(settingsFragment2.context.getString(R.string.sStatusErrorWhileUpdatinf));
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(settingsFragment2, "this$0");
                SettingsViewHolder binding = settingsFragment2.binding;
                if (binding != null) {
                    textView = binding.textStatus;
                }
                if (textView != null) {
                    textView.setText(settingsFragment2.context.getString(R.string.no_internet));
                }
                // On the no-connection path the update button is enabled and made clickable again
                // so the user can retry.
                if (binding != null && (view = binding.buttonUpdate) != null) {
                    view.setEnabled(true);
                }
                if (binding != null) {
                    // The update button is reached through the TextView variable, so it must be a
                    // TextView subclass in the binding.
                    textView = binding.buttonUpdate;
                }
                if (textView != null) {
                    textView.setClickable(true);
                    return;
                }
                return;
        }
    }
}
