package androidx.emoji2.text;

import android.content.Context;
import app.subscription.SubscriptionHelper;
import java.util.concurrent.ThreadPoolExecutor;

/* Stand-in for AndroidX emoji2 internals (not public in the library): loads the emoji metadata in the background with the default font config, then stops its executor. */
public final class n_2 implements Runnable {
    private final Object owner;
    private final EmojiCompat.MetadataRepoLoaderCallback callback;
    private final ThreadPoolExecutor executor;

    public n_2(Object owner, EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void run() {
        try {
            Context context = ((SubscriptionHelper) owner).context;
            EmojiCompat.Config config = DefaultEmojiCompatConfig.create(context);
            if (config == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            // Unlike AndroidX's background loader, which sets this executor as the config's
            // loading executor before loading, this stub hands the config no executor.
            config.getMetadataRepoLoader().load(new EmojiCompat.MetadataRepoLoaderCallback() {
                @Override
                public void onLoaded(MetadataRepo metadataRepo) {
                    try {
                        callback.onLoaded(metadataRepo);
                    } finally {
                        executor.shutdown();
                    }
                }

                @Override
                public void onFailed(Throwable throwable) {
                    try {
                        callback.onFailed(throwable);
                    } finally {
                        executor.shutdown();
                    }
                }
            });
        } catch (Throwable t) {
            callback.onFailed(t);
            executor.shutdown();
        }
    }
}
