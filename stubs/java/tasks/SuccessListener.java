package tasks;

/* Stand-in for Google Play services tasks (a Google service that cannot work here): called with the result of a task */
public interface SuccessListener {
    void onSuccess(Object result);
}
