package app.billing;

/** The app's one "offline database update running" flag, shared by the manual and the periodic update. */
public final class MutexObject {
    /**
     * Volatile so that a flag cleared on one thread is seen by the others.
     */
    public static volatile boolean isUpdating;

    private MutexObject() {}
}
