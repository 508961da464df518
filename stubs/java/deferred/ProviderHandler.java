package deferred;

/* Stand-in for Firebase (a Google service that cannot work here): handles a deferred provider once it is there. */
public interface ProviderHandler {
    void handle(ValueProvider provider);
}
