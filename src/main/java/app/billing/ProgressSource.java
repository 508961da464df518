package app.billing;

import android.app.Activity;

import j7.c0_2;

/**
 * Counts the bytes read from a response body and posts the progress to the settings screen.
 */
public final class ProgressSource extends v7.h_2 {
    public long bytesRead;
    public final ProgressResponseBody progressBody;

    public ProgressSource(v7.g_2 source, ProgressResponseBody progressResponseBody) {
        super(source);
        this.progressBody = progressResponseBody;
    }

    @Override
    public final long f(v7.e_2 sink, long byteCount) {
        h6.n_2.g(sink, "sink");
        long f = this.m.f(sink, byteCount);
        long previousTotal = this.bytesRead;
        // -1 marks the end of the stream; it adds nothing to the running total and sends no UI
        // update.
        if (f != -1) {
            byteCount = f;
        } else {
            byteCount = 0;
        }
        this.bytesRead = previousTotal + byteCount;
        ProgressResponseBody progressResponseBody = this.progressBody;
        DownloadProgress downloadProgress = progressResponseBody.progressListener;
        c0_2 delegate = progressResponseBody.delegate;
        h6.n_2.d(delegate);
        long contentLength = delegate.d();
        if (f == -1) {
            downloadProgress.getClass();
        } else {
            // The content length is printed only once per download, on the first successful read.
            if (downloadProgress.firstUpdate) {
                downloadProgress.firstUpdate = false;
                if (contentLength == -1) {
                    System.out.println((Object) "content-length: unknown");
                } else {
                    System.out.format("content-length: %d\n", Long.valueOf(contentLength));
                }
            }
            long totalRead = this.bytesRead;
            // Progress is posted only when the length is known and the activity is still attached,
            // because the percentage divides by the total.
            if (contentLength != -1) {
                SettingsFragment2 settingsFragment2 = downloadProgress.owner;
                Activity activity = settingsFragment2.activity;
                if (activity != null) {
                    String loadingText = downloadProgress.loadingText;
                    String ofText = downloadProgress.ofText;
                    String kilobytesText = downloadProgress.kilobytesText;
                    activity.runOnUiThread(new DownloadProgressUpdater(totalRead, contentLength, loadingText, ofText, kilobytesText, settingsFragment2));
                }
            }
        }
        // Returns the delegate's raw count, including -1, so callers still see the end of the
        // stream.
        return f;
    }
}
