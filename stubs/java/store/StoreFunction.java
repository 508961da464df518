package store;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): a function run on the event store's database or cursor. */
public interface StoreFunction {
    Object apply(Object arg);
}
