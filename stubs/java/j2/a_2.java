package j2;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): client metrics. */
public final class a_2 {
    public final j2.f_2 window;
    public final java.util.List logSourceMetrics;
    public final j2.b_2 globalMetrics;
    public final String appNamespace;

    public a_2(j2.f_2 window, java.util.List logSourceMetrics, j2.b_2 globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}
