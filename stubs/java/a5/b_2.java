package a5;

import java.lang.reflect.Method;
import tasks.PendingTask;

/* Stand-in for Play Core split install (a Google service that cannot work here): its reflection helper */
public final class b_2 {
    private b_2() {
    }

    /** A task that already has its result. */
    public static PendingTask k(Object result) {
        return new PendingTask(result);
    }

    /** The method of the type or one of its superclasses with that name and parameters, made accessible. */
    public static Method r0(Class type, String name, Class first, Class second) {
        for (Class c = type; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, first, second);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Method " + name + " not found in " + type);
    }
}
