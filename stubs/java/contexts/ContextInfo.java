package contexts;

import builders.ContextBuilder;
import com.google.android.datatransport.Priority;
import java.util.Arrays;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): where events go (backend, extras, priority). */
public final class ContextInfo {
    /** The backend name. */
    public final String a;
    /** The extras, or null. */
    public final byte[] b;
    /** The priority. */
    public final Priority c;

    public ContextInfo(String backendName, byte[] extras, Priority priority) {
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }

    public static ContextBuilder builder() {
        return new ContextBuilder();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ContextInfo)) {
            return false;
        }
        ContextInfo other = (ContextInfo) o;
        return a.equals(other.a) && Arrays.equals(b, other.b) && c == other.c;
    }

    @Override
    public int hashCode() {
        return (a.hashCode() * 31 + Arrays.hashCode(b)) * 31 + c.hashCode();
    }
}
