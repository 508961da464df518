package app.billing;

/** The texts and owner the download progress is shown with; firstUpdate is cleared after the first read. */
public final class DownloadProgress {
    /**
     * True until the first read clears it. Each download makes a new instance, so it starts true
     * again.
     */
    public boolean firstUpdate = true;
    public final DatabaseDownloader owner;
    public final String loadingText;
    public final String ofText;
    public final String kilobytesText;

    public DownloadProgress(DatabaseDownloader owner, String loadingText, String ofText, String kilobytesText) {
        this.owner = owner;
        this.loadingText = loadingText;
        this.ofText = ofText;
        this.kilobytesText = kilobytesText;
    }
}
