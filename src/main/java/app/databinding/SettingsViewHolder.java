/*
 * Looks up the Status tab's views once in the constructor and keeps them in public final fields;
 * getUpdateButton and getStatusText return two of them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import callfilter.app.R;

/** The views of the Status tab (layout fragment_status). */
public final class SettingsViewHolder {
    public final View root;
    public final TextView textStatus;
    public final Button buttonUpdate;
    public final TextView textInfo;
    public final TextView textDbSize;
    public final TextView textWarning;
    public final TextView textLastSync;

    /**
     * findViewById returns null for an id that root lacks, so a field is null if the layout does
     * not contain that view.
     */
    public SettingsViewHolder(View root) {
        this.root = root;
        this.textStatus = root.findViewById(R.id.textStatus);
        this.buttonUpdate = root.findViewById(R.id.buttonUpdate);
        this.textInfo = root.findViewById(R.id.textInfo);
        this.textDbSize = root.findViewById(R.id.textDbSize);
        this.textWarning = root.findViewById(R.id.textWarning);
        this.textLastSync = root.findViewById(R.id.textLastSync);
    }

    public Button getUpdateButton() {
        return buttonUpdate;
    }

    public TextView getStatusText() {
        return textStatus;
    }
}
