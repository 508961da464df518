/*
 * Declares a Kotlin function type that receives a flow collector and two untyped values.
 */
package app.callbacks;

import kotlin.Function;

public interface FlowCombiner extends Function {
    Object collectWith(kotlinx.coroutines.flow.FlowCollector collector, Object first, Object second);
}
