/*
 * Declares a Kotlin function type that maps four untyped arguments to one untyped result.
 */
package app.callbacks;

import kotlin.Function;

public interface Transformer4 extends Function {
    Object transform(Object first, Object second, Object third, Object fourth);
}
