package j2;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): the dropped-event counts of one log source. */
public final class d_2 {
    public final String logSource;
    public final java.util.List logEventDropped;

    public d_2(String logSource, java.util.List logEventDropped) {
        this.logSource = logSource;
        this.logEventDropped = logEventDropped;
    }
}
