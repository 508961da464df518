package app.subscription;

/* Stand-in for Google Play Core's split-install state (a Google service that cannot work here; R8 moved it into this package): the state update being dispatched, with its status code. */
public final class UpdateState {
    public int code;
}
