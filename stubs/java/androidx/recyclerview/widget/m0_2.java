package androidx.recyclerview.widget;

/* Stand-in for a Material Components internal that the library does not expose (ViewUtils.RelativePadding: start, top, end, bottom; R8 put it in this package) */
public final class m0_2 {
    public int a;
    public int b;
    public int c;
    public int d;

    public m0_2(int start, int top, int end, int bottom) {
        this.a = start;
        this.b = top;
        this.c = end;
        this.d = bottom;
    }
}
