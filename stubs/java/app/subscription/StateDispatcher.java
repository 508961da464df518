package app.subscription;

import android.os.Handler;

/* Stand-in for Google Play Core's split-install state dispatch (a Google service that cannot work here; R8 moved it into this package): whoever hands a state update on to its listeners, on its handler g. */
public abstract class StateDispatcher {
    public Handler g;

    public abstract void dispatch();
}
