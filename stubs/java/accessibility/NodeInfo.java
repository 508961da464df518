package accessibility;

/* Stand-in for an AndroidX internal that the library does not expose (AccessibilityNodeInfoCompat under its R8 name) */
public final class NodeInfo {
}
