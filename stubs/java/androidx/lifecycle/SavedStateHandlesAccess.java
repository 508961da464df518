package androidx.lifecycle;

/*
 * Stand-in for an AndroidX lifecycle member that Kotlin cannot reach: the internal
 * ViewModelStoreOwner.savedStateHandlesVM property, called through its public bytecode.
 */
public final class SavedStateHandlesAccess {
    private SavedStateHandlesAccess() {}

    public static Object get(ViewModelStoreOwner owner) {
        return SavedStateHandleSupport.getSavedStateHandlesVM(owner);
    }
}
