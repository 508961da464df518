package l0;

/* Stand-in for Firebase Crashlytics (a Google service that cannot work here) settings: the session limits */
public final class y_2 {
    public final int maxCustomExceptionEvents;

    public y_2(int maxCustomExceptionEvents) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
    }
}
