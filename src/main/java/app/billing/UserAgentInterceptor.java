package app.billing;

import j7.a0_2;
import j7.y_2;
import j7.z_2;

/**
 * Sets the User-Agent header on every request and wraps each response body so download progress is
 * reported.
 */
public final class UserAgentInterceptor implements j7.u_2 {
    public final String userAgent;
    public final DownloadProgress progressListener;

    public UserAgentInterceptor(String userAgent, DownloadProgress downloadProgress) {
        this.userAgent = userAgent;
        this.progressListener = downloadProgress;
    }

    @Override
    public final a0_2 a(o7.f_2 chain) {
        String userAgent = this.userAgent;
        h6.n_2.g(userAgent, "$userAgent");
        DownloadProgress downloadProgress = this.progressListener;
        h6.n_2.g(downloadProgress, "$progressListener");
        y_2 requestBuilder = chain.f.k();
        requestBuilder.b("User-Agent", userAgent);
        a0_2 response = chain.b(requestBuilder.a());
        z_2 responseBuilder = response.b();
        // Replacing the body must come after the request is sent, because the wrapper needs the
        // real response body to delegate to.
        responseBuilder.g = new ProgressResponseBody(response.s, downloadProgress);
        return responseBuilder.a();
    }
}
