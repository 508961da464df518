package app.settings.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class SettingsViewModel extends ViewModel {
    /**
     * The value set on this LiveData is not stored in any field.
     */
    public SettingsViewModel() {
        new MutableLiveData<String>().setValue("");
    }
}
