package tasks;

/* Stand-in for Google Play services tasks (a Google service that cannot work here): called when a task is canceled */
public interface CancelListener {
    void onCanceled();
}
