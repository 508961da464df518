package com.google.android.material.internal;

/* Stand-in for Material internals (not public in the library): the internal checked-state listener of a Chip. */
public interface f_2 {
    void onCheckedChanged(Object checkable, boolean checked);
}
