/*
 * Counting source that sits between the network body and its buffered reader. Each read adds its
 * byte count to a running total, and while the content length is known, a DownloadProgressUpdater
 * is posted to the UI thread. The listener and content length come from ProgressResponseBody, and
 * the length is queried again on every read.
 */
package app.billing;

import android.app.Activity;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ProgressSource extends ForwardingSource {
    public long bytesRead;
    public final ProgressResponseBody progressBody;

    public ProgressSource(Source source, ProgressResponseBody progressResponseBody) {
        super(source);
        this.progressBody = progressResponseBody;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        long f = super.read(sink, byteCount);
        long previousTotal = this.bytesRead;
        // super.read returns -1 at end of stream; that case adds 0 to the total and posts nothing.
        if (f != -1) {
            byteCount = f;
        } else {
            byteCount = 0;
        }
        this.bytesRead = previousTotal + byteCount;
        ProgressResponseBody progressResponseBody = this.progressBody;
        DownloadProgress downloadProgress = progressResponseBody.progressListener;
        ResponseBody delegate = progressResponseBody.delegate;
        Intrinsics.checkNotNull(delegate);
        long contentLength = delegate.contentLength();
        if (f == -1) {
            downloadProgress.getClass();
        } else {
            // firstUpdate is cleared on the first read that returns data, so the content length is
            // printed to standard output once per listener.
            if (downloadProgress.firstUpdate) {
                downloadProgress.firstUpdate = false;
                if (contentLength == -1) {
                    System.out.println((Object) "content-length: unknown");
                } else {
                    System.out.format("content-length: %d\n", Long.valueOf(contentLength));
                }
            }
            long totalRead = this.bytesRead;
            // A length of -1 means unknown, and then no percentage can be computed, so no UI
            // update is posted. Updates are also dropped while the downloader has no activity.
            if (contentLength != -1) {
                DatabaseDownloader downloader = downloadProgress.owner;
                Activity activity = downloader.activity;
                if (activity != null) {
                    String loadingText = downloadProgress.loadingText;
                    String ofText = downloadProgress.ofText;
                    String kilobytesText = downloadProgress.kilobytesText;
                    activity.runOnUiThread(new DownloadProgressUpdater(totalRead, contentLength, loadingText, ofText, kilobytesText, downloader));
                }
            }
        }
        return f;
    }
}
