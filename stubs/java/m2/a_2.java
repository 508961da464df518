package m2;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): the limits of the event store. */
public final class a_2 {
    /** The default: 10 MB in all, 80 kB of payload per row. */
    public static final a_2 f = new a_2(10485760L, 81920);
    /** Maximum store size, bytes. */
    public final long a;
    /** Maximum payload bytes per row; larger payloads go in chunks. */
    public final int e;

    public a_2(long maxStorageSize, int maxBlobSizePerRow) {
        this.a = maxStorageSize;
        this.e = maxBlobSizePerRow;
    }
}
