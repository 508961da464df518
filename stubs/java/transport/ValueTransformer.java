package transport;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): a value transformer. */
public interface ValueTransformer {
    Object apply(Object value);
}
