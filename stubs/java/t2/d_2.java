package t2;

import android.os.Handler;
import android.os.Message;

/* Stand-in for a Material Components internal that the library does not expose (the snackbar manager's timeout callback) */
public final class d_2 implements Handler.Callback {
    public d_2(int kind, Object manager) {
    }

    @Override
    public boolean handleMessage(Message message) {
        // Always false, unlike Material's, which handles the timeout message and dismisses the
        // snackbar.
        return false;
    }
}
