package e3;

/* Stand-in for Google Play services dynamite modules (a Google service that cannot work here): the result of a version policy: the local and remote versions and the side chosen (-1 local, 1 remote, 0 none) */
public final class c_2 {
    public int a;
    public int b;
    public int c;
}
