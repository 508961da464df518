package g2;

import inject.ValueFactory;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): its component: executor (m), context (n), backend registry (o), schema (p), event store (q), runtime (r). */
public final class j_2 {
    public ValueFactory m;
    public androidx.fragment.app.n_2 n;
    public ValueFactory o;
    public h2.e_2 p;
    public ValueFactory q;
    public ValueFactory r;
}
