package androidx.appcompat.app;

/* Stand-in for Play Core split install (a Google service that cannot work here): the callback of the native-library extractor (R8 gave it this name) */
public final class n0_2 {
    public final int kind;
    public final Object owner;

    public n0_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
