package measurement;

import android.util.Log;

/* Stand-in for Google Play services measurement (a Google service that cannot work here): its logger and channels */
public final class MeasurementLogger {
    public final LogChannel firstLevelChannel = new LogChannel(Log.ERROR);
    public final LogChannel secondLevelChannel = new LogChannel(Log.WARN);
    public final LogChannel secondLevelFlaggedChannel = new LogChannel(Log.WARN);
    public final LogChannel secondLevelUnmarkedChannel = new LogChannel(Log.WARN);
    public final LogChannel fourthLevelChannel = new LogChannel(Log.DEBUG);
    public final LogChannel fifthLevelChannel = new LogChannel(Log.VERBOSE);
    public final LogChannel fifthLevelFlaggedChannel = new LogChannel(Log.VERBOSE);
    public final LogChannel fifthLevelUnmarkedChannel = new LogChannel(Log.VERBOSE);
    public final LogChannel defaultChannel = new LogChannel(Log.INFO);
}
