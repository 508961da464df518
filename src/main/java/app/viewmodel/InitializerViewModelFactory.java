package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

/**
 * Factory that creates view models from a set of initializers.
 */
public final class InitializerViewModelFactory implements ViewModelProvider.Factory {
   /**
    * Scanned in order on every request, so a class registered twice is resolved by its last entry.
    */
   public final ViewModelInitializer[] initializers;

    public InitializerViewModelFactory(ViewModelInitializer... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        ViewModel viewModel = null;
        // the last initializer registered for the class wins
        for (ViewModelInitializer entry : this.initializers) {
            if (Intrinsics.areEqual(entry.clazz, modelClass)) {
                Object obj = entry.initializer.invoke(extras);
                if (obj instanceof ViewModel) {
                    viewModel = (ViewModel) obj;
                } else {
                    // A later matching entry that returns a non-ViewModel clears a view model found by
                    // an earlier one.
                    viewModel = null;
                }
            }
        }
        if (viewModel != null) {
            return viewModel;
        }
        throw new IllegalArgumentException(("No initializer set for given class " + modelClass.getName()));
    }
}
