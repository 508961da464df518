package f5;

import app.listeners.TaskCallbacks;

/* Stand-in for Firebase (a Google service that cannot work here) components: the registrar processor that changes nothing */
public final class f_2 {
    public static final TaskCallbacks i = new TaskCallbacks(0);

    private f_2() {
    }
}
