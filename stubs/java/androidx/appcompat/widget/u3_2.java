package androidx.appcompat.widget;

/* Stand-in for Firebase (a Google service that cannot work here) components: the container a component factory takes its dependencies from (R8 gave it this name) */
public interface u3_2 {
    /** The instance registered for the type. */
    Object b(Class type);
}
