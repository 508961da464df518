package view;

import androidx.core.view.WindowInsetsCompat;

/* Stand-in for an AndroidX internal that the library does not expose (the system window insets of a WindowInsetsCompat) */
public final class WindowInsetsData {
    private final WindowInsetsCompat insets;

    public WindowInsetsData(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public int getBottomInset() {
        return insets.getSystemWindowInsetBottom();
    }

    public int getLeftInset() {
        return insets.getSystemWindowInsetLeft();
    }

    public int getRightInset() {
        return insets.getSystemWindowInsetRight();
    }
}
