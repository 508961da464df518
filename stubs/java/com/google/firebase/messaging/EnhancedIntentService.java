package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/* Stand-in for Firebase (a Google service that cannot work here) Messaging: a service that handles intents in the background. */
public abstract class EnhancedIntentService extends Service {
    /** A value that PurchaseReviewCallbacks reads when a task completes; nothing depends on it. */
    public static int r;
    private int runningTasks;

    /**
     * Returns no binder here, unlike Firebase Messaging's service, which returns one.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** One task is done; the service stops when none is left. */
    public final void a(Intent intent) {
        synchronized (this) {
            runningTasks = Math.max(0, runningTasks - 1);
            if (runningTasks == 0) {
                stopSelf();
            }
        }
    }
}
