package androidx.appcompat.view;

/* Stand-in for an AndroidX internal that the library does not expose: reads the mode a SupportActionModeWrapper wraps, which the class keeps package-private */
public final class ActionModeAccess {
    private ActionModeAccess() {
    }

    public static ActionMode wrapped(SupportActionModeWrapper wrapper) {
        return wrapper.mWrappedObject;
    }
}
