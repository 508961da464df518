package app.viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mutable extras that start as a copy of the given extras.
 */
public final class InitializerExtras extends CreationExtras {

    /**
     * The flags value is ignored; this always starts from CreationExtras.Empty.
     */
    public InitializerExtras(int flags) {
        this(CreationExtras.Empty.INSTANCE);
    }

    public InitializerExtras(CreationExtras initialExtras) {
        super();
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        // Entries are copied into this map, so later puts here leave the source extras unchanged.
        this.getMap$lifecycle_viewmodel_release().putAll(initialExtras.getMap$lifecycle_viewmodel_release());
    }

    @Override
    public <T> T get(CreationExtras.Key<T> key) {
        return (T) getMap$lifecycle_viewmodel_release().get(key);
    }
}
