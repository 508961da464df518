package o2;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): its clocks. */
public final class b_2 {
    public static final a1.a_2 a = new a1.a_2(0);
    public static final app.billing.ServiceFactory b = new app.billing.ServiceFactory();

    private b_2() {}
}
