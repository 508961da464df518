package json;

/* Stand-in for Firebase (a Google service that cannot work here): encodes an object as JSON. */
public interface DataEncoder {
    String encode(Object value);
}
