/*
 * Inflates activity_coin with no parent and keeps its root together with the order input field and
 * the result text view, each looked up once by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import callfilter.app.R;

/** The views of activity_coin. */
public final class CoinBinding {
    public final View root;
    public final EditText orderInput;
    public final TextView resultText;

    private CoinBinding(View root) {
        this.root = root;
        this.orderInput = root.findViewById(R.id.orderInput);
        // findViewById gives null when the layout lacks that id, and the field then stays null.
        this.resultText = root.findViewById(R.id.resultText);
    }

    public static CoinBinding inflate(LayoutInflater inflater) {
        return new CoinBinding(inflater.inflate(R.layout.activity_coin, null, false));
    }
}
