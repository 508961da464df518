/*
 * Runnable run on the UI thread that writes a failure state into the downloader's settings screen,
 * chosen by viewType. Type 0 shows the update-error text. Any other value shows the no-internet
 * text and turns the update button back on. Every step reads the binding when it runs and skips
 * when it or its view is null.
 */
package app.billing;

import android.view.View;
import android.widget.TextView;

import app.databinding.SettingsViewHolder;
import callfilter.app.R;
import kotlin.jvm.internal.Intrinsics;

public final class StatusTextUpdater implements Runnable {
    public final int viewType;
    public final DatabaseDownloader owner;

    public StatusTextUpdater(DatabaseDownloader downloader, int viewType) {
        this.viewType = viewType;
        this.owner = downloader;
    }

    @Override
    public final void run() {
        View view;
        int viewType = this.viewType;
        DatabaseDownloader downloader = this.owner;
        TextView textView = null;
        switch (viewType) {
            case 0:
                // The error case changes only the status text and leaves the update button as it
                // is.
                Intrinsics.checkNotNullParameter(downloader, "this$0");
                SettingsViewHolder errorBinding = downloader.binding;
                if (errorBinding != null) {
                    textView = errorBinding.textStatus;
                }
                if (textView != null) {
                    textView.setText(downloader.context.getString(R.string.sStatusErrorWhileUpdatinf));
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(downloader, "this$0");
                SettingsViewHolder binding = downloader.binding;
                if (binding != null) {
                    textView = binding.textStatus;
                }
                if (textView != null) {
                    textView.setText(downloader.context.getString(R.string.no_internet));
                }
                if (binding != null && (view = binding.buttonUpdate) != null) {
                    view.setEnabled(true);
                }
                if (binding != null) {
                    // buttonUpdate is reused through the TextView variable. With setEnabled above
                    // and setClickable here both applied, the button accepts clicks again.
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
