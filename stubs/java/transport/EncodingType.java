package transport;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): the encoding of an event payload. */
public final class EncodingType {
    /** Its name. */
    public final String a;

    public EncodingType(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.a = name;
    }
}
