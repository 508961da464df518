package d0;

/* Stand-in for Google Play Billing (a Google service that cannot work here): no billing service
 * resolves on this machine, so connecting ends in BILLING_UNAVAILABLE and nothing is ever owned. */
public final class d_2 {
    /** The proration mode. */
    public int m;
    /** The old purchase token. */
    public Object n;
    /** The original external transaction id. */
    public Object o;
}
