package k2;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): the scheduler that stores events and schedules their upload. */
public final class b_2 {
    /** The upload scheduler. */
    public final Object a;
    /** The event store. */
    public final Object d;

    public b_2(Object workScheduler, Object eventStore) {
        this.a = workScheduler;
        this.d = eventStore;
    }
}
