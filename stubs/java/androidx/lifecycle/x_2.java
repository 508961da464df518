package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

/* Stand-in for Google Play services measurement (a Google service that cannot work here): the module registry of its scripts (R8 gave it this name) */
public final class x_2 {
    public final Map<String, Object> a = new HashMap<>();
}
