package priority;

import com.google.android.datatransport.Priority;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): priorities to and from their stored numbers. */
public final class Priorities {
    private Priorities() {}

    public static Priority fromValue(int value) {
        Priority[] all = Priority.values();
        if (value < 0 || value >= all.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return all[value];
    }

    public static int toInt(Priority priority) {
        return priority.ordinal();
    }
}
