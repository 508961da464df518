package core;

/* Stand-in for Firebase (a Google service that cannot work here) Crashlytics: a file attached to a crash report. */
public final class ReportFile {
    public final String filename;
    public final byte[] contents;

    public ReportFile(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
