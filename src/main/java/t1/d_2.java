package t1;

/** Where a zdata read stood, for the end-of-file log: record count, current record, file size and name, last record read. */
public final class d_2 {
    public long a;
    public long b;
    public long c;
    public String d = "";
    public String e = "";
}
