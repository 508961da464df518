package app.viewmodel;

import androidx.lifecycle.k0_2;

import app.callbacks.Consumer;

/**
 * Pairs a view model class with the initializer that creates it.
 *
 * @param clazz The corresponding view model class.
 */
public final class ViewModelInitializer {
    public final Class clazz;
    public final Consumer initializer;

    /**
     * Every instance uses the shared k0_2.n consumer as its initializer, whatever class is given.
     */
    public ViewModelInitializer(Class clazz) {
        Consumer consumer = k0_2.n;
        this.clazz = clazz;
        this.initializer = consumer;
    }
}
