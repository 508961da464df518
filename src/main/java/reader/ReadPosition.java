package reader;

/** Where a zdata read stood, for the end-of-file log: record count, current record, file size and name, last record read. */
public final class ReadPosition {
    /**
     * A plain mutable holder. A fresh one shows zeros and empty strings.
     */
    public long recordCount;
    public long current;
    public long fileSize;
    public String fileName = "";
    public String lastRead = "";
}
