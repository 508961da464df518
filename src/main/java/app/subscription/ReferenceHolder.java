/*
 * Holds one process-wide AtomicReference that starts as null.
 */
package app.subscription;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ReferenceHolder {
    public static final AtomicReference pendingRequest = new AtomicReference<>(null);
}
