package app.callbacks;

import lambda.FunctionMarker;

/**
 * Callback that hands two values to the given flow collector.
 */
public interface FlowCombiner extends FunctionMarker {
    Object collectWith(kotlinx.coroutines.flow.f_2 collector, Object first, Object second);
}
