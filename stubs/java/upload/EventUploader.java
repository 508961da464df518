package upload;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): the uploader, with the stores it reads and reports to. */
public final class EventUploader {
    public final Object eventStore;
    public final Object metricsStore;

    public EventUploader(Object eventStore, Object metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
