package app.listeners;

import callfilter.app.MainActivity$onCreate$$inlined$AppBarConfiguration$default$1;

import app.callbacks.Producer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value wrapper whose equality and hash follow the held producer.
 */
public final class ConfigHolder {
    public final Producer value;

    public ConfigHolder(MainActivity$onCreate$$inlined$AppBarConfiguration$default$1 configuration) {
        this.value = configuration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ConfigHolder) {
            return (obj instanceof ConfigHolder) && Intrinsics.areEqual(this.value, ((ConfigHolder) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Throws if value is null, though equals would accept a null value.
        return this.value.hashCode();
    }
}
