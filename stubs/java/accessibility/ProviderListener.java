package accessibility;

/* Stand-in for an AndroidX internal that the library does not expose (what an AccessibilityNodeProviderCompat hands its calls to) */
public interface ProviderListener {
}
