package androidx.appcompat.app;

import androidx.core.content.res.FontResourcesParserCompat;
import graphics.FontStyleResolver;

/*
 * Stand-in for lambdas R8 merged into one class in this package: Google datatransport's
 * scheduler configuration with its clock (kind 14), and AndroidX's style extractor of font file
 * entries (kind 6); neither is public in its library.
 */
public final class p0_2 implements FontStyleResolver {
    public final Object n;

    public p0_2(int kind, Object value) {
        this.n = value;
    }

    @Override
    public int getWeight(Object font) {
        return ((FontResourcesParserCompat.FontFileResourceEntry) font).getWeight();
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontResourcesParserCompat.FontFileResourceEntry) font).isItalic();
    }
}
