package app.callbacks;

import lambda.FunctionMarker;

/**
 * Callback that takes one value and returns a result.
 */
public interface Consumer extends FunctionMarker {
    Object consume(Object value);
}
