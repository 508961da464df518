package tasks;

/* Stand-in for Google Play services tasks (a Google service that cannot work here): called when a task fails */
public interface FailureListener {
    void onFailure(Exception e);
}
