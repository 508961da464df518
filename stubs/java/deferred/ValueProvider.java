package deferred;

/* Stand-in for Firebase (a Google service that cannot work here): a provider of a deferred value. */
public interface ValueProvider {
    Object get();
}
