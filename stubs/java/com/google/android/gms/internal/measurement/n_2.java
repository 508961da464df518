package com.google.android.gms.internal.measurement;

/* Stand-in for Google Play services measurement (a Google service that cannot work here): a value of its script interpreter */
public interface n_2 {
    /** The undefined value. */
    n_2 a = new n_2() {
        @Override
        public String toString() {
            return "undefined";
        }
    };
}
