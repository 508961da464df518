package app.settings.ui;

import androidx.lifecycle.r0_2;
import androidx.lifecycle.y_2;

public final class SettingsViewModel extends r0_2 {
    /**
     * The value set on this y_2 is not stored in any field.
     */
    public SettingsViewModel() {
        new y_2().e("");
    }
}
