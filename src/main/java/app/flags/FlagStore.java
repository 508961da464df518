package app.flags;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.collections.EmptySet;

public final class FlagStore {
    /**
     * Shared instance with no flags; use it instead of building new empty stores.
     */
    public static final FlagStore EMPTY = new FlagStore(EmptySet.INSTANCE);
    public final Set flags;
    public final LinkedHashMap flagsByKey;

    /**
     * Only an empty set is accepted, so the key map always stays empty.
     */
    public FlagStore(EmptySet flags) {
        Intrinsics.checkNotNullParameter(flags, "flags");
        this.flags = flags;
        LinkedHashMap map = new LinkedHashMap<>();
        // the flag set is always empty, so nothing is put into the map
        EmptySet.INSTANCE.getClass();
        this.flagsByKey = map;
    }
}
