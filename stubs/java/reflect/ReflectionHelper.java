package reflect;

import java.lang.reflect.Method;

/* Stand-in for Play Core split install (a Google service that cannot work here): its reflection helper */
public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    /** Calls the named one-argument method of the target, searching its class and superclasses. */
    public static Object callMethod(Object target, String name, Class resultType, Class argumentType, Object argument) {
        for (Class type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Method method = type.getDeclaredMethod(name, argumentType);
                method.setAccessible(true);
                return resultType.cast(method.invoke(target, argument));
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to invoke " + name, e);
            }
        }
        throw new IllegalArgumentException("Method " + name + " not found in " + target.getClass());
    }
}
