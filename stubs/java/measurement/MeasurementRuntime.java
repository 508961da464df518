package measurement;

/* Stand-in for Google Play services measurement (a Google service that cannot work here): its runtime, with the logger and clock */
public final class MeasurementRuntime {
    public final MeasurementLogger logger = new MeasurementLogger();
    public final Object clock = new Object();

    /** Fails when the part was not set up. */
    public static void checkInitialized(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
