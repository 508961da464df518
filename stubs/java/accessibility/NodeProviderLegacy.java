package accessibility;

import android.view.accessibility.AccessibilityNodeProvider;

/* Stand-in for an AndroidX internal that the library does not expose (the framework node provider of AccessibilityNodeProviderCompat, for API below 26): it hands calls to the compat provider */
public class NodeProviderLegacy extends AccessibilityNodeProvider {
    public final ProviderListener compat;

    public NodeProviderLegacy(ProviderListener compat) {
        this.compat = compat;
    }
}
