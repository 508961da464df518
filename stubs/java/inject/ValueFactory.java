package inject;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): a provider of one value. */
public interface ValueFactory {
    Object get();
}
