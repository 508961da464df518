package com.google.android.gms.internal.measurement;

import android.widget.CompoundButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.internal.f_2;
import java.lang.reflect.Field;
import java.util.LinkedHashSet;
import java.util.Set;

/* Stand-in for Material internals (not public in the library): the checkable group a Chip belongs to (R8 moved the class into this package), and the private listener fields of a Chip, read by reflection. */
public final class o3_2 {
    /** Whether one child must stay checked. */
    public boolean b;
    private final Set<Integer> checked = new LinkedHashSet<>();
    private final Runnable onChange;

    public o3_2(Runnable onChange) {
        this.onChange = onChange;
    }

    /** Checks [chip]; true when that changed the group. */
    public boolean a(Chip chip) {
        return checked.add(chip.getId());
    }

    /** Unchecks [chip] unless it is the last one and one must stay checked; true when that changed the group. */
    public boolean e(Chip chip, boolean selectionRequired) {
        if (selectionRequired && checked.size() == 1 && checked.contains(chip.getId())) {
            chip.setChecked(true);
            return false;
        }
        return checked.remove(chip.getId());
    }

    /** Tells the group that the checked set changed. */
    public void d() {
        onChange.run();
    }

    /** The Chip's internal checked-state listener when it is a group's, else null. */
    public static f_2 internalListener(Chip chip) {
        Object listener = field(chip, "onCheckedChangeListenerInternal");
        return listener instanceof f_2 ? (f_2) listener : null;
    }

    /** The Chip's user checked-state listener. */
    public static CompoundButton.OnCheckedChangeListener userListener(Chip chip) {
        Object listener = field(chip, "onCheckedChangeListener");
        return listener instanceof CompoundButton.OnCheckedChangeListener ? (CompoundButton.OnCheckedChangeListener) listener : null;
    }

    private static Object field(Chip chip, String name) {
        try {
            Field field = Chip.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(chip);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
