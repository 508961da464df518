/*
 * Declares five public static int arrays of attribute ids on an abstract class with no other
 * members. Each array reference is final, but its elements are not, so any caller can still change
 * them.
 */
package app.attrs;

/**
 * Styleable attribute id arrays.
 */
public abstract class StyleableAttrs {
    public static final int[] attrsSet1 = {16843173, 16843551, 16844359, 2130968624, 2130969169};
    public static final int[] attrsSet2 = {2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071};
    public static final int[] attrsSet3 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969063, 2130969072, 2130969073, 2130969074, 2130969778};
    public static final int[] attrsSet4 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] attrsSet5 = {16843173, 16844052};
}
