/*
 * Holds a one-element static array with a single resource id value.
 */
package app.resources;

public abstract class ResourceIds {
    public static final int[] ids = {2130968964};
}
