package app.callbacks;

import lambda.FunctionMarker;

/**
 * Callback that maps four values to a single result.
 */
public interface Transformer4 extends FunctionMarker {
    Object transform(Object first, Object second, Object third, Object fourth);
}
