package m2;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): the event store database name (a), schema version (b) and limits (c). */
public final class e_2 {
    public static final app.billing.p_2 a = new app.billing.p_2(1);
    public static final a1.a_2 b = new a1.a_2(1);
    public static final app.billing.p_2 c = new app.billing.p_2(2);

    private e_2() {}
}
