/*
 * Inflates activity_db_update with no parent and keeps the root together with its online switch,
 * looked up once by id when the binding is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;

import callfilter.app.R;

/** The views of activity_db_update. */
public final class DbUpdateBinding {
    public final View root;
    public final SwitchMaterial onlineSwitch;

    private DbUpdateBinding(View root) {
        this.root = root;
        this.onlineSwitch = root.findViewById(R.id.onlineSwitch);
    }

    public static DbUpdateBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout params of the root in the XML are not applied from any
        // container.
        return new DbUpdateBinding(inflater.inflate(R.layout.activity_db_update, null, false));
    }
}
