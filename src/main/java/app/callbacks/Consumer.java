/*
 * Declares a Kotlin function type that takes one untyped value and returns an untyped result.
 */
package app.callbacks;

import kotlin.Function;

public interface Consumer extends Function {
    Object consume(Object value);
}
