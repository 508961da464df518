/*
 * OkHttp interceptor that sets the User-Agent header on each outgoing request and wraps each
 * response body in a ProgressResponseBody. Reading a body therefore reports download progress to
 * the given listener. header() replaces any User-Agent already set on the request.
 */
package app.billing;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    public final String userAgent;
    public final DownloadProgress progressListener;

    public UserAgentInterceptor(String userAgent, DownloadProgress downloadProgress) {
        this.userAgent = userAgent;
        this.progressListener = downloadProgress;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        String userAgent = this.userAgent;
        Intrinsics.checkNotNullParameter(userAgent, "$userAgent");
        DownloadProgress downloadProgress = this.progressListener;
        Intrinsics.checkNotNullParameter(downloadProgress, "$progressListener");
        Request.Builder requestBuilder = chain.request().newBuilder();
        requestBuilder.header("User-Agent", userAgent);
        Response response = chain.proceed(requestBuilder.build());
        Response.Builder responseBuilder = response.newBuilder();
        // The body's content is unchanged; only reading is routed through the progress source. The
        // same listener object is shared by every response this interceptor handles.
        responseBuilder.body(new ProgressResponseBody(response.body(), downloadProgress));
        return responseBuilder.build();
    }
}
