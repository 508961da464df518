/*
 * Wraps a Function0 so that two holders compare equal, and hash alike, exactly when their wrapped
 * functions are equal.
 */
package app.listeners;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigHolder {
    public final Function0 value;

    public ConfigHolder(Function0 configuration) {
        this.value = configuration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ConfigHolder) {
            // The inner instanceof repeats the outer test, so the outcome rests on
            // Intrinsics.areEqual alone, which also treats two null values as equal.
            return (obj instanceof ConfigHolder) && Intrinsics.areEqual(this.value, ((ConfigHolder) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Delegates to the wrapped function, so a holder built with null throws
        // NullPointerException here although equals accepts it.
        return this.value.hashCode();
    }
}
