package futures;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/* Stand-in for an AndroidX internal that the library does not expose (a resolvable future): its value, and the listeners run when it is set */
public class SettableTaskFuture {
    public static int futureFlags;
    public volatile Object value;
    public final List<Runnable> listeners = new CopyOnWriteArrayList<>();
}
