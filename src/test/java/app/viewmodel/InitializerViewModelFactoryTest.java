/*
 * Checks that InitializerViewModelFactory builds the class its initializer was registered for and
 * throws IllegalArgumentException for any other class, even the ViewModel base class.
 */
package app.viewmodel;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitializerViewModelFactoryTest {
    @Test
    public void buildsTheRegisteredViewModelAndRefusesAnUnknownClass() {
        InitializerViewModelFactory factory = new InitializerViewModelFactory(new ViewModelInitializer(SavedStateHandlesVM.class));
        ViewModel built = factory.create(SavedStateHandlesVM.class, new InitializerExtras(0));
        assertTrue(built instanceof SavedStateHandlesVM);
        assertThrows(IllegalArgumentException.class, () -> factory.create(ViewModel.class, new InitializerExtras(0)));
    }
}
