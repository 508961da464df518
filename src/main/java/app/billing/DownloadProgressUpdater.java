/*
 * Runnable that ProgressSource posts to the UI thread; it writes one download progress line into
 * the settings screen's status text. It reads the downloader's binding when it runs and skips the
 * update if the binding or view is null. Once the percentage reaches 100, the line is replaced by
 * the downloaded-status string.
 */
package app.billing;

import android.widget.TextView;

import app.databinding.SettingsViewHolder;
import callfilter.app.R;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadProgressUpdater implements Runnable {
    public final long bytesDone;
    public final long bytesTotal;
    public final String loadingText;
    public final String ofText;
    public final String bytesText;
    public final DatabaseDownloader owner;

    public DownloadProgressUpdater(long bytesDone, long bytesTotal, String loadingText, String ofText, String bytesText, DatabaseDownloader downloader) {
        this.bytesDone = bytesDone;
        this.bytesTotal = bytesTotal;
        this.loadingText = loadingText;
        this.ofText = ofText;
        this.bytesText = bytesText;
        this.owner = downloader;
    }

    @Override
    public final void run() {
        String loadingText = this.loadingText;
        Intrinsics.checkNotNullParameter(loadingText, "$sLoading");
        String ofText = this.ofText;
        Intrinsics.checkNotNullParameter(ofText, "$sOf");
        String bytesText = this.bytesText;
        Intrinsics.checkNotNullParameter(bytesText, "$skBytes");
        DatabaseDownloader downloader = this.owner;
        Intrinsics.checkNotNullParameter(downloader, "this$0");
        long done = this.bytesDone;
        long total = this.bytesTotal;
        // Integer arithmetic: 512000 of 1024000 bytes gives 50, while 1023999 of 1024000 still
        // gives 99. Only a fully counted body therefore reaches 100 and shows the downloaded text.
        long percent = (done * 100) / total;
        // Byte counts are shown in kilobytes by integer division by 1024, e.g. "<loading> 50 %
        // (500 <of> 1000 <bytes>)" for the numbers above.
        String status = loadingText + " " + percent + " % (" + done / 1024 + " " + ofText + " " + total / 1024 + " " + bytesText + ")";
        SettingsViewHolder binding = downloader.binding;
        TextView textView = null;
        TextView statusView = binding != null ? binding.textStatus : null;
        if (statusView != null) {
            statusView.setText(status);
        }
        // At exactly 100 the progress line set just above is overwritten in the same run, so the
        // user never sees "100 %".
        if (percent == 100 && binding != null) {
            textView = binding.textStatus;
        }
        if (textView != null) {
            textView.setText(downloader.context.getString(R.string.sStatusDownloaded));
        }
    }
}
