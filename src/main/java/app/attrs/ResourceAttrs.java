/*
 * Publishes two fixed integer arrays as shared static constants for other code to read.
 */
package app.attrs;

public abstract class ResourceAttrs {
    public static final int[] firstAttrs = {2130969168, 2130969582};
    public static final int[] secondAttrs = {16842931, 2130969180, 2130969181, 2130969182, 2130969231, 2130969241, 2130969242};
}
