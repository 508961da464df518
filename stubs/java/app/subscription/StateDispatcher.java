package app.subscription;

/* Stand-in for Google Play Core's split-install state dispatch (a Google service that cannot work here; R8 moved it into this package): whoever hands a state update on to its listeners. */
public interface StateDispatcher {
    void dispatch();
}
