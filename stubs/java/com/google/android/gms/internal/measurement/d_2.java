package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/* Stand-in for Google Play services measurement (a Google service that cannot work here): a list of statements */
public final class d_2 implements n_2 {
    private final List<n_2> statements;

    public d_2(List<n_2> statements) {
        this.statements = statements;
    }

    /** The indexes, in order. */
    public Iterator<Integer> p() {
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < statements.size(); i++) {
            indexes.add(i);
        }
        return indexes.iterator();
    }

    public n_2 n(int index) {
        return statements.get(index);
    }
}
