package s1;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): the uploader's providers. */
public final class d_2 {
    public Object m;
    public Object n;
    public Object o;
    public Object p;
    public Object q;
    public Object r_3;
    public Object s;
    public Object t;
    public Object u;
}
