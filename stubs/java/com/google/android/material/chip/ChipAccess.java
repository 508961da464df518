package com.google.android.material.chip;

import android.widget.CompoundButton;
import com.google.android.material.internal.MaterialCheckable;
import java.lang.reflect.Field;

/* Stand-in for a Material Components internal that the library does not expose: reads the two checked-state listeners that Chip keeps private (its group's internal one and the user's) */
public final class ChipAccess {
    private ChipAccess() {
    }

    @SuppressWarnings("unchecked")
    public static MaterialCheckable.OnCheckedChangeListener<Chip> internalListener(Chip chip) {
        return (MaterialCheckable.OnCheckedChangeListener<Chip>) field(chip, "onCheckedChangeListenerInternal");
    }

    public static CompoundButton.OnCheckedChangeListener userListener(Chip chip) {
        return (CompoundButton.OnCheckedChangeListener) field(chip, "onCheckedChangeListener");
    }

    private static Object field(Chip chip, String name) {
        try {
            Field field = Chip.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(chip);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
