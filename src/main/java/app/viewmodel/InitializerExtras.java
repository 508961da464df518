package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mutable extras that start as a copy of the given extras.
 */
public final class InitializerExtras extends InitializerBuilder {

    /**
     * The flags value is ignored; this always starts from EmptyExtras.INSTANCE.
     */
    public InitializerExtras(int flags) {
        this(EmptyExtras.INSTANCE);
    }

    public InitializerExtras(InitializerBuilder initialExtras) {
        super();
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        // Entries are copied into this map, so later puts here leave the source extras unchanged.
        this.map.putAll(initialExtras.map);
    }
}
