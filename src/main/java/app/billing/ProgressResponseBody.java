package app.billing;

import j7.c0_2;

/**
 * Wraps a response body so reads pass through ProgressSource; the length and content type come
 * from the wrapped body.
 */
public final class ProgressResponseBody extends c0_2 {
    public v7.o_2 bufferedSource;
    public final c0_2 delegate;
    public final DownloadProgress progressListener;

    public ProgressResponseBody(c0_2 delegate, DownloadProgress downloadProgress) {
        this.delegate = delegate;
        this.progressListener = downloadProgress;
    }

    @Override
    public final long d() {
        c0_2 delegate = this.delegate;
        h6.n_2.d(delegate);
        return delegate.d();
    }

    @Override
    public final j7.v_2 e() {
        c0_2 delegate = this.delegate;
        h6.n_2.d(delegate);
        return delegate.e();
    }

    @Override
    public final v7.g_2 h() {
        // The buffered source is created once and cached; a new one on every call would reset the
        // byte count and lose buffered data.
        if (this.bufferedSource == null) {
            c0_2 delegate = this.delegate;
            h6.n_2.d(delegate);
            v7.g_2 source = delegate.h();
            this.bufferedSource = new v7.o_2(new ProgressSource(source, this));
        }
        v7.o_2 buffered = this.bufferedSource;
        h6.n_2.d(buffered);
        return buffered;
    }
}
