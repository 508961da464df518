package j2;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): global metrics. */
public final class b_2 {
    public final j2.e_2 storageMetrics;

    public b_2(j2.e_2 storageMetrics) {
        this.storageMetrics = storageMetrics;
    }
}
