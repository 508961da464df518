package o;

/* Stand-in for an AndroidX internal that the library does not expose (a ConstraintLayout solver variable) */
public final class h_2 {
}
