package actions;

import android.view.View;

/* Stand-in for an AndroidX internal that the library does not expose (AccessibilityViewCommand) */
public interface ViewCommand {
    boolean perform(View view);
}
