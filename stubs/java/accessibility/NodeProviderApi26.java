package accessibility;

import android.view.accessibility.AccessibilityNodeProvider;

/* Stand-in for an AndroidX internal that the library does not expose (the framework node provider of AccessibilityNodeProviderCompat, for API 26 and above): it hands calls to the compat provider */
public class NodeProviderApi26 extends AccessibilityNodeProvider {
    public final ProviderListener compat;

    public NodeProviderApi26(ProviderListener compat) {
        this.compat = compat;
    }
}
