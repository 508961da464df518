/*
 * Declares a Kotlin function type that takes no arguments and returns an untyped value.
 */
package app.callbacks;

import kotlin.Function;

public interface Producer extends Function {
    Object produce();
}
