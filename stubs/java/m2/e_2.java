package m2;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): the event store database name (a), schema version (b) and limits (c). */
public final class e_2 {
    public static final app.billing.ServiceFactory a = new app.billing.ServiceFactory(2);
    public static final a1.a_2 b = new a1.a_2(1);
    public static final app.billing.ServiceFactory c = new app.billing.ServiceFactory(3);

    private e_2() {}
}
