package stacktrace;

/** Stand-in for Firebase Crashlytics' stack-trace trimming strategy. */
public interface StackTraceTrimmer {
    StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace);
}
