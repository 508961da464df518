package t4;

/* Stand-in for Play Core split install (a Google service that cannot work here): a provider */
public interface t_2 {
    Object a();
}
