package sync;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): a block run under the store's guard. */
public interface GuardedBlock {
    Object execute();
}
