/*
 * Runs on an executor as a Runnable: run() reads the code of the UpdateState it was built with and
 * then calls dispatch() on its StateDispatcher.
 */
package app.subscription;

public final class DispatchTask implements Runnable {
    public final StateDispatcher owner;
    public final UpdateState state;

    public DispatchTask(StateDispatcher owner, UpdateState state, int i, int j) {
        this.owner = owner;
        this.state = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int code = this.state.code;
        this.owner.dispatch();
    }
}
