package com.google.android.play.core.assetpacks;

import java.util.concurrent.ThreadFactory;

/* Stand-in for Play Core split install (a Google service that cannot work here) asset packs: the factory of its background threads */
public final class w1_2 {
    public static final ThreadFactory a = runnable -> new Thread(runnable, "AssetPackBackgroundExecutor");

    private w1_2() {
    }
}
