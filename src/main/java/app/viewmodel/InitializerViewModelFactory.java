package app.viewmodel;

import androidx.lifecycle.r0_2;
import androidx.lifecycle.u0_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Factory that creates view models from a set of initializers.
 */
public final class InitializerViewModelFactory implements u0_2 {
   /**
    * Scanned in order on every request, so a class registered twice is resolved by its last entry.
    */
   public final ViewModelInitializer[] initializers;

    public InitializerViewModelFactory(ViewModelInitializer... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final r0_2 m(Class modelClass, InitializerExtras extras) {
        r0_2 viewModel = null;
        // the last initializer registered for the class wins
        for (ViewModelInitializer entry : this.initializers) {
            if (Intrinsics.areEqual(entry.clazz, modelClass)) {
                Object obj = entry.initializer.consume(extras);
                if (obj instanceof r0_2) {
                    viewModel = (r0_2) obj;
                } else {
                    // A later matching entry that returns a non-r0_2 clears a view model found by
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
