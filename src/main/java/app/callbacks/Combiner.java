/*
 * Declares a Kotlin function type that merges two untyped values into one result.
 */
package app.callbacks;

import kotlin.Function;

public interface Combiner extends Function {
    Object combine(Object first, Object second);
}
