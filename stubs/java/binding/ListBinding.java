package binding;

import java.util.ArrayList;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): builds client metrics. */
public final class ListBinding {
    /** The time window. */
    public Object n;
    /** The per-source metrics. */
    public Object o = new ArrayList<>();
    /** The global metrics. */
    public Object p;
    /** The app namespace. */
    public Object m = "";
}
