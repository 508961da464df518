package app.callbacks;

import lambda.FunctionMarker;

/**
 * Callback with no arguments that returns a single value.
 */
public interface Producer extends FunctionMarker {
    Object produce();
}
