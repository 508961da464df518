/*
 * A ViewModel with no fields; its constructor creates a LiveData in a local variable and sets its
 * text.
 */
package app.recent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class RecentViewModel extends ViewModel {

    public RecentViewModel() {
        MutableLiveData<String> mText = new MutableLiveData<>();
        mText.setValue("Recent text");
    }
}
