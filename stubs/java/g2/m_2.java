package g2;

import inject.ValueFactory;
import java.util.concurrent.Executors;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): its executor. */
public final class m_2 {
    public static final ValueFactory a = Executors::newSingleThreadExecutor;

    private m_2() {}
}
