package json;

/* Stand-in for Firebase (a Google service that cannot work here): the crash-report JSON encoder's type; the app only keeps a reference to one. */
public interface DataEncoder {
}
