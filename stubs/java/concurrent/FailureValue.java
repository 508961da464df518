package concurrent;

/* Stand-in for an AndroidX internal that the library does not expose (the failure a resolvable future holds) */
public final class FailureValue {
    public final Throwable exception;

    public FailureValue(Throwable exception) {
        this.exception = exception;
    }
}
