package m2;

import contexts.ContextInfo;
import g2.h_2;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): an event read back from the store, with its row id. */
public final class b_2 {
    public final long id;
    public final ContextInfo context;
    public final h_2 event;

    public b_2(long id, ContextInfo context, h_2 event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
