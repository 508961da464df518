/*
 * Inflates activity_add_bw and keeps its phone field, name field and add button in public fields.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import callfilter.app.R;

/** The views of activity_add_bw. */
public final class AddBwBinding {
    public final View root;
    public final EditText editTextPhone;
    public final EditText nameEdit;
    public final Button addButton;

    private AddBwBinding(View root) {
        this.root = root;
        this.editTextPhone = root.findViewById(R.id.editTextPhone);
        this.nameEdit = root.findViewById(R.id.nameEdit);
        this.addButton = root.findViewById(R.id.addButton);
    }

    public static AddBwBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied; the caller attaches root,
        // for example through setContentView.
        return new AddBwBinding(inflater.inflate(R.layout.activity_add_bw, null, false));
    }
}
