/*
 * Runnable that fills the settings screen's database section: the info text, the database size,
 * the warning line, and a last-sync line read from preferences. Mode 0 recolours the warning text,
 * while any other mode hides the warning view. Each view is reached through the downloader's
 * binding when the runnable runs, and a null binding or view is skipped.
 */
package app.billing;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.core.internal.view.SupportMenu;

import app.databinding.SettingsViewHolder;
import callfilter.app.R;
import kotlin.jvm.internal.Intrinsics;

public final class SyncInfoUpdater implements Runnable {
    public final DatabaseDownloader owner;
    public final int mode;
    public final SharedPreferences prefs;
    public final String text;
    public final String textDbSize;

    public SyncInfoUpdater(DatabaseDownloader downloader, String text, String textDbSize, int mode, SharedPreferences sharedPreferences) {
        this.owner = downloader;
        this.text = text;
        this.textDbSize = textDbSize;
        this.mode = mode;
        this.prefs = sharedPreferences;
    }

    @Override
    public final void run() {
        DatabaseDownloader downloader = this.owner;
        Intrinsics.checkNotNullParameter(downloader, "this$0");
        String text = this.text;
        Intrinsics.checkNotNullParameter(text, "$text");
        String textDbSize = this.textDbSize;
        Intrinsics.checkNotNullParameter(textDbSize, "$textDBsize");
        TextView view = null;
        SettingsViewHolder binding = downloader.binding;
        TextView infoView = binding != null ? binding.textInfo : null;
        if (infoView != null) {
            infoView.setText(text);
        }
        TextView dbSizeView = binding != null ? binding.textDbSize : null;
        if (dbSizeView != null) {
            dbSizeView.setText(textDbSize);
        }
        int mode = this.mode;
        if (mode == 0) {
            if (binding != null) {
                TextView warningText = binding.textWarning;
                if (warningText != null) {
                    // SupportMenu.CATEGORY_MASK is passed here as an ARGB colour value.
                    warningText.setTextColor(SupportMenu.CATEGORY_MASK);
                }
            }
        } else {
            View warningView = binding != null ? binding.textWarning : null;
            if (warningView != null) {
                // 8 is View.GONE, so the warning also stops taking up layout space.
                warningView.setVisibility(8);
            }
        }
        StringBuilder builder = new StringBuilder().append(downloader.context.getString(R.string.lastSync)).append(' ');
        SharedPreferences sharedPreferences = this.prefs;
        // The stored dbUpdateDate string is shown as is, and a missing key gives "0". A null
        // preferences object leaves lastUpdate null, which appends the integer 0, so either case
        // reads "<lastSync> 0".
        Object lastUpdate = null;
        if (sharedPreferences != null) {
            lastUpdate = sharedPreferences.getString("dbUpdateDate", "0");
        }
        String lastSyncText = builder.append(lastUpdate == null ? Integer.valueOf(0) : lastUpdate).toString();
        if (binding != null) {
            view = binding.textLastSync;
        }
        if (view != null) {
            view.setText(lastSyncText);
        }
    }
}
