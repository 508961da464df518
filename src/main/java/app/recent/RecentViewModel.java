package app.recent;

import androidx.lifecycle.r0_2;
import androidx.lifecycle.y_2;

public final class RecentViewModel extends r0_2 {

    public RecentViewModel() {
        // The value is stored in a local LiveData that nothing keeps, so no observer can receive
        // it.
        y_2 mText = new y_2();
        mText.e("Recent text");
    }
}
