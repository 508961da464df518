package androidx.emoji2.text;

import java.util.concurrent.ThreadFactory;

/* Stand-in for AndroidX emoji2 internals (not public in the library): a thread factory for its background loader. */
public final class a_2 implements ThreadFactory {
    private final String name;

    public a_2(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }
}
