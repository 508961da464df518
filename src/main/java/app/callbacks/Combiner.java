package app.callbacks;

import lambda.FunctionMarker;

/**
 * Callback that merges two values into one result.
 */
public interface Combiner extends FunctionMarker {
    Object combine(Object first, Object second);
}
