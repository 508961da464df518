package androidx.viewpager2.widget;

/* Stand-in for an AndroidX internal that the library does not expose (ViewPager2's page-aware accessibility provider): its pager */
public final class k_2 {
    public final ViewPager2 e;

    public k_2(ViewPager2 pager) {
        this.e = pager;
    }
}
