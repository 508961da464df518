package j2;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): a time window. */
public final class f_2 {
    public final long start;
    public final long end;

    public f_2(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
