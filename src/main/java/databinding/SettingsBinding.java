/*
 * Holds the views of the settings screen as public final fields, so code that wires up the
 * settings reads them directly. It does no inflation or lookup itself. Its public constructor is
 * the only way to fill it, and it takes the ScrollView root and then every view in the order the
 * fields are declared. The code that builds it must find each view first and pass it in.
 */
package databinding;

import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/** The views of fragment_settings. */
public final class SettingsBinding {
    public final ScrollView root;
    public final Button blackListButton;
    public final SwitchMaterial blockHidden;
    public final Button button26;
    public final Button button32;
    public final Button button33;
    public final Button button34;
    public final Button button38;
    public final Button button39;
    public final Button button40;
    public final Button button49;
    public final Button button55;
    public final Button buttonCache;
    public final Button buttonManageSubscription;
    public final SwitchMaterial switchIgnoreContacts;
    public final SwitchMaterial switchNotifyIfBlock;
    public final SwitchMaterial switchShowContacts;
    public final TextView textView10;
    public final TextView textView14;
    public final Button whiteListButton;

    /**
     * Arguments are stored one to one by position. Many parameters share the Button or
     * SwitchMaterial type, so two of them swapped in a call still compile and bind the wrong
     * views. The argument order must follow this parameter list exactly.
     */
    public SettingsBinding(ScrollView root, Button blackListButton, SwitchMaterial blockHidden, Button button26,
            Button button32, Button button33, Button button34, Button button38, Button button39, Button button40,
            Button button49, Button button55, Button buttonCache, Button buttonManageSubscription,
            SwitchMaterial switchIgnoreContacts, SwitchMaterial switchNotifyIfBlock, SwitchMaterial switchShowContacts,
            TextView textView10, TextView textView14, Button whiteListButton) {
        this.root = root;
        this.blackListButton = blackListButton;
        this.blockHidden = blockHidden;
        this.button26 = button26;
        this.button32 = button32;
        this.button33 = button33;
        this.button34 = button34;
        this.button38 = button38;
        this.button39 = button39;
        this.button40 = button40;
        this.button49 = button49;
        this.button55 = button55;
        this.buttonCache = buttonCache;
        this.buttonManageSubscription = buttonManageSubscription;
        this.switchIgnoreContacts = switchIgnoreContacts;
        this.switchNotifyIfBlock = switchNotifyIfBlock;
        this.switchShowContacts = switchShowContacts;
        this.textView10 = textView10;
        this.textView14 = textView14;
        this.whiteListButton = whiteListButton;
    }
}
