package concurrent;

import futures.SettableTaskFuture;

/* Stand-in for an AndroidX internal that the library does not expose (AbstractResolvableFuture's statics): sets a future's value once and runs its listeners */
public final class AbstractFutureBase {
    public static final AtomicHelper atomicHelper = new AtomicHelper();

    private AbstractFutureBase() {
    }

    public static final class AtomicHelper {
        public synchronized boolean compareAndSetValue(SettableTaskFuture future, Object expected, Object value) {
            if (future.value != expected) {
                return false;
            }
            future.value = value;
            return true;
        }
    }

    public static void notifyCompleted(SettableTaskFuture future) {
        for (Runnable listener : future.listeners) {
            listener.run();
        }
    }
}
