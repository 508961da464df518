/*
 * Response body wrapper that forwards length and type to the wrapped body but hands out its bytes
 * through a ProgressSource, so every read feeds the download progress listener. ProgressSource
 * reaches both the listener and the delegate's content length through this object's fields.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public final class ProgressResponseBody extends ResponseBody {
    public BufferedSource bufferedSource;
    public final ResponseBody delegate;
    public final DownloadProgress progressListener;

    public ProgressResponseBody(ResponseBody delegate, DownloadProgress downloadProgress) {
        this.delegate = delegate;
        this.progressListener = downloadProgress;
    }

    @Override
    public final long contentLength() {
        ResponseBody delegate = this.delegate;
        // checkNotNull throws NullPointerException when the wrapped body is null, here and in
        // contentType and source.
        Intrinsics.checkNotNull(delegate);
        return delegate.contentLength();
    }

    @Override
    public final MediaType contentType() {
        ResponseBody delegate = this.delegate;
        Intrinsics.checkNotNull(delegate);
        return delegate.contentType();
    }

    @Override
    public final BufferedSource source() {
        // The buffered source is built once and cached, so repeated source() calls share one
        // ProgressSource and its running byte count.
        if (this.bufferedSource == null) {
            ResponseBody delegate = this.delegate;
            Intrinsics.checkNotNull(delegate);
            BufferedSource source = delegate.source();
            this.bufferedSource = Okio.buffer(new ProgressSource(source, this));
        }
        BufferedSource buffered = this.bufferedSource;
        Intrinsics.checkNotNull(buffered);
        return buffered;
    }
}
