package app.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * Pairs a view model class with the initializer that creates it.
 *
 * @param clazz The corresponding view model class.
 */
public final class ViewModelInitializer {
    public final Class clazz;
    public final Function1 initializer;

    /**
     * Every instance uses the shared androidx.lifecycle.ViewModelInitializer as its initializer, whatever class is given.
     */
    public ViewModelInitializer(Class clazz) {
        Function1 consumer = androidx.lifecycle.ViewModelInitializer.INSTANCE;
        this.clazz = clazz;
        this.initializer = consumer;
    }
}
