/*
 * Builds Android framework objects that tests cannot construct directly. Each builder picks a
 * public constructor by reflection and fills its parameters by type with defaults, putting the
 * caller's value into the first parameter of the matching type. await drives Robolectric's main
 * looper until a condition holds.
 */
package testing;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.telecom.Call;

import java.lang.reflect.Constructor;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** What Android hands the app and the tests cannot build otherwise: call details, job parameters; and waiting. */
public final class Android {
    private Android() {}

    /** The details of an incoming call from [number] (null: a hidden number). */
    public static Call.Details incomingCall(String number) throws Exception {
        // Keeps the public constructor with the most parameters; on a tie the one met first stays,
        // since only a strictly larger count replaces it.
        Constructor<?> constructor = null;
        for (Constructor<?> c : Call.Details.class.getConstructors()) {
            if (constructor == null || c.getParameterCount() > constructor.getParameterCount()) constructor = c;
        }
        Class<?>[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        boolean handleSet = false;
        // Each parameter is filled by its type alone: ints and longs get 0, strings "call",
        // bundles an empty Bundle, and any other type stays null.
        for (int i = 0; i < types.length; i++) {
            if (types[i] == int.class) args[i] = 0;
            else if (types[i] == long.class) args[i] = 0L;
            else if (types[i] == String.class) args[i] = "call";
            else if (types[i] == Bundle.class) args[i] = new Bundle();
            else if (types[i] == Uri.class && !handleSet) {
                args[i] = number == null ? null : Uri.fromParts("tel", number, null);
                handleSet = true;
            }
        }
        return (Call.Details) constructor.newInstance(args);
    }

    /** The parameters a job service gets for [job]. */
    public static JobParameters parameters(JobInfo job) throws Exception {
        Constructor<?> constructor = null;
        for (Constructor<?> c : JobParameters.class.getConstructors()) {
            if (constructor == null || c.getParameterCount() > constructor.getParameterCount()) constructor = c;
        }
        Class<?>[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        boolean idSet = false;
        for (int i = 0; i < types.length; i++) {
            // The first int parameter gets the job's id and every later int gets 0, so the id
            // lands right only if it comes first among the ints.
            if (types[i] == int.class && !idSet) {
                args[i] = job.getId();
                idSet = true;
            } else if (types[i] == int.class) args[i] = 0;
            else if (types[i] == boolean.class) args[i] = false;
            else if (types[i] == android.os.PersistableBundle.class) args[i] = job.getExtras();
            else if (types[i] == Bundle.class) args[i] = new Bundle();
        }
        return (JobParameters) constructor.newInstance(args);
    }

    /** Runs the main looper until [done] holds, for at most [seconds]. */
    public static void await(BooleanSupplier done, int seconds) throws InterruptedException {
        // The long factor keeps seconds * 1000 from overflowing int.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.getAsBoolean()) {
            // The deadline is checked only while the condition is false, so a condition that is
            // already true never times out.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle runs whatever was posted to the main looper while the condition was being
        // met.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
