package com.google.android.play.core.assetpacks;

/* Stand-in for Play Core split install (a Google service that cannot work here) asset packs: an object its providers make */
public final class n0_2 {
}
