package playtasks;

/* Stand-in for Google Play Core (a Google service that cannot work here): told when a task fails. */
public interface FailureListener {
    void onFailure(Exception error);
}
