package androidx.appcompat.app;

import androidx.core.provider.FontsContractCompat;
import graphics.FontStyleResolver;

/* Stand-in for Play Core split install (a Google service that cannot work here): the callback of the native-library extractor (R8 gave it this name), and AndroidX's style extractor of downloaded font results, which R8 merged into it */
public final class n0_2 implements FontStyleResolver {
    public n0_2(int kind, Object owner) {
    }

    @Override
    public int getWeight(Object font) {
        return ((FontsContractCompat.FontInfo) font).getWeight();
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontsContractCompat.FontInfo) font).isItalic();
    }
}
