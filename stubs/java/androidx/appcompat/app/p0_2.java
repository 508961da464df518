package androidx.appcompat.app;

import androidx.core.content.res.FontResourcesParserCompat;
import graphics.FontStyleResolver;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.material.chip.Chip;
import com.google.android.material.internal.f_2;

/*
 * Stand-in for two lambdas R8 merged into one class in this package: Google datatransport's
 * scheduler configuration with its clock (kind 14), and Material's checked-state listener that a
 * Chip group sets on its chips, holding the group (kind 6); neither is public in its library. R8
 * merged AndroidX's style extractor of font file entries into it as well.
 */
public final class p0_2 implements f_2, FontStyleResolver {
    public final Object n;

    public p0_2(int kind, Object value) {
        this.n = value;
    }

    @Override
    public void onCheckedChanged(Object checkable, boolean checked) {
        o3_2 group = (o3_2) n;
        Chip chip = (Chip) checkable;
        if (checked ? group.a(chip) : group.e(chip, group.b)) {
            group.d();
        }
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
